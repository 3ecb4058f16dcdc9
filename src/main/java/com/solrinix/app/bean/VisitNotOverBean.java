/*
 * Extends BaseBean with the list of contents of a visit; each content row's feedback notes can be
 * changed through its setter, while the content text and the isFeedback value are read-only.
 */
package com.solrinix.app.bean;

import java.util.List;

/** A visit not yet finished and its contents, each with the client's feedback. */
public class VisitNotOverBean extends BaseBean {
    private List<VisitContentDetailsBean> visitContentDetails;

    public List<VisitContentDetailsBean> getVisitContentDetails() { return visitContentDetails; }

    public static class VisitContentDetailsBean {
        private String visitContent;
        /**
         * Kept as a string, not a boolean, so any test of it compares text.
         */
        private String isFeedback;
        private String feedbackNotes;

        public String getVisitContent() { return visitContent; }

        public String getIsFeedback() { return isFeedback; }

        public String getFeedbackNotes() { return feedbackNotes; }

        public void setFeedbackNotes(String feedbackNotes) { this.feedbackNotes = feedbackNotes; }
    }
}
