/*
 * Wraps a result holding six lists of ChoiceChildBean options: godosLabel, standard, pattern, tag,
 * speedLevel and mouthSize. ResultEntity is a non-static inner class, so creating one directly
 * needs an enclosing instance, as in outer.new ResultEntity().
 */
package com.solrinix.app.client.bean;

import com.solrinix.app.bean.BaseBean;

import java.util.List;

public class ChoiceBean extends BaseBean{

    /**
     * Null until setResult is called, so callers must check it before reading the lists.
     */
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    /**
     * Every list getter returns the stored reference, not a copy. Changes the caller makes to a
     * list change this bean's data.
     */
    public class ResultEntity {
        /**
         * The name is used as it stands, and its getter and setter share the spelling, so the bean
         * property is godosLabel.
         */
        private List<ChoiceChildBean> godosLabel;
        private List<ChoiceChildBean> standard;
        private List<ChoiceChildBean> pattern;
        private List<ChoiceChildBean> tag;
        private List<ChoiceChildBean> speedLevel;
        private List<ChoiceChildBean> mouthSize;


        /**
         * Returns null when no list was set. An empty list and a missing one are therefore
         * different states to callers.
         */
        public List<ChoiceChildBean> getGodosLabel() {
            return godosLabel;
        }

        public void setGodosLabel(List<ChoiceChildBean> godosLabel) {
            this.godosLabel = godosLabel;
        }

        public List<ChoiceChildBean> getStandard() {
            return standard;
        }

        public void setStandard(List<ChoiceChildBean> standard) {
            this.standard = standard;
        }

        public List<ChoiceChildBean> getPattern() {
            return pattern;
        }

        public void setPattern(List<ChoiceChildBean> pattern) {
            this.pattern = pattern;
        }

        public List<ChoiceChildBean> getTag() {
            return tag;
        }

        public void setTag(List<ChoiceChildBean> tag) {
            this.tag = tag;
        }

        public List<ChoiceChildBean> getSpeedLevel() {
            return speedLevel;
        }

        public void setSpeedLevel(List<ChoiceChildBean> speedLevel) {
            this.speedLevel = speedLevel;
        }

        public List<ChoiceChildBean> getMouthSize() {
            return mouthSize;
        }

        public void setMouthSize(List<ChoiceChildBean> mouthSize) {
            this.mouthSize = mouthSize;
        }
    }

}
