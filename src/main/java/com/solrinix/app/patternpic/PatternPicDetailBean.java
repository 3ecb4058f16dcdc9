/*
 * Holds a server reply with state, message and a result list of pictures, each an address and an
 * image id, filled by Gson from keys of the same names.
 */
package com.solrinix.app.patternpic;

import java.util.List;

public class PatternPicDetailBean {
    private String state;
    private List<PatternPicDetailBean.ResultBean> result;
    private String message;

    public String getState() {
        return state;
    }

    public List<PatternPicDetailBean.ResultBean> getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public static class ResultBean {
        private String url;
        private String imgId;

        public String getUrl() {
            return url;
        }

        public String getImgId() {
            return imgId;
        }
    }
}
