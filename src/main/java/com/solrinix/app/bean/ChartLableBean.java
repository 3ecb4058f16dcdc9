package com.solrinix.app.bean;

/** One row of a pie chart's legend: the slice's name and its value. */
public class ChartLableBean implements java.io.Serializable {
    private String name;
    private String value;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getValue() { return value; }

    public void setValue(String value) { this.value = value; }
}
