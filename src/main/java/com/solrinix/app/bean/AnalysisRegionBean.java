/*
 * Extends the common answer with three sums, a page count and two lists: name and value pairs, and
 * per-client rows. The two lists are independent; rows are not keyed to pairs. Every amount is a
 * String, so charting or summing needs parsing.
 */
package com.solrinix.app.bean;

import java.util.List;

/**
 * A sales analysis by client (MobilePhoneAnalyseAction searchSellInfoOfClient): the pie's slices
 * (name, value) on page 1, the totals, and one page of the clients' rows.
 */
public class AnalysisRegionBean extends BaseBean {
    private List<ResultBean> result;
    private String sumMoney;
    private String sumOrderNum;
    private String sumNum;
    /**
     * An int, so a missing key reads as 0 rather than null.
     */
    private int totalPage;
    private List<DetailResult> detailResult;

    public List<ResultBean> getResult() { return result; }

    public String getSumMoney() { return sumMoney; }

    public String getSumOrderNum() { return sumOrderNum; }

    public String getSumNum() { return sumNum; }

    public int getTotalPage() { return totalPage; }

    public List<DetailResult> getDetailResult() { return detailResult; }

    /**
     * value is text; a chart needs it parsed to a number first.
     */
    public static class ResultBean {
        private String name;
        private String value;

        public String getName() { return name; }

        public String getValue() { return value; }
    }

    public static class DetailResult {
        private String clientName;
        private String money;
        private String num;
        private String orderNum;

        public String getClientName() { return clientName; }

        public String getMoney() { return money; }

        public String getNum() { return num; }

        public String getOrderNum() { return orderNum; }
    }
}
