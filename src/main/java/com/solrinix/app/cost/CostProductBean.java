/*
 * Holds a paged list reply: a state string with its message, a page count, and entries. Each entry
 * carries an id and name, an accountantSubject id and name, a cash item id and name with cashSign,
 * seven assistant sign flags and two leave fields, all as strings. Both classes implement
 * Serializable, so a whole reply or a single entry can be placed in an Intent or Bundle.
 */
package com.solrinix.app.cost;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding or removing a
 * field changes it and makes earlier serialized forms unreadable.
 */
public class CostProductBean implements Serializable {
    private String state;
    /**
     * Serializing the reply also serializes this list and every DataBean in it, so the list's
     * runtime class must be serializable too.
     */
    private List<DataBean> data;
    /**
     * An int, so a reply without it reads as 0 pages.
     */
    private int totalPage;
    private String message;

    public String getState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean implements Serializable {
        private String accountantSubjectId;
        private String accountantSubjectName;
        private String assistantClientSign;
        private String assistantGoodsPatternSign;
        private String assistantGoodsStandardSign;
        private String assistantGoodsTypeSign;
        private String assistantItemSign;
        private String assistantManufacturerSign;
        private String assistantStatSign;
        private String cashItemId;
        private String cashItemName;
        private String cashSign;
        private String id;
        private String leaveNormalSize;
        private String leaveVolume;
        private String name;

        public String getAccountantSubjectId() {
            return accountantSubjectId;
        }

        public String getAccountantSubjectName() {
            return accountantSubjectName;
        }

        public String getAssistantClientSign() {
            return assistantClientSign;
        }

        public String getAssistantGoodsPatternSign() {
            return assistantGoodsPatternSign;
        }

        public String getAssistantGoodsStandardSign() {
            return assistantGoodsStandardSign;
        }

        public String getAssistantGoodsTypeSign() {
            return assistantGoodsTypeSign;
        }

        public String getAssistantItemSign() {
            return assistantItemSign;
        }

        public String getAssistantManufacturerSign() {
            return assistantManufacturerSign;
        }

        public String getAssistantStatSign() {
            return assistantStatSign;
        }

        public String getCashItemId() {
            return cashItemId;
        }

        public String getCashItemName() {
            return cashItemName;
        }

        public String getCashSign() {
            return cashSign;
        }

        public String getId() {
            return id;
        }

        public String getLeaveNormalSize() {
            return leaveNormalSize;
        }

        public String getLeaveVolume() {
            return leaveVolume;
        }

        public String getName() {
            return name;
        }
    }
}
