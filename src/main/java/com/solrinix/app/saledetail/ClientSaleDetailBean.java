/*
 * An outer class with no fields of its own that only scopes ResultBean, a row of nine String
 * values, each with a getter and a setter. Because every field has a setter, rows can be built and
 * changed in code as well as filled by a reader.
 */
package com.solrinix.app.saledetail;

import java.util.List;

public class ClientSaleDetailBean {

    /**
     * Every value is text, including num, total, sNum and sTotal, so any sum or comparison needs
     * parsing first. lastSign is stored as given, and nothing in this class reads it.
     */
    public static class ResultBean {
        private String lastSign;
        private String name1;
        private String name2;
        private String num;
        private String sNum;
        private String sTotal;
        private String total;
        private String value1;
        private String value2;
        public String getLastSign() { return lastSign; }
        public void setLastSign(String lastSign) { this.lastSign = lastSign; }
        public String getName1() { return name1; }
        public void setName1(String name1) { this.name1 = name1; }
        public String getName2() { return name2; }
        public void setName2(String name2) { this.name2 = name2; }
        public String getNum() { return num; }
        public void setNum(String num) { this.num = num; }
        public String getSNum() { return sNum; }
        public void setSNum(String sNum) { this.sNum = sNum; }
        public String getSTotal() { return sTotal; }
        public void setSTotal(String sTotal) { this.sTotal = sTotal; }
        public String getTotal() { return total; }
        public void setTotal(String total) { this.total = total; }
        public String getValue1() { return value1; }
        public void setValue1(String value1) { this.value1 = value1; }
        public String getValue2() { return value2; }
        public void setValue2(String value2) { this.value2 = value2; }
    }
}
