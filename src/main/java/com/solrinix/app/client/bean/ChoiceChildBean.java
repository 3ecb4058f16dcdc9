/*
 * Holds one choosable entry, an id and a name, with a checkFlag that marks whether it is chosen
 * and starts as false.
 */
package com.solrinix.app.client.bean;

import java.util.List;

public class ChoiceChildBean {
    private boolean checkFlag;
    private String id;
    private String name;
    public boolean isCheckFlag() { return checkFlag; }
    public void setCheckFlag(boolean checkFlag) { this.checkFlag = checkFlag; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
