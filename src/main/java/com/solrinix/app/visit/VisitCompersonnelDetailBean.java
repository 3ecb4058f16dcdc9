/*
 * Read-only holder for one paged response: status, message, page count, a company name and total,
 * and per-client rows. Each row carries an id, a name and two figures, all kept as strings.
 */
package com.solrinix.app.visit;

import java.io.Serializable;
import java.util.List;

public class VisitCompersonnelDetailBean implements Serializable {
    private String state;
    /**
     * The only numeric field; sumSellNum and every row figure are strings, so anyone doing
     * arithmetic must parse them.
     */
    private int totalPage;
    private String sumSellNum;
    private String comName;
    /**
     * Null until filled; no getter substitutes an empty list, so callers check before iterating.
     */
    private List<DataBean> data;
    private String message;

    public String getState() {
        return state;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public String getSumSellNum() {
        return sumSellNum;
    }

    public String getComName() {
        return comName;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Serializable like the outer bean so that the nested rows don't stop the whole response from
     * being serialized.
     */
    public static class DataBean implements Serializable {
        private String clientId;
        private String clientName;
        private String sellNum;
        private String bfCountAll;

        public String getClientId() {
            return clientId;
        }

        public String getClientName() {
            return clientName;
        }

        public String getSellNum() {
            return sellNum;
        }

        public String getBfCountAll() {
            return bfCountAll;
        }
    }
}
