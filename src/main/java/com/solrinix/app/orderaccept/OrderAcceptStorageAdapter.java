/*
 * Binds storage-location rows for SelectStorageActivity. A flag taken from the server response
 * chooses between a name-only layout and a full layout with batch, warehouse and available
 * quantity.
 */
package com.solrinix.app.orderaccept;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class OrderAcceptStorageAdapter extends BaseQuickAdapter<OrderAcceptStorageBean.ResultBean, BaseViewHolder> {
    /**
     * Set by the activity before it calls notifyDataSetChanged, so rows bind with the current
     * value.
     */
    private String canUseNumSign;

    public String getCanUseNumSign() {
        return canUseNumSign;
    }

    public void setCanUseNumSign(String canUseNumSign) {
        this.canUseNumSign = canUseNumSign;
    }

    public OrderAcceptStorageAdapter(List<OrderAcceptStorageBean.ResultBean> list) {
        super(R.layout.item_order_accept_storage, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderAcceptStorageBean.ResultBean item) {
        LinearLayout ll_name1 = helper.getView(R.id.ll_name1);
        LinearLayout ll_house = helper.getView(R.id.ll_house);
        LinearLayout ll_name2 = helper.getView(R.id.ll_name2);
        // Only the exact value "0" selects the name-only layout; a null flag, an empty flag or any
        // other value falls to the full layout.
        if (!TextUtils.isEmpty(canUseNumSign) && canUseNumSign.equals("0")) {
            helper.setText(R.id.tv_name2, item.getName());
            ll_name1.setVisibility(View.GONE);
            ll_house.setVisibility(View.GONE);
            ll_name2.setVisibility(View.VISIBLE);
        } else {
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_goodsBatchName, item.getGoodsBatchName());
            helper.setText(R.id.tv_comWarehouseName, item.getComWarehouseName());
            helper.setText(R.id.tv_canUseNum, item.getCanUseNum());

            // All three containers are toggled in both branches, so a recycled row never keeps the
            // other layout visible.
            ll_name1.setVisibility(View.VISIBLE);
            ll_house.setVisibility(View.VISIBLE);
            ll_name2.setVisibility(View.GONE);
        }
    }
}
