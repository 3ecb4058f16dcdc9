package com.solrinix.app.qianzhicang.tirescan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * One row per tyre number, with a delete button handed to the screen as a child click.
 */
public class QzcSaleOutDeleteAdapter extends BaseQuickAdapter<QzcSaleOutDeleteTyreBean.ResultBean, BaseViewHolder> {

    public QzcSaleOutDeleteAdapter(List<QzcSaleOutDeleteTyreBean.ResultBean> data) {
        super(R.layout.item_tyre_num, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QzcSaleOutDeleteTyreBean.ResultBean item) {
        helper.setText(R.id.tv_tyreNum, item.getTyreNum());
        helper.addOnClickListener(R.id.tv_delete);
    }
}
