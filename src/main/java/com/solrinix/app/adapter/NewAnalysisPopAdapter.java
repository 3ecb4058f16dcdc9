/*
 * Fills each popup_date2_item row's tv_time with the item's name; both branches of convert show
 * that same name.
 */
package com.solrinix.app.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.bean.NewAnalysisPopBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class NewAnalysisPopAdapter extends BaseQuickAdapter<NewAnalysisPopBean, BaseViewHolder> {

    public NewAnalysisPopAdapter(List<NewAnalysisPopBean> list) {
        super(R.layout.popup_date2_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewAnalysisPopBean item) {
        // TextUtils.isEmpty treats null and "" alike, so a missing begin or end time sends the
        // item down the first branch.
        if (TextUtils.isEmpty(item.getBeginTime()) || TextUtils.isEmpty(item.getEndTime())) {
            helper.setText(R.id.tv_time, item.getName());//标题
        } else {
            String start = item.getBeginTime().replace("-", ".");
            String end = item.getEndTime().replace("-", ".");
            helper.setText(R.id.tv_time, item.getName());//标题
        }
    }
}
