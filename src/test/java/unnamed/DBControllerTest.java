/*
 * Exercises the history store on a fresh Robolectric database in each test. It checks round trips
 * of every stored field, null handling for unset values, the pending-upload list and its update,
 * the weeks-since-earliest-test count, deletion by start time, per-network-type counts and cursor
 * closing. It also checks the CSV row layout that TestHistory builds for each network type. setUp
 * resets the singletons first, so every test starts from an empty database instead of the previous
 * test's rows.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import com.welvador.netvelocitylite.beans.TestHistory;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBControllerTest {

    /**
     * One day in milliseconds, used to place start times a whole number of days in the past.
     */
    private static final long DAY = 86400000L;
    /** Fields that no table_history column holds. */
    private static final List<String> NOT_STORED = Arrays.asList("id", "gpsAccuracy", "sectorId", "eNodeBId",
            "gpsTime", "avgBrowseTime", "pinName", "youtubeDlAvg", "addressFlag", "tileX", "tileY", "resultTime");

    private DBController db;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        db = DBController.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Minimal row with only type and start time set; every other field stays null.
     */
    static TestHistory test(String type, long startedOn) {
        TestHistory th = new TestHistory();
        th.setType(type);
        th.setStartedOn(startedOn);
        return th;
    }

    /** Every field gets a value of its own. */
    static TestHistory filled() throws Exception {
        TestHistory th = new TestHistory();
        // The counter starts at 1 and is bumped before use, so the first instance field gets 2 and
        // each field gets a distinct number. A Long gets 1000 times it, a Double adds 0.5, a Float
        // adds 0.25 and a String is v followed by it; booleans are true and any other type gets
        // null.
        int n = 1;
        for (Field f : TestHistory.class.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            f.setAccessible(true);
            Class<?> t = f.getType();
            n++;
            Object v = t == Integer.class ? (Object) n : t == Long.class ? (Object) (1000L * n)
                    : t == Double.class ? (Object) (n + 0.5) : t == Float.class ? (Object) (n + 0.25f)
                    : t == String.class ? "v" + n : t == Boolean.class || t == boolean.class ? (Object) true
                    : t == long.class ? (Object) (long) n : null;
            f.set(th, v);
        }
        // The type is fixed to LTE after the loop so the row carries a real network type instead
        // of its numbered string.
        th.setType("LTE");
        return th;
    }

    @Test
    public void insertedTestComesBackWithEveryStoredValue() throws Exception {
        TestHistory stored = filled();
        long id = db.insertTestHistory(stored);
        // A second row makes the lookup by the returned id meaningful rather than just taking the
        // only row.
        db.insertTestHistory(test("2G", 5L));
        assertTrue(id > 0);

        TestHistory read = null;
        for (TestHistory th : db.getAllHistory()) {
            if (th.getId() == id) {
                read = th;
            }
        }
        for (Field f : TestHistory.class.getDeclaredFields()) {
            // Each non-static field outside NOT_STORED must read back equal; the field name is the
            // assertion message, so a failure names the column.
            if (!Modifier.isStatic(f.getModifiers()) && !NOT_STORED.contains(f.getName())) {
                f.setAccessible(true);
                assertEquals(f.getName(), f.get(stored), f.get(read));
            }
        }
    }

    @Test
    public void unsetValuesComeBackAsNull() {
        db.insertTestHistory(test("WiFi", 7L));
        TestHistory read = db.getAllHistory().get(0);
        assertEquals("WiFi", read.getType());
        assertNull(read.getAvgDlRate());
        assertNull(read.getMcc());
        assertNull(read.getAddress());
        assertNull(read.getIsUploaded());
        // The dual-SIM flag reads back as FALSE rather than null when it was never set.
        assertEquals(Boolean.FALSE, read.isDualSimCardReady());
    }

    @Test
    public void uploadedTestLeavesThePendingList() {
        long first = db.insertTestHistory(test("LTE", 1L));
        long second = db.insertTestHistory(test("3G", 2L));
        TestHistory uploadedBefore = test("2G", 3L);
        // A row whose upload flag is set, even to 0, is not pending; only the two rows left null
        // are counted.
        uploadedBefore.setIsUploaded(0);
        db.insertTestHistory(uploadedBefore);
        assertEquals(2, db.getHistoryNotUploaded().size());

        // updateHistoryUploaded returns the number of rows changed: 1 for an existing id, 0 for an
        // unknown one.
        assertEquals(1, db.updateHistoryUploaded(first));
        List<TestHistory> pending = db.getHistoryNotUploaded();
        assertEquals(1, pending.size());
        assertEquals(second, (long) pending.get(0).getId());
        assertEquals(0, db.updateHistoryUploaded(999L));
    }

    @Test
    public void weeksCountFromTheEarliestTestPlusOne() {
        // With no rows the count is still 1. For a row one day ago, 1/7 gives 0 weeks, plus 1 is
        // 1. With the earliest row 10 days back, 1 + 1 = 2, and the later 3-day row does not
        // change it. With the earliest at 22 days, 3 + 1 = 4.
        assertEquals(1, db.getWeeksBetweenNowAndLastTest());
        long now = System.currentTimeMillis();
        db.insertTestHistory(test("LTE", now - DAY));
        assertEquals(1, db.getWeeksBetweenNowAndLastTest());
        db.insertTestHistory(test("3G", now - 10 * DAY));
        db.insertTestHistory(test("2G", now - 3 * DAY));
        assertEquals(2, db.getWeeksBetweenNowAndLastTest());
        db.insertTestHistory(test("WiFi", now - 22 * DAY));
        assertEquals(4, db.getWeeksBetweenNowAndLastTest());
    }

    @Test
    public void deleteKeepsTestsFromTheGivenTimeOn() {
        db.insertTestHistory(test("LTE", 100L));
        db.insertTestHistory(test("3G", 200L));
        db.insertTestHistory(test("WiFi", 300L));
        // The bound is exclusive: only the row at 100 goes, and the row at exactly 200 stays.
        assertEquals(1, db.deleteHistoryBefore(200L));
        List<TestHistory> left = db.getAllHistory();
        assertEquals(2, left.size());
        for (TestHistory th : left) {
            assertTrue(th.getStartedOn() >= 200L);
        }
    }

    @Test
    public void countsByNetworkTypeBeforeTheGivenTime() {
        String[] types = {"WiFi", "wifi", "2G", "3G", "3G", "LTE", "lte", "LTE", "5G"};
        for (int i = 0; i < types.length; i++) {
            db.insertTestHistory(test(types[i], 10L + i));
        }
        // A null type and the 5G row above land in no bucket.
        db.insertTestHistory(test(null, 5L));
        db.insertTestHistory(test("2G", 500L));
        // The buckets are WiFi, 2G, 3G and LTE, matched without case. With bound 100, the rows at
        // times 10 to 18 give 2, 1, 2, 3, and the 2G row at 500 is left out. With bound 13, only
        // times 10, 11 and 12 count, so the 3G row at 13 is excluded.
        assertArrayEquals(new int[]{2, 1, 2, 3}, db.getHistoryCount(100L));
        assertArrayEquals(new int[]{2, 1, 0, 0}, db.getHistoryCount(13L));
    }

    @Test
    public void readsCloseTheirCursors() {
        List<Cursor> cursors = new ArrayList<>();
        // The cursor factory records every cursor the reads open; it is set before any read so the
        // database is opened with it.
        db.setOpenParams(new SQLiteDatabase.OpenParams.Builder().setCursorFactory((database, driver, table, query) -> {
            Cursor cursor = new SQLiteCursor(driver, table, query);
            cursors.add(cursor);
            return cursor;
        }).build());
        db.insertTestHistory(test("LTE", 10L));
        db.getAllHistory();
        db.getHistoryNotUploaded();
        db.getWeeksBetweenNowAndLastTest();
        db.getHistoryCount(100L);
        // Each read call opens at least one cursor, and each cursor must be closed by the time its
        // method returns.
        assertTrue(cursors.size() >= 4);
        for (Cursor cursor : cursors) {
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void rowLayoutFollowsTheNetworkType() throws Exception {
        TestHistory th = filled();
        String[] types = {"2G", "3G", "LTE", "WiFi"};
        // Field counts per type, taken with split limit -1 so that trailing empty fields still
        // count.
        int[] columns = {79, 80, 87, 94};
        for (int i = 0; i < types.length; i++) {
            th.setType(types[i]);
            String row = th.csvRowForType();
            assertEquals(types[i], columns[i], row.split(",", -1).length);
            assertTrue(row.startsWith(types[i] + ","));
        }
        th.setType("lte");
        // Type matching ignores case, and an unknown type or a null type yields no row at all.
        assertEquals(87, th.csvRowForType().split(",", -1).length);
        th.setType("5G");
        assertNull(th.csvRowForType());
        th.setType(null);
        assertNull(th.csvRowForType());
        th.setType("2G");
        th.setAddress("Connaught Place, New Delhi");
        th.setUserComment("a \"fast\" one");
        // The regex splits only on commas followed by an even number of quotes, that is, outside
        // quoted fields, so the quoted address stays one field. Index 16 is the address column in
        // the 2G layout, and the quotes inside the comment are doubled.
        String[] quoted = th.csvRowForType().split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)", -1);
        assertEquals(79, quoted.length);
        assertEquals("\"Connaught Place, New Delhi\"", quoted[16]);
        assertTrue(Arrays.asList(quoted).contains("\"a \"\"fast\"\" one\""));
        TestHistory empty = test("3G", 9L);
        // Unset fields are written as the text null, and the start time 9 is the fourth field.
        assertTrue(empty.csvRowForType().startsWith("3G,null,null,9,"));
    }
}
