package com.solrinix.app.client.bean;

import java.util.List;

public class ShopCarBean {
    private List<ShopCarBean.ShopCar> result;
    private int state;
    public List<ShopCarBean.ShopCar> getResult() { return result; }
    public void setResult(List<ShopCarBean.ShopCar> result) { this.result = result; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }

    public static class ShopCar {
    }
}
