/*
 * Binds each order into a card with its header fields, print status, a prepare button and a nested
 * list of its goods lines. The print and prepare buttons are registered as child click targets, so
 * the hosting screen handles their taps. The isChoicePrintSign flag, set from outside, decides
 * whether the print button is visible.
 */
package com.solrinix.app.orderprepare;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.utils.Mutils;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class OrderPrepareAdapter extends BaseQuickAdapter<OrderPrepareBean.DataBean, BaseViewHolder> {

    /**
     * Read at bind time, so visible rows only change after the adapter is refreshed.
     */
    private String isChoicePrintSign;
    public void setIsChoicePrintSign(String isChoicePrintSign){
        this.isChoicePrintSign = isChoicePrintSign;
    }
    public OrderPrepareAdapter(List<OrderPrepareBean.DataBean> list){
        super(R.layout.item_orderprepare_1,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderPrepareBean.DataBean item) {
        helper.setText(R.id.tv_com, item.getComName());
        helper.setText(R.id.tv_assignCarDates, item.getAssignCarDates());
        helper.setText(R.id.tv_assignCarNumber, item.getAssignCarNumber());
        helper.setText(R.id.tv_dates, item.getDates());
        helper.setText(R.id.tv_client, item.getClientName());
        helper.setText(R.id.tv_number, item.getNumber());
        helper.setText(R.id.tv_sumNum, item.getSumNum());
        helper.setVisible(R.id.tv_print, "1".equals(isChoicePrintSign));
        String printNum = item.getPrintNum();
        // A count above zero, e.g. "2", shows green "已打印(2)" and gives the print button the gray
        // background; otherwise it shows red "未打印" with the blue background.
        if(Mutils.string2int(printNum)>0){
            helper.setText(R.id.tv_status, "已打印("+printNum+")");
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.green));
            helper.setBackgroundRes(R.id.tv_print, R.drawable.gray_round_bg6);
        }else {
            helper.setText(R.id.tv_status, "未打印");
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.red));
            helper.setBackgroundRes(R.id.tv_print, R.drawable.blue_round_3);
        }
        // "0" offers "开始备货" on a blue button; any other value offers "取消备货" on a gray one.
        if("0".equals(item.getChoiceSign())) {
            helper.setText(R.id.tv_prepare, "开始备货");
            helper.setBackgroundRes(R.id.tv_prepare, R.drawable.blue_round_3);
        }else {
            helper.setText(R.id.tv_prepare, "取消备货");
            helper.setBackgroundRes(R.id.tv_prepare, R.drawable.gray_round_bg6);
        }
        LinearLayout ll_assignCar = helper.getView(R.id.ll_assignCar);
        // The assigned-car row is hidden when its date is null or empty.
        if(TextUtils.isEmpty(item.getAssignCarDates())){
            ll_assignCar.setVisibility(View.GONE);
        }else {
            ll_assignCar.setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.tv_print, R.id.tv_prepare);

        // A new layout manager and goods adapter are set on every bind, because the holder may be
        // reused for another order; nested scrolling is off so the outer list scrolls as one.
        RecyclerView mRecyclerView = helper.getView(R.id.rv_goods);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        OrderPrepareGoodsAdapter adapter = new OrderPrepareGoodsAdapter(item.getDetails());
        mRecyclerView.setAdapter(adapter);
    }
}
