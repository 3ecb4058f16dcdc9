/*
 * Mutable request body: all fields are public and set directly, with no getters or setters, and
 * every field except data starts as null.
 */
package com.solrinix.app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * What a warehouse delivery sends: driver, car, logistics and the rows with their numbers.
 */
public class WareHouseMyBean {
    public String id;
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
    /**
     * A single string even though several managers may be meant; how ids are joined is left to the
     * code that sets it.
     */
    public String storageManagerIds;
    public String imgIds;
    /**
     * Starts as an empty ArrayList, so rows can be added without a null check; each Data pairs a
     * detail id with the number sent, both as strings.
     */
    public List<Data> data = new ArrayList<>();

    public static class Data {
        public String detailId;
        public String sendGoodsNum;
    }
}
