/*
 * Binds a flat list of cost rows to two layouts, chosen per row by its item type: a record header
 * or one of its detail lines. The adapter keeps no state of its own, so the grouping on screen
 * comes only from the order of the list the caller supplies, with each header's detail rows placed
 * right after it.
 */
package com.solrinix.app.cost;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * The cost list: each record's header (number, date, company, total, state) and then its detail
 * lines (item, person, department, money); a line marked showLine closes its record.
 */
public class MultipleCostAdapter extends BaseMultiItemQuickAdapter<MultipleCostItemBean, BaseViewHolder> {

    public MultipleCostAdapter(List<MultipleCostItemBean> data) {
        super(data);
        // Registers one layout per item type; the library picks the layout for each row from its
        // getItemType() value.
        addItemType(MultipleCostItemBean.GROUP, R.layout.item_cost_group);
        addItemType(MultipleCostItemBean.CHILD, R.layout.item_cost_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleCostItemBean item) {
        if (item.getItemType() == MultipleCostItemBean.GROUP) {
            helper.setText(R.id.tv_number, item.getNumber());
            helper.setText(R.id.tv_date, item.getDates());
            helper.setText(R.id.tv_com, item.getComName());
            helper.setText(R.id.tv_money, item.getSumDetailMoney());
            // The status reads the two flags in order. A finishSign other than "1", null included,
            // gives 未提交 whatever checkSign holds. Only a finished record is then split by
            // checkSign: for example, finish "1" and check "0" give 未审核.
            helper.setText(R.id.tv_status, !"1".equals(item.getFinishSign()) ? "未提交"
                    : "1".equals(item.getCheckSign()) ? "已审核" : "未审核");
            // Header rows stop here, so the detail-only views below are never looked up in the
            // group layout.
            return;
        }
        helper.setText(R.id.tv_chargeItem, item.getChargeItemName());
        helper.setText(R.id.tv_personnel, item.getPersonnelName());
        helper.setText(R.id.tv_department, item.getDepartmentName());
        helper.setText(R.id.tv_money, item.getMoney());
        // Visibility is set on every bind, so a recycled row cannot keep a divider from the row it
        // showed before.
        helper.setVisible(R.id.view_line, item.isShowLine());
    }
}
