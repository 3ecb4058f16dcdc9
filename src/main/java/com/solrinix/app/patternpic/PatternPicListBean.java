/*
 * Holds a server reply with state, message and a result list of named entries, each with an id and
 * a fileNum value kept as text, filled by Gson from keys of the same names.
 */
package com.solrinix.app.patternpic;

import java.util.List;

public class PatternPicListBean {
    private String state;
    private List<PatternPicListBean.ResultBean> result;
    private String message;

    public String getState() {
        return state;
    }

    public List<PatternPicListBean.ResultBean> getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public static class ResultBean {
        private String name;
        private String fileNum;
        private String id;

        public String getName() {
            return name;
        }

        public String getFileNum() {
            return fileNum;
        }

        public String getId() {
            return id;
        }
    }
}
