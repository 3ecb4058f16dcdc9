/*
 * Holds a daily attendance summary: a state and a message, the staff total, and the same set of
 * per-category counts for yesterday and for today, held in two nested types. Every value is kept
 * as text and is exposed only through getters.
 */
package com.solrinix.app.attendance;

public class AttendanceDailyBean {
    private String state;
    /**
     * A count kept as a string; code that needs arithmetic must parse it first.
     */
    private String personnelSum;
    /**
     * Null until something sets it; the getter returns it exactly as stored.
     */
    private AttendanceDailyBean.YesterdayInfoBean yesterdayInfo;
    private AttendanceDailyBean.TodayInfoBean todayInfo;
    private String message;

    public String getState() {
        return state;
    }

    public String getPersonnelSum() {
        return personnelSum;
    }

    public AttendanceDailyBean.YesterdayInfoBean getYesterdayInfo() {
        return yesterdayInfo;
    }

    public AttendanceDailyBean.TodayInfoBean getTodayInfo() {
        return todayInfo;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Ten counts per day, from normal to noSummary. The two nested types repeat the same fields
     * but are distinct types, so a value of one cannot stand in for the other.
     */
    public static class TodayInfoBean {
        private String normal;
        private String withinCom;
        private String goOut;
        private String rest;
        private String missing;
        private String late;
        private String early;
        private String overtime;
        private String summary;
        private String noSummary;

        public String getNormal() {
            return normal;
        }

        public String getWithinCom() {
            return withinCom;
        }

        public String getGoOut() {
            return goOut;
        }

        public String getRest() {
            return rest;
        }

        public String getMissing() {
            return missing;
        }

        public String getLate() {
            return late;
        }

        public String getEarly() {
            return early;
        }

        public String getOvertime() {
            return overtime;
        }

        public String getSummary() {
            return summary;
        }

        public String getNoSummary() {
            return noSummary;
        }
    }

    /**
     * Mirrors TodayInfoBean field for field; a change to one set of fields has to be made in the
     * other too, or the two days stop matching.
     */
    public static class YesterdayInfoBean {
        private String normal;
        private String withinCom;
        private String goOut;
        private String rest;
        private String missing;
        private String late;
        private String early;
        private String overtime;
        private String summary;
        private String noSummary;

        public String getNormal() {
            return normal;
        }

        public String getWithinCom() {
            return withinCom;
        }

        public String getGoOut() {
            return goOut;
        }

        public String getRest() {
            return rest;
        }

        public String getMissing() {
            return missing;
        }

        public String getLate() {
            return late;
        }

        public String getEarly() {
            return early;
        }

        public String getOvertime() {
            return overtime;
        }

        public String getSummary() {
            return summary;
        }

        public String getNoSummary() {
            return noSummary;
        }
    }
}
