/*
 * Checks what the device-data collectors read from Robolectric's telephony, connectivity, Wi-Fi,
 * battery and location shadows. Each test shapes a fake device through the shadows and then asks
 * the collector or helper for one result. That result is network generation names, a captured
 * NetworkParams, the Wi-Fi band, dual-SIM state or operator mismatch, and each is compared with
 * the values the test planted. setUp takes the telephony shadow from the shared device setup, so
 * tests can change network type, cell info and SIM state. The last checks cover band and cell-id
 * formatting and IP address lookup.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.telephony.CellInfo;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.welvador.netvelocitylite.beans.NetworkParams;
import com.welvador.passivesdk.holders.SdkNetworkParamHolder;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellIdentityWcdmaBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.CellInfoWcdmaBuilder;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkCollectorTest {

    private Application app;
    private ShadowTelephonyManager telephony;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        telephony = PassiveCaptureTest.setUpDevice(app);
    }

    /**
     * Builds a Wi-Fi NetworkInfo in either the connected or the disconnected state and installs it
     * as the connectivity shadow's entry for the Wi-Fi type.
     */
    static void setWifi(Application app, boolean connected) {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                        : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
    }

    @Test
    public void lteCaptureHoldsWhatTheDeviceReports() {
        telephony.setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        CellInfo lte = CellInfoLteBuilder.newBuilder().setRegistered(true).setCellIdentity(
                CellIdentityLteBuilder.newBuilder().setCi(27447297).setPci(301).setTac(77).build()).build();
        telephony.setAllCellInfo(Collections.singletonList(lte));
        // The battery extras use platform units: level 64 of scale 100 gives 64 %, 4200 millivolts
        // gives 4.2 V, and 315 tenths of a degree gives 31.5 C. The broadcast is sticky, so it can
        // be read later without a live receiver.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 64)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_VOLTAGE, 4200)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.61);
        fix.setLongitude(77.21);
        // This last known GPS fix is what the capture should copy.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        NetworkCollector collector = NetworkCollector.getInstance(app);
        // No address exists before the first capture, and one is present once a capture has run
        // with a fix.
        assertFalse(collector.hasAddress());
        assertEquals("LTE", collector.getTelephonyNetworkDetails()[0]);
        NetworkParams params = collector.captureNetworkParams("LTE", "LTE", "Connected");

        assertEquals("Airtel", params.getOperatorName());
        // The operator code splits into MCC 404 and MNC 10.
        assertEquals(404, (int) params.getMcc());
        assertEquals(10, (int) params.getMnc());
        // These values come from the registered LTE cell identity.
        assertEquals(27447297, (int) params.getCellId());
        assertEquals(301, (int) params.getPci());
        assertEquals(77, (int) params.getTac());
        assertEquals("64 %", params.getBatteryLevel());
        assertEquals("4.2 V", params.getBatteryVoltage());
        assertEquals("31.5 C", params.getBatteryTemperature());
        assertEquals(28.61, params.getLatitude(), 1e-9);
        assertEquals(77.21, params.getLongitude(), 1e-9);
        assertEquals("LTE", params.getCellTechnology());
        assertTrue(collector.hasAddress());
    }

    @Test
    public void threeGAndTwoGCapturesHoldTheirCellDetails() {
        telephony.setNetworkType(TelephonyManager.NETWORK_TYPE_HSPAP);
        telephony.setAllCellInfo(Collections.singletonList(CellInfoWcdmaBuilder.newBuilder().setRegistered(true)
                .setCellIdentity(CellIdentityWcdmaBuilder.newBuilder().setCid(5678).setLac(1234).setPsc(99).build()).build()));
        NetworkCollector collector = NetworkCollector.getInstance(app);
        assertEquals("3G", collector.getTelephonyNetworkDetails()[0]);
        NetworkParams threeG = collector.captureNetworkParams("3G", "HSPA+", "Connected");
        assertEquals(1234, (int) threeG.getLac());
        assertEquals(99, (int) threeG.getPsc());
        assertEquals(5678, (int) threeG.getCellId());

        telephony.setNetworkType(TelephonyManager.NETWORK_TYPE_EDGE);
        // Clearing cell info and idling lets listener callbacks run before the GSM signal is set.
        telephony.setAllCellInfo(null);
        HomeActivityTest.idle();
        telephony.setSignalStrength(PassiveCaptureTest.signal(new CellSignalStrengthGsm(-77, 3, 0),
                new CellSignalStrengthWcdma(), new CellSignalStrengthLte()));
        HomeActivityTest.idle();
        assertEquals("2G", collector.getTelephonyNetworkDetails()[0]);
        NetworkParams twoG = collector.captureNetworkParams("2G", "EDGE", "Connected");
        // The 2G capture reads the GSM signal strength. Lac and cell id still equal the earlier 3G
        // values, while psc is null.
        assertEquals(-77, (int) twoG.getGsmSignalStrength());
        assertEquals(1234, (int) twoG.getLac());
        assertNull(twoG.getPsc());
        assertEquals(5678, (int) twoG.getCellId());
    }

    @Test
    public void wifiCaptureNamesTheBandOfTheConnectedAccessPoint() {
        setWifi(app, true);
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The connection BSSID is lowercase while the matching scan entry is uppercase. The match
        // ignores case, so the connected entry's 5180 MHz gives band 5 rather than the other
        // entry's 2437.
        shadowOf(info).setBSSID("aa:bb:cc:dd:ee:ff");
        shadowOf(info).setMacAddress("02:00:00:00:00:01");
        shadowOf(wifiManager).setConnectionInfo(info);
        ScanResult other = new ScanResult();
        other.BSSID = "11:22:33:44:55:66";
        other.frequency = 2437;
        ScanResult connected = new ScanResult();
        connected.BSSID = "AA:BB:CC:DD:EE:FF";
        connected.frequency = 5180;
        shadowOf(wifiManager).setScanResults(Arrays.asList(other, connected));

        NetworkCollector collector = NetworkCollector.getInstance(app);
        assertEquals("WiFi", collector.getTelephonyNetworkDetails()[0]);
        assertEquals("WiFi", NetworkInfoHelper.getInstance(app).getNetworkTypeDetails()[0]);
        NetworkParams params = collector.captureNetworkParams("Wifi", "WiFi", "Connected");
        assertEquals("5", params.getWifiBand());
        assertEquals("02:00:00:00:00:01", params.getMacAddress());
        // The scan result object is shared, so changing its frequency changes what getWifiBand
        // reads next: 2484 gives 2.4, and 5170 gives an empty string.
        connected.frequency = 2484;
        assertEquals("2.4", collector.getWifiBand());
        connected.frequency = 5170;
        assertEquals("", collector.getWifiBand());
        // With the connected access point missing from the scan list, no band is given.
        shadowOf(wifiManager).setScanResults(Collections.singletonList(other));
        assertEquals("", NetworkInfoHelper.getInstance(app).getWifiBand());
    }

    @Test
    public void networkTypesMapToTheirGeneration() {
        int[] types = {TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_UMTS,
                TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_GPRS,
                TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_UNKNOWN, TelephonyManager.NETWORK_TYPE_NR};
        // Both helpers must agree: HSPA+, UMTS and eHRPD count as 3G, EDGE, GPRS and 1xRTT as 2G,
        // and unknown and NR as NONE.
        String[] generations = {"LTE", "3G", "3G", "3G", "2G", "2G", "2G", "NONE", "NONE"};
        String[] names = {"LTE", "HSPA+", "UMTS", "eHRPD", "EDGE", "GPRS", "1xRTT", "NONE", "NONE"};
        NetworkCollector collector = NetworkCollector.getInstance(app);
        NetworkInfoHelper helper = NetworkInfoHelper.getInstance(app);
        for (int i = 0; i < types.length; i++) {
            telephony.setNetworkType(types[i]);
            assertArrayEquals(new String[]{generations[i], names[i]}, collector.getTelephonyNetworkDetails());
            assertArrayEquals(new String[]{generations[i], names[i]}, helper.getNetworkTypeDetails());
        }
        telephony.setNetworkType(TelephonyManager.NETWORK_TYPE_UNKNOWN);
        // The cellular-only method writes its empty answer as None, unlike the NONE above.
        assertArrayEquals(new String[]{"None", "None"}, helper.getCellNetworkTypeDetails());
    }

    @Test
    public void dualSimNeedsTwoSlotsBothReady() {
        NetworkCollector collector = NetworkCollector.getInstance(app);
        telephony.setPhoneCount(1);
        telephony.setSimState(0, TelephonyManager.SIM_STATE_READY);
        // Dual SIM needs two slots that are both ready; a single slot, or an absent second SIM,
        // gives false.
        assertFalse(collector.isDualSimReady());
        telephony.setPhoneCount(2);
        telephony.setSimState(1, TelephonyManager.SIM_STATE_ABSENT);
        assertFalse(collector.isDualSimReady());
        assertFalse(NetworkInfoHelper.getInstance(app).isDualSimActive());
        telephony.setSimState(1, TelephonyManager.SIM_STATE_READY);
        assertTrue(collector.isDualSimReady());
        assertTrue(NetworkInfoHelper.getInstance(app).isDualSimActive());
    }

    @Test
    public void operatorMismatchComparesTheSimOnTheActiveNetworkType() {
        SubscriptionManager subscriptions = (SubscriptionManager) app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        // Two active subscriptions sit in slots 0 and 1, each with its own TelephonyManager;
        // subscription 1 carries LTE data and subscription 2 EDGE.
        shadowOf(subscriptions).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).setCarrierName("Jio").buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1).setCarrierName("Airtel").buildSubscriptionInfo());
        TelephonyManager sim1 = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        TelephonyManager sim2 = new TelephonyManager(app, 2);
        telephony.setTelephonyManagerForSubscriptionId(1, sim1);
        telephony.setTelephonyManagerForSubscriptionId(2, sim2);
        telephony.setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        shadowOf(sim2).setDataNetworkType(TelephonyManager.NETWORK_TYPE_EDGE);
        NetworkCollector collector = NetworkCollector.getInstance(app);

        assertTrue(OperatorInfoProvider2.getInstance(app).isDualSim());
        // The given name is compared with the carrier of the SIM whose data type matches the given
        // generation. An LTE name that includes slot 0's carrier matches, and any other name
        // mismatches. For 2G the EDGE SIM's carrier is used, and for 3G no SIM qualifies, so the
        // name mismatches.
        assertFalse(collector.isDualSimOperatorMismatch("Jio 4G", "LTE"));
        assertTrue(collector.isDualSimOperatorMismatch("Vodafone", "LTE"));
        assertFalse(collector.isDualSimOperatorMismatch("Airtel", "2G"));
        assertTrue(collector.isDualSimOperatorMismatch("Jio 4G", "2G"));
        assertTrue(collector.isDualSimOperatorMismatch("Jio 4G", "3G"));
        // With the dual-SIM preference on and extra info naming slot 1's carrier on the active
        // network, the default network parameters resolve to that carrier with MCC 404.
        app.getSharedPreferences("DualSim", 0).edit().putBoolean("keyIsDualSim", true).commit();
        ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo().setExtraInfo("airtelgprs.com");
        SdkNetworkParamHolder defaultSim = OperatorInfoProvider2.getInstance(app).getDefaultNetworkParam();
        assertEquals("Airtel", defaultSim.getOperatorName());
        assertEquals(404, (int) defaultSim.getMcc());

        // With a single subscription there is nothing to compare, so there is no mismatch and the
        // device is not dual SIM.
        shadowOf(subscriptions).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).setCarrierName("Jio").buildSubscriptionInfo());
        assertFalse(collector.isDualSimOperatorMismatch("Vodafone", "LTE"));
        assertFalse(OperatorInfoProvider2.getInstance(app).isDualSim());
    }

    @Test
    public void bandAndCellIdRules() {
        // Expected band labels for the listed values; the other values tried give -.
        assertEquals("1800", NetworkInfoHelper.getBandFromCgi(0x123));
        assertEquals("2300", NetworkInfoHelper.getBandFromCgi(0x101));
        assertEquals("2300", NetworkInfoHelper.getBandFromCgi(0x115));
        assertEquals("2100", NetworkInfoHelper.getBandFromCgi(0x150));
        assertEquals("-", NetworkInfoHelper.getBandFromCgi(0x100));
        assertEquals("-", NetworkInfoHelper.getBandFromCgi(9));
        assertEquals("-", NetworkInfoHelper.getBandFromCgi(3));
        // 27447297 = 107216 × 256 + 1, and the formatter writes the two parts joined by a dash.
        assertEquals("107216-1", AppUtils.formatCellId(27447297));
    }

    @Test
    public void ipAddressHelpersGiveNoLoopbackAddress() {
        // The IPv4 answer is either empty or a valid non-loopback address, since the host's
        // interfaces vary.
        String ipv4 = NetworkCollector.getInstance(app).getIpAddress(true);
        assertTrue(ipv4, ipv4.isEmpty() || org.apache.http.conn.util.InetAddressUtils.isIPv4Address(ipv4) && !ipv4.startsWith("127."));
        String ipv6 = NetworkCollector.getInstance(app).getIpAddress(false);
        // The IPv6 answer must not carry a zone suffix or be loopback in either notation.
        assertFalse(ipv6, ipv6.contains("%") || ipv6.equals("::1") || ipv6.equals("0:0:0:0:0:0:0:1"));
        // The helper's lookup gives null here rather than an address.
        assertNull(NetworkInfoHelper.getInstance(app).getIpAddress(true));
    }
}
