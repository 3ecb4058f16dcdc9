/*
 * Binds warehouse entries to rows of item_local_store. Each row shows the entry's name and a stock
 * text built from its state and goods count. The row whose adapter position equals currentSelect
 * is highlighted. The host sets currentSelect, canExpend and isExpend and then refreshes the list,
 * because convert reads these fields only when a row is bound. When expansion is allowed, only the
 * last row shows a toggle, and its click reaches the host through the library's child-click
 * listener.
 */
package com.solrinix.app.client.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.bean.ComWarehouseBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class StoreLocalAdapter extends BaseQuickAdapter<ComWarehouseBean.ResultBean,BaseViewHolder> {
    /**
     * Adapter position of the highlighted row. An int field starts at 0, so the first row is
     * highlighted until the host sets another value.
     */
    private int currentSelect;
    /**
     * When false, no row shows the toggle, whatever isExpend holds.
     */
    private boolean canExpend;
    /**
     * Only chooses the toggle's label and arrow. The adapter never flips it, so the host must call
     * setExpend and refresh after handling the ll_expend click.
     */
    private boolean isExpend;

    public StoreLocalAdapter(List<ComWarehouseBean.ResultBean> data) {
        super(R.layout.item_local_store, data);
    }

    public int getCurrentSelect() {
        return currentSelect;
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
        helper.setText(R.id.tv_name,item.getName());
        // Both branches set visibility, because recycled rows keep whatever visibility their
        // previous binding left.
        if(TextUtils.isEmpty(item.getName())) {
            helper.setVisible(R.id.tv_name, false);
        } else {
            helper.setVisible(R.id.tv_name,true);
        }
        TextView textView = helper.getView(R.id.tv_title);
        // A show-number sign of "1" shows the count, prefixed as "state:count" when a state exists
        // (state "A" and count "5" give "A:5"), and hides tv_title. Any other sign shows only the
        // state, and tv_title is shown exactly when that state is non-empty.
        if (!TextUtils.isEmpty(item.getShowNumSign()) && item.getShowNumSign().equals("1")) {
            if (!TextUtils.isEmpty(item.getStoreState())) {
                helper.setText(R.id.tv_num, item.getStoreState() + ":" + item.getGoodsNum());
            } else {
                helper.setText(R.id.tv_num, item.getGoodsNum());
            }
            textView.setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_num, item.getStoreState());
            if (TextUtils.isEmpty(item.getStoreState())) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
            }
        }
        // Compared with the position the view holder reports, so currentSelect must use the same
        // numbering.
        if(helper.getAdapterPosition() == currentSelect) {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.red2));
            helper.setBackgroundRes(R.id.tv_name,R.drawable.bg_shape_fillet_red_graypink);
        } else {
            helper.setTextColor(R.id.tv_name,mContext.getResources().getColor(R.color.text_color_base));
            helper.setBackgroundRes(R.id.tv_name,R.drawable.bg_shape_fillet);
        }
        LinearLayout llExpend = helper.getView(R.id.ll_expend);
        TextView tvExpend = helper.getView(R.id.tv_expend);
        ImageView ivExpend = helper.getView(R.id.iv_expend);
        if(canExpend) {
            // Only the final entry carries the toggle. With 8 entries, only position 7 shows it.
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
        // Registered on every row, but a GONE layout takes no clicks, so in practice only the last
        // row's toggle reports.
        helper.addOnClickListener(R.id.ll_expend);
    }
}
