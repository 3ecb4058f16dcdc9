/*
 * Draws each change reason as a tag that is blue with white text when it sits at the selected
 * index and grey with black text otherwise, so at most one tag is highlighted.
 */
package com.solrinix.app.motorcade.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.solrinix.app.motorcade.bean.ServiceStyleBean;
import com.solrinix.zhichengsoft.R;

import ysn.com.view.flowlayout2.base.BaseFlowLayout2Adapter;

/**
 * Change reason tags; only the one at the selected position is highlighted (-1: none).
 */
public class FlowAskAdapter extends BaseFlowLayout2Adapter<ServiceStyleBean.ResultBean> {
    /**
     * -1 matches no position, so no tag is highlighted until a selection is set.
     */
    private int selectPosition = -1;

    public FlowAskAdapter() {
        super(R.layout.item_flow_tag);
    }

    /**
     * Redraws every tag, which clears the previous highlight as the new one is drawn; passing -1
     * clears it altogether.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(View view, ServiceStyleBean.ResultBean item, int position) {
        TextView tag = view.findViewById(R.id.tv_tag);
        tag.setText(item.getName());
        tag.setBackgroundColor(position == selectPosition ? Color.parseColor("#1E88E5") : Color.parseColor("#E0E0E0"));
        tag.setTextColor(position == selectPosition ? Color.WHITE : Color.BLACK);
    }
}
