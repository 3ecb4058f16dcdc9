package com.solrinix.app.bean;

/**
 * The server's common answer: state (1 = success) and message. Other beans extend it.
 */
public class BaseBean {
    private int state;
    private String message;

    public int getState() { return state; }

    public String getMessage() { return message; }
}
