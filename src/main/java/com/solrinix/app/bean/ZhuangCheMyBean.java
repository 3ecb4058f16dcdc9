/*
 * Write-only request: mainId, assignCarType and items have setters but no getters, so their values
 * leave the object only by serializing the private fields. Each ItemBean carries a detail id, a
 * source detail id, a source id and a number, all strings.
 */
package com.solrinix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The loading request posted as JSON: the load order, its type and the lines to load.
 */
public class ZhuangCheMyBean implements Serializable {
    private String mainId;
    private String assignCarType;
    /**
     * No default list: stays null until setItems is called, and the list passed in is stored as
     * the same object, so later changes to it show in the request.
     */
    private List<ItemBean> items;

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public void setAssignCarType(String assignCarType) {
        this.assignCarType = assignCarType;
    }

    public void setItems(List<ItemBean> items) {
        this.items = items;
    }

    public static class ItemBean implements Serializable {
        private String detailId;
        private String sourceDetailId;
        private String sourceId;
        /**
         * A string, so the caller decides how the number is formatted.
         */
        private String num;

        public void setDetailId(String detailId) {
            this.detailId = detailId;
        }

        public void setSourceDetailId(String sourceDetailId) {
            this.sourceDetailId = sourceDetailId;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
