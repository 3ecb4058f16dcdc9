package com.solrinix.app.view.bannervideo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One banner page: a video (type 1) or an image (type 2) at the given url.
 */
public class VideoMultyItem implements MultiItemEntity, Serializable {

    private final String url;
    private final int itemType;
    /** The picture shown for a video before it plays. */
    private String coverUrl;

    public VideoMultyItem(String url, int itemType) {
        this.url = url;
        this.itemType = itemType;
    }

    public String getUrl() {
        return url;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
