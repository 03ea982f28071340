package unnamed;

import android.content.Context;

import com.welvador.passivesdk.holders.BatteryParams;
import com.welvador.passivesdk.holders.DeviceParams;
import com.welvador.passivesdk.holders.LocationParams;
import com.welvador.passivesdk.holders.NeighbourInfoParams;
import com.welvador.passivesdk.holders.SdkNetworkParamHolder;
import com.welvador.passivesdk.holders.SignalParams;
import com.welvador.passivesdk.holders.ThroughputParams;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * One passive capture: the readings NetworkSnapshotCollector gathered at one moment.
 */
public class MeasurementSnapshot {

    public static final String DATA_FILE_NAME = "PassiveData.csv";

    public SignalParams wifiParams;
    public SdkNetworkParamHolder networkParams;
    public DeviceParams deviceParams;
    public ThroughputParams throughputParams;
    public LocationParams locationParams;
    public BatteryParams batteryParams;
    public NeighbourInfoParams neighbourParams;
    public long timestamp;

    /**
     * Appends the snapshot as one row to the data file under SdkConstants.DATA_DIR_PATH, in the
     * layout of the network type: LTE, 3G and 2G their own, Wi-Fi the general one, any other (no
     * network) the basic one.
     */
    public void save(Context context, String event, String networkType) throws IOException {
        String row;
        if ("LTE".equalsIgnoreCase(networkType)) {
            row = SignalCsvFormatter.toCsvInLte(this, ',', context, event);
        } else if ("3G".equalsIgnoreCase(networkType)) {
            row = SignalCsvFormatter.toCsvInThreeG(this, ',', context, event);
        } else if ("2G".equalsIgnoreCase(networkType)) {
            row = SignalCsvFormatter.toCsvInTwoG(this, ',', context, event);
        } else if ("WiFi".equalsIgnoreCase(networkType)) {
            row = SignalCsvFormatter.toCsvAll(this, ',', context, event);
        } else {
            row = SignalCsvFormatter.toCsvBasic(this, ',', context, event);
        }
        File directory = new File(SdkConstants.DATA_DIR_PATH);
        directory.mkdirs();
        try (Writer writer = new FileWriter(new File(directory, DATA_FILE_NAME), true)) {
            writer.write(row + "\n");
        }
    }
}
