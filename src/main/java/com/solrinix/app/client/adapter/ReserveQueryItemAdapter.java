/*
 * Lists name/value pairs as rows. A value is coloured pink when its name contains "数量" and uses
 * the cc colour otherwise, with the colour reset on every bind so recycled rows don't keep the
 * previous one.
 */
package com.solrinix.app.client.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.bean.PopuItemBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class ReserveQueryItemAdapter extends BaseQuickAdapter<PopuItemBean, BaseViewHolder> {

    public ReserveQueryItemAdapter(List<PopuItemBean> data) {
        super(R.layout.item_reserve_query_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PopuItemBean item) {
        holder.setText(R.id.tv_name,item.getName());
        holder.setText(R.id.tv_value,item.getValue());
        // The name must be non-null, since contains is called on it.
        if (item.getName().contains("数量")){
            // Context.getColor(int) exists only from API level 23 onward.
            holder.setTextColor(R.id.tv_value,mContext.getColor(R.color.pink));
        }else {
            holder.setTextColor(R.id.tv_value,mContext.getColor(R.color.cc));
        }
    }
}
