/*
 * Wraps one private SharedPreferences file behind a lazily created singleton, so any screen may
 * ask for it with its own context. Writes go through apply, which changes the values in memory at
 * once and saves them to disk in the background. Lists of serializable objects are stored by
 * Java-serializing them and Base64-encoding the bytes into a string, and read back by reversing
 * both steps.
 */
package com.solrinix.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.solrinix.app.bean.AddVisitGoodsBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.List;

/**
 * The app's settings store, one SharedPreferences file shared by all screens.
 */
public class SpUtils {
    public static final String ChuKunumber = "ChuKunumber";
    public static final String ResignTime = "ResignTime";
    public static final String WuLiuwanhao = "WuLiuwanhao";
    public static final String freightComId = "freightComId";
    public static final String freightComName = "freightComName";
    public static final String isOk = "isOk";
    public static final String payOrderId = "payOrderId";
    public static final String zhiFuID = "zhiFuID";
    // 支付完成后要刷新的订单页
    public static int orderFragment;

    private static SpUtils instance;
    private final SharedPreferences sp;

    private SpUtils(Context context) {
        // Built from the application context, so the singleton holds no reference to the screen
        // that first asked for it.
        sp = context.getApplicationContext().getSharedPreferences("zhicheng_sp", Context.MODE_PRIVATE);
    }

    public static synchronized SpUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SpUtils(context);
        }
        return instance;
    }

    /** Stores a String, Integer, Boolean, Long or Float; anything else is stored as its text. */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        // The boxed type picks the typed setter, so reads must use the matching getter: a value
        // put as Integer 5 must be read with getInt, as getString on that key throws
        // ClassCastException.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Null goes to putString as null, which SharedPreferences treats like remove; any
            // other type, such as a Double 1.5, is saved as its text "1.5".
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    /** 拜访商品列表 */
    public void putListString(List<AddVisitGoodsBean> list) {
        try {
            putString("visit_goods_list", toBase64(list));
        } catch (IOException e) {
            // When serializing fails, for example on an item that is not Serializable, nothing is
            // written and the list stored before stays.
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    public List<AddVisitGoodsBean> getListString() {
        try {
            // Returns null instead of an empty list whenever decoding or deserializing fails, so
            // callers must check for null.
            return (List<AddVisitGoodsBean>) fromBase64(getString("visit_goods_list", ""));
        } catch (Exception e) {
            return null;
        }
    }

    /** A list of serializable items (such as the server history) as a text to store. */
    public static String SceneList2String(List<?> list) throws IOException {
        // Touches no preferences: callers store the result themselves with putString and read it
        // back through String2SceneList.
        return toBase64(list);
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> String2SceneList(String text)
            throws StreamCorruptedException, IOException, ClassNotFoundException {
        // The cast is unchecked: a stored list of another element type comes back without error
        // and fails only when an element is used as T.
        return (List<T>) fromBase64(text);
    }

    private static String toBase64(Object object) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // writeObject needs the list and every element to be Serializable; closing flushes the
        // stream so the byte array holds the whole object before it is encoded.
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(object);
        out.close();
        return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
    }

    private static Object fromBase64(String text) throws IOException, ClassNotFoundException {
        // Decodes with the same Base64 flags toBase64 used; finally closes the stream even when
        // readObject throws.
        ObjectInputStream in = new ObjectInputStream(
                new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
        try {
            return in.readObject();
        } finally {
            in.close();
        }
    }
}
