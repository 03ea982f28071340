package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers across captures the last serving cell id (-9999 when none is known), the last
 * network type name, the time the capture broadcast was last received (2000 until then) and the
 * count of capture broadcasts since the last sync, in the "CellIdCache" preferences.
 */
public class CellIdCache {

    public static final int NO_CELL_ID = -9999;
    private static CellIdCache instance;
    private final SharedPreferences preferences;

    private CellIdCache(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("CellIdCache", Context.MODE_PRIVATE);
    }

    public static synchronized CellIdCache getInstance(Context context) {
        if (instance == null) {
            instance = new CellIdCache(context);
        }
        return instance;
    }

    // A null id is not saved, so the last known one stays.
    public void saveCellId(Integer cellId) {
        if (cellId != null) {
            preferences.edit().putInt("last_cell_id", cellId).apply();
        }
    }

    public Integer getLastCellId() {
        return preferences.getInt("last_cell_id", NO_CELL_ID);
    }

    public void saveNetworkType(String networkType) {
        preferences.edit().putString("last_network_type", networkType).apply();
    }

    public String getLastNetworkType() {
        return preferences.getString("last_network_type", null);
    }

    public void setLastReceivedTime(long time) {
        preferences.edit().putLong("last_received_time", time).apply();
    }

    public Long getLastReceivedTime() {
        return preferences.getLong("last_received_time", 2000L);
    }

    public int getSyncCounter() {
        return preferences.getInt("sync_counter", 0);
    }

    public void setSyncCounter(int count) {
        preferences.edit().putInt("sync_counter", count).apply();
    }
}
