/*
 * Binds each line of a sale order being built: goods name, outbound mode, warehouse, storage,
 * batch, quantity, prices, cost and margin. Two flags set from outside through setFinishSign and
 * setFenddu affect every row, so rows already shown only pick them up once the data is rebound.
 * The delete icon is registered as a child click target, so taps on it reach the adapter's
 * child-click listener along with the row position.
 */
package com.solrinix.app.saleorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class SaleOrderAddAdapter extends BaseQuickAdapter<SaleOuderAddBean.ResultBean, BaseViewHolder> {
    private String finishSign;
    private boolean isFenddu;

    public SaleOrderAddAdapter(List<SaleOuderAddBean.ResultBean> list) {
        super(R.layout.item_saleorder_add, list);
    }

    public void setFinishSign(String finishSign) {
        this.finishSign = finishSign;
    }

    public void setFenddu(boolean fenddu) {
        isFenddu = fenddu;
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleOuderAddBean.ResultBean itemData) {
        helper.setText(R.id.tv_goodsName, itemData.getGoodsName());
        helper.setText(R.id.tv_style, itemData.getOutStoreModeName());
        helper.setText(R.id.tv_comWarehouse, itemData.getComWarehouseName());
        helper.setText(R.id.tv_comStorage, itemData.getComStorageName());
        helper.setText(R.id.tv_batch, itemData.getGoodsBatchName());
        helper.setText(R.id.tv_num, itemData.getNum());
        // tv_balance_money here and tv_settle_money below both show getTotal().
        helper.setText(R.id.tv_balance_money, itemData.getTotal());
        helper.setText(R.id.tv_sellCostPrice, itemData.getSellCostPrice());
        helper.setText(R.id.tv_sellCostTotal, itemData.getSellCostTotal());
        helper.setText(R.id.tv_maoli, itemData.getMaoli());
        helper.setText(R.id.tv_money, itemData.getTotalPrice());
        helper.setText(R.id.tv_settle_money, itemData.getTotal());
        ImageView ivDelete = helper.getView(R.id.iv_delete);

        LinearLayout llGoods = helper.getView(R.id.ll_goods);
        LinearLayout llService = helper.getView(R.id.ll_service);
        // An isStoreSign of "1" shows the goods block and hides the service block; any other
        // value, null included, does the reverse.
        if ("1".equals(itemData.getIsStoreSign())) {
            llGoods.setVisibility(View.VISIBLE);
            llService.setVisibility(View.GONE);
        } else {
            llGoods.setVisibility(View.GONE);
            llService.setVisibility(View.VISIBLE);
        }

        // INVISIBLE rather than GONE keeps the icon's space, so the row layout stays the same once
        // the order is finished.
        if ("1".equals(finishSign)) {
            ivDelete.setVisibility(View.INVISIBLE);
        } else {
            ivDelete.setVisibility(View.VISIBLE);
        }

        LinearLayout llCostMaoliTitle = helper.getView(R.id.ll_cost_maoli_title);
        LinearLayout llCostMaoli = helper.getView(R.id.ll_cost_maoli);

        // isFenddu defaults to false, so the cost and margin rows stay hidden until
        // setFenddu(true) is called.
        if (isFenddu) {
            llCostMaoliTitle.setVisibility(View.VISIBLE);
            llCostMaoli.setVisibility(View.VISIBLE);
        } else {
            llCostMaoliTitle.setVisibility(View.GONE);
            llCostMaoli.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.iv_delete);
    }
}
