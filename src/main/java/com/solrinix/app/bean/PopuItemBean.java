package com.solrinix.app.bean;

/**
 * One row of a pop-up choice list: the name shown and the value it stands for.
 */
public class PopuItemBean {
    private String name;
    private String value;

    public PopuItemBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() { return name; }

    public String getValue() { return value; }
}
