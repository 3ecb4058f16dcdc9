/*
 * Holds one page of orders awaiting acceptance: state and message, the page count, summed quantity
 * and total, and result rows each with an id, end sign, number, date, client name, quantity and
 * amount.
 */
package com.solrinix.app.orderaccept;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer, filled by Gson: field names are the JSON keys.
 */
public class OrderAcceptBean implements Serializable {
    private String state;
    private String message;
    private int totalPage;
    private String sumNum;
    private String sumTotal;
    private List<ResultBean> result;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public String getSumNum() {
        return sumNum;
    }

    public String getSumTotal() {
        return sumTotal;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * ResultBean must stay Serializable too: the outer class is Serializable, and Java
     * serialization of it writes every element of result, throwing NotSerializableException on any
     * element that is not Serializable.
     */
    public static class ResultBean implements Serializable {
        private String id;
        private String endSign;
        private String number;
        private String dates;
        private String clientName;
        private String sumNum;
        private String total;

        public String getId() {
            return id;
        }

        public String getEndSign() {
            return endSign;
        }

        public String getNumber() {
            return number;
        }

        public String getDates() {
            return dates;
        }

        public String getClientName() {
            return clientName;
        }

        public String getSumNum() {
            return sumNum;
        }

        public String getTotal() {
            return total;
        }
    }
}
