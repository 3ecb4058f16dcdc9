/*
 * Binds stock rows and writes whatever is typed into a row's quantity field back into that row's
 * item, which is how the chosen quantities reach the data list.
 */
package com.solrinix.app.motorcade.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.motorcade.bean.SelectNewTireBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * Stock rows to pick new tires from. The quantity typed into a row is kept as its inputNum; rows
 * with a quantity are the ones the screen hands back.
 */
public class SearchNewTireAdapter extends BaseQuickAdapter<SelectNewTireBean.DataBean, BaseViewHolder> {

    public SearchNewTireAdapter(List<SelectNewTireBean.DataBean> data) {
        super(R.layout.item_search_new_tire, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, SelectNewTireBean.DataBean item) {
        helper.setText(R.id.tv_goodsName, item.getGoodsName());
        helper.setText(R.id.tv_warehouse, item.getComWarehouseName());
        helper.setText(R.id.tv_storage, item.getComStorageName());
        helper.setText(R.id.tv_batch, item.getGoodsBatchName());
        helper.setText(R.id.tv_canUseNum, item.getCanUseNum());
        EditText etNum = helper.getView(R.id.et_num);
        // Rows are recycled, so the watcher added on an earlier bind is kept in the view's tag and
        // removed here; without this, watchers would pile up on the same field and all fire on
        // each keystroke.
        if (etNum.getTag() instanceof TextWatcher) {
            etNum.removeTextChangedListener((TextWatcher) etNum.getTag());
        }
        // Filled before the new watcher is attached, so showing the stored value does not write
        // back into the item.
        etNum.setText(item.getInputNum());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The position is read when the text changes, not captured at bind time, so it
                // follows the row's current place; the trimmed text is stored, "" when the field
                // is cleared.
                getData().get(helper.getAdapterPosition()).setInputNum(s.toString().trim());
            }
        };
        etNum.addTextChangedListener(watcher);
        // Kept so the next bind of this view can find and remove it.
        etNum.setTag(watcher);
    }
}
