/*
 * Lists the goods on a delivery order detail screen, one row per item showing its name and the
 * quantity sent. Binding only sets those two texts.
 */
package com.solrinix.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.bean.InvoiceDetailsBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * 配送单详情的适配器
 *
 */
public class DeliveryOrderDetailsAdapter2 extends BaseQuickAdapter<InvoiceDetailsBean.Result,BaseViewHolder> {

	public DeliveryOrderDetailsAdapter2(List<InvoiceDetailsBean.Result> data) {
		super(R.layout.item_delivery_order_details, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, InvoiceDetailsBean.Result item) {
		helper.setText(R.id.item_tvGoodsName,item.getGoodsName());
		helper.setText(R.id.item_tvGoodsNmuber,item.getSendGoodsNum());
	}

}
