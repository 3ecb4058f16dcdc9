/*
 * Holds one page of a car search reply: state, message, total count and page count, with each
 * result giving an id, registration mark, client name, run mileage and image source. Fields have
 * getters only and stay null (0 for totalPage) until the object is filled from outside.
 */
package com.solrinix.app.motorcade.bean;

import java.util.List;

public class SearchCarBean {
    private String state;
    private String totalCount;
    private int totalPage;
    private List<SearchCarBean.ResultBean> result;
    private String message;

    public String getState() {
        return state;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<SearchCarBean.ResultBean> getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public static class ResultBean {
        private String id;
        private String registrationMark;
        private String clientName;
        /**
         * runMileage is text, so numeric use needs parsing, and that parsing fails on null or
         * non-numeric values.
         */
        private String runMileage;
        private String imgSrc;

        public String getId() {
            return id;
        }

        public String getRegistrationMark() {
            return registrationMark;
        }

        public String getClientName() {
            return clientName;
        }

        public String getRunMileage() {
            return runMileage;
        }

        public String getImgSrc() {
            return imgSrc;
        }
    }
}
