/*
 * Models the audit list answer: a numeric state and a list of applications, each with its id,
 * client id, name, audit flag, apply type and developeSign text.
 */
package com.solrinix.app.upclientinfo.bean;

import java.io.Serializable;
import java.util.List;

public class AuditingListBean implements Serializable {
    private int state;
    private List<ResultEntity> result;

    public int getState() {
        return state;
    }

    public List<ResultEntity> getResult() {
        return result;
    }

    public static class ResultEntity implements Serializable {
        private String id;
        /**
         * Only checkSign 1 is shown as audited; applyType is text, and only "1" shows as a new
         * application.
         */
        private int checkSign;
        private String applyType;
        private String clientId;
        private String name;
        private String developeSign;

        public String getId() {
            return id;
        }

        public int getCheckSign() {
            return checkSign;
        }

        public String getApplyType() {
            return applyType;
        }

        public String getClientId() {
            return clientId;
        }

        public String getName() {
            return name;
        }

        public String getDevelopeSign() {
            return developeSign;
        }
    }
}
