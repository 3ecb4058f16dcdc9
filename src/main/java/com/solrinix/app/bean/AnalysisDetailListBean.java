/*
 * Holds a detail-list answer: state and message, a start and end date, a total, and rows of client
 * name, phone, date and number. Both levels are Serializable, so the whole answer can be passed on
 * at once; every value is a String left unparsed.
 */
package com.solrinix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer, filled by Gson: field names are the JSON keys.
 */
public class AnalysisDetailListBean implements Serializable {
    private String state;
    private String message;
    private String startDate;
    private String endDate;
    /**
     * total is text; summing the rows' num values is left to callers, and nothing checks that the
     * two agree.
     */
    private String total;
    private List<DataBean> data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String clientName;
        private String clientTel;
        private String dates;
        private String num;

        public String getClientName() {
            return clientName;
        }

        public String getClientTel() {
            return clientTel;
        }

        public String getDates() {
            return dates;
        }

        public String getNum() {
            return num;
        }
    }
}
