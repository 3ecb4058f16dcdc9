package com.solrinix.app.tirescan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * One row per scanned tyre number, with a delete button handed to the screen as a child click.
 */
public class SaleOutDetailAdapter extends BaseQuickAdapter<TyreDetailBackBean.ResultBean, BaseViewHolder> {

    public SaleOutDetailAdapter(List<TyreDetailBackBean.ResultBean> data) {
        super(R.layout.item_tyre_num, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TyreDetailBackBean.ResultBean item) {
        helper.setText(R.id.tv_tyreNum, item.getTyreNum());
        helper.addOnClickListener(R.id.tv_delete);
    }
}
