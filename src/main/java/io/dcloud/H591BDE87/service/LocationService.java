/*
 * All work happens inside onStartCommand. getLastLocation asks each enabled provider in turn and
 * keeps the first non-null fix. Geocoder then turns that fix into a locality and a postal code,
 * and the intent is sent. Each start stops itself by its own startId, and START_NOT_STICKY keeps
 * the system from restarting the service after it is killed.
 */
package io.dcloud.H591BDE87.service;

import android.app.Service;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;

import java.io.IOException;
import java.util.List;

/**
 * One-shot location: takes the device's last known position, looks up its city, broadcasts
 * "zhkj.3721.gps.info.action" with the extras la, lo (double), city and adCode, then stops.
 * Nothing is broadcast when the device has no position.
 */
public class LocationService extends Service {

    public static final String GPS_INFO_ACTION = "zhkj.3721.gps.info.action";

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service: returning null refuses any bind request.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Location location = getLastLocation();
        if (location != null) {
            Intent info = new Intent(GPS_INFO_ACTION);
            // setPackage limits delivery to receivers inside this app.
            info.setPackage(getPackageName());
            info.putExtra("la", location.getLatitude());
            info.putExtra("lo", location.getLongitude());
            // These defaults remain empty when there is no address, when a field is null, or when
            // the lookup throws, so every broadcast carries both extras.
            String city = "";
            String adCode = "";
            try {
                // Asks for at most one address. IllegalArgumentException covers a latitude outside
                // ±90 or a longitude outside ±180, and IOException covers a failed lookup.
                List<Address> addresses = new Geocoder(this).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    city = address.getLocality() == null ? "" : address.getLocality();
                    adCode = address.getPostalCode() == null ? "" : address.getPostalCode();
                }
            } catch (IOException | IllegalArgumentException e) {
                e.printStackTrace();
            }
            info.putExtra("city", city);
            info.putExtra("adCode", adCode);
            sendBroadcast(info);
        }
        // stopSelf(startId) stops only if this is the latest start request, so a newer start keeps
        // the service running.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    private Location getLastLocation() {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        // getProviders(true) lists enabled providers only; their order, not the accuracy or age of
        // a fix, decides which fix wins.
        for (String provider : manager.getProviders(true)) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            } catch (SecurityException e) {
                return null;
            }
        }
        return null;
    }
}
