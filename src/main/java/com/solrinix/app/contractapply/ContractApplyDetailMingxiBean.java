/*
 * Parsed detail table reply: a top-level all value, then rows that each hold a name, three
 * MouthBean cells, a total, and a sum title with its sum total. Every field is a private String or
 * list behind a getter, and the whole tree is Serializable, so it can be passed in an Intent.
 */
package com.solrinix.app.contractapply;

import java.io.Serializable;
import java.util.List;

public class ContractApplyDetailMingxiBean implements Serializable {
    private String state;
    private String all;
    private List<DetailBean> detail;
    private String message;

    public String getState() {
        return state;
    }

    public String getAll() {
        return all;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public String getMessage() {
        return message;
    }

    public static class DetailBean implements Serializable {
        private String name;
        private MouthBean mouth1;
        private MouthBean mouth2;
        private MouthBean mouth3;
        private String total;
        private String sumTitle;
        private String sumTotal;

        public String getName() {
            return name;
        }

        public MouthBean getMouth1() {
            return mouth1;
        }

        public MouthBean getMouth2() {
            return mouth2;
        }

        public MouthBean getMouth3() {
            return mouth3;
        }

        public String getTotal() {
            return total;
        }

        public String getSumTitle() {
            return sumTitle;
        }

        public String getSumTotal() {
            return sumTotal;
        }
    }

    /**
     * One cell holds its index and count, both as text; any of a row's three cells stays null if
     * it was never filled.
     */
    public static class MouthBean implements Serializable {
        private String index;
        private String num;

        public String getIndex() {
            return index;
        }

        public String getNum() {
            return num;
        }
    }
}
