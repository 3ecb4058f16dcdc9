package com.solrinix.app.bean;

/**
 * The salesman found for a client: his personnel id and name.
 */
public class FindSaleBackBackBean extends BaseBean {
    private String comPersonnelId;
    private String comPersonnelName;

    public String getComPersonnelId() { return comPersonnelId; }

    public String getComPersonnelName() { return comPersonnelName; }
}
