/*
 * Fills each row of a staff member's client detail list with the client name, sell number and
 * visit count. It shades rows in two alternating colours by position and makes those three cells
 * clickable for the activity's child-click handler.
 */
package com.solrinix.app.visit;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class VisitCompersonnelDetailAdapter extends BaseQuickAdapter<VisitCompersonnelDetailBean.DataBean, BaseViewHolder> {


	public VisitCompersonnelDetailAdapter(List<VisitCompersonnelDetailBean.DataBean> listData) {
		super(R.layout.item_visit_compersonnel_detail, listData);
	}

	@Override
	protected void convert(BaseViewHolder helper, VisitCompersonnelDetailBean.DataBean item) {
		LinearLayout ll_item = helper.getView(R.id.ll_item);
		helper.setText(R.id.tv_clientName, item.getClientName());
		helper.setText(R.id.tv_sellNum, item.getSellNum());
		helper.setText(R.id.tv_bfCountAll, item.getBfCountAll());
		// Example: adapter positions 0 and 2 get #F6F6F6 and positions 1 and 3 get #FCFCFC, so
		// neighbouring rows always differ. Both branches set a colour because row views are
		// reused.
		if (helper.getAdapterPosition() % 2 == 0) {
			ll_item.setBackgroundColor(Color.parseColor("#F6F6F6"));
		} else {
			ll_item.setBackgroundColor(Color.parseColor("#FCFCFC"));
		}
		//设置Item子控件点击事件
		helper.addOnClickListener(R.id.tv_clientName, R.id.tv_sellNum, R.id.tv_bfCountAll);
	}
}
