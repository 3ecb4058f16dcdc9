/*
 * Holds a paged cost listing as read-only data. It carries a state string and a message, a page
 * count, a total, flags, and a list of records, and each record holds its own list of detail
 * lines. Nothing in these classes assigns the private fields, and there are no setters or
 * constructor arguments, so every value must be filled reflectively from outside. Unfilled fields
 * stay null, and totalPage stays 0.
 */
package com.solrinix.app.cost;

import java.util.List;

public class CostBean {
    private String state;
    /**
     * An int, unlike the string fields around it, so a missing value reads as 0 rather than null.
     */
    private int totalPage;
    /**
     * Money amounts here and in the nested classes are strings, so any sum or comparison needs
     * them parsed first.
     */
    private String sumMoney;
    private String canCheckSign;
    private List<CostBean.DataBean> data;
    private String message;

    public String getState() {
        return state;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public String getSumMoney() {
        return sumMoney;
    }

    public String getCanCheckSign() {
        return canCheckSign;
    }

    public List<CostBean.DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private String id;
        private String sumDetailMoney;
        private String finishSign;
        private String dates;
        private String comName;
        private String checkSign;
        private String number;
        private List<CostBean.DataBean.DetailsBean> details;

        public String getId() {
            return id;
        }

        public String getSumDetailMoney() {
            return sumDetailMoney;
        }

        public String getFinishSign() {
            return finishSign;
        }

        public String getDates() {
            return dates;
        }

        public String getComName() {
            return comName;
        }

        public String getCheckSign() {
            return checkSign;
        }

        public String getNumber() {
            return number;
        }

        public List<CostBean.DataBean.DetailsBean> getDetails() {
            return details;
        }

        public static class DetailsBean {
            private String money;
            private String comChargeItemName;
            private String comPersonnelName;
            private String comDepartmentName;

            public String getMoney() {
                return money;
            }

            public String getComChargeItemName() {
                return comChargeItemName;
            }

            public String getComPersonnelName() {
                return comPersonnelName;
            }

            public String getComDepartmentName() {
                return comDepartmentName;
            }
        }
    }
}
