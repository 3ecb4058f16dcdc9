/*
 * Lists the sales policies on a goods detail screen, showing each policy's name and amount. A
 * divider line appears only under the final row.
 */
package com.solrinix.app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.client.bean.GoodsMessgeBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * 商品详情政策
 */
public class GoodsDetailPolicysAdapter extends BaseQuickAdapter<GoodsMessgeBean.SalesPolicyEntity,BaseViewHolder> {
    public GoodsDetailPolicysAdapter(List<GoodsMessgeBean.SalesPolicyEntity> data) {
        super(R.layout.item_goodsdetail_policys, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsMessgeBean.SalesPolicyEntity item) {
        helper.setText(R.id.tv_itemName,item.getItemName());
        helper.setText(R.id.tv_money,item.getMoney());

        View view= helper.getView(R.id.view_line);

        // Only the row whose adapter position equals the data size minus one shows the line. For
        // example, with three policies only position 2 shows it.
        if(helper.getAdapterPosition()==getData().size()-1){
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
        }
    }
}
