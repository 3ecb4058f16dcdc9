/*
 * Holds a paged list of id and name pairs with an int state and an int totalPage. Unlike most
 * beans here, state is numeric, so it reads 0 when missing and is compared as a number.
 */
package com.solrinix.app.bean;

import java.io.Serializable;
import java.util.List;

public class ContractTimeBean implements Serializable {
    private int state;
    private List<DataBean> data;
    private int totalPage;
    private String message;

    public int getState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean implements Serializable {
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
