package unnamed;

import android.content.Context;

import com.welvador.passivesdk.holders.DeviceParams;

/**
 * The device details that stamp a message an app passes to the passive service.
 */
public class DeviceInfoProvider {

    private static DeviceInfoProvider instance;
    private final Context context;

    private DeviceInfoProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DeviceInfoProvider getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfoProvider(context);
        }
        return instance;
    }

    public DeviceParams getDeviceInfo() {
        return NetworkSnapshotCollector.collectDevice(context);
    }
}
