package com.solrinix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A serializable page of rows with state, message, totalPage and data. Each DataBean row carries
 * source fields, amounts and return figures as strings, plus a check flag. Setters let a screen
 * tick rows and edit money, thisMoney, outCess, rmtMoney, inputNum and price in place, while num,
 * goodsName, modifySign and the return values stay as received.
 */
public class InvoiceAddBean2 implements Serializable {
    private String state;
    private int totalPage;
    private List<DataBean> data;
    private String message;

    public String getState() {
        return state;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean implements Serializable {
        private String modifySign;
        private String sourceId;
        private String sourceType;
        /**
         * check is a plain boolean that starts false; within this class only setCheck changes it.
         */
        private boolean check;
        private String money;
        private String num;
        /**
         * money, thisMoney and price each have their own setter, and nothing here recomputes one
         * from another. For example, setting price to "2.5" on a row with num "4" leaves money
         * unchanged, so the caller must keep the amounts consistent.
         */
        private String thisMoney;
        private String outCess;
        private String rmtMoney;
        private String inputNum;
        private String goodsName;
        private String price;
        /**
         * returnNum, returnPrice and returnMoney have no setters and keep the values the row
         * arrived with.
         */
        private String returnNum;
        private String returnPrice;
        private String returnMoney;

        public String getModifySign() {
            return modifySign;
        }

        public String getSourceId() {
            return sourceId;
        }

        public String getSourceType() {
            return sourceType;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getNum() {
            return num;
        }

        public String getThisMoney() {
            return thisMoney;
        }

        public void setThisMoney(String thisMoney) {
            this.thisMoney = thisMoney;
        }

        public String getOutCess() {
            return outCess;
        }

        public void setOutCess(String outCess) {
            this.outCess = outCess;
        }

        public String getRmtMoney() {
            return rmtMoney;
        }

        public void setRmtMoney(String rmtMoney) {
            this.rmtMoney = rmtMoney;
        }

        public String getInputNum() {
            return inputNum;
        }

        public void setInputNum(String inputNum) {
            this.inputNum = inputNum;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getReturnNum() {
            return returnNum;
        }

        public String getReturnPrice() {
            return returnPrice;
        }

        public String getReturnMoney() {
            return returnMoney;
        }
    }
}
