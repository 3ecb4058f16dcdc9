package com.solrinix.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.bean.AnalysisDetailListBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * One row per client of the login-behaviour detail list. With searchType 1 (total persons) the
 * per-client count is hidden; 2 and 3 show it.
 */
public class AnalysisDetailListAdapter extends BaseQuickAdapter<AnalysisDetailListBean.DataBean, BaseViewHolder> {
    private int searchType;

    public AnalysisDetailListAdapter(List<AnalysisDetailListBean.DataBean> data) {
        super(R.layout.item_analysis_detail, data);
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnalysisDetailListBean.DataBean item) {
        helper.setText(R.id.tv_clientName, item.getClientName());
        helper.setText(R.id.tv_clientTel, item.getClientTel());
        helper.setText(R.id.tv_dates, item.getDates());
        helper.setText(R.id.tv_num, searchType == 1 ? "" : item.getNum());
    }
}
