package unnamed;

import com.welvador.passivesdk.holders.DeviceParams;

/**
 * A message an app passed to the passive service, stamped with its arrival time and the device.
 */
public class CapturedMessage {

    public final String app;
    public final String message;
    public final long receivedOn;
    public final DeviceParams device;

    public CapturedMessage(String app, String message, long receivedOn, DeviceParams device) {
        this.app = app;
        this.message = message;
        this.receivedOn = receivedOn;
        this.device = device;
    }
}
