/*
 * Read-only model of one in/out summary reply: a text state, a message, a page count, and a result
 * holding totals and a list of detail rows. There are no setters, so values arrive only through
 * deserialization by field name, and renaming a field breaks its mapping to the JSON key. A key
 * missing from the reply leaves its field null, or 0 for totalPage.
 */
package com.solrinix.app.inoutgather;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer, filled by Gson: field names are the JSON keys.
 */
public class InOutGatherDetailBean implements Serializable {
    /**
     * state is kept as text, so callers must compare it as a string, not a number.
     */
    private String state;
    private String message;
    /**
     * totalPage is an int, so a missing key leaves it at 0.
     */
    private int totalPage;
    private ResultBean result;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * Every nested level implements Serializable, so the whole reply can be put into an Intent or
     * a Bundle.
     */
    public static class ResultBean implements Serializable {
        /**
         * Every count is kept as the server's text and never parsed here. A caller that adds or
         * compares counts must parse them and handle null or empty values.
         */
        private String originalNumberCount;
        private String increaseNumberCount;
        private String reduceNumberCount;
        private String finalNumberCount;
        private String increaseCount;
        private String reduceCount;
        /**
         * details is null, not empty, when the key is missing, so check it before iterating.
         */
        private List<DetailsBean> details;

        public String getOriginalNumberCount() {
            return originalNumberCount;
        }

        public String getIncreaseNumberCount() {
            return increaseNumberCount;
        }

        public String getReduceNumberCount() {
            return reduceNumberCount;
        }

        public String getFinalNumberCount() {
            return finalNumberCount;
        }

        public String getIncreaseCount() {
            return increaseCount;
        }

        public String getReduceCount() {
            return reduceCount;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        /**
         * One movement line: date, type, number, the other party, and an increase or reduce
         * quantity, all kept as text.
         */
        public static class DetailsBean implements Serializable {
            private String date;
            private String type;
            private String number;
            private String oppositeTarget;
            private String increaseNumber;
            private String reduceNumber;

            public String getDate() {
                return date;
            }

            public String getType() {
                return type;
            }

            public String getNumber() {
                return number;
            }

            public String getOppositeTarget() {
                return oppositeTarget;
            }

            public String getIncreaseNumber() {
                return increaseNumber;
            }

            public String getReduceNumber() {
                return reduceNumber;
            }
        }
    }
}
