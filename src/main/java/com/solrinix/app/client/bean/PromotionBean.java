/*
 * Holds one promotion's id and four date strings: nowDate, showStartDate, startDate and stopDate.
 * It implements Serializable, and because every field is a String, default Java serialization
 * covers the whole object. No date is parsed or ordered here, so comparing startDate with
 * stopDate, or either with nowDate, is left to the caller.
 */
package com.solrinix.app.client.bean;

import java.util.List;

public class PromotionBean implements java.io.Serializable {
    private String id;
    private String nowDate;
    private String showStartDate;
    private String startDate;
    private String stopDate;
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getNowDate() { return nowDate; }
    public void setNowDate(String nowDate) { this.nowDate = nowDate; }
    public String getShowStartDate() { return showStartDate; }
    public void setShowStartDate(String showStartDate) { this.showStartDate = showStartDate; }
    public String getStartDate() { return startDate; }
    public void setStartDate(String startDate) { this.startDate = startDate; }
    public String getStopDate() { return stopDate; }
    public void setStopDate(String stopDate) { this.stopDate = stopDate; }
}
