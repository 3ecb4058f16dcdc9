/*
 * Serializable wrapper whose only member is the nested ImageBean row.
 */
package com.solrinix.app.bean;

import java.io.Serializable;

/**
 * Holds the image rows shown in an attachment grid.
 */
public class VisitInfoBean implements Serializable {

    /**
     * Every field has a getter and setter, so rows can be built in code as well as parsed; tag is
     * an int and is 0 until set.
     */
    public static class ImageBean implements Serializable {
        private String img;
        private String imgId;
        private int tag;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getImgId() {
            return imgId;
        }

        public void setImgId(String imgId) {
            this.imgId = imgId;
        }

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }
    }
}
