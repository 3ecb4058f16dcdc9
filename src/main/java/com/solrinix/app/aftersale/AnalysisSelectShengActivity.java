/*
 * Shows a paged, searchable list of named entries from a server and lets the user tick several of
 * them, then hands the ticked ids and names to SelectAnalysisAddressCallBack on confirm. The "tag"
 * extra picks the endpoint and the name filter key (provinceName, cityName, countyName,
 * comPersonnelName, depName or areaName), and the other extras scope the query. getData posts one
 * page at a time, appends the rows to clientFilterList and advances page. Pulling up calls it
 * again until page passes allPager, and a search restarts from page one. Selection lives in idList
 * and nameList, which both the adapter rows and the confirm button read.
 */
package com.solrinix.app.aftersale;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrinix.app.BaseSingleActivity;
import com.solrinix.app.bean.ClientFilterBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Murl;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SelectAnalysisAddressCallBack;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AnalysisSelectShengActivity extends BaseSingleActivity implements View.OnClickListener {
    /**
     * Replaced in onCreate by the "tag" extra; only "0" to "5" pick an endpoint in getData, and
     * the same value is passed back with the selection.
     */
    String tag = "1";
    private Context context;

    private Button mSearchButton;
    private EditText mSearchEt;
    private ImageView mCleanIv;
    PullToRefreshListView mPullToRefreshListView;
    /**
     * Parallel lists of ticked names and ids (ids as strings), kept in step by the row click
     * handler; a search clears the rows but not these, so earlier picks survive.
     */
    private List<String> nameList = new ArrayList<>();
    private List<String> idList = new ArrayList<>();
    ProgressBar progress;
    /**
     * Rows from every page loaded so far, in load order; only a search clears it.
     */
    List<ClientFilterBean.ResultBean> clientFilterList = new ArrayList<>();
    /**
     * Next page to request; it rises only after a response with state 1, so a failed page is asked
     * for again on the next pull.
     */
    int page = 1;
    /**
     * Total page count from the latest successful response, used by the pull-up listener to stop
     * paging.
     */
    int allPager = 1;
    /**
     * Each getData call increments this and its callbacks compare their captured value, so only
     * the newest request is applied; e.g. pressing search twice quickly makes request 1's late
     * reply return early because requestId is already 2.
     */
    int requestId = 0;
    MAdapter mAdapter;
    /**
     * Filter ids received from the caller and sent as-is; a null extra is sent as an empty string.
     */
    String provinceIds;
    String cityIds;
    String depIds;
    String comId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analsisselectsheng);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        context = this;
        tag = getIntent().getStringExtra("tag");
        provinceIds = getIntent().getStringExtra("provinceIds");
        cityIds = getIntent().getStringExtra("cityIds");
        depIds = getIntent().getStringExtra("depIds");
        comId = getIntent().getStringExtra("comId");
        initView();
        mAdapter = new MAdapter();
        mPullToRefreshListView.setAdapter(mAdapter);
        // Only pulling from the bottom is enabled, and it loads the next page; there is no
        // pull-down refresh.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        ILoadingLayout endLabels = mPullToRefreshListView
                .getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉刷新");
        mPullToRefreshListView.setOnRefreshListener(new MyOnRefreshListener());//设置刷新和加载更多
        // Initial load of page 1 with an empty search box.
        getData();
    }

    private void getData() {
        final int currentRequest = ++requestId;
        // Only the first page hides the list behind the spinner; later pages keep the list visible
        // and use the pull footer instead.
        if (page == 1) {
            mPullToRefreshListView.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        }
        Map<String, String> params = new HashMap<>();
        SpUtils sp = SpUtils.getInstance(this);
        params.put("tokenId", sp.getString("token_id", ""));
        params.put("pageNo", page + "");
        String url = "";
        // comId is sent for every tag; null2Length0 turns a null extra into an empty string.
        params.put("comId", StringUtils.null2Length0(comId));
        if ("1".equals(tag)) {
            url = Murl.getSheng(context);
            // The search box text is the name filter; an empty box sends an empty string.
            params.put("provinceName", TextUtils.isEmpty(mSearchEt.getText().toString()) ? "" : mSearchEt.getText().toString());
        } else if ("2".equals(tag)) {
            url = Murl.getShi(context);
            params.put("cityName", TextUtils.isEmpty(mSearchEt.getText().toString()) ? "" : mSearchEt.getText().toString());
            // City lookups are narrowed by the province ids the caller passed in.
            params.put("provinceIds", TextUtils.isEmpty(provinceIds) ? "" : provinceIds);
        } else if ("3".equals(tag)) {
            url = Murl.getXian(context);
            params.put("countyName", TextUtils.isEmpty(mSearchEt.getText().toString()) ? "" : mSearchEt.getText().toString());
            params.put("provinceIds", TextUtils.isEmpty(provinceIds) ? "" : provinceIds);
            // County lookups are narrowed by both province and city ids.
            params.put("cityIds", TextUtils.isEmpty(cityIds) ? "" : cityIds);
        } else if ("4".equals(tag)) {
            url = Murl.getzhiyuan(context);
            params.put("comPersonnelName", TextUtils.isEmpty(mSearchEt.getText().toString()) ? "" : mSearchEt.getText().toString());
            // Staff lookups are narrowed by the department ids the caller passed in.
            params.put("depIds", TextUtils.isEmpty(depIds) ? "" : depIds);
        } else if ("5".equals(tag)) {
            url = Murl.getBumen1(context);
            params.put("depName", TextUtils.isEmpty(mSearchEt.getText().toString()) ? "" : mSearchEt.getText().toString());
        } else if ("0".equals(tag)) {
            url = Murl.getQuyu(context);
            params.put("areaName", TextUtils.isEmpty(mSearchEt.getText().toString()) ? "" : mSearchEt.getText().toString());
        }
        netUtil.httpUtilsPostRequest(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // The request can finish after the user has left; skip touching views of a
                // finishing activity, and ignore requests superseded by a newer one.
                if (isFinishing() || currentRequest != requestId) {
                    return;
                }
                progress.setVisibility(View.GONE);
                mPullToRefreshListView.onRefreshComplete();
                ZCUtils.showMsg(context, "出现了一些问题，请稍候再试");
            }

            @Override
            public void onResponse(String s, int i) {
                if (isFinishing() || currentRequest != requestId) {
                    return;
                }
                Log.i("zxc", s);
                progress.setVisibility(View.GONE);
                try {
                    ClientFilterBean clientFilterBeans = ParseUtils.parseJson(s, ClientFilterBean.class);
                    // State 1 marks success; any other state shows the server's message and leaves
                    // page unchanged.
                    if (clientFilterBeans.getState() == 1) {
                        page++;
                        allPager = clientFilterBeans.getTotalPage();
                        // When a page has no rows the list is not made visible, so an empty first
                        // page leaves only the message on screen.
                        if (Mutils.listNotNull(clientFilterBeans.getResult())) {
                            clientFilterList.addAll(clientFilterBeans.getResult());
                            mAdapter.notifyDataSetChanged();
                            mPullToRefreshListView.setVisibility(View.VISIBLE);
                        } else {
                            ZCUtils.showMsg(context, "无内容");
                        }
                    } else {
                        ZCUtils.showMsg(context, clientFilterBeans.getMessage());
                    }
                } catch (Exception e) {
                    ZCUtils.showMsg(context, "出现了一些问题，请稍候再试");
                }
                // The refresh footer is closed after a one-second delay rather than straight away.
                mPullToRefreshListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPullToRefreshListView.onRefreshComplete();
                    }
                }, 1000);
            }
        });
    }

    private void initView() {
        mSearchButton = (Button) findViewById(R.id.btn_search);
        mSearchEt = (EditText) findViewById(R.id.et_input);
        mCleanIv = (ImageView) findViewById(R.id.iv_search_clear);
        mSearchButton.setOnClickListener(this);
        mCleanIv.setOnClickListener(this);
        mCleanIv.setVisibility(View.VISIBLE);
        ImageButton baseActivityBack = (ImageButton) findViewById(R.id.ib_baseactivity_back);
        TextView okTv = (TextView) findViewById(R.id.okTv);
        progress = (ProgressBar) findViewById(R.id.progress);
        okTv.setOnClickListener(this);
        baseActivityBack.setOnClickListener(this);
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.lv_clientinfo_query);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_baseactivity_back:
                finish();
                break;
            case R.id.iv_search_clear:
                mSearchEt.setText("");
                break;
            case R.id.btn_search:
                // A new search starts again at page 1 with no rows; ticked ids stay, so matching
                // rows show as ticked when they come back.
                page = 1;
                clientFilterList.clear();
                getData();
                break;
            case R.id.okTv:
                // Confirm notifies listeners only when at least one id is ticked, and the screen
                // closes in both cases.
                if (idList.size() > 0) {
                    SelectAnalysisAddressCallBack.get().notifyALl(idList, nameList, tag);
                }
                finish();
                break;
        }
    }


    /**
     * Called on each pull-up; it loads the next page or says there is no more.
     */
    private class MyOnRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            // page is the next page to fetch, so with allPager 3 pages 1 to 3 load and page 4 only
            // shows the no-more message.
            if (page <= allPager) {
                getData();
            } else {
                ZCUtils.showMsg(context, "没有更多内容了");
                // With no request to wait for, the footer is closed here after the same one-second
                // delay.
                mPullToRefreshListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPullToRefreshListView.onRefreshComplete();
                    }
                }, 1000);
            }
        }
    }


    /**
     * Cached child views of one row, stored in the row view's tag.
     */
    class ListHolder {
        TextView text;
        ImageView checkbox;
        LinearLayout itemLayout;
    }

    class MAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return clientFilterList == null ? 0 : clientFilterList.size();
        }

        @Override
        public Object getItem(int i) {
            return clientFilterList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ListHolder holder;
            // A row view is inflated only when the list has none to recycle; recycled views reuse
            // the holder from their tag.
            if (view == null) {
                holder = new ListHolder();
                view = View.inflate(context, R.layout.listitem_analysisselect, null);
                holder.text = (TextView) view.findViewById(R.id.text);
                holder.checkbox = (ImageView) view.findViewById(R.id.checkbox);
                holder.itemLayout = (LinearLayout) view.findViewById(R.id.itemLayout);
                view.setTag(holder);

            }
            holder = (ListHolder) view.getTag();
            holder.text.setText(clientFilterList.get(position).getName() + "");
            // The tick is derived from idList on every bind, so recycled rows never keep a stale
            // tick.
            if (idList.contains(clientFilterList.get(position).getId() + "")) {
                holder.checkbox.setImageResource(R.drawable.ic_select);
            } else {
                holder.checkbox.setImageResource(R.drawable.ic_noselect);
            }
            // A new listener is set on each bind so a recycled row acts on its current position.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a row toggles it, adding or removing its id and name together by
                    // value.
                    if (idList.contains(clientFilterList.get(position).getId() + "")) {
                        idList.remove(clientFilterList.get(position).getId() + "");
                        nameList.remove(clientFilterList.get(position).getName());
                    } else {
                        idList.add(clientFilterList.get(position).getId() + "");
                        nameList.add(clientFilterList.get(position).getName());
                    }
                    // Redraws every visible row so the tick images match the new selection.
                    mAdapter.notifyDataSetChanged();
                }
            });
            return view;
        }
    }
}
