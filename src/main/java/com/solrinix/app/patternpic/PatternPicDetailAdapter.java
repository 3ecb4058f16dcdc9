/*
 * Binds each image entry to an item_pattern_pic cell in a draggable adapter. The thumbnail URL is
 * built from the stored base_url, the entry's url and the stored token_id. The delete icon is
 * registered as a child click, which reaches the activity's onItemChildClick.
 */
package com.solrinix.app.patternpic;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.utils.GlideLoader;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class PatternPicDetailAdapter extends BaseItemDraggableAdapter<PatternPicDetailBean.ResultBean, BaseViewHolder> {

    public PatternPicDetailAdapter(List<PatternPicDetailBean.ResultBean> data) {
        super(R.layout.item_pattern_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PatternPicDetailBean.ResultBean item) {
        ImageView imageView = helper.getView(R.id.imageview);
        String url = SpUtils.getInstance(mContext).getString("base_url", "")
                + "/" + item.getUrl()
                + "&tokenId=" + SpUtils.getInstance(mContext).getString("token_id", "");
        GlideLoader.getInstance().loadImage2(imageView, url, R.drawable.iv_defult);
        helper.addOnClickListener(R.id.iv_delete);
    }
}
