/*
 * Holds one page of sales tasks: the task list, the current page number and total pages, and the
 * reply's state and message. Each DataBean task has a company name, id, name, type, remark, and
 * the start and end dates of its plan cycle, all as strings. Both classes have a getter and a
 * setter for every field.
 */
package com.solrinix.app.bean;

import java.util.List;

public class SalesTaskBean {
    private List<SalesTaskBean.DataBean> data;
    private String message;
    /**
     * pageNo and totalPage are ints, so an unset value reads as 0 rather than null. A pager
     * comparing the two sees 0 and 0 before anything is set.
     */
    private int pageNo;
    private String state;
    private int totalPage;
    public List<SalesTaskBean.DataBean> getData() { return data; }
    public void setData(List<SalesTaskBean.DataBean> data) { this.data = data; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public int getPageNo() { return pageNo; }
    public void setPageNo(int pageNo) { this.pageNo = pageNo; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public int getTotalPage() { return totalPage; }
    public void setTotalPage(int totalPage) { this.totalPage = totalPage; }

    public static class DataBean {
        private String comName;
        private String id;
        private String name;
        /**
         * The dates stay strings. Nothing here parses them or checks that the end comes after the
         * start.
         */
        private String planCycleEndDates;
        private String planCycleStartDates;
        private String remark;
        private String type;
        public String getComName() { return comName; }
        public void setComName(String comName) { this.comName = comName; }
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getPlanCycleEndDates() { return planCycleEndDates; }
        public void setPlanCycleEndDates(String planCycleEndDates) { this.planCycleEndDates = planCycleEndDates; }
        public String getPlanCycleStartDates() { return planCycleStartDates; }
        public void setPlanCycleStartDates(String planCycleStartDates) { this.planCycleStartDates = planCycleStartDates; }
        public String getRemark() { return remark; }
        public void setRemark(String remark) { this.remark = remark; }
        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
    }
}
