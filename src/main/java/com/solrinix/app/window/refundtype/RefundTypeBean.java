/*
 * Serializable read-only holder of a state code, result and message; it has getters only and
 * nothing here sets the fields.
 */
package com.solrinix.app.window.refundtype;

import java.io.Serializable;

public class RefundTypeBean implements Serializable {
    private int state;
    private String result;
    private String message;

    public int getState() {
        return state;
    }

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
