/*
 * Holds a list of rows, each with an id, a freightMoney, a num and an outStoreNumber. Beside the
 * list it keeps comCar and freightCom text and the answer's state and message, all as text. Every
 * field has a plain getter and setter with no checks, so amounts must be parsed by the reader.
 */
package com.solrinix.app.client.bean;

import java.util.List;

public class PiLiangPayYunFeiBean {
    private String comCar;
    private List<PiLiangPayYunFeiBean.DataBean> data;
    private String freightCom;
    private String message;
    private String state;
    public String getComCar() { return comCar; }
    public void setComCar(String comCar) { this.comCar = comCar; }
    public List<PiLiangPayYunFeiBean.DataBean> getData() { return data; }
    public void setData(List<PiLiangPayYunFeiBean.DataBean> data) { this.data = data; }
    public String getFreightCom() { return freightCom; }
    public void setFreightCom(String freightCom) { this.freightCom = freightCom; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }

    /**
     * One row. freightMoney and num are separate strings, so a total is left to the caller. For
     * example, two rows with freightMoney "30" each add to 60 only after both are parsed and
     * summed.
     */
    public static class DataBean {
        private String freightMoney;
        private String id;
        private String num;
        private String outStoreNumber;
        public String getFreightMoney() { return freightMoney; }
        public void setFreightMoney(String freightMoney) { this.freightMoney = freightMoney; }
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getNum() { return num; }
        public void setNum(String num) { this.num = num; }
        public String getOutStoreNumber() { return outStoreNumber; }
        public void setOutStoreNumber(String outStoreNumber) { this.outStoreNumber = outStoreNumber; }
    }
}
