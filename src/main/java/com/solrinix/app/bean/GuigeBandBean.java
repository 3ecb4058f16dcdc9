/*
 * Nests a result object that holds a rows list; each row has name, value and numValue as strings.
 * result and rows may each be null, so check both before iterating.
 */
package com.solrinix.app.bean;

import java.util.List;

/** The specification rows of a goods: name, value and count. */
public class GuigeBandBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() { return result; }

    public static class ResultBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() { return rows; }

        public static class RowsBean {
            private String name;
            private String value;
            private String numValue;

            public String getName() { return name; }

            public String getValue() { return value; }

            public String getNumValue() { return numValue; }
        }
    }
}
