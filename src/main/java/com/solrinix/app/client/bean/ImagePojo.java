/*
 * Holds a single image string, img, with a plain getter and setter.
 */
package com.solrinix.app.client.bean;

import java.util.List;

public class ImagePojo {
    private String img;
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
}
