package com.solrinix.app.bean;

/**
 * The answer to a save: state, message and what the server hands back (id, result, data).
 */
public class SuccessBackBean {
    private String state;
    private String message;
    private String id;
    private String result;
    private String data;

    public String getState() { return state; }

    public String getMessage() { return message; }

    public String getId() { return id; }

    public String getResult() { return result; }

    public String getData() { return data; }
}
