/*
 * Binds a delivery detail screen that mixes two row types: view type 1 is the customer and order
 * header, and view type 2 is one goods line. The header decides whether the delivery button
 * appears and what it says, colours the load and print status, and shows an attachment link with a
 * count. Taps on the button and on the attachment link go to the adapter's child-click listener.
 * Goods rows only show a name and a quantity, and the row flagged as last draws a separator line.
 */
package com.solrinix.app.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.bean.MultipleConfirmReceiveAppBean;
import com.solrinix.app.utils.Mutils;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * @description: 手机送货详情
 */
public class MultipleConfirmReceiveAppDetailAdapter extends BaseMultiItemQuickAdapter<MultipleConfirmReceiveAppBean, BaseViewHolder> {

    public MultipleConfirmReceiveAppDetailAdapter(List<MultipleConfirmReceiveAppBean> list) {
        super(list);
        addItemType(1, R.layout.item_confirm_receive_app_detail_1);//客户信息
        addItemType(2, R.layout.item_confirm_receive_app_detail_2);//货品信息
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleConfirmReceiveAppBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_date, item.getDates());//单据日期
                helper.setText(R.id.tv_number, item.getNumber());//单号
                helper.setText(R.id.tv_client, item.getClientName());//客户名称
                helper.setText(R.id.tv_orderType, item.getOrderType());//订单类型
                helper.setText(R.id.tv_num, item.getSumNum());//数量
                helper.setText(R.id.tv_clientTel, item.getClientTel());//手机号
                helper.setText(R.id.tv_address, item.getAddress());//地址
                helper.setText(R.id.tv_outStoreOrderRemark, item.getOutStoreOrderRemark());//客户备注
                TextView tv_send = helper.getView(R.id.tv_send);//送达按钮
                // The button appears only when receiptSign is "1". Then deliverySign "0" offers
                // "确认送达" on a blue background, and any other value offers "取消送达" on gray. Without
                // receiptSign "1" the button is INVISIBLE but keeps its space.
                if ("1".equals(item.getReceiptSign())) {
                    if ("0".equals(item.getDeliverySign())) {
                        tv_send.setText("确认送达");
                        tv_send.setBackgroundResource(R.drawable.blue_round);
                    } else {
                        tv_send.setText("取消送达");
                        tv_send.setBackgroundResource(R.drawable.gray_round);
                    }
                    tv_send.setVisibility(View.VISIBLE);
                } else {
                    tv_send.setVisibility(View.INVISIBLE);
                }
                //装车状态
                TextView tv_loadCarSign = helper.getView(R.id.tv_loadCarSign);
                tv_loadCarSign.setText(item.getLoadCarSign());
                // Exactly "已装车" is green; other values, null included, are red.
                if ("已装车".equals(item.getLoadCarSign())) {
                    tv_loadCarSign.setTextColor(mContext.getResources().getColor(R.color.green));
                } else {
                    tv_loadCarSign.setTextColor(mContext.getResources().getColor(R.color.red));
                }
                //打印状态
                helper.setText(R.id.tv_printSign, item.getPrintSign());//打印状态
                // Exactly "已打印" is green; anything else is red.
                if ("已打印".equals(item.getPrintSign())) {
                    helper.setTextColor(R.id.tv_printSign, mContext.getResources().getColor(R.color.green));
                } else {
                    helper.setTextColor(R.id.tv_printSign, mContext.getResources().getColor(R.color.red));
                }
                //附件
                TextView tv_file = helper.getView(R.id.tv_file);
                // The attachment link exists only when enclosureSign is "1"; otherwise it is GONE
                // and takes no space.
                if ("1".equals(item.getEnclosureSign())) {
                    tv_file.setVisibility(View.VISIBLE);
                    // A parsed count above zero is shown in brackets, so "3" gives "附件(3)"; a
                    // count of zero gives plain "附件".
                    if (Mutils.string2int(item.getEnclosureNum()) > 0) {
                        tv_file.setText("附件(" + item.getEnclosureNum() + ")");
                    } else {
                        tv_file.setText("附件");
                    }
                } else {
                    tv_file.setVisibility(View.GONE);
                }

                helper.addOnClickListener(R.id.tv_send, R.id.tv_file);
                break;
            case 2:
                helper.setText(R.id.tv_goodsName, item.getGoodName());//货品名称
                helper.setText(R.id.tv_goodsNum, item.getNum());//数量
                View view_line = helper.getView(R.id.view_line);
                // isLast comes from the bean, not from the position, so whoever builds the list
                // decides which goods row closes a group.
                if (item.isLast()) {
                    view_line.setVisibility(View.VISIBLE);
                } else {
                    view_line.setVisibility(View.GONE);
                }
                break;
        }
    }

}
