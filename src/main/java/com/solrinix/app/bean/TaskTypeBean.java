/*
 * Lists task types for a reply: a data list of DataBean entries, each with only a name, plus state
 * and message. Every field has a getter and a setter.
 */
package com.solrinix.app.bean;

import java.util.List;

public class TaskTypeBean {
    private List<TaskTypeBean.DataBean> data;
    private String message;
    private String state;
    public List<TaskTypeBean.DataBean> getData() { return data; }
    public void setData(List<TaskTypeBean.DataBean> data) { this.data = data; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }

    public static class DataBean {
        /**
         * The name is the only value each type carries; there is no id beside it.
         */
        private String name;
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }
}
