/*
 * Fills a task-completion list row with a grouping tag, task count, finished count and completion
 * rate, all drawn in the theme's pink. The grouping depends on a mode string that applies to every
 * row. "1" groups by brand, "2" groups by brand with a size column, and any other value groups by
 * client.
 */
package com.solrinix.app.client.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.client.bean.ClientFinishBean;
import com.solrinix.app.utils.Mutils;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class ClientFinishAdapter extends BaseQuickAdapter<ClientFinishBean.ResultBean, BaseViewHolder> {
    /**
     * The mode starts as "1" (brand only) until setType changes it. It applies to all rows, so
     * call notifyDataSetChanged after setting it.
     */
    private String type = "1";

    public ClientFinishAdapter(List<ClientFinishBean.ResultBean> elements) {
        super(R.layout.item_client_task_finish, elements);
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ClientFinishBean.ResultBean item) {

        TextView tv_tag_title = helper.getView(R.id.tv_tag_title);
        TextView tv_mouth_title = helper.getView(R.id.tv_mouth_title);

        // The size column title is shown only in mode "2". The other modes blank the size value,
        // so a recycled row does not keep an old size.
        if ("1".equals(type)) {
            tv_tag_title.setText("品牌: ");
            tv_mouth_title.setVisibility(View.GONE);
            helper.setText(R.id.tv_tag, item.getTag())
                    .setText(R.id.tv_tag_mouth, "");
        } else if ("2".equals(type)) {
            tv_tag_title.setText("品牌: ");
            tv_mouth_title.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_tag, item.getTag())
                    .setText(R.id.tv_tag_mouth, item.getMouthSize());
        } else {
            tv_tag_title.setText("客户: ");
            tv_mouth_title.setVisibility(View.GONE);
            helper.setText(R.id.tv_tag, item.getClient())
                    .setText(R.id.tv_tag_mouth, "");

        }
        helper.setText(R.id.tv_count, item.getTaskNum())
                .setText(R.id.tv_finish, item.getOrderNum())
                .setText(R.id.tv_rate, item.getComplete());

        // Every value cell gets the same pink, resolved through Mutils.getThemeColor on each bind.
        helper.setTextColor(R.id.tv_tag, Mutils.getThemeColor(R.color.pink))
                .setTextColor(R.id.tv_tag_mouth, Mutils.getThemeColor(R.color.pink))
                .setTextColor(R.id.tv_count, Mutils.getThemeColor(R.color.pink))
                .setTextColor(R.id.tv_finish, Mutils.getThemeColor(R.color.pink))
                .setTextColor(R.id.tv_rate, Mutils.getThemeColor(R.color.pink));
    }
}
