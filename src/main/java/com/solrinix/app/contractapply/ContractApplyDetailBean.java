/*
 * Carries one contract application's detail as parsed from a reply: header text fields, name-value
 * params, detail rows and the workflow outcomes. The outer class and DetailBean have only getters,
 * so only code that writes their fields without setters can fill them. ParamBean is the one type
 * here whose values can be changed through setters.
 */
package com.solrinix.app.contractapply;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so the whole detail can travel in an Intent or a Bundle; each nested type is
 * Serializable too, because the lists have to serialize their elements.
 */
public class ContractApplyDetailBean implements Serializable {
    private String state;
    private String comName;
    private String clientName;
    private String contractSet;
    private String cycle;
    private String taskCount;
    private String processInstanceId;
    private String rewardscheme;
    private String otherterms;
    private List<ParamBean> param;
    private String className;
    private List<DetailBean> detail;
    private List<String> workflowOutcome;
    private String message;

    public String getState() {
        return state;
    }

    public String getComName() {
        return comName;
    }

    public String getClientName() {
        return clientName;
    }

    public String getContractSet() {
        return contractSet;
    }

    public String getCycle() {
        return cycle;
    }

    public String getTaskCount() {
        return taskCount;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public String getRewardscheme() {
        return rewardscheme;
    }

    public String getOtherterms() {
        return otherterms;
    }

    public List<ParamBean> getParam() {
        return param;
    }

    public String getClassName() {
        return className;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public List<String> getWorkflowOutcome() {
        return workflowOutcome;
    }

    public String getMessage() {
        return message;
    }

    /**
     * One row of the detail list: an id, a tag name, a mouthSizeName label and a count, all as
     * text.
     */
    public static class DetailBean implements Serializable {
        private String id;
        private String tagName;
        private String mouthSizeName;
        private String num;

        public String getId() {
            return id;
        }

        public String getTagName() {
            return tagName;
        }

        public String getMouthSizeName() {
            return mouthSizeName;
        }

        public String getNum() {
            return num;
        }
    }

    /**
     * A name-value pair; its setters let code build or edit a pair, which the other types here
     * don't allow.
     */
    public static class ParamBean implements Serializable {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
