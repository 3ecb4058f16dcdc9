/*
 * Shows pop-up choices and colours the row at currentSelected with the theme colour; all other
 * rows use the base text colour. setCurrentSelected redraws every row, but setMall does not
 * refresh.
 */
package com.solrinix.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.bean.PopuItemBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * The choices of a pop-up list, the selected one in the theme colour (orange in the shop, blue
 * otherwise).
 */
public class PopItemAdapter extends BaseQuickAdapter<PopuItemBean, BaseViewHolder> {
    /**
     * Defaults to 0, so the first row shows as selected until the screen sets another.
     */
    private int currentSelected;
    private boolean mall;

    public PopItemAdapter(List<PopuItemBean> data) {
        super(R.layout.item_pop_rv, data);
    }

    public void setMall(boolean mall) {
        this.mall = mall;
    }

    public int getCurrentSelected() {
        return currentSelected;
    }

    public void setCurrentSelected(int currentSelected) {
        this.currentSelected = currentSelected;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PopuItemBean item) {
        helper.setText(R.id.tv_name, item.getName());
        int selectedColor = mContext.getResources().getColor(mall ? R.color.home_orange : R.color.blue);
        // Compares the row's layout position with currentSelected. A value outside the list leaves
        // every row in the base colour.
        int color = helper.getLayoutPosition() == currentSelected ? selectedColor : mContext.getResources().getColor(R.color.text_color_base);
        helper.setTextColor(R.id.tv_name, color);
    }
}
