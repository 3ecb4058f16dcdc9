/*
 * The constructor maps row types 1 and 2 to layouts, and convert fills a header row or a sending
 * row. Taps on the add, batch, storage and delete views reach the screen as child clicks. Each
 * sending row's EditText keeps its current TextWatcher in its tag. The watcher is swapped on every
 * bind, so a recycled view writes only into the item it now shows. Every edit recalculates the
 * total over all sending rows.
 */
package com.solrinix.app.qianzhicang.allocationoutstore;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * The allot-out detail rows: a header per detail line (goods, count, add button) and its sending
 * rows (batch, storage location, the count sent). Editing a count writes it into the row and
 * shows the sum of all rows' counts in the screen's total view. The batch is picked only when the
 * bill's type is "0".
 */
public class MultipleAllotoutstoreAdapter extends BaseMultiItemQuickAdapter<MulAllotoutstoreItemBean, BaseViewHolder> {
    /**
     * The screen owns this view; its text is overwritten with the new total on every count edit.
     */
    private final TextView totalView;
    /**
     * This is null until setType is called, and null disables the batch picker. Setting it does
     * not rebind rows that are already shown.
     */
    private String type;

    public MultipleAllotoutstoreAdapter(List<MulAllotoutstoreItemBean> data, TextView totalView) {
        super(data);
        this.totalView = totalView;
        addItemType(1, R.layout.item_allot_outstore_1);
        addItemType(2, R.layout.item_allot_outstore_2);
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MulAllotoutstoreItemBean item) {
        // Any type other than 1 falls through to the sending-row layout.
        if (helper.getItemViewType() == 1) {
            helper.setText(R.id.tv_goodsName, item.getGoodsName());
            helper.setText(R.id.tv_num, "数量：" + item.getNum());
            helper.addOnClickListener(R.id.ll_add);
            return;
        }
        // An empty or null name shows a prompt to pick a batch (or a storage location) instead.
        helper.setText(R.id.tv_goodsBatchName, TextUtils.isEmpty(item.getGoodsBatchName()) ? "选择批次" : item.getGoodsBatchName());
        helper.setText(R.id.tv_comStorageName, TextUtils.isEmpty(item.getComStorageName()) ? "选择货位" : item.getComStorageName());
        helper.getView(R.id.iv_delete).setVisibility(item.isCanDelete() ? View.VISIBLE : View.GONE);
        // A disabled view does not fire its click, so even with the listener added below, a batch
        // can be picked only when type is "0".
        helper.getView(R.id.tv_goodsBatchName).setEnabled("0".equals(type));
        helper.addOnClickListener(R.id.tv_goodsBatchName);
        helper.addOnClickListener(R.id.tv_comStorageName);
        helper.addOnClickListener(R.id.iv_delete);
        EditText et = helper.getView(R.id.et_sendingNum);
        // The old watcher must be removed first. Otherwise setText would fire the watcher of the
        // item this recycled view showed before and copy this row's count into that item.
        if (et.getTag() instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) et.getTag());
        }
        // No watcher is attached at this point, so binding changes neither the item nor the total.
        et.setText(item.getSendingNum());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setSendingNum(s.toString());
                int total = 0;
                // The sum covers every sending row, not only the edited one. For typed counts "3",
                // "", "2a" and "5", the total is 3 + 0 + 0 + 5 = 8. A null count or one beyond int
                // range also fails to parse and adds nothing.
                for (MulAllotoutstoreItemBean row : getData()) {
                    try {
                        total += row.getItemType() == 2 ? Integer.parseInt(row.getSendingNum()) : 0;
                    } catch (NumberFormatException e) {
                        // An empty or partly typed count adds nothing.
                    }
                }
                totalView.setText(total + "");
            }
        };
        et.addTextChangedListener(watcher);
        // The tag lets the next bind of this view find this watcher and remove it.
        et.setTag(watcher);
    }
}
