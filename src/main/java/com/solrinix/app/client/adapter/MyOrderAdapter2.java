/*
 * Renders each order from a caller-owned list and wires every button through one helper that sets
 * visibility and click action together. The order's state string decides which buttons show. Each
 * action checks at click time whether its listener is set, so listeners may be assigned after the
 * list is shown, and a missing one makes the tap do nothing. Most buttons report the row position,
 * while logistics and tyre-number hand over ids taken from the order itself.
 */
package com.solrinix.app.client.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrinix.app.bean.OrderBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * The client's orders: number, state (outStore), total and the buttons the state allows.
 * "待付款" offers cancel and pay, "待收货" logistics and confirm receipt, "待评价" evaluate;
 * every order can be bought again, finished or cancelled ones deleted.
 */
public class MyOrderAdapter2 extends BaseAdapter {
    private final Activity mActivity;
    private final List<OrderBean.ResultEntity> mDataList;
    private DeleteOrderListener deleteOrderListener;
    private OperateOrderListener operateOrderListener;
    private ClickOrderListener clickListener;
    private BuyAgainListener buyAgainListener;
    private ToLookLog lookLog;
    private TyreNumListener tyreNumListener;

    public MyOrderAdapter2(Activity activity, List<OrderBean.ResultEntity> dataList) {
        mActivity = activity;
        mDataList = dataList;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public OrderBean.ResultEntity getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mActivity).inflate(R.layout.item_my_order, parent, false);
        final OrderBean.ResultEntity item = mDataList.get(position);
        // A null state becomes empty, so every state comparison below fails. Only buy-again then
        // stays visible, plus tyre-number when the order has an in-store order id.
        String state = item.getOutStore() == null ? "" : item.getOutStore();
        ((TextView) view.findViewById(R.id.tv_order_number)).setText(item.getNumber());
        ((TextView) view.findViewById(R.id.tv_order_state)).setText(state);
        ((TextView) view.findViewById(R.id.tv_order_money)).setText("￥" + item.getSumMoney());
        // Both flags are computed once per row; sent drives two buttons, confirm and logistics.
        boolean unpaid = "待付款".equals(state);
        boolean sent = "待收货".equals(state);
        // Every button has both its visibility and its action reset on every bind, so a recycled
        // row never keeps the previous order's buttons or position.
        show(view, R.id.tv_cancel, unpaid, new Runnable() {
            public void run() { if (operateOrderListener != null) operateOrderListener.operateOrder(0, position); }
        });
        show(view, R.id.tv_pay, unpaid, new Runnable() {
            public void run() { if (operateOrderListener != null) operateOrderListener.operateOrder(3, position); }
        });
        show(view, R.id.tv_confirm, sent, new Runnable() {
            public void run() { if (operateOrderListener != null) operateOrderListener.operateOrder(1, position); }
        });
        show(view, R.id.tv_evaluate, "待评价".equals(state), new Runnable() {
            public void run() { if (operateOrderListener != null) operateOrderListener.operateOrder(2, position); }
        });
        show(view, R.id.tv_logistics, sent, new Runnable() {
            // Captures the item itself, so the call passes that order's own id as the code
            // argument together with its in-store order id.
            public void run() { if (lookLog != null) lookLog.toLookLogDetail(item.getId(), item.getClientInStoreOrderId()); }
        });
        show(view, R.id.tv_delete, "已完成".equals(state) || "已取消".equals(state), new Runnable() {
            public void run() { if (deleteOrderListener != null) deleteOrderListener.deleteOrder(position); }
        });
        show(view, R.id.tv_buy_again, true, new Runnable() {
            public void run() { if (buyAgainListener != null) buyAgainListener.buyAgain(position); }
        });
        // Shown only when the in-store order id is non-empty; null or "" hides it.
        show(view, R.id.tv_tyre_num, !TextUtils.isEmpty(item.getClientInStoreOrderId()), new Runnable() {
            public void run() { if (tyreNumListener != null) tyreNumListener.tyreNum(item.getClientInStoreOrderId(), item.getSource()); }
        });
        // A tap on the row outside the buttons reports its position to clickListener.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) clickListener.clickOrder(position);
            }
        });
        return view;
    }

    /**
     * Finds the button by id, shows it or sets it to GONE so it takes no space, and replaces any
     * earlier click listener with one that runs action. Action must not be null.
     */
    private static void show(View row, int id, boolean visible, final Runnable action) {
        View button = row.findViewById(id);
        button.setVisibility(visible ? View.VISIBLE : View.GONE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action.run();
            }
        });
    }

    /**
     * Setters only store the listener; rows already bound still see the new one, because their
     * actions read the field at click time.
     */
    public void setDeleteOrderListener(DeleteOrderListener listener) { deleteOrderListener = listener; }

    public void setOperateOrderListener(OperateOrderListener listener) { operateOrderListener = listener; }

    public void setClickListener(ClickOrderListener listener) { clickListener = listener; }

    public void setBuyAgainListener(BuyAgainListener listener) { buyAgainListener = listener; }

    public void setLookLog(ToLookLog listener) { lookLog = listener; }

    public void setTyreNumListener(TyreNumListener listener) { tyreNumListener = listener; }

    public interface DeleteOrderListener {
        void deleteOrder(int position);
    }

    /** operateType 0 cancels, 1 confirms receipt, 2 evaluates and 3 pays. */
    public interface OperateOrderListener {
        void operateOrder(int operateType, int position);
    }

    public interface ClickOrderListener {
        void clickOrder(int position);
    }

    public interface BuyAgainListener {
        void buyAgain(int position);
    }

    public interface ToLookLog {
        void toLookLogDetail(String code, String clientInStoreOrderId);
    }

    public interface TyreNumListener {
        void tyreNum(String clientInStoreOrderId, String source);
    }
}
