package com.solrinix.app.client.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.client.bean.GoodsMessgeBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * The coupons a goods sends back after purchase, in the goods page's coupon popup, numbered.
 */
public class CouponSendPopAdapter extends BaseQuickAdapter<GoodsMessgeBean.CouponEntity, BaseViewHolder> {

    public CouponSendPopAdapter(List<GoodsMessgeBean.CouponEntity> data) {
        super(R.layout.item_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsMessgeBean.CouponEntity item) {
        helper.setText(R.id.tv_money, "返券" + (mData.indexOf(item) + 1));
        helper.setText(R.id.tv_condition, "");
    }
}
