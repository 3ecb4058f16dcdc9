/*
 * Holds a page of groups, each a dates String with a list of tag entries. It does not extend the
 * common answer and keeps state as a String. Only each entry's num can be changed, so a screen may
 * edit counts in place and read the rest as received.
 */
package com.solrinix.app.bean;

import java.util.List;

/**
 * One page of client tag groups, each with its tags.
 */
public class ClientInfoManageTagBean {
    private String state;
    private String message;
    private int totalPage;
    private List<ResultBean> result;

    public String getState() { return state; }

    public String getMessage() { return message; }

    public int getTotalPage() { return totalPage; }

    public List<ResultBean> getResult() { return result; }

    public static class ResultBean {
        private String dates;
        private List<DetailsBean> details;

        public String getDates() { return dates; }

        public List<DetailsBean> getDetails() { return details; }

        public static class DetailsBean {
            private String id;
            private String manageTagId;
            private String manageTagName;
            private String type;
            private String standard;
            private String num;

            public String getId() { return id; }

            public String getManageTagId() { return manageTagId; }

            public String getManageTagName() { return manageTagName; }

            public String getType() { return type; }

            public String getStandard() { return standard; }

            public String getNum() { return num; }

            /**
             * num is free text; nothing checks that it is a number.
             */
            public void setNum(String num) { this.num = num; }
        }
    }
}
