/*
 * Holds a page of evaluations: an int state, a num string and a result list, each entry giving a
 * client name, the evaluation text, its dates and an image list.
 */
package com.solrinix.app.client.bean;

import java.util.List;

public class EvaluateListBean {
    private String num;
    /**
     * Stays null when never set; check it before iterating.
     */
    private List<EvaluateListBean.ResultEntity> result;
    private int state;
    public String getNum() { return num; }
    public void setNum(String num) { this.num = num; }
    public List<EvaluateListBean.ResultEntity> getResult() { return result; }
    public void setResult(List<EvaluateListBean.ResultEntity> result) { this.result = result; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }

    /**
     * imgArray stays null when never set, which a caller checking for images must treat apart from
     * an empty list.
     */
    public static class ResultEntity {
        private String clientName;
        private String evaluation;
        private String evaluationDates;
        private List<ImagePojo> imgArray;
        public String getClientName() { return clientName; }
        public void setClientName(String clientName) { this.clientName = clientName; }
        public String getEvaluation() { return evaluation; }
        public void setEvaluation(String evaluation) { this.evaluation = evaluation; }
        public String getEvaluationDates() { return evaluationDates; }
        public void setEvaluationDates(String evaluationDates) { this.evaluationDates = evaluationDates; }
        public List<ImagePojo> getImgArray() { return imgArray; }
        public void setImgArray(List<ImagePojo> imgArray) { this.imgArray = imgArray; }
    }
}
