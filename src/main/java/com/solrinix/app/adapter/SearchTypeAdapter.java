/*
 * Shows the search types as a single-choice list in which the highlighted row is the one at index
 * currentSelect. setCurrentSelect moves the highlight and redraws every row.
 */
package com.solrinix.app.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.bean.SearchTypeBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * 搜索分类导航: one name a row; the selected row shows in red on white, the others grey.
 */
public class SearchTypeAdapter extends BaseQuickAdapter<SearchTypeBean.ResultBean, BaseViewHolder> {
    /**
     * Index of the highlighted row; 0 marks the first row as chosen before any tap.
     */
    private int currentSelect = 0;

    public SearchTypeAdapter(List<SearchTypeBean.ResultBean> data) {
        super(R.layout.item_client_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchTypeBean.ResultBean item) {
        boolean selected = helper.getAdapterPosition() == currentSelect;
        helper.setText(R.id.tv_text, item.getSearchType());
        helper.setTextColor(R.id.tv_text, selected ? Color.parseColor("#E8453C") : Color.DKGRAY);
        helper.itemView.setBackgroundColor(selected ? Color.WHITE : Color.parseColor("#F2F2F2"));
    }

    public int getCurrentSelect() {
        return currentSelect;
    }

    public void setCurrentSelect(int currentSelect) {
        this.currentSelect = currentSelect;
        // A full redraw is needed because both the old row and the new row must change colour; for
        // example, moving from 0 to 2 repaints rows 0 and 2 along with the rest.
        notifyDataSetChanged();
    }
}
