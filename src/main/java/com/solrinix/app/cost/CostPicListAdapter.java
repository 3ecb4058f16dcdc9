/*
 * Shows each cost attachment as an image cell, loading it through GlideLoader with a default
 * placeholder. A URL containing "local" is used with every "local" removed. Any other URL gets the
 * stored base_url put in front. A null item shows the upload image instead.
 */
package com.solrinix.app.cost;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.utils.GlideLoader;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class CostPicListAdapter extends BaseQuickAdapter<CostFileListBean.DataBean,BaseViewHolder> {

    public CostPicListAdapter(List<CostFileListBean.DataBean> datas) {
        super(R.layout.item_cost_pic,datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CostFileListBean.DataBean item) {
        //加载图片
        ImageView image = helper.getView(R.id.imageview);
        if(item!=null){
            if(item.getFileUrl().contains("local")){
                GlideLoader.getInstance().loadImage2(image, item.getFileUrl().replace("local",""), R.drawable.iv_defult);
            }else{
                // base_url is read from SpUtils on each bind, so a changed value applies to rows
                // bound afterward; an empty default leaves the relative path as is.
                GlideLoader.getInstance().loadImage2(image, SpUtils.getInstance(mContext).getString("base_url","")+item.getFileUrl(), R.drawable.iv_defult);
            }
        }else{
            image.setImageResource(R.drawable.upload);
        }

    }
}
