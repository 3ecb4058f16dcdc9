package com.solrinix.app.client.bean;

/**
 * An EventBus event: name says what happened, type which screen it is for.
 */
public class MessageEvent {
    private int name;
    private int type;

    public MessageEvent(int name) {
        this.name = name;
    }

    public MessageEvent(int name, int type) {
        this.name = name;
        this.type = type;
    }

    public int getName() { return name; }

    public int getType() { return type; }
}
