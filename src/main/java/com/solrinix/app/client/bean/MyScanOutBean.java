/*
 * Fields are public and have no getters or setters, so callers fill the object by assigning each
 * field directly before it is used.
 */
package com.solrinix.app.client.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * What a scanned out-store sends: driver, car, logistics and the rows with their numbers.
 */
public class MyScanOutBean {
    public String mainDriverId;
    public String driverName;
    public String mainDriverPhone;
    public String assisDriverId;
    public String assistantDriverName;
    public String comCarId;
    public String registrationMark;
    public String tempDriver;
    public String tempDriverPhone;
    public String freightComId;
    public String freightComNumber;
    public String freightComTel;
    public String freightComDestTel;
    public String freightNetworkId;
    public String freightMoney;
    public String storageManagerIds;
    public String imgIds;
    /**
     * data starts as an empty list rather than null, so rows can be added straight away, and a
     * bean with no rows still holds this empty list.
     */
    public List<DataBean> data = new ArrayList<>();

    public static class DataBean {
        /**
         * id and sendGoodsNum are text; sendGoodsNum is not checked against any limit here.
         */
        public String id;
        public String sendGoodsNum;
    }
}
