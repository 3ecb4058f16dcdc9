/*
 * Holds one page of order rows together with totals for the whole query: count, money, cost price
 * and sumMaoLi. It also carries the reply's state and message and the number of pages. Each row
 * sits in the nested ResultEntity with its own source, client, warehouse, base, staff and
 * send-mode names. Every field has a getter and no setter, so values are only set from outside the
 * class's methods.
 */
package com.solrinix.app.bean;

import java.io.Serializable;
import java.util.List;

public class RevocationOrdersBackBean implements Serializable {
    /**
     * state is an int here, unlike the string state in SaleQueryDetailBean and StringBaseBean, so
     * code that checks it must compare numbers.
     */
    private int state;
    /**
     * Arrives as a string next to sumCostPrice and each row's costPrice, so any test of it is a
     * string comparison.
     */
    private String showCostPrice;
    /**
     * Stays null until something sets it, so callers must check it before iterating.
     */
    private List<ResultEntity> result;
    private int totalPage;
    private String sumNum;
    private String sumMoney;
    private String sumCostPrice;
    private String sumMaoLi;
    private String message;

    public int getState() {
        return state;
    }

    public String getShowCostPrice() {
        return showCostPrice;
    }

    public List<ResultEntity> getResult() {
        return result;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public String getSumNum() {
        return sumNum;
    }

    public String getSumMoney() {
        return sumMoney;
    }

    public String getSumCostPrice() {
        return sumCostPrice;
    }

    public String getSumMaoLi() {
        return sumMaoLi;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Every field is a string, including amounts such as num, money, costPrice and outNum. The row
     * is Serializable because Java serialisation of the outer reply fails on any reachable object
     * that is not.
     */
    public static class ResultEntity implements Serializable {
        private String id;
        private String source;
        private String client;
        private String number;
        private String num;
        private String money;
        private String dates;
        private String outStore;
        private String costPrice;
        private String maoLi;
        private String outNum;
        private String comWarehouseName;
        private String baseName;
        private String comPersonnelName;
        private String sendModeName;

        public String getId() {
            return id;
        }

        public String getSource() {
            return source;
        }

        public String getClient() {
            return client;
        }

        public String getNumber() {
            return number;
        }

        public String getNum() {
            return num;
        }

        public String getMoney() {
            return money;
        }

        public String getDates() {
            return dates;
        }

        public String getOutStore() {
            return outStore;
        }

        public String getCostPrice() {
            return costPrice;
        }

        public String getMaoLi() {
            return maoLi;
        }

        public String getOutNum() {
            return outNum;
        }

        public String getComWarehouseName() {
            return comWarehouseName;
        }

        public String getBaseName() {
            return baseName;
        }

        public String getComPersonnelName() {
            return comPersonnelName;
        }

        public String getSendModeName() {
            return sendModeName;
        }
    }
}
