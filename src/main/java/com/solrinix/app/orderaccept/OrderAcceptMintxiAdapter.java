/*
 * Binds the per-warehouse summary rows to the item layout. Consecutive rows with the same goods
 * are grouped under a single header, and each repeated row gets a divider instead.
 */
package com.solrinix.app.orderaccept;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class OrderAcceptMintxiAdapter extends BaseQuickAdapter<OrderAcceptDetailBean.DetailsBean, BaseViewHolder> {

    public OrderAcceptMintxiAdapter(List<OrderAcceptDetailBean.DetailsBean> list) {
        super(R.layout.item_order_accept_mingxi, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderAcceptDetailBean.DetailsBean item) {
        // Shows the sequence number set by OrderAcceptMingxiActivity, for example "2.".
        helper.setText(R.id.tv_number, item.getIndexNum() + ".");
        helper.setText(R.id.tv_goodsName, item.getGoodsName());
        helper.setText(R.id.tv_comWarehouseName, item.getComWarehouseName());
        helper.setText(R.id.tv_num, item.getNum());
        helper.setText(R.id.tv_price, item.getPrice());
        // Money, total discount and settlement total hold the per-warehouse sums written by the
        // activity; the other fields come from the group's first bean.
        helper.setText(R.id.tv_money, item.getMoney());
        helper.setText(R.id.tv_one_div, item.getFavourableOne());
        helper.setText(R.id.tv_rate, item.getDiscount());
        helper.setText(R.id.tv_all_div, item.getFavourable());
        helper.setText(R.id.tv_div_money, item.getCouponsMoney());
        helper.setText(R.id.tv_js_price, item.getFavourablePrice());
        helper.setText(R.id.tv_js_money, item.getTotal());

        View view_line = helper.getView(R.id.view_line);
        LinearLayout ll_add = helper.getView(R.id.ll_add);

        // The header block appears on the first row and wherever goodsId differs from the previous
        // row. This follows the same rule as the shared sequence numbers, so both depend on the
        // list keeping its order.
        if (helper.getAdapterPosition() == 0) {
            ll_add.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.GONE);
        } else {
            if (getData().get(helper.getAdapterPosition() - 1).getGoodsId().equals(item.getGoodsId())) {
                ll_add.setVisibility(View.GONE);
                view_line.setVisibility(View.VISIBLE);
            } else {
                ll_add.setVisibility(View.VISIBLE);
                view_line.setVisibility(View.GONE);
            }
        }
    }
}
