/*
 * Holds an int state and a message, read-only and Serializable, with 0 when state is absent.
 */
package com.solrinix.app.bean;

import java.io.Serializable;

public class CheckBackBean implements Serializable {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
