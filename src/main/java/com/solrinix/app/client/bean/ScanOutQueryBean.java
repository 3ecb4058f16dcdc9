/*
 * Inherits state and message from MyBaseBean and adds a driver id, a driver name and a list of
 * rows, all readable only through getters. Each row holds an id, a comId, a number and a num as
 * text. data stays null when no list was filled.
 */
package com.solrinix.app.client.bean;

import java.util.List;

/**
 * An out-store order found by its scanned number: its driver and its rows.
 */
public class ScanOutQueryBean extends MyBaseBean {
    private String mainDriverId;
    private String driverName;
    private List<DataBean> data;

    public String getMainDriverId() { return mainDriverId; }

    public String getDriverName() { return driverName; }

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        private String comId;
        private String number;
        private String num;

        public String getId() { return id; }

        public String getComId() { return comId; }

        public String getNumber() { return number; }

        public String getNum() { return num; }
    }
}
