/*
 * Renders one flat list in which header and detail items are told apart by type. Each item's
 * getItemType picks the layout registered in the constructor, and convert fills the matching
 * fields. Grouping and order come from the list as it is given.
 */
package com.solrinix.app.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.bean.MultipleManageTagItemBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * 客户经营标签: a date header followed by that date's tag rows.
 */
public class MultipleManageTagAdapter extends BaseMultiItemQuickAdapter<MultipleManageTagItemBean, BaseViewHolder> {

    public MultipleManageTagAdapter(List<MultipleManageTagItemBean> data) {
        super(data);
        addItemType(MultipleManageTagItemBean.HEAD, R.layout.item_managetag_head);
        addItemType(MultipleManageTagItemBean.DETAIL, R.layout.item_managetag_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleManageTagItemBean item) {
        // Any type other than HEAD is bound as a detail row.
        if (item.getItemType() == MultipleManageTagItemBean.HEAD) {
            helper.setText(R.id.tv_dates, item.getDates());
        } else {
            helper.setText(R.id.tv_name, item.getManageTagName());
            helper.setText(R.id.tv_type, item.getType());
            helper.setText(R.id.tv_standard, item.getStandard());
            helper.setText(R.id.tv_num, item.getNum());
            // isShowBottom decides, row by row, whether the bottom separator view is shown.
            helper.setVisible(R.id.v_bottom, item.isShowBottom());
        }
    }
}
