/*
 * Binds each cost reimbursement detail row to a list item view: text fields, child click ids, and
 * the visibility of the debit and credit subject sections and their detail buttons. The visibility
 * rules depend on the module flag set from outside and on the sign fields of each row, which
 * string2int turns into numbers. returnData links the money and remark inputs to the backing list,
 * so edits are written straight into getData(), and hasChange records that an edit happened.
 * Callers set isBuyFinanceModule before binding and read or reset hasChange through its accessors.
 */
package com.solrinix.app.cost;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * 类的功能描述：费用报销单的显示列表适配器
 */
public class CostAddAdapter extends BaseQuickAdapter<CostDetailBean.DetailsBean, BaseViewHolder> {
    /**
     * Only the exact value "0" hides the subject sections. null, "" or any other value leaves them
     * visible.
     */
    private String isBuyFinanceModule; // 是否购买了财务模块，1：是；0：否；入参

    /**
     * Set to true by any text change in a money or remark field after binding. It is never cleared
     * here, only through setHasChange.
     */
    private boolean hasChange; // 用户是否进行了数据修改

    public void setIsBuyFinanceModule(String isBuyFinanceModule) {
        this.isBuyFinanceModule = isBuyFinanceModule;
    }

    public CostAddAdapter(List<CostDetailBean.DetailsBean> data) {
        super(R.layout.item_cost_add, data);
    }

    public boolean isHasChange() {
        return hasChange;
    }

    public void setHasChange(boolean hasChange) {
        this.hasChange = hasChange;
    }

    /**
     * BaseQuickAdapter calls this for each row it binds. The ids given to addOnClickListener
     * report their taps through the adapter's item-child click callback, not through a handler in
     * this class.
     */
    @Override
    protected void convert(BaseViewHolder helper, final CostDetailBean.DetailsBean item) {
        //设置查询的数据
        helper.setText(R.id.tv_chargeType_inx, item.getChargeType());
        helper.setText(R.id.tv_comChargeItemId_inx, item.getComChargeItemName());
        helper.setText(R.id.tv_occuredDate_inx, item.getOccuredDate());
        helper.setText(R.id.tv_accountantSubjectId_inx, item.getAccountantSubjectName());
        helper.setText(R.id.tv_lenderAccountantSubjectId_inx, item.getLenderAccountantSubjectName());
        helper.setText(R.id.tv_comDepartmentId_inx, item.getComDepartmentName());
        helper.setText(R.id.tv_comPersonnelId_inx, item.getComPersonnelName());
        helper.setText(R.id.tv_tagId_inx, item.getTagName());


        //给子View添加点击事件
        helper.addOnClickListener(
                R.id.img_delete,
                R.id.tv_chargeType_inx,
                R.id.btn_chargeType_inx_detail, //费用类型
                R.id.tv_comChargeItemId_inx,
                R.id.tv_accountantSubjectId_inx,
                R.id.tv_lenderAccountantSubjectId_inx,
                R.id.tv_comDepartmentId_inx,
                R.id.tv_occuredDate_inx,
                R.id.tv_comPersonnelId_inx, //业务员
                R.id.tv_tagId_inx,
                R.id.btn_accountantSubjectId_inx, //借方详情
                R.id.btn_lenderAccountantSubjectId_inx //贷方详情
        );

        // 设置借方科目和贷方科目是否可见
        View view_accountantSubjectId = helper.getView(R.id.view_accountantSubjectId);
        // Each divider and its row are hidden or shown together, so the debit and credit subjects
        // always appear or disappear as a block.
        LinearLayout ll_accountantSubjectId = helper.getView(R.id.ll_accountantSubjectId);
        View view_lenderAccountantSubjectId = helper.getView(R.id.view_lenderAccountantSubjectId);
        LinearLayout ll_lenderAccountantSubjectId = helper.getView(R.id.ll_lenderAccountantSubjectId);

        //是否购买了财务模块，1：是；0：否；入参
        if (!TextUtils.isEmpty(isBuyFinanceModule) && isBuyFinanceModule.equals("0")) {
            view_accountantSubjectId.setVisibility(View.GONE);
            ll_accountantSubjectId.setVisibility(View.GONE);
            view_lenderAccountantSubjectId.setVisibility(View.GONE);
            ll_lenderAccountantSubjectId.setVisibility(View.GONE);
        } else {
            view_accountantSubjectId.setVisibility(View.VISIBLE);
            ll_accountantSubjectId.setVisibility(View.VISIBLE);
            view_lenderAccountantSubjectId.setVisibility(View.VISIBLE);
            ll_lenderAccountantSubjectId.setVisibility(View.VISIBLE);
        }

        TextView chargeType_inx_detail = helper.getView(R.id.btn_chargeType_inx_detail);
        // && binds tighter than ||, so the button shows only when the charge type is exactly
        // "车辆费用" or exactly "业务员费用". An empty type hides it.
        if (!TextUtils.isEmpty(item.getChargeType()) && item.getChargeType().equals("车辆费用") ||
                !TextUtils.isEmpty(item.getChargeType()) && item.getChargeType().equals("业务员费用")) {
            chargeType_inx_detail.setVisibility(View.VISIBLE);
        } else {
            chargeType_inx_detail.setVisibility(View.GONE);
        }
        // 借方详情是可见的，判断依据：借方选择的科目基础资料中任意一个辅助核算标志被启用了
        TextView btn_accountantSubjectId_inx = helper.getView(R.id.btn_accountantSubjectId_inx);
        // Seven debit sign fields are summed. With values "0", "1", "", and "0" for the rest, the
        // sum is 1, so the debit detail button is shown. If all are empty or zero, the sum is 0
        // and the button is hidden.
        int sum = string2int(item.getAssistantItemSign()) +
                string2int(item.getAssistantStatSign()) +
                string2int(item.getAssistantGoodsStandardSign()) +
                string2int(item.getAssistantGoodsTypeSign()) +
                string2int(item.getAssistantClientSign()) +
                string2int(item.getAssistantGoodsPatternSign()) +
                string2int(item.getAssistantManufacturerSign());
        if (sum == 0) {
            btn_accountantSubjectId_inx.setVisibility(View.GONE);
        } else {
            btn_accountantSubjectId_inx.setVisibility(View.VISIBLE);
        }

        // 贷方详情是可见的，判断依据：贷方选择的科目基础资料中项目、统计字段、客户、厂商中任意一个被启用了
        TextView btn_lenderAccountantSubjectId_inx = helper.getView(R.id.btn_lenderAccountantSubjectId_inx);
        // Only four credit sign fields take part, so the credit button can stay hidden while the
        // debit one is shown.
        int sumLen = string2int(item.getLenderAssistantItemSign()) +
                string2int(item.getLenderAssistantStatSign()) +
                string2int(item.getLenderAssistantClientSign()) +
                string2int(item.getLenderAssistantManufacturerSign());
        if (sumLen == 0) {
            btn_lenderAccountantSubjectId_inx.setVisibility(View.GONE);
        } else {
            btn_lenderAccountantSubjectId_inx.setVisibility(View.VISIBLE);
        }

        EditText moneyEdit = helper.getView(R.id.et_money_inx);
        EditText remarkEdit = helper.getView(R.id.et_remark_inx);
        //添加输入文本框的监听事件
        returnData(helper, moneyEdit, item, 0);
        // Index 1 sends the watcher's writes to the remark field; index 0 above sends them to the
        // money field.
        returnData(helper, remarkEdit, item, 1);
    }

    /**
     * Recycled item views keep their EditText. The watcher from the last binding is kept in the
     * view's tag so it can be removed before a new one is added.
     */
    private void returnData(final BaseViewHolder helper, final EditText editText, final CostDetailBean.DetailsBean item, final int index) {
        // Without this removal, an old watcher would stay attached and write text into the row it
        // was first bound to.
        if (editText.getTag() != null) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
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
                switch (index) {
                    case 0:
                        // The row is looked up by the holder's current adapter position, not by
                        // the captured item. The trimmed text is stored, so "  12 " is saved as
                        // "12".
                        getData().get(helper.getAdapterPosition()).setMoney(s.toString().trim());
                        break;
                    case 1:
                        getData().get(helper.getAdapterPosition()).setRemark(s.toString().trim());
                        break;
                }
            }
        };
        switch (index) {
            case 0:
                editText.setText(item.getMoney());
                break;
            case 1:
                editText.setText(item.getRemark());
                break;
        }
        // The watcher is attached after setText, so showing the stored text during binding does
        // not count as a user edit.
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }

    /**
     * Returns 0 for null, empty or unparseable input instead of throwing. For example, "1,000"
     * becomes "1000" and then 1000, while "abc" gives 0.
     */
    public int string2int(String str) {
        try {
            if (TextUtils.isEmpty(str)) {
                return 0;
            } else {
                // Thousands separators are removed before parsing, because Integer.valueOf rejects
                // commas.
                str = str.replaceAll(",", "");
                return Integer.valueOf(str);
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
