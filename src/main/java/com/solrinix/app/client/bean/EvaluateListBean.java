package com.solrinix.app.client.bean;

import java.util.List;

public class EvaluateListBean {
    private String num;
    private List<EvaluateListBean.ResultEntity> result;
    private int state;
    public String getNum() { return num; }
    public void setNum(String num) { this.num = num; }
    public List<EvaluateListBean.ResultEntity> getResult() { return result; }
    public void setResult(List<EvaluateListBean.ResultEntity> result) { this.result = result; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }

    public static class ResultEntity {
    }
}
