package com.solrinix.app.motorcade.bean;

import java.io.Serializable;

/**
 * One picture: its id and address (img as the server names it, imgUrl as the screens keep it).
 */
public class ImageBean implements Serializable {
    private String state;
    private String message;
    private String imgId;
    private String img;
    private String imgUrl;

    public String getState() { return state; }

    public String getMessage() { return message; }

    public String getImgId() { return imgId; }

    public void setImgId(String imgId) { this.imgId = imgId; }

    public String getImg() { return img; }

    public String getImgUrl() { return imgUrl; }

    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
}
