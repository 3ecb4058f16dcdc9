/*
 * Lists the coupons a user can claim and lets them claim one per tap. onCreate wires the views and
 * the adapter, then getData posts the token and shop id, parses the reply and refills beanList for
 * the adapter. Each row's button calls addRedPack, which posts the coupon id. While that request
 * runs, the id sits in startList, so repeat taps only show a notice. On success the id moves into
 * isGetRedPickList and the handler refreshes the list; beanList is not refetched, so its
 * couponsState still reads unclaimed.
 */
package com.solrinix.app.client;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.solrinix.app.BaseSingleActivity;
import com.solrinix.app.bean.RedPacketCenterBean;
import com.solrinix.app.bean.StringBaseBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Murl;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 领取中心
 */
public class RedPickCenterActivity extends BaseSingleActivity {

    ListView mListView;
    MAdapter mAdapter;
    ProgressBar progress;
    private Context context;
    /**
     * Rows shown by MAdapter; each successful getData reply replaces the whole list, and rows are
     * never edited one by one.
     */
    private List<RedPacketCenterBean.ResultBean> beanList = new ArrayList<>();
    /**
     * Coupon ids, as strings, claimed successfully while this screen is open. getView and the
     * click handler check this list so a row claimed here shows as claimed without reloading.
     */
    private List<String> isGetRedPickList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_redpackcenter);

        // Status bar colour 0 is fully transparent; light mode switches its icons to dark so they
        // stay visible on the light background.
        BarUtils.setStatusBarColor(this, 0);
        BarUtils.setStatusBarLightMode(this, true);

        this.context = this;
        // initView must run before the adapter is attached, because it assigns mListView and
        // progress, which are used right after and in getData.
        initView();
        mAdapter = new MAdapter();
        mListView.setAdapter(mAdapter);
        getData();
    }

    private void getData() {
        // The list stays hidden until a non-empty result arrives. On error, an empty result or a
        // state other than "1", only the spinner is removed and the list remains hidden.
        progress.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
        OkHttpUtils.post()
                .url(Murl.getRedPackCenter(context))
                .addParams("tokenId", SpUtils.getInstance(this).getString("token_id", ""))
                .addParams("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The callback can arrive after the user has left the screen; returning
                        // early avoids toasting from and touching the views of a finishing
                        // activity.
                        if (isFinishing()) {
                            return;
                        }

                        ZCUtils.showMsg(context, "连接服务器失败，请稍候再试");
                        progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (isFinishing()) {
                            return;
                        }

                        Log.i("zxc", response);
                        progress.setVisibility(View.GONE);
                        try {
                            Gson gson = new Gson();
                            RedPacketCenterBean redPacketCenterBean = gson.fromJson(response, RedPacketCenterBean.class);

                            // State "1" marks success. Any other state shows the server's message;
                            // a null message appears as the text "null" because of the string
                            // concatenation.
                            if ("1".equals(redPacketCenterBean.getState())) {
                                if (Mutils.listNoEmpty(redPacketCenterBean.getResult())) {
                                    // Clearing before addAll replaces the previous rows, so a
                                    // second load never duplicates them.
                                    beanList.clear();
                                    beanList.addAll(redPacketCenterBean.getResult());
                                    if (Mutils.listNoEmpty(beanList)) {
                                        mListView.setVisibility(View.VISIBLE);
                                        mAdapter.notifyDataSetChanged();
                                    } else {
                                        ZCUtils.showMsg(context, "暂无可领优惠券~");
                                    }
                                } else {
                                    ZCUtils.showMsg(context, "暂无可领优惠券~");
                                }
                            } else {
                                ZCUtils.showMsg(context, redPacketCenterBean.getMessage() + "");

                            }
                        } catch (Exception e) {

                            // Malformed JSON or a failed field access during parsing ends here and
                            // only shows a generic notice, leaving the list as it was.
                            ZCUtils.showMsg(context, "出现了一些问题，请稍候再试");
                        }
                    }
                });

    }

    private void initView() {
        ImageView backIv = (ImageView) findViewById(R.id.backIv);
        progress = (ProgressBar) findViewById(R.id.progress);
        mListView = (ListView) findViewById(R.id.listView);
        backIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }

    /**
     * Adapter over the activity's beanList; besides building rows, it sends the claim request and
     * owns startList.
     */
    class MAdapter extends BaseAdapter {
        /**
         * Coupon ids whose claim request is in flight or has succeeded. It blocks repeat taps, and
         * each failure path removes the id so the user can retry.
         */
        private List<String> startList = new ArrayList<>();

        @Override
        public int getCount() {
            return beanList == null ? 0 : beanList.size();
        }

        @Override
        public Object getItem(int position) {
            return beanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // View recycling: a new row stores a ViewHolder as its tag and a recycled row reuses
            // it, so the values set below overwrite whatever the row showed before.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(context, R.layout.listitem_redpickcenter, null);
                viewHolder.bigMoneyTv = (TextView) convertView.findViewById(R.id.bigMoneyTv);
                viewHolder.canUserMoneyTv = (TextView) convertView.findViewById(R.id.canUserMoneyTv);
                viewHolder.titleTv = (TextView) convertView.findViewById(R.id.titleTv);
                viewHolder.dateTv = (TextView) convertView.findViewById(R.id.dateTv);
                viewHolder.getBt = (TextView) convertView.findViewById(R.id.getBt);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final RedPacketCenterBean.ResultBean bean = beanList.get(position);

            viewHolder.bigMoneyTv.setText(bean.getMoney() + "");

            // The type label picks the rule text: a quantity threshold, an amount threshold or no
            // threshold. For example, canUseMinMoney 100 and money 10 under the amount type render
            // as 满100元减10元.
            if (bean.getCouponsTypeProperty().equals("满数量减")) {
                viewHolder.canUserMoneyTv.setText("满" + bean.getCanUseMinMoney() + "条减" + bean.getMoney() + "元");
            } else if (bean.getCouponsTypeProperty().equals("满额减")) {
                viewHolder.canUserMoneyTv.setText("满" + bean.getCanUseMinMoney() + "元减" + bean.getMoney() + "元");
            } else if (bean.getCouponsTypeProperty().equals("无门槛")) {
                viewHolder.canUserMoneyTv.setText("下单立减" + bean.getMoney() + "元");
            }
            String sendNum = bean.getSendNum();
            // A coupon that grants several pieces gets the count appended: sendNum "3" gives the
            // name followed by (3张), while "1" shows the name alone.
            if (Mutils.string2int(sendNum) > 1) {
                viewHolder.titleTv.setText(bean.getCouponsName() + "(" + sendNum + "张)");
            } else {
                viewHolder.titleTv.setText(bean.getCouponsName() + "");
            }
            viewHolder.dateTv.setText(bean.getReceiveStopDates() + "截止");


            // Local claims override the server state: a row with couponsState 0 whose id is in
            // isGetRedPickList fails this test and takes the claimed style below.
            if (bean.getCouponsState() == 0 && !isGetRedPickList.contains(bean.getCouponsId() + "")) {
                viewHolder.getBt.setText("领取");
                viewHolder.getBt.setBackgroundResource(R.drawable.shap_redbg);
            } else if (1 == bean.getCouponsState() || isGetRedPickList.contains(bean.getCouponsId() + "")) {
                viewHolder.getBt.setText("已领");
                viewHolder.getBt.setBackgroundResource(R.drawable.shap_huibg);
            } else if (2 == bean.getCouponsState()) {
                viewHolder.getBt.setText("未开始");
                viewHolder.getBt.setBackgroundResource(R.drawable.shap_huibg);
                // Coupons that are not yet open show the receive start date instead of the
                // deadline set above.
                viewHolder.dateTv.setText(bean.getReceiveStartDates() + "开始");
            }

            // A new listener is set on each bind and captures this row's bean, so a recycled view
            // always acts on the coupon it currently shows.
            viewHolder.getBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The branches mirror the labels above, plus a startList check. A tap on a
                    // coupon whose claim is still pending falls to the final branch instead of
                    // sending a second request.
                    if (bean.getCouponsState() == 0 && !isGetRedPickList.contains(bean.getCouponsId() + "") && !startList.contains(bean.getCouponsId() + "")) {
                        addRedPack(bean.getCouponsId());
                    } else if (1 == bean.getCouponsState() || isGetRedPickList.contains(bean.getCouponsId() + "")) {
                        ZCUtils.showMsg(context, "您已领过此红包了");
                    } else if (2 == bean.getCouponsState()) {
                        ZCUtils.showMsg(context, "领取时间暂未开始");
                    } else {
                        ZCUtils.showMsg(context, "正在领取...");
                    }
                }
            });
            return convertView;
        }

        /**
         * Posts one claim for couponsId. On success the id joins isGetRedPickList and the list is
         * redrawn through handler. On a network error, a state other than "1" or an unparseable
         * reply, the id leaves startList so the button works again.
         */
        protected void addRedPack(final long couponsId) {


            if (!startList.contains(couponsId + "")) {

                startList.add(couponsId + "");
            }

            OkHttpUtils.post()
                    .url(Murl.addRedPacktoUser(context))
                    .addParams("tokenId", SpUtils.getInstance(RedPickCenterActivity.this).getString("token_id", ""))
                    .addParams("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID))
                    .addParams("couponsId", couponsId + "")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (isFinishing()) {
                                return;
                            }

                            ZCUtils.showMsg(context, "连接服务器失败，请稍候再试");

                            if (startList.contains(couponsId + "")) {
                                startList.remove(couponsId + "");
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            if (isFinishing()) {
                                return;
                            }

                            Log.i("zxc", response);
                            try {
                                Gson gson = new Gson();
                                StringBaseBean addRedBean = gson.fromJson(response, StringBaseBean.class);

                                if ("1".equals(addRedBean.getState() + "")) {
                                    ZCUtils.showMsg(context, "领取成功");

                                    if (!isGetRedPickList.contains(couponsId + "")) {
                                        isGetRedPickList.add(couponsId + "");
                                    }

                                    // The redraw goes through handler message 0, which calls
                                    // notifyDataSetChanged so the tapped row now shows as claimed.
                                    handler.sendEmptyMessage(0);
                                } else {
                                    if (startList.contains(couponsId + "")) {
                                        startList.remove(couponsId + "");
                                    }
                                    ZCUtils.showMsg(context, addRedBean.getMessage() + "");
                                }
                            } catch (Exception e) {
                                ZCUtils.showMsg(context, "暂无法领取，请稍候再试");
                                if (startList.contains(couponsId + "")) {
                                    startList.remove(couponsId + "");
                                }
                            }

                        }
                    });

        }
    }

    /**
     * Only message 0 is handled; it redraws the list after a successful claim.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * Holds a row's views so getView can skip repeated findViewById calls on recycled rows.
     */
    private static class ViewHolder {
        private TextView bigMoneyTv;
        private TextView canUserMoneyTv;
        private TextView dateTv;
        private TextView getBt;
        private TextView titleTv;
    }
}
