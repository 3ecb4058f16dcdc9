/*
 * Holds a server reply for one order's plan, with the order's header fields set directly beside
 * state and message instead of inside a result list as in OrderPrepareLoadPlanBean. Its details
 * list holds rows of chosen amount, operator and flag, all read as strings by Gson from keys of
 * the same names.
 */
package com.solrinix.app.orderprepare;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer, filled by Gson: field names are the JSON keys.
 */
public class OrderPreparePlanBean implements Serializable {
    private String state;
    private String message;
    private String number;
    private String dates;
    private String clientName;
    private String comName;
    /**
     * sumNum is text, and a missing key leaves it null rather than zero.
     */
    private String sumNum;
    private List<DetailsBean> details;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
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

    public String getComName() {
        return comName;
    }

    public String getSumNum() {
        return sumNum;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public static class DetailsBean implements Serializable {
        private String choiceNum;
        private String choiceOperator;
        private String choiceSign;

        public String getChoiceNum() {
            return choiceNum;
        }

        public String getChoiceOperator() {
            return choiceOperator;
        }

        public String getChoiceSign() {
            return choiceSign;
        }
    }
}
