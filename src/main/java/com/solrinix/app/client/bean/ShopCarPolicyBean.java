package com.solrinix.app.client.bean;

import java.util.List;

public class ShopCarPolicyBean {
    private List<ShopCarPolicyBean.CompageSalesCarBean> compageSalesCar;
    private String message;
    private String priceRoundSet;
    private String state;
    public List<ShopCarPolicyBean.CompageSalesCarBean> getCompageSalesCar() { return compageSalesCar; }
    public void setCompageSalesCar(List<ShopCarPolicyBean.CompageSalesCarBean> compageSalesCar) { this.compageSalesCar = compageSalesCar; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getPriceRoundSet() { return priceRoundSet; }
    public void setPriceRoundSet(String priceRoundSet) { this.priceRoundSet = priceRoundSet; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }

    public static class CompageSalesCarBean {
    }
}
