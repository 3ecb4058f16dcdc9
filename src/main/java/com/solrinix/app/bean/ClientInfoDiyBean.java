package com.solrinix.app.bean;

import java.util.List;

/** A client's own fields the company defines: each with its value, and whether it is typed in or picked, required, editable. */
public class ClientInfoDiyBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() { return result; }

    public static class ResultBean {
        private String name;
        private String param;
        private String value;
        private String mustInput;
        private boolean input;
        private boolean canEdit;

        public String getName() { return name; }

        public String getParam() { return param; }

        public String getValue() { return value; }

        public void setValue(String value) { this.value = value; }

        public String getMustInput() { return mustInput; }

        public boolean isInput() { return input; }

        public boolean isCanEdit() { return canEdit; }
    }
}
