/*
 * Lets the user pick a driver from a paged, searchable server list, hands the choice to the
 * SelectDirverBack singleton, and then closes. onCreate loads drivers saved earlier in the local
 * database, then getData posts the search text and page number. Each reply is added to beanList,
 * and while the search box is empty the saved drivers are refreshed from the reply and pinned to
 * the top. Pull-up loads the next page until allPager is passed. A tap stores the pick locally
 * before handing it on.
 */
package com.solrinix.app.aftersale;

import android.content.Context;
import android.graphics.Color;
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
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.ILoadingLayout;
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

/**
 * <p>Description:选择驾驶员</p>
 *
 */
public class QueryDriverActivity extends BaseSingleActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private Context context;
    private EditText mSearchEt;
    private Button mSearchButton;
    private ImageView mCleanIv;
    private PullToRefreshListView mPullToRefreshListView;
    private ProgressBar mProgressBar;
    /**
     * Page is the next page number to request; it starts at 1, is reset to 1 by a new search and
     * only advances after a reply whose state is "1".
     */
    private int Page = 1;
    /**
     * Total page count from the last successful reply; pull-up stops asking once Page exceeds it.
     */
    private int allPager = 1;
    /**
     * Bumped by every getData call; each callback keeps its own value and ignores itself unless it
     * is still the latest, so an older page or search cannot overwrite a newer one.
     */
    private int requestSeq = 0;

    /**
     * Rows shown by the adapter, in display order; on an unfiltered list the locally saved drivers
     * sit first.
     */
    private List<QueryCarBean.ResultBean> beanList = new ArrayList<>();
    private ClientInfoQueryAdapter myListAdapter;
    private ImageButton ib_baseactivity_back;
    private TextView tv_title;
    private String driverId;// 副驾驶id
    private String frontComWarehouseSign;
    private DbUtils mDbUtils;
    /**
     * Drivers read from the local database once in onCreate; getData updates their names and
     * phones from matching server rows and pins them to the top of beanList.
     */
    List<QueryCarBean.ResultBean> dbList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_querycar);
        Watermark.getInstance().show(this, Constant.WATERMARK);

        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        BarUtils.setStatusBarLightMode(this, true);
        context = this;
        initView();
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        // Customer-type accounts get a white title bar with dark text and a themed search button
        // instead of the layout's default look.
        if (isMall()) {
            tv_title.setTextColor(getResources().getColor(R.color.black));
            ib_baseactivity_back.setImageResource(R.drawable.ib_back);
            findViewById(R.id.rl_title).setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            findViewById(R.id.view_transbar).setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            mSearchButton.setBackgroundResource(R.drawable.homeorigen_round);
            Mutils.setThemeRoundBg(mSearchButton);
        }
        // Local drivers must be loaded before the first getData, because the first reply merges
        // them into the list.
        mDbUtils = new DbUtils(context);
        dbList.clear();
        dbList.addAll(mDbUtils.queryDriver());
        myListAdapter = new ClientInfoQueryAdapter();
        mPullToRefreshListView.setAdapter(myListAdapter);

        // Only pull-up from the bottom is enabled, so the gesture always means load the next page,
        // never a reload from page 1.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        ILoadingLayout loadingLayout = mPullToRefreshListView.getLoadingLayoutProxy(false, true);
        loadingLayout.setPullLabel("上拉刷新");

        mPullToRefreshListView.setOnRefreshListener(new MyOnRefreshListener());
        mPullToRefreshListView.setOnItemClickListener(this);
        frontComWarehouseSign = getIntent().getStringExtra("frontComWarehouseSign");

        driverId = getIntent().getStringExtra("driverId");
        getData();
    }
    /**
     * 是否为商城用户
     *
     * @return true 表示是，false 表示否
     */
    public boolean isMall() {
        // An unset account type defaults to an empty string and so yields false.
        String correlation_type = SpUtils.getInstance(this).getString("correlation_type", "");
        return correlation_type.equals("客户") || correlation_type.equals("多客户");
    }
    /**
     * 联网获取数据
     */
    private void getData() {
        // Only a first-page load hides the list behind the spinner; later pages keep the current
        // rows visible while they load.
        if (Page == 1) {
            mProgressBar.setVisibility(View.VISIBLE);
            mPullToRefreshListView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("tokenId", (SpUtils.getInstance(this).getString("token_id", "")));
        // An empty search box sends an empty name, which is also the condition under which local
        // drivers are merged in onResponse.
        map.put("name", mSearchEt.getText().toString() + "");
        map.put("pageNo", Page + "");
        // The warehouse sign is sent only when the caller passed one; otherwise the key is left
        // out of the request.
        if (!TextUtils.isEmpty(frontComWarehouseSign)) {
            map.put("frontComWarehouseSign", frontComWarehouseSign);
        }
        final int seq = ++requestSeq;
        netUtil.httpUtilsPostRequest(Murl.getDriver(context), map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // The activity may have finished while the request was in flight; the guard keeps
                // the callback from touching its views. A reply to a superseded request is dropped.
                if (isFinishing() || seq != requestSeq) return;
                mProgressBar.setVisibility(View.GONE);
                mPullToRefreshListView.setVisibility(View.VISIBLE);
                ZCUtils.showMsg(context, "无法连接服务器");
                mPullToRefreshListView.onRefreshComplete();
            }

            @Override
            public void onResponse(String s, int i) {
                if (isFinishing() || seq != requestSeq) return;
                mProgressBar.setVisibility(View.GONE);
                // A first-page reply replaces the list; later pages add to it.
                if (Page == 1) {
                    beanList.clear();
                }
                try {
                    QueryCarBean bean = new Gson().fromJson(s, QueryCarBean.class);
                    if ("1".equals(bean.getState())) {
                        // Page advances only on success, so after a failed reply the next pull-up
                        // asks for the same page again.
                        Page++;
                        allPager = bean.getTotalPage();
                        if (bean.getResult() != null && bean.getResult().size() > 0) {
                            beanList.addAll(bean.getResult());
                            // The merge runs on every page of an unfiltered list; pinned rows from
                            // earlier pages are already in beanList, so they match themselves, are
                            // removed and re-inserted, and each local driver stays once at the
                            // top.
                            if(TextUtils.isEmpty(mSearchEt.getText().toString())){
                                for (int s1 = 0; s1<dbList.size(); s1++){
                                    // beanList is scanned backwards so remove(a) only shifts rows
                                    // already checked. Example: local drivers A (id 5) and B (id
                                    // 9), server page ids [9, 3, 5]: A takes the server name and
                                    // phones and id 5 is removed, then B does the same for id 9,
                                    // leaving [3]; the insert loop below turns this into [A, B,
                                    // 3].
                                    for (int a = beanList.size() -1 ; a>= 0 ; a--){
                                        if(beanList.get(a).getId().equals(dbList.get(s1).getId())){
                                            dbList.get(s1).setMainDriverName(beanList.get(a).getMainDriverName());
                                            dbList.get(s1).setMainDriverPhone(beanList.get(a).getMainDriverPhone());
                                            dbList.get(s1).setMobileTel(beanList.get(a).getMobileTel());
                                            dbList.get(s1).setName(beanList.get(a).getName());
                                            beanList.remove(a);
                                        }
                                    }
                                }
                                // Inserting at index s1 keeps the local drivers in their database
                                // order ahead of the server rows.
                                for (int s1 = 0; s1<dbList.size(); s1++) {
                                    beanList.add(s1,dbList.get(s1));
                                }
                            }
                            myListAdapter.notifyDataSetChanged();
                            mPullToRefreshListView.setVisibility(View.VISIBLE);
                        } else {
                            // An empty page has still advanced Page above, so the next pull-up
                            // asks for the page after it.
                            ZCUtils.showMsg(context, "无内容");
                        }
                    } else {
                        ZCUtils.showMsg(context, bean.getMessage() + "");
                    }
                } catch (Exception e) {
                    // Any parse or data error, such as a malformed body, lands here with a generic
                    // message.
                    ZCUtils.showMsg(context, "出现了一些问题，请稍候重试");
                }
                // On this path the refresh indicator closes one second later, while the error path
                // closes it at once.
                mPullToRefreshListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPullToRefreshListView.onRefreshComplete();
                    }
                }, 1000);
            }
        });
    }

    /**
     * 页面控件的初始化
     */
    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        mSearchButton = (Button) findViewById(R.id.btn_search);
        mSearchEt = (EditText) findViewById(R.id.et_input);
        mCleanIv = (ImageView) findViewById(R.id.iv_search_clear);
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.lv_clientinfo_query);
        mProgressBar = (ProgressBar) findViewById(R.id.progress);

        mSearchButton.setOnClickListener(this);
        mCleanIv.setOnClickListener(this);
        ib_baseactivity_back = (ImageButton) findViewById(R.id.ib_baseactivity_back);
        ib_baseactivity_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_clear:
                // Clearing the text does not reload; the list changes only after the search button
                // is pressed.
                mSearchEt.setText("");
                break;
            case R.id.btn_search:
                // Resetting to page 1 makes getData show the spinner and makes onResponse replace
                // the current rows.
                Page = 1;
                getData();
                break;
            case R.id.ib_baseactivity_back:
                finish();
                break;
        }
    }

    /**
     * 刷新监听
     */
    private class MyOnRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            // Example: with allPager 3, once pages 1, 2 and 3 have loaded Page is 4, so a further
            // pull-up only shows the no-more message and closes the indicator.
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
        if (!TextUtils.isEmpty(driverId)) {
            // position counts the header row that the pull-to-refresh list adds, so position - 1
            // is the beanList index; a driver whose id matches driverId is refused and the screen
            // stays open.
            if (beanList.get(position - 1).getId().equals(driverId)) {
                ZCUtils.showMsg(this, "主驾驶不能与副驾驶相同！");
                return;
            }
        }
        String orgId = SpUtils.getInstance(getApplicationContext()).getString("zt_id", "");
        // The pick is written to the local database with the stored zt_id value, then passed to
        // the SelectDirverBack listener before the screen closes.
        mDbUtils.addDriver(beanList.get(position -1),orgId);
        SelectDirverBack.get().nofity(beanList.get(position - 1).getId(),
                beanList.get(position - 1).getName(), beanList.get(position - 1).getMobileTel());
        finish();
    }

    class ClientInfoQueryAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Row count follows beanList directly; clicks read beanList by position rather than
            // through getItem.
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
            ViewHolder holder;
            // Recycled rows reuse the TextView cached in their tag; only new rows inflate the
            // layout and look the view up.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_filter_textview, null);
                holder.textView = convertView.findViewById(R.id.tv_item_filter);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.textView.setText(beanList.get(position).getName() + "");
            return convertView;
        }
    }

    /**
     * Holds the single TextView of a row so recycled rows skip findViewById.
     */
    private static class ViewHolder {
        public TextView textView;
    }
}
