/*
 * Lets the user pick a plan cycle from a paged server list, searchable by name or number, and
 * returns the choice to the caller. pagerNo counts loaded pages: getDataFromNet clears the list
 * when it is 0, increments it before posting, and rolls it back when the request fails. This lets
 * pull-up paging and new searches share one counter. filterHasMoreData, set from each reply, lets
 * onTouch block further pulls. The result Intent is registered with code 1 in onCreate, and a list
 * tap fills in cycleName and cycleId before finishing.
 */
package com.solrinix.app.aftersale;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.adapter.ChooseCycleAdapter;
import com.solrinix.app.bean.ChoosCycleBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ChooseCycleActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    private PullToRefreshListView mListViewRightPop;
    /**
     * Backing list shared with filterRightAdapter; replies append to it and a new search clears
     * it.
     */
    private ArrayList<ChoosCycleBean.DataBean> filterRightList;
    private ChooseCycleAdapter filterRightAdapter;
    /**
     * False once the last page or an empty page has arrived; onTouch then blocks pulling.
     */
    private boolean filterHasMoreData;
    private ImageButton mIbBaseactivityBack;
    private TextView mTvBaseactivityTitle;
    private TextView mTvBaseactivityOperate;
    private EditText mTxtBand;
    private PullToRefreshListView mLvRightPop;
    private ImageView mIvOperateDetailDateClear1;
    private TextView mTvReportDetailSearch;
    private EditText mEtBand;
    /**
     * Number of the last page requested; it is bumped before each request and decremented again
     * when that request fails.
     */
    private int pagerNo;
    /**
     * The same object passed to setResult in onCreate, so extras added on a tap go with the result
     * when finish runs.
     */
    private Intent intent;
    /**
     * Search term of the last search, reused by pull-up paging.
     */
    private String nameValue = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_cycle_activity);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        initView();
        // Starting at 0 makes the first load clear the list and request page 1 with an empty name.
        pagerNo = 0;
        getDataFromNet("");
        // Leaving without a tap still returns code 1, but with no cycle extras.
        setResult(1, intent = new Intent());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_operate_detail_date_clear1:
                mEtBand.setText("");
                break;
            case R.id.tv_report_detail_search:
                // Resetting to 0 makes the next call clear old results and start the new term from
                // page 1.
                pagerNo = 0;
                nameValue = mEtBand.getText().toString().trim();
                getDataFromNet(nameValue);
                break;

        }

    }

    private void initView() {
        mEtBand = (EditText) findViewById(R.id.txt_band);
        mEtBand.setHint("请输入周期名称或编号");
        mIvOperateDetailDateClear1 = (ImageView)
                findViewById(R.id.iv_operate_detail_date_clear1);
        mIvOperateDetailDateClear1.setOnClickListener(this);
        mTvReportDetailSearch = (TextView)
                findViewById(R.id.tv_report_detail_search);
        mTvReportDetailSearch.setOnClickListener(this);
        mListViewRightPop = (PullToRefreshListView) findViewById(R.id.lv_right_pop);
        filterRightList = new ArrayList<>();
        filterRightAdapter = new ChooseCycleAdapter(this, filterRightList);
        mListViewRightPop.setAdapter(filterRightAdapter);
        // Only pulling from the bottom is enabled, which loads the next page.
        mListViewRightPop.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mListViewRightPop.setOnRefreshListener(new MyOnRefreshListener());
        mListViewRightPop.setOnTouchListener(this);
        mListViewRightPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions are one higher than filterRightList indices, hence position - 1.
                ChoosCycleBean.DataBean dataBean = filterRightList.get(position - 1);
                intent.putExtra("cycleName", dataBean.getName());
                intent.putExtra("cycleId", dataBean.getId());
                finish();
                Log.e("--------", "onItemClick: posotion " + position + "cycleName  " + dataBean.getName() + "cycleId  " + dataBean.getId());

            }
        });
        mIbBaseactivityBack = (ImageButton) findViewById(R.id.ib_baseactivity_back);
        mIbBaseactivityBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvBaseactivityTitle = (TextView) findViewById(R.id.tv_baseactivity_title);
        mTvBaseactivityTitle.setText("请选择周期");
        mTvBaseactivityOperate = (TextView) findViewById(R.id.tv_baseactivity_operate);
        mTxtBand = (EditText) findViewById(R.id.txt_band);
        mLvRightPop = (PullToRefreshListView) findViewById(R.id.lv_right_pop);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    private void getDataFromNet(final String value) {


        // Example: a search with 3 total pages sets pagerNo to 1, then pulls raise it to 2 and 3;
        // at 3 it equals totalPage and paging stops.
        if (pagerNo == 0) {
            filterRightList.clear();
        }
        pagerNo++;
        Log.e("------", "getDataFromNet: value   " + value + "////pagerNo    " + pagerNo);
        Map<String, String> params = new HashMap<>();
        params.put("tokenId", tokenId);
        params.put("name", value);
        params.put("pageNo", "" + pagerNo);
        netUtil.httpUtilsPostRequest(base_url + "/PhoneMissionRateAction.do?method=getPlanCycle", params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error undoes the increment so the next pull retries the same page.
                pagerNo--;
                mListViewRightPop.onRefreshComplete();
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) {
                    return;
                }
                Log.e("-------", "onResponse:    " + response);

                final ChoosCycleBean choosCycleBean = ParseUtils.parseJson(response, ChoosCycleBean.class);
                if ("1".equals(choosCycleBean.getState())) {
                    // An empty page shows "no data" and stops paging, but the list is still
                    // refreshed below.
                    if (choosCycleBean.getData().size() == 0) {
                        ZCUtils.showMsg(ChooseCycleActivity.this, "暂无数据");
                        filterHasMoreData = false;
                    } else {

                        // More pages remain until the page just loaded equals totalPage.
                        if (choosCycleBean.getTotalPage() == pagerNo) {
                            filterHasMoreData = false;
                        } else {
                            filterHasMoreData = true;
                        }
                    }

                    filterRightList.addAll(choosCycleBean.getData());
                    filterRightAdapter.notifyDataSetChanged();
                    mListViewRightPop.onRefreshComplete();
                } else {
                    // A refused request undoes the page increment and shows the server message.
                    pagerNo--;
                    ZCUtils.showMsg(ChooseCycleActivity.this, choosCycleBean.getMessage());
                    mListViewRightPop.onRefreshComplete();
                }
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (v.getId()) {
            case R.id.lv_right_pop:
                int action = event.getAction();
                // Drag moves on the list are consumed while no more data is available, which stops
                // the pull gesture and shows a toast instead.
                if (action == MotionEvent.ACTION_MOVE) {
                    if (!filterHasMoreData) {
                        ToastUtil.showShortToast("无更多数据了!");
                        return true;
                    }
                }
                break;
        }
        return false;
    }

    class MyOnRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            // Uses nameValue, the term of the last search, so the next page belongs to the same
            // query even if the text was edited since.
            getDataFromNet(nameValue);
        }
    }

}
