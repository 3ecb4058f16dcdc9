/*
 * Holds an answer with an int state, a message, url, signMethod and sourceId, each with a getter
 * and setter; it does not extend BaseBean but declares its own state and message fields.
 */
package com.solrinix.app.bean;

import java.util.List;

public class BaseUrlBean {
    private String message;
    private String signMethod;
    private String sourceId;
    private int state;
    private String url;
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getSignMethod() { return signMethod; }
    public void setSignMethod(String signMethod) { this.signMethod = signMethod; }
    public String getSourceId() { return sourceId; }
    public void setSourceId(String sourceId) { this.sourceId = sourceId; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
