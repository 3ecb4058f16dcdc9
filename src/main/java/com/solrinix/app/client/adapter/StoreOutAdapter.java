/*
 * Binds warehouse entries to item_out_store rows. These extend the local-store layout with a check
 * icon and an input row with subtract, input and add controls. The stock text depends on
 * concurrentSign, two delivery-time strings in Constant, and the "diy_id" string read from SpUtils
 * on every bind. The row at currentSelect gets the highlight, a checked icon (tinted when
 * Constant.DIY_THEMECOLOR is set) and a visible input row. The host sets the fields, refreshes,
 * and handles the clicks on ll_left, tv_sub, tv_input, tv_add and ll_expend through the
 * child-click listener.
 */
package com.solrinix.app.client.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.bean.ComWarehouseBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.OverNumSp;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class StoreOutAdapter extends BaseQuickAdapter<ComWarehouseBean.ResultBean,BaseViewHolder> {
    /**
     * Adapter position of the selected row. It defaults to 0, so the first row starts selected and
     * shows its input controls.
     */
    private int currentSelect;
    private boolean canExpend;
    private boolean isExpend;
    /**
     * Changes the stock text only when it equals "1" and both delivery-time constants are
     * non-empty.
     */
    private String concurrentSign;

    public StoreOutAdapter(List<ComWarehouseBean.ResultBean> data) {
        super(R.layout.item_out_store, data);
    }

    public int getCurrentSelect() {
        return currentSelect;
    }

    public void setConcurrentSign(String concurrentSign){
        this.concurrentSign=concurrentSign;
    }

    public void setCurrentSelect(int currentSelect) {
        this.currentSelect = currentSelect;
    }

    public void setCanExpend(boolean canExpend) {
        this.canExpend = canExpend;
    }

    public void setExpend(boolean expend) {
        isExpend = expend;
    }

    public boolean isExpend() {
        return isExpend;
    }

    @Override
    protected void convert(BaseViewHolder helper, ComWarehouseBean.ResultBean item) {
        // Read from shared storage for each bound row. One fixed stored value switches rows to the
        // raw goods count.
        String swithDiyId;
        helper.setText(R.id.tv_name,item.getName());
        // The check icon follows the name's visibility here, but the block at 215 sets its final
        // visibility.
        if(TextUtils.isEmpty(item.getName())) {
            helper.setVisible(R.id.tv_name, false);
            helper.setVisible(R.id.iv_check,false);
        } else {
            helper.setVisible(R.id.tv_name,true);
            helper.setVisible(R.id.iv_check,true);
        }
        TextView textView = helper.getView(R.id.tv_title);

        swithDiyId = SpUtils.getInstance(mContext).getString("diy_id", "");
        // In the concurrent case, rows show the goods count only for the matching diy_id.
        // Otherwise they show the fixed text "有货" in place of any number.
        if("1".equals(concurrentSign)&&!TextUtils.isEmpty(Constant.DELIVERYTIME_LOCAL)
                &&!TextUtils.isEmpty(Constant.DELIVERYTIME_OUTOF)){
            if(!TextUtils.isEmpty(swithDiyId) && swithDiyId.equals("266807773")){
                helper.setText(R.id.tv_num, item.getGoodsNum());
            }else{
                helper.setText(R.id.tv_num,"有货");
            }
        }else{
            // Same rule as the local-store adapter: a sign of "1" gives "state:count", or the bare
            // count when the state is empty.
            if (!TextUtils.isEmpty(item.getShowNumSign()) && item.getShowNumSign().equals("1")) {
                if (!TextUtils.isEmpty(item.getStoreState())) {
                    helper.setText(R.id.tv_num, item.getStoreState() + ":" + item.getGoodsNum());
                } else {
                    helper.setText(R.id.tv_num, item.getGoodsNum());
                }
                textView.setVisibility(View.GONE);
            } else {
                // For the matching diy_id the bare count replaces the state, even when the sign is
                // not "1".
                if(!TextUtils.isEmpty(swithDiyId) && swithDiyId.equals("266807773")){
                    helper.setText(R.id.tv_num, item.getGoodsNum());
                }else{
                    helper.setText(R.id.tv_num, item.getStoreState());
                    if (TextUtils.isEmpty(item.getStoreState())) {
                        textView.setVisibility(View.GONE);
                    } else {
                        textView.setVisibility(View.VISIBLE);
                    }
                }

            }
        }
        // A null or empty input count is shown as "0". No other check is made on the value.
        helper.setText(R.id.tv_input, TextUtils.isEmpty(item.getInputNum()) ? "0" : item.getInputNum());

        ImageView checkView = helper.getView(R.id.iv_check);
        LinearLayout inputLayout = helper.getView(R.id.ll_input);
        // The input row becomes INVISIBLE rather than GONE on unselected rows, so it still takes
        // layout space and row heights stay equal.
        if(helper.getAdapterPosition() == currentSelect) {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.red2));
            helper.setBackgroundRes(R.id.tv_name,R.drawable.bg_shape_fillet_red_graypink);
            checkView.setImageResource(R.drawable.checkbox_pressed_yellow);
            // The theme color must be a string Color.parseColor accepts, such as "#FF0000", or
            // binding throws IllegalArgumentException.
            if(!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)){
                Mutils.changeImageSvgColor(mContext,checkView,R.drawable.diy_select_icon,Color.parseColor(Constant.DIY_THEMECOLOR));
            }
            inputLayout.setVisibility(View.VISIBLE);
        } else {
            helper.setTextColor(R.id.tv_name,mContext.getResources().getColor(R.color.text_color_base));
            helper.setBackgroundRes(R.id.tv_name,R.drawable.bg_shape_fillet);
            checkView.setImageResource(R.drawable.checkbox_normal_yellow);
            inputLayout.setVisibility(View.INVISIBLE);
        }
        // A stored local-over-number flag of "1" hides the check icon on every row. Otherwise
        // nameless rows keep its space as INVISIBLE.
        if("1".equals(OverNumSp.getOverLocalNum(mContext))) {
            checkView.setVisibility(View.GONE);
        } else {
            checkView.setVisibility(TextUtils.isEmpty(item.getName()) ? View.INVISIBLE : View.VISIBLE);
        }

        LinearLayout llExpend = helper.getView(R.id.ll_expend);
        TextView tvExpend = helper.getView(R.id.tv_expend);
        ImageView ivExpend = helper.getView(R.id.iv_expend);
        // The toggle appears only when canExpend is set and only on the last entry. isExpend picks
        // the label and arrow.
        if(canExpend) {
            if (helper.getAdapterPosition() == getData().size() - 1) {
                llExpend.setVisibility(View.VISIBLE);
                if (!isExpend) {
                    tvExpend.setText("展开");
                    ivExpend.setImageResource(R.drawable.group_down);
                } else {
                    tvExpend.setText("收起");
                    ivExpend.setImageResource(R.drawable.group_up);
                }
            } else {
                llExpend.setVisibility(View.GONE);
            }
        } else {
            llExpend.setVisibility(View.GONE);
        }

        // All five ids report through the host's child-click listener, which tells them apart by
        // view id.
        helper.addOnClickListener(R.id.ll_left,R.id.tv_sub,R.id.tv_input,R.id.tv_add,R.id.ll_expend);
    }
}
