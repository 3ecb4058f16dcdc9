/*
 * Holds a list of id and name choices with a state and message; each choice also carries a
 * checkFlag.
 */
package com.solrinix.app.motorcade.bean;

import java.util.List;

public class ServiceStyleBean {
    private String state;
    private List<ServiceStyleBean.ResultBean> result;
    private String message;

    public String getState() {
        return state;
    }

    public List<ServiceStyleBean.ResultBean> getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public static class ResultBean {
        /**
         * checkFlag is the only field with a setter, so it is the one value code can change after
         * filling; being a boolean, it is false unless the filled data or a setter call makes it
         * true.
         */
        private boolean checkFlag;
        private String id;
        private String name;

        public boolean isCheckFlag() {
            return checkFlag;
        }

        public void setCheckFlag(boolean checkFlag) {
            this.checkFlag = checkFlag;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
