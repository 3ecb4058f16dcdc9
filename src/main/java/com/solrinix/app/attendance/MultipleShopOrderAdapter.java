/*
 * Draws the flattened month list: header rows show a department name, and person rows show day
 * counts with money beside them. The layout for each row is chosen from getItemType through the
 * two addItemType registrations.
 */
package com.solrinix.app.attendance;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * The monthly attendance list: department headers, each followed by its people's month figures.
 */
public class MultipleShopOrderAdapter extends BaseMultiItemQuickAdapter<MultipleOrderItemBean, BaseViewHolder> {

    public MultipleShopOrderAdapter(List<MultipleOrderItemBean> data) {
        super(data);
        addItemType(MultipleOrderItemBean.DEPT, R.layout.item_attendance_dept);
        addItemType(MultipleOrderItemBean.PERSON, R.layout.item_attendance_person);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleOrderItemBean item) {
        // Header rows set only the department name and stop here; every other type falls through
        // to the person fields.
        if (item.getItemType() == MultipleOrderItemBean.DEPT) {
            helper.setText(R.id.tv_deptName, item.getDeptName());
            return;
        }
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_sumMoney, item.getSumMoney());
        helper.setText(R.id.tv_normal, item.getNormal());
        helper.setText(R.id.tv_rest, item.getRest());
        // Count and money share one view, joined by a slash: missing 2 and missingMoney 40 show as
        // 2 / 40, and a null part shows as null.
        helper.setText(R.id.tv_missing, item.getMissing() + " / " + item.getMissingMoney());
        helper.setText(R.id.tv_late, item.getLate() + " / " + item.getLastMoney());
        helper.setText(R.id.tv_early, item.getEarly() + " / " + item.getEarlyMoney());
        helper.setText(R.id.tv_overtime, item.getOvertime());
    }
}
