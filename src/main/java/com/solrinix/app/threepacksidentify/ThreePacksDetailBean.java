/*
 * Holds tyre identification details as plain String properties in the nested ResultBean. The outer
 * class declares no fields of its own, so it serves only as the namespace for ResultBean.
 */
package com.solrinix.app.threepacksidentify;

import java.util.List;

public class ThreePacksDetailBean {

    /**
     * Static, so instances can be created without an outer ThreePacksDetailBean.
     */
    public static class ResultBean {
        /**
         * Every value is kept as a String. Nothing is parsed or checked, so a caller that needs a
         * number must convert it and handle null.
         */
        private String abrasionMoney;
        private String discountMoney;
        private String goodsName;
        private String judgeResultName;
        private String pathogenyName;
        private String remainPatternDepth;
        private String tyreNum;
        public String getAbrasionMoney() { return abrasionMoney; }
        public void setAbrasionMoney(String abrasionMoney) { this.abrasionMoney = abrasionMoney; }
        public String getDiscountMoney() { return discountMoney; }
        public void setDiscountMoney(String discountMoney) { this.discountMoney = discountMoney; }
        public String getGoodsName() { return goodsName; }
        public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
        public String getJudgeResultName() { return judgeResultName; }
        public void setJudgeResultName(String judgeResultName) { this.judgeResultName = judgeResultName; }
        public String getPathogenyName() { return pathogenyName; }
        public void setPathogenyName(String pathogenyName) { this.pathogenyName = pathogenyName; }
        public String getRemainPatternDepth() { return remainPatternDepth; }
        public void setRemainPatternDepth(String remainPatternDepth) { this.remainPatternDepth = remainPatternDepth; }
        public String getTyreNum() { return tyreNum; }
        public void setTyreNum(String tyreNum) { this.tyreNum = tyreNum; }
    }
}
