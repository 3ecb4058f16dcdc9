/*
 * Holds a reply for the staff position map: state, message and one result row per person with id,
 * name, time and a coordinate, filled by Gson from keys of the same names.
 */
package com.solrinix.app.position.bean;

import java.util.List;

/**
 * The staff positions of the distribution map: one row per person with a coordinate.
 */
public class DistributionBean {
    /**
     * state is an int here, unlike the string state of the other reply classes, and is 0 when the
     * key is missing.
     */
    private int state;
    private String message;
    private List<ResultBean> result;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String name;
        private String time;
        /**
         * latitude and longitude arrive as text and must be parsed to numbers before use as a
         * coordinate.
         */
        private String latitude;
        private String longitude;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
