/*
 * Holds the storage-size answer: a numeric state, a message, and one DataBean per location with
 * its capacity figures by volume and by normal size.
 */
package com.solrinix.app.qianzhicang.storagesize;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer, filled by Gson: field names are the JSON keys.
 */
public class StorageSizeListBean implements Serializable {
    /**
     * Unlike most beans here the state is an int, so callers compare it as a number; a missing key
     * leaves 0.
     */
    private int state;
    private String message;
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Each measure comes as a total, a used and a remaining figure, all as text; no arithmetic
     * links them in this class.
     */
    public static class DataBean implements Serializable {
        /**
         * The location is named by storage and by warehouse.
         */
        private String comStorageName;
        private String comWarehouseName;
        private String volume;
        private String useVolume;
        private String leaveVolume;
        private String normalSize;
        private String useNormalSize;
        private String leaveNormalSize;

        public String getComStorageName() {
            return comStorageName;
        }

        public String getComWarehouseName() {
            return comWarehouseName;
        }

        public String getVolume() {
            return volume;
        }

        public String getUseVolume() {
            return useVolume;
        }

        public String getLeaveVolume() {
            return leaveVolume;
        }

        public String getNormalSize() {
            return normalSize;
        }

        public String getUseNormalSize() {
            return useNormalSize;
        }

        public String getLeaveNormalSize() {
            return leaveNormalSize;
        }
    }
}
