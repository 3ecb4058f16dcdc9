/*
 * Keeps browsing records as one JSON array string in the shared settings store. Each addList reads
 * the whole array, appends one record and writes it all back, so the list grows until clear
 * removes the key.
 */
package com.solrinix.app.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Records what a shop client browses (type 0 a search, 1 a goods view), kept in the settings store
 * under "trackware" until the client home screen uploads and clears them.
 */
public class TrackwareUtil {
    private static final String KEY = "trackware";
    private final SpUtils spUtils;
    private final Gson gson = new Gson();

    public TrackwareUtil(Context context) {
        spUtils = SpUtils.getInstance(context);
    }

    /**
     * Gson fills these fields by reflection when reading, which is why they have getters but no
     * setters; only addList sets them directly.
     */
    public static class Trackware {
        private int type;
        private String source;
        private String sourceDetail;
        private String goodsId;
        private String comId;
        private int isCollect;
        private int isAddCart;
        private String searchContent;
        private String storeStatus;

        public int getType() { return type; }

        public String getSource() { return source; }

        public String getSourceDetail() { return sourceDetail; }

        public String getGoodsId() { return goodsId; }

        public String getComId() { return comId; }

        public int getIsCollect() { return isCollect; }

        public int getIsAddCart() { return isAddCart; }

        public String getSearchContent() { return searchContent; }

        public String getStoreStatus() { return storeStatus; }
    }

    public void addList(int type, String source, String sourceDetail, String goodsId, String comId,
                        int isCollect, int isAddCart, String searchContent, String storeStatus) {
        Trackware one = new Trackware();
        one.type = type;
        one.source = source;
        one.sourceDetail = sourceDetail;
        one.goodsId = goodsId;
        one.comId = comId;
        one.isCollect = isCollect;
        one.isAddCart = isAddCart;
        one.searchContent = searchContent;
        one.storeStatus = storeStatus;
        // The whole list is read and rewritten on every add, so each call costs time in step with
        // the records already stored.
        List<Trackware> list = getDataList(KEY);
        list.add(one);
        spUtils.putString(KEY, gson.toJson(list));
    }

    public List<Trackware> getDataList(String key) {
        // A missing key falls back to "[]", an empty list; the anonymous TypeToken carries the
        // element type so Gson builds Trackware objects, not maps.
        List<Trackware> list = gson.fromJson(spUtils.getString(key, "[]"), new TypeToken<List<Trackware>>() {
        }.getType());
        // Gson can give null, for example for a stored JSON null, so a new list is returned then
        // and callers can always add to it.
        return list == null ? new ArrayList<Trackware>() : list;
    }

    public void clear() {
        spUtils.remove(KEY);
    }
}
