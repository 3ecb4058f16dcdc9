/*
 * Stores every history kind in one SQLite table whose rows carry a kind tag, an owner, the content
 * used for matching and an optional JSON data column. The public methods all go through three
 * private helpers: add deletes any equal record and then inserts, so a repeated entry gets a new,
 * larger _id; query filters by kind, owner and substring and sorts by _id; deleteAll clears a
 * kind. Whether duplicates are matched per owner differs by kind.
 */
package mdb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.solrinix.app.bean.QueryCarBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own history store on SQLite: search texts (per key, such as the user name), reserve
 * and goods searches, and the logistics companies, cars and drivers picked before. A record that is
 * added again moves to the end. Every query lists records oldest first.
 */
public class DbUtils {
    /**
     * Values of the kind column; each public group of methods uses one of them.
     */
    private static final String SEARCH = "search", STORE = "store", GOODS = "goods",
            LOGISTICS = "logistics", CAR = "car", DRIVER = "driver";
    private final Helper helper;

    public DbUtils(Context context) {
        // The application context is kept so the helper doesn't hold on to a shorter-lived context
        // that was passed in.
        helper = new Helper(context.getApplicationContext());
    }

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, "zc_history.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // One table serves all kinds; owner and content are NOT NULL, so every add needs both.
            db.execSQL("CREATE TABLE history (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " kind TEXT NOT NULL, owner TEXT NOT NULL, content TEXT NOT NULL, data TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /** Stores content for kind and owner, replacing an equal record of the kind (and owner). */
    private void add(String kind, String owner, String content, String data, boolean perOwner) {
        SQLiteDatabase db = helper.getWritableDatabase();
        if (perOwner) {
            // Per-owner mode: the same text under two keys stays as two records, and only the one
            // under this key is replaced.
            db.delete("history", "kind = ? AND owner = ? AND content = ?", new String[]{kind, owner, content});
        } else {
            // Shared mode: an equal content from any owner is removed, so the kind holds each
            // content once, under the owner of the latest add.
            db.delete("history", "kind = ? AND content = ?", new String[]{kind, content});
        }
        ContentValues values = new ContentValues();
        values.put("kind", kind);
        values.put("owner", owner);
        values.put("content", content);
        values.put("data", data);
        // Because _id is AUTOINCREMENT, the re-inserted record sorts after all others; adding "a",
        // "b", then "a" again lists "b", "a".
        db.insert("history", null, values);
    }

    /** The column of the kind's records whose owner (if given) and content (if given) match. */
    private List<String> query(String column, String kind, String owner, String like) {
        StringBuilder where = new StringBuilder("kind = ?");
        List<String> args = new ArrayList<>();
        args.add(kind);
        if (owner != null) {
            where.append(" AND owner = ?");
            args.add(owner);
        }
        if (like != null) {
            where.append(" AND content LIKE ?");
            // Substring match: "ab" becomes "%ab%", which also matches "cabin".
            args.add("%" + like + "%");
        }
        List<String> list = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query("history", new String[]{column},
                where.toString(), args.toArray(new String[0]), null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            // Closed in finally so a failed read still releases the cursor.
            cursor.close();
        }
        return list;
    }

    private void deleteAll(String kind, String owner) {
        // A null owner clears the kind for every owner.
        if (owner == null) {
            helper.getWritableDatabase().delete("history", "kind = ?", new String[]{kind});
        } else {
            helper.getWritableDatabase().delete("history", "kind = ? AND owner = ?", new String[]{kind, owner});
        }
    }

    // 搜索历史，按 key 分开保存
    public void addHistory(String key, String text) {
        add(SEARCH, key, text, null, true);
    }

    public List<String> queryHistory(String key) {
        return query("content", SEARCH, key, null);
    }

    public List<String> querySimlarRecord(String key, String text) {
        return query("content", SEARCH, key, text);
    }

    public void deleteAllHistory(String key) {
        deleteAll(SEARCH, key);
    }

    // 库存查询历史
    public void addStoreHistory(String user, String text) {
        // The user is stored as owner but plays no part in matching or in the queries, which
        // return every user's records.
        add(STORE, user, text, null, false);
    }

    public List<String> queryStoreHistory() {
        return query("content", STORE, null, null);
    }

    public List<String> querySimlarRecord(String text) {
        return query("content", STORE, null, text);
    }

    public void deleteAllStoreHistory() {
        deleteAll(STORE, null);
    }

    // 商品查询历史
    public void addGoodHistory(String user, String text) {
        add(GOODS, user, text, null, false);
    }

    public List<String> queryGoodHistory() {
        return query("content", GOODS, null, null);
    }

    public List<String> queryGoodSimlarRecord(String text) {
        return query("content", GOODS, null, text);
    }

    public void deleteAllGoodHistory() {
        deleteAll(GOODS, null);
    }

    // 选过的物流公司（按用户）、车辆、司机
    public void addLogistics(String user, String name) {
        add(LOGISTICS, user, name, null, true);
    }

    public List<String> queryLogistics(String user) {
        return query("content", LOGISTICS, user, null);
    }

    public void addCar(QueryCarBean.ResultBean car, String type) {
        // The car id is the match key and the whole bean is kept as JSON, so adding the same id
        // again replaces the stored details; type is only stored as owner.
        add(CAR, type, car.getId(), new Gson().toJson(car), false);
    }

    public List<QueryCarBean.ResultBean> queryCar() {
        return beans(query("data", CAR, null, null));
    }

    public void addDriver(QueryCarBean.ResultBean driver, String orgId) {
        add(DRIVER, orgId, driver.getId(), new Gson().toJson(driver), false);
    }

    public List<QueryCarBean.ResultBean> queryDriver() {
        return beans(query("data", DRIVER, null, null));
    }

    /**
     * Parses each stored JSON string back into a bean, keeping the query's order.
     */
    private static List<QueryCarBean.ResultBean> beans(List<String> json) {
        List<QueryCarBean.ResultBean> list = new ArrayList<>();
        for (String one : json) {
            list.add(new Gson().fromJson(one, QueryCarBean.ResultBean.class));
        }
        return list;
    }
}
