/*
 * Binds each storage row into item_storage_size, labelling it by location or warehouse according
 * to the mode string from setSet and filling three volume and three count fields. setSet must be
 * given a non-null mode before any row binds, because convert calls equals on it.
 */
package com.solrinix.app.qianzhicang.storagesize;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class StorageSizeListAdapter extends BaseQuickAdapter<StorageSizeListBean.DataBean, BaseViewHolder> {
    private String set;

    public StorageSizeListAdapter(List<StorageSizeListBean.DataBean> data) {
        super(R.layout.item_storage_size, data);
    }

    public String getSet() {
        return set;
    }

    public void setSet(String set) {
        this.set = set;
    }

    @Override
    protected void convert(BaseViewHolder helper, StorageSizeListBean.DataBean item) {
        // "0" shows the location name; any other mode, including "1", shows the warehouse name.
        if (set.equals("0")) {
            helper.setText(R.id.tv_storage, "货位:" + item.getComStorageName());
        } else {
            helper.setText(R.id.tv_storage, "仓库:" + item.getComWarehouseName());
        }
        // The total, used and remaining volume and normal counts are shown as the bean returns
        // them, with no formatting.
        helper.setText(R.id.tv_size_all, item.getVolume());
        helper.setText(R.id.tv_size_used, item.getUseVolume());
        helper.setText(R.id.tv_size_leave, item.getLeaveVolume());
        helper.setText(R.id.tv_count_all, item.getNormalSize());
        helper.setText(R.id.tv_count_used, item.getUseNormalSize());
        helper.setText(R.id.tv_count_leave, item.getLeaveNormalSize());
    }

}
