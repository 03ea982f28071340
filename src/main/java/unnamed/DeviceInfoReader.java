/*
 * Each getter reads its value live at the call, from Build, the process clock, the activity
 * manager, or the SDK helpers TelephonyHelper, NetworkInfoHelper and AppUtils. The single instance
 * keeps only the application context, so nothing else is cached between calls.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * The device and app details of a capture.
 */
public class DeviceInfoReader {

    private static DeviceInfoReader instance;
    private final Context context;

    private DeviceInfoReader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DeviceInfoReader getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfoReader(context);
        }
        return instance;
    }

    public String getImei() {
        return TelephonyHelper.getInstance(context).getDeviceId();
    }

    public String getImsi() {
        return TelephonyHelper.getInstance(context).getSubscriberId();
    }

    public String getMake() {
        return Build.MANUFACTURER;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getDeviceOS() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public String getBasebandVersion() {
        return Build.getRadioVersion();
    }

    public String getBuildNumber() {
        return Build.DISPLAY;
    }

    /**
     * CPU entries then memory entries: "CPU", cores, this app's CPU use in % since it started,
     * "Memory", total MB, available MB, memory in use in %.
     */
    public ArrayList<String> getCpuAndMemoryUsage() {
        int cores = Runtime.getRuntime().availableProcessors();
        // Milliseconds since this process started, measured on the same clock as the process start
        // time.
        long runMillis = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime();
        // Average CPU use is CPU time over wall time over cores; for example, 2000 ms of CPU in
        // 10000 ms on 4 cores gives 100*2000/10000/4 = 5.0 %. Before any time has passed the value
        // is 0, which avoids a division by zero.
        double cpu = runMillis > 0 ? 100.0 * Process.getElapsedCpuTime() / runMillis / cores : 0;
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
        // For example, a total of 4096 MB with 1024 MB available gives 75.0 %; a zero total gives
        // 0 rather than dividing by it.
        double used = memory.totalMem > 0 ? 100.0 * (memory.totalMem - memory.availMem) / memory.totalMem : 0;
        // Shifting by 20 turns bytes into whole MB and drops the remainder; Locale.US keeps the
        // decimal point a dot in any device locale, and "%%" prints a literal percent sign.
        return new ArrayList<>(Arrays.asList("CPU", String.valueOf(cores), String.format(Locale.US, "%.1f %%", cpu),
                "Memory", String.valueOf(memory.totalMem >> 20), String.valueOf(memory.availMem >> 20),
                String.format(Locale.US, "%.1f %%", used)));
    }

    public String getDualSimCardReady() {
        // Returned as the text "true" or "false".
        return String.valueOf(NetworkInfoHelper.getInstance(context).isDualSimActive());
    }

    // The app that hosts the SDK.
    public String getModuleName() {
        return context.getPackageName();
    }

    public String getVersionName() {
        return AppUtils.getInstance(context).getAppVersion();
    }
}
