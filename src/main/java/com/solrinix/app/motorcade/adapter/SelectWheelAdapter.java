package com.solrinix.app.motorcade.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.motorcade.bean.CarDetailBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * One axle per row with up to four wheel positions (ll_1 .. ll_4). A wheel shows its tire; the
 * selected wheel is blue, a wheel with a saved service green, the others grey. Tapping or long
 * pressing a wheel goes to the item child (long) click listeners.
 */
public class SelectWheelAdapter extends BaseQuickAdapter<List<CarDetailBean.ChakrasBean>, BaseViewHolder> {
    private static final int[] WHEELS = {R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4};
    private static final int[] NAMES = {R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4};

    public SelectWheelAdapter(List<List<CarDetailBean.ChakrasBean>> data) {
        super(R.layout.item_select_wheel, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<CarDetailBean.ChakrasBean> item) {
        for (int i = 0; i < WHEELS.length; i++) {
            LinearLayout wheel = helper.getView(WHEELS[i]);
            if (i >= item.size()) {
                wheel.setVisibility(View.GONE);
                continue;
            }
            CarDetailBean.ChakrasBean chakra = item.get(i);
            wheel.setVisibility(View.VISIBLE);
            wheel.setBackgroundColor(chakra.isSelect() ? Color.parseColor("#1E88E5")
                    : chakra.isSave() ? Color.parseColor("#43A047") : Color.parseColor("#BDBDBD"));
            helper.setText(NAMES[i], chakra.getGoodsName());
            helper.addOnClickListener(WHEELS[i]);
        }
    }
}
