package unnamed;

import android.net.TrafficStats;
import android.os.SystemClock;

import com.welvador.passivesdk.holders.SdkGlobal;
import com.welvador.passivesdk.holders.ThroughputParams;

/**
 * Measures the device's throughput passively, from the traffic counters: each measure() takes the
 * bytes received and sent since the previous one over the time between them, in Mbps, as the
 * last speeds in SdkGlobal. The first measure only sets the starting point.
 */
public class ThroughputTester {

    private static ThroughputTester instance;
    private long lastTime = -1;
    private long lastRxBytes;
    private long lastTxBytes;

    public static synchronized ThroughputTester getInstance() {
        if (instance == null) {
            instance = new ThroughputTester();
        }
        return instance;
    }

    public synchronized void measure() {
        long now = SystemClock.elapsedRealtime();
        long rxBytes = TrafficStats.getTotalRxBytes();
        long txBytes = TrafficStats.getTotalTxBytes();
        if (rxBytes == TrafficStats.UNSUPPORTED || txBytes == TrafficStats.UNSUPPORTED) {
            return;
        }
        if (lastTime >= 0 && now > lastTime && rxBytes >= lastRxBytes && txBytes >= lastTxBytes) {
            double seconds = (now - lastTime) / 1000.0;
            SdkGlobal.lastDownloadSpeed = (rxBytes - lastRxBytes) * 8 / seconds / 1e6;
            SdkGlobal.lastUploadSpeed = (txBytes - lastTxBytes) * 8 / seconds / 1e6;
        }
        lastTime = now;
        lastRxBytes = rxBytes;
        lastTxBytes = txBytes;
    }

    public ThroughputParams.Speed getDownloadSpeed() {
        return new ThroughputParams.Speed(SdkGlobal.lastDownloadSpeed);
    }

    public ThroughputParams.Speed getUploadSpeed() {
        return new ThroughputParams.Speed(SdkGlobal.lastUploadSpeed);
    }
}
