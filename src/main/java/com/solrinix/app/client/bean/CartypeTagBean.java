/*
 * Holds a car-type tag reply: a state and message with a result list, each entry linking a tag id
 * to a car type id and name plus a url.
 */
package com.solrinix.app.client.bean;

import java.util.List;

public class CartypeTagBean {
    private String message;
    /**
     * Stays null until set, so callers check it before iterating; an empty list means no tags.
     */
    private List<CartypeTagBean.ResultBean> result;
    private String state;
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public List<CartypeTagBean.ResultBean> getResult() { return result; }
    public void setResult(List<CartypeTagBean.ResultBean> result) { this.result = result; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }

    /**
     * All four fields are strings, including the two ids.
     */
    public static class ResultBean {
        private String carTagId;
        private String carTypeId;
        private String carTypeName;
        private String url;
        public String getCarTagId() { return carTagId; }
        public void setCarTagId(String carTagId) { this.carTagId = carTagId; }
        public String getCarTypeId() { return carTypeId; }
        public void setCarTypeId(String carTypeId) { this.carTypeId = carTypeId; }
        public String getCarTypeName() { return carTypeName; }
        public void setCarTypeName(String carTypeName) { this.carTypeName = carTypeName; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
    }
}
