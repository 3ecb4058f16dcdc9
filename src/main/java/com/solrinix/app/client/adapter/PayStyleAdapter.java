/*
 * Binds payment-method entries to rows of a quick-adapter list. Each row gets an icon chosen by
 * the entry's online payment mode id, the entry's name and a check image. The row whose adapter
 * position equals currentSelect shows the checked image and, when divMonty parses to a positive
 * number, a deduction text. Every other row shows the unchecked image and an empty deduction text.
 * The setters only store values and never notify the adapter, so callers must refresh the list
 * after changing them.
 */
package com.solrinix.app.client.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.bean.PayMetherBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class PayStyleAdapter extends BaseQuickAdapter<PayMetherBean.ResultBean, BaseViewHolder> {
    /**
     * -1 matches no row because adapter positions start at 0, so no row appears checked until a
     * caller sets a position.
     */
    private int        currentSelect = -1;
    private String     divMonty;

    public String getDivMonty() {
        return divMonty;
    }

    public void setDivMonty(String divMonty) {
        this.divMonty = divMonty;
    }

    public int getCurrentSelect() {
        return currentSelect;
    }

    public void setCurrentSelect(int currentSelect) {
        this.currentSelect = currentSelect;
    }

    public PayStyleAdapter(List<PayMetherBean.ResultBean> data) {
        super(R.layout.item_paystyle_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayMetherBean.ResultBean item) {
        ImageView icon = (ImageView) helper.getView(R.id.item_icon);
        // The id is compared as a string and must be non-null, since equals is called on it.
        // Several ids share one icon: "1" and "9" use one icon, and "5", "15", "16" and "17" use
        // another. Any id not listed falls back to the default icon.
        if (item.getOnLinePaymentModeId().equals("1")) {//支付宝
            icon.setBackgroundResource(R.drawable.pay_icon_zhifubao);
        } else if (item.getOnLinePaymentModeId().equals("2")) {
            icon.setBackgroundResource(R.drawable.sq_bank_normal);
        } else if (item.getOnLinePaymentModeId().equals("3")) {
            icon.setBackgroundResource(R.drawable.icon_unionpay);
        } else if (item.getOnLinePaymentModeId().equals("5")) {//微信
            icon.setBackgroundResource(R.drawable.pay_icon_weixin);
        } else if (item.getOnLinePaymentModeId().equals("10")) {
            icon.setBackgroundResource(R.drawable.ic_alpay);
        } else if (item.getOnLinePaymentModeId().equals("9")) {
            icon.setBackgroundResource(R.drawable.pay_icon_zhifubao);
        } else if (item.getOnLinePaymentModeId().equals("15")) {
            icon.setBackgroundResource(R.drawable.pay_icon_weixin);
        } else if (item.getOnLinePaymentModeId().equals("16")) {
            icon.setBackgroundResource(R.drawable.pay_icon_weixin);
        } else if (item.getOnLinePaymentModeId().equals("17")) {
            icon.setBackgroundResource(R.drawable.pay_icon_weixin);
        }else {
            icon.setBackgroundResource(R.drawable.ic_ddfk);
        }
        helper.setText(R.id.item_name, item.getName());
        ImageView check          = (ImageView) helper.getView(R.id.item_check);
        // Only the single selected position shows a deduction, so the divMonty amount is tied to
        // the chosen payment method.
        if (currentSelect == helper.getAdapterPosition()){
            check.setImageResource(R.drawable.checkbox_pressed_yellow);
            // This runs after the default checked image is set, so the Mutils recolouring comes
            // last. The theme string must be a format Color.parseColor accepts, or parsing throws.
            if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                Mutils.changeImageSvgColor(mContext, check, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
            }
            // The raw string is shown, not the parsed number. For example, "1,200.5" parses to
            // 1200.5 and displays "-1,200.5元". Null, empty or unparsable values count as 0 and
            // clear the text.
            if (string2double(divMonty)>0){
                helper.setText(R.id.tv_div_money,"-"+divMonty+"元");
            }else {
                helper.setText(R.id.tv_div_money,"");
            }
        }else {
            helper.setText(R.id.tv_div_money,"");
            check.setImageResource(R.drawable.checkbox_normal_yellow);
        }
    }
    /**
     * Thousands separators are stripped before parsing. Null, empty or unparsable input yields 0
     * instead of throwing.
     */
    public double string2double(String str) {
        double number = 0;
        try {
            if (!TextUtils.isEmpty(str)) {
                number = Double.valueOf(str.replaceAll(",", ""));
            }
        } catch (Exception e) {
            number = 0;
        }
        return number;
    }
}
