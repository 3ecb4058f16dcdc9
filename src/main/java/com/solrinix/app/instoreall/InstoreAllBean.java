/*
 * Read-only reply of the in-store totals query: state, message, page count, a summed quantity and
 * the list of rows, each mapped by field name. Each row pairs optional name labels with values and
 * a quantity, all kept as text.
 */
package com.solrinix.app.instoreall;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer, filled by Gson: field names are the JSON keys.
 */
public class InstoreAllBean implements Serializable {
    private String state;
    private String message;
    private int totalPage;
    /**
     * sumNum holds the server's total as text; nothing here computes it from the rows.
     */
    private String sumNum;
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

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        /**
         * name1 and name2 act as presence markers: the adapter hides a value column when its name
         * is empty.
         */
        private String name1;
        private String name2;
        private String value1;
        private String value2;
        private String num;

        public String getName1() {
            return name1;
        }

        public String getName2() {
            return name2;
        }

        public String getValue1() {
            return value1;
        }

        public String getValue2() {
            return value2;
        }

        public String getNum() {
            return num;
        }
    }
}
