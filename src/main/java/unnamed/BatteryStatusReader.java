package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Reads the battery's level, charging state, temperature and voltage from a battery-changed
 * intent, or from the sticky one of the context given to getInstance(Context).
 */
public class BatteryStatusReader {

    private static BatteryStatusReader instance;
    private Context context;

    public static synchronized BatteryStatusReader getInstance() {
        if (instance == null) {
            instance = new BatteryStatusReader();
        }
        return instance;
    }

    public static BatteryStatusReader getInstance(Context context) {
        getInstance().context = context.getApplicationContext();
        return instance;
    }

    // Level in percent of the scale; -1 when the intent carries none.
    public int getBatteryLevel(Intent batteryStatus) {
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level < 0 || scale <= 0 ? -1 : level * 100 / scale;
    }

    public boolean isCharging(Intent batteryStatus) {
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    // "Charger Connected" or "Charger Disconnected" for a power event, else the charging state.
    public String getBatteryStatus(Intent batteryStatus) {
        if (Intent.ACTION_POWER_CONNECTED.equals(batteryStatus.getAction())) {
            return "Charger Connected";
        } else if (Intent.ACTION_POWER_DISCONNECTED.equals(batteryStatus.getAction())) {
            return "Charger Disconnected";
        }
        return isCharging(batteryStatus) ? "Charging" : "Discharging";
    }

    // Degrees Celsius; the intent carries tenths.
    public float getTemperature(Intent batteryStatus) {
        return batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
    }

    // Millivolts.
    public int getVoltage(Intent batteryStatus) {
        return batteryStatus.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
    }

    public Float getTemperature() {
        Intent batteryStatus = stickyStatus();
        return batteryStatus == null ? null : getTemperature(batteryStatus);
    }

    public Integer getVoltage() {
        Intent batteryStatus = stickyStatus();
        return batteryStatus == null ? null : getVoltage(batteryStatus);
    }

    private Intent stickyStatus() {
        return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }
}
