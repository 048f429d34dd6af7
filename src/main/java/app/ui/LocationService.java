/*
 * Reads the device location once, in the constructor, from the network provider first and from GPS
 * only when the network gave no last known fix. It registers itself for updates from each provider
 * it uses. Its listener callbacks are empty, so latitude and longitude keep only the values read
 * in the constructor. gpsEnabled and canGetLocation record which providers were on, and
 * SettingsDialogListener uses the stored context to open location settings.
 */
package app.ui;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

public final class LocationService extends Service implements LocationListener {

    public boolean gpsEnabled = false;
    public boolean canGetLocation = false;
    public final Context context;
    public LocationManager locationManager;
    public Location lastLocation;
    public double latitude;
    public double longitude;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onLocationChanged(Location location) {
    }

    @Override
    public final void onProviderDisabled(String str) {
    }

    @Override
    public final void onProviderEnabled(String str) {
    }

    @Override
    public final void onStatusChanged(String str, int status, Bundle bundle) {
    }

    public LocationService(Context context) {
        LocationManager locationManager;
        this.context = context;
        try {
            // Any failure from here on, such as a SecurityException when location permission is
            // missing, goes to the catch below and leaves the remaining fields at their defaults.
            this.locationManager = (LocationManager) context.getSystemService("location");
            this.gpsEnabled = this.locationManager.isProviderEnabled("gps");
            boolean isProviderEnabled = this.locationManager.isProviderEnabled("network");
            // canGetLocation is set when either provider is on.
            if (this.gpsEnabled || isProviderEnabled) {
                this.canGetLocation = true;
                if (isProviderEnabled) {
                    // Asks for updates no more often than every 60000 ms (one minute) and 100 m of
                    // movement; the callbacks do nothing, so only the last known fix read below is
                    // used.
                    this.locationManager.requestLocationUpdates("network", 60000, 100.0f, this);
                    Log.d("Network", "Network");
                    locationManager = this.locationManager;
                    if (locationManager != null) {
                        Location lastKnownLocation = locationManager.getLastKnownLocation("network");
                        this.lastLocation = lastKnownLocation;
                        if (lastKnownLocation != null) {
                            this.latitude = lastKnownLocation.getLatitude();
                            this.longitude = this.lastLocation.getLongitude();
                        }
                    }
                }
                if (this.gpsEnabled) {
                    // GPS is checked only when the network branch found no fix; for example, a
                    // network fix already read skips GPS even when GPS is enabled.
                    if (this.lastLocation == null) {
                        this.locationManager.requestLocationUpdates("gps", 60000, 100.0f, this);
                        Log.d("GPS Enabled", "GPS Enabled");
                        locationManager = this.locationManager;
                        if (locationManager != null) {
                            Location gpsLocation = locationManager.getLastKnownLocation("gps");
                            this.lastLocation = gpsLocation;
                            if (gpsLocation != null) {
                                this.latitude = gpsLocation.getLatitude();
                                this.longitude = this.lastLocation.getLongitude();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
