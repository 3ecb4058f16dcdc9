/*
 * Lets the user pick a logistics company from a paged, searchable server list. The choice is
 * returned three ways: through the WLCallBack singleton, in shared preferences, and as an activity
 * result. getData posts the search text, company id, warehouse sign and page number. Each
 * successful page is split so that companies this user picked before come first, followed by the
 * rest; those past picks are kept in the local database under Constant.USERNAME. Pull-up loads
 * further pages until allPager is passed, and a tap records the name locally before returning.
 */
package com.solrinix.app.aftersale;

import android.content.Context;
import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrinix.app.BaseSingleActivity;
import com.solrinix.app.bean.WlBean;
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

public class QueryWLActivity extends BaseSingleActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private Context context;
    private EditText mSearchEt;
    private Button mSearchButton;
    private ImageView mCleanIv;
    private PullToRefreshListView mPullToRefreshListView;
    private ProgressBar mProgressBar;
    /**
     * Next page to request; reset to 1 by a search and advanced only by a successful reply.
     */
    private int Page = 1;
    /**
     * Total page count from the last successful reply; pull-up stops asking once Page exceeds it.
     */
    private int allPager = 1;
    /**
     * Bumped by every getData call; a callback whose captured value is no longer the latest
     * returns without touching the list.
     */
    private int requestSeq = 0;

    private List<WlBean.ResultBean> beanList = new ArrayList<>();
    private ClientInfoQueryAdapter myListAdapter;
    private ImageButton ib_baseactivity_back;
    private TextView tv_title;
    private RelativeLayout rl_title;
    /**
     * Company id from the intent extra "comid"; sent as an empty string when absent.
     */
    String comID;
    private DbUtils mDbUtils;
    /**
     * Scratch list for one reply: it collects server rows whose names were picked before, is added
     * to beanList ahead of the others, and is then cleared again.
     */
    List<WlBean.ResultBean> dbList = new ArrayList<>();
    private String frontComWarehouseSign;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_querycar);
        Watermark.getInstance().show(this, Constant.WATERMARK);

        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        BarUtils.setStatusBarLightMode(this, true);
        context = this;
        initView();
        // Customer-type accounts get a white title bar, dark title text and a themed search
        // button.
        String correlation_type = SpUtils.getInstance(this).getString("correlation_type", "");
        if (correlation_type.equals("客户") || correlation_type.equals("多客户")) {
            tv_title.setTextColor(getResources().getColor(R.color.black));
            ib_baseactivity_back.setBackgroundResource(R.drawable.ib_back);
            rl_title.setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            findViewById(R.id.view_transbar).setBackgroundColor(getResources().getColor(com.just.agentweb.R.color.white));
            mSearchButton.setBackgroundResource(R.drawable.homeorigen_round);
            Mutils.setThemeRoundBg(mSearchButton);
        }
        // The title is set here in code rather than taken from an intent extra.
        tv_title.setText("选择物流公司");
        mDbUtils = new DbUtils(context);
        dbList.clear();
        comID = getIntent().getStringExtra("comid");
        frontComWarehouseSign = getIntent().getStringExtra("frontComWarehouseSign");
        myListAdapter = new ClientInfoQueryAdapter();
        mPullToRefreshListView.setAdapter(myListAdapter);

        // Only pull-up is enabled, so the gesture always loads the next page rather than reloading
        // page 1.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        ILoadingLayout loadingLayout = mPullToRefreshListView.getLoadingLayoutProxy(false, true);
        loadingLayout.setPullLabel("上拉刷新");

        mPullToRefreshListView.setOnRefreshListener(new QueryWLActivity.MyOnRefreshListener());
        mPullToRefreshListView.setOnItemClickListener(this);
        getData();
    }

    /**
     * 联网获取数据
     */
    private void getData() {
        // Only a first-page load hides the list behind the spinner; later pages keep current rows
        // visible.
        if (Page == 1) {
            mProgressBar.setVisibility(View.VISIBLE);
            mPullToRefreshListView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("tokenId", (SpUtils.getInstance(this).getString("token_id", "")));
        map.put("freightComName", mSearchEt.getText().toString() + "");
        // Both optional extras are always sent, as empty strings when missing.
        map.put("comId", TextUtils.isEmpty(comID) ? "" : comID);
        map.put("pageNo", Page + "");
        map.put("frontComWarehouseSign", !TextUtils.isEmpty(frontComWarehouseSign) ? frontComWarehouseSign : "");
        final int seq = ++requestSeq;
        netUtil.httpUtilsPostRequest(Murl.getWl(context), map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // The activity may have finished while the request was in flight; the guard keeps
                // the callback from touching its views. A reply to a superseded request is dropped.
                if (isFinishing() || seq != requestSeq) return;
                mProgressBar.setVisibility(View.GONE);
                mPullToRefreshListView.setVisibility(View.VISIBLE);
                mPullToRefreshListView.onRefreshComplete();
                ZCUtils.showMsg(context, "无法连接服务器");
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
                    WlBean bean = new Gson().fromJson(s, WlBean.class);
                    if ("1".equals(bean.getState())) {
                        // Page advances only on success, so after a failed reply the next pull-up
                        // requests the same page again.
                        Page++;
                        allPager = bean.getTotalPage();
                        if (bean.getResult() != null && bean.getResult().size() > 0) {
                            // Each page is reordered on its own: stored names are checked from
                            // last to first, and a matching server row is moved out of the reply
                            // into dbList. Example: stored names [X, Y], reply [P, X, Y]: Y is
                            // found and moved, then X, giving dbList [Y, X] and reply [P], so this
                            // page shows Y, X, P. Unlike the driver screen, this runs whether or
                            // not search text is set.
                            if(mDbUtils.queryLogistics(Constant.USERNAME).size() != 0){
                                for (int a = mDbUtils.queryLogistics(Constant.USERNAME).size() - 1; a>= 0; a--){
                                    for (int b= 0 ; b< bean.getResult().size(); b++){
                                        if(mDbUtils.queryLogistics(Constant.USERNAME).get(a).equals(bean.getResult().get(b).getName())){
                                            dbList.add(bean.getResult().get(b));
                                            bean.getResult().remove(b);
                                        }
                                    }
                                }
                            }

                            // Previously picked companies go in before the rest of the page, then
                            // dbList is emptied so the next page starts fresh.
                            beanList.addAll(dbList);
                            beanList.addAll(bean.getResult());
                            dbList.clear();
                            myListAdapter.notifyDataSetChanged();
                            mPullToRefreshListView.setVisibility(View.VISIBLE);
                        } else {
                            // Page was still advanced, so the next pull-up requests the following
                            // page.
                            ZCUtils.showMsg(context, "无内容");
                        }
                    } else {
                        ZCUtils.showMsg(context, bean.getMessage() + "");
                    }
                } catch (Exception e) {
                    // Parse or data errors end here with a generic message.
                    ZCUtils.showMsg(context, "出现了一些问题，请稍候重试");
                }
                // On this path the indicator closes one second later, while the error path closes
                // it at once.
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
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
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
            // Example: with allPager 2, once pages 1 and 2 have loaded Page is 3, so a further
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
        // position includes the header row that the pull-to-refresh list adds, so position - 1 is
        // the beanList index; the name is written through addLogistics for Constant.USERNAME, the
        // same key onResponse queries to order companies.
        mDbUtils.addLogistics(Constant.USERNAME,beanList.get(position - 1).getName());
        // The choice goes to the WLCallBack listener, into shared preferences under the freight
        // company keys, and back to the caller as result code 100 with id and name extras.
        WLCallBack.get().nofity(beanList.get(position - 1).getId(),
                beanList.get(position - 1).getName(), beanList.get(position - 1).getTel());
        SpUtils.getInstance(context).putString(SpUtils.freightComId, beanList.get(position - 1).getId());
        SpUtils.getInstance(context).putString(SpUtils.freightComName, beanList.get(position - 1).getName());
        Intent intent = new Intent();
        intent.putExtra("id", beanList.get(position - 1).getId());
        intent.putExtra("name", beanList.get(position - 1).getName());
        setResult(100, intent);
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
