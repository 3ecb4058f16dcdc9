/*
 * Builds the read-only goods rows of an order detail screen and, for one configured account, a
 * popup listing the promotion policies behind a row's total discount. getView fills each row from
 * the caller's list of OrderDetailBean.ResultEntity, with optional sections shown or hidden by
 * empty checks and by mShowFlag. When the stored diy_id matches a fixed value, tapping a row's
 * discount title calls showDialog. showDialog posts the row id to a URL chosen by the row type and
 * fills the shared beanList, which the inner MAdapter shows inside a MyDialog.
 */
package com.solrinix.app.supportsale;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrinix.app.bean.LookCxzcbean;
import com.solrinix.app.bean.OrderDetailBean;
import com.solrinix.app.utils.Murl;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.AdaptableTextView;
import com.solrinix.app.view.MyDialog;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class OrdersRevocationAndCheckAdapter1 extends BaseAdapter {
    /**
     * Kept by reference from the constructor, so changes the caller makes to this list show up
     * after notifyDataSetChanged.
     */
    private List<OrderDetailBean.ResultEntity> orderDetailList;
    private LayoutInflater mInflater;
    /**
     * Controls whether each row's llLayout section is shown; defaults to true and only takes
     * effect on rows built after it changes, so callers must refresh the list.
     */
    private boolean mShowFlag = true;
    private Activity activity;
    /**
     * Shared between showDialog, which clears and refills it, and MAdapter, which reads it
     * directly, so only one dialog's rows can be held at a time.
     */
    private List<LookCxzcbean.ResultBean> beanList = new ArrayList<>();
    /**
     * Points at the adapter of the most recently opened dialog and doubles as the token that tells
     * a network reply whether its dialog is still the current one.
     */
    MAdapter mAdapter;
    /**
     * Holds the last dialog shown; the close button dismisses whatever this field holds when it is
     * tapped.
     */
    MyDialog dialog;

    public OrdersRevocationAndCheckAdapter1(
            Activity context,
            List<OrderDetailBean.ResultEntity> orderDetailList
    ) {
        this.orderDetailList = orderDetailList;
        mInflater = LayoutInflater.from(context);
        this.activity = context;
    }

    public boolean isShowFlag() {
        return mShowFlag;
    }

    public void setShowFlag(boolean flag) {
        mShowFlag = flag;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is never called with it.
        if (orderDetailList != null) {
            return orderDetailList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int positin) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        convertView = mInflater.inflate(R.layout.item_goods_detail1, null);

        holder.mTextViewMoney = (TextView) convertView
                .findViewById(R.id.tv_item_goods_detail_money);
        holder.mTextViewName = (AdaptableTextView) convertView
                .findViewById(R.id.tv_item_goods_detail_name);
        holder.mTextViewNum = (TextView) convertView
                .findViewById(R.id.tv_item_goods_detail_num);
        holder.mTextViewPrice = (TextView) convertView
                .findViewById(R.id.tv_item_goods_detail_unitprice);
        holder.mTextViewOutStoreMode = (TextView) convertView
                .findViewById(R.id.tv_outStoreMode);

        holder.mTextViewPifaPrice1 = (TextView) convertView
                .findViewById(R.id.tv_item_goods_detail_pifaPrice1);
        holder.mTextViewLowestPrice = (TextView) convertView
                .findViewById(R.id.tv_item_goods_detail_lowestPrice);
        holder.mTextViewRecentlyPrimeCost = (TextView) convertView
                .findViewById(R.id.tv_item_goods_detail_recentlyPrimeCost);
        holder.allMoneyTv = (TextView) convertView
                .findViewById(R.id.allMoneyTv);//总优惠
        holder.allMoneyTilteTv = (TextView) convertView
                .findViewById(R.id.allMoneyTilteTv);//总优惠
        holder.tv_item_cangku = (TextView) convertView
                .findViewById(R.id.tv_item_cangku);
        holder.tv_item_goodsBatchName = (TextView) convertView
                .findViewById(R.id.tv_item_goodsBatchName);//batch
        holder.item_tv_priceDetailRemark = (TextView) convertView
                .findViewById(R.id.item_tv_priceDetailRemark);
        holder.ll_priceDetailRemark = (LinearLayout) convertView
                .findViewById(R.id.ll_priceDetailRemark);

        holder.llLayout = (LinearLayout) convertView
                .findViewById(R.id.item_llLayout);

        // The holder is stored on the row view even though every call inflates a new one.
        convertView.setTag(holder);
        // Valid because the framework only asks for positions below getCount.
        final OrderDetailBean.ResultEntity detailEntity = orderDetailList.get(position);
        holder.mTextViewName.setText(detailEntity.getGoodsName());
        holder.mTextViewNum.setText(detailEntity.getNum());
        holder.mTextViewPrice.setText(detailEntity.getPrice());

        holder.mTextViewMoney.setText(detailEntity.getMoney());
        holder.mTextViewOutStoreMode.setText(detailEntity.getOutStoreMode());

        holder.mTextViewPifaPrice1.setText(detailEntity.getTradeprice1());
        holder.mTextViewLowestPrice.setText(detailEntity.getLowestprice());
        // TextUtils.isEmpty treats both null and "" as empty, so the remark section is hidden in
        // either case.
        if (!TextUtils.isEmpty(detailEntity.getPriceDetailRemark())) {
            holder.item_tv_priceDetailRemark.setText(detailEntity.getPriceDetailRemark());
            holder.ll_priceDetailRemark.setVisibility(View.VISIBLE);
        } else {
            holder.ll_priceDetailRemark.setVisibility(View.GONE);
        }
        holder.tv_item_cangku.setText(detailEntity.getComWarehouse());
        holder.tv_item_goodsBatchName.setText(detailEntity.getGoodsBatchName());
        if (mShowFlag) {
            holder.llLayout.setVisibility(View.VISIBLE);
        } else {
            holder.llLayout.setVisibility(View.GONE);
        }
        // The discount value and its title appear or disappear together.
        if (!TextUtils.isEmpty(detailEntity.getFavourable())) {
            holder.allMoneyTv.setText("" + detailEntity.getFavourable());
            holder.allMoneyTv.setVisibility(View.VISIBLE);
            holder.allMoneyTilteTv.setVisibility(View.VISIBLE);
        } else {
            holder.allMoneyTv.setVisibility(View.GONE);
            holder.allMoneyTilteTv.setVisibility(View.GONE);
        }

        // Without a last date the cost shows a fixed placeholder; otherwise price and date
        // combine, e.g. price 12.5 and date d give "12.5(d)".
        if (TextUtils.isEmpty(detailEntity.getLastDate())) {
            holder.mTextViewRecentlyPrimeCost.setText("暂无");
        } else {
            holder.mTextViewRecentlyPrimeCost
                    .setText(detailEntity.getLastPrice() + "(" + detailEntity.getLastDate()
                            + ")");
        }

        // Read on every getView call with "" as the default, so a missing setting never matches
        // the fixed id below.
        final String diyId = SpUtils.getInstance(activity).getString("diy_id", "");

        // Only for this one stored id does the title get the link colour and a trailing " >",
        // matching the click handling below.
        if (diyId.equals("296887433")) {
            holder.allMoneyTilteTv.setTextColor(Color.parseColor("#03a9f4"));
            holder.allMoneyTilteTv.setText("总优惠 >");
        } else {
            holder.allMoneyTilteTv.setTextColor(Color.parseColor("#535353"));
            holder.allMoneyTilteTv.setText("总优惠");
        }

        // "" + getType() turns a null type into the text "null", which matches neither branch, so
        // such rows open nothing.
        holder.allMoneyTilteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (diyId.equals("296887433")) {
                    if ("clientInStoreOrder".equals("" + detailEntity.getType())) {
                        showDialog(detailEntity.getId(), Murl.getLookCxzc(activity));
                    }
                    if ("outStore".equals("" + detailEntity.getType())) {
                        showDialog(detailEntity.getId(), Murl.getLookCxzc1(activity));
                    }
                }
            }
        });
        return convertView;
    }

    protected void showDialog(String id, String url) {
        // Cleared first so rows from a previous dialog do not show in the new one.
        beanList.clear();
        final View view = View.inflate(activity, R.layout.dialog_lookcxzc, null);
        ImageView closeIv = (ImageView) view.findViewById(R.id.closeDialogIv);
        ListView listView = (ListView) view.findViewById(R.id.listView);
        // A fresh adapter per dialog lets the reply handler compare it with mAdapter by identity.
        final MAdapter dialogAdapter = new MAdapter();
        listView.setAdapter(mAdapter = dialogAdapter);
        Map<String, String> map = new HashMap<>();
        map.put("tokenId", SpUtils.getInstance(activity).getString("token_id", ""));
        map.put("id", id);
        // The request is asynchronous: the dialog below opens with an empty list and rows appear
        // only when a successful reply arrives.
        new NetUtil().httpUtilsPostRequest(url, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure only a message is shown and the dialog stays empty.
                ZCUtils.showMsg(activity, "连接服务器失败");
            }

            @Override
            public void onResponse(String response, int id) {
                // A response for a dialog that is no longer the current one is ignored.
                if (mAdapter != dialogAdapter) {
                    return;
                }
                try {
                    Gson gson = new Gson();
                    LookCxzcbean bean = gson.fromJson(response, LookCxzcbean.class);
                    // State "1" means success; an empty data list and any other state each end in
                    // a message instead of rows, and "" + keeps a null message from being passed
                    // through.
                    if ("1".equals(bean.getState())) {
                        if (Mutils.listNoEmpty(bean.getData())) {
                            beanList.addAll(bean.getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ZCUtils.showMsg(activity, "无促销政策");
                        }
                    } else {
                        ZCUtils.showMsg(activity, "" + bean.getMessage());
                    }
                } catch (Exception e) {
                    ZCUtils.showMsg(activity, "出现了一些问题，请稍后再试");
                }
            }
        });
        dialog = new MyDialog(activity, 0, 0, view, R.style.dialog);
        dialog.show();
        // Dismisses the dialog through the field rather than a local reference.
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Has no data of its own; count and rows come straight from the outer beanList.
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            DialogHolder dialogHolder = null;
            // Inflates and caches the two text views only for a new row; recycled rows reuse the
            // holder stored in the tag.
            if (view == null) {
                dialogHolder = new DialogHolder();
                view = View.inflate(activity, R.layout.listitem_cxzclook, null);
                dialogHolder.title = (TextView) view.findViewById(R.id.titleTv);
                dialogHolder.money = (TextView) view.findViewById(R.id.moneyTv);
                view.setTag(dialogHolder);
            } else {
                dialogHolder = (DialogHolder) view.getTag();
            }
            LookCxzcbean.ResultBean bean = beanList.get(i);
            // "" + turns a null name or money into the text "null" instead of passing null to
            // setText.
            dialogHolder.title.setText("" + bean.getName());
            dialogHolder.money.setText("" + bean.getMoney());
            return view;
        }
    }

    /**
     * Cached views of one promotion row in the dialog list.
     */
    class DialogHolder {
        TextView title, money;
    }

    /**
     * Cached views of one goods row; getView fills a new one on every call.
     */
    class ViewHolder {
        AdaptableTextView mTextViewName;
        TextView allMoneyTv;
        TextView allMoneyTilteTv;
        TextView mTextViewPrice;
        TextView mTextViewNum;
        TextView mTextViewMoney;
        TextView mTextViewRecentlyPrimeCost;
        TextView mTextViewPifaPrice1;
        TextView mTextViewLowestPrice;
        TextView mTextViewOutStoreMode;
        LinearLayout llLayout;
        TextView tv_item_cangku;
        TextView tv_item_goodsBatchName;
        TextView item_tv_priceDetailRemark;
        LinearLayout ll_priceDetailRemark;
    }
}
