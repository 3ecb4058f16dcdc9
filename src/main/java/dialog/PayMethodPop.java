/*
 * Shows a bottom popup listing payment methods fetched from the server and returns the chosen one
 * through PayCallBack. get returns one shared instance, so show stores the context, token, company
 * ids and callback in fields that the async reply and click listeners read later. show starts the
 * request, binds payMetherList to a PayStyleAdapter and displays the popup. The reply refills that
 * same list, drops ids "2" and "8", and notifies the adapter. Dismissing the popup nulls context
 * and the other per-popup fields, and the reply handlers return early once context is null.
 */
package dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.solrinix.app.bean.PayMetherBean;
import com.solrinix.app.client.adapter.PayStyleAdapter;
import com.solrinix.app.utils.Murl;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class PayMethodPop {
    /**
     * Created lazily by get and then reused. Each show call overwrites the per-popup fields below.
     */
    static PayMethodPop payMethodPop;
    private Context context;
    PopupWindow popupWindow;
    ProgressBar progress;

    public static int payMethod = 100;
    String tokenId;
    String comIds;
    String money;

    /**
     * One list is shared by the adapter and the network reply. It is cleared and refilled in
     * place, so the adapter's reference to it stays valid.
     */
    private List<PayMetherBean.ResultBean> payMetherList = new ArrayList<>();

    public static PayMethodPop get() {

        if (payMethodPop == null){
            payMethodPop = new PayMethodPop();
        }
        return payMethodPop;
    }

    public void show(String mOrderMoney, Context context, View parent, Activity window,String tokenId,String comIds,PayCallBack payCallBack){
        this.context = context;
        this.tokenId = tokenId;
        this.comIds = comIds;
        this.money = mOrderMoney;
        this.payCallBack = payCallBack;
        View contentView = View.inflate(context, R.layout.pop_paymether_2, null);

        TextView tv_price = (TextView) contentView.findViewById(R.id.tv_price);
        RecyclerView mRecyclerView = (RecyclerView) contentView.findViewById(R.id.mRecyclerView);
        ImageView item_check=(ImageView) contentView.findViewById(R.id.item_check);
        ImageView closeIv = (ImageView) contentView.findViewById(R.id.closeIv);
        TextView titleTv = (TextView) contentView.findViewById(R.id.titleTv);
        TextView tv_ok=contentView.findViewById(R.id.tv_ok);
        titleTv.setText("请选择支付方式");

        // The request is asynchronous. The adapter below therefore starts with whatever the list
        // already holds, possibly entries from an earlier show, and only shows fresh methods after
        // onResponse refills it.
        getPayMethod();

        mAdapter=new PayStyleAdapter(payMetherList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);

        tv_price.setText(mOrderMoney);
        popupWindow = new PopupWindow(contentView);
        // Captures this popup so onDismiss can tell whether a later show has already replaced
        // popupWindow. Only the current popup's dismissal clears the shared fields.
        final PopupWindow shownPopup = popupWindow;
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Drop references to the caller's context once this popup is gone.
                if (popupWindow == shownPopup) {
                    PayMethodPop.this.context = null;
                    popupWindow = null;
                    mAdapter = null;
                    PayMethodPop.this.payCallBack = null;
                }
            }
        });
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.popup_bottom_anim);
        // The x argument is MATCH_PARENT (-1) and y is half the display height. Both are offsets
        // applied with bottom gravity.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT, window.getWindow().getWindowManager().getDefaultDisplay().getHeight()/2);


        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    // Resetting this flag before the listeners are attached stops a pick from an earlier show from
    // counting. selectPosition and currentLineBean keep their old values until the next click.
    selectPayMethod = false;
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        mAdapter.setCurrentSelect(position);
        mAdapter.notifyDataSetChanged();
        // Both the bean and its index are kept, so onResponse can look the bean up again if the
        // list is refilled after the user picks.
        currentLineBean=payMetherList.get(position);
        selectPosition = position;
        item_check.setImageResource(R.drawable.checkbox_normal_yellow);
        selectPayMethod = true;

        }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Confirming with no pick in this show only shows a toast. With a pick, the callback
            // receives currentLineBean and the popup is dismissed, and onDismiss then clears the
            // callback.
            if (!selectPayMethod){
                ToastUtil.showShortToast("请选择支付方式");
            }else {
                if (payCallBack != null){
                    payCallBack.onCallBack(currentLineBean);
                }
                popupWindow.dismiss();
            }
        }
        });

    }
    /**
     * Holds the chosen method. It is set on item click, refreshed in onResponse, and passed to
     * PayCallBack on confirm.
     */
    private PayMetherBean.ResultBean currentLineBean;
    private int selectPosition;
    private boolean selectPayMethod=false;

    private PayStyleAdapter mAdapter;
    PayCallBack payCallBack;

    /**
     * 获取支付方式
     */
    private void getPayMethod(){
        // The request sends the caller's tokenId, useHDFK fixed to "0", and comIds, with null
        // turned into an empty string by null2Length0.
        Map<String,String> map = new HashMap<>();
        map.put("tokenId",tokenId);
        map.put("useHDFK","0");
        map.put("comIds", StringUtils.null2Length0(comIds));
        new NetUtil().httpUtilsPostRequest(Murl.getPayMethenNew(context), map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // context is nulled when the popup is dismissed, so a reply that arrives after
                // dismissal is ignored.
                if (context == null) return;
                ZCUtils.showMsg2(context, "连接服务器失败");
            }

            @Override
            public void onResponse(String response, int id) {
                if (context == null) return;
                try{
                    PayMetherBean payMetherBean = new Gson().fromJson(response,PayMetherBean.class);
                    // Only state "1" with a non-empty result updates the list. State "1" with an
                    // empty result sends null to the callback and closes the popup, and any other
                    // state shows the server's message.
                    if ("1".equals(payMetherBean.getState())){
                        if (Mutils.listNoEmpty(payMetherBean.getResult())){
                            payMetherList.clear();
                            payMetherList.addAll(payMetherBean.getResult());
                            if (payMetherList.size() != 0){
                                // 过滤掉 id 为 2 和 8 的支付方式
                                for (int i = 0;i < payMetherList.size();i++){
                                    if ("2".equals(payMetherList.get(i).getId())){
                                        payMetherList.remove(payMetherList.get(i));
                                        i--;
                                    }else if ("8".equals(payMetherList.get(i).getId())){
                                        payMetherList.remove(payMetherList.get(i));
                                        i--;
                                    }
                                }
                            }
                            // A pick made before the reply arrived is pointed at the same index in
                            // the filtered list. If that index is now past the end, the pick is
                            // cancelled and the user must choose again.
                            if (selectPayMethod){
                                if (selectPosition < payMetherList.size()){
                                    currentLineBean = payMetherList.get(selectPosition);
                                }else {
                                    selectPayMethod = false;
                                }
                            }
                            // If filtering removed every entry, the adapter is still notified and
                            // shows an empty list. The null-callback path below runs only when the
                            // server result itself is empty.
                            mAdapter.notifyDataSetChanged();
                        }else {

                            if (payCallBack != null){
                                payCallBack.onCallBack(null);
                            }
                            popupWindow.dismiss();
                        }
                    }else {
                        ZCUtils.showMsg2(context,""+payMetherBean.getMessage());
                    }
                }catch (Exception e){
                    ZCUtils.showMsg2(context,"出现了一些问题，请稍候重试");
                }
            }
        });
    }


    /**
     * Receives the chosen method, or null when the server returned no methods.
     */
    public interface PayCallBack{
        void onCallBack(PayMetherBean.ResultBean payMetherBean);
    }

    /**
     * A ListView-style adapter over the same payMetherList that reuses rows through a
     * PayListHolder tag. The popup itself binds PayStyleAdapter.
     */
    class PayMetherAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return payMetherList == null ? 0 : payMetherList.size();
        }

        @Override
        public Object getItem(int position) {
            return payMetherList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PayListHolder holder = null;
            if (convertView == null){
                holder = new PayListHolder();
                convertView = View.inflate(context,R.layout.listitem_paymether,null);
                holder.titleTv = (TextView) convertView.findViewById(R.id.titleTv);
                holder.iconIv = (ImageView) convertView.findViewById(R.id.iconIv);
                convertView.setTag(holder);
            }else{
                holder = (PayListHolder) convertView.getTag();
            }
            PayMetherBean.ResultBean payMether = payMetherList.get(position);
            holder.titleTv.setText(payMether.getName());
            // The id picks the icon drawable. Ids "1" and "10" share one drawable, and any id not
            // listed gets ic_ddfk.
            if ("1".equals(payMether.getId())){
                holder.iconIv.setBackgroundResource(R.drawable.ic_alpay);
            }else if ("2".equals(payMether.getId())){
                holder.iconIv.setBackgroundResource(R.drawable.icon_cod);
            }else if ("3".equals(payMether.getId())){
                holder.iconIv.setBackgroundResource(R.drawable.icon_unionpay);
            }else if ("5".equals(payMether.getId())){
                holder.iconIv.setBackgroundResource(R.drawable.icon_wechat);
            }else  if ("10".equals(payMether.getId())){
                holder.iconIv.setBackgroundResource(R.drawable.ic_alpay);
            }else {
                holder.iconIv.setBackgroundResource(R.drawable.ic_ddfk);
            }
            return convertView;
        }
    }

    /**
     * Holds one row's views so getView can skip findViewById on recycled rows.
     */
    private class PayListHolder {
        private TextView titleTv;
        private ImageView iconIv;
    }

}
