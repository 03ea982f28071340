/*
 * Tests the path from a simulated phone's state, through NetworkSnapshotCollector, to CSV rows
 * that MeasurementSnapshot.save appends to a data file. Each network type has its own row layout:
 * LTE has 43 columns, 3G 39, 2G 40, WiFi 47 and NONE 22. The tests check values at fixed column
 * positions. The formatter is also driven directly with a nearly empty snapshot to pin down how
 * absent values and the neighbour list are written. The static helpers setUpDevice, setLte, rows,
 * signal and bareSnapshot are shared with PassiveServiceTest, so changes to them affect both
 * classes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.telephony.CellInfo;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthTdscdma;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import com.welvador.passivesdk.holders.DeviceParams;
import com.welvador.passivesdk.holders.NeighbourInfo;
import com.welvador.passivesdk.holders.NeighbourInfoParams;
import com.welvador.passivesdk.holders.SdkNetworkParamHolder;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellIdentityGsmBuilder;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellIdentityWcdmaBuilder;
import org.robolectric.shadows.CellInfoGsmBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.CellInfoWcdmaBuilder;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class PassiveCaptureTest {

    /**
     * Every capture appends one line to this file, and tests count its lines as captured rows.
     */
    static final File DATA_FILE = new File(SdkConstants.DATA_DIR_PATH, MeasurementSnapshot.DATA_FILE_NAME);
    private Application app;
    private ShadowTelephonyManager telephony;
    private Location fix;

    /** A device on Airtel 404/10 with a battery at 55 %, on AC, its signal listener started. */
    static ShadowTelephonyManager setUpDevice(Application app) throws Exception {
        // Singletons are reset and the data file deleted first, so nothing from an earlier test
        // leaks into the next one and row counts start at zero.
        TestSupport.resetSingletons();
        DATA_FILE.delete();
        // Both permissions are granted before any receiver or collector reads phone state or
        // location.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        telephony.setNetworkOperatorName("Airtel");
        // "40410" comes back in rows as MCC "404" and MNC "10".
        telephony.setNetworkOperator("40410");
        telephony.setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        GsmCellLocation location = new GsmCellLocation();
        // LAC 1234 and CID 5678 are the same values the 2G section later expects in columns 4 and
        // 5.
        location.setLacAndCid(1234, 5678);
        telephony.setCellLocation(location);
        // The sticky intent stays available to later readers of ACTION_BATTERY_CHANGED. Level 55
        // of scale 100 is written as "55 %", 4100 mV as "4.1 V", and temperature 300 (tenths of a
        // degree) as "30.0 C".
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 55)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4100).putExtra(BatteryManager.EXTRA_TEMPERATURE, 300));
        // Receivers are registered only after operator, cell and battery state exist, so whatever
        // they read at registration is already populated.
        ReceiverManager.registerReceivers(app);
        return telephony;
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        telephony = setUpDevice(app);
        // Latitude 28.5 and longitude 77.25 show up as plain columns in every row layout.
        fix = new Location("gps");
        fix.setLatitude(28.5);
        fix.setLongitude(77.25);
    }

    static List<String> rows() throws Exception {
        // Each call re-reads the whole file. Files.readAllLines throws if the file does not exist,
        // so callers that may run before any capture must check for it first.
        return Files.readAllLines(DATA_FILE.toPath());
    }

    /** An LTE network: the serving cell (PCI 301) and a neighbour (PCI 302). */
    static void setLte(ShadowTelephonyManager telephony) {
        telephony.setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        // The serving cell is the registered one. The neighbour gets a different PCI (302) so the
        // neighbour column can be checked for leaking the serving PCI 301.
        CellInfo serving = CellInfoLteBuilder.newBuilder().setRegistered(true).setCellIdentity(
                CellIdentityLteBuilder.newBuilder().setCi(27447297).setPci(301).setTac(77).build()).build();
        CellInfo neighbour = CellInfoLteBuilder.newBuilder().setRegistered(false).setCellIdentity(
                CellIdentityLteBuilder.newBuilder().setCi(27447298).setPci(302).setTac(77).build()).build();
        telephony.setAllCellInfo(Arrays.asList(serving, neighbour));
    }

    private String[] capture(String networkType, String event) throws Exception {
        // The fixed timestamp becomes column 1 of the row. The networkType passed to save selects
        // which column layout is written.
        NetworkSnapshotCollector.collectSnapshot(app, 1700000000000L, networkType, fix).save(app, event, networkType);
        List<String> rows = rows();
        // The -1 limit keeps trailing empty fields, so the array length equals the true column
        // count.
        return rows.get(rows.size() - 1).split(",", -1);
    }

    static SignalStrength signal(CellSignalStrengthGsm gsm, CellSignalStrengthWcdma wcdma, CellSignalStrengthLte lte) {
        // Only the GSM, WCDMA and LTE parts are supplied by the caller; CDMA, TD-SCDMA and NR stay
        // at their default constructors.
        return new SignalStrength(new CellSignalStrengthCdma(), gsm, wcdma, new CellSignalStrengthTdscdma(), lte,
                new CellSignalStrengthNr());
    }

    @Test
    public void capturesAppendOneRowInTheLayoutOfTheirNetwork() throws Exception {
        setLte(telephony);
        // The constructor arguments are RSSI -60, RSRP -95, RSRQ -11, RSSNR 12, CQI 9 and timing
        // advance 0. Columns 12 to 15 expect RSRP, RSRQ, RSSI, then SNR as a double: "-95", "-11",
        // "-60", "12.0".
        telephony.setSignalStrength(signal(new CellSignalStrengthGsm(), new CellSignalStrengthWcdma(),
                new CellSignalStrengthLte(-60, -95, -11, 12, 9, 0)));
        // Idling happens after the signal is set and before the capture, as each network section
        // below does.
        HomeActivityTest.idle();

        String[] lte = capture("LTE", "Scheduled Capture");
        // In the LTE layout the leading columns are type, time, MCC, MNC, PCI, CI, TAC, latitude
        // and longitude.
        assertEquals(43, lte.length);
        assertEquals(Arrays.asList("LTE", "1700000000000", "404", "10", "301", "27447297", "77", "28.5", "77.25"),
                Arrays.asList(lte).subList(0, 9));
        assertEquals("Airtel", lte[11]);
        assertEquals(Arrays.asList("-95", "-11", "-60", "12.0"), Arrays.asList(lte).subList(12, 16));
        assertEquals(Arrays.asList("AC", "55 %", "4.1 V", "30.0 C"), Arrays.asList(lte).subList(31, 35));
        // The neighbour JSON sits in column 37. It must list PCI 302 and contain no "301", so the
        // serving cell is excluded.
        assertTrue(lte[37], lte[37].contains("\"pci\":302") && !lte[37].contains("301"));
        assertEquals("Scheduled Capture", lte[38]);

        telephony.setNetworkType(TelephonyManager.NETWORK_TYPE_UMTS);
        telephony.setAllCellInfo(Arrays.asList(
                CellInfoWcdmaBuilder.newBuilder().setRegistered(true).setCellIdentity(
                        CellIdentityWcdmaBuilder.newBuilder().setCid(0x1A2B3C).setLac(4321).setPsc(99).build()).build(),
                CellInfoWcdmaBuilder.newBuilder().setRegistered(false).setCellIdentity(
                        CellIdentityWcdmaBuilder.newBuilder().setCid(777).setLac(4321).setPsc(98).build()).build()));
        // The WCDMA arguments are RSSI -70, BER 0, RSCP -88 and Ec/No -7. Only RSCP and Ec/No are
        // expected, in columns 11 and 12.
        telephony.setSignalStrength(signal(new CellSignalStrengthGsm(), new CellSignalStrengthWcdma(-70, 0, -88, -7),
                new CellSignalStrengthLte()));
        HomeActivityTest.idle();
        String[] threeG = capture("3G", "Network Switch");
        // The 3G layout has four fewer columns than LTE, so battery level moves to column 29 and
        // the event label to column 34.
        assertEquals(39, threeG.length);
        assertEquals(Arrays.asList("3G", "1700000000000", "404", "10", "11068", "4321", "28.5", "77.25"),
                Arrays.asList(threeG).subList(0, 8));
        assertEquals(Arrays.asList("-88", "-7"), Arrays.asList(threeG).subList(11, 13));
        assertEquals("55 %", threeG[29]);
        assertTrue(threeG[33].contains("\"psc\":98"));
        assertEquals("Network Switch", threeG[34]);

        telephony.setNetworkType(TelephonyManager.NETWORK_TYPE_EDGE);
        telephony.setAllCellInfo(Arrays.asList(
                CellInfoGsmBuilder.newBuilder().setRegistered(true).setCellIdentity(
                        CellIdentityGsmBuilder.newBuilder().setCid(5678).setLac(1234).build()).build(),
                CellInfoGsmBuilder.newBuilder().setRegistered(false).setCellIdentity(
                        CellIdentityGsmBuilder.newBuilder().setCid(5679).setLac(1234).build()).build()));
        // The GSM arguments are RSSI -77, BER 3 and timing advance 0. Columns 12 and 13 expect
        // "-77" and "3".
        telephony.setSignalStrength(signal(new CellSignalStrengthGsm(-77, 3, 0), new CellSignalStrengthWcdma(),
                new CellSignalStrengthLte()));
        HomeActivityTest.idle();
        String[] twoG = capture("2G", "Charger Connected");
        assertEquals(40, twoG.length);
        assertEquals(Arrays.asList("2G", "1700000000000", "404", "10", "5678", "1234"), Arrays.asList(twoG).subList(0, 6));
        assertEquals(Arrays.asList("-77", "3"), Arrays.asList(twoG).subList(12, 14));
        assertEquals("Charger Connected", twoG[35]);

        // The WiFi layout drops the cell columns after time, so latitude and longitude move to
        // columns 2 and 3, and the mobile operator fields move to columns 28 to 30.
        NetworkCollectorTest.setWifi(app, true);
        String[] wifi = capture("WiFi", "Scheduled Capture");
        assertEquals(47, wifi.length);
        assertEquals(Arrays.asList("WiFi", "1700000000000", "28.5", "77.25"), Arrays.asList(wifi).subList(0, 4));
        assertEquals("Scheduled Capture", wifi[26]);
        assertEquals(Arrays.asList("404", "10", "Airtel"), Arrays.asList(wifi).subList(28, 31));

        NetworkCollectorTest.setWifi(app, false);
        String[] none = capture("NONE", "Scheduled Capture");
        assertEquals(22, none.length);
        assertEquals(Arrays.asList("NONE", "1700000000000", "28.5", "77.25"), Arrays.asList(none).subList(0, 4));
        assertEquals("55 %", none[15]);
        // Five captures have produced exactly five lines, so each save appends a single row.
        assertEquals(5, rows().size());

        // Wi-Fi active with its frequency unknown (-1): the channel is absent and the row still written.
        NetworkCollectorTest.setWifi(app, true);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI));
        WifiInfo unknown = ShadowWifiInfo.newInstance();
        // A frequency of -1 stands for an unknown frequency in this case.
        shadowOf(unknown).setFrequency(-1);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(unknown);
        MeasurementSnapshot snapshot = NetworkSnapshotCollector.collectSnapshot(app, 1700000000000L, "WiFi", fix);
        // With no usable frequency the channel is null, but the snapshot is still built.
        assertTrue(snapshot.wifiParams.toString(), snapshot.wifiParams.toString().contains("channel=null,"));
        snapshot.save(app, "Scheduled Capture", "WiFi");
        // Index 5 is the sixth row. It keeps the full 47-column WiFi layout even without a
        // channel.
        assertEquals(47, rows().get(5).split(",", -1).length);
    }

    @Test
    public void dualSimLteCaptureNamesItsOperatorAndNoCellOfTheServingPci() throws Exception {
        telephony.setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        // Both cells share PCI 301 but have different CIs. The unregistered one must still be left
        // out of the neighbour column, so filtering goes by the serving PCI and not only by
        // registration state.
        telephony.setAllCellInfo(Arrays.asList(
                CellInfoLteBuilder.newBuilder().setRegistered(true).setCellIdentity(
                        CellIdentityLteBuilder.newBuilder().setCi(27447297).setPci(301).setTac(77).build()).build(),
                CellInfoLteBuilder.newBuilder().setRegistered(false).setCellIdentity(
                        CellIdentityLteBuilder.newBuilder().setCi(27447299).setPci(301).setTac(77).build()).build()));
        // Two active subscriptions, Airtel and Jio, make isDualSim true. The row must still name
        // Airtel in column 11.
        shadowOf((SubscriptionManager) app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).setCarrierName("Airtel").buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1).setCarrierName("Jio").buildSubscriptionInfo());
        assertTrue(NetworkParamProvider.getInstance(app).isDualSim());
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivity.getActiveNetworkInfo().setExtraInfo("airtelgprs.com");

        String[] lte = capture("LTE", "Scheduled Capture");
        assertEquals(Arrays.asList("404", "10", "301", "27447297"), Arrays.asList(lte).subList(2, 6));
        assertEquals("Airtel", lte[11]);
        assertFalse(lte[37], lte[37].contains("\"pci\":301"));
    }

    static MeasurementSnapshot bareSnapshot() {
        // Only network and device params are set. MCC Integer.MAX_VALUE, cell id -9999 and the
        // empty operator name are all expected back as "null", and so are the unset MNC, TAC and
        // coordinates.
        MeasurementSnapshot snapshot = new MeasurementSnapshot();
        snapshot.networkParams = new SdkNetworkParamHolder();
        snapshot.networkParams.setNetworkType("LTE");
        snapshot.networkParams.setMcc(Integer.MAX_VALUE);
        snapshot.networkParams.setCellId(-9999);
        snapshot.networkParams.setPci(12);
        snapshot.networkParams.setOperatorName("");
        snapshot.deviceParams = new DeviceParams();
        return snapshot;
    }

    @Test
    public void formatterWritesAbsentValuesAndTheNeighbourField() {
        MeasurementSnapshot snapshot = bareSnapshot();
        // "e" is the event label and ',' the separator.
        String[] lte = SignalCsvFormatter.toCsvInLte(snapshot, ',', app, "e").split(",", -1);
        assertEquals(43, lte.length);
        assertEquals(Arrays.asList("LTE", "null", "null", "null", "12", "null", "null", "null", "null"),
                Arrays.asList(lte).subList(0, 9));
        assertEquals("null", lte[11]);
        // With no throughput params, columns 16 and 17 are written as "0.0" rather than "null".
        assertEquals(Arrays.asList("0.0", "0.0"), Arrays.asList(lte).subList(16, 18));
        assertEquals(Arrays.asList("null", "null", "null", "null"), Arrays.asList(lte).subList(31, 35));
        assertEquals("null", lte[37]);

        // The first neighbour has PCI and RSRP set, the second only PCI. The expected JSON omits
        // fields that were never set.
        NeighbourInfo first = new NeighbourInfo();
        first.setPci(7);
        first.setRsrp(-100);
        NeighbourInfo second = new NeighbourInfo();
        second.setPci(8);
        snapshot.neighbourParams = new NeighbourInfoParams();
        snapshot.neighbourParams.setNeighbourList(Arrays.asList(first, second));
        snapshot.batteryParams = new com.welvador.passivesdk.holders.BatteryParams();
        snapshot.batteryParams.setBatteryLevel(40);
        snapshot.throughputParams = new com.welvador.passivesdk.holders.ThroughputParams();
        // A NaN download is written as "0.0", next to the 2.5 upload.
        snapshot.throughputParams.setDownload(new com.welvador.passivesdk.holders.ThroughputParams.Speed(Double.NaN));
        snapshot.throughputParams.setUpload(new com.welvador.passivesdk.holders.ThroughputParams.Speed(2.5));
        String[] twoG = SignalCsvFormatter.toCsvInTwoG(snapshot, ',', app, "e").split(",", -1);
        assertEquals(40, twoG.length);
        // Commas inside the JSON appear as '_', so the neighbour field stays a single CSV column.
        assertEquals("{\"neighbourList\":[{\"pci\":7_\"rsrp\":-100}_{\"pci\":8}]}", twoG[34]);
        assertEquals(Arrays.asList("0.0", "2.5"), Arrays.asList(twoG).subList(14, 16));
        // Only the battery level was set, so it is written as "40 %" while the other battery
        // fields stay "null". Column 33 reads "false".
        assertEquals(Arrays.asList("null", "40 %", "null", "null", "false"), Arrays.asList(twoG).subList(29, 34));
        // An empty neighbour list is written as an empty JSON array, not as "null".
        snapshot.neighbourParams.setNeighbourList(Collections.<NeighbourInfo>emptyList());
        assertEquals("{\"neighbourList\":[]}", SignalCsvFormatter.toCsvInThreeG(snapshot, ',', app, "e").split(",", -1)[33]);

        assertEquals(47, SignalCsvFormatter.toCsvAll(snapshot, ',', app, "e").split(",", -1).length);
        // With ';' as separator, the basic layout still yields 22 fields, and battery level sits
        // in column 15.
        String[] basic = SignalCsvFormatter.toCsvBasic(snapshot, ';', app, "e").split(";", -1);
        assertEquals(22, basic.length);
        assertEquals("40 %", basic[15]);
    }
}
