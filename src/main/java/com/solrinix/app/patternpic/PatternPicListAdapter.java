/*
 * Renders each ResultBean of the list passed in with the item_patternpic_list layout, setting
 * tv_name from getName and tv_num from getFileNum.
 */
package com.solrinix.app.patternpic;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class PatternPicListAdapter extends BaseQuickAdapter<PatternPicListBean.ResultBean, BaseViewHolder> {

    public PatternPicListAdapter(List<PatternPicListBean.ResultBean> datas) {
        super(R.layout.item_patternpic_list, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, PatternPicListBean.ResultBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_num, item.getFileNum());

    }

}
