/*
 * Holds an int state, a message and six String arrays of names, each with a getter only. No shown
 * method assigns the fields, so by the rules of the language they can be filled only by reflection
 * or deserialization.
 */
package com.solrinix.app.bean;

import java.io.Serializable;

public class PolicyRelatedInfoBean implements Serializable {
    private int state;
    /**
     * Each getter returns the array itself, not a copy, so writing into it changes this object.
     * Any array may be null, and the arrays are not tied to each other in length.
     */
    private String[] clientNames;
    private String[] clientSortNames;
    private String[] clientTypeNames;
    private String[] areaNames;
    private String[] clientCityNames;
    private String[] comWarehouseNames;
    private String message;

    public int getState() {
        return state;
    }

    public String[] getClientNames() {
        return clientNames;
    }

    public String[] getClientSortNames() {
        return clientSortNames;
    }

    public String[] getClientTypeNames() {
        return clientTypeNames;
    }

    public String[] getAreaNames() {
        return areaNames;
    }

    public String[] getClientCityNames() {
        return clientCityNames;
    }

    public String[] getComWarehouseNames() {
        return comWarehouseNames;
    }

    public String getMessage() {
        return message;
    }
}
