package com.solrinix.app.view.bannervideo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One banner page: a video (type 1) or an image (type 2) at the given url.
 */
public class VideoMultyItem implements MultiItemEntity, Serializable {

    private final String url;
    private final int itemType;

    public VideoMultyItem(String url, int itemType) {
        this.url = url;
        this.itemType = itemType;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
