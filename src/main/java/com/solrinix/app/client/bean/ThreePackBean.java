/*
 * Outer class with no fields or methods of its own; it only scopes ResultEntity, a three-String
 * record.
 */
package com.solrinix.app.client.bean;

import java.util.List;

public class ThreePackBean {

    /**
     * Implements Serializable so instances can go through Java serialization; its three fields are
     * all Strings, which are serializable too.
     */
    public static class ResultEntity implements java.io.Serializable {
        private String goodName;
        private String modelId;
        private String tyreNum;
        public String getGoodName() { return goodName; }
        public void setGoodName(String goodName) { this.goodName = goodName; }
        public String getModelId() { return modelId; }
        public void setModelId(String modelId) { this.modelId = modelId; }
        public String getTyreNum() { return tyreNum; }
        public void setTyreNum(String tyreNum) { this.tyreNum = tyreNum; }
    }
}
