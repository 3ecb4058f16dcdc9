/*
 * Binds version history entries to a RecyclerView through BaseQuickAdapter. Each row shows its
 * version, title, content and release date, and it routes taps on its top bar to the adapter's
 * child click listener. The item's expend flag decides whether the detail panel shows and which
 * arrow drawable is used.
 */
package com.solrinix.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.bean.VersionHistoryBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class VersionHistoryAdapter extends BaseQuickAdapter<VersionHistoryBean.ResultBean, BaseViewHolder> {
    public VersionHistoryAdapter(List<VersionHistoryBean.ResultBean> list) {
        super(R.layout.item_version_history,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, VersionHistoryBean.ResultBean item) {
        helper.setText(R.id.tvTopTitle,item.getVersion());
        helper.setText(R.id.tvTitle,item.getTitle());
        helper.setText(R.id.tvContent,item.getContent());
        helper.setText(R.id.tvDate,item.getReleaseDate());
        // convert only reads the expend flag, so flipping it and rebinding the row is left to
        // whoever handles this child click.
        helper.addOnClickListener(R.id.ll_top);
        LinearLayout detail=(LinearLayout) helper.getView(R.id.ll_detail);
        ImageView imageArrow=(ImageView) helper.getView(R.id.image_arrow);
        // Expanded shows the detail panel with the dowm arrow, and collapsed hides it with the up
        // arrow.
        if(item.isExpend())
        {
            detail.setVisibility(View.VISIBLE);
            imageArrow.setImageResource(R.drawable.dowm);
        } else{
            detail.setVisibility(View.GONE);
            imageArrow.setImageResource(R.drawable.up);
        }
    }
}
