/*
 * Binds client results to item_clientinfo_query through BaseQuickAdapter, which does the view
 * recycling and calls convert once per bound row.
 */
package com.solrinix.app.supportsale;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.bean.ClientListBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * 选择客户的列表适配器.
 */
public class VisitClientInfoQueryAdapter extends BaseQuickAdapter<ClientListBean.ResultEntity, BaseViewHolder> {

    public VisitClientInfoQueryAdapter(List<ClientListBean.ResultEntity> data) {
        super(R.layout.item_clientinfo_query, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientListBean.ResultEntity item) {
        helper.setText(R.id.tv_name, item.getName());
        // The tv_send_points view of the shared layout shows the client's address here, not send
        // points.
        helper.setText(R.id.tv_send_points, item.getClientAddress());
    }
}
