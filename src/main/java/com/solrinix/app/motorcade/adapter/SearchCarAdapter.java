/*
 * Binds each searched car to a row and loads its picture through GlideLoader.
 */
package com.solrinix.app.motorcade.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.motorcade.bean.SearchCarBean;
import com.solrinix.app.utils.GlideLoader;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * One client car per row: its plate, client and mileage, with the car picture (if it has one)
 * loaded from the server address handed in.
 */
public class SearchCarAdapter extends BaseQuickAdapter<SearchCarBean.ResultBean, BaseViewHolder> {
    /**
     * Server root that each car's relative image path is joined to.
     */
    private final String baseUrl;

    public SearchCarAdapter(String baseUrl, List<SearchCarBean.ResultBean> data) {
        super(R.layout.item_search_car, data);
        this.baseUrl = baseUrl;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchCarBean.ResultBean item) {
        helper.setText(R.id.tv_cartag, item.getRegistrationMark());
        helper.setText(R.id.tv_client, item.getClientName());
        helper.setText(R.id.tv_runMileage, item.getRunMileage());
        ImageView image = helper.getView(R.id.iv_car);
        // A null or empty path shows the default drawable without any load, which also resets a
        // recycled row.
        if (TextUtils.isEmpty(item.getImgSrc())) {
            image.setImageResource(R.drawable.iv_defult);
        } else {
            // A slash is put between root and path: root R and imgSrc "car/1.jpg" give R +
            // "/car/1.jpg"; the same default drawable goes along to the loader.
            GlideLoader.getInstance().loadImage2(image, baseUrl + "/" + item.getImgSrc(), R.drawable.iv_defult);
        }
    }
}
