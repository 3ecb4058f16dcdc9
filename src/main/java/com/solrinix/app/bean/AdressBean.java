package com.solrinix.app.bean;

import java.util.List;

public class AdressBean {
    private String isChooseFreightCom;
    private String message;
    private List<AdressBean.AdressEntity> result;
    private int state;
    public String getIsChooseFreightCom() { return isChooseFreightCom; }
    public void setIsChooseFreightCom(String isChooseFreightCom) { this.isChooseFreightCom = isChooseFreightCom; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public List<AdressBean.AdressEntity> getResult() { return result; }
    public void setResult(List<AdressBean.AdressEntity> result) { this.result = result; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }

    public static class AdressEntity {
    }
}
