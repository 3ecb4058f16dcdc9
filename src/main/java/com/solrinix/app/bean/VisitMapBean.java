package com.solrinix.app.bean;

import java.util.List;

/** The places of one visit (attendance, last visit, start and end), each with its label and position. */
public class VisitMapBean {
    private String state;
    private String message;
    private List<ArrBean> arr;

    public String getState() { return state; }

    public String getMessage() { return message; }

    public List<ArrBean> getArr() { return arr; }

    public static class ArrBean {
        private String label;
        private String latitude;
        private String longitude;

        public String getLabel() { return label; }

        public String getLatitude() { return latitude; }

        public String getLongitude() { return longitude; }
    }
}
