package com.solrinix.app.bean;

/**
 * One column name the company renamed, from the login answer: name is the app's own label (such as
 * "批发价1"), newName the company's.
 */
public class CustomeAliasBean {
    private String name;
    private String newName;

    public String getName() { return name; }

    public String getNewName() { return newName; }
}
