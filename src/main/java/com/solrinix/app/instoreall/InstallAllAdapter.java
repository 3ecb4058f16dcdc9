/*
 * Binds each in-store total to a single layout. Both values are set, each value view is hidden
 * when its matching name is empty or null, and then the quantity is set.
 */
package com.solrinix.app.instoreall;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * One row per in-store total: the two optional columns (shown when the row names them) and the
 * quantity.
 */
public class InstallAllAdapter extends BaseQuickAdapter<InstoreAllBean.ResultBean, BaseViewHolder> {

    public InstallAllAdapter(List<InstoreAllBean.ResultBean> data) {
        super(R.layout.item_instore_all, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InstoreAllBean.ResultBean item) {
        helper.setText(R.id.tv_value1, item.getValue1());
        helper.setText(R.id.tv_value2, item.getValue2());
        // Visibility follows the name, not the value. A named column shows even when its value is
        // empty, and an unnamed one hides whatever its value holds. It is set on every bind, so
        // recycled rows never keep an old state.
        helper.getView(R.id.tv_value1).setVisibility(TextUtils.isEmpty(item.getName1()) ? View.GONE : View.VISIBLE);
        helper.getView(R.id.tv_value2).setVisibility(TextUtils.isEmpty(item.getName2()) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_num, item.getNum());
    }
}
