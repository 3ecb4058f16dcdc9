/*
 * Shows the goods lines of a loading order and keeps each line's typed quantity in its bean. On
 * each bind the row's text field gets a fresh TextWatcher. The watcher writes the text into the
 * item and recomputes the total over all lines into the screen's view. viewSign and sourceType are
 * read at bind time and their setters do not refresh, so set them before rows are bound.
 */
package com.solrinix.app.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.bean.ZhuangCheDetails;
import com.solrinix.app.utils.Mutils;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * The goods lines of one loading order. Each line's quantity to load is typed in its row; the sum
 * of all lines is shown in the screen's total view. With viewSign "1" (already loaded) the rows
 * only show the loaded quantity. The batch column shows only for sale orders.
 */
public class LoadCarDetailAdapter extends BaseQuickAdapter<ZhuangCheDetails.DataBean, BaseViewHolder> {
    /**
     * The screen's view that shows the sum of all typed quantities. Every edit in any row rewrites
     * it.
     */
    private final TextView tvInputNum;
    private String viewSign;
    private String sourceType;

    public LoadCarDetailAdapter(List<ZhuangCheDetails.DataBean> data, TextView tvInputNum) {
        super(R.layout.item_loadcar_detail, data);
        this.tvInputNum = tvInputNum;
    }

    public void setViewSign(String viewSign) {
        this.viewSign = viewSign;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ZhuangCheDetails.DataBean item) {
        helper.setText(R.id.tv_goodsName, item.getGoodsName());
        helper.setText(R.id.tv_goodsBatchName, item.getGoodsBatchName());
        helper.getView(R.id.tv_goodsBatchName).setVisibility("销售订单".equals(sourceType) ? View.VISIBLE : View.GONE);
        boolean loaded = "1".equals(viewSign);
        helper.setText(R.id.tv_sendNum, loaded ? item.getLoadNum() : item.getSendNum());
        EditText et = (EditText) helper.getView(R.id.et_inputNum);
        // A recycled EditText still carries the watcher of the item it showed before. That watcher
        // must be removed before setText, or the setText below would write this item's value into
        // the old item and recompute the sum from it.
        if (et.getTag() instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) et.getTag());
        }
        // This setText runs with no watcher attached, so binding alone never changes input numbers
        // or the total.
        et.setText(loaded ? item.getLoadNum() : item.getInputNum());
        et.setEnabled(!loaded);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setInputNum(s.toString());
                int sum = 0;
                // Sums every line, not just this one, from the beans' inputNum. Example: lines
                // typed 3, 5 and 2 show "10" after the last edit.
                for (ZhuangCheDetails.DataBean bean : getData()) {
                    sum += Mutils.string2int(bean.getInputNum());
                }
                tvInputNum.setText("" + sum);
            }
        };
        et.addTextChangedListener(watcher);
        // The tag keeps the watcher so the next bind of this view can find it and remove it.
        et.setTag(watcher);
    }
}
