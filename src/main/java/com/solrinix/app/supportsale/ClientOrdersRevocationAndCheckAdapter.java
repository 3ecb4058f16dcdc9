/*
 * Binds order detail lines into list rows and, for one stored diy_id value, makes the discount
 * caption open a dialog of promotion entries fetched from the server. getView reads each entity
 * together with the two settable flags, showCostPrice and source, and shows or hides each optional
 * block from them. Because the flags are read while binding, they only affect rows drawn after
 * they are set. The dialog part is self-contained: showDialog posts a request, and the inner
 * MAdapter renders the shared beanList that the response fills.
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

/**
 * 类描述：单据
 */
public class ClientOrdersRevocationAndCheckAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * The caller's list, held by reference, so changes to it appear after notifyDataSetChanged;
     * getCount treats null as an empty list.
     */
    private List<OrderDetailBean.ResultEntity> orderDetailList;
    /**
     * Only the value "1" shows the cost price and margin columns; any other value, null included,
     * hides them.
     */
    private String showCostPrice;
    /**
     * Together with one stored diy_id value, "2" here shows the batch and storage columns.
     */
    private String source;
    private Activity activity;

    /**
     * The activity is kept for shared-preferences reads, inflating the dialog and showing toasts.
     */
    public ClientOrdersRevocationAndCheckAdapter(final Activity activity, List<OrderDetailBean.ResultEntity> orderDetailList) {
        this.orderDetailList = orderDetailList;
        mInflater = LayoutInflater.from(activity);
        this.activity = activity;

    }

    public void setShowCostPrice(String showCostPrice) {
        this.showCostPrice = showCostPrice;
    }

    @Override
    public int getCount() {
        if (orderDetailList != null) {
            return orderDetailList.size();
        } else {
            return 0;
        }
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public OrderDetailBean.ResultEntity getItem(int i) {
        return orderDetailList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // On first use of a row view, inflates it and caches all its child views in a ViewHolder
        // stored as the tag, so recycled rows skip the findViewById calls.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_client_goods_detail, null);
            viewHolder.llGoodsName = (LinearLayout) convertView.findViewById(R.id.ll_goodsName);
            viewHolder.llTitle = (LinearLayout) convertView.findViewById(R.id.ll_title);
            viewHolder.mTextViewMoney = (TextView) convertView.findViewById(R.id.tv_item_goods_detail_money);
            viewHolder.mTextViewName = (AdaptableTextView) convertView.findViewById(R.id.tv_item_goods_detail_name);
            viewHolder.mTextViewNum = (TextView) convertView.findViewById(R.id.tv_item_goods_detail_num);
            viewHolder.mTextViewPrice = (TextView) convertView.findViewById(R.id.tv_item_goods_detail_unitprice);
            viewHolder.mTextViewOutStoreMode = (TextView) convertView.findViewById(R.id.tv_outStoreMode);
            viewHolder.mTextViewOutNum = (TextView) convertView.findViewById(R.id.tv_outNum);
            viewHolder.llOutNum = (LinearLayout) convertView.findViewById(R.id.ll_outNum);
            viewHolder.allMoneyTv = (TextView) convertView.findViewById(R.id.allMoneyTv);
            viewHolder.allMoneyTilteTv = (TextView) convertView.findViewById(R.id.allMoneyTilteTv);
            viewHolder.llStore = (LinearLayout) convertView.findViewById(R.id.item_llStore);
            viewHolder.tvStore = (TextView) convertView.findViewById(R.id.item_tvStore);
            viewHolder.item_tv_priceDetailRemark = (TextView) convertView.findViewById(R.id.item_tv_priceDetailRemark);
            viewHolder.ll_priceDetailRemark = (LinearLayout) convertView.findViewById(R.id.ll_priceDetailRemark);
            viewHolder.tv_goodsBatchName_title = (TextView) convertView.findViewById(R.id.tv_goodsBatchName_title);
            viewHolder.tv_goodsBatchName = (TextView) convertView.findViewById(R.id.tv_goodsBatchName);
            viewHolder.tv_comStorageName_title = (TextView) convertView.findViewById(R.id.tv_comStorageName_title);
            viewHolder.tv_comStorageName = (TextView) convertView.findViewById(R.id.tv_comStorageName);
            viewHolder.tv_costPrice_title = (TextView) convertView.findViewById(R.id.tv_costPrice_title);
            viewHolder.tv_maoli_title = (TextView) convertView.findViewById(R.id.tv_maoli_title);
            viewHolder.tv_costPrice = (TextView) convertView.findViewById(R.id.tv_costPrice);
            viewHolder.tv_maoli = (TextView) convertView.findViewById(R.id.tv_maoli);
            viewHolder.ll_detail_Remark=(LinearLayout)convertView.findViewById(R.id.ll_detail_Remark);
            viewHolder.item_tv_detail_remark=(TextView)convertView.findViewById(R.id.item_tv_detail_remark);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each optional block below is set to VISIBLE or GONE on both branches, because a recycled
        // view still carries the visibility left by the row it last showed.
        final OrderDetailBean.ResultEntity detailEntity = orderDetailList.get(position);
        viewHolder.mTextViewName.setText(detailEntity.getGoodsName());
        viewHolder.mTextViewNum.setText(detailEntity.getNum());
        viewHolder.mTextViewPrice.setText(detailEntity.getPrice());
        viewHolder.mTextViewMoney.setText(detailEntity.getMoney());
        viewHolder.mTextViewOutStoreMode.setText(detailEntity.getOutStoreMode());
        // "1".equals keeps a null showCostPrice on the hidden branch without a separate null
        // check.
        if ("1".equals(showCostPrice)) {
            viewHolder.tv_costPrice_title.setVisibility(View.VISIBLE);
            viewHolder.tv_maoli_title.setVisibility(View.VISIBLE);
            viewHolder.tv_costPrice.setVisibility(View.VISIBLE);
            viewHolder.tv_maoli.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_costPrice_title.setVisibility(View.GONE);
            viewHolder.tv_maoli_title.setVisibility(View.GONE);
            viewHolder.tv_costPrice.setVisibility(View.GONE);
            viewHolder.tv_maoli.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(detailEntity.getRemark())) {
            viewHolder.item_tv_detail_remark.setText(detailEntity.getRemark());
            viewHolder.ll_detail_Remark.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ll_detail_Remark.setVisibility(View.GONE);
        }

        viewHolder.tv_costPrice.setText(detailEntity.getCostPrice());
        viewHolder.tv_maoli.setText(detailEntity.getMaoLi());
        if (!TextUtils.isEmpty(detailEntity.getComWarehouseName())) {
            viewHolder.llStore.setVisibility(View.VISIBLE);
            viewHolder.tvStore.setText(detailEntity.getComWarehouseName());
        } else {
            viewHolder.llStore.setVisibility(View.GONE);
        }
        // The favourable amount controls both the value and its caption; an empty or null value
        // hides the pair.
        if (!TextUtils.isEmpty(detailEntity.getFavourable())) {
            viewHolder.allMoneyTv.setText("" + detailEntity.getFavourable());
            viewHolder.allMoneyTv.setVisibility(View.VISIBLE);
            viewHolder.allMoneyTilteTv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.allMoneyTv.setVisibility(View.GONE);
            viewHolder.allMoneyTilteTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(detailEntity.getOutNum())) {
            viewHolder.llOutNum.setVisibility(View.VISIBLE);
            viewHolder.mTextViewOutNum.setText(detailEntity.getOutNum());
        } else {
            viewHolder.llOutNum.setVisibility(View.GONE);
        }


        // The goods name and title blocks are shown on every row.
        viewHolder.llGoodsName.setVisibility(View.VISIBLE);
        viewHolder.llTitle.setVisibility(View.VISIBLE);


        // Read from shared preferences on every bind; an absent key gives "", so none of the
        // special cases below apply.
        String diyId = SpUtils.getInstance(activity).getString("diy_id", "");

        // For this one diy_id, the caption is coloured and marked with ">" because a click on it
        // opens the promotion dialog; all others get the plain grey caption.
        if (diyId.equals("296887433")) {
            viewHolder.allMoneyTilteTv.setTextColor(Color.parseColor("#03a9f4"));
            viewHolder.allMoneyTilteTv.setText("总优惠 >");
        } else {
            viewHolder.allMoneyTilteTv.setTextColor(Color.parseColor("#535353"));
            viewHolder.allMoneyTilteTv.setText("总优惠");
        }

        // Batch and storage columns appear only for this diy_id and only when source is "2";
        // TextUtils.isEmpty guards a null source.
        if (diyId.equals("2018060002") && !TextUtils.isEmpty(source) && source.equals("2")) {
            viewHolder.tv_goodsBatchName_title.setVisibility(View.VISIBLE);
            viewHolder.tv_goodsBatchName.setVisibility(View.VISIBLE);
            viewHolder.tv_comStorageName_title.setVisibility(View.VISIBLE);
            viewHolder.tv_comStorageName.setVisibility(View.VISIBLE);
            viewHolder.tv_goodsBatchName.setText(detailEntity.getGoodsBatchName());
            viewHolder.tv_comStorageName.setText(detailEntity.getComStorageName());
        } else {
            viewHolder.tv_goodsBatchName_title.setVisibility(View.GONE);
            viewHolder.tv_goodsBatchName.setVisibility(View.GONE);
            viewHolder.tv_comStorageName_title.setVisibility(View.GONE);
            viewHolder.tv_comStorageName.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, replacing the one from the view's previous row, so
        // a click always refers to the entity bound last. Nothing happens unless diyId matches;
        // then the entity type picks the Murl address, one for clientInStoreOrder and another for
        // outStore. Any other type, or null (which "" + turns into "null"), opens nothing.
        viewHolder.allMoneyTilteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (diyId.equals("296887433")) {
                    if ("clientInStoreOrder".equals("" + detailEntity.getType())) {
                        showDialog(detailEntity.getId(),Murl.getLookCxzc(activity));
                    }
                    if ("outStore".equals("" + detailEntity.getType())) {
                        showDialog(detailEntity.getId(),Murl.getLookCxzc1(activity));
                    }
                }
            }
        });

            // The price-detail remark block follows the same show-if-not-empty rule as the other
            // optional blocks.
            if(!TextUtils.isEmpty(detailEntity.getPriceDetailRemark())){
                viewHolder.item_tv_priceDetailRemark.setText(detailEntity.getPriceDetailRemark());
                viewHolder.ll_priceDetailRemark.setVisibility(View.VISIBLE);
            }else{
                viewHolder.ll_priceDetailRemark.setVisibility(View.GONE);
            }

        return convertView;
    }

    /**
     * Plain field bag; each field is assigned once, when its row view is inflated.
     */
    static class ViewHolder {
        LinearLayout llGoodsName;
        LinearLayout llTitle;
        TextView allMoneyTv;
        TextView allMoneyTilteTv;
        TextView mTextViewNum;
        AdaptableTextView mTextViewName;
        TextView mTextViewPrice;
        TextView mTextViewMoney;
        TextView mTextViewOutStoreMode;
        TextView mTextViewOutNum;
        LinearLayout llOutNum;
        TextView tv_costPrice_title;
        TextView tv_maoli_title;
        TextView tv_costPrice;
        TextView tv_maoli;
        LinearLayout llStore;
        TextView tvStore;
        TextView item_tv_priceDetailRemark;
        LinearLayout ll_priceDetailRemark;
        TextView tv_goodsBatchName_title;
        TextView tv_goodsBatchName;
        TextView tv_comStorageName_title;
        TextView tv_comStorageName;
        LinearLayout ll_detail_Remark;
        TextView item_tv_detail_remark;
    }

    /**
     * Most recently created promotion dialog; the close button reads this field at click time.
     */
    MyDialog dialog;
    /**
     * Adapter of the most recently opened dialog, which the response callback compares against its
     * own.
     */
    MAdapter mAdapter;
    /**
     * Shared by every dialog: MAdapter reads it, showDialog clears it, and a matching response
     * refills it.
     */
    private List<LookCxzcbean.ResultBean> beanList = new ArrayList<>();

    /**
     * Clears the shared list first so a new dialog never shows the previous row's policies. The
     * request is sent before the dialog is shown. The response fills beanList later, and only if
     * its dialog is still the most recently opened one.
     */
    protected void showDialog(String id,String uri) {
        beanList.clear();
        View mView = View.inflate(activity, R.layout.dialog_lookcxzc, null);
        ImageView closeIv = (ImageView) mView.findViewById(R.id.closeDialogIv);
        ListView listView = (ListView) mView.findViewById(R.id.listView);
        // Kept in a final local so the callback can compare it with mAdapter, which a later
        // showDialog call overwrites.
        final MAdapter requestAdapter = new MAdapter();
        listView.setAdapter(mAdapter = requestAdapter);

        Map<String, String> params = new HashMap<>();
        params.put("tokenId", SpUtils.getInstance(activity).getString("token_id", ""));
        params.put("id", id);
        new NetUtil().httpUtilsPostRequest(uri, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request only shows a toast; the dialog stays open with an empty list.
                ZCUtils.showMsg(activity, "连接服务器失败");
            }

            @Override
            public void onResponse(String response, int id) {
                // This is an identity comparison, so a response from an earlier dialog finds a
                // different adapter stored and is dropped without touching beanList.
                if (requestAdapter != mAdapter) {
                    return;
                }
                try {
                    // A parsing error, or a null bean from an empty body that then throws, ends in
                    // the catch below with a generic toast.
                    LookCxzcbean lookCxzcbean = new Gson().fromJson(response, LookCxzcbean.class);
                    // The state is compared as a string, so a null state counts as failure; an
                    // empty data list gives a no-promotion toast and no redraw.
                    if ("1".equals(lookCxzcbean.getState())) {
                        if (Mutils.listNoEmpty(lookCxzcbean.getData())) {
                            // Cleared again before adding, so the list holds exactly this
                            // response's entries.
                            beanList.clear();
                            beanList.addAll(lookCxzcbean.getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ZCUtils.showMsg(activity, "无促销政策");
                        }
                    } else {
                        // The + "" turns a null message into the text "null" rather than throwing.
                        ZCUtils.showMsg(activity, lookCxzcbean.getMessage()+"");
                    }
                } catch (Exception e) {
                    ZCUtils.showMsg(activity, "出现了一些问题，请稍后再试");
                }
            }
        });


        // Shown right after the request is sent, so the list is empty until the response arrives
        // and notifyDataSetChanged redraws it.
        dialog = new MyDialog(activity, 0, 0, mView, R.style.dialog);
        dialog.show();
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Renders beanList in the dialog; every instance reads the same outer list.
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
        public View getView(int position, View convertView, ViewGroup parent) {
            DialogHolder holder = null;
            View view ;
            // New views are inflated and given a DialogHolder tag; recycled views reuse theirs, so
            // only the text is rebound.
            if (convertView == null) {
                view = View.inflate(activity, R.layout.listitem_cxzclook, null);
                holder = new DialogHolder();
                holder.title = (TextView) view.findViewById(R.id.titleTv);
                holder.money = (TextView) view.findViewById(R.id.moneyTv);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (DialogHolder) view.getTag();
            }
            LookCxzcbean.ResultBean resultBean = beanList.get(position);
            // Prefixing "" makes null name or money values print as "null".
            holder.title.setText("" + resultBean.getName());
            holder.money.setText("" + resultBean.getMoney());

            return view;
        }
    }

    class DialogHolder {
        TextView title;
        TextView money;

    }

    /**
     * Tells whether a row starts a new goods group. It returns true at position 0 and false for a
     * negative position; otherwise it is true only when both rows and both goods names are
     * non-null and the name differs from the previous row's. Example: names A, A, B give true,
     * false, true.
     */
    private boolean needTitle(int position) {
        if (position == 0) {
            return true;
        } else if (position < 0) {
            return false;
        } else {
            OrderDetailBean.ResultEntity curEntity = getItem(position);
            OrderDetailBean.ResultEntity preventity = getItem(position - 1);
            if (curEntity != null && preventity != null) {
                String cur = curEntity.getGoodsName();
                String pre = preventity.getGoodsName();
                if (cur != null && pre != null) {
                    return !cur.equals(pre);
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }
}
