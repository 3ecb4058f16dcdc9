/*
 * Carries state, message and a result list. Each entry has dates, number, clientName and a details
 * list of IdentifyDetailBean. Both classes here are Serializable, but serializing an entry with
 * details also needs IdentifyDetailBean to be Serializable.
 */
package com.solrinix.app.bean;

import com.solrinix.app.bean.IdentifyDetailBean;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer, filled by Gson: field names are the JSON keys.
 */
public class IdentifyBackBean implements Serializable {
    private String state;
    private String message;
    private List<ResultEntity> result;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultEntity> getResult() {
        return result;
    }

    public static class ResultEntity implements Serializable {
        private String dates;
        private String number;
        private String clientName;
        private List<IdentifyDetailBean> details;

        public String getDates() {
            return dates;
        }

        public String getNumber() {
            return number;
        }

        public String getClientName() {
            return clientName;
        }

        public List<IdentifyDetailBean> getDetails() {
            return details;
        }
    }
}
