/*
 * Holds a reply with a state string, a message, an arr list of id and name pairs, and an untyped
 * data list. The outer class and its pairs are both Serializable.
 */
package com.solrinix.app.cost;

import java.io.Serializable;
import java.util.List;

public class CostTypeBean implements Serializable {
    private String state;
    private List<ArrBean> arr;
    private String message;
    /**
     * Elements are plain Object, so any use needs a cast or inspection.
     */
    private List<Object> data;

    public String getState() {
        return state;
    }

    public List<ArrBean> getArr() {
        return arr;
    }

    public String getMessage() {
        return message;
    }

    public List<Object> getData() {
        return data;
    }

    public static class ArrBean implements Serializable {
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
