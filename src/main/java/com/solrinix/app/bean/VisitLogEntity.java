package com.solrinix.app.bean;

import java.io.Serializable;
import java.util.List;

public class VisitLogEntity implements Serializable {
    private int state;
    private String visitClientCount;
    private String visitCount;
    private List<VisitEntity> result;
    private int totalPage;
    private int pageNo;

    public int getState() {
        return state;
    }

    public String getVisitClientCount() {
        return visitClientCount;
    }

    public String getVisitCount() {
        return visitCount;
    }

    public List<VisitEntity> getResult() {
        return result;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getPageNo() {
        return pageNo;
    }

    public static class VisitEntity implements Serializable {
        private String id;
        private String lookSignForBack;

        public String getId() {
            return id;
        }

        public String getLookSignForBack() {
            return lookSignForBack;
        }
    }
}
