package com.solrinix.app.client.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.client.bean.GoodsMessgeBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * The coupons a goods can use, in the goods page's coupon popup: money and the least spend.
 */
public class CouponPopAdapter extends BaseQuickAdapter<GoodsMessgeBean.CouponInfoBean, BaseViewHolder> {

    public CouponPopAdapter(List<GoodsMessgeBean.CouponInfoBean> data) {
        super(R.layout.item_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsMessgeBean.CouponInfoBean item) {
        helper.setText(R.id.tv_money, "￥" + item.getMoney());
        helper.setText(R.id.tv_condition, "满" + item.getCanUseMinMoney() + "可用");
    }
}
