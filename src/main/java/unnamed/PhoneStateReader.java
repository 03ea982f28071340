/*
 * Every call queries Android afresh. The plug state comes from the sticky battery-changed intent.
 * Each neighbour list makes its own getAllCellInfo() call through neighbourCells(), which keeps
 * only the unregistered cells; each public method then filters by technology and copies identity
 * and signal values into new NeighbourInfo objects. A missing permission or absent cell info
 * yields an empty list rather than an exception.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;

import com.welvador.passivesdk.holders.NeighbourInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The charger plug and the neighbour cells (the cells seen but not registered) of each radio
 * technology.
 */
public class PhoneStateReader {

    private static PhoneStateReader instance;
    private final Context context;
    private final TelephonyManager telephonyManager;

    private PhoneStateReader(Context context) {
        this.context = context.getApplicationContext();
        // The telephony manager is fetched once and reused for every neighbour query.
        telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static synchronized PhoneStateReader getInstance(Context context) {
        if (instance == null) {
            instance = new PhoneStateReader(context);
        }
        return instance;
    }

    public String getPlugStatus() {
        // Registering a null receiver only returns the current sticky battery intent without
        // registering anything; it is null when there is none.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int plugged = battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        // A value of 0 means the device runs on battery; any value other than the three plug
        // constants also maps to "Unplugged".
        return plugged == BatteryManager.BATTERY_PLUGGED_AC ? "AC" : plugged == BatteryManager.BATTERY_PLUGGED_USB ? "USB"
                : plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS ? "Wireless" : "Unplugged";
    }

    private List<CellInfo> neighbourCells() {
        List<CellInfo> neighbours = new ArrayList<>();
        try {
            // This call needs location permission; a SecurityException is caught below and leaves
            // the list empty, and a null result is treated the same way.
            List<CellInfo> cells = telephonyManager.getAllCellInfo();
            if (cells != null) {
                for (CellInfo cell : cells) {
                    // Registered cells are the serving ones, so only the remaining cells count as
                    // neighbours.
                    if (!cell.isRegistered()) {
                        neighbours.add(cell);
                    }
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return neighbours;
    }

    // LTE neighbours, but for a cell with the serving cell's PCI.
    public List<NeighbourInfo> getLteNeighbours(Integer servingPci) {
        List<NeighbourInfo> list = new ArrayList<>();
        for (CellInfo cell : neighbourCells()) {
            // A null serving PCI disables the filter; otherwise, with a serving PCI of 120, an LTE
            // neighbour that also reports 120 is skipped.
            if (cell instanceof CellInfoLte && (servingPci == null
                    || ((CellInfoLte) cell).getCellIdentity().getPci() != servingPci)) {
                NeighbourInfo neighbour = new NeighbourInfo();
                neighbour.setPci(((CellInfoLte) cell).getCellIdentity().getPci());
                // getCi() gives CellInfo.UNAVAILABLE when the neighbour's cell id is unknown, and
                // that value is stored unchanged.
                neighbour.setCellId(((CellInfoLte) cell).getCellIdentity().getCi());
                neighbour.setRsrp(((CellInfoLte) cell).getCellSignalStrength().getRsrp());
                list.add(neighbour);
            }
        }
        return list;
    }

    public List<NeighbourInfo> getUmtsNeighbours() {
        List<NeighbourInfo> list = new ArrayList<>();
        for (CellInfo cell : neighbourCells()) {
            if (cell instanceof CellInfoWcdma) {
                NeighbourInfo neighbour = new NeighbourInfo();
                neighbour.setPsc(((CellInfoWcdma) cell).getCellIdentity().getPsc());
                neighbour.setCellId(((CellInfoWcdma) cell).getCellIdentity().getCid());
                // For WCDMA, getDbm() is the received code power, so it fills the RSCP field.
                neighbour.setRscp(((CellInfoWcdma) cell).getCellSignalStrength().getDbm());
                list.add(neighbour);
            }
        }
        return list;
    }

    public List<NeighbourInfo> getGsmNeighbours() {
        List<NeighbourInfo> list = new ArrayList<>();
        for (CellInfo cell : neighbourCells()) {
            if (cell instanceof CellInfoGsm) {
                NeighbourInfo neighbour = new NeighbourInfo();
                neighbour.setCellId(((CellInfoGsm) cell).getCellIdentity().getCid());
                // The RxLevel field receives the signal strength in dBm, such as -85.
                neighbour.setRxLevel(((CellInfoGsm) cell).getCellSignalStrength().getDbm());
                list.add(neighbour);
            }
        }
        return list;
    }
}
