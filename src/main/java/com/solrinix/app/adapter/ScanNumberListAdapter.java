/*
 * Lists scanned numbers as plain strings through BaseQuickAdapter, one row each.
 */
package com.solrinix.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/** The numbers scanned so far, each with its delete mark (iv_edit_del). */
public class ScanNumberListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ScanNumberListAdapter(List<String> list) {
        super(R.layout.item_scan_number, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_scan_number, item);
        // Sends taps on the delete icon, with the row's position, to the screen's item child click
        // listener rather than treating them as a row click.
        helper.addOnClickListener(R.id.iv_edit_del);
    }
}
