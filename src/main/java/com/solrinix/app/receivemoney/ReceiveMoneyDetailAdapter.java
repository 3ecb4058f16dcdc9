/*
 * Binds each balance entry of a receive-money detail into one item_receive_money_detail row,
 * showing payment mode name, money, accountant subject name and remark. Two switches shape a row.
 * The accountant-subject block is hidden only when the flag given to setIsBuyFinanceModule is
 * exactly "0". The balance button appears only when the entry's payment-mode property equals one
 * of the labels the constructor puts in montyStyles. Set the flag before rows bind, or refresh the
 * adapter afterwards, because convert reads it at bind time.
 */
package com.solrinix.app.receivemoney;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

public class ReceiveMoneyDetailAdapter extends BaseQuickAdapter<ReceiveMoneyDetailBean.BalancesBean,BaseViewHolder> {

    /**
     * Matched with List.contains, so a property shows the button only on an exact, case- and
     * whitespace-sensitive string match; a null property never matches.
     */
    private List<String> montyStyles = new ArrayList<>();
    private String isBuyFinanceModule;


    public ReceiveMoneyDetailAdapter(List<ReceiveMoneyDetailBean.BalancesBean> list) {
        super(R.layout.item_receive_money_detail,list);
        montyStyles.add("销售返利");
        montyStyles.add("销售返利(次)");
        montyStyles.add("销售返利(月)");
        montyStyles.add("销售返利(年)");
        montyStyles.add("三包冲帐");
        montyStyles.add("运费冲帐");
        montyStyles.add("其它冲帐");
        montyStyles.add("手续费");
    }

    public void setIsBuyFinanceModule(String isBuyFinanceModule) {
        this.isBuyFinanceModule = isBuyFinanceModule;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiveMoneyDetailBean.BalancesBean item) {
        helper.setText(R.id.tv_paymentModeId,item.getPaymentModeName());
        helper.setText(R.id.et_money,item.getMoney());
        helper.setText(R.id.tv_jcAccountantSubject,item.getJcAccountantSubjectName());
        helper.setText(R.id.et_remark,item.getRemark());
        LinearLayout ll_jcAccountantSubject = helper.getView(R.id.ll_jcAccountantSubject);
        if (!TextUtils.isEmpty(isBuyFinanceModule)&& isBuyFinanceModule.equals("0")){
            ll_jcAccountantSubject.setVisibility(View.GONE);
        }else{
            ll_jcAccountantSubject.setVisibility(View.VISIBLE);
        }
        Button btn_balanceIdsMoney = helper.getView(R.id.btn_balanceIdsMoney);
        if (montyStyles.contains(item.getPaymentModeProperty())){
            btn_balanceIdsMoney.setVisibility(View.VISIBLE);
        }else{
            btn_balanceIdsMoney.setVisibility(View.GONE);
        }
        // The click is only registered here; the host's OnItemChildClickListener receives it with
        // the row position.
        helper.addOnClickListener(R.id.btn_balanceIdsMoney);
    }
}
