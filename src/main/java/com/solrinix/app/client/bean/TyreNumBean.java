/*
 * Holds a message, an int state that reads 0 until set, and a list of DetailArrayBean rows, each
 * pairing a goodsName with a tyreNum String.
 */
package com.solrinix.app.client.bean;

import java.util.List;

public class TyreNumBean {
    /**
     * Null until setDetailArray is called; the stored list is the caller's own reference, not a
     * copy.
     */
    private List<TyreNumBean.DetailArrayBean> detailArray;
    private String message;
    private int state;
    public List<TyreNumBean.DetailArrayBean> getDetailArray() { return detailArray; }
    public void setDetailArray(List<TyreNumBean.DetailArrayBean> detailArray) { this.detailArray = detailArray; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }

    public static class DetailArrayBean {
        private String goodsName;
        private String tyreNum;
        public String getGoodsName() { return goodsName; }
        public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
        public String getTyreNum() { return tyreNum; }
        public void setTyreNum(String tyreNum) { this.tyreNum = tyreNum; }
    }
}
