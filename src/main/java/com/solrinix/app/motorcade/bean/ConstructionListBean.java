/*
 * Holds one page of a list reply: a state and message, the page count and total count, and the
 * rows in data. Each row carries ids, a number, a date, a registration mark, a client name and
 * four sign values. Every field is read-only through getters and nothing here sets them, so each
 * stays null (0 for totalPage) until the object is filled from outside.
 */
package com.solrinix.app.motorcade.bean;

import java.util.List;

public class ConstructionListBean {
    private String state;
    /**
     * totalPage is an int while totalCount is a String, so comparing the two needs totalCount
     * parsed first.
     */
    private int totalPage;
    private String totalCount;
    private List<ConstructionListBean.DataBean> data;
    private String message;

    public String getState() {
        return state;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public List<ConstructionListBean.DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private String finishSign;
        private String checkSign;
        private String affirmSign;
        private String driverAffirmSign;
        private String id;
        private String number;
        private String dates;
        private String registrationMark;
        private String clientName;

        public String getFinishSign() {
            return finishSign;
        }

        public String getCheckSign() {
            return checkSign;
        }

        public String getAffirmSign() {
            return affirmSign;
        }

        public String getDriverAffirmSign() {
            return driverAffirmSign;
        }

        public String getId() {
            return id;
        }

        public String getNumber() {
            return number;
        }

        public String getDates() {
            return dates;
        }

        public String getRegistrationMark() {
            return registrationMark;
        }

        public String getClientName() {
            return clientName;
        }
    }
}
