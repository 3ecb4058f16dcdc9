/*
 * Parsed list reply of contract applications: a state, a message and one DetailBean per
 * application. All fields are Strings with only getters, the finish and check signs included, so
 * callers compare them as text. The whole tree is Serializable, so a row can be passed on in an
 * Intent.
 */
package com.solrinix.app.contractapply;

import java.io.Serializable;
import java.util.List;

public class ContractApplyListBean implements Serializable {
    private String state;
    private List<DetailBean> detail;
    private String message;

    public String getState() {
        return state;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public String getMessage() {
        return message;
    }

    /**
     * One application: id, company and client names, dates, number, contract set and class, and
     * task count, plus the finishSign, checkSign and status values as text.
     */
    public static class DetailBean implements Serializable {
        private String id;
        private String finishSign;
        private String checkSign;
        private String comName;
        private String dates;
        private String number;
        private String clientName;
        private String contractSet;
        private String className;
        private String taskCount;
        private String status;

        public String getId() {
            return id;
        }

        public String getFinishSign() {
            return finishSign;
        }

        public String getCheckSign() {
            return checkSign;
        }

        public String getComName() {
            return comName;
        }

        public String getDates() {
            return dates;
        }

        public String getNumber() {
            return number;
        }

        public String getClientName() {
            return clientName;
        }

        public String getContractSet() {
            return contractSet;
        }

        public String getClassName() {
            return className;
        }

        public String getTaskCount() {
            return taskCount;
        }

        public String getStatus() {
            return status;
        }
    }
}
