/*
 * Binds each goods line of one order (name, warehouse, storage location, batch and quantity) into
 * a row; OrderPrepareAdapter creates one for every bound order card.
 */
package com.solrinix.app.orderprepare;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class OrderPrepareGoodsAdapter extends BaseQuickAdapter<OrderPrepareBean.DataBean.DetailsBean,BaseViewHolder> {

    /**
     * The list holds the details of a single order.
     */
    public OrderPrepareGoodsAdapter(List<OrderPrepareBean.DataBean.DetailsBean> list){
        super(R.layout.item_orderprepare_2,list);
    }
    @Override
    protected void convert(BaseViewHolder helper, OrderPrepareBean.DataBean.DetailsBean item) {
        helper.setText(R.id.tv_goodsName, item.getGoodsName());
        helper.setText(R.id.tv_comWarehouseName, item.getComWarehouseName());
        helper.setText(R.id.tv_comStorageName, item.getComStorageName());
        helper.setText(R.id.tv_goodsBatchName, item.getGoodsBatchName());
        helper.setText(R.id.tv_num, item.getNum());
    }
}
