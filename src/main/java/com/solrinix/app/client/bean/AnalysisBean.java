/*
 * Holds one statistics reply: a state and message, a title, summary figures kept as strings (sums,
 * average and maximum), and a list of DataBean rows.
 */
package com.solrinix.app.client.bean;

import java.util.List;

public class AnalysisBean {
    private String avgPersonTime;
    /**
     * Stays null until setData is called or the field is filled some other way, so check it before
     * iterating.
     */
    private List<AnalysisBean.DataBean> data;
    private String maxPersonTime;
    private String message;
    private String state;
    /**
     * The summary values are strings, so arithmetic on them needs parsing first; the per-row
     * values in DataBean are already floats.
     */
    private String sumPerson;
    private String sumPersonTime;
    private String title;
    public String getAvgPersonTime() { return avgPersonTime; }
    public void setAvgPersonTime(String avgPersonTime) { this.avgPersonTime = avgPersonTime; }
    public List<AnalysisBean.DataBean> getData() { return data; }
    public void setData(List<AnalysisBean.DataBean> data) { this.data = data; }
    public String getMaxPersonTime() { return maxPersonTime; }
    public void setMaxPersonTime(String maxPersonTime) { this.maxPersonTime = maxPersonTime; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getSumPerson() { return sumPerson; }
    public void setSumPerson(String sumPerson) { this.sumPerson = sumPerson; }
    public String getSumPersonTime() { return sumPersonTime; }
    public void setSumPersonTime(String sumPersonTime) { this.sumPersonTime = sumPersonTime; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    /**
     * One named row; person and personTime are primitive floats, so an unset value reads 0.0
     * rather than null.
     */
    public static class DataBean {
        private String name;
        private float person;
        private float personTime;
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public float getPerson() { return person; }
        public void setPerson(float person) { this.person = person; }
        public float getPersonTime() { return personTime; }
        public void setPersonTime(float personTime) { this.personTime = personTime; }
    }
}
