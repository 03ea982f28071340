/*
 * Stores one row per finished network test in the table_history table of the NVLite.db SQLite file
 * and turns those rows back into TestHistory objects. insertTestHistory flattens a TestHistory
 * into ContentValues, and readTestHistory maps the cursor's current row back one field at a time.
 * getAllHistory, getHistoryNotUploaded and getHistoryCount all go through that one mapper. The
 * is_uploaded column carries upload state from insertTestHistory through getHistoryNotUploaded to
 * updateHistoryUploaded, while started_on drives the age-based queries. onCreate builds the
 * schema, and onUpgrade brings older tables up to it through addColumnIfMissing and columnExists.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.welvador.netvelocitylite.beans.TestHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Helper for NVLite.db, which holds one table, table_history, with one row per test. Rows are
 * written by insertTestHistory, read back through readTestHistory and marked uploaded by
 * updateHistoryUploaded.
 */
public class DBController extends SQLiteOpenHelper
{

    /**
     * Single shared helper handed out by getInstance. It is created on the first call and then
     * kept for the life of the process, so later calls reuse it and ignore the Context they pass.
     */
    private static DBController instance = null;
    /**
     * Kept only so onUpgrade can reach SharedPreferences and AppUtils. When the helper comes from
     * getInstance, this is the Context of whichever caller created it first.
     */
    private Context context;

    /**
     * Public, so code can build helpers of its own besides the one getInstance shares. Each one
     * opens the same NVLite.db file.
     */
    public DBController(Context context)
    {
        // SQLiteOpenHelper compares version 1 with the version stored in the file to decide
        // whether onCreate or onUpgrade runs. A null factory selects the default cursor. Nothing
        // opens the file until getReadableDatabase or getWritableDatabase is first called.
        super(context, "NVLite.db", null, 1);
        this.context = context;
    }

    /**
     * Returns the shared helper. Only a call that finds no instance builds one, and every later
     * call returns that same object whatever Context it passes.
     */
    public static DBController getInstance(Context context)
    {
        if(instance == null)
            instance = new DBController(context);

        return instance;
    }

    /**
     * SQLiteOpenHelper calls this when it opens a file that has no schema yet. onUpgrade also
     * calls it as its last step.
     */
    @Override
    public void onCreate(SQLiteDatabase database)
    {
        Log.d("DBController", "onCreate() start");
        // The statement is built from string fragments. Each fragment ends with the comma that
        // separates it from the next column, and only the final fragment closes the parenthesis.
        // SQLite accepts any declared type name and maps it to a storage affinity, so LONG, DOUBLE
        // and FLOAT are valid here: DOUBLE and FLOAT get REAL affinity, and LONG gets NUMERIC.
        // history_id INTEGER PRIMARY KEY is the rowid, so SQLite assigns it when insertTestHistory
        // leaves it out.
        String createTableHistoryQuery = "CREATE TABLE IF NOT EXISTS table_history(" +
                "history_id INTEGER PRIMARY KEY," +
                "started_on LONG," +
                "ended_on LONG," +
                "mnc LONG," +
                "mcc LONG," +
                "pci INTEGER," +
                "cell_id INTEGER," +
                "tac INTEGER," +
                "lac INTEGER," +
                "psc INTEGER," +
                "latitude DOUBLE," +
                "longitude DOUBLE," +
                "security_type TEXT," +
                "ssid TEXT," +
                "bssid TEXT," +
                "channel INTEGER," +
                "min_snr INTEGER, " +
                "max_snr INTEGER, " +
                "avg_snr INTEGER, " +
                "min_noise REAL, " +
                "max_noise REAL, " +
                "avg_noise REAL," +
                "min_signal FLOAT," +
                "max_signal FLOAT," +
                "avg_signal FLOAT," +
                "frequency INTEGER," +
                "min_linkSpeed FLOAT," +
                "max_linkSpeed FLOAT," +
                "avg_linkSpeed FLOAT," +
                "min_rsrp INTEGER, " +
                "max_rsrp INTEGER, " +
                "avg_rsrp INTEGER, " +
                "min_rsrq INTEGER, " +
                "max_rsrq INTEGER, " +
                "avg_rsrq INTEGER, " +
                "min_rssi INTEGER, " +
                "max_rssi INTEGER, " +
                "avg_rssi INTEGER," +
                "min_sinr FLOAT," +
                "max_sinr FLOAT," +
                "avg_sinr FLOAT," +
                "min_rxlevel INTEGER," +
                "max_rxlevel INTEGER," +
                "avg_rxlevel INTEGER," +
                "min_rxq INTEGER," +
                "max_rxq INTEGER," +
                "avg_rxq INTEGER," +
                "min_rscp INTEGER," +
                "max_rscp INTEGER," +
                "avg_rscp INTEGER," +
                "min_ecno INTEGER," +
                "max_ecno INTEGER," +
                "avg_ecno INTEGER," +
                "min_ecio INTEGER," +
                "max_ecio INTEGER," +
                "avg_ecio INTEGER," +
                "network_subtype TEXT," +
                "network_type TEXT," +
                "min_ul_rate DOUBLE," +
                "max_ul_rate DOUBLE," +
                "avg_ul_rate DOUBLE," +
                "min_dl_rate DOUBLE," +
                "max_dl_rate DOUBLE," +
                "avg_dl_rate DOUBLE," +
                "dl_points TEXT," +
                "ul_points TEXT," +
                "min_latency DOUBLE," +
                "max_latency DOUBLE," +
                "avg_latency DOUBLE," +
                "pckt_transmitted DOUBLE," +
                "pckt_received DOUBLE," +
                "pckt_loss DOUBLE," +
                "latency_time DOUBLE," +
                "jitter DOUBLE," +
                "client_operator_name TEXT," +
                "client_ping_ip_address TEXT," +
                "destination_ping_ip_address TEXT," +
                "browsing_url1 TEXT," +
                "browsing_url2 TEXT," +
                "browsing_url3," +
                "url1_responsecode INTEGER," +
                "url2_responsecode INTEGER," +
                "url3_responsecode INTEGER," +
                "url1_browsing_time REAL," +
                "url2_browsing_time REAL," +
                "url3_browsing_time REAL," +
                "avg_browsing_time REAL," +
                "is_uploaded INTEGER," +
                "imsi TEXT," +
                "imei TEXT," +
                "make TEXT," +
                "model TEXT," +
                "device_os TEXT," +
                "address TEXT," +
                "star_rating INTEGER," +
                "netvelocityId TEXT, " +
                "versionName TEXT, " +
                "nvModule TEXT, " +
                "baseband TEXT, " +
                "buildNumber TEXT, " +
                "cpuUsage TEXT, " +
                "memoryUsage TEXT, " +
                "macAddress TEXT," +
                "isDualSimCardReady INTEGER, " +
                "isEcNoCaptured INTEGER," +
                "isRxQualityCaptured INTEGER," +

                "isWiFiRssiCaptured INTEGER," +
                "isWiFiSnrCaptured INTEGER," +
                "gpsStatus TEXT," +
                "band TEXT," +
                "mobileNumber TEXT," +
                "internalIp TEXT,";
        // The second half continues the same column list after the trailing comma of internalIp,
        // so a column added in either half must keep that comma rule. Every column from
        // netvelocityId in the first half through isManual here also appears in onUpgrade's list,
        // which is how older tables gain them.
        createTableHistoryQuery = createTableHistoryQuery +
                "user_comment TEXT," +
                "charger_connected_status INTEGER," +
                "battery_level TEXT," +
                "voltage TEXT," +
                "temperature TEXT," +
                "user_id INTEGER," +
                "active_test_type TEXT," +
                "neighboursInfo TEXT," +
                "nearestServerCity TEXT," +
                "nearestServerIP TEXT," +
                "networkTypeWhenWifi TEXT," +
                "operatorNameWhenWifi TEXT," +
                "ipV4 TEXT," +
                "ipV6 TEXT," +
                "location_source TEXT, " +
                "wifi_min_rssi INTEGER, " +
                "wifi_max_rssi INTEGER, " +
                "wifi_avg_rssi INTEGER," +
                "notification_id TEXT," +
                "isEnterprise TEXT," +
                "deviceChipset TEXT," +
                "deviceSerialNo TEXT," +
                "deviceSOCModel TEXT," +
                "deviceCoreArch TEXT,"+
                "isManual TEXT)";

        // CREATE TABLE IF NOT EXISTS does nothing when the table already exists. That lets
        // onUpgrade call onCreate after altering the table without an error and without touching
        // existing rows.
        database.execSQL(createTableHistoryQuery);
    }

    /**
     * SQLiteOpenHelper runs this when the stored version is lower than the one given to the
     * constructor. It first flags the app as freshly launched. Then, when oldVersion is below
     * newVersion, it brings an older table_history up to the current column set and finally runs
     * onCreate in case the table was absent.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // The preference write and the AppUtils.resetLaunchState call sit outside the version
        // check, so they run on every call to onUpgrade.
        SharedPreferences sharedPreferences = context.getSharedPreferences("Settings",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("keyIsLaunchedFirstTime", true);
        // commit writes synchronously, so the flag is stored before any ALTER TABLE below runs.
        editor.commit();
        AppUtils.resetLaunchState(context);
        if (oldVersion < newVersion) {
            AppLog.log("DBController","onUpgrade(): updating database");
            // Each call adds a column only when columnExists reports it missing, so the same list
            // can run against a table at any earlier schema and skips what is already there. New
            // columns get DEFAULT NULL, so older rows read back with null in those fields through
            // readTestHistory. The order matters only in that an exception partway through stops
            // the rest of the list.
            try {
                addColumnIfMissing(database, "table_history", "mobileNumber", "TEXT");
                addColumnIfMissing(database, "table_history", "band", "TEXT");
                addColumnIfMissing(database, "table_history", "gpsStatus", "TEXT");
                addColumnIfMissing(database, "table_history", "isWiFiSnrCaptured", "INTEGER");
                addColumnIfMissing(database, "table_history", "isWiFiRssiCaptured", "INTEGER");
                addColumnIfMissing(database, "table_history", "isRxQualityCaptured", "INTEGER");
                addColumnIfMissing(database, "table_history", "isEcNoCaptured", "INTEGER");
                addColumnIfMissing(database, "table_history", "isDualSimCardReady", "INTEGER");
                addColumnIfMissing(database, "table_history", "macAddress", "TEXT");
                addColumnIfMissing(database, "table_history", "memoryUsage", "TEXT");
                addColumnIfMissing(database, "table_history", "cpuUsage", "TEXT");
                addColumnIfMissing(database, "table_history", "buildNumber", "TEXT");
                addColumnIfMissing(database, "table_history", "baseband", "TEXT");
                addColumnIfMissing(database, "table_history", "nvModule", "TEXT");
                addColumnIfMissing(database, "table_history", "versionName", "TEXT");
                addColumnIfMissing(database, "table_history", "internalIp", "TEXT");
                addColumnIfMissing(database, "table_history", "netvelocityId", "TEXT");
                addColumnIfMissing(database, "table_history", "user_comment", "TEXT");
                addColumnIfMissing(database, "table_history", "charger_connected_status", "INTEGER");
                addColumnIfMissing(database, "table_history", "battery_level", "TEXT");
                addColumnIfMissing(database, "table_history", "voltage", "TEXT");
                addColumnIfMissing(database, "table_history", "temperature", "TEXT");
                addColumnIfMissing(database, "table_history", "active_test_type", "TEXT");
                addColumnIfMissing(database, "table_history", "user_id", "INTEGER");
                addColumnIfMissing(database, "table_history", "neighboursInfo", "TEXT");
                addColumnIfMissing(database, "table_history", "nearestServerCity", "TEXT");
                addColumnIfMissing(database, "table_history", "nearestServerIP", "TEXT");
                addColumnIfMissing(database, "table_history", "networkTypeWhenWifi", "TEXT");
                addColumnIfMissing(database, "table_history", "operatorNameWhenWifi", "TEXT");
                addColumnIfMissing(database, "table_history", "ipV4", "TEXT");
                addColumnIfMissing(database, "table_history", "ipV6", "TEXT");
                addColumnIfMissing(database, "table_history", "location_source", "TEXT");
                addColumnIfMissing(database, "table_history", "wifi_min_rssi", "INTEGER");
                addColumnIfMissing(database, "table_history", "wifi_max_rssi", "INTEGER");
                addColumnIfMissing(database, "table_history", "wifi_avg_rssi", "INTEGER");
                addColumnIfMissing(database, "table_history", "notification_id", "TEXT");
                addColumnIfMissing(database, "table_history", "isEnterprise", "TEXT");
                addColumnIfMissing(database, "table_history", "deviceChipset", "TEXT");
                addColumnIfMissing(database, "table_history", "deviceSerialNo", "TEXT");
                addColumnIfMissing(database, "table_history", "deviceSOCModel", "TEXT");
                addColumnIfMissing(database, "table_history", "deviceCoreArch", "TEXT");
                addColumnIfMissing(database, "table_history", "isManual", "TEXT");

            } catch (Exception e) {
                // A single try covers the whole list. If any ALTER TABLE throws, for example
                // because table_history does not exist, the remaining columns are skipped, the
                // error is logged, and execution continues to onCreate.
                AppLog.log("DBController","Exception in onUpgrade");
                e.printStackTrace();
            }
            // If the table is missing, this call creates it with the full column set. If the table
            // exists, the IF NOT EXISTS clause makes it do nothing.
            onCreate(database);
        }
    }

    /**
     * Reports whether the table has the named column. A SELECT with LIMIT 0 returns no rows but
     * still yields a cursor carrying the table's column names, and getColumnIndex answers -1 for a
     * name that is absent. Any exception, such as a missing table, leaves the result false.
     * Example: right after onCreate, columnExists(db, "table_history", "band") is true, and a name
     * outside the schema gives false.
     */
    public static boolean columnExists(SQLiteDatabase db, String tableName, String columnName) {
        Cursor cursor = null;
        boolean exists = false;
        try {
            cursor = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
            exists = cursor.getColumnIndex(columnName) != -1;
        } catch (Exception ignored) {
        } finally {
            // The finally closes the cursor on both the normal path and the exception path. The
            // null check covers a rawQuery that threw before the cursor was assigned.
            if (cursor != null) cursor.close();
        }
        return exists;
    }

    /**
     * Returns an open cursor over every row and column of the table. There is no order clause, so
     * row order is whatever SQLite produces. The caller owns the cursor and must close it, and
     * each caller in this class does so after its loop.
     */
    private Cursor queryTable(String tableName)
    {
        return getReadableDatabase().query(tableName, null, null, null, null, null, null);
    }

    /**
     * Works like queryTable but filters the rows. whereArgs fill the ? placeholders in whereClause
     * in order and are bound as strings. A null whereArgs is passed when the clause has no
     * placeholders, as in getHistoryNotUploaded.
     */
    private Cursor queryWhere(String tableName, String whereClause, String[] whereArgs)
    {
        SQLiteDatabase db = getReadableDatabase();
        return db.query(tableName, null, whereClause, whereArgs, null, null, null);
    }

    /**
     * Returns the new row's id, or -1 if the insert fails, since insert reports failure through
     * that value rather than by throwing. Because history_id is the rowid, a positive result is
     * also the history_id that updateHistoryUploaded matches against.
     */
    private long insertRow(String tableName, ContentValues values)
    {
        return getWritableDatabase().insert(tableName, null, values);
    }

    /**
     * Returns how many rows matched whereClause and were changed, so zero means no row matched.
     */
    private long updateRow(String tableName, ContentValues values, String whereClause, String[]
            whereArgs)
    {
        return getWritableDatabase().update(tableName, values, whereClause, whereArgs);
    }

    /**
     * Writes one TestHistory as a new table_history row and returns insertRow's result: the new
     * history_id, or -1. history_id itself is not put, so SQLite assigns it. Each ContentValues
     * key must match a column declared in onCreate, because a key with no matching column makes
     * the insert fail and return -1. A getter that returns null stores SQL NULL, which
     * readTestHistory turns back into null.
     */
    public long insertTestHistory(TestHistory tempTestHistory)
    {
        Log.d("DBController", "insertTestHistory : " + tempTestHistory);

        ContentValues contentValues = new ContentValues();
        contentValues.put("user_id",tempTestHistory.getUserid());
        contentValues.put("started_on", tempTestHistory.getStartedOn());
        contentValues.put("ended_on", tempTestHistory.getEndedOn());
        contentValues.put("mnc", tempTestHistory.getMnc());
        contentValues.put("mcc", tempTestHistory.getMcc());
        contentValues.put("pci", tempTestHistory.getPci());
        contentValues.put("cell_id", tempTestHistory.getCellId());
        contentValues.put("tac", tempTestHistory.getTac());
        contentValues.put("lac", tempTestHistory.getLac());
        contentValues.put("latitude", tempTestHistory.getLatitude());
        contentValues.put("longitude", tempTestHistory.getLongitude());
        contentValues.put("min_rsrp", tempTestHistory.getMinRsrp());
        contentValues.put("max_rsrp", tempTestHistory.getMaxRsrp());
        contentValues.put("avg_rsrp", tempTestHistory.getAvgRsrp());
        contentValues.put("min_rsrq", tempTestHistory.getMinRsrq());
        contentValues.put("max_rsrq", tempTestHistory.getMaxRsrq());
        contentValues.put("avg_rsrq", tempTestHistory.getAvgRsrq());
        contentValues.put("min_rssi", tempTestHistory.getMinRssi());
        contentValues.put("max_rssi", tempTestHistory.getMaxRssi());
        contentValues.put("avg_rssi", tempTestHistory.getAvgRssi());
        contentValues.put("min_sinr", tempTestHistory.getMinSinr());
        contentValues.put("max_sinr", tempTestHistory.getMaxSinr());
        contentValues.put("avg_sinr", tempTestHistory.getAvgSinr());
        contentValues.put("min_rscp", tempTestHistory.getMinRscp());
        contentValues.put("max_rscp", tempTestHistory.getMaxRscp());
        contentValues.put("avg_rscp", tempTestHistory.getAvgRscp());
        contentValues.put("psc", tempTestHistory.getPsc());
        contentValues.put("min_ecno", tempTestHistory.getMinEcNo());
        contentValues.put("max_ecno", tempTestHistory.getMaxEcNo());
        contentValues.put("avg_ecno", tempTestHistory.getAvgEcNo());
        contentValues.put("min_rxlevel", tempTestHistory.getMinRxLevel());
        contentValues.put("max_rxlevel", tempTestHistory.getMaxRxLevel());
        contentValues.put("avg_rxlevel", tempTestHistory.getAvgRxLevel());
        contentValues.put("min_rxq", tempTestHistory.getMinRxquality());
        contentValues.put("max_rxq", tempTestHistory.getMaxRxquality());
        contentValues.put("avg_rxq", tempTestHistory.getAvgRxquality());
        contentValues.put("min_ecio", tempTestHistory.getMinEcIo());
        contentValues.put("max_ecio", tempTestHistory.getMaxEcIo());
        contentValues.put("avg_ecio", tempTestHistory.getAvgEcIo());
        contentValues.put("network_subtype", tempTestHistory.getNetworkSubtype());
        // The test's network type goes into network_type. getHistoryCount later compares this text
        // with WiFi, 2G, 3G and LTE, ignoring case.
        contentValues.put("network_type", tempTestHistory.getType());
        contentValues.put("min_ul_rate", tempTestHistory.getMinUlRate());
        contentValues.put("max_ul_rate", tempTestHistory.getMaxUlRate());
        contentValues.put("avg_ul_rate", tempTestHistory.getAvgUlRate());
        contentValues.put("min_dl_rate", tempTestHistory.getMinDlRate());
        contentValues.put("max_dl_rate", tempTestHistory.getMaxDlRate());
        // dl_points and ul_points are TEXT columns holding whatever the bean returns, and
        // readTestHistory reads them back with getString.
        contentValues.put("dl_points", tempTestHistory.getDlPoints());
        contentValues.put("ul_points", tempTestHistory.getUlPoints());
        contentValues.put("avg_dl_rate", tempTestHistory.getAvgDlRate());
        contentValues.put("min_latency", tempTestHistory.getMinLatency());
        contentValues.put("max_latency", tempTestHistory.getMaxLatency());
        contentValues.put("avg_latency", tempTestHistory.getAvgLatency());
        contentValues.put("pckt_transmitted", tempTestHistory.getPcktTransmitted());
        contentValues.put("pckt_received", tempTestHistory.getPcktReceived());
        contentValues.put("pckt_loss", tempTestHistory.getPcktLoss());
        contentValues.put("latency_time", tempTestHistory.getTime());
        contentValues.put("jitter", tempTestHistory.getJitter());
        contentValues.put("client_operator_name", tempTestHistory.getClientOperatorName());
        contentValues.put("client_ping_ip_address", tempTestHistory.getClientPingIpAddress());
        contentValues.put("destination_ping_ip_address", tempTestHistory.getDestinationPingIpAddress());
        contentValues.put("security_type",tempTestHistory.getSecurityType());
        contentValues.put("ssid", tempTestHistory.getSsid());
        contentValues.put("bssid", tempTestHistory.getBssid());
        contentValues.put("channel", tempTestHistory.getChannel());
        contentValues.put("min_snr", tempTestHistory.getMinSnr());
        contentValues.put("max_snr", tempTestHistory.getMaxSnr());
        contentValues.put("avg_snr", tempTestHistory.getAvgSnr());
        contentValues.put("min_noise", tempTestHistory.getMinNoise());
        contentValues.put("max_noise", tempTestHistory.getMaxNoise());
        contentValues.put("avg_noise", tempTestHistory.getAvgNoise());
        contentValues.put("frequency", tempTestHistory.getFrequency());
        contentValues.put("min_linkSpeed", tempTestHistory.getMinLinkspeed());
        contentValues.put("max_linkSpeed", tempTestHistory.getMaxLinkspeed());
        contentValues.put("avg_linkSpeed", tempTestHistory.getAvgLinkspeed());
        contentValues.put("browsing_url1", tempTestHistory.getUrl1());
        contentValues.put("browsing_url2", tempTestHistory.getUrl2());
        contentValues.put("browsing_url3", tempTestHistory.getUrl3());
        contentValues.put("url1_responsecode", tempTestHistory.getUrl1ResponseCode());
        contentValues.put("url2_responsecode", tempTestHistory.getUrl2ResponseCode());
        contentValues.put("url3_responsecode", tempTestHistory.getUrl3ResponseCode());
        contentValues.put("url1_browsing_time", tempTestHistory.getUrl1BrowseTime());
        contentValues.put("url2_browsing_time", tempTestHistory.getUrl2BrowseTime());
        contentValues.put("url3_browsing_time", tempTestHistory.getUrl3BrowseTime());
        // A null value here is what makes getHistoryNotUploaded pick the row up. Any number, 0
        // included, marks the row as not pending.
        contentValues.put("is_uploaded", tempTestHistory.getIsUploaded());
        contentValues.put("imsi", tempTestHistory.getImsi());
        contentValues.put("imei", tempTestHistory.getImei());
        contentValues.put("make", tempTestHistory.getMake());
        contentValues.put("model", tempTestHistory.getModel());
        contentValues.put("device_os", tempTestHistory.getDeviceOS());
        contentValues.put("address", tempTestHistory.getAddress());
        contentValues.put("star_rating", tempTestHistory.getStarRating());
        contentValues.put("netvelocityId", tempTestHistory.getNetvelocityId());
        contentValues.put("versionName", tempTestHistory.getVersionName());
        contentValues.put("nvModule", tempTestHistory.getNvModule());
        contentValues.put("baseband", tempTestHistory.getBaseband());
        contentValues.put("buildNumber", tempTestHistory.getBuildNumber());
        contentValues.put("cpuUsage", tempTestHistory.getCpuUsage());
        contentValues.put("memoryUsage", tempTestHistory.getMemoryUsage());
        contentValues.put("macAddress", tempTestHistory.getMacAddress());

        // The dual-SIM flag is the only flag here with a null check. A null value and false both
        // store 0, and only true stores 1. readTestHistory reverses this by treating exactly 1 as
        // true, so the encoding on both sides must stay in step.
        if (tempTestHistory.isDualSimCardReady() != null && tempTestHistory.isDualSimCardReady()) {
            contentValues.put("isDualSimCardReady", 1);
        } else {
            contentValues.put("isDualSimCardReady", 0);
        }

        // SQLite has no boolean type, so each captured flag is stored as 1 or 0. readTestHistory
        // turns exactly 1 back into true.
        if (tempTestHistory.isEcNoCaptured()) {
            contentValues.put("isEcNoCaptured", 1);
        } else {
            contentValues.put("isEcNoCaptured", 0);
        }

        if (tempTestHistory.isRxQualityCaptured()) {
            contentValues.put("isRxQualityCaptured", 1);
        } else {
            contentValues.put("isRxQualityCaptured", 0);
        }

        if (tempTestHistory.isWiFiRssiCapturedHistory()) {
            contentValues.put("isWiFiRssiCaptured", 1);
        } else {
            contentValues.put("isWiFiRssiCaptured", 0);
        }

        if (tempTestHistory.isWiFiSnrCapturedHistory()) {
            contentValues.put("isWiFiSnrCaptured", 1);
        } else {
            contentValues.put("isWiFiSnrCaptured", 0);
        }
        
        contentValues.put("gpsStatus",tempTestHistory.getGpsStatus());
        contentValues.put("band", tempTestHistory.getBand());
        contentValues.put("mobileNumber", tempTestHistory.getMobileNumber());
        contentValues.put("internalIp", tempTestHistory.getInternalIp());

        contentValues.put("user_comment", tempTestHistory.getUserComment());
        // Charger state uses the same 1 or 0 encoding and is read back by comparing with 1.
        if (tempTestHistory.isChargerConnected()) {
            contentValues.put("charger_connected_status", 1);
        } else {
            contentValues.put("charger_connected_status", 0);
        }
        contentValues.put("battery_level", tempTestHistory.getBatteryLevel());
        contentValues.put("voltage", tempTestHistory.getVoltage());
        contentValues.put("temperature", tempTestHistory.getTemperature());
        contentValues.put("active_test_type", tempTestHistory.getActiveTestType());
        contentValues.put("neighboursInfo", tempTestHistory.getNeighboursInfo());
        contentValues.put("nearestServerCity", tempTestHistory.getNearestServerCity());
        contentValues.put("nearestServerIP", tempTestHistory.getNearestServerIP());
        contentValues.put("networkTypeWhenWifi", tempTestHistory.getNetworkTypeWhenWifi());
        contentValues.put("operatorNameWhenWifi", tempTestHistory.getOperatorNameWhenWifi());
        contentValues.put("ipV4", tempTestHistory.getIpV4());
        contentValues.put("ipV6", tempTestHistory.getIpV6());
        contentValues.put("location_source", tempTestHistory.getLocationSource());
        // The Wi-Fi RSSI triple has its own columns, separate from the min_rssi, max_rssi and
        // avg_rssi values put above.
        contentValues.put("wifi_min_rssi", tempTestHistory.getWifiMinRssi());
        contentValues.put("wifi_max_rssi", tempTestHistory.getWifiMaxRssi());
        contentValues.put("wifi_avg_rssi", tempTestHistory.getWifiAvgRssi());
        contentValues.put("notification_id", tempTestHistory.getTestNotificationId());
        contentValues.put("isEnterprise", tempTestHistory.getIsEnterprise());
        contentValues.put("deviceChipset", tempTestHistory.getDeviceChipSet());
        contentValues.put("deviceSerialNo", tempTestHistory.getDeviceSerialNo());
        contentValues.put("deviceSOCModel", tempTestHistory.getDeviceSocModel());
        contentValues.put("deviceCoreArch", tempTestHistory.getDeviceCoreArch());
        contentValues.put("isManual", tempTestHistory.getIsManual());
        // All values go in as a single insert, so the row appears with every column filled at
        // once. The result passes straight through from insertRow.
        return insertRow("table_history", contentValues);
    }

    /**
     * Maps every row of table_history through readTestHistory, in no set order. A row whose
     * mapping throws is logged and skipped, so the list can be shorter than the table. An empty
     * table gives an empty list, never null.
     */
    public List<TestHistory> getAllHistory()
    {
        Log.d("DBController", "getAllHistory()");
        Cursor cursor = queryTable("table_history");
        TestHistory temp;
        List<TestHistory> testHistories = new ArrayList<>();

        // Catching errors per row keeps one bad row from stopping the loop. The
        // NullPointerException branch does the same as the general one.
        while (cursor.moveToNext()) {
            try {
                temp = readTestHistory(cursor);
                testHistories.add(temp);
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The cursor is closed once the loop has moved past the last row.
        cursor.close();

        return testHistories;
    }

    /**
     * Returns the rows still waiting for upload. As in getAllHistory, a row that fails to map is
     * skipped, and no rows give an empty list.
     */
    public List<TestHistory> getHistoryNotUploaded()
    {
        Log.d("DBController", "getHistoryNotUploaded()");
        // A row counts as pending only while is_uploaded is NULL. updateHistoryUploaded sets it
        // to 1, and a row inserted with 0 is never returned here.
        Cursor cursor = queryWhere("table_history", "is_uploaded is null", null);
        List<TestHistory> testHistories = new ArrayList<>();
        TestHistory temp;
        while (cursor.moveToNext()) {
            try {
                temp = readTestHistory(cursor);
                testHistories.add(temp);
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        cursor.close();

        return testHistories;
    }

    /**
     * Marks one row as uploaded by setting is_uploaded to 1, which removes it from
     * getHistoryNotUploaded's results. Returns the number of rows changed: 1 when id matches a
     * history_id, 0 otherwise. The id is bound as its decimal string, so 42 binds "42" to
     * history_id=?. A null id becomes the text "null" and matches no row.
     */
    public long updateHistoryUploaded(Long id)
    {
        Log.d("DBController", "updateHistoryUploaded()");
        ContentValues contentValues = new ContentValues();
        contentValues.put("is_uploaded", 1);
        return updateRow("table_history", contentValues, "history_id=?", new String[]{"" + id});
    }


    /**
     * Counts whole weeks between now and the earliest started_on in the table, then adds one. It
     * reads every row, so its cost grows with the table. Example: if the earliest test was 10 days
     * ago, 864000000 ms / 604800000 = 1 by integer division, and the method returns 2. With no
     * rows, dates.get(0) throws, the catch leaves weeks at 0, and the result is 1.
     */
    public int getWeeksBetweenNowAndLastTest()
    {
        Log.d("DBController", "getWeeksBetweenNowAndLastTest()");
        Cursor cursor = queryTable("table_history");
        ArrayList<Date> dates = new ArrayList<>();
        Long startedOn;
        int weeks = 0;
        try {
            while (cursor.moveToNext()) {
                // Each row adds exactly one date to the list, with no filtering.
                startedOn = cursor.getLong(cursor.getColumnIndex("started_on"));
                // started_on is treated as epoch milliseconds here, the unit Date expects.
                // deleteHistoryBefore and getHistoryCount compare against the same column, so
                // their arguments use the same unit.
                dates.add(new Date(startedOn));
            }

            Collections.sort(dates);

            // After the ascending sort, index 0 holds the earliest test. On an empty list this get
            // throws, and the catch below absorbs it.
            Date oldDate = dates.get(0);
            // Now comes from the device clock. A started_on later than now gives a negative
            // difference that integer division truncates toward zero. Example: a test 3 days in
            // the future gives -259200000 / 604800000 = 0, and the method returns 1.
            Date nowDate = new Date();

            // 604800000 ms = one week
            weeks = (int) ((nowDate.getTime() - oldDate.getTime()) / 604800000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The close comes after the try, so the cursor is closed whether the calculation succeeded
        // or threw.
        cursor.close();
        // The increment runs on both paths, so the smallest result is 1. That is returned both for
        // a table whose earliest test is under a week old and for an empty table.
        weeks++;
        return weeks;
    }

    /**
     * Deletes every row whose started_on is strictly less than tempDate and returns how many were
     * removed. tempDate must use the same unit as started_on. The long is concatenated into the
     * clause, where it renders as plain digits with an optional minus sign. A row with NULL
     * started_on is never deleted, because a comparison with NULL does not match.
     */
    public long deleteHistoryBefore(long tempDate) {
        return getWritableDatabase().delete("table_history", "started_on < " + tempDate, null);
    }

    /**
     * Counts tests started strictly before startDate, grouped by network_type. The returned array
     * has four slots: 0 for WiFi, 1 for 2G, 2 for 3G and 3 for LTE, matched ignoring case. A row
     * of any other type adds to no slot, and a row with a NULL type throws on equalsIgnoreCase and
     * is skipped. Example: rows of type "WiFi", "lte" and "5G" give {1, 0, 0, 1}.
     */
    public int[] getHistoryCount(long startDate) {
        AppLog.log("DBController","getHistoryCount() :" + startDate);
        // The array starts at zero, so with no matching rows the method returns {0, 0, 0, 0}.
        int count[] = {0, 0, 0, 0};
        // startDate is bound as a string and compared with started_on, so the argument must use
        // started_on's unit.
        Cursor cursor = queryWhere("table_history", "started_on<?", new String[]{"" + startDate});
        while (cursor.moveToNext()) {
            try {
                // Each matching row goes through the full readTestHistory mapping, even though
                // only its type is used here. A mapping error skips the row without counting it.
                TestHistory testHistory = readTestHistory(cursor);
                if (testHistory.getType().equalsIgnoreCase("WiFi"))
                    count[0]++;
                else if (testHistory.getType().equalsIgnoreCase("2G"))
                    count[1]++;
                else if (testHistory.getType().equalsIgnoreCase("3G"))
                    count[2]++;
                else if (testHistory.getType().equalsIgnoreCase("LTE"))
                    count[3]++;
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The logged total is the cursor's row count. It includes rows counted in no slot, so it
        // can be larger than the sum of the four counts.
        AppLog.log("DBController","getHistoryCount() result :" + cursor.getCount() + " count[0] " + count[0] + " count[1] " + count[1] + " count[2] " + count[2] + " count[3] " + count[3]);
        cursor.close();
        return count;
    }


    /**
     * Finds the column by name and asks the cursor whether the current row holds SQL NULL there.
     * readTestHistory uses this to set a bean field to null rather than to a default number.
     */
    private boolean isColumnNull(Cursor cursor, String column) {
        int columnID = cursor.getColumnIndex(column);
        return cursor.isNull(columnID);
    }

    /**
     * Builds a TestHistory from the cursor's current row, so the caller must first move the cursor
     * onto a row. Columns are found by name, which means the cursor must carry all columns, as the
     * null projection in queryTable and queryWhere provides, and column order does not matter.
     * Most fields follow one pattern: SQL NULL becomes a null field, and otherwise the value is
     * read with the cursor getter that fits the bean. Exceptions propagate, and each caller
     * catches them and skips the row.
     */
    private TestHistory readTestHistory(Cursor cursor)
    {
        TestHistory testHistory = new TestHistory();

        if (isColumnNull(cursor, "user_id")) {
            testHistory.setUserid(null);
        } else {
            testHistory.setUserid(cursor.getInt(cursor.getColumnIndex("user_id")));
        }

        // history_id is read back even though insertTestHistory never writes it. It is the value
        // updateHistoryUploaded matches against.
        if (isColumnNull(cursor, "history_id")) {
            testHistory.setId(null);
        } else {
            testHistory.setId(cursor.getInt(cursor.getColumnIndex("history_id")));
        }

        // started_on and ended_on are read as long. The age-based queries treat started_on as
        // milliseconds.
        if (isColumnNull(cursor, "started_on")) {
            testHistory.setStartedOn(null);
        } else {
            testHistory.setStartedOn(cursor.getLong(cursor.getColumnIndex("started_on")));
        }

        if (isColumnNull(cursor, "ended_on")) {
            testHistory.setEndedOn(null);
        } else {
            testHistory.setEndedOn(cursor.getLong(cursor.getColumnIndex("ended_on")));
        }

        if (isColumnNull(cursor, "mnc")) {
            testHistory.setMnc(null);
        } else {
            testHistory.setMnc(cursor.getInt(cursor.getColumnIndex("mnc")));
        }

        if (isColumnNull(cursor, "mcc")) {
            testHistory.setMcc(null);
        } else {
            testHistory.setMcc(cursor.getInt(cursor.getColumnIndex("mcc")));
        }

        if (isColumnNull(cursor, "pci")) {
            testHistory.setPci(null);
        } else {
            testHistory.setPci(cursor.getInt(cursor.getColumnIndex("pci")));
        }

        if (isColumnNull(cursor, "cell_id")) {
            testHistory.setCellId(null);
        } else {
            testHistory.setCellId(cursor.getInt(cursor.getColumnIndex("cell_id")));
        }

        if (isColumnNull(cursor, "tac")) {
            testHistory.setTac(null);
        } else {
            testHistory.setTac(cursor.getInt(cursor.getColumnIndex("tac")));
        }

        if (isColumnNull(cursor, "lac")) {
            testHistory.setLac(null);
        } else {
            testHistory.setLac(cursor.getInt(cursor.getColumnIndex("lac")));
        }

        if (isColumnNull(cursor, "psc")) {
            testHistory.setPsc(null);
        } else {
            testHistory.setPsc(cursor.getInt(cursor.getColumnIndex("psc")));
        }

        // Coordinates are read with getDouble from DOUBLE columns, which have REAL affinity.
        if (isColumnNull(cursor, "latitude")) {
            testHistory.setLatitude(null);
        } else {
            testHistory.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
        }

        if (isColumnNull(cursor, "longitude")) {
            testHistory.setLongitude(null);
        } else {
            testHistory.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
        }

        if (isColumnNull(cursor, "address")) {
            testHistory.setAddress(null);
        } else {
            testHistory.setAddress(cursor.getString(cursor.getColumnIndex("address")));
        }

        if (isColumnNull(cursor, "min_rsrp")) {
            testHistory.setMinRsrp(null);
        } else {
            testHistory.setMinRsrp(cursor.getInt(cursor.getColumnIndex("min_rsrp")));
        }

        if (isColumnNull(cursor, "max_rsrp")) {
            testHistory.setMaxRsrp(null);
        } else {
            testHistory.setMaxRsrp(cursor.getInt(cursor.getColumnIndex("max_rsrp")));
        }

        if (isColumnNull(cursor, "avg_rsrp")) {
            testHistory.setAvgRsrp(null);
        } else {
            testHistory.setAvgRsrp(cursor.getInt(cursor.getColumnIndex("avg_rsrp")));
        }

        if (isColumnNull(cursor, "min_rsrq")) {
            testHistory.setMinRsrq(null);
        } else {
            testHistory.setMinRsrq(cursor.getInt(cursor.getColumnIndex("min_rsrq")));
        }

        if (isColumnNull(cursor, "max_rsrq")) {
            testHistory.setMaxRsrq(null);
        } else {
            testHistory.setMaxRsrq(cursor.getInt(cursor.getColumnIndex("max_rsrq")));
        }

        if (isColumnNull(cursor, "avg_rsrq")) {
            testHistory.setAvgRsrq(null);
        } else {
            testHistory.setAvgRsrq(cursor.getInt(cursor.getColumnIndex("avg_rsrq")));
        }

        if (isColumnNull(cursor, "min_rscp")) {
            testHistory.setMinRscp(null);
        } else {
            testHistory.setMinRscp(cursor.getInt(cursor.getColumnIndex("min_rscp")));
        }

        if (isColumnNull(cursor, "max_rscp")) {
            testHistory.setMaxRscp(null);
        } else {
            testHistory.setMaxRscp(cursor.getInt(cursor.getColumnIndex("max_rscp")));
        }

        if (isColumnNull(cursor, "avg_rscp")) {
            testHistory.setAvgRscp(null);
        } else {
            testHistory.setAvgRscp(cursor.getInt(cursor.getColumnIndex("avg_rscp")));
        }

        if (isColumnNull(cursor, "min_ecno")) {
            testHistory.setMinEcNo(null);
        } else {
            testHistory.setMinEcNo(cursor.getInt(cursor.getColumnIndex("min_ecno")));
        }

        if (isColumnNull(cursor, "max_ecno")) {
            testHistory.setMaxEcNo(null);
        } else {
            testHistory.setMaxEcNo(cursor.getInt(cursor.getColumnIndex("max_ecno")));
        }

        if (isColumnNull(cursor, "avg_ecno")) {
            testHistory.setAvgEcNo(null);
        } else {
            testHistory.setAvgEcNo(cursor.getInt(cursor.getColumnIndex("avg_ecno")));
        }

        if (isColumnNull(cursor, "min_ecio")) {
            testHistory.setMinEcIo(null);
        } else {
            testHistory.setMinEcIo(cursor.getInt(cursor.getColumnIndex("min_ecio")));
        }
        if (isColumnNull(cursor, "max_ecio")) {
            testHistory.setMaxEcIo(null);
        } else {
            testHistory.setMaxEcIo(cursor.getInt(cursor.getColumnIndex("max_ecio")));
        }
        if (isColumnNull(cursor, "avg_ecio")) {
            testHistory.setAvgEcIo(null);
        } else {
            testHistory.setAvgEcIo(cursor.getInt(cursor.getColumnIndex("avg_ecio")));
        }


        if (isColumnNull(cursor, "min_rxlevel")) {
            testHistory.setMinRxLevel(null);
        } else {
            testHistory.setMinRxLevel(cursor.getInt(cursor.getColumnIndex("min_rxlevel")));
        }
        if (isColumnNull(cursor, "max_rxlevel")) {
            testHistory.setMaxRxLevel(null);
        } else {
            testHistory.setMaxRxLevel(cursor.getInt(cursor.getColumnIndex("max_rxlevel")));
        }
        if (isColumnNull(cursor, "avg_rxlevel")) {
            testHistory.setAvgRxLevel(null);
        } else {
            testHistory.setAvgRxLevel(cursor.getInt(cursor.getColumnIndex("avg_rxlevel")));
        }
        if (isColumnNull(cursor, "min_rxq")) {
            testHistory.setMinRxquality(null);
        } else {
            testHistory.setMinRxquality(cursor.getInt(cursor.getColumnIndex("min_rxq")));
        }
        if (isColumnNull(cursor, "max_rxq")) {
            testHistory.setMaxRxquality(null);
        } else {
            testHistory.setMaxRxquality(cursor.getInt(cursor.getColumnIndex("max_rxq")));
        }
        if (isColumnNull(cursor, "avg_rxq")) {
            testHistory.setAvgRxquality(null);
        } else {
            testHistory.setAvgRxquality(cursor.getInt(cursor.getColumnIndex("avg_rxq")));
        }


        if (isColumnNull(cursor, "min_rssi")) {
            testHistory.setMinRssi(null);
        } else {
            testHistory.setMinRssi(cursor.getInt(cursor.getColumnIndex("min_rssi")));
        }
        if (isColumnNull(cursor, "max_rssi")) {
            testHistory.setMaxRssi(cursor.getInt(cursor.getColumnIndex("max_rssi")));
        } else {
            testHistory.setMaxRssi(cursor.getInt(cursor.getColumnIndex("max_rssi")));
        }
        if (isColumnNull(cursor, "avg_rssi")) {
            testHistory.setAvgRssi(null);
        } else {
            testHistory.setAvgRssi(cursor.getInt(cursor.getColumnIndex("avg_rssi")));
        }
        // The SINR columns are declared FLOAT and are read with getDouble.
        if (isColumnNull(cursor, "min_sinr")) {
            testHistory.setMinSinr(null);
        } else {
            testHistory.setMinSinr(cursor.getDouble(cursor.getColumnIndex("min_sinr")));
        }
        if (isColumnNull(cursor, "max_sinr")) {
            testHistory.setMaxSinr(null);
        } else {
            testHistory.setMaxSinr(cursor.getDouble(cursor.getColumnIndex("max_sinr")));
        }
        if (isColumnNull(cursor, "avg_sinr")) {
            testHistory.setAvgSinr(null);
        } else {
            testHistory.setAvgSinr(cursor.getDouble(cursor.getColumnIndex("avg_sinr")));
        }

        if (isColumnNull(cursor, "network_subtype")) {
            testHistory.setNetworkSubtype(null);
        } else {
            testHistory.setNetworkSubtype(cursor.getString(cursor.getColumnIndex("network_subtype")));
        }

        // network_type is passed to setType. getHistoryCount compares that value with WiFi, 2G, 3G
        // and LTE.
        if (isColumnNull(cursor, "network_type")) {
            testHistory.setType(null);
        } else {
            testHistory.setType(cursor.getString(cursor.getColumnIndex("network_type")));
        }

        if (isColumnNull(cursor, "min_ul_rate")) {
            testHistory.setMinUlRate(null);
        } else {
            testHistory.setMinUlRate(cursor.getDouble(cursor.getColumnIndex("min_ul_rate")));
        }

        if (isColumnNull(cursor, "max_ul_rate")) {
            testHistory.setMaxUlRate(null);
        } else {
            testHistory.setMaxUlRate(cursor.getDouble(cursor.getColumnIndex("max_ul_rate")));
        }

        if (isColumnNull(cursor, "avg_ul_rate")) {
            testHistory.setAvgUlRate(null);
        } else {
            testHistory.setAvgUlRate(cursor.getDouble(cursor.getColumnIndex("avg_ul_rate")));
        }

        if (isColumnNull(cursor, "min_dl_rate")) {
            testHistory.setMinDlRate(null);
        } else {
            testHistory.setMinDlRate(cursor.getDouble(cursor.getColumnIndex("min_dl_rate")));
        }

        if (isColumnNull(cursor, "max_dl_rate")) {
            testHistory.setMaxDlRate(null);
        } else {
            testHistory.setMaxDlRate(cursor.getDouble(cursor.getColumnIndex("max_dl_rate")));
        }

        if (isColumnNull(cursor, "avg_dl_rate")) {
            testHistory.setAvgDlRate(null);
        } else {
            testHistory.setAvgDlRate(cursor.getDouble(cursor.getColumnIndex("avg_dl_rate")));
        }

        // The point strings come back exactly as stored, with no parsing here.
        if (isColumnNull(cursor, "dl_points")) {
            testHistory.setDlPoints(null);
        } else {
            testHistory.setDlPoints(cursor.getString(cursor.getColumnIndex("dl_points")));
        }

        if (isColumnNull(cursor, "ul_points")) {
            testHistory.setUlPoints(null);
        } else {
            testHistory.setUlPoints(cursor.getString(cursor.getColumnIndex("ul_points")));
        }

        if (isColumnNull(cursor, "min_latency")) {
            testHistory.setMinLatency(null);
        } else {
            testHistory.setMinLatency(cursor.getDouble(cursor.getColumnIndex("min_latency")));
        }

        if (isColumnNull(cursor, "max_latency")) {
            testHistory.setMaxLatency(null);
        } else {
            testHistory.setMaxLatency(cursor.getDouble(cursor.getColumnIndex("max_latency")));
        }

        if (isColumnNull(cursor, "avg_latency")) {
            testHistory.setAvgLatency(null);
        } else {
            testHistory.setAvgLatency(cursor.getDouble(cursor.getColumnIndex("avg_latency")));
        }

        if (isColumnNull(cursor, "pckt_transmitted")) {
            testHistory.setPcktTransmitted(null);
        } else {
            testHistory.setPcktTransmitted(cursor.getDouble(cursor.getColumnIndex("pckt_transmitted")));
        }

        if (isColumnNull(cursor, "pckt_received")) {
            testHistory.setPcktReceived(null);
        } else {
            testHistory.setPcktReceived(cursor.getDouble(cursor.getColumnIndex("pckt_received")));
        }

        if (isColumnNull(cursor, "pckt_loss")) {
            testHistory.setPcktLoss(null);
        } else {
            testHistory.setPcktLoss(cursor.getDouble(cursor.getColumnIndex("pckt_loss")));
        }

        if (isColumnNull(cursor, "latency_time")) {
            testHistory.setTime(null);
        } else {
            testHistory.setTime(cursor.getDouble(cursor.getColumnIndex("latency_time")));
        }

        if (isColumnNull(cursor, "jitter")) {
            testHistory.setJitter(null);
        } else {
            testHistory.setJitter(cursor.getDouble(cursor.getColumnIndex("jitter")));
        }

        if (isColumnNull(cursor, "client_operator_name")) {
            testHistory.setClientOperatorName(null);
        } else {
            testHistory.setClientOperatorName(cursor.getString(cursor.getColumnIndex("client_operator_name")));
        }

        if (isColumnNull(cursor, "client_ping_ip_address")) {
            testHistory.setClientPingIpAddress(null);
        } else {
            testHistory.setClientPingIpAddress(cursor.getString(cursor.getColumnIndex("client_ping_ip_address")));
        }

        if (isColumnNull(cursor, "destination_ping_ip_address")) {
            testHistory.setDestinationPingIpAddress(null);
        } else {
            testHistory.setDestinationPingIpAddress(cursor.getString(cursor.getColumnIndex("destination_ping_ip_address")));
        }

        if (isColumnNull(cursor, "security_type")) {
            testHistory.setSecurityType(null);
        } else {
            testHistory.setSecurityType(cursor.getString(cursor.getColumnIndex("security_type")));
        }
        if (isColumnNull(cursor, "ssid")) {
            testHistory.setSsid(null);
        } else {
            testHistory.setSsid(cursor.getString(cursor.getColumnIndex("ssid")));
        }
        if (isColumnNull(cursor, "bssid")) {
            testHistory.setBssid(null);
        } else {
            testHistory.setBssid(cursor.getString(cursor.getColumnIndex("bssid")));
        }
        if (isColumnNull(cursor, "channel")) {
            testHistory.setChannel(null);
        } else {
            testHistory.setChannel(cursor.getInt(cursor.getColumnIndex("channel")));
        }
        // These three repeat the reads of min_rssi, max_rssi and avg_rssi made above. Because they
        // run later, their assignments are the values left in the bean.
        if (isColumnNull(cursor, "min_rssi")) {
            testHistory.setMinRssi(null);
        } else {
            testHistory.setMinRssi(cursor.getInt(cursor.getColumnIndex("min_rssi")));
        }
        if (isColumnNull(cursor, "max_rssi")) {
            testHistory.setMaxRssi(null);
        } else {
            testHistory.setMaxRssi(cursor.getInt(cursor.getColumnIndex("max_rssi")));
        }
        if (isColumnNull(cursor, "avg_rssi")) {
            testHistory.setAvgRssi(null);
        } else {
            testHistory.setAvgRssi(cursor.getInt(cursor.getColumnIndex("avg_rssi")));
        }
        if (isColumnNull(cursor, "min_snr")) {
            testHistory.setMinSnr(null);
        } else {
            testHistory.setMinSnr(cursor.getInt(cursor.getColumnIndex("min_snr")));
        }
        if (isColumnNull(cursor, "max_snr")) {
            testHistory.setMaxSnr(null);
        } else {
            testHistory.setMaxSnr(cursor.getInt(cursor.getColumnIndex("max_snr")));
        }
        if (isColumnNull(cursor, "avg_snr")) {
            testHistory.setAvgSnr(null);
        } else {
            testHistory.setAvgSnr(cursor.getInt(cursor.getColumnIndex("avg_snr")));
        }
        if (isColumnNull(cursor, "min_noise")) {
            testHistory.setMinNoise(null);
        } else {
            testHistory.setMinNoise(cursor.getDouble(cursor.getColumnIndex("min_noise")));
        }
        if (isColumnNull(cursor, "max_noise")) {
            testHistory.setMaxNoise(null);
        } else {
            testHistory.setMaxNoise(cursor.getDouble(cursor.getColumnIndex("max_noise")));
        }
        if (isColumnNull(cursor, "avg_noise")) {
            testHistory.setAvgNoise(null);
        } else {
            testHistory.setAvgNoise(cursor.getDouble(cursor.getColumnIndex("avg_noise")));
        }
        if (isColumnNull(cursor, "frequency")) {
            testHistory.setFrequency(null);
        } else {
            testHistory.setFrequency(cursor.getInt(cursor.getColumnIndex("frequency")));
        }
        if (isColumnNull(cursor, "min_linkSpeed")) {
            testHistory.setMinLinkspeed(null);
        } else {
            testHistory.setMinLinkspeed(cursor.getDouble(cursor.getColumnIndex("min_linkSpeed")));
        }
        if (isColumnNull(cursor, "max_linkSpeed")) {
            testHistory.setMaxLinkspeed(null);
        } else {
            testHistory.setMaxLinkspeed(cursor.getDouble(cursor.getColumnIndex("max_linkSpeed")));
        }
        if (isColumnNull(cursor, "avg_linkSpeed")) {
            testHistory.setAvgLinkspeed(null);
        } else {
            testHistory.setAvgLinkspeed(cursor.getDouble(cursor.getColumnIndex("avg_linkSpeed")));
        }


        // The three browsing URLs, their response codes and their times are kept as separately
        // numbered columns, each read with its own NULL check.
        if (isColumnNull(cursor, "browsing_url1")) {
            testHistory.setUrl1(null);
        } else {
            testHistory.setUrl1(cursor.getString(cursor.getColumnIndex("browsing_url1")));
        }
        if (isColumnNull(cursor, "browsing_url2")) {
            testHistory.setUrl2(null);
        } else {
            testHistory.setUrl2(cursor.getString(cursor.getColumnIndex("browsing_url2")));
        }
        if (isColumnNull(cursor, "browsing_url3")) {
            testHistory.setUrl3(null);
        } else {
            testHistory.setUrl3(cursor.getString(cursor.getColumnIndex("browsing_url3")));
        }

        if (isColumnNull(cursor, "url1_responsecode")) {
            testHistory.setUrl1ResponseCode(null);
        } else {
            testHistory.setUrl1ResponseCode(cursor.getInt(cursor.getColumnIndex("url1_responsecode")));
        }

        if (isColumnNull(cursor, "url2_responsecode")) {
            testHistory.setUrl2ResponseCode(null);
        } else {
            testHistory.setUrl2ResponseCode(cursor.getInt(cursor.getColumnIndex("url2_responsecode")));
        }
        if (isColumnNull(cursor, "url3_responsecode")) {
            testHistory.setUrl3ResponseCode(null);
        } else {
            testHistory.setUrl3ResponseCode(cursor.getInt(cursor.getColumnIndex("url3_responsecode")));
        }
        if (isColumnNull(cursor, "url1_browsing_time")) {
            testHistory.setUrl1BrowseTime(null);
        } else {
            testHistory.setUrl1BrowseTime(cursor.getDouble(cursor.getColumnIndex("url1_browsing_time")));
        }
        if (isColumnNull(cursor, "url2_browsing_time")) {
            testHistory.setUrl2BrowseTime(null);
        } else {
            testHistory.setUrl2BrowseTime(cursor.getDouble(cursor.getColumnIndex("url2_browsing_time")));
        }
        if (isColumnNull(cursor, "url3_browsing_time")) {
            testHistory.setUrl3BrowseTime(null);
        } else {
            testHistory.setUrl3BrowseTime(cursor.getDouble(cursor.getColumnIndex("url3_browsing_time")));
        }
        // is_uploaded keeps its NULL here. So a bean read through getHistoryNotUploaded always has
        // a null upload flag, while a row marked by updateHistoryUploaded comes back as 1.
        if (isColumnNull(cursor, "is_uploaded")) {
            testHistory.setIsUploaded(null);
        } else {
            testHistory.setIsUploaded(cursor.getInt(cursor.getColumnIndex("is_uploaded")));
        }
        if (isColumnNull(cursor, "imsi")) {
            testHistory.setImsi(null);
        } else {
            testHistory.setImsi(cursor.getString(cursor.getColumnIndex("imsi")));
        }
        if (isColumnNull(cursor, "imei")) {
            testHistory.setImei(null);
        } else {
            testHistory.setImei(cursor.getString(cursor.getColumnIndex("imei")));
        }
        if (isColumnNull(cursor, "make")) {
            testHistory.setMake(null);
        } else {
            testHistory.setMake(cursor.getString(cursor.getColumnIndex("make")));
        }
        if (isColumnNull(cursor, "model")) {
            testHistory.setModel(null);
        } else {
            testHistory.setModel(cursor.getString(cursor.getColumnIndex("model")));
        }
        if (isColumnNull(cursor, "device_os")) {
            testHistory.setDeviceOS(null);
        } else {
            testHistory.setDeviceOS(cursor.getString(cursor.getColumnIndex("device_os")));
        }
        // star_rating is an INTEGER column read with getInt, and NULL becomes a null rating.
        if (isColumnNull(cursor, "star_rating")) {
            testHistory.setStarRating(null);
        } else {
            testHistory.setStarRating(cursor.getInt(cursor.getColumnIndex("star_rating")));
        }

        if (isColumnNull(cursor, "netvelocityId")) {
            testHistory.setNetvelocityId(null);
        } else {
            testHistory.setNetvelocityId(cursor.getString(cursor.getColumnIndex("netvelocityId")));
        }
        if (isColumnNull(cursor, "versionName")) {
            testHistory.setVersionName(null);
        } else {
            testHistory.setVersionName(cursor.getString(cursor.getColumnIndex("versionName")));
        }
        if (isColumnNull(cursor, "nvModule")) {
            testHistory.setNvModule(null);
        } else {
            testHistory.setNvModule(cursor.getString(cursor.getColumnIndex("nvModule")));
        }
        if (isColumnNull(cursor, "baseband")) {
            testHistory.setBaseband(null);
        } else {
            testHistory.setBaseband(cursor.getString(cursor.getColumnIndex("baseband")));
        }
        if (isColumnNull(cursor, "buildNumber")) {
            testHistory.setBuildNumber(null);
        } else {
            testHistory.setBuildNumber(cursor.getString(cursor.getColumnIndex("buildNumber")));
        }
        if (isColumnNull(cursor, "cpuUsage")) {
            testHistory.setCpuUsage(null);
        } else {
            testHistory.setCpuUsage(cursor.getString(cursor.getColumnIndex("cpuUsage")));
        }
        if (isColumnNull(cursor, "memoryUsage")) {
            testHistory.setMemoryUsage(null);
        } else {
            testHistory.setMemoryUsage(cursor.getString(cursor.getColumnIndex("memoryUsage")));
        }
        if (isColumnNull(cursor, "macAddress")) {
            testHistory.setMacAddress(null);
        } else {
            testHistory.setMacAddress(cursor.getString(cursor.getColumnIndex("macAddress")));
        }
        // Unlike the columns around them, the flag columns from here on are read without a NULL
        // check. Only a stored value of exactly 1 sets a flag true, and any other integer sets it
        // false. Rows written by insertTestHistory always hold 0 or 1 in these columns.
        if (cursor.getInt(cursor.getColumnIndex("isDualSimCardReady")) == 1) {
            testHistory.setDualSimCardReady(true);
        } else {
            testHistory.setDualSimCardReady(false);
        }

        if (cursor.getInt(cursor.getColumnIndex("isRxQualityCaptured")) == 1) {
            testHistory.setRxQualityCaptured(true);
        } else {
            testHistory.setRxQualityCaptured(false);
        }
        if (cursor.getInt(cursor.getColumnIndex("isEcNoCaptured")) == 1) {
            testHistory.setEcNoCaptured(true);
        } else {
            testHistory.setEcNoCaptured(false);
        }

        // The Wi-Fi flags are boxed into Integer and then unboxed for the comparison with 1. The
        // result follows the same rule as the flags above: exactly 1 means true.
        Integer isWiFiRssiCaptured = cursor.getInt(cursor.getColumnIndex("isWiFiRssiCaptured"));
        Integer isWiFiSnrCaptured = cursor.getInt(cursor.getColumnIndex("isWiFiSnrCaptured"));

        if (isWiFiRssiCaptured == 1) {
            testHistory.setWiFiRssiCapturedHistory(true);
        } else {
            testHistory.setWiFiRssiCapturedHistory(false);
        }

        if (isWiFiSnrCaptured == 1) {
            testHistory.setWiFiSnrCapturedHistory(true);
        } else {
            testHistory.setWiFiSnrCapturedHistory(false);
        }
        
        // From here the TEXT columns return to the NULL-checked pattern.
        if(isColumnNull(cursor, "gpsStatus")){
            testHistory.setGpsStatus(null);
        } else {
            testHistory.setGpsStatus(cursor.getString(cursor.getColumnIndex("gpsStatus")));
        }
        if(isColumnNull(cursor, "band")){
            testHistory.setBand(null);
        } else {
            testHistory.setBand(cursor.getString(cursor.getColumnIndex("band")));
        }
        if(isColumnNull(cursor, "mobileNumber")){
            testHistory.setMobileNumber(null);
        } else {
            testHistory.setMobileNumber(cursor.getString(cursor.getColumnIndex("mobileNumber")));
        }

        if(isColumnNull(cursor, "internalIp")){
            testHistory.setInternalIp(null);

        } else {
            testHistory.setInternalIp(cursor.getString(cursor.getColumnIndex("internalIp")));

        }

        if (isColumnNull(cursor, "user_comment")) {
            testHistory.setUserComment(null);
        } else {
            testHistory.setUserComment(cursor.getString(cursor.getColumnIndex("user_comment")));
        }

        // charger_connected_status is decoded like the flags above: 1 sets it true, and anything
        // else sets it false.
        if (cursor.getInt(cursor.getColumnIndex("charger_connected_status")) == 1) {
            testHistory.setChargerConnected(true);
        } else {
            testHistory.setChargerConnected(false);
        }

        if (isColumnNull(cursor, "battery_level")) {
            testHistory.setBatteryLevel(null);
        } else {
            testHistory.setBatteryLevel(cursor.getString(cursor.getColumnIndex("battery_level")));
        }

        if (isColumnNull(cursor, "voltage")) {
            testHistory.setVoltage(null);
        } else {
            testHistory.setVoltage(cursor.getString(cursor.getColumnIndex("voltage")));
        }

        if (isColumnNull(cursor, "temperature")) {
            testHistory.setTemperature(null);
        } else {
            testHistory.setTemperature(cursor.getString(cursor.getColumnIndex("temperature")));
        }

        if (isColumnNull(cursor, "active_test_type")) {
            testHistory.setActiveTestType(null);
        } else {
            testHistory.setActiveTestType(cursor.getString(cursor.getColumnIndex("active_test_type")));
        }

        if (isColumnNull(cursor, "neighboursInfo")) {
            testHistory.setNeighboursInfo(null);
        } else {
            testHistory.setNeighboursInfo(cursor.getString(cursor.getColumnIndex("neighboursInfo")));
        }

        if (isColumnNull(cursor, "nearestServerCity")) {
            testHistory.setNearestServerCity(null);
        } else {
            testHistory.setNearestServerCity(cursor.getString(cursor.getColumnIndex("nearestServerCity")));
        }

        if (isColumnNull(cursor, "nearestServerIP")) {
            testHistory.setNearestServerIP(null);
        } else {
            testHistory.setNearestServerIP(cursor.getString(cursor.getColumnIndex("nearestServerIP")));
        }

        if (isColumnNull(cursor, "networkTypeWhenWifi")) {
            testHistory.setNetworkTypeWhenWifi(null);
        } else {
            testHistory.setNetworkTypeWhenWifi(cursor.getString(cursor.getColumnIndex("networkTypeWhenWifi")));
        }

        if (isColumnNull(cursor, "operatorNameWhenWifi")) {
            testHistory.setOperatorNameWhenWifi(null);
        } else {
            testHistory.setOperatorNameWhenWifi(cursor.getString(cursor.getColumnIndex("operatorNameWhenWifi")));
        }

        if (isColumnNull(cursor, "ipV4")) {
            testHistory.setIpV4(null);
        } else {
            testHistory.setIpV4(cursor.getString(cursor.getColumnIndex("ipV4")));
        }

        if (isColumnNull(cursor, "ipV6")) {
            testHistory.setIpV6(null);
        } else {
            testHistory.setIpV6(cursor.getString(cursor.getColumnIndex("ipV6")));
        }

        if (isColumnNull(cursor, "location_source")) {
            testHistory.setLocationSource(null);
        } else {
            testHistory.setLocationSource(cursor.getString(cursor.getColumnIndex("location_source")));
        }

        // The Wi-Fi RSSI values come from their own wifi_ columns, separate from the cellular RSSI
        // fields read earlier.
        if (isColumnNull(cursor, "wifi_min_rssi")) {
            testHistory.setWifiMinRssi(null);
        } else {
            testHistory.setWifiMinRssi(cursor.getInt(cursor.getColumnIndex("wifi_min_rssi")));
        }

        if (isColumnNull(cursor, "wifi_max_rssi")) {
            testHistory.setWifiMaxRssi(null);
        } else {
            testHistory.setWifiMaxRssi(cursor.getInt(cursor.getColumnIndex("wifi_max_rssi")));
        }

        if (isColumnNull(cursor, "wifi_avg_rssi")) {
            testHistory.setWifiAvgRssi(null);
        } else {
            testHistory.setWifiAvgRssi(cursor.getInt(cursor.getColumnIndex("wifi_avg_rssi")));
        }
        // isEnterprise and isManual are TEXT columns and are read as strings rather than decoded
        // as 1 or 0 flags. They hold whatever strings insertTestHistory received.
        if (isColumnNull(cursor, "isEnterprise")) {
            testHistory.setIsEnterprise(null);
        } else {
            testHistory.setIsEnterprise(cursor.getString(cursor.getColumnIndex("isEnterprise")));
        }

        if (isColumnNull(cursor, "notification_id")) {
            testHistory.setTestNotificationId(null);
        } else {
            testHistory.setTestNotificationId(cursor.getString(cursor.getColumnIndex("notification_id")));
        }

        if (isColumnNull(cursor, "deviceChipset")) {
            testHistory.setDeviceChipSet(null);
        } else {
            testHistory.setDeviceChipSet(cursor.getString(cursor.getColumnIndex("deviceChipset")));
        }
        if (isColumnNull(cursor, "deviceSerialNo")) {
            testHistory.setDeviceSerialNo(null);
        } else {
            testHistory.setDeviceSerialNo(cursor.getString(cursor.getColumnIndex("deviceSerialNo")));
        }
        if (isColumnNull(cursor, "deviceSOCModel")) {
            testHistory.setDeviceSocModel(null);
        } else {
            testHistory.setDeviceSocModel(cursor.getString(cursor.getColumnIndex("deviceSOCModel")));
        }
        if (isColumnNull(cursor, "deviceCoreArch")) {
            testHistory.setDeviceCoreArch(null);
        } else {
            testHistory.setDeviceCoreArch(cursor.getString(cursor.getColumnIndex("deviceCoreArch")));
        }
        if (isColumnNull(cursor, "isManual")) {
            testHistory.setIsManual(null);
        } else {
            testHistory.setIsManual(cursor.getString(cursor.getColumnIndex("isManual")));
        }


        // The returned bean carries only what this method reads. A column added to the schema
        // comes back from a query only once it has its own read here to match its put in
        // insertTestHistory.
        return testHistory;
    }

    // Adds the column to the table unless it is already present
    private void addColumnIfMissing(SQLiteDatabase db, String tableName, String columnName, String columnType) {
        // onUpgrade calls this for each column an older table may lack. columnExists returns false
        // on any error, so a missing table reaches the ALTER TABLE, which then throws to
        // onUpgrade's catch.
        if (!columnExists(db, tableName, columnName)) {
            // ADD COLUMN appends the column at the end of the table, so an upgraded table can
            // order its columns differently from one built fresh by onCreate. readTestHistory
            // finds columns by name, so that difference does not matter. DEFAULT NULL leaves every
            // existing row with NULL in the new column.
            db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + columnName + " " + columnType + " DEFAULT NULL");
        }
    }

}
