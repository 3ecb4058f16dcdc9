/*
 * Binds a load-car list in which TITLE rows are load orders and CONTENT rows are the source orders
 * under them. Two screen-wide switches, passed in through the setters, decide whether the
 * picking-plan, stocking-status and print controls appear. Every visibility and colour is set on
 * both branches, because holders are recycled and a branch left unset would keep another row's
 * state. The checkboxes only display the bean's check flag. Their taps, like those on the other
 * action views, are reported through the adapter's child-click listener, so the screen updates the
 * beans and rebinds.
 */
package com.solrinix.app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.bean.MultipleLoadCarItemBean;
import com.solrinix.app.utils.Mutils;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class MultipleLoadCarAdapter extends BaseMultiItemQuickAdapter<MultipleLoadCarItemBean, BaseViewHolder> {

    /**
     * Compared against "1" on each CONTENT bind. It is null until set, and then the print button
     * stays hidden.
     */
    private String isChoicePrintSign; //配货单可否打印  1是
    /**
     * Read on every bind of either row type. While it is null or not "1", the picking-plan button
     * and the stocking status stay hidden and the print button cannot appear.
     */
    private String sendGoodsSource;   //是否启用配货单

    /**
     * Only rows bound after this call use the new value; rows already on screen keep their old
     * state until they are rebound.
     */
    public void setIsChoicePrintSign(String isChoicePrintSign) {
        this.isChoicePrintSign = isChoicePrintSign;
    }

    public void setSendGoodsSource(String sendGoodsSource) {
        this.sendGoodsSource = sendGoodsSource;
    }

    public MultipleLoadCarAdapter(List<MultipleLoadCarItemBean> list) {
        super(list);
        addItemType(MultipleLoadCarItemBean.TITLE, R.layout.item_loadcar_1);//主信息
        addItemType(MultipleLoadCarItemBean.CONTENT, R.layout.item_loadcar_2);//订单信息
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleLoadCarItemBean item) {
        switch (helper.getItemViewType()) {
            case MultipleLoadCarItemBean.TITLE:
                helper.setText(R.id.tv_dates, item.getDates());//装车日期
                helper.setText(R.id.tv_number, item.getNumber());//单号
                helper.setText(R.id.tv_comCarRegistrationMark, item.getComCarRegistrationMark());//车牌号
                helper.setText(R.id.tv_mainDriverName, item.getMainDriverName());//主司机
                helper.setText(R.id.tv_finishSign, item.getFinishSign());//提交状态
                // Only the exact value "已提交" is green; any other value, including null, is red.
                if ("已提交".equals(item.getFinishSign())) {
                    helper.setTextColor(R.id.tv_finishSign, mContext.getResources().getColor(R.color.green));
                } else {
                    helper.setTextColor(R.id.tv_finishSign, mContext.getResources().getColor(R.color.red));
                }
                
                ImageView img_check1 = helper.getView(R.id.img_check1);
                // A loadCarSign of "1" hides the checkbox but keeps its space; every other value,
                // null included, shows it.
                if ("1".equals(item.getLoadCarSign())) {
                    img_check1.setVisibility(View.INVISIBLE);
                } else {
                    img_check1.setVisibility(View.VISIBLE);
                }
                if (item.isCheck()) {
                    img_check1.setImageResource(R.drawable.checkbox_pressed);
                } else {
                    img_check1.setImageResource(R.drawable.checkbox_normal);
                }

                //有配货单启用才显示生成配货计划
                if ("1".equals(sendGoodsSource)) {
                    helper.setVisible(R.id.tv_choice_plan, true);
                } else {
                    helper.setVisible(R.id.tv_choice_plan, false);
                }

                // Clicks are registered even when tv_choice_plan is hidden; whether a hidden
                // button can fire is left to the view's own visibility.
                helper.addOnClickListener(R.id.img_check1, R.id.tv_choice_plan);//添加子控件点击事件
                
                break;

            case MultipleLoadCarItemBean.CONTENT:
                helper.setText(R.id.tv_sourceDates, item.getSourceDates());//单据日期
                helper.setText(R.id.tv_sourceType, item.getSourceType());//订单类型
                helper.setText(R.id.tv_sourceNumbers, item.getSourceNumbers());//订单单号
                helper.setText(R.id.tv_clientName, item.getClientName());//客户名称
                helper.setText(R.id.tv_sumOutNum, item.getSumOutNum());//数量
                helper.setText(R.id.tv_unsendNum, item.getUnsendNum());//未派送量
                helper.setText(R.id.tv_receiptSign, item.getReceiptSign());//司机收货签收
                helper.setText(R.id.tv_printSign, item.getPrintSign());//打印签收

                // This uses contains instead of equals, so a value such as "已打印(2)" also turns
                // green. The isEmpty check keeps contains from being called on a null value.
                if (!TextUtils.isEmpty(item.getPrintSign()) && item.getPrintSign().contains("已打印")) {
                    helper.setTextColor(R.id.tv_printSign, mContext.getResources().getColor(R.color.green));
                } else {
                    helper.setTextColor(R.id.tv_printSign, mContext.getResources().getColor(R.color.red));
                }

                View view_line = helper.getView(R.id.view_line);
                // isLastItem comes from the bean, so the list builder marks which content row
                // closes its group.
                if (item.isLastItem()) {
                    view_line.setVisibility(View.VISIBLE);
                } else {
                    view_line.setVisibility(View.GONE);
                }
                //checkbox
                ImageView img_check2 = helper.getView(R.id.img_check2);
                // Same rule as the title checkbox: "1" makes it INVISIBLE, anything else shows it.
                if ("1".equals(item.getLoadCarSign())) {
                    img_check2.setVisibility(View.INVISIBLE);
                } else {
                    img_check2.setVisibility(View.VISIBLE);
                }
                if (item.isCheck()) {
                    img_check2.setImageResource(R.drawable.checkbox_pressed);
                } else {
                    img_check2.setImageResource(R.drawable.checkbox_normal);
                }
                //司机收货签收
                if ("司机已收".equals(item.getReceiptSign())) {
                    helper.setTextColor(R.id.tv_receiptSign, mContext.getResources().getColor(R.color.green));
                } else {
                    helper.setTextColor(R.id.tv_receiptSign, mContext.getResources().getColor(R.color.red));
                }
                //配货
                TextView tv_choiceSign = helper.getView(R.id.tv_choiceSign);
                TextView tv_print = helper.getView(R.id.tv_print);
                //备货状态
                TextView tv_realdy = helper.getView(R.id.tv_realdyStatus);
                // The picking count, the stocking status and the print button apply only to rows
                // whose source type is "销售订单"; every other type hides all three views.
                if ("销售订单".equals(item.getSourceType())) {
                    tv_choiceSign.setVisibility(View.VISIBLE);
                    String choicePrintNum = item.getChoicePrintNum();
                    // A parsed print count above zero shows it, so "2" gives "已打印(2)" in green;
                    // zero gives "未打印" in red.
                    if (Mutils.string2int(choicePrintNum) > 0) {
                        helper.setText(R.id.tv_choiceSign, "已打印(" + choicePrintNum + ")");
                        helper.setTextColor(R.id.tv_choiceSign, mContext.getResources().getColor(R.color.green));
                    } else {
                        helper.setText(R.id.tv_choiceSign, "未打印");
                        helper.setTextColor(R.id.tv_choiceSign, mContext.getResources().getColor(R.color.red));
                    }
                    //备货状态
                    if ("1".equals(sendGoodsSource)) {
                        tv_realdy.setVisibility(View.VISIBLE);
                        String choiceSign = item.getChoiceSign();
                        // choiceSign "2" gives "已备货" in green and "1" gives "备货中" in home_orange3;
                        // any other value, null included, gives "未备货" in home_orange.
                        if ("2".equals(choiceSign)) {
                            tv_realdy.setText("已备货");
                            tv_realdy.setTextColor(mContext.getResources().getColor(R.color.green));
                        } else if ("1".equals(choiceSign)) {
                            tv_realdy.setText("备货中");
                            tv_realdy.setTextColor(mContext.getResources().getColor(R.color.home_orange3));
                        } else {
                            tv_realdy.setText("未备货");
                            tv_realdy.setTextColor(mContext.getResources().getColor(R.color.home_orange));
                        }
                    } else {
                        tv_realdy.setVisibility(View.GONE);
                    }
                    //未启用配货单不显示打印按钮
                    if ("1".equals(isChoicePrintSign) && "1".equals(sendGoodsSource)) {
                        tv_print.setVisibility(View.VISIBLE);
                    } else {
                        tv_print.setVisibility(View.GONE);
                    }
                } else {
                    tv_choiceSign.setVisibility(View.GONE);
                    tv_print.setVisibility(View.GONE);
                    tv_realdy.setVisibility(View.GONE);
                }
                helper.addOnClickListener(R.id.img_check2, R.id.tv_realdyStatus, R.id.tv_print);//添加子控件点击事件
                break;
        }
    }

}
