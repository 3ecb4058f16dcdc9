/*
 * Holds the attachment reply: a state string, a message, and a list of entries that each carry
 * only a file URL string.
 */
package com.solrinix.app.cost;

import java.util.List;

public class CostFileListBean {
    private String state;
    private String message;
    private List<CostFileListBean.DataBean> data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<CostFileListBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String fileUrl;

        public String getFileUrl() {
            return fileUrl;
        }
    }
}
