/*
 * Models a place-search answer: a state and message wrapping a result that holds a total and a
 * list of places. Each place has a name, address, telephone, a location with latitude and
 * longitude as text, and a detail block with a link, opening hours and distance. The classes nest
 * in the same order as the answer, and the snake_case names are kept as they stand.
 */
package com.solrinix.app.tuoke;

import java.io.Serializable;
import java.util.List;

public class TuokeListBean implements Serializable {
    private String state;
    private ResultBean result;
    private String message;

    public String getState() {
        return state;
    }

    public ResultBean getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public static class ResultBean implements Serializable {
        /**
         * total is a separate number from results.size(); nothing here ties the two together.
         */
        private int total;
        private List<ResultsBean> results;

        public int getTotal() {
            return total;
        }

        public List<ResultsBean> getResults() {
            return results;
        }

        public static class ResultsBean implements Serializable {
            /**
             * detail_info and location are nested objects; if either is missing its getter returns
             * null, so guard before reading its fields.
             */
            private DetailInfoBean detail_info;
            private String telephone;
            private LocationBean location;
            private String address;
            private String name;

            public DetailInfoBean getDetail_info() {
                return detail_info;
            }

            public String getTelephone() {
                return telephone;
            }

            public LocationBean getLocation() {
                return location;
            }

            public String getAddress() {
                return address;
            }

            public String getName() {
                return name;
            }

            public static class DetailInfoBean implements Serializable {
                private String detail_url;
                private String shop_hours;
                /**
                 * distance is text, not a number, so parse it before comparing or sorting places
                 * by it.
                 */
                private String distance;

                public String getDetail_url() {
                    return detail_url;
                }

                public String getShop_hours() {
                    return shop_hours;
                }

                public String getDistance() {
                    return distance;
                }
            }

            public static class LocationBean implements Serializable {
                /**
                 * lat and lng are strings; a map or distance calculation needs them parsed to
                 * double first.
                 */
                private String lat;
                private String lng;

                public String getLat() {
                    return lat;
                }

                public String getLng() {
                    return lng;
                }
            }
        }
    }
}
