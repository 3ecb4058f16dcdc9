package com.solrinix.app.clienttask;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * The task progress rows: a title row per staff and task type, then one row per client with its
 * target, finished amount and rate in the chosen measure.
 */
public class ClientTaskDetailAdapter extends BaseMultiItemQuickAdapter<MultipleTaskItemBean, BaseViewHolder> {
    private static final String[] MEASURES = {"", "数量", "销售额", "回款"};

    public ClientTaskDetailAdapter(List<MultipleTaskItemBean> data) {
        super(data);
        addItemType(MultipleTaskItemBean.TITLE, R.layout.item_task_detail_title);
        addItemType(MultipleTaskItemBean.CLIENT, R.layout.item_task_detail_client);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleTaskItemBean item) {
        if (item.getItemType() == MultipleTaskItemBean.TITLE) {
            helper.setText(R.id.tv_pers_name, item.getPersName());
            helper.setText(R.id.tv_type1_name, item.getType1Name());
        } else {
            helper.setText(R.id.tv_client_name, item.getClientName());
            helper.setText(R.id.tv_num, MEASURES[item.getCheckedpaixu()] + "：" + item.getNum());
            helper.setText(R.id.tv_num_finish, "完成：" + item.getNum4Finish());
        }
    }
}
