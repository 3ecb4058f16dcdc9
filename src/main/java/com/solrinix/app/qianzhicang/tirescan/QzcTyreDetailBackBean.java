/*
 * Holds the tyre-number list for a bill: a textual state and message and one ResultBean per tyre,
 * whose number the detail adapter shows.
 */
package com.solrinix.app.qianzhicang.tirescan;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer, filled by Gson: field names are the JSON keys.
 */
public class QzcTyreDetailBackBean implements Serializable {
    private String state;
    private String message;
    private List<ResultBean> result;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        /**
         * Each tyre carries an id beside the number the rows display.
         */
        private String tyreNumId;
        private String tyreNum;

        public String getTyreNumId() {
            return tyreNumId;
        }

        public String getTyreNum() {
            return tyreNum;
        }
    }
}
