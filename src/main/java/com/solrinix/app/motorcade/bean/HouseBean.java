/*
 * Carries a list of id and name pairs in result, beside a state and message; fields have getters
 * only, so result stays null until the object is filled from outside.
 */
package com.solrinix.app.motorcade.bean;

import java.util.List;

public class HouseBean {
    private String state;
    private List<HouseBean.ResultBean> result;
    private String message;

    public String getState() {
        return state;
    }

    public List<HouseBean.ResultBean> getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public static class ResultBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
