/*
 * Version list answer: a state string and the rows of released versions. Each row's title,
 * content, release date and expend flag have setters, so a screen can fill them in and toggle the
 * flag after the list was loaded, while version stays read-only.
 */
package com.solrinix.app.bean;

import java.util.List;

/** The app's released versions (newest first); a version's notes are fetched when it is opened. */
public class VersionHistoryBean {
    private String state;
    private List<ResultBean> result;

    public String getState() { return state; }

    public List<ResultBean> getResult() { return result; }

    public static class ResultBean {
        private String version;
        private String title;
        private String content;
        private String releaseDate;
        /**
         * Plain boolean, so it is false unless the answer or setExpend sets it.
         */
        private boolean expend;

        public String getVersion() { return version; }

        public String getTitle() { return title; }

        public void setTitle(String title) { this.title = title; }

        public String getContent() { return content; }

        public void setContent(String content) { this.content = content; }

        public String getReleaseDate() { return releaseDate; }

        public void setReleaseDate(String releaseDate) { this.releaseDate = releaseDate; }

        public boolean isExpend() { return expend; }

        public void setExpend(boolean expend) { this.expend = expend; }
    }
}
