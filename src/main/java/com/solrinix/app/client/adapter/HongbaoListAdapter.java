/*
 * Binds each coupon of a RedPacketCenterBean2 result to an item_hongbao row, with its money after
 * a yuan sign and its name as given; BaseQuickAdapter supplies the list handling and view
 * recycling.
 */
package com.solrinix.app.client.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.bean.RedPacketCenterBean2;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * The coupons of the home red-pack dialog: money and name of each.
 */
public class HongbaoListAdapter extends BaseQuickAdapter<RedPacketCenterBean2.CouponsBean, BaseViewHolder> {

    public HongbaoListAdapter(List<RedPacketCenterBean2.CouponsBean> data) {
        super(R.layout.item_hongbao, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketCenterBean2.CouponsBean item) {
        helper.setText(R.id.tv_money, "￥" + item.getMoney());
        helper.setText(R.id.tv_name, item.getName());
    }
}
