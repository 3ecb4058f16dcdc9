/*
 * Holds one page of service-cost rows plus totals: the rows arrive under the key result, not data,
 * together with the page count and three summary amounts.
 */
package com.solrinix.app.qianzhicang.servicecost;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer, filled by Gson: field names are the JSON keys.
 */
public class ServiceCostListBean implements Serializable {
    private String state;
    private String message;
    /**
     * Zero when the key is missing.
     */
    private int totalPage;
    /**
     * The in, out and overall sums come as text and are not recomputed from the rows here.
     */
    private String sumIn;
    private String sumOut;
    private String sumAll;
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

    public String getSumIn() {
        return sumIn;
    }

    public String getSumOut() {
        return sumOut;
    }

    public String getSumAll() {
        return sumAll;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One charge per record: company, date, number, source and the charge itself, all as text.
     */
    public static class ResultBean implements Serializable {
        private String comName;
        private String dates;
        private String numbers;
        private String source;
        private String serviceCharge;

        public String getComName() {
            return comName;
        }

        public String getDates() {
            return dates;
        }

        public String getNumbers() {
            return numbers;
        }

        public String getSource() {
            return source;
        }

        public String getServiceCharge() {
            return serviceCharge;
        }
    }
}
