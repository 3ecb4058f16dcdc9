/*
 * Fills one row per staff member in a visit summary list. convert writes the name with a fixed
 * prefix, then the day, sell, visit and client counts from the item. It also registers the count
 * cells as clickable children, and shows or hides the feedback cells depending on isShowFeedBack,
 * which is set through setIsShowFeedBack.
 */
package com.solrinix.app.visit;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class VisitCompersonnelAdapter extends BaseQuickAdapter<VisitCompersonnelListBean.DataBean, BaseViewHolder> {

	/**
	 * Only the exact string "1" shows the feedback cells. Any other value hides them, including
	 * null, which is what the field holds until the setter is called.
	 */
	private String isShowFeedBack;
	public VisitCompersonnelAdapter(List<VisitCompersonnelListBean.DataBean> listData) {
		super(R.layout.item_visit_compersonnel, listData);
	}

	@Override
	protected void convert(BaseViewHolder helper, VisitCompersonnelListBean.DataBean item) {
		helper.setText(R.id.tv_comPersonnelName, "职员："+item.getComPersonnelName());
		helper.setText(R.id.tv_countDay, item.getCountDay());
		helper.setText(R.id.tv_sellNum, item.getSellNum());
		helper.setText(R.id.tv_bfCountAll, item.getBfCountAll());
		helper.setText(R.id.tv_bfCountYkf, item.getBfCountYkf());
		helper.setText(R.id.tv_bfCountWkf, item.getBfCountWkf());
		helper.setText(R.id.tv_clientCountAll, item.getClientCountAll());
		helper.setText(R.id.tv_clientCountYkf, item.getClientCountYkf());
		helper.setText(R.id.tv_clientCountWkf, item.getClientCountWkf());

		// These views are fetched on every bind because a recycled row may still carry the
		// visibility and text left by a previous item.
		TextView tvFeedbackTitle = helper.getView(R.id.tv_feedback_title);
		TextView tvFeedBackNumAll = helper.getView(R.id.tv_feedBackNumAll);
		TextView tvFeedBackNumYkf = helper.getView(R.id.tv_feedBackNumYkf);
		TextView tvFeedBackNumWkf = helper.getView(R.id.tv_feedBackNumWkf);

		//设置Item子控件点击事件
		helper.addOnClickListener(R.id.tv_bfCountAll
				,R.id.tv_clientCountAll, R.id.tv_feedBackNumAll
				,R.id.tv_bfCountYkf, R.id.tv_clientCountYkf, R.id.tv_feedBackNumYkf
				,R.id.tv_bfCountWkf, R.id.tv_clientCountWkf, R.id.tv_feedBackNumWkf);

		//是否显示反馈情况
		if ("1".equals(isShowFeedBack)) {
			// Visibility is set in both branches because rows are reused. Rows already on screen
			// keep their old state until they are bound again, so changing the flag only shows
			// once the list is refreshed.
			tvFeedbackTitle.setVisibility(View.VISIBLE);
			tvFeedBackNumAll.setVisibility(View.VISIBLE);
			tvFeedBackNumYkf.setVisibility(View.VISIBLE);
			tvFeedBackNumWkf.setVisibility(View.VISIBLE);
			tvFeedBackNumAll.setText(item.getFeedBackNumAll());
			tvFeedBackNumYkf.setText(item.getFeedBackNumYkf());
			tvFeedBackNumWkf.setText(item.getFeedBackNumWkf());
		} else {
			tvFeedbackTitle.setVisibility(View.GONE);
			tvFeedBackNumAll.setVisibility(View.GONE);
			tvFeedBackNumYkf.setVisibility(View.GONE);
			tvFeedBackNumWkf.setVisibility(View.GONE);
		}
	}

	/**
	 * Stores the flag only; it does not redraw rows that are already bound.
	 */
	public void setIsShowFeedBack(String isShowFeedBack) {
		this.isShowFeedBack = isShowFeedBack;
	}
}
