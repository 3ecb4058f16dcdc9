/*
 * Binds each result item to a list row, filling in the name, shop hours, address and a formatted
 * distance. It also registers the phone and navigation icons as child-click targets, so the screen
 * that owns the adapter can respond to taps on them.
 */
package com.solrinix.app.tuoke;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.utils.Arith;
import com.solrinix.app.utils.Mutils;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class TuokeListAdapter extends BaseQuickAdapter<TuokeListBean.ResultBean.ResultsBean, BaseViewHolder> {
    public TuokeListAdapter(List<TuokeListBean.ResultBean.ResultsBean> data) {
        super(R.layout.item_tuoke_list, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, TuokeListBean.ResultBean.ResultsBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_shop_hours, item.getDetail_info().getShop_hours());
        helper.setText(R.id.tv_distance, m2km(item.getDetail_info().getDistance()));
        helper.setText(R.id.tv_address, item.getAddress());
        helper.addOnClickListener(R.id.iv_phone,R.id.iv_nav);
    }

    /**
     * Takes the distance as a string of metres. Values under 1000 are shown as given with 米, so
     * "850" becomes "850米". Larger values are divided by 1000 with a scale argument of 1, passed
     * through removeZero, and given the 公里 suffix.
     */
    private String m2km(String dis) {
        if (Mutils.string2int(dis) < 1000) {
            return dis + "米";
        } else {
            return Mutils.removeZero("" + Arith.div(Mutils.string2double(dis), 1000, 1)) + "公里";
        }

    }
}
