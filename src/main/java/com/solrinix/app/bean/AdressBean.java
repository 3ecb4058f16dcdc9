/*
 * Holds an address-list answer: an int state, a message, a flag String and a list of address
 * entries. The outer class is not Serializable but its entries are, so a single entry can be
 * handed on alone while the whole answer cannot be serialized as is. Every field but one has a
 * setter, so a screen can edit entries in place.
 */
package com.solrinix.app.bean;

import java.util.List;

public class AdressBean {
    private String isChooseFreightCom;
    private String message;
    private List<AdressBean.AdressEntity> result;
    /**
     * An int, unlike the String state of several other answers here, so a missing key reads as 0.
     */
    private int state;
    public String getIsChooseFreightCom() { return isChooseFreightCom; }
    public void setIsChooseFreightCom(String isChooseFreightCom) { this.isChooseFreightCom = isChooseFreightCom; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public List<AdressBean.AdressEntity> getResult() { return result; }
    public void setResult(List<AdressBean.AdressEntity> result) { this.result = result; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }

    public static class AdressEntity implements java.io.Serializable {
        private String address;
        private String cityName;
        private String countyName;
        private String id;
        private String mobileTel;
        private String name;
        private String provinceName;
        public String getAddress() { return address; }
        public void setAddress(String address) { this.address = address; }
        public String getCityName() { return cityName; }
        public void setCityName(String cityName) { this.cityName = cityName; }
        public String getCountyName() { return countyName; }
        public void setCountyName(String countyName) { this.countyName = countyName; }
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getMobileTel() { return mobileTel; }
        public void setMobileTel(String mobileTel) { this.mobileTel = mobileTel; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getProvinceName() { return provinceName; }
        public void setProvinceName(String provinceName) { this.provinceName = provinceName; }
        /**
         * Part of each entry though declared after the accessors; its getter returns the int
         * itself and it has no setter, so it keeps the value the entry was filled with.
         */
        private int firstClientPersonnel;
        /** 1 marks the client's default consignee. */
        public int isFirstClientPersonnel() { return firstClientPersonnel; }
    }
}
