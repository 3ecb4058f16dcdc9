package com.solrinix.app.bean;

/**
 * One period of a time choice list: its name and the dates it begins and ends.
 */
public class NewAnalysisPopBean {
    private String name;
    private String beginTime;
    private String endTime;
    private String desc;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getBeginTime() { return beginTime; }

    public void setBeginTime(String beginTime) { this.beginTime = beginTime; }

    public String getEndTime() { return endTime; }

    public void setEndTime(String endTime) { this.endTime = endTime; }

    public void setDesc(String desc) { this.desc = desc; }
}
