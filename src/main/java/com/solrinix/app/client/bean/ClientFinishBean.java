/*
 * Holds a completion summary: state, message, totals for orders and tasks, an overall taskComplete
 * value, and a list of per-client rows. Each row carries client, tag, mouth size, order count, a
 * complete value and a task count. Unlike the other beans it does not extend BaseBean and declares
 * its own state and message. All values are strings, and no total is derived from the rows, so
 * keeping sumOrderNum, sumTaskNum and the rows consistent is up to whatever fills the bean.
 */
package com.solrinix.app.client.bean;

import java.util.List;

public class ClientFinishBean {

    private String state;
    private String message;
    /**
     * Set independently of the rows. Summing orderNum over result can differ from it.
     */
    private String sumOrderNum;
    private String sumTaskNum;
    private String taskComplete;
    /**
     * Null until setResult is called. The getter returns the same list, not a copy.
     */
    private List<ResultBean> result;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTaskComplete() {
        return taskComplete;
    }

    public void setTaskComplete(String taskComplete) {
        this.taskComplete = taskComplete;
    }

    public String getSumTaskNum() {
        return sumTaskNum;
    }

    public void setSumTaskNum(String sumTaskNum) {
        this.sumTaskNum = sumTaskNum;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSumOrderNum() {
        return sumOrderNum;
    }

    public void setSumOrderNum(String sumOrderNum) {
        this.sumOrderNum = sumOrderNum;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static nested class, so rows can be created without an enclosing ClientFinishBean, unlike
     * ChoiceBean's ResultEntity.
     */
    public static class ResultBean {
        private String client;
        private String tag;
        private String mouthSize;
        private String orderNum;
        /**
         * Text, like taskNum. Any ratio or comparison between them needs parsing, with null and
         * non-numeric values handled by the caller.
         */
        private String complete;
        private String taskNum;

        public String getClient() {
            return client;
        }

        public void setClient(String client) {
            this.client = client;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getMouthSize() {
            return mouthSize;
        }

        public void setMouthSize(String mouthSize) {
            this.mouthSize = mouthSize;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getComplete() {
            return complete;
        }

        public void setComplete(String complete) {
            this.complete = complete;
        }

        public String getTaskNum() {
            return taskNum;
        }

        public void setTaskNum(String taskNum) {
            this.taskNum = taskNum;
        }
    }
}
