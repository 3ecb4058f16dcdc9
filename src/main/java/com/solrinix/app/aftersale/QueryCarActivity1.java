/*
 * Lets the user pick a vehicle from a paged server list, filtered by the number typed in the
 * search box, and returns the car with its main driver details before closing. On screen it adds a
 * watermark, a fixed "选择车辆" title and a white theme for customer accounts. Requests also carry
 * frontComWarehouseSign from the intent. getData posts one page per request; a callback acts only
 * if its sequence number is still current. Each success advances Page, and pulling up loads more
 * pages until allPager is passed. Rows are shown in server order with no pinned cached cars,
 * though a tapped car is still saved with addCar.
 */
package com.solrinix.app.aftersale;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrinix.app.BaseSingleActivity;
import com.solrinix.app.bean.QueryCarBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Murl;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mdb.DbUtils;

import okhttp3.Call;

public class QueryCarActivity1 extends BaseSingleActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private Button mSearchButton;
    private EditText mSearchEt;
    private ImageView mCleanIv;
    /**
     * Number of the next page to request; it starts at 1 and rises only after a successful
     * response.
     */
    private int Page = 1;
    /**
     * Total page count from the last successful response, which limits pull-up loading.
     */
    private int allPager = 1;
    /**
     * Raised by one for each request so that callbacks from older requests can tell they are stale
     * and return.
     */
    private int requestSeq = 0;
    private List<QueryCarBean.ResultBean> beanList = new ArrayList<QueryCarBean.ResultBean>();
    private PullToRefreshListView mPullToRefreshListView;
    private Context context;
    private ClientInfoQueryAdapter myListAdapter;
    List<QueryCarBean.ResultBean> dbList = new ArrayList<QueryCarBean.ResultBean>();
    private DbUtils mDbUtils;
    private ProgressBar mProgressBar;
    String comID;
    /**
     * Extra filter from the launching intent; it is sent as an empty string when null or empty.
     */
    String frontComWarehouseSign;
    private TextView tv_title;
    private RelativeLayout rl_title;
    private ImageButton ib_baseactivity_back;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_querycar);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        BarUtils.setStatusBarColor(this, 0);

        BarUtils.setStatusBarLightMode(this, true);
        context = this;
        // initView must run first, because the theme block and the title text below use the views
        // it looks up.
        initView();
        // The stored type defaults to "", so equals is never called on null.
        String correlationType = SpUtils.getInstance(this).getString("correlation_type", "");
        // Both customer types get a white title bar, black title text, a dark back icon and a
        // themed round search button. Other types keep the layout's default look.
        if (correlationType.equals("客户") || correlationType.equals("多客户")) {
            tv_title.setTextColor(getResources().getColor(R.color.black));
            ib_baseactivity_back.setBackgroundResource(R.drawable.ib_back);
            rl_title.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            findViewById(R.id.view_transbar).setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            mSearchButton.setBackgroundResource(R.drawable.homeorigen_round);
            Mutils.setThemeRoundBg(mSearchButton);
        }
        tv_title.setText("选择车辆");
        mDbUtils = new DbUtils(context);
        myListAdapter = new ClientInfoQueryAdapter();
        mPullToRefreshListView.setAdapter(myListAdapter);
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mPullToRefreshListView.getLoadingLayoutProxy(false, true).setPullLabel("上拉刷新");
        mPullToRefreshListView.setOnRefreshListener(new MyOnRefreshListener());
        mPullToRefreshListView.setOnItemClickListener(this);

        dbList.clear();
        // The cache is read here, but the list below shows only server rows.
        dbList.addAll(mDbUtils.queryCar());

        comID = getIntent().getStringExtra("comid");
        // Read next to comid, before getData, so the first request already carries both filters.
        frontComWarehouseSign = getIntent().getStringExtra("frontComWarehouseSign");
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Only a first-page load swaps the list for the spinner; later pages keep the current rows
        // visible.
        if (Page == 1) {
            mProgressBar.setVisibility(View.VISIBLE);
            mPullToRefreshListView.setVisibility(View.GONE);
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("tokenId", SpUtils.getInstance(this).getString("token_id", ""));
        params.put("num", "" + mSearchEt.getText().toString());
        params.put("comId", TextUtils.isEmpty(comID) ? "" : comID);
        params.put("frontComWarehouseSign", TextUtils.isEmpty(frontComWarehouseSign) ? "" : frontComWarehouseSign);
        params.put("pageNo", "" + Page);
        // For example, after two quick searches requestSeq is 2, so a late reply to request 1
        // fails the check and is ignored.
        final int seq = ++requestSeq;
        netUtil.httpUtilsPostRequest(Murl.getCar(context), params, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // 返回错误
                if (isFinishing() || seq != requestSeq) {
                    return;
                }
                mProgressBar.setVisibility(View.GONE);
                mPullToRefreshListView.setVisibility(View.VISIBLE);
                mPullToRefreshListView.onRefreshComplete();
                ZCUtils.showMsg(context, "无法连接服务器");
            }

            @Override
            public void onResponse(String response, int id) {
                // 返回成功
                if (isFinishing() || seq != requestSeq) {
                    return;
                }
                mProgressBar.setVisibility(View.GONE);
                // Page has not been incremented yet, so a new search clears the old rows before
                // new ones are added.
                if (Page == 1) {
                    beanList.clear();
                }
                try {

                    QueryCarBean bean = new Gson().fromJson(response, QueryCarBean.class);
                    if ("1".equals(bean.getState())) {
                        // Page advances only when state is "1"; after a failure or a parse error,
                        // the same page is requested again on the next pull.
                        Page++;
                        allPager = bean.getTotalPage();

                        // Rows are appended in server order. The list becomes visible only when
                        // rows arrive, so a first page with no rows stays hidden.
                        if (bean.getResult() != null && bean.getResult().size() > 0) {
                            beanList.addAll(bean.getResult());

                            myListAdapter.notifyDataSetChanged();
                            mPullToRefreshListView.setVisibility(View.VISIBLE);
                        } else {
                            ZCUtils.showMsg(context, "无内容");
                        }
                    } else {
                        ZCUtils.showMsg(context, "" + bean.getMessage());
                    }
                } catch (Exception e) {
                    ZCUtils.showMsg(context, "出现了一些问题，请稍候重试");
                }
                // The pull-up indicator closes after one second for every response, so the user
                // sees it finish even on error messages.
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
        // Title views are looked up here so onCreate can recolor and retitle them.
        rl_title = findViewById(R.id.rl_title);
        tv_title = findViewById(R.id.tv_title);
        mSearchButton = (Button) findViewById(R.id.btn_search);
        mSearchEt = (EditText) findViewById(R.id.et_input);
        mCleanIv = (ImageView) findViewById(R.id.iv_search_clear);
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.lv_clientinfo_query);
        mProgressBar = (ProgressBar) findViewById(R.id.progress);

        mSearchButton.setOnClickListener(this);
        mCleanIv.setOnClickListener(this);
        mCleanIv.setVisibility(View.VISIBLE);

        // Kept as a field because the customer theme in onCreate replaces its background.
        ib_baseactivity_back = (ImageButton) findViewById(R.id.ib_baseactivity_back);
        ib_baseactivity_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_baseactivity_back:
                finish();
                break;
            case R.id.btn_search:
                // Starting again at page 1 makes the response replace the list rather than append
                // to it.
                Page = 1;
                getData();
                break;
            case R.id.iv_search_clear:
                // Clearing the text does not reload the list; the user must search again.
                mSearchEt.setText("");
                break;

            default:
                break;
        }
    }

    /**
     * 列表条目点击 回调
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position minus one indexes beanList, so position 0 is not treated as a car. The tapped
        // car is saved to the local store with flag "1".
        mDbUtils.addCar(beanList.get(position - 1), "1");

        // Sends the car id and name plus the main driver's id, name and phone, all from the same
        // row.
        SelectCallBack.get().nofity1(beanList.get(position - 1).getId(), beanList.get(position - 1).getName(), beanList.get(position - 1).getMainDriverId(), beanList.get(position - 1).getMainDriverName(), beanList.get(position - 1).getMainDriverPhone());
        finish();
    }

    /**
     * 自定义item
     */
    private static class ViewHolder {
        public TextView textView;

    }

    /**
     * 上拉加载监听
     */
    private class MyOnRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            // 加载更多
            if (Page <= allPager) {
                getData();
            } else {
                ZCUtils.showMsg(context, "没有更多内容了");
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
     * 列表数据填充 适配器
     */
    class ClientInfoQueryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The row count follows beanList directly, so a call to notifyDataSetChanged is enough
            // after it changes.
            return beanList == null ? 0 : beanList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            View view;
            // A row is inflated only when no recycled view is given; otherwise the holder saved in
            // its tag is reused, and only the car name text is set.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                view = View.inflate(context, R.layout.item_filter_textview, null);
                viewHolder.textView = view.findViewById(R.id.tv_item_filter);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
                view = convertView;
            }
            viewHolder.textView.setText("" + beanList.get(position).getName());
            return view;
        }

    }
}
