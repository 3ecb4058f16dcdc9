/*
 * Holds one page of id and name pairs with an int state, a message and totalPage; both levels are
 * Serializable and read-only, and an absent totalPage reads as 0.
 */
package com.solrinix.app.bean;

import java.io.Serializable;
import java.util.List;

public class BrandCategoryUseBean implements Serializable {
    private int state;
    private List<ResultBean> result;
    private int totalPage;
    private String message;

    public int getState() {
        return state;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public String getMessage() {
        return message;
    }

    public static class ResultBean implements Serializable {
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
