/*
 * Groups a state, a message, a type and two lists of the same ResultBean row type, data and
 * details. The outer object exposes only getters. Within a row, comId and comName are the only
 * fields with setters, so they are the only row values code can fill in or change after the row
 * arrives.
 */
package com.solrinix.app.bean;

import java.util.List;

/**
 * The promotion policies (cu xiao zheng ce) of an order or of the login: their type and rows.
 */
public class LookCxzcbean {
    private String state;
    private String message;
    private String type;
    private List<ResultBean> data;
    private List<ResultBean> details;

    public String getState() { return state; }

    public String getMessage() { return message; }

    public String getType() { return type; }

    public List<ResultBean> getData() { return data; }

    public List<ResultBean> getDetails() { return details; }

    /**
     * One policy row; every value, money included, is kept as a string, so any arithmetic on it
     * needs parsing first.
     */
    public static class ResultBean {
        private String id;
        private String name;
        private String money;
        private String type;
        private String isDefault;
        private String comId;
        private String comName;

        public String getId() { return id; }

        public String getName() { return name; }

        public String getMoney() { return money; }

        public String getType() { return type; }

        public String getIsDefault() { return isDefault; }

        public String getComId() { return comId; }

        public void setComId(String comId) { this.comId = comId; }

        public String getComName() { return comName; }

        public void setComName(String comName) { this.comName = comName; }
    }
}
