/*
 * Holds a bill-list reply: a state and message plus three groups, ordinary, qys and tencent, that
 * share the GroupBean shape. Each group nests two levels of lists, both named detail:
 * GroupBean.detail holds ListBean entries, and each ListBean.detail holds DetailBean rows with an
 * id, money, number and two string fields.
 */
package com.solrinix.app.client.bean;

import java.util.List;

public class BillListBean {
    private String message;
    /**
     * Any of the three groups stays null when never set, so read each with a null check before
     * walking its lists.
     */
    private BillListBean.GroupBean ordinary;
    private BillListBean.GroupBean qys;
    private String state;
    private BillListBean.GroupBean tencent;
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public BillListBean.GroupBean getOrdinary() { return ordinary; }
    public void setOrdinary(BillListBean.GroupBean ordinary) { this.ordinary = ordinary; }
    public BillListBean.GroupBean getQys() { return qys; }
    public void setQys(BillListBean.GroupBean qys) { this.qys = qys; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public BillListBean.GroupBean getTencent() { return tencent; }
    public void setTencent(BillListBean.GroupBean tencent) { this.tencent = tencent; }

    public static class GroupBean {
        private List<BillListBean.ListBean> detail;
        public List<BillListBean.ListBean> getDetail() { return detail; }
        public void setDetail(List<BillListBean.ListBean> detail) { this.detail = detail; }
    }

    /**
     * Uses the same field name as GroupBean.detail but sits one level deeper; only the element
     * type tells the two apart.
     */
    public static class ListBean {
        private List<BillListBean.ListBean.DetailBean> detail;
        public List<BillListBean.ListBean.DetailBean> getDetail() { return detail; }
        public void setDetail(List<BillListBean.ListBean.DetailBean> detail) { this.detail = detail; }

        public static class DetailBean {
            private String comId;
            /**
             * Money is a string, so totals across rows need parsing first.
             */
            private String money;
            private String number;
            private String tencentSign;
            private String ztClientDuiZhangCycleDetail;
            public String getComId() { return comId; }
            public void setComId(String comId) { this.comId = comId; }
            public String getMoney() { return money; }
            public void setMoney(String money) { this.money = money; }
            public String getNumber() { return number; }
            public void setNumber(String number) { this.number = number; }
            public String getTencentSign() { return tencentSign; }
            public void setTencentSign(String tencentSign) { this.tencentSign = tencentSign; }
            public String getZtClientDuiZhangCycleDetail() { return ztClientDuiZhangCycleDetail; }
            public void setZtClientDuiZhangCycleDetail(String ztClientDuiZhangCycleDetail) { this.ztClientDuiZhangCycleDetail = ztClientDuiZhangCycleDetail; }
        }
    }
}
