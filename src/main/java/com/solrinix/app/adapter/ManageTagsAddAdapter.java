/*
 * Shows each management tag detail as a row with an editable quantity, and writes what the user
 * types back into the matching item of the adapter's data list. convert fills the text fields and
 * registers child clicks, then hands the quantity EditText to returnData. Recycled EditTexts keep
 * their current watcher in the view tag, so it can be swapped for one bound to the new row.
 */
package com.solrinix.app.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.bean.ClientInfoManageTagBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class ManageTagsAddAdapter extends BaseQuickAdapter<ClientInfoManageTagBean.ResultBean.DetailsBean, BaseViewHolder> {
    public ManageTagsAddAdapter(List<ClientInfoManageTagBean.ResultBean.DetailsBean> list) {
        super(R.layout.item_manage_tag_add, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientInfoManageTagBean.ResultBean.DetailsBean item) {
        helper.setText(R.id.tv_manageTagName, item.getManageTagName());//管理标签名称
        helper.setText(R.id.tv_type, item.getType());//管理标签分类
        helper.setText(R.id.tv_standard, item.getStandard());//管理标签标准
        helper.setText(R.id.et_num, item.getNum());
        View view_bottom = helper.getView(R.id.view_bottom);
        // Only the final row shows view_bottom: with five items, position 4 gets VISIBLE and
        // positions 0 to 3 get GONE.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            view_bottom.setVisibility(View.VISIBLE);
        } else {
            view_bottom.setVisibility(View.GONE);
        }
        EditText et_num = helper.getView(R.id.et_num);
        helper.addOnClickListener(R.id.tv_manageTagName, R.id.tv_type, R.id.tv_standard);
        returnData(helper, et_num, item);
    }

    //返回数据
    private void returnData(BaseViewHolder helper, EditText et_num, ClientInfoManageTagBean.ResultBean.DetailsBean item) {
        // The watcher left by the row this view showed before is removed first; otherwise edits
        // would also be written through that stale listener.
        if (et_num.getTag() != null) {
            et_num.removeTextChangedListener((TextWatcher) et_num.getTag());
        }
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The position is looked up when the text changes, so the trimmed text goes into
                // whichever item the holder is bound to at that moment.
                getData().get(helper.getAdapterPosition()).setNum(s.toString().trim());
            }
        };
        et_num.addTextChangedListener(textWatcher);
        et_num.setTag(textWatcher);
        // Setting the text after attaching the watcher fires afterTextChanged once, which stores
        // the trimmed value back into the item.
        et_num.setText(item.getNum());
    }

    //去除末尾的.0
    public String removeZero(String strValue) {
        try {
            // Only strings ending in ".0" are changed, so "12.0" becomes "12"; a null input throws
            // inside the try, is swallowed, and null comes back.
            if (strValue.endsWith(".0")) {
                strValue = strValue.replace(".0", "");
            }
        } catch (Exception e) {

        }
        return strValue;
    }
}
