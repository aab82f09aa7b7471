/*
 * Obtains a single device location for an activity and reports the outcome through OnGpsListener
 * as a state code plus latitude and longitude. turnGPSOn is the entry point: with the GPS provider
 * on it reads a last known location, otherwise it asks Play services to check location settings
 * and may show the system dialog to enable them. When no cached location is found,
 * requestFusedLocation falls back to the fused provider's last location. Results reach the
 * listener only if one was set, and every failure carries 0 coordinates.
 */
package com.bm.sc.bebasbayar.handler;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;

import java.lang.ref.WeakReference;

public class GPSUtil implements LocationListener {

    /**
     * Request code for startResolutionForResult; the settings dialog result is delivered to the
     * activity's onActivityResult under this code, and this class does not receive it.
     */
    public static final int REQUEST_CODE_GPS = 12312;

    /**
     * Status codes sent as the first gpsStatus argument; only STATE_OK arrives with real
     * coordinates.
     */
    public static final int STATE_OK = 0;
    public static final int STATE_GPS_PROVIDER_HAS_ENABLED_BUT_LOC_NULL = 1;
    public static final int STATE_GPS_PROVIDER_IS_ENABLED_BUT_LOC_NULL = 2;
    public static final int STATE_SEND_INTENT_FAILED = 3;
    public static final int STATE_SETTINGS_CHANGE_UNAVAILABLE = 4;
    public static final int STATE_UNKNOWN_FAILURE = 5;
    public static final int STATE_UNKNOWN_FAILURE_2 = 6;
    public static final int STATE_USER_REJECT = 7;
    public static final int STATE_PROVIDER_DISABLED = 8;
    public static final int STATE_EMPTY_BUNDLE = 9;
    public static final int STATE_NULL_CONTEXT = 10;

    public OnGpsListener gpsListener;

    public final LocationSettingsRequest settingsRequest;

    public final SettingsClient settingsClient;

    public final LocationManager locationManager;

    /**
     * Held weakly so pending location tasks do not keep a finished activity alive;
     * getCurrentLocation, requestFusedLocation and turnGPSOn report STATE_NULL_CONTEXT once it has
     * been collected.
     */
    public final WeakReference activityRef;
    @IntDef({STATE_OK, STATE_GPS_PROVIDER_HAS_ENABLED_BUT_LOC_NULL, STATE_GPS_PROVIDER_IS_ENABLED_BUT_LOC_NULL,
            STATE_SEND_INTENT_FAILED, STATE_SETTINGS_CHANGE_UNAVAILABLE, STATE_UNKNOWN_FAILURE, STATE_UNKNOWN_FAILURE_2, STATE_USER_REJECT,
            STATE_PROVIDER_DISABLED, STATE_EMPTY_BUNDLE, STATE_NULL_CONTEXT})
    public @interface GPSState {
    }

    /**
     * The settings check asks for high-accuracy updates every 10 s, at most every 2 s, and
     * setAlwaysShow makes Play services show the enable dialog without a never option.
     */
    public GPSUtil(Activity context) {

        this.activityRef = new WeakReference<>(context);

        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        settingsClient = LocationServices.getSettingsClient(context);

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(2000);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        builder.setAlwaysShow(true);

        settingsRequest = builder.build();
    }

    /**
     * Requires both fine and coarse permission, else returns null without asking for them. A
     * one-shot GPS update is requested with this object as listener, but its callback is empty, so
     * the result comes only from getLastKnownLocation; if reading the GPS provider throws, the
     * passive provider is read instead.
     */
    @SuppressLint("MissingPermission")
    public final Location getCurrentLocation() {

        Location location = null;

        Activity context = (Activity) activityRef.get();

        if (context == null) {
            if (gpsListener != null) {
                gpsListener.gpsStatus(STATE_NULL_CONTEXT, 0, 0);
            }

            return null;
        }

        if (Affinity.isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION) &&
                Affinity.isPermissionGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {

            locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, this, null);

            try {
                location = locationManager.getLastKnownLocation (LocationManager.GPS_PROVIDER);
            } catch (Exception e) {
                location = locationManager.getLastKnownLocation (LocationManager.PASSIVE_PROVIDER);
            }
        }

        return location;
    }

    /**
     * Empty, so fixes from requestSingleUpdate are never forwarded; locations reach the listener
     * only from last-known or fused lookups.
     */
    @Override
    public void onLocationChanged(@NonNull Location location) {
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    public void setGPSListener(OnGpsListener listener) {

        gpsListener = listener;
    }

    /**
     * A non-null location is always sent as STATE_OK whatever state was passed; the state is used
     * only when the location is null.
     */
    public final void reportLocation(@GPSState int state, Location location) {

        if (gpsListener != null) {
            if (location != null) {
                gpsListener.gpsStatus(STATE_OK, location.getLatitude(), location.getLongitude());
            } else {
                gpsListener.gpsStatus(state, 0L, 0L);
            }
        }
    }

    public final void reportUserReject() {

        if (gpsListener != null) {
            gpsListener.gpsStatus(STATE_USER_REJECT, 0L, 0L);
        }
    }

    /**
     * The exception is not passed on; the listener sees only STATE_UNKNOWN_FAILURE_2.
     */
    public final void reportFailure(Exception e) {

        if (gpsListener != null) {
            gpsListener.gpsStatus(STATE_UNKNOWN_FAILURE_2, 0L, 0L);
        }
    }

    /**
     * Runs after the settings check succeeds; with no listener set the location is still read, but
     * nothing is reported and no fused fallback starts.
     */
    public final void onSettingsSatisfied(LocationSettingsResponse response) {

        Location l = getCurrentLocation();

        if (gpsListener != null) {
            if (l != null) {
                gpsListener.gpsStatus(STATE_OK, l.getLatitude(), l.getLongitude());
            } else {
                requestFusedLocation(STATE_GPS_PROVIDER_IS_ENABLED_BUT_LOC_NULL);
            }
        }
    }

    public final void reportSettingsCanceled() {

        if (gpsListener != null) {
            gpsListener.gpsStatus(STATE_USER_REJECT, 0L, 0L);
        }
    }

    /**
     * state is what the listener receives if the fused provider also has no last location, which
     * tells callers which path came up empty: GPS already on gives 1, settings newly satisfied
     * gives 2. The task listeners are bound to the activity, so they are dropped once it stops.
     */
    @SuppressLint("MissingPermission")
    public final void requestFusedLocation(int state) {

        Activity context = (Activity) activityRef.get();

        if (context == null) {
            if (gpsListener != null) {
                gpsListener.gpsStatus(STATE_NULL_CONTEXT, 0, 0);
            }

            return;
        }

        if (Affinity.isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION) &&
                Affinity.isPermissionGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, this, null);
        }

        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);

        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(context, (location) -> {

                    reportLocation (state, location);
                })
                .addOnCanceledListener(context, () -> {
                    reportUserReject();
                })
                .addOnFailureListener(context, (e) -> {
                    reportFailure(e);
                });
    }

    /**
     * With GPS already on and no listener set, this does nothing.
     */
    public void turnGPSOn() {

        Activity context = (Activity) activityRef.get();

        if (context == null) {
            if (gpsListener != null) {

                gpsListener.gpsStatus(STATE_NULL_CONTEXT, 0, 0);
            }

            return;
        }

        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (gpsListener != null) {
                Location l = getCurrentLocation();
                if (l != null) {
                    gpsListener.gpsStatus(STATE_OK, l.getLatitude(), l.getLongitude());
                } else {

                    requestFusedLocation(STATE_GPS_PROVIDER_HAS_ENABLED_BUT_LOC_NULL);
                }
            }

        } else {

            // On failure, RESOLUTION_REQUIRED opens the system dialog, whose outcome returns
            // through the activity under REQUEST_CODE_GPS rather than the listener; a failed
            // launch reports STATE_SEND_INTENT_FAILED, SETTINGS_CHANGE_UNAVAILABLE reports its own
            // state, and any other status code reports STATE_UNKNOWN_FAILURE.
            settingsClient.checkLocationSettings(settingsRequest)
                    .addOnSuccessListener(context, response -> {

                        onSettingsSatisfied (response);

                    }).addOnCanceledListener(context, () -> {

                reportSettingsCanceled();

            }).addOnFailureListener(context, new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    // The cast assumes the settings task fails with an ApiException so its status
                    // code can be read.
                    ApiException apiException = (ApiException) e;
                    switch (apiException.getStatusCode()) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

                            try {
                                ResolvableApiException resolvableApiException = (ResolvableApiException) e;

                                resolvableApiException.startResolutionForResult(context, REQUEST_CODE_GPS);

                            } catch (IntentSender.SendIntentException sendIntentException) {
                                ApiConfig.isLoggable ();

                                if (gpsListener != null) {

                                    gpsListener.gpsStatus(STATE_SEND_INTENT_FAILED, 0L, 0L);
                                }
                            }

                            break;
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:

                            if (gpsListener != null) {

                                gpsListener.gpsStatus(STATE_SETTINGS_CHANGE_UNAVAILABLE, 0L, 0L);
                            }
                            break;
                        default:
                            if (gpsListener != null) {

                                gpsListener.gpsStatus(STATE_UNKNOWN_FAILURE, 0L, 0L);
                            }
                    }
                }
            });
        }
    }

    /**
     * One callback for every outcome; latitude and longitude are 0 unless status is STATE_OK.
     */
    public interface OnGpsListener {
        void gpsStatus(@GPSState int status, double latitude, double longitude);
    }
}
