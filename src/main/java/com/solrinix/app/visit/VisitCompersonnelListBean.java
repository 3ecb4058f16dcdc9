/*
 * Read-only holder for a paged response of per-person figures: summed totals at the top and one
 * DataBean per person. Most figures come in three forms, suffixed All, Ykf and Wkf, both among the
 * totals and within each row. Every figure is kept as a String; only totalPage is an int, so
 * callers parse before doing any arithmetic. No setters exist, so callers can only read.
 */
package com.solrinix.app.visit;

import java.io.Serializable;
import java.util.List;

public class VisitCompersonnelListBean implements Serializable {
    /**
     * state and message are plain text; nothing in this class acts on them.
     */
    private String state;
    private String sumBfCountAll;
    private String sumBfCountYkf;
    private String sumBfCountWkf;
    private String sumClientCountAll;
    private String sumClientCountYkf;
    private String sumClientCountWkf;
    private String sumSellNum;
    /**
     * Held as a String rather than a boolean, so any test on it compares text.
     */
    private String isShowFeedBack;
    private String sumFeedBackNumAll;
    private String sumFeedBackNumYkf;
    private String sumFeedBackNumWkf;
    /**
     * The only int; compared with the current page, it tells a caller whether more pages remain.
     */
    private int totalPage;
    /**
     * Null until filled; the getter returns it as is, so an absent list reaches the caller as null
     * rather than empty.
     */
    private List<DataBean> data;
    private String message;

    public String getState() {
        return state;
    }

    public String getSumBfCountAll() {
        return sumBfCountAll;
    }

    public String getSumBfCountYkf() {
        return sumBfCountYkf;
    }

    public String getSumBfCountWkf() {
        return sumBfCountWkf;
    }

    public String getSumClientCountAll() {
        return sumClientCountAll;
    }

    public String getSumClientCountYkf() {
        return sumClientCountYkf;
    }

    public String getSumClientCountWkf() {
        return sumClientCountWkf;
    }

    public String getSumSellNum() {
        return sumSellNum;
    }

    public String getIsShowFeedBack() {
        return isShowFeedBack;
    }

    public String getSumFeedBackNumAll() {
        return sumFeedBackNumAll;
    }

    public String getSumFeedBackNumYkf() {
        return sumFeedBackNumYkf;
    }

    public String getSumFeedBackNumWkf() {
        return sumFeedBackNumWkf;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Each row repeats the top-level figures without the sum prefix and adds an id, a name and
     * countDay. Nothing here checks that the rows add up to the totals.
     */
    public static class DataBean implements Serializable {
        private String comPersonnelId;
        private String comPersonnelName;
        private String countDay;
        private String sellNum;
        private String bfCountAll;
        private String bfCountYkf;
        private String bfCountWkf;
        private String clientCountAll;
        private String clientCountYkf;
        private String clientCountWkf;
        private String feedBackNumAll;
        private String feedBackNumYkf;
        private String feedBackNumWkf;

        /**
         * Getters only; the row's fields stay as filled and are returned as they are.
         */
        public String getComPersonnelId() {
            return comPersonnelId;
        }

        public String getComPersonnelName() {
            return comPersonnelName;
        }

        public String getCountDay() {
            return countDay;
        }

        public String getSellNum() {
            return sellNum;
        }

        public String getBfCountAll() {
            return bfCountAll;
        }

        public String getBfCountYkf() {
            return bfCountYkf;
        }

        public String getBfCountWkf() {
            return bfCountWkf;
        }

        public String getClientCountAll() {
            return clientCountAll;
        }

        public String getClientCountYkf() {
            return clientCountYkf;
        }

        public String getClientCountWkf() {
            return clientCountWkf;
        }

        public String getFeedBackNumAll() {
            return feedBackNumAll;
        }

        public String getFeedBackNumYkf() {
            return feedBackNumYkf;
        }

        public String getFeedBackNumWkf() {
            return feedBackNumWkf;
        }
    }
}
