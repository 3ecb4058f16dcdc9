/*
 * Holds a paged list of ResultBean rows under a state string, a message and an int totalPage. Each
 * row carries an id and a name, plus a main driver's id, name and phone and a separate mobileTel.
 */
package com.solrinix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer, filled by Gson: field names are the JSON keys.
 */
public class QueryCarBean implements Serializable {
    private String state;
    private String message;
    private int totalPage;
    private List<ResultBean> result;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * A row's name, driver name, driver phone and mobileTel can be replaced. id and mainDriverId
     * have getters only, so these methods never change a row's identity or its driver's id.
     */
    public static class ResultBean implements Serializable {
        private String id;
        private String name;
        private String mainDriverId;
        private String mainDriverName;
        /**
         * mainDriverPhone and mobileTel are separate fields; setting one does not change the
         * other.
         */
        private String mainDriverPhone;
        private String mobileTel;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMainDriverId() {
            return mainDriverId;
        }

        public String getMainDriverName() {
            return mainDriverName;
        }

        public void setMainDriverName(String mainDriverName) {
            this.mainDriverName = mainDriverName;
        }

        public String getMainDriverPhone() {
            return mainDriverPhone;
        }

        public void setMainDriverPhone(String mainDriverPhone) {
            this.mainDriverPhone = mainDriverPhone;
        }

        public String getMobileTel() {
            return mobileTel;
        }

        public void setMobileTel(String mobileTel) {
            this.mobileTel = mobileTel;
        }
    }
}
