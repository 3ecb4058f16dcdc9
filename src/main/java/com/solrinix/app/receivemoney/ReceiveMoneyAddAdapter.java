/*
 * Binds editable receipt lines and writes typed money and remark text straight back into the bound
 * BalancesBean. Each row's selector views and delete button report as child clicks to the screen's
 * listener. Every edit sets hasChange, which callers read and reset through the accessors.
 */
package com.solrinix.app.receivemoney;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * The editable lines of a receipt: payment mode, money, accounting subject and remark. Typing a
 * money or remark marks the adapter changed. The balance button shows on rows marked showCZ; the
 * subject row hides when the finance module is not bought ("0").
 */
public class ReceiveMoneyAddAdapter extends BaseQuickAdapter<ReceiveMoneyDetailBean.BalancesBean, BaseViewHolder> {
    /**
     * Only the exact value "0" hides the accounting-subject row; null keeps it visible.
     */
    private String isBuyFinanceModule;
    /**
     * Set by any typed edit; binding a row does not set it.
     */
    private boolean hasChange;

    public ReceiveMoneyAddAdapter(List<ReceiveMoneyDetailBean.BalancesBean> data) {
        super(R.layout.item_receive_money_add, data);
    }

    public void setIsBuyFinanceModule(String isBuyFinanceModule) {
        this.isBuyFinanceModule = isBuyFinanceModule;
    }

    public boolean isHasChange() {
        return hasChange;
    }

    public void setHasChange(boolean hasChange) {
        this.hasChange = hasChange;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiveMoneyDetailBean.BalancesBean item) {
        helper.setText(R.id.tv_paymentModeId, item.getPaymentModeName());
        helper.setText(R.id.tv_jcAccountantSubject, item.getJcAccountantSubjectName());
        helper.getView(R.id.ll_jcAccountantSubject).setVisibility("0".equals(isBuyFinanceModule) ? View.GONE : View.VISIBLE);
        // showCZ defaults to false, so the balance button stays hidden unless a row is marked.
        helper.getView(R.id.btn_balanceIdsMoney).setVisibility(item.isShowCZ() ? View.VISIBLE : View.GONE);
        helper.addOnClickListener(R.id.img_delete);
        helper.addOnClickListener(R.id.tv_paymentModeId);
        helper.addOnClickListener(R.id.tv_jcAccountantSubject);
        helper.addOnClickListener(R.id.btn_balanceIdsMoney);
        // The same helper binds both fields; the flag picks which bean field an edit lands in.
        bindEdit(helper, (EditText) helper.getView(R.id.et_money), item.getMoney(), true);
        bindEdit(helper, (EditText) helper.getView(R.id.et_remark), item.getRemark(), false);
    }

    /**
     * A recycled view keeps its earlier watcher in the view tag, so it is removed first; otherwise
     * watchers would pile up on the view and setText below would fire them, setting hasChange on a
     * mere bind.
     */
    private void bindEdit(final BaseViewHolder helper, EditText editText, String value, final boolean money) {
        if (editText.getTag() != null) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        // Text is set before the new watcher is attached, so showing a stored value is not counted
        // as a change.
        editText.setText(value);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                hasChange = true;
                // The row is looked up at edit time from the holder's current position, so a
                // recycled view updates the line it now shows.
                ReceiveMoneyDetailBean.BalancesBean row = getData().get(helper.getAdapterPosition());
                if (money) {
                    // Stored trimmed, so " 100 " becomes "100".
                    row.setMoney(s.toString().trim());
                } else {
                    row.setRemark(s.toString().trim());
                }
            }
        };
        editText.addTextChangedListener(watcher);
        // The tag keeps the watcher so the next bind can remove it.
        editText.setTag(watcher);
    }
}
