/*
 * Binds order query results to rows of the item_orderquery layout using a view holder, filling in
 * client, number, date, totals, outbound status, source, outbound count, staff and delivery mode.
 * The cost and gross-profit block is shown according to the flag passed to setShowCostPrice. The
 * department and warehouse block depends on a value read through SpUtils under "diy_id". Taps on
 * the outbound-status text are forwarded, with the row position, to the StateClickListener
 * installed through setStateClickListener.
 */
package com.solrinix.app.supportsale;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrinix.app.bean.RevocationOrdersBackBean;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;

/**
 * 订单查询的适配器
 */
public class OrderQueryAdapter extends BaseAdapter {
    public static final String TAG = OrderQueryAdapter.class.getSimpleName();
    /**
     * The list is kept by reference, so the caller's later changes appear after
     * notifyDataSetChanged; a null list yields zero rows.
     */
    private ArrayList<RevocationOrdersBackBean.ResultEntity> revocationOrdersBackList;//数据

    private LayoutInflater mInflater;
    /**
     * Only the exact string "1" shows the cost block; null or any other value hides it. It is read
     * on every bind, so a change takes effect on the next notifyDataSetChanged.
     */
    private String showCostPrice;

    public OrderQueryAdapter(Activity mActivity,
                             ArrayList<RevocationOrdersBackBean.ResultEntity> revocationOrdersBackList) {
        super();
        this.revocationOrdersBackList = revocationOrdersBackList;
        this.mInflater = LayoutInflater.from(mActivity);
    }

    /**
     * 设置是否显示成本价和毛利
     *
     * @param showCostPrice
     */
    public void setShowCostPrice(String showCostPrice) {
        this.showCostPrice = showCostPrice;
    }

    @Override
    public int getCount() {
        if (revocationOrdersBackList != null) {
            return revocationOrdersBackList.size();
        } else {
            return 0;
        }
    }

    @Override
    public RevocationOrdersBackBean.ResultEntity getItem(int position) {
        // No null check here; this relies on getCount returning 0 for a null list, so no row is
        // ever requested.
        return revocationOrdersBackList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so callers cannot tell rows apart by id.
        return 0;
    }

    /**
     * Caches the row's view lookups in the row's tag, so recycled rows skip findViewById.
     */
    static class ViewHolder {
        //客户
        public TextView mTextViewClient;
        //订单号
        public TextView mTextViewOrderNumber;
        //订单日期
        public TextView mTextViewOrderDate;
        //总件数
        public TextView mTextViewNum;
        //总金额
        public TextView mTextViewMoney;
        //出库状态
        public TextView mTextViewOutStore;
        //订单来源
        public TextView mTextViewSource;
        public LinearLayout llOutNum;
        //订单出库标识数量
        public TextView mTextViewOutNum;
        //配送方式
        public TextView mTextDeliveryMode;
        //成本金额
        public TextView tv_costMoney;
        //毛利
        public TextView tv_maoli;

        //业务员姓名
        public TextView mTextStaffName;
        //出库仓库
        public TextView tv_comWarehouseName;
        //下单所属部门
        public TextView tv_baseName;
        //所属部门仓库布局
        public LinearLayout ll_baseName_comWarehouseName;
        //是否显示成本价格毛利
        public LinearLayout ll_cost_maoli;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = mInflater.inflate(R.layout.item_orderquery, null);
            // 客户
            holder.mTextViewClient = (TextView) convertView
                    .findViewById(R.id.tv_client);
            // 订单号
            holder.mTextViewOrderNumber = (TextView) convertView
                    .findViewById(R.id.tv_ordernumber);
            //下单日期
            holder.mTextViewOrderDate = (TextView) convertView
                    .findViewById(R.id.tv_orderdate);
            //总件数
            holder.mTextViewNum = (TextView) convertView
                    .findViewById(R.id.tv_ordernum);
            //总金额
            holder.mTextViewMoney = (TextView) convertView
                    .findViewById(R.id.tv_ordermoney);
            //出库状态
            holder.mTextViewOutStore = (TextView) convertView
                    .findViewById(R.id.tv_orderstate);
            //订单来源
            holder.mTextViewSource = convertView.findViewById(R.id.tv_orderSource);
            //订单出库标识数量布局
            holder.llOutNum = convertView.findViewById(R.id.ll_outNum);
            //订单出库标识数量
            holder.mTextViewOutNum = convertView.findViewById(R.id.tv_outNum);


            holder.ll_baseName_comWarehouseName = (LinearLayout) convertView.findViewById(R.id.ll_baseName_comWarehouseName);

            //下单所属部门
            holder.tv_baseName = (TextView) convertView.findViewById(R.id.tv_baseName);
            //出货仓库
            holder.tv_comWarehouseName = (TextView) convertView.findViewById(R.id.tv_comWarehouseName);

            //业务员姓名
            holder.mTextStaffName = convertView.findViewById(R.id.tv_staffname);
            //配送方式
            holder.mTextDeliveryMode = convertView.findViewById(R.id.tv_deliverymode);
            // 成本金额
            holder.tv_costMoney = convertView
                    .findViewById(R.id.tv_costMoney);
            // 毛利
            holder.tv_maoli = convertView
                    .findViewById(R.id.tv_maoli);
            //成本、毛利布局
            holder.ll_cost_maoli = (LinearLayout) convertView.findViewById(R.id.ll_cost_maoli);
            convertView.setTag(holder);
        } else {
            // A recycled row reuses its cached holder; every field below is rewritten, so no value
            // from the previous row remains.
            holder = (ViewHolder) convertView.getTag();
        }

        RevocationOrdersBackBean.ResultEntity item = getItem(position);

        holder.mTextViewClient.setText(item.getClient());

        holder.mTextViewOrderNumber.setText(item.getNumber());
        holder.mTextViewNum.setText(item.getNum());
        holder.mTextViewMoney.setText(item.getMoney());
        holder.mTextViewOrderDate.setText(item.getDates());
        holder.mTextViewOutStore.setText(item.getOutStore());
        // 设置值
        //成本金额
        holder.tv_costMoney.setText(item.getCostPrice());
        //毛利
        holder.tv_maoli.setText(item.getMaoLi());

        // For example, "1" shows the cost and gross-profit block, while "0" or null hides it.
        if ("1".equals(this.showCostPrice)) {//1 显示成本毛利   0 不显示毛利
            holder.ll_cost_maoli.setVisibility(View.VISIBLE);
        } else {
            holder.ll_cost_maoli.setVisibility(View.GONE);
        }
        // The listener is reattached on every bind so the captured position matches the row
        // currently shown, even after recycling.
        holder.mTextViewOutStore
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ZCUtils.isFastClick()) {
                            return;
                        }


                        if (stateClickListener != null) {
                            stateClickListener
                                    .stateClick(position);
                        }
                    }
                });
        //订单来源 1 客户下单 2 销售订单 3 出库退货 4 业务员下单
        if (item.getSource().equals("1")) {
            // Source codes 1 to 4 map to fixed labels; getSource must not be null because equals
            // is called on it.
            holder.mTextViewSource.setText("客户下单");
        } else if (item.getSource().equals("2")) {
            holder.mTextViewSource.setText("销售订单");
        } else if (item.getSource().equals("3")) {
            holder.mTextViewSource.setText("出库退货");
        } else if (item.getSource().equals("4")) {
            holder.mTextViewSource.setText("业务员下单");
        }

        //订单出库标识数量
        if (!TextUtils.isEmpty(item.getOutNum())) {
            // The outbound-count row appears only when the count is non-empty.
            holder.llOutNum.setVisibility(View.VISIBLE);
            holder.mTextViewOutNum.setText(item.getOutNum());
        } else {
            holder.llOutNum.setVisibility(View.GONE);
        }

        //指定公司ID时显示下单所属部门和出货仓库
        if (SpUtils.getInstance(mInflater.getContext()).getString("diy_id", "").equals("2018060002")) {
            // The department and warehouse block appears only when the stored "diy_id" equals the
            // fixed value checked above; the preference is read on every bind.
            holder.ll_baseName_comWarehouseName.setVisibility(View.VISIBLE);

            //出货仓库
            holder.tv_comWarehouseName.setText(item.getComWarehouseName());
            //下单所属部门
            holder.tv_baseName.setText(item.getBaseName());
        } else {
            holder.ll_baseName_comWarehouseName.setVisibility(View.GONE);
        }
        //业务员姓名
        holder.mTextStaffName.setText(item.getComPersonnelName());
        //配送方式
        holder.mTextDeliveryMode.setText(item.getSendModeName());
        return convertView;
    }

    /**
     * Stays null until setStateClickListener is called; until then, taps on the status text do
     * nothing.
     */
    StateClickListener stateClickListener = null;

    //各个状态点击接口
    interface StateClickListener {
        //出库状态点击
        void stateClick(int position);
    }

    public StateClickListener getStateClickListener() {
        return stateClickListener;
    }

    public void setStateClickListener(StateClickListener stateClickListener) {
        this.stateClickListener = stateClickListener;
    }

}
