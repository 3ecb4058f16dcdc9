/*
 * Carries one page of a paged sales summary: pageNo and totalPage for paging, two sums as strings,
 * and a list of MarketCollectDetail rows. Every member declared here is a getter, so the values
 * cannot be changed through this class once filled; anything else it has comes from BaseBean.
 */
package com.solrinix.app.bean;

import java.util.List;

/**
 * One page of the sales summary, with the sums of number and money.
 */
public class MarketCollectBean extends BaseBean {
    /**
     * Left at the int default 0 if never filled, so an unfilled bean reads as page 0 of 0.
     */
    private int pageNo;
    private int totalPage;
    private String sumNum;
    private String sumtotal;
    private List<MarketCollectDetail> result;

    public int getPageNo() { return pageNo; }

    public int getTotalPage() { return totalPage; }

    public String getSumNum() { return sumNum; }

    public String getSumtotal() { return sumtotal; }

    public List<MarketCollectDetail> getResult() { return result; }

    public static class MarketCollectDetail {
        private String name1;
        private String name2;
        private String value1;
        private String value2;
        private String num;
        private String onRoadNum;
        private String costMoney;
        /**
         * lastSign is the only int among the row values, all others being strings; it reads as 0
         * when never filled.
         */
        private int lastSign;
        /**
         * The s-prefixed fields are read through getSNum, getSOnRoadNum and getSCostMoney, with
         * the s capitalized after get.
         */
        private String sNum;
        private String sOnRoadNum;
        private String sCostMoney;

        public String getName1() { return name1; }

        public String getName2() { return name2; }

        public String getValue1() { return value1; }

        public String getValue2() { return value2; }

        public String getNum() { return num; }

        public String getOnRoadNum() { return onRoadNum; }

        public String getCostMoney() { return costMoney; }

        public int getLastSign() { return lastSign; }

        public String getSNum() { return sNum; }

        public String getSOnRoadNum() { return sOnRoadNum; }

        public String getSCostMoney() { return sCostMoney; }
    }
}
