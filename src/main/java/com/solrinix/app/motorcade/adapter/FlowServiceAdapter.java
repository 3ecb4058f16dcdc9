/*
 * Draws each service type as a tag coloured by its own checkFlag, so any number of tags can be
 * highlighted at once.
 */
package com.solrinix.app.motorcade.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.solrinix.app.motorcade.bean.ServiceStyleBean;
import com.solrinix.zhichengsoft.R;

import ysn.com.view.flowlayout2.base.BaseFlowLayout2Adapter;

/**
 * Service type tags; every ticked tag is highlighted.
 */
public class FlowServiceAdapter extends BaseFlowLayout2Adapter<ServiceStyleBean.ResultBean> {

    public FlowServiceAdapter() {
        super(R.layout.item_flow_tag);
    }

    @Override
    protected void convert(View view, ServiceStyleBean.ResultBean item, int position) {
        TextView tag = view.findViewById(R.id.tv_tag);
        tag.setText(item.getName());
        // The adapter keeps no selection of its own; after an item's flag flips, its colour
        // changes only when convert runs again for that tag.
        tag.setBackgroundColor(item.isCheckFlag() ? Color.parseColor("#1E88E5") : Color.parseColor("#E0E0E0"));
        tag.setTextColor(item.isCheckFlag() ? Color.WHITE : Color.BLACK);
    }
}
