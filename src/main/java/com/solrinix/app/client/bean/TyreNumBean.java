package com.solrinix.app.client.bean;

import java.util.List;

public class TyreNumBean {
    private List<String> detailArray;
    private String message;
    private int state;
    public List<String> getDetailArray() { return detailArray; }
    public void setDetailArray(List<String> detailArray) { this.detailArray = detailArray; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
}
