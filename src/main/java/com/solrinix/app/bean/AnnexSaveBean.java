package com.solrinix.app.bean;

/**
 * The answer to saving an annex picture: the id the server gave the picture.
 */
public class AnnexSaveBean extends BaseBean {
    private String imgId_1;

    public String getImgId_1() { return imgId_1; }
}
