/*
 * Binds balance-detail entries to rows showing their type, number and amount. Amounts of zero or
 * more are coloured red and negative ones blue. A "more" arrow appears only for entries whose type
 * is "返利产生".
 */
package com.solrinix.app.client.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.bean.RemainBalanceListBean;
import com.solrinix.app.utils.Mutils;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class RemainBalanceListAdapter extends BaseQuickAdapter<RemainBalanceListBean.BalanceDetailsBean, BaseViewHolder> {

    public RemainBalanceListAdapter(List<RemainBalanceListBean.BalanceDetailsBean> data) {
        super(R.layout.item_remain_balance, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RemainBalanceListBean.BalanceDetailsBean item) {
        holder.setText(R.id.tv_type,item.getType());
        holder.setText(R.id.tv_numbers,item.getNumbers());
        TextView tv_money = holder.getView(R.id.tv_money);
        tv_money.setText(item.getMoney());
        // Zero falls into the red branch because the test is greater-or-equal.
        if (Mutils.string2double(item.getMoney())>=0.00d){
            tv_money.setTextColor(mContext.getResources().getColor(R.color.red));
        }else {
            tv_money.setTextColor(mContext.getResources().getColor(R.color.blue));
        }
        // setVisible toggles only this icon, so other types hide the arrow even on recycled rows.
        holder.setVisible(R.id.iv_more,"返利产生".equals(item.getType()));
    }
}
