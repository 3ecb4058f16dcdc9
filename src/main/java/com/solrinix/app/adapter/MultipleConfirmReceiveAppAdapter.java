/*
 * Lays out a delivery-selection list that mixes two row types: view type 1 is an order header and
 * view type 2 is a client line. The view type comes from each bean and picks the layout registered
 * in the constructor, and convert fills the matching fields for that type. Status text is coloured
 * from its literal value. The header's checkbox icon mirrors the bean's check flag, and its click
 * is reported through the adapter's child-click listener, so the screen can toggle the flag and
 * rebind.
 */
package com.solrinix.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.bean.MultipleConfirmReceiveAppBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * @description: 手机送货选择配送
 */
public class MultipleConfirmReceiveAppAdapter extends BaseMultiItemQuickAdapter<MultipleConfirmReceiveAppBean, BaseViewHolder> {

    public MultipleConfirmReceiveAppAdapter(List<MultipleConfirmReceiveAppBean> list) {
        super(list);
        addItemType(1, R.layout.item_confirm_receive_app_1);//订单主信息
        addItemType(2, R.layout.item_confirm_receive_app_2);//客户信息
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleConfirmReceiveAppBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_number, item.getNumber());//单号
                helper.setText(R.id.tv_sumNum, item.getSumNum());//数量小计
                helper.setText(R.id.tv_status, item.getStatus());//单据状态
                TextView tvStatus = helper.getView(R.id.tv_status);
                // "未收货" is red, "配送中" uses new_colors11, and any other status, including null,
                // falls through to green.
                if ("未收货".equals(item.getStatus())) {
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.red));
                } else if ("配送中".equals(item.getStatus())) {
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.new_colors11));
                } else {
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.green));

                }
                //选择按钮，只有未收货时显示
                ImageView tv_check = helper.getView(R.id.img_check1);

                // Besides status "未收货", the checkbox also needs finish equal to "1"; INVISIBLE
                // rather than GONE keeps its space so header rows stay aligned.
                if ("未收货".equals(item.getStatus()) && "1".equals(item.getFinish())) {
                    tv_check.setVisibility(View.VISIBLE);
                } else {
                    tv_check.setVisibility(View.INVISIBLE);
                }
                // The icon is set on every bind, whether or not it is visible, because holders are
                // reused and would otherwise keep another row's state.
                if (item.isCheck()) {
                    tv_check.setImageResource(R.drawable.checkbox_pressed);
                } else {
                    tv_check.setImageResource(R.drawable.checkbox_normal);
                }
                helper.addOnClickListener(R.id.img_check1);
                break;
            case 2:
                helper.setText(R.id.tv_client, item.getClientName());//客户
                helper.setText(R.id.tv_num, item.getLoadNum());//装车数量
                helper.setText(R.id.tv_printSign, item.getPrintSign());//打印状态
                // Only the exact value "已打印" turns green; anything else, including null, is shown
                // in red.
                if ("已打印".equals(item.getPrintSign())) {
                    helper.setTextColor(R.id.tv_printSign, mContext.getResources().getColor(R.color.green));
                } else {
                    helper.setTextColor(R.id.tv_printSign, mContext.getResources().getColor(R.color.red));
                }
                TextView tvLoadCarSign = helper.getView(R.id.tv_loadCarSign);
                tvLoadCarSign.setText(item.getLoadCarSign());
                // Load status follows the same rule: exactly "已装车" is green, all other values are
                // red.
                if ("已装车".equals(item.getLoadCarSign())) {
                    tvLoadCarSign.setTextColor(mContext.getResources().getColor(R.color.green));
                } else {
                    tvLoadCarSign.setTextColor(mContext.getResources().getColor(R.color.red));
                }
                break;
        }
    }
}
