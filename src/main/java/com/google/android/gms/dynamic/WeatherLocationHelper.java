/*
 * Calling a() starts listening: it takes the provider from c(), checks it with e(), fills g from
 * the last known fix, and registers a listener that overwrites g on each update. A non-null f
 * marks that listening is active, so a second a() does nothing.
 */
package com.google.android.gms.dynamic;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * The weather settings' location: a() listens to the provider c() names while e(provider) holds
 * (location permission granted, provider on); g is the last location known, f the listener while
 * listening (the activity removes it from d in onPause).
 */
public final class WeatherLocationHelper {
    public final Activity a;
    public final LocationManager d;
    public LocationListener f;
    public Location g;

    public WeatherLocationHelper(Activity activity) {
        this.a = activity;
        this.d = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressWarnings("MissingPermission")
    public void a() {
        String provider = c();
        // An early return leaves f null, so a later call can try again once permission or the
        // provider is available.
        if (f != null || !e(provider)) {
            return;
        }
        Location last = d.getLastKnownLocation(provider);
        // A null last fix keeps any earlier g instead of clearing it.
        if (last != null) {
            g = last;
        }
        f = location -> g = location;
        // A minimum of 0 ms and 0 m asks for every update the provider sends.
        d.requestLocationUpdates(provider, 0L, 0f, f);
    }

    /**
     * The network provider while it is on, else GPS.
     */
    public String c() {
        // When the network provider is off, GPS is returned even if it is off too; e() then fails
        // and a() does nothing.
        return d.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER
                : LocationManager.GPS_PROVIDER;
    }

    public boolean e(String provider) {
        boolean granted = ContextCompat.checkSelfPermission(a, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(a, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        return granted && d.isProviderEnabled(provider);
    }
}
