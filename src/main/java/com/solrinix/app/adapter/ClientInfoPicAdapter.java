/*
 * Shows a client's picture thumbnails, loading either a file path marked as local or a server path
 * prefixed with the saved base URL. A null entry shows an upload image in its place.
 */
package com.solrinix.app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.bean.ClientDetailInfo;
import com.solrinix.app.utils.GlideLoader;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class ClientInfoPicAdapter extends BaseQuickAdapter<ClientDetailInfo.ImageBackBean, BaseViewHolder> {
    public ClientInfoPicAdapter(List<ClientDetailInfo.ImageBackBean> data) {
        super(R.layout.item_cost_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClientDetailInfo.ImageBackBean item) {
        ImageView imageview=helper.getView(R.id.imageview);
        // A null item is a placeholder slot and gets the upload drawable instead of a loaded
        // picture.
        if(item!=null) {
            // Every occurrence of "local" is removed to get the path to load. For example,
            // "local/sdcard/a.jpg" loads "/sdcard/a.jpg".
            if(item.getImg().contains("local")){
                GlideLoader.getInstance()
                        .loadImage2(imageview, item.getImg().replace("local",""), R.drawable.iv_defult);
            }else{
                // Otherwise the stored path is relative. The "base_url" preference is prepended,
                // or the empty string if none is saved.
                GlideLoader.getInstance().
                        loadImage2(imageview, SpUtils.getInstance(mContext).getString("base_url", "") + item.getImg(), R.drawable.iv_defult);
            }
        }else {
            imageview.setImageResource(R.drawable.upload);
        }
    }
}
