/* Stand-in for the AMap location SDK's client (com.amap.api:location 11.1.001, which locates through AMap's own
 * servers, which can't be had): it locates through the device's own LocationManager (the newest last known fix of
 * its providers when the cache may answer, else a new fix) and names the province through the device's Geocoder,
 * answering the listener on the main thread: error 1 without the location permission, 2 without a fix. */
package com.amap.api.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {
    private static final int NOT_PERMITTED = 1;
    private static final int NO_FIX = 2;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    @SuppressLint("MissingPermission")
    public void startLocation() {
        started = true;
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            main.post(() -> answer(new AMapLocation(NOT_PERMITTED)));
            return;
        }
        LocationManager manager = context.getSystemService(LocationManager.class);
        Location fix = null;
        if (option.locationCacheEnable) {
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (fix == null || last.getTime() > fix.getTime())) {
                    fix = last;
                }
            }
        }
        if (fix != null) {
            located(fix);
        } else {
            String provider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER
                    : LocationManager.NETWORK_PROVIDER;
            manager.getCurrentLocation(provider, null, context.getMainExecutor(), this::located);
        }
    }

    /** Names the fix's province off the main thread (the geocoder may ask a server), then answers. */
    private void located(Location fix) {
        if (fix == null) {
            answer(new AMapLocation(NO_FIX));
            return;
        }
        new Thread(() -> {
            String province = null;
            if (option.needAddress && Geocoder.isPresent()) {
                try {
                    List<Address> found = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                    province = found == null || found.isEmpty() ? null : found.get(0).getAdminArea();
                } catch (IOException e) {
                    province = null;
                }
            }
            AMapLocation location = new AMapLocation(fix, province);
            main.post(() -> answer(location));
        }, "AMapLocationClient").start();
    }

    /** Stops locating: a fix on its way reaches no one, and no new one is asked for. */
    public void stopLocation() {
        started = false;
        main.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void answer(AMapLocation location) {
        if (!started) {
            return;
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
        if (!option.onceLocation) {
            main.postDelayed(this::startLocation, option.interval);
        }
    }
}
