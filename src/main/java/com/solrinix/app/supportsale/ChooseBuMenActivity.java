/*
 * Fetches rows from the getDepList action page by page, filtered by the text box, and lets the
 * user tick several. The picked ids and names go into the result intent registered in onCreate. A
 * search resets pagerNo to 0 and advances searchSeq, while pulls from the list's end ask for the
 * next page under the same sequence. Each callback compares its captured sequence with searchSeq
 * and ignores replies from earlier searches. bandList and bandListName hold the picks and are
 * never cleared, so reloaded rows get their checks back.
 */
package com.solrinix.app.supportsale;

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
import com.solrinix.app.bean.ChoosBandkBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.ChooseBandAdapter;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 选择部门
 */
public class ChooseBuMenActivity extends BaseActivity implements View.OnTouchListener{
    private EditText mEtBand;
    private ImageView mIvOperateDetailDateClear1;
    private TextView mTvReportDetailSearch;
    private PullToRefreshListView mListViewRightPop;
    private ArrayList<ChoosBandkBean.ResultBean> filterRightList;
    private ChooseBandAdapter filterRightAdapter;
    /**
     * Last page requested. 0 marks a new search, and failures undo the step so the next pull
     * retries that page.
     */
    private int pagerNo;
    /**
     * False after an empty page or once pagerNo equals the total page count; onTouch then consumes
     * list moves.
     */
    private boolean filterHasMoreData;
    /**
     * Numbers each search so a reply can be matched to the query that sent it. Example: search "a"
     * runs as 1; searching "b" before its reply makes it 2, and the reply tagged 1 is dropped.
     */
    private int searchSeq;
    /**
     * Ticked ids, kept across searches because nothing clears them.
     */
    private ArrayList<String> bandList = new ArrayList<>();
    private ArrayList<String> bandListName = new ArrayList<>();
    private ImageButton mIbBaseactivityBack;
    private TextView mTvBaseactivityTitle;
    private TextView mTvBaseactivityOperate;
    private EditText mTxtBand;
    private PullToRefreshListView mLvRightPop;
    private String nameValue;
    /**
     * Result intent registered with code 1 in onCreate. Item taps rewrite its extras with the
     * current picks.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_band_activity);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        initView();

        pagerNo = 0;
        // The first load asks for page 1 with an empty filter.
        getDataFromNet("");

        intent = new Intent();
        setResult(1, intent);
        Log.e("---------", "onStop: "+getConditionIds(bandList)+"bandListName  "+getConditionNames(bandListName));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_operate_detail_date_clear1:
                mEtBand.setText("");
                break;
            case R.id.tv_report_detail_search:
                // Resetting to 0 makes getDataFromNet clear the rows, start a new searchSeq and
                // request page 1.
                pagerNo = 0;
                nameValue = mEtBand.getText().toString().trim();
                getDataFromNet(nameValue);
                break;

            default:
                break;
        }
    }

    private void initView() {

        mEtBand = (EditText) findViewById(R.id.txt_band);
        mEtBand.setHint("请输入部门");
        mIvOperateDetailDateClear1 = (ImageView) findViewById(R.id.iv_operate_detail_date_clear1);
        mIvOperateDetailDateClear1.setOnClickListener(this);
        mTvReportDetailSearch = (TextView) findViewById(R.id.tv_report_detail_search);
        mTvReportDetailSearch.setOnClickListener(this);
        mListViewRightPop = (PullToRefreshListView) findViewById(R.id.lv_right_pop);

        //初始化列表
        filterRightList = new ArrayList<>();
        filterRightAdapter = new ChooseBandAdapter(ChooseBuMenActivity.this,filterRightList);
        mListViewRightPop.setAdapter(filterRightAdapter);
        //设置上拉
        mListViewRightPop.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mListViewRightPop.setOnRefreshListener(new MyOnRefreshListener());
        // Routes list touches to onTouch so pulls are consumed once no pages remain.
        mListViewRightPop.setOnTouchListener(this);

        mListViewRightPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The reported position runs one ahead of the row's index in filterRightList,
                // hence the minus one.
                ChoosBandkBean.ResultBean bean = filterRightList.get(position - 1);
                setFilterCondition2(view, bandList, bean);
                setFilterConditionName(view, bandListName, bean);

                //把选中的部门放入返回的intent
                intent.putExtra("bandId",getConditionIds(bandList));
                // Both extras are rewritten on every tap, so the intent carries the picks as of
                // the last tap.
                intent.putExtra("bandName",getConditionNames(bandListName));

                Log.e("--------", "onItemClick: posotion "+position+"bandListName  "+bandListName+"bandList  "+bandList);
            }
        });

        //返回操作
        mIbBaseactivityBack = (ImageButton) findViewById(R.id.ib_baseactivity_back);
        mIbBaseactivityBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving here keeps the code-1 result and the extras that taps put into it.
                finish();
            }
        });
        //设置标题
        mTvBaseactivityTitle = (TextView) findViewById(R.id.tv_baseactivity_title);
        mTvBaseactivityTitle.setText("请选择部门");
        mTvBaseactivityOperate = (TextView) findViewById(R.id.tv_baseactivity_operate);

        mTxtBand = (EditText) findViewById(R.id.txt_band);
        mLvRightPop = (PullToRefreshListView) findViewById(R.id.lv_right_pop);

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * 根据输入框的值请求网络，获取符合要求的数据
     */
    private void getDataFromNet(final String value) {

        if (pagerNo == 0) {
            // Only new searches advance the sequence. Next-page pulls reuse it, so their replies
            // are kept.
            searchSeq += 1;
            filterRightList.clear();
            filterRightAdapter.notifyDataSetChanged();
        }
        this.pagerNo += 1;
        // Captured per request so each callback knows which search it belongs to.
        final int seq = searchSeq;

        Log.e("------", "getDataFromNet: value"+value );
        Map<String, String> paramas = new HashMap<>();
        paramas.put("tokenId", tokenId);
        paramas.put("depName", value);
        paramas.put("pageNo", this.pagerNo +"");
        paramas.put("notForbid",1+"");
        netUtil.httpUtilsPostRequest(base_url +"/MobilePhoneOrderAction.do?method=getDepList", paramas, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A stale error is ignored as well: pagerNo already counts pages of the newer
                // search, and subtracting from it would make the next pull ask for the wrong page.
                if (isFinishing() || seq != searchSeq) return;
                pagerNo -= 1;
                mListViewRightPop.onRefreshComplete();
                ZCUtils.showMsg(ChooseBuMenActivity.this, "连接服务器失败");
            }

            @Override
            public void onResponse(String response, int id) {
                // Skips view updates when the response lands after the screen has begun finishing
                // or belongs to an earlier search.
                if (isFinishing() || seq != searchSeq) return;
                Log.e("-------", "onResponse:    "+response );
                ChoosBandkBean bean = ParseUtils.parseJson(response, ChoosBandkBean.class);
                if ("1".equals(bean.getState())) {
//                        判断list的长度
                    int size = bean.getResult().size();
                    if (size == 0) {
                        ZCUtils.showMsg(ChooseBuMenActivity.this, "暂无数据");
                        filterHasMoreData = false;
                    } else if (bean.getTotalPage() == pagerNo) {
                        filterHasMoreData = false;
                    } else {
                        filterHasMoreData = true;
                    }
                    filterRightList.addAll(bean.getResult());
                    filterRightAdapter.notifyDataSetChanged();
                    mListViewRightPop.onRefreshComplete();

                    // Rows on this page get checks from the picks kept across searches.
                    filterRightAdapter.setChecked(bandList);

                } else {
                    // Undoes the page step so the next pull asks for that page again.
                    pagerNo -= 1;
                    mListViewRightPop.onRefreshComplete();
                    ZCUtils.showMsg(ChooseBuMenActivity.this,bean.getMessage());
                }
            }
        });
    }
    /**
     * 监听上拉加载更多
     */
    class MyOnRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>{
        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            // Neither pagerNo nor searchSeq is reset, so this continues the current search with
            // its next page.
            getDataFromNet(mEtBand.getText().toString().trim());
        }
    }
    /**
     * 滑动列表时，若没有更多数据则提示并拦截
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        switch (id) {
            case R.id.lv_right_pop:
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Returning true consumes the move, so the pull-up does not reach the list
                    // once no pages remain. The toast call runs on each consumed move.
                    if (filterHasMoreData) return false;
                    else {
                        ToastUtil.showShortToast("无更多数据了!");
                        return true;
                    }
                }
                break;

            default:
                break;
        }
        return false;
    }
}
