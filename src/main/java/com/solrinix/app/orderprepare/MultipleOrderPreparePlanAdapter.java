/*
 * Renders the flat list of order-prepare plan rows and picks one of two layouts per row from the
 * item's type. A header row shows the order's company, date, number, client and total, and a
 * detail row shows the operator, quantity and a start status.
 */
package com.solrinix.app.orderprepare;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class MultipleOrderPreparePlanAdapter extends BaseMultiItemQuickAdapter<MultipleOrderPreparePlanItemBean, BaseViewHolder> {

    /**
     * Each type constant is registered with its layout before any bind, because the base adapter
     * chooses the layout from the item's getItemType value.
     */
    public MultipleOrderPreparePlanAdapter(List<MultipleOrderPreparePlanItemBean> data) {
        super(data);
        addItemType(MultipleOrderPreparePlanItemBean.TITLE, R.layout.item_orderprepare_plan_1);
        addItemType(MultipleOrderPreparePlanItemBean.CONTENT, R.layout.item_orderprepare_plan_2);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleOrderPreparePlanItemBean item) {
        switch (helper.getItemViewType()) {
            case MultipleOrderPreparePlanItemBean.TITLE:
                helper.setText(R.id.tv_comName, item.getComName());
                helper.setText(R.id.tv_dates, item.getDates());
                helper.setText(R.id.tv_number, item.getNumber());
                helper.setText(R.id.tv_clientName, item.getClientName());
                helper.setText(R.id.tv_sumNum, item.getSumNum());
                break;
            case MultipleOrderPreparePlanItemBean.CONTENT:
                helper.setText(R.id.tv_choiceOperator, item.getChoiceOperator());
                helper.setText(R.id.tv_choiceNum, item.getChoiceNum());
                // Only the exact string "0" gives the red "未开始" label; null, empty or any other
                // value gives the green "开始备货".
                if("0".equals(item.getChoiceSign())){
                    helper.setText(R.id.tv_choiceSign, "未开始");
                    helper.setTextColor(R.id.tv_choiceSign, mContext.getResources().getColor(R.color.red));
                }else {
                    helper.setText(R.id.tv_choiceSign, "开始备货");
                    helper.setTextColor(R.id.tv_choiceSign, mContext.getResources().getColor(R.color.green));
                }
                break;
        }

    }

}
