/*
 * Binds each detail result row into the item layout, showing the goods, tyre, cause, judgement and
 * money fields, and sets the edit control's visibility from one status shared by all rows.
 */
package com.solrinix.app.threepacksidentify;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class ThreePacksDetailAdapter extends BaseQuickAdapter<ThreePacksDetailBean.ResultBean, BaseViewHolder> {
    /**
     * Shared by every row and must be set through setStatus before rows bind, since convert calls
     * equals on it.
     */
    private String status;

    public ThreePacksDetailAdapter(List<ThreePacksDetailBean.ResultBean> data) {
        // The list passed in becomes the adapter's data.
        super(R.layout.item_threepacks_identify_detail, data);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, ThreePacksDetailBean.ResultBean item) {
        helper.setText(R.id.item_goodsName,item.getGoodsName())
                .setText(R.id.item_tyreNum,item.getTyreNum())
                .setText(R.id.item_remainPatternDepth,item.getRemainPatternDepth())
                .setText(R.id.item_pathogenyName,item.getPathogenyName())
                .setText(R.id.item_judgeResultName,item.getJudgeResultName())
                .setText(R.id.item_abrasionMoney,item.getAbrasionMoney())
                .setText(R.id.item_discountMoney,item.getDiscountMoney());
        // Editing is only offered while the record has not been submitted
        if (status.equals("未提交")){
            helper.setVisible(R.id.tv_edit,true);
        }else {
            // Both branches set visibility because row views are recycled and would otherwise keep
            // a previous row's edit state.
            helper.setVisible(R.id.tv_edit,false);
        }
    }
}
