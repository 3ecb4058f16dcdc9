/*
 * Binds batch-load orders to rows showing order numbers, client and a quantity, with a delete icon
 * the screen handles as a child click. viewSign is read only in convert and setViewSign does not
 * refresh, so it must be set before rows are bound.
 */
package com.solrinix.app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.bean.MultipleLoadCarItemBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * The orders picked for a batch load, one row each, with a delete button unless viewSign is "1"
 * (already loaded).
 */
public class LoadCarMainAdapter extends BaseQuickAdapter<MultipleLoadCarItemBean, BaseViewHolder> {
    private String viewSign;

    public LoadCarMainAdapter(List<MultipleLoadCarItemBean> data) {
        super(R.layout.item_loadcar_main, data);
    }

    public void setViewSign(String viewSign) {
        this.viewSign = viewSign;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleLoadCarItemBean item) {
        helper.setText(R.id.tv_sourceNumbers, item.getSourceNumbers());
        helper.setText(R.id.tv_clientName, item.getClientName());
        // With viewSign "1" the column shows the loaded quantity; any other value, null included,
        // shows the unsent quantity.
        helper.setText(R.id.tv_unsendNum, "1".equals(viewSign) ? item.getLoadNum() : item.getUnsendNum());
        helper.getView(R.id.img_delete).setVisibility("1".equals(viewSign) ? View.GONE : View.VISIBLE);
        // The listener is registered even when the icon is hidden; a gone view takes no taps.
        helper.addOnClickListener(R.id.img_delete);
    }
}
