/*
 * Fills one row per goods line with name, quantity and two money values, each taken as it comes
 * from the bean.
 */
package com.solrinix.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.client.bean.FromShopCarOrDetailsOrderBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * The goods of one company's order in the order list popup: name, number, favourable price and
 * line total.
 */
public class OrderGoodsAdapter extends BaseQuickAdapter<FromShopCarOrDetailsOrderBean.ResultBean.GoodsListBean, BaseViewHolder> {

    public OrderGoodsAdapter(List<FromShopCarOrDetailsOrderBean.ResultBean.GoodsListBean> data) {
        super(R.layout.item_order_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FromShopCarOrDetailsOrderBean.ResultBean.GoodsListBean item) {
        helper.setText(R.id.tv_goods_name, item.getGoodsName());
        // The prefixes are added here. For a line with num 2, favourable price 15 and total 30,
        // the row reads "x2", "￥15" and "￥30".
        helper.setText(R.id.tv_goods_num, "x" + item.getNum());
        helper.setText(R.id.tv_goods_price, "￥" + item.getFavourablePrice());
        helper.setText(R.id.tv_goods_total, "￥" + item.getTotal());
    }
}
