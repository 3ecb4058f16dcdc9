/*
 * Binds each NoNetBean to an item_filter_right2 row, showing its name and a checkbox image picked
 * from its select flag; the image is set in both branches, so a recycled row never keeps a stale
 * check.
 */
package com.solrinix.app.arrears;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class NoNetMulAdapter extends BaseQuickAdapter<NoNetBean, BaseViewHolder> {

    public NoNetMulAdapter(List<NoNetBean> data) {
        super(R.layout.item_filter_right2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoNetBean bean) {
        helper.setText(R.id.tv_name, bean.getName());

        ImageView ivCheck = (ImageView) helper.getView(R.id.iv_check);
        if (bean.isSelect()){
            ivCheck.setImageResource(R.drawable.checkbox_pressed);
        }else {
            ivCheck.setImageResource(R.drawable.checkbox_normal);
        }
    }
}
