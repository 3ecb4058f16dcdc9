/*
 * Binds each BalancesBean to an item_use_balance row and writes the row's amount field back into
 * that bean as the user types. Each bind first detaches the watcher stored in the field's tag,
 * then sets the text. Unless detail is set, it then attaches a fresh watcher and tags the field
 * with it. The check icon only shows isCheck, so toggling that value is left to whoever handles
 * the img_check child click.
 */
package com.solrinix.app.receivemoney;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * Balances a receipt line can use: source, balance, a check mark and the amount to use. In
 * detail mode the amount is read only.
 */
public class UseBalanceAdapter extends BaseQuickAdapter<UseBalanceBean.BalancesBean, BaseViewHolder> {
    private boolean detail;

    public UseBalanceAdapter(List<UseBalanceBean.BalancesBean> data) {
        super(R.layout.item_use_balance, data);
    }

    public void setDetail(boolean detail) {
        this.detail = detail;
    }

    @Override
    protected void convert(final BaseViewHolder helper, UseBalanceBean.BalancesBean item) {
        helper.setText(R.id.tv_source, item.getSource());
        helper.setText(R.id.tv_balance, item.getBalance());
        ImageView check = helper.getView(R.id.img_check);
        check.setImageResource(item.isCheck() ? R.drawable.checkbox_pressed : R.drawable.checkbox_normal);
        EditText input = helper.getView(R.id.et_input);
        // Rows are recycled, so without this step every rebind would stack one more watcher on the
        // same field, and the setText below would fire all of them.
        if (input.getTag() != null) {
            input.removeTextChangedListener((TextWatcher) input.getTag());
        }
        input.setText(item.getInput());
        // In detail mode the field is disabled and the method stops here, so no click listener or
        // watcher is attached and the beans' inputs never change.
        input.setEnabled(!detail);
        if (detail) {
            return;
        }
        helper.addOnClickListener(R.id.img_check);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The position is looked up when the text changes, not fixed at bind time, so the
                // write lands on the item the recycled row shows now. The trim means "12 " is
                // stored as "12".
                getData().get(helper.getAdapterPosition()).setInput(s.toString().trim());
            }
        };
        input.addTextChangedListener(watcher);
        // The next bind of this field finds this watcher through the tag and removes it.
        input.setTag(watcher);
    }
}
