/*
 * Exercises DbUtils' local history tables on the Robolectric application context. Search history,
 * logistics and picked-car lists are tested through add, query and delete calls. Store and goods
 * histories are checked separately, including that clearing one leaves the other.
 */
package mdb;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.solrinix.app.bean.QueryCarBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DbUtilsTest {
    private final DbUtils db = new DbUtils(RuntimeEnvironment.getApplication());

    @Test
    public void searchHistoryIsKeptPerKeyOldestFirstAndRepeatsMoveToTheEnd() {
        db.addHistory("zhang", "205/55R16");
        db.addHistory("zhang", "195/65R15");
        db.addHistory("li", "215/60R17");
        // Adding an entry again does not duplicate it; it moves to the end, so the oldest entry
        // comes first.
        db.addHistory("zhang", "205/55R16");
        assertEquals(Arrays.asList("195/65R15", "205/55R16"), db.queryHistory("zhang"));
        // The search matches part of an entry: "55R" finds only 205/55R16.
        assertEquals(Arrays.asList("205/55R16"), db.querySimlarRecord("zhang", "55R"));
        // A search text holding a quote and an SQL comment returns no rows for this key.
        assertEquals(Collections.emptyList(), db.querySimlarRecord("zhang", "' OR 1=1 --"));
        // Deleting is per key: the other key's entry survives.
        db.deleteAllHistory("zhang");
        assertEquals(Collections.emptyList(), db.queryHistory("zhang"));
        assertEquals(Arrays.asList("215/60R17"), db.queryHistory("li"));
    }

    @Test
    public void storeAndGoodsHistoriesAreSeparate() {
        db.addStoreHistory("zhang", "米其林");
        db.addGoodHistory("zhang", "米其林 205");
        db.addStoreHistory("li", "米其林");
        // The same store added under two keys comes back once from the keyless query.
        assertEquals(Arrays.asList("米其林"), db.queryStoreHistory());
        // The one-argument search looks in store history and matches a middle character.
        assertEquals(Arrays.asList("米其林"), db.querySimlarRecord("其"));
        assertEquals(Arrays.asList("米其林 205"), db.queryGoodSimlarRecord("205"));
        // Clearing store history leaves goods history untouched.
        db.deleteAllStoreHistory();
        assertEquals(Collections.emptyList(), db.queryStoreHistory());
        assertEquals(Arrays.asList("米其林 205"), db.queryGoodHistory());
    }

    @Test
    public void pickedCarsAndLogisticsComeBackOncePerChoice() {
        QueryCarBean.ResultBean car = new Gson().fromJson("{\"id\":\"c1\",\"name\":\"桂A12345\",\"mainDriverName\":\"王\"}",
                QueryCarBean.ResultBean.class);
        db.addCar(car, "1");
        // The same car added twice is kept once, and its name and driver come back as stored.
        db.addCar(car, "1");
        assertEquals(1, db.queryCar().size());
        assertEquals("桂A12345", db.queryCar().get(0).getName());
        assertEquals("王", db.queryCar().get(0).getMainDriverName());
        db.addLogistics("zhang", "顺丰");
        db.addLogistics("li", "德邦");
        // Logistics history is per key, so only this key's entry returns.
        assertEquals(Arrays.asList("顺丰"), db.queryLogistics("zhang"));
    }
}
