/*
 * Wraps a message, an int state and one ResultBean, which groups five results that all share the
 * ThreePackDetaiPojo shape.
 */
package com.solrinix.app.client.bean;

import java.util.List;

public class ThreePackDetaiBean {
    private String message;
    private ThreePackDetaiBean.ResultBean result;
    /**
     * An int state reads 0 until setState runs, unlike the String state inside ThreePackDetaiPojo.
     */
    private int state;
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public ThreePackDetaiBean.ResultBean getResult() { return result; }
    public void setResult(ThreePackDetaiBean.ResultBean result) { this.result = result; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }

    /**
     * Each of the five fields is independent and starts null, so a caller reading, for example,
     * getPayForResult must handle null when that result was never set.
     */
    public static class ResultBean {
        private ThreePackDetaiPojo buildResult;
        private ThreePackDetaiPojo checkResult;
        private ThreePackDetaiPojo finishResult;
        private ThreePackDetaiPojo judgeResult;
        private ThreePackDetaiPojo payForResult;
        public ThreePackDetaiPojo getBuildResult() { return buildResult; }
        public void setBuildResult(ThreePackDetaiPojo buildResult) { this.buildResult = buildResult; }
        public ThreePackDetaiPojo getCheckResult() { return checkResult; }
        public void setCheckResult(ThreePackDetaiPojo checkResult) { this.checkResult = checkResult; }
        public ThreePackDetaiPojo getFinishResult() { return finishResult; }
        public void setFinishResult(ThreePackDetaiPojo finishResult) { this.finishResult = finishResult; }
        public ThreePackDetaiPojo getJudgeResult() { return judgeResult; }
        public void setJudgeResult(ThreePackDetaiPojo judgeResult) { this.judgeResult = judgeResult; }
        public ThreePackDetaiPojo getPayForResult() { return payForResult; }
        public void setPayForResult(ThreePackDetaiPojo payForResult) { this.payForResult = payForResult; }
    }
}
