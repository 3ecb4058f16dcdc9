/*
 * Wraps a list of entries, each holding a comId, a logoUrl and a name, together with the answer's
 * state and message, all as text. Every field has a plain getter and setter with no checks.
 */
package com.solrinix.app.client.bean;

import java.util.List;

public class HomeFengduBean {
    private List<HomeFengduBean.DatasBean> datas;
    private String message;
    private String state;
    public List<HomeFengduBean.DatasBean> getDatas() { return datas; }
    public void setDatas(List<HomeFengduBean.DatasBean> datas) { this.datas = datas; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }

    /**
     * One list entry; all three values are text and any of them may be null.
     */
    public static class DatasBean {
        private String comId;
        private String logoUrl;
        private String name;
        public String getComId() { return comId; }
        public void setComId(String comId) { this.comId = comId; }
        public String getLogoUrl() { return logoUrl; }
        public void setLogoUrl(String logoUrl) { this.logoUrl = logoUrl; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }
}
