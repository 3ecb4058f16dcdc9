package com.solrinix.app.client.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.client.bean.LoseClientBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * The clients of one list kind (lost, active or new, named by the screen's title): name, phone
 * and the kind's date.
 */
public class LoseClientAdapter extends BaseQuickAdapter<LoseClientBean.ResultBean, BaseViewHolder> {
    private final String kind;

    public LoseClientAdapter(List<LoseClientBean.ResultBean> data, String kind) {
        super(R.layout.item_lose_client, data);
        this.kind = kind;
    }

    @Override
    protected void convert(BaseViewHolder helper, LoseClientBean.ResultBean item) {
        helper.setText(R.id.tv_client_name, item.getClientName());
        helper.setText(R.id.tv_phone, item.getPhone());
        helper.setText(R.id.tv_dates, kind + "：" + item.getDates());
    }
}
