package com.solrinix.app.client.bean;

/**
 * The server's common answer where state comes as text ("1" = success), with its message.
 */
public class MyBaseBean {
    private String state;
    private String message;

    public String getState() { return state; }

    public String getMessage() { return message; }
}
