package com.solrinix.app.bean;

import java.util.List;

public class WalletListBean {
    private String message;
    private WalletListBean.ResultBean result;
    private String state;
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public WalletListBean.ResultBean getResult() { return result; }
    public void setResult(WalletListBean.ResultBean result) { this.result = result; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }

    public static class ResultBean {
        private List<WalletListBean.ResultBean.DataBean> data;
        public List<WalletListBean.ResultBean.DataBean> getData() { return data; }
        public void setData(List<WalletListBean.ResultBean.DataBean> data) { this.data = data; }

        public static class DataBean {
        }
    }
}
