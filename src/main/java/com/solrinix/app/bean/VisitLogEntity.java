/*
 * State and page numbers are ints while the two counts are strings, and the rows are VisitEntity
 * objects. VisitEntity is Parcelable, so one row can be handed to another screen through an
 * Intent; its Parcel constructor and writeToParcel must read and write the five strings in the
 * same order.
 */
package com.solrinix.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 拜访日志: one page of visits with the visit and client counts.
 */
public class VisitLogEntity {
    private int state;
    private String visitClientCount;
    private String visitCount;
    private int totalPage;
    private int pageNo;
    /**
     * Null when the answer had no result key.
     */
    private List<VisitEntity> result;

    public int getState() {
        return state;
    }

    public String getVisitClientCount() {
        return visitClientCount;
    }

    public String getVisitCount() {
        return visitCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getPageNo() {
        return pageNo;
    }

    public List<VisitEntity> getResult() {
        return result;
    }

    public static class VisitEntity implements Parcelable {
        private String id;
        private String clientName;
        private String comPersonnelName;
        private String dates;
        private String lookSignForBack;

        /**
         * Reads the strings in exactly the order writeToParcel writes them (id, clientName,
         * comPersonnelName, dates, lookSignForBack); a new field has to be added at the same
         * position in both, or values shift into the wrong fields.
         */
        protected VisitEntity(Parcel in) {
            id = in.readString();
            clientName = in.readString();
            comPersonnelName = in.readString();
            dates = in.readString();
            lookSignForBack = in.readString();
        }

        /**
         * Required by Parcelable: the framework finds this static field by name to rebuild rows,
         * and arrays of rows, from a Parcel.
         */
        public static final Creator<VisitEntity> CREATOR = new Creator<VisitEntity>() {
            @Override
            public VisitEntity createFromParcel(Parcel in) {
                return new VisitEntity(in);
            }

            @Override
            public VisitEntity[] newArray(int size) {
                return new VisitEntity[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 because no file descriptors are written into the parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(clientName);
            dest.writeString(comPersonnelName);
            dest.writeString(dates);
            dest.writeString(lookSignForBack);
        }

        public String getId() {
            return id;
        }

        public String getClientName() {
            return clientName;
        }

        public String getComPersonnelName() {
            return comPersonnelName;
        }

        public String getDates() {
            return dates;
        }

        public String getLookSignForBack() {
            return lookSignForBack;
        }
    }
}
