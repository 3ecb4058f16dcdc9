/*
 * Extends the common answer with one client record and a list of pictures. The record pairs most
 * names with an id (area, type, sign, company) and holds province, city and county only as ids, so
 * a screen needs those ids to show or change the names. The picture entries themselves extend the
 * common answer, so each also carries its own state and message.
 */
package com.solrinix.app.bean;

import java.util.List;

/**
 * One client's details and its pictures (shop pictures and, with licenseFlag "1", licences).
 */
public class ClientDetailInfo extends BaseBean {
    private ClientBean client;
    private List<ImageBackBean> imgArray;

    public ClientBean getClient() { return client; }

    public List<ImageBackBean> getImgArray() { return imgArray; }

    public static class ClientBean {
        private String com;
        private String comId;
        private String name;
        private String linkPersonnel;
        private String mobileTel1;
        private String address1;
        private String radiateArea;
        private String radiateAreaId;
        private String type;
        private String typeId;
        private String developeSign;
        private String developeSignId;
        private String provinceId;
        private String cityId;
        private String countyId;
        /**
         * Coordinates are Strings; a map needs both parsed to numbers, and an empty or null value
         * must be handled before that.
         */
        private String gpsLatitude;
        private String gpsLongitude;

        public String getCom() { return com; }

        public String getComId() { return comId; }

        public String getName() { return name; }

        public String getLinkPersonnel() { return linkPersonnel; }

        public String getMobileTel1() { return mobileTel1; }

        public String getAddress1() { return address1; }

        public String getRadiateArea() { return radiateArea; }

        public String getRadiateAreaId() { return radiateAreaId; }

        public String getType() { return type; }

        public String getTypeId() { return typeId; }

        public String getDevelopeSign() { return developeSign; }

        public String getDevelopeSignId() { return developeSignId; }

        public String getProvinceId() { return provinceId; }

        public String getCityId() { return cityId; }

        public String getCountyId() { return countyId; }

        public String getGpsLatitude() { return gpsLatitude; }

        public String getGpsLongitude() { return gpsLongitude; }
    }

    /**
     * One picture: its id, its path (a local one after an upload) and the tag the screen gives it.
     */
    public static class ImageBackBean extends BaseBean {
        private String imgId;
        private String img;
        private String licenseFlag;
        /**
         * No meaning is given to it here; it is 0 until setTag is called, so a screen that relies
         * on tags should set one on every picture it adds.
         */
        private int tag;

        public String getImgId() { return imgId; }

        /**
         * imgId and img can be replaced, while licenseFlag has no setter and keeps its received
         * value.
         */
        public void setImgId(String imgId) { this.imgId = imgId; }

        public String getImg() { return img; }

        public void setImg(String img) { this.img = img; }

        public String getLicenseFlag() { return licenseFlag; }

        public int getTag() { return tag; }

        public void setTag(int tag) { this.tag = tag; }
    }
}
