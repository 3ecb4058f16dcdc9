/*
 * Mutable data holder for a three-level tree: the top object carries a list of CompageSalesCarBean
 * entries plus message, state and priceRoundSet, and each entry carries two lists, one of
 * DetailGoodsBean and one of GoodsNamesBean. Every field is reached only through its getter and
 * setter, with no validation, conversion or defaults beyond Java's own (null for references, false
 * for the boolean). Setters store the passed reference as is, so a list handed to a setter stays
 * shared with the caller and later changes to it show through the getter. The nested classes are
 * static, so each can be built on its own without an outer instance.
 */
package com.solrinix.app.client.bean;

import java.util.List;

public class ShopCarPolicyBean {
    /**
     * Null until setCompageSalesCar is called; callers iterating it must handle null as well as an
     * empty list.
     */
    private List<ShopCarPolicyBean.CompageSalesCarBean> compageSalesCar;
    private String message;
    /**
     * Kept as a String, like every scalar in this tree except the boolean check; nothing in this
     * class interprets its value.
     */
    private String priceRoundSet;
    /**
     * State is a String here, whereas ShopCarNumberBean and ShopCarNumChangeBackBean hold state as
     * an int, so comparisons against it differ between the two kinds of bean.
     */
    private String state;
    public List<ShopCarPolicyBean.CompageSalesCarBean> getCompageSalesCar() { return compageSalesCar; }
    public void setCompageSalesCar(List<ShopCarPolicyBean.CompageSalesCarBean> compageSalesCar) { this.compageSalesCar = compageSalesCar; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getPriceRoundSet() { return priceRoundSet; }
    public void setPriceRoundSet(String priceRoundSet) { this.priceRoundSet = priceRoundSet; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }

    /**
     * One entry of the top-level list; its own compagePolicyId is separate from the
     * compagePolicyId on each GoodsNamesBean, and no code here keeps the two in step.
     */
    public static class CompageSalesCarBean {
        private String compagePolicyId;
        private String compageSign;
        /**
         * The two child lists are independent: no code here pairs a DetailGoodsBean with a
         * GoodsNamesBean, though both types carry detailId and goodsId that callers can match on.
         */
        private List<ShopCarPolicyBean.CompageSalesCarBean.DetailGoodsBean> detailGoods;
        private List<ShopCarPolicyBean.CompageSalesCarBean.GoodsNamesBean> goodsNames;
        private String noUseCouponSign;
        /**
         * num and numMessage appear both here and on GoodsNamesBean; each level keeps its own
         * copy, and setting one never updates the other.
         */
        private String num;
        private String numMessage;
        private String onLinePaySign;
        private String policyMessage1;
        private String sumSaleFavourable;
        public String getCompagePolicyId() { return compagePolicyId; }
        public void setCompagePolicyId(String compagePolicyId) { this.compagePolicyId = compagePolicyId; }
        public String getCompageSign() { return compageSign; }
        public void setCompageSign(String compageSign) { this.compageSign = compageSign; }
        public List<ShopCarPolicyBean.CompageSalesCarBean.DetailGoodsBean> getDetailGoods() { return detailGoods; }
        public void setDetailGoods(List<ShopCarPolicyBean.CompageSalesCarBean.DetailGoodsBean> detailGoods) { this.detailGoods = detailGoods; }
        public List<ShopCarPolicyBean.CompageSalesCarBean.GoodsNamesBean> getGoodsNames() { return goodsNames; }
        public void setGoodsNames(List<ShopCarPolicyBean.CompageSalesCarBean.GoodsNamesBean> goodsNames) { this.goodsNames = goodsNames; }
        public String getNoUseCouponSign() { return noUseCouponSign; }
        public void setNoUseCouponSign(String noUseCouponSign) { this.noUseCouponSign = noUseCouponSign; }
        public String getNum() { return num; }
        public void setNum(String num) { this.num = num; }
        public String getNumMessage() { return numMessage; }
        public void setNumMessage(String numMessage) { this.numMessage = numMessage; }
        public String getOnLinePaySign() { return onLinePaySign; }
        public void setOnLinePaySign(String onLinePaySign) { this.onLinePaySign = onLinePaySign; }
        public String getPolicyMessage1() { return policyMessage1; }
        public void setPolicyMessage1(String policyMessage1) { this.policyMessage1 = policyMessage1; }
        public String getSumSaleFavourable() { return sumSaleFavourable; }
        public void setSumSaleFavourable(String sumSaleFavourable) { this.sumSaleFavourable = sumSaleFavourable; }

        /**
         * Flat record of String identifiers and values for one goods line; all six fields start
         * null.
         */
        public static class DetailGoodsBean {
            private String comId;
            private String detailId;
            private String favourable;
            private String favourableOne;
            private String goodsBatchSort;
            private String goodsId;
            public String getComId() { return comId; }
            public void setComId(String comId) { this.comId = comId; }
            public String getDetailId() { return detailId; }
            public void setDetailId(String detailId) { this.detailId = detailId; }
            public String getFavourable() { return favourable; }
            public void setFavourable(String favourable) { this.favourable = favourable; }
            public String getFavourableOne() { return favourableOne; }
            public void setFavourableOne(String favourableOne) { this.favourableOne = favourableOne; }
            public String getGoodsBatchSort() { return goodsBatchSort; }
            public void setGoodsBatchSort(String goodsBatchSort) { this.goodsBatchSort = goodsBatchSort; }
            public String getGoodsId() { return goodsId; }
            public void setGoodsId(String goodsId) { this.goodsId = goodsId; }
        }

        /**
         * Per-goods row that mixes server-supplied strings with the mutable check flag, which is
         * the only non-String scalar in the whole tree.
         */
        public static class GoodsNamesBean {
            /**
             * Primitive boolean, so an unset instance reads false rather than null.
             */
            private boolean check;
            private String compagePolicyId;
            private String detailId;
            private String goodsId;
            private String goodsName;
            private String imgSrc;
            /**
             * inputNum sits beside num as a separate String; nothing here copies one into the
             * other or compares them.
             */
            private String inputNum;
            private String num;
            private String numMessage;
            /**
             * Named isCheck rather than getCheck, following the JavaBeans form for a boolean
             * property called check.
             */
            public boolean isCheck() { return check; }
            public void setCheck(boolean check) { this.check = check; }
            public String getCompagePolicyId() { return compagePolicyId; }
            public void setCompagePolicyId(String compagePolicyId) { this.compagePolicyId = compagePolicyId; }
            public String getDetailId() { return detailId; }
            public void setDetailId(String detailId) { this.detailId = detailId; }
            public String getGoodsId() { return goodsId; }
            public void setGoodsId(String goodsId) { this.goodsId = goodsId; }
            public String getGoodsName() { return goodsName; }
            public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
            public String getImgSrc() { return imgSrc; }
            public void setImgSrc(String imgSrc) { this.imgSrc = imgSrc; }
            public String getInputNum() { return inputNum; }
            public void setInputNum(String inputNum) { this.inputNum = inputNum; }
            public String getNum() { return num; }
            public void setNum(String num) { this.num = num; }
            public String getNumMessage() { return numMessage; }
            public void setNumMessage(String numMessage) { this.numMessage = numMessage; }
        }
    }
}
