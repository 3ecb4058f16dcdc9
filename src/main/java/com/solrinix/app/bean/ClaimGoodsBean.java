/*
 * Holds one page of rows with an int state, a message and totalPage. Each row pairs an id and name
 * with a goods id, goods name and outCess, all Strings.
 */
package com.solrinix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer, filled by Gson: field names are the JSON keys.
 */
public class ClaimGoodsBean implements Serializable {
    private int state;
    private String message;
    private int totalPage;
    private List<ClaimGoodBean> result;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<ClaimGoodBean> getResult() {
        return result;
    }

    public static class ClaimGoodBean implements Serializable {
        private String id;
        private String name;
        private String goodId;
        private String goodName;
        private String outCess;

        public String getId() {
            return id;
        }

        /**
         * Only id and name have setters, so a screen can change which entry a row points to while
         * the goods fields keep the values the row was filled with.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGoodId() {
            return goodId;
        }

        public String getGoodName() {
            return goodName;
        }

        public String getOutCess() {
            return outCess;
        }
    }
}
