package com.solrinix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer, filled by Gson: field names are the JSON keys.
 */
public class ZhuangCheMyBean implements Serializable {
    private String mainId;
    private String assignCarType;
    private List<ItemBean> items;

    public String getMainId() {
        return mainId;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public String getAssignCarType() {
        return assignCarType;
    }

    public void setAssignCarType(String assignCarType) {
        this.assignCarType = assignCarType;
    }

    public List<ItemBean> getItems() {
        return items;
    }

    public void setItems(List<ItemBean> items) {
        this.items = items;
    }

    public static class ItemBean implements Serializable {
        private String detailId;
        private String sourceDetailId;
        private String sourceId;
        private String num;

        public String getDetailId() {
            return detailId;
        }

        public void setDetailId(String detailId) {
            this.detailId = detailId;
        }

        public String getSourceDetailId() {
            return sourceDetailId;
        }

        public void setSourceDetailId(String sourceDetailId) {
            this.sourceDetailId = sourceDetailId;
        }

        public String getSourceId() {
            return sourceId;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
