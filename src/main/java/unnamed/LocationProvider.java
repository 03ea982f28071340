package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Gives the most recent last known location among the device's location providers.
 */
public class LocationProvider {

    private static LocationProvider instance;
    private final LocationManager locationManager;

    private LocationProvider(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized LocationProvider getInstance(Context context) {
        if (instance == null) {
            instance = new LocationProvider(context);
        }
        return instance;
    }

    // Null when no provider knows a location or the permission is missing.
    public Location getLastLocation() {
        Location last = null;
        try {
            for (String provider : locationManager.getAllProviders()) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return last;
    }
}
