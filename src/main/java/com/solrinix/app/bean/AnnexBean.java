/*
 * Holds an answer with an int state, a message and a list of pictures, each a source String and an
 * id String; both levels are Serializable and read-only through getters.
 */
package com.solrinix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer, filled by Gson: field names are the JSON keys.
 */
public class AnnexBean implements Serializable {
    private int state;
    private String message;
    private List<ImgArrayBean> imgArray;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<ImgArrayBean> getImgArray() {
        return imgArray;
    }

    public static class ImgArrayBean implements Serializable {
        private String imgSrc;
        private String imgId;

        public String getImgSrc() {
            return imgSrc;
        }

        public String getImgId() {
            return imgId;
        }
    }
}
