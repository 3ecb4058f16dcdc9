/*
 * Shows a paged list of the user's point records and opens order details for a tapped record.
 * onCreate wires the pull-up list to MAdapter and calls getData for the first page. Each
 * successful response appends rows to beanList, advances page and stores the server's total page
 * count in allPager. MyOnRefreshListener compares those two fields to decide whether a pull-up
 * fetches another page. beanList is shared by the request callback, the adapter and the click
 * handler.
 */
package com.solrinix.app.client;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrinix.app.BaseSingleActivity;
import com.solrinix.app.client.bean.UserIntegralMxBean;
import com.solrinix.app.utils.Murl;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class UserLookJifenActivity extends BaseSingleActivity {

    private Context context;
    PullToRefreshListView mPullToRefreshListView;
    /**
     * Backing data for MAdapter; cleared only when page 1's response arrives, otherwise each
     * response's rows are appended.
     */
    private List<UserIntegralMxBean.ResultBean> beanList = new ArrayList<>();
    ProgressBar progress;
    MAdapter mAdapter;
    /**
     * Next page number to request; starts at 1 and is incremented only after a response whose
     * state is "1".
     */
    int page = 1;
    /**
     * Total page count from the last successful response; onRefresh loads more while page <=
     * allPager.
     */
    int allPager = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userlookjf);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);

        context = this;
        mAdapter = new MAdapter();
        progress = (ProgressBar) findViewById(R.id.progress);
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.lv_clientinfo_query);
        ImageButton ibBaseactivityBack = (ImageButton) findViewById(R.id.ib_baseactivity_back);
        ibBaseactivityBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mPullToRefreshListView.setAdapter(mAdapter);
        //listview是否可上拉加载和下拉
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // The arguments select the end loading layout, the one shown for a pull from the bottom.
        mPullToRefreshListView.getLoadingLayoutProxy(false, true).setPullLabel("上拉刷新");
        mPullToRefreshListView.setOnRefreshListener(new MyOnRefreshListener());
        //点击事件
        mPullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //已删除
                if (beanList.get(position - 1).getDelSign() != null && "1".equals(beanList.get(position - 1).getDelSign())) {
                    ToastUtil.showShortToast("订单已删除!");
                    return;
                }
                //未关联单据
                if (beanList.get(position - 1).getLinkedSign() != null && "0".equals(beanList.get(position - 1).getLinkedSign())) {
                    return;
                }
                //单号为空
                if ("".equals(beanList.get(position - 1).getClientInStoreOrderId())) {
                    ToastUtil.showShortToast("未获取单号,请稍后再试");
                    return;
                }
                //查看详情
                Intent intent = new Intent(context, OrderDetailsActivity.class);
                intent.putExtra("outStoreState", "");
                intent.putExtra("ids", beanList.get(position - 1).getClientInStoreOrderId());
                startActivity(intent);
            }
        });

        getData();
    }

    /**
     * The first page hides the list and shows the spinner, so the screen stays blank until data
     * arrives. The list is made visible again only when a page returns at least one row. Paging
     * and the token are sent as form values, and the response is handled on the callback below.
     */
    public void getData() {
        if (page == 1) {
            progress.setVisibility(View.VISIBLE);
            mPullToRefreshListView.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("tokenId", SpUtils.getInstance(this).getString("token_id", ""));
        map.put("pageNo", "" + page);
        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onResponse(String s, int id) {
                // Stops a reply that arrives after the activity starts finishing from touching its
                // views.
                if (isFinishing()) {
                    return;
                }
                Log.i("zxc", s);
                progress.setVisibility(View.GONE);
                // Clearing at response time rather than request time keeps the old rows on screen
                // until the new first page is in.
                if (page == 1) {
                    beanList.clear();
                }
                // Any parse or access failure is caught and shown as a generic message, leaving
                // page and beanList as they were.
                try {
                    UserIntegralMxBean userIntegralMxBean = new Gson().fromJson(s, UserIntegralMxBean.class);
                    if ("1".equals(userIntegralMxBean.getState())) {
                        // With a total of 3 pages, the first load moves page to 2, and two further
                        // pulls fetch pages 2 and 3. The next pull finds page 4 > 3 and shows "no
                        // more".
                        page++;
                        allPager = userIntegralMxBean.getTotalPage();
                        if (!Mutils.listNotNull(userIntegralMxBean.getResult())) {
                            ZCUtils.showMsg(context, "无详细内容");
                        } else {
                            beanList.addAll(userIntegralMxBean.getResult());
                            mAdapter.notifyDataSetChanged();
                            mPullToRefreshListView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ZCUtils.showMsg(context, userIntegralMxBean.getMessage());
                    }
                } catch (Exception e) {
                    ZCUtils.showMsg(context, "出现了一些问题，请稍候再试");
                }
                // The refresh indicator is closed one second later whatever the outcome, so the
                // gesture always finishes.
                mPullToRefreshListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPullToRefreshListView.onRefreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (isFinishing()) {
                    return;
                }
                ZCUtils.showMsg(context, "无法连接服务器");
                progress.setVisibility(View.GONE);
                // Here the indicator is closed at once, unlike the delayed close on success.
                mPullToRefreshListView.onRefreshComplete();
            }
        };
        netUtil.httpUtilsPostRequest(Murl.getUserIntegralMx(context), map, stringCallback);
    }

    //适配器
    class ListHolder {
        TextView titleTv, dateTv, jifenTv, orderTv;
    }

    /**
     * Renders beanList rows; the ids are simply row positions.
     */
    class MAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return beanList == null ? 0 : beanList.size();
        }

        @Override
        public Object getItem(int i) {
            return beanList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ListHolder holder = null;
            if (convertView == null) {
                holder = new ListHolder();
                //自定义layout文件
                convertView = View.inflate(context, R.layout.rvitem_userintegralmx, null);
                //加载控件
                holder.titleTv = (TextView) convertView.findViewById(R.id.titleTv);
                holder.dateTv = (TextView) convertView.findViewById(R.id.dateTv);
                holder.jifenTv = (TextView) convertView.findViewById(R.id.jifenTv);
                holder.orderTv = (TextView) convertView.findViewById(R.id.orderTv);
                convertView.setTag(holder);
            } else {
                holder = (ListHolder) convertView.getTag();
            }
            //给控件设置内容
            holder.titleTv.setText(beanList.get(i).getSource() + "");
            holder.dateTv.setText(beanList.get(i).getDates() + "");
            holder.jifenTv.setText(beanList.get(i).getIntegral() + "");
            holder.orderTv.setText("(单号" + beanList.get(i).getNumber() + ")");
            // An integral text containing "+" is drawn blue; anything else, including null, is
            // drawn red.
            if (beanList.get(i).getIntegral() != null && beanList.get(i).getIntegral().contains("+")) {
                holder.jifenTv.setTextColor(getResources().getColor(R.color.blue));
            } else {
                holder.jifenTv.setTextColor(Color.RED);
            }

            return convertView;
        }
    }

    //上拉加载监听
    private class MyOnRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            //到底网络请求，否则提示已经到底
            if (page <= allPager) {
                getData();
            } else {
                ZCUtils.showMsg(context, "没有更多内容了");
                // No request is made, so the indicator is closed here after the same one-second
                // delay used on success.
                mPullToRefreshListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPullToRefreshListView.onRefreshComplete();
                    }
                }, 1000);
            }
        }
    }
}
