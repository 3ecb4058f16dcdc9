/*
 * Holds a month's attendance in three levels: the outer state, day count and message; a list of
 * departments; and within each department a list of people with their counts and money amounts.
 * All values are text and have getters only.
 */
package com.solrinix.app.attendance;

import java.util.List;

public class MonthlyDetailBean {
    private String state;
    private String days;
    /**
     * Null until set, so code that walks the departments has to check it before looping.
     */
    private List<MonthlyDetailBean.MonthDetailsBean> monthDetails;
    private String message;

    public String getState() {
        return state;
    }

    public String getDays() {
        return days;
    }

    public List<MonthlyDetailBean.MonthDetailsBean> getMonthDetails() {
        return monthDetails;
    }

    public String getMessage() {
        return message;
    }

    /**
     * One department: its name and the people under it, in the list order of the data.
     */
    public static class MonthDetailsBean {
        private String deptName;
        private List<MonthlyDetailBean.MonthDetailsBean.DetailBean> detail;

        public String getDeptName() {
            return deptName;
        }

        public List<MonthlyDetailBean.MonthDetailsBean.DetailBean> getDetail() {
            return detail;
        }

        /**
         * One person's month: counts of normal, rest, missing, late, early and overtime days, a
         * money amount beside missing, late and early, and a total in sumMoney. The same fields
         * appear flattened on MultipleOrderItemBean.
         */
        public static class DetailBean {
            /**
             * The key that identifies the person, the same value the monthly detail screen takes
             * as its comPersonnelId extra.
             */
            private String comPersonnelId;
            private String name;
            private String sumMoney;
            private String normal;
            private String rest;
            private String missing;
            private String missingMoney;
            private String late;
            private String lateMoney;
            private String early;
            private String earlyMoney;
            private String overtime;

            public String getComPersonnelId() {
                return comPersonnelId;
            }

            public String getName() {
                return name;
            }

            public String getSumMoney() {
                return sumMoney;
            }

            public String getNormal() {
                return normal;
            }

            public String getRest() {
                return rest;
            }

            public String getMissing() {
                return missing;
            }

            public String getMissingMoney() {
                return missingMoney;
            }

            public String getLate() {
                return late;
            }

            public String getLateMoney() {
                return lateMoney;
            }

            public String getEarly() {
                return early;
            }

            public String getEarlyMoney() {
                return earlyMoney;
            }

            public String getOvertime() {
                return overtime;
            }
        }
    }
}
