/*
 * Binds each VideoMultyItem to one of two row layouts by its item type. Type 1 gets a VideoView
 * set to the item's URL, with a new ControlPanel whose ivRight control is hidden, and playback
 * starts at once. Type 2 loads the URL into an ImageView through Glide, with loading_big as the
 * placeholder. Any other type is left unbound.
 */
package com.solrinix.app.view.bannervideo;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.utils.GlideLoader;
import com.solrinix.zhichengsoft.R;

import java.util.List;

import org.salient.artplayer.VideoView;
import org.salient.artplayer.ui.ControlPanel;

public class JiFenGoodsDetailTypesAdapter extends BaseMultiItemQuickAdapter<VideoMultyItem, BaseViewHolder> {

    public JiFenGoodsDetailTypesAdapter(List<VideoMultyItem> data) {
        super(data);
        addItemType(1, R.layout.banner_video);
        addItemType(2, R.layout.banner_image);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VideoMultyItem item) {
        switch (item.getItemType()) {
            case 1:
                VideoView videoView = baseViewHolder.getView(R.id.video_view);
                videoView.setUp(item.getUrl());
                ControlPanel controlGestureLand = new ControlPanel(mContext);
                controlGestureLand.findViewById(R.id.ivRight).setVisibility(View.INVISIBLE);
                videoView.setControlPanel(controlGestureLand);
                // Playback starts as soon as a video row is bound, before any snapping; the
                // hosting activity also starts the snapped video when scrolling stops.
                videoView.start();
                break;
            case 2:
                ImageView imageView = baseViewHolder.getView(R.id.image);
                GlideLoader.getInstance().loadImage(imageView, item.getUrl(), R.drawable.loading_big);
                break;
        }
    }
}
