/*
 * Binds the detail lines of one sale-out bill. It checks the radio button of the line at the
 * selected position and colours each line's count area by whether the scanned count equals the
 * ordered count.
 */
package com.solrinix.app.qianzhicang.tirescan;

import android.text.TextUtils;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * The detail lines of one bill; the selected line is checked, and a line whose tyres are all
 * scanned is blue, one still open orange.
 */
public class QzcSaleScanningAdapter extends BaseQuickAdapter<QzcOrderDetailBackBean.ResultBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first line is checked until a caller sets another position.
     */
    private int selecePos;

    public QzcSaleScanningAdapter(List<QzcOrderDetailBackBean.ResultBean> data) {
        super(R.layout.rvitem_mfrs_scanning_activity, data);
    }

    /**
     * Only stores the position; the caller must refresh the list for the check marks to move.
     */
    public void setSelecePos(int selecePos) {
        this.selecePos = selecePos;
    }

    public int getSelecePos() {
        return selecePos;
    }

    @Override
    protected void convert(BaseViewHolder helper, QzcOrderDetailBackBean.ResultBean item) {
        // An empty or null goods name shows 未知商品名.
        helper.setText(R.id.titleTv, TextUtils.isEmpty(item.getGoodsName()) ? "未知商品名" : item.getGoodsName());
        helper.setText(R.id.item_WarehouseTv, item.getComWarehouseName());
        helper.setText(R.id.item_CargoLocationTv, item.getComStorageName());
        helper.setText(R.id.item_BatchTv, item.getGoodsBatchName());
        helper.setText(R.id.item_NumberTv, item.getDetailNum());
        helper.setText(R.id.item_ScannedNumberTv, item.getDetailSendNum());
        ((RadioButton) helper.getView(R.id.selectRB)).setChecked(helper.getAdapterPosition() == selecePos);
        // Compares the two counts as text: "4" and "4" count as done, "4" and "3" do not, and two
        // nulls also count as equal.
        boolean done = TextUtils.equals(item.getDetailNum(), item.getDetailSendNum());
        helper.getView(R.id.item_NumberRl).setBackgroundColor(mContext.getResources().getColor(done ? R.color.blue : R.color.home_orange));
    }
}
