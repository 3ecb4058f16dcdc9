package com.solrinix.app.qianzhicang.storesearch;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * One row per goods in stock: name, the two stock counts and the count on the road; the company
 * shows only when the server's isShowCom is "1".
 */
public class StoreSearchListAdapter extends BaseQuickAdapter<StoreSearchListBean.ResultBean, BaseViewHolder> {
    private String isShowCom;

    public StoreSearchListAdapter(List<StoreSearchListBean.ResultBean> data) {
        super(R.layout.item_store_search, data);
    }

    public void setIsShowCom(String isShowCom) {
        this.isShowCom = isShowCom;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreSearchListBean.ResultBean item) {
        helper.setText(R.id.tv_goods_name, item.getGoodsName());
        helper.setText(R.id.tv_com_name, "公司：" + item.getComName());
        helper.getView(R.id.tv_com_name).setVisibility("1".equals(isShowCom) ? View.VISIBLE : View.GONE);
        helper.setText(R.id.tv_num1, "库存：" + item.getNum1());
        helper.setText(R.id.tv_num2, "可用：" + item.getNum2());
        helper.setText(R.id.tv_onroad, "在途：" + item.getOnRoadNum());
    }
}
