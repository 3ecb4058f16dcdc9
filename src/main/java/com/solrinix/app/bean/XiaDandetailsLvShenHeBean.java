/*
 * Answer with a state and message string and rows of a person's name, a date, an outcome and a
 * comment, all read-only strings. Both classes are Serializable, so the answer or a row can travel
 * in an Intent extra.
 */
package com.solrinix.app.bean;

import java.io.Serializable;
import java.util.List;

public class XiaDandetailsLvShenHeBean implements Serializable {
    private String state;
    /**
     * Null when the answer has no data key.
     */
    private List<DataBean> data;
    private String message;

    public String getState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean implements Serializable {
        private String comPersonnelName;
        private String dates;
        /**
         * A string, so any test of it compares text.
         */
        private String outcome;
        private String comment;

        public String getComPersonnelName() {
            return comPersonnelName;
        }

        public String getDates() {
            return dates;
        }

        public String getOutcome() {
            return outcome;
        }

        public String getComment() {
            return comment;
        }
    }
}
