/*
 * Fills list rows with an order's line items, showing the goods name, quantity, price, amount,
 * warehouse, remarks, discount and last cost, and lets one configured customer open a dialog of
 * promotion lines from the server. The constructor resolves two column titles from
 * Constant.CUSTOMEALIASList once, and getView applies them to every row. mShowFlag is one switch
 * for the collapsible section of all rows. showDialog clears the shared beanList, shows a dialog
 * whose ListView is backed by the inner MAdapter, and posts tokenId and id. The response then
 * appends to beanList and refreshes that adapter.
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
import com.solrinix.app.utils.Constant;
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

public class OrdersRevocationAndCheckAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * Held by reference from the caller, so changes to it show only after notifyDataSetChanged;
     * getCount treats null as zero rows.
     */
    private List<OrderDetailBean.ResultEntity> orderDetailList;//绑定的列表数据

    /**
     * Defaults that stay in use unless the constructor finds a matching alias entry.
     */
    private String pifaPrice1_title = "批发价1";
    private String lowestPrice_title = "最低售价";

    /**
     * Read in getView for every row, so setShowFlag takes effect only on rows built afterwards,
     * for example after notifyDataSetChanged.
     */
    private boolean mShowFlag = true;//默认显示

    /**
     * Shared by showDialog, its network callback and MAdapter; it holds the promotion lines of the
     * dialog opened last.
     */
    private List<LookCxzcbean.ResultBean> beanList = new ArrayList<>();
    private Activity activity;
    /**
     * Adapter of the most recent dialog; the network callback compares against it to drop stale
     * responses.
     */
    MAdapter mAdapter;

    public OrdersRevocationAndCheckAdapter(Activity activity, List<OrderDetailBean.ResultEntity> orderDetailList) {
        this.orderDetailList = orderDetailList;
        mInflater = LayoutInflater.from(activity);
        this.activity = activity;

        // Each alias whose old name equals one of the two default titles replaces that title; if
        // several entries match, the last one in the list wins.
        if (Constant.CUSTOMEALIASList != null) {// 转换自定义的数据
            for (int i = 0; i < Constant.CUSTOMEALIASList.size(); i++) {
                if (Constant.CUSTOMEALIASList.get(i).getName().equals("批发价1")) {
                    pifaPrice1_title = Constant.CUSTOMEALIASList.get(i).getNewName();
                }
                if (Constant.CUSTOMEALIASList.get(i).getName().equals("最低售价")) {
                    lowestPrice_title = Constant.CUSTOMEALIASList.get(i).getNewName();
                }
            }
        }
    }

    public boolean isShowFlag() {
        return mShowFlag;
    }

    public void setShowFlag(boolean showFlag) {
        mShowFlag = showFlag;
    }

    @Override
    public int getCount() {
        return orderDetailList != null ? orderDetailList.size() : 0;
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call whatever convertView holds, so each holder field
        // below is looked up anew every time.
        ViewHolder holder = new ViewHolder();
        convertView = mInflater.inflate(R.layout.item_goods_detail, null);
        holder.mTextViewMoney = (TextView) convertView
                .findViewById(R.id.tv_item_goods_detail_money);
        holder.mTextViewName = (AdaptableTextView) convertView
                .findViewById(R.id.tv_item_goods_detail_name);
        holder.mTextViewNum = (TextView) convertView.findViewById(R.id.tv_item_goods_detail_num);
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
                .findViewById(R.id.allMoneyTv);

        holder.allMoneyTilteTv = (TextView) convertView
                .findViewById(R.id.allMoneyTilteTv);

        holder.item_tv_priceDetailRemark = (TextView) convertView
                .findViewById(R.id.item_tv_priceDetailRemark);
        holder.ll_priceDetailRemark = (LinearLayout) convertView
                .findViewById(R.id.ll_priceDetailRemark);

        holder.llLayout = (LinearLayout) convertView
                .findViewById(R.id.item_llLayout);


        holder.llStore = (LinearLayout) convertView
                .findViewById(R.id.item_llStore);
        holder.tvStore = (TextView) convertView
                .findViewById(R.id.item_tvStore);
        holder.tv__pifaPrice1_title = (TextView) convertView
                .findViewById(R.id.tv__pifaPrice1_title);//批发价1的标题

        holder.tv_lowestPrice_title = (TextView) convertView
                .findViewById(R.id.tv_lowestPrice_title);


        holder.ll_detail_Remark = (LinearLayout) convertView
                .findViewById(R.id.ll_detail_Remark);
        holder.item_tv_detail_remark = (TextView) convertView
                .findViewById(R.id.item_tv_detail_remark);

        convertView.setTag(holder);

        // Position indexes orderDetailList directly, so the list must not shrink without the
        // adapter being notified.
        final OrderDetailBean.ResultEntity detailEntity = orderDetailList.get(position);
        holder.mTextViewName.setText(detailEntity.getGoodsName());
        holder.mTextViewNum.setText(detailEntity.getNum());
        holder.mTextViewPrice.setText(detailEntity.getPrice());
        holder.mTextViewMoney.setText(detailEntity.getMoney());
        holder.mTextViewOutStoreMode.setText(detailEntity.getOutStoreMode());

        holder.mTextViewPifaPrice1.setText(detailEntity.getTradeprice1());//批发价1

        holder.mTextViewLowestPrice.setText(detailEntity.getLowestprice());

        holder.tv__pifaPrice1_title.setTextKeepState(pifaPrice1_title);
        holder.tv_lowestPrice_title.setTextKeepState(lowestPrice_title);

        // A null or empty price remark hides the whole remark block rather than showing an empty
        // label.
        if (!TextUtils.isEmpty(detailEntity.getPriceDetailRemark())) {
            holder.item_tv_priceDetailRemark.setText(detailEntity.getPriceDetailRemark());
            holder.ll_priceDetailRemark.setVisibility(View.VISIBLE);
        } else {
            holder.ll_priceDetailRemark.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(detailEntity.getRemark())) {
            holder.item_tv_detail_remark.setText(detailEntity.getRemark());
            holder.ll_detail_Remark.setVisibility(View.VISIBLE);
        } else {
            holder.ll_detail_Remark.setVisibility(View.GONE);
        }

        // An empty warehouse name hides the warehouse block; otherwise the block is shown with the
        // name.
        if (TextUtils.isEmpty(detailEntity.getComWarehouseName())) {
            holder.llStore.setVisibility(View.GONE);
        } else {
            holder.llStore.setVisibility(View.VISIBLE);
            holder.tvStore.setText(detailEntity.getComWarehouseName());
        }

        // Shows or hides the collapsible section the same way for every row.
        if (mShowFlag) {
            holder.llLayout.setVisibility(View.VISIBLE);
        } else {
            holder.llLayout.setVisibility(View.GONE);
        }

        //设置优惠数据
        if (!TextUtils.isEmpty(detailEntity.getFavourable())) {
            holder.allMoneyTv.setText(detailEntity.getFavourable() + "");
            holder.allMoneyTv.setVisibility(View.VISIBLE);
            holder.allMoneyTilteTv.setVisibility(View.VISIBLE);
        } else {
            holder.allMoneyTv.setVisibility(View.GONE);
            holder.allMoneyTilteTv.setVisibility(View.GONE);
        }

        //前成本
        if (TextUtils.isEmpty(detailEntity.getLastDate())) {
            holder.mTextViewRecentlyPrimeCost.setText("暂无");
        } else {
            holder.mTextViewRecentlyPrimeCost.setText(detailEntity.getLastPrice() + "(" + detailEntity.getLastDate() + ")");
        }

        // Falls back to "" when no id is stored, which never matches the fixed id below.
        final String diy_id = SpUtils.getInstance(activity).getString("diy_id", "");
        // Only this one stored id gets the blue title with an arrow; every other id gets a grey
        // title, and its click listener does nothing.
        if (diy_id.equals("296887433")) {
            holder.allMoneyTilteTv.setTextColor(Color.parseColor("#03a9f4"));
            holder.allMoneyTilteTv.setText("总优惠 >");
        } else {
            holder.allMoneyTilteTv.setTextColor(Color.parseColor("#535353"));
            holder.allMoneyTilteTv.setText("总优惠");
        }

        // The row's type picks the endpoint: clientInStoreOrder uses getLookCxzc, outStore uses
        // getLookCxzc1, and any other type, or a null type (seen as "null" after the +""), opens
        // nothing.
        holder.allMoneyTilteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (diy_id.equals("296887433")) {//判断客户id

                    if ("clientInStoreOrder".equals(detailEntity.getType() + "")) {//进货单
                        showDialog(detailEntity.getId(), Murl.getLookCxzc(activity));
                    }

                    if ("outStore".equals(detailEntity.getType() + "")) {//出货单
                        showDialog(detailEntity.getId(), Murl.getLookCxzc1(activity));
                    }
                }
            }
        });

        return convertView;
    }

    /**
     * Opens a promotion dialog for one order line and fills it asynchronously from url, posting
     * the stored token and the line's id.
     */
    protected void showDialog(String id, String url) {

        // Cleared before the new adapter is attached so lines from an earlier dialog do not
        // reappear.
        beanList.clear();

        View dialogView = View.inflate(activity, R.layout.dialog_lookcxzc, null);
        ImageView closeIv = (ImageView) dialogView.findViewById(R.id.closeDialogIv);

        ListView mListView = (ListView) dialogView.findViewById(R.id.listView);
        // Kept as a final local so the callback can tell whether it still belongs to the dialog
        // opened last.
        final MAdapter dialogAdapter = new MAdapter();
        mAdapter = dialogAdapter;
        mListView.setAdapter(mAdapter);

        Map<String, String> map;
        map = new HashMap<>();
        SpUtils sp = SpUtils.getInstance(activity);
        // The token comes from preferences and is sent as an empty string when absent.
        map.put("tokenId", sp.getString("token_id", ""));
        map.put("id", id);

        // The callback runs after this method has returned. It writes into the same beanList, so
        // a response is dropped once a later call to showDialog has replaced its adapter.
        new NetUtil().httpUtilsPostRequest(url, map, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure only a message is shown; the dialog stays open with an empty list.
                ZCUtils.showMsg(activity, "连接服务器失败");
            }

            @Override
            public void onResponse(String response, int id) {
                if (dialogAdapter != mAdapter) {
                    return;
                }
                try {
                    LookCxzcbean lookCxzcbean = new Gson().fromJson(response, LookCxzcbean.class);
                    // State "1" means success; any other state shows the server's message, and a
                    // null message shows "null".
                    if ("1".equals(lookCxzcbean.getState())) {

                        // A successful but empty result leaves the dialog open and empty and only
                        // shows a notice.
                        if (Mutils.listNoEmpty(lookCxzcbean.getData())) {
                            beanList.addAll(lookCxzcbean.getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ZCUtils.showMsg(activity, "无促销政策");
                        }
                    } else {
                        ZCUtils.showMsg(activity, lookCxzcbean.getMessage() + "");
                    }

                } catch (Exception e) {
                    ZCUtils.showMsg(activity, "出现了一些问题，请稍后再试");
                }

            }
        });

        // The dialog is shown right away, before the response arrives, and its list fills in when
        // the callback runs.
        dialog = new MyDialog(activity, 0, 0, dialogView, R.style.dialog);
        dialog.show();

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


    }


    /**
     * Holds the dialog opened last; the close button's listener dismisses whatever this field
     * holds when it is clicked.
     */
    MyDialog dialog;

    /**
     * Caches one row's views; getView fills every field on each call.
     */
    class ViewHolder {
        LinearLayout ll_priceDetailRemark;
        TextView item_tv_priceDetailRemark;
        TextView allMoneyTv, allMoneyTilteTv;//整单优惠
        LinearLayout llLayout;
        LinearLayout llStore;
        TextView tvStore, mTextViewRecentlyPrimeCost;
        AdaptableTextView mTextViewName;
        TextView mTextViewNum;
        TextView mTextViewPrice;
        TextView mTextViewPifaPrice1;//批发价1
        TextView mTextViewLowestPrice;//最低售价
        TextView mTextViewMoney;
        TextView mTextViewOutStoreMode;
        TextView tv__pifaPrice1_title;
        TextView tv_lowestPrice_title;

        LinearLayout ll_detail_Remark;
        TextView item_tv_detail_remark;
    }

    class DialogHolder {
        TextView title;
        TextView money;
    }

    /**
     * Reads the outer beanList live, so addAll followed by notifyDataSetChanged is enough to show
     * new lines.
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
            DialogHolder holder = null;
            // Reuses recycled rows through the DialogHolder stored in the tag and inflates only
            // when no view is offered.
            if (view == null) {
                holder = new DialogHolder();
                view = View.inflate(activity, R.layout.listitem_cxzclook, null);

                holder.title = (TextView) view.findViewById(R.id.titleTv);
                holder.money = (TextView) view.findViewById(R.id.moneyTv);
                view.setTag(holder);

            } else {
                holder = (DialogHolder) view.getTag();
            }

            LookCxzcbean.ResultBean resultBean = beanList.get(i);

            // The +"" turns a null name or amount into the text "null" instead of failing.
            holder.title.setText(resultBean.getName() + "");
            holder.money.setText(resultBean.getMoney() + "");
            return view;
        }
    }

}
