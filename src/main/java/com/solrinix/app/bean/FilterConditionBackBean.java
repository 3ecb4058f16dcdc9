/*
 * Adds pageNo, totalPage and a result list of FilterResultEntity to BaseBean. Each entity has id,
 * name, property, registrationMark and checkFlag, and id, name and checkFlag can be set, so a list
 * screen can mark chosen entries or build its own.
 */
package com.solrinix.app.bean;

import java.util.List;

/**
 * One page of filter conditions.
 */
public class FilterConditionBackBean extends BaseBean {
    private int pageNo;
    private int totalPage;
    private List<FilterResultEntity> result;

    public int getPageNo() { return pageNo; }

    public int getTotalPage() { return totalPage; }

    public List<FilterResultEntity> getResult() { return result; }

    public static class FilterResultEntity {
        private String id;
        private String name;
        private String property;
        private String registrationMark;
        private boolean checkFlag;

        /**
         * Builds an entity by hand from id and name only; property and registrationMark stay null
         * and checkFlag stays false.
         */
        public FilterResultEntity(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() { return id; }

        public void setId(String id) { this.id = id; }

        public String getName() { return name; }

        public void setName(String name) { this.name = name; }

        public String getProperty() { return property; }

        public String getRegistrationMark() { return registrationMark; }

        public boolean isCheckFlag() { return checkFlag; }

        public void setCheckFlag(boolean checkFlag) { this.checkFlag = checkFlag; }
    }
}
