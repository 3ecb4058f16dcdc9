/*
 * Models the answer for one record in detail: top-level state and message, then a single
 * DetailBeanX with number, sumNum, finish and a list of DetailBean rows. Each row describes one
 * order with its client, address, signs and remark, and nests two lists: goods lines and images.
 * All classes are Serializable and expose only getters, so the object is read exactly as received.
 */
package com.solrinix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer, filled by Gson: field names are the JSON keys.
 */
public class ConfirmReceiveAppDetailBean implements Serializable {
    private String state;
    private String message;
    private DetailBeanX detail;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public DetailBeanX getDetail() {
        return detail;
    }

    public static class DetailBeanX implements Serializable {
        private String number;
        private String sumNum;
        private String finish;
        /**
         * The top-level field named detail holds one DetailBeanX, while this field of the same
         * name holds a list of rows, so the same key carries an object at one level and an array
         * at the next.
         */
        private List<DetailBean> detail;

        public String getNumber() {
            return number;
        }

        public String getSumNum() {
            return sumNum;
        }

        public String getFinish() {
            return finish;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public static class DetailBean implements Serializable {
            private String detailId;
            private String number;
            private String dates;
            private String clientName;
            private String clientTel;
            private String address;
            /**
             * Each row has its own sumNum, apart from DetailBeanX's sumNum; nothing here adds the
             * rows up into the total.
             */
            private String sumNum;
            private String orderType;
            private String deliverySign;
            private String loadCarSign;
            private String printSign;
            private String receiptSign;
            private String enclosureSign;
            /**
             * enclosureNum is text kept beside enclosureSign; no code here ties it to the size of
             * imgArray.
             */
            private String enclosureNum;
            private String outStoreOrderRemark;
            private List<GoodDetailBean> goodDetail;
            private List<ImgArrayBean> imgArray;

            public String getDetailId() {
                return detailId;
            }

            public String getNumber() {
                return number;
            }

            public String getDates() {
                return dates;
            }

            public String getClientName() {
                return clientName;
            }

            public String getClientTel() {
                return clientTel;
            }

            public String getAddress() {
                return address;
            }

            public String getSumNum() {
                return sumNum;
            }

            public String getOrderType() {
                return orderType;
            }

            public String getDeliverySign() {
                return deliverySign;
            }

            public String getLoadCarSign() {
                return loadCarSign;
            }

            public String getPrintSign() {
                return printSign;
            }

            public String getReceiptSign() {
                return receiptSign;
            }

            public String getEnclosureSign() {
                return enclosureSign;
            }

            public String getEnclosureNum() {
                return enclosureNum;
            }

            public String getOutStoreOrderRemark() {
                return outStoreOrderRemark;
            }

            public List<GoodDetailBean> getGoodDetail() {
                return goodDetail;
            }

            public List<ImgArrayBean> getImgArray() {
                return imgArray;
            }

            /**
             * This class reads goodName, not the goodsName used by the other beans in this
             * package, so the key it maps must be spelled goodName.
             */
            public static class GoodDetailBean implements Serializable {
                private String goodName;
                private String num;

                public String getGoodName() {
                    return goodName;
                }

                public String getNum() {
                    return num;
                }
            }

            /**
             * Each image keeps img and imgId as plain strings; neither is checked or decoded here.
             */
            public static class ImgArrayBean implements Serializable {
                private String img;
                private String imgId;

                public String getImg() {
                    return img;
                }

                public String getImgId() {
                    return imgId;
                }
            }
        }
    }
}
