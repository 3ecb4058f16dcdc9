package com.solrinix.app.bean;

import java.io.Serializable;

/**
 * The server's answer, filled by Gson: field names are the JSON keys.
 */
public class BaseBeanString implements Serializable {
    private String state;
    private String message;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
