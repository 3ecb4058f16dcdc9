/*
 * Paged list answer: state and message strings, an int page total and rows of id, name and
 * telephone, all read-only. Both classes implement Serializable, so the whole answer or one row
 * can travel as an Intent extra.
 */
package com.solrinix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer, filled by Gson: field names are the JSON keys.
 */
public class WlBean implements Serializable {
    private String state;
    private String message;
    /**
     * Reads as 0 when the answer has no such key.
     */
    private int totalPage;
    /**
     * Null if the answer had no result key.
     */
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

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private String id;
        private String name;
        private String tel;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }
    }
}
