package com.solrinix.app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.client.bean.ShopCarPolicyBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * The gifts of the combined sales policies on the order screen: picture, name, the chosen number
 * with - and +, and a tick for the chosen ones. With one policy only, all of its gifts come
 * together.
 */
public class PolicyGiftAdapter extends BaseQuickAdapter<ShopCarPolicyBean.CompageSalesCarBean.GoodsNamesBean, BaseViewHolder> {
    private final String baseUrl;
    private boolean onePolicy;

    public PolicyGiftAdapter(List<ShopCarPolicyBean.CompageSalesCarBean.GoodsNamesBean> data, String baseUrl, String tokenId) {
        super(R.layout.item_policy_gift, data);
        this.baseUrl = baseUrl;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCarPolicyBean.CompageSalesCarBean.GoodsNamesBean item) {
        helper.setText(R.id.tv_gift_name, item.getGoodsName());
        helper.setText(R.id.tv_gift_num, item.getInputNum());
        helper.setText(R.id.tv_gift_check, item.isCheck() ? "已选" : "未选");
        Glide.with(helper.itemView).load(baseUrl + item.getImgSrc()).into((ImageView) helper.getView(R.id.iv_gift));
        helper.addOnClickListener(R.id.rl_subtractAmount_cart);
        helper.addOnClickListener(R.id.rl_add_cart);
    }

    public boolean isOnePolicy() {
        return onePolicy;
    }

    public void setOnePolicy(boolean onePolicy) {
        this.onePolicy = onePolicy;
    }
}
