/*
 * Shows order detail lines for scanning: goods name, with a placeholder when it is empty, then
 * warehouse, storage location, batch, and required and scanned counts. One selected position is
 * tracked and shown by checking that row's radio button, and the count area turns blue once the
 * scanned count equals the required count, orange otherwise. Setting the position does not redraw
 * any rows, so the caller has to notify the adapter afterwards.
 */
package com.solrinix.app.tirescan;

import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * 适配器
 */

public class SaleScanningAdapter extends BaseQuickAdapter<OrderDetailBackBean.ResultBean, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row shows as selected until a caller sets the position; it is
     * compared with getAdapterPosition, which counts any header views.
     */
    private int selecePos;

    public SaleScanningAdapter(List<OrderDetailBackBean.ResultBean> listData) {
        super(R.layout.rvitem_mfrs_scanning_activity, listData);
    }

    /**
     * 设置选中订单的位置
     */
    public void setSelecePos(int selecePos) {
        this.selecePos = selecePos;
    }

    /**
     * 获取选中订单的位置
     */
    public int getSelecePos() {
        return selecePos;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBackBean.ResultBean beanItem) {
        helper.setText(R.id.titleTv, TextUtils.isEmpty(beanItem.getGoodsName()) ? "未知商品名" : beanItem.getGoodsName());

        helper.setText(R.id.item_WarehouseTv, beanItem.getComWarehouseName());
        helper.setText(R.id.item_CargoLocationTv, beanItem.getComStorageName());
        helper.setText(R.id.item_BatchTv, beanItem.getGoodsBatchName());

        helper.setText(R.id.item_NumberTv, beanItem.getDetailNum());

        helper.setText(R.id.item_ScannedNumberTv, beanItem.getDetailSendNum());

        RadioButton rb = (RadioButton) helper.getView(R.id.selectRB);
        RelativeLayout relativeLayout = (RelativeLayout) helper.getView(R.id.item_NumberRl);

        // Both branches set the checked state explicitly, because recycled holders keep the state
        // of the row they showed before.
        if (helper.getAdapterPosition() == selecePos) {
            rb.setChecked(true);
        } else {
            rb.setChecked(false);
        }

        // The counts are compared as text, so "5" against "5" gives blue and any difference gives
        // orange.
        if(beanItem.getDetailNum().equals(beanItem.getDetailSendNum())){
            relativeLayout.setBackgroundColor(mContext.getResources().getColor(R.color.blue));
        }else{
            relativeLayout.setBackgroundColor(mContext.getResources().getColor(R.color.home_orange));
        }
    }
}
