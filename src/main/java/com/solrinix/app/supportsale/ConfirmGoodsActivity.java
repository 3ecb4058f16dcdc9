/*
 * Shows a paged list of receiving orders fetched from the server, with two tabs: unconfirmed ("0")
 * and confirmed ("1"). onStart and each tab click reset to page 1 and call query. query posts the
 * token, tab flag and page number; on success it appends the results to goodsList and advances
 * page. Pulling up from the bottom loads the next page while page does not exceed allPager. Each
 * query gets a generation number so that late replies from older requests are dropped, and tapping
 * a row opens a detail screen with that record and the current tab flag.
 */
package com.solrinix.app.supportsale;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.ConfirmGoodsBean;
import com.solrinix.app.utils.Constant;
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

import okhttp3.Call;

public class ConfirmGoodsActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    TextView mNoConfirmgoodsTv;
    TextView mConfirmgoodsTv;
    TextView mTitleTv;
    ImageButton backIv;
    PullToRefreshListView mListView;
    private ProgressBar progress;
    private Context context;
    String baseUrl;
    private String tokenId;
    LinearLayout ll_title;
    List<ConfirmGoodsBean.ResultBean> goodsList = new ArrayList<>();
    MyListAdapter myListAdapter;
    /**
     * page is the next page number to request, and allPager is the limit read from the response's
     * page-number field; a pull loads more only while page <= allPager.
     */
    private int page, allPager = 1;
    private String mTag = "0";//默认    0（未确认），1（已确认）
    /**
     * Incremented by every query that goes out; each callback keeps its own value and returns
     * early if a newer query has started since, e.g. the user switches tabs while page 2 of the
     * old tab is still loading.
     */
    private int mQueryGen;

    /**
     * Built during activity construction, so it is bound to the main looper; message 1 is sent
     * after new rows are appended and makes the adapter redraw and the list reappear.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                myListAdapter.notifyDataSetChanged();
                mListView.setVisibility(View.VISIBLE);
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before initView and initData run, because the adapter and the network callbacks
        // use this context.
        context = this;
        setContentView(R.layout.activity_confirmgoods);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        // Must run before initData, which configures the views found here.
        initView();
        initData();
    }

    private void initData() {
        tokenId = SpUtils.getInstance(this).getString("token_id", "");
        mNoConfirmgoodsTv.setTextColor(Color.parseColor("#212121"));
        mConfirmgoodsTv.setTextColor(Color.parseColor("#999999"));
        baseUrl = SpUtils.getInstance(this).getString("base_url", null);
        mTitleTv.setText(TextUtils.isEmpty(getIntent().getStringExtra("menuTitle")) ? "确认收货" : getIntent().getStringExtra("menuTitle"));
        myListAdapter = new MyListAdapter();
        mListView.setAdapter(myListAdapter);
        mListView.setOnItemClickListener(this);
        // Only a pull at the bottom triggers a refresh, and that refresh appends the next page
        // rather than reloading.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mListView.getLoadingLayoutProxy(false, true).setPullLabel("上拉刷新");
        mListView.setOnRefreshListener(new MyOnRefreshListener());
        mTag = "0";
        page = 1;


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible, including on return from the detail screen,
        // so the current tab is rebuilt from page 1 instead of being appended to.
        goodsList.clear();
        myListAdapter.notifyDataSetChanged();
        page = 1;
        query(mTag);
    }

    /**
     * 查询
     */
    private void query(String storeSign) {
        // With no network no request is sent; the refresh indicator is still closed after one
        // second so it does not keep spinning.
        if (Mutils.havanetwork(context)) {
            final int gen = ++mQueryGen;

            Map<String, String> map = new HashMap<>();
            map.put("tokenId", tokenId);
            map.put("clientInStoreSign", storeSign);// 0：未确认，1:已确认
            map.put("pageNo", "" + page);


            netUtil.httpUtilsPostRequest(baseUrl + "/PhoneReceiveGoodsAction.do?method=getOrderListByApp", map, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    // Stale or post-finish reply: nothing is touched.
                    if (isFinishing() || gen != mQueryGen) {
                        return;
                    }
                    ZCUtils.showMsg(context, "链接服务器失败");
                    goodsList.clear();
                    progress.setVisibility(View.GONE);
                    mListView.setVisibility(View.GONE);

                }

                @Override
                public void onResponse(String response, int i) {
                    if (isFinishing() || gen != mQueryGen) {
                        return;
                    }
                    try {
                        ConfirmGoodsBean confirmGoodsBean = new Gson().fromJson(response, ConfirmGoodsBean.class);
                        progress.setVisibility(View.GONE);
                        String state = confirmGoodsBean.getState();
                        // "1" marks success; a body that fails to parse, or a null state, throws
                        // and is handled by the catch below.
                        if (state.equals("1")) {
                            /*** 请求成功后 */
                            allPager = confirmGoodsBean.getPageNo();
                            // Advanced only on success, so a failed request retries the same page;
                            // e.g. after page 1 loads, page becomes 2, and if allPager is 1 the
                            // next pull reports that there is no more content.
                            page++;
                            // Items from earlier pages stay in goodsList when a later page comes
                            // back empty, but the list view is hidden.
                            if (confirmGoodsBean.getResult() != null && confirmGoodsBean.getResult().size() > 0) {
                                goodsList.addAll(confirmGoodsBean.getResult());
                                handler.sendEmptyMessage(1);
                            } else {
                                mListView.setVisibility(View.GONE);
                                ZCUtils.showMsg(context, "暂无数据");
                            }


                        } else {
                            goodsList.clear();
                            mListView.setVisibility(View.GONE);
                            if (TextUtils.isEmpty(confirmGoodsBean.getMessage())) {
                                ZCUtils.showMsg(context, "查询失败");
                            } else {
                                ZCUtils.showMsg(context, confirmGoodsBean.getMessage() + "");
                            }
                        }
                    } catch (Exception e) {// 返回数据无法解析
                        ZCUtils.showMsg(context, "无内容");
                    }

                    // Ends the pull animation one second after any response, whether it parsed or
                    // not.
                    mListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mListView.onRefreshComplete();


                        }
                    }, 1000);

                }
            });
        } else {
            mListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mListView.onRefreshComplete();
                }
            }, 1000);
        }

    }


    private void initView() {

        mNoConfirmgoodsTv = (TextView) findViewById(R.id.noConfirmgoodsTv);
        mConfirmgoodsTv = (TextView) findViewById(R.id.confirmgoodsTv);
        mTitleTv = (TextView) findViewById(R.id.tv_baseactivity_title);
        backIv = (ImageButton) findViewById(R.id.ib_baseactivity_back);
        mListView = (PullToRefreshListView) findViewById(R.id.mListView);
        progress = (ProgressBar) findViewById(R.id.progress);
        ll_title = (LinearLayout) findViewById(R.id.ll_title);

        mConfirmgoodsTv.setOnClickListener(this);
        mNoConfirmgoodsTv.setOnClickListener(this);
        backIv.setOnClickListener(this);
        // Mall mode uses a white title bar with a dark back icon; the other mode draws the
        // watermark over the screen instead.
        if (isMall()) {
            mTitleTv.setTextColor(getResources().getColor(R.color.black));
            backIv.setImageResource(R.drawable.ib_back);
            ll_title.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
        } else {
            Watermark.getInstance().show(ConfirmGoodsActivity.this, Constant.WATERMARK);

        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.ib_baseactivity_back:
                finish();

                break;
            // Switching tabs resets the flag, the page and the rows. The new query raises the
            // generation, so replies still arriving for the old tab are ignored. The list stays
            // hidden behind the progress bar until the handler shows it.
            case R.id.noConfirmgoodsTv:
                mTag = "0";
                page = 1;
                goodsList.clear();
                query("0");
                progress.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
                mNoConfirmgoodsTv.setTextColor(Color.parseColor("#212121"));
                mConfirmgoodsTv.setTextColor(Color.parseColor("#999999"));
                break;
            case R.id.confirmgoodsTv:
                mTag = "1";
                page = 1;
                goodsList.clear();
                query("1");
                progress.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
                mConfirmgoodsTv.setTextColor(Color.parseColor("#212121"));
                mNoConfirmgoodsTv.setTextColor(Color.parseColor("#999999"));//未确认

                break;

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(context, ConfirmGoodsXqingActvity.class);
        // The pull-to-refresh list puts its loading header at list position 0, so the list
        // position is one ahead of the data index; position 1 maps to goodsList index 0.
        intent.putExtra("abc", goodsList.get(position - 1));
        // The detail screen receives the record under "abc" and the tab flag under "abcde".
        intent.putExtra("abcde", mTag);
        startActivity(intent);
    }


    /**
     * Caches the five text views of a row so that recycled rows skip findViewById.
     */
    static class MyListHolder {
        TextView orderTv;
        TextView dateTv;
        TextView numTv;
        TextView moneyTv;
        TextView outStoreTv;


    }


    class MyListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Reads the live goodsList, so clearing it and calling notifyDataSetChanged empties
            // the list.
            return goodsList == null ? 0 : goodsList.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows are looked up in goodsList directly by onItemClick and getView, so getItem and
            // getItemId are not relied on.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyListHolder holder = null;
            // A view is inflated only when none is recycled; a recycled view carries its holder in
            // its tag.
            if (convertView == null) {
                holder = new MyListHolder();
                convertView = View.inflate(context, R.layout.listitem_confirmgoods, null);
                holder.orderTv = (TextView) convertView.findViewById(R.id.orderTv);
                holder.dateTv = (TextView) convertView.findViewById(R.id.dateTv);
                holder.numTv = (TextView) convertView.findViewById(R.id.numTv);
                holder.moneyTv = (TextView) convertView.findViewById(R.id.moneyTv);
                holder.outStoreTv = (TextView) convertView.findViewById(R.id.outStoreTv);
                convertView.setTag(holder);
            } else {

                holder = (MyListHolder) convertView.getTag();
            }

            // The adapter's positions exclude the header row, so here the position indexes
            // goodsList directly.
            ConfirmGoodsBean.ResultBean goodsRecord = goodsList.get(position);

            holder.orderTv.setText("单号：" + goodsRecord.getNumber());
            holder.dateTv.setText("日期：" + goodsRecord.getDates());
            holder.numTv.setText("数量：" + goodsRecord.getNum());
            holder.moneyTv.setText("金额：" + goodsRecord.getMoney());
            holder.outStoreTv.setText("当前状态：" + goodsRecord.getOutStore());
            return convertView;
        }
    }


    class MyOnRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            // With allPager 3, page reaches 4 after three successful loads, so the fourth pull
            // only shows the no-more message and closes the indicator.
            if (page <= allPager) {
                query(mTag);
            } else {
                ZCUtils.showMsg(context, "没有更多内容了");
                mListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListView.onRefreshComplete();
                    }
                }, 1000);

            }
        }
    }
}
