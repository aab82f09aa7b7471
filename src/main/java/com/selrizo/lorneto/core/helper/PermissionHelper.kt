/*
 * Central permission and location-settings helper. Every permission request goes through
 * request(), which answers true at once when everything is already granted and otherwise asks
 * through Dexter. The location variants add a check of the provider switch and, with an Activity
 * context, a position lookup or the in-app dialog to turn location on. As LiveData, it listens for
 * provider changes between onActive and onInactive and republishes provider() each time.
 */
package com.selrizo.lorneto.core.helper

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.selrizo.lorneto.core.data.local.entity.CustomeProvider
import com.selrizo.lorneto.core.utils.RouteMap

/**
 * Runtime permissions and the location switch. Each request* asks for what is still missing and
 * then calls back with true only when everything was granted. While observed, it also reports the
 * location provider: 1 with GPS on, 2 with only network location, 0 with location off.
 */
class PermissionHelper(private val context: Context) : LiveData<CustomeProvider>() {

    /**
     * Receives whether location permission is held.
     */
    interface LocationPermissionCallback {
        fun onLocationPermissionResult(isGranted: Boolean)
    }

    /**
     * Receives whether location is both permitted and switched on.
     */
    interface LocationBooleanCallback {
        fun locationIsTurnOn(isTurnOn: Boolean)
    }

    /**
     * Receives the usable state and, only when usable, the current position.
     */
    interface LocationCallback {
        fun getSelectedLocation(latlng: LatLng)
        fun locationIsTurnOn(isTurnOn: Boolean)
    }

    private val locationManager: LocationManager
        get() = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private val providerReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The broadcast's own contents are not read; provider() is queried again on every
            // change.
            value = provider()
        }
    }

    private fun provider(): CustomeProvider = when {
        // GPS wins over network location, so with both on the type is 1.
        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) -> CustomeProvider(1, true)
        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) -> CustomeProvider(2, true)
        else -> CustomeProvider(0, false)
    }

    override fun onActive() {
        value = provider()
        // Each onActive registers the receiver and the matching onInactive removes it; LiveData
        // pairs these calls one to one.
        ContextCompat.registerReceiver(
            context, providerReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION),
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    override fun onInactive() {
        context.unregisterReceiver(providerReceiver)
    }

    private fun hasLocation() = allPermissionsGranted(context, LOCATION_REQUIRED_PERMISSIONS)

    private fun isLocationOn() = provider().isTurnOn

    private fun request(permissions: Array<String>, callback: (Boolean) -> Unit) {
        // Already-granted sets return true without any dialog. An empty array also lands here,
        // since all() of nothing is true.
        if (allPermissionsGranted(context, permissions)) return callback(true)
        Dexter.withContext(context).withPermissions(*permissions).withListener(object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                // True only if every listed permission was granted; granting only approximate
                // location out of fine and coarse gives false.
                callback(report.areAllPermissionsGranted())
            }

            override fun onPermissionRationaleShouldBeShown(requests: MutableList<PermissionRequest>, token: PermissionToken) {
                // Continuing skips any rationale screen and shows the system dialog again.
                token.continuePermissionRequest()
            }
        }).check()
    }

    /** Whether location may be read; asks nothing. */
    fun checkLocationBooleanPermission(callback: (Boolean) -> Unit) = callback(hasLocation())

    /**
     * Checks permission only; the switch state is not consulted.
     */
    fun checkLocationBooleanPermission(callback: LocationPermissionCallback) =
        callback.onLocationPermissionResult(hasLocation())

    /** Whether location may be read and is switched on. */
    fun checkLocationBooleanPermission(callback: LocationBooleanCallback) =
        callback.locationIsTurnOn(hasLocation() && isLocationOn())

    /** As above; when location is usable the current position follows through getSelectedLocation. */
    fun checkLocationBooleanPermission(callback: LocationCallback) {
        val usable = hasLocation() && isLocationOn()
        callback.locationIsTurnOn(usable)
        // Without an Activity context the position is never fetched, even when locationIsTurnOn
        // reported true.
        if (usable && context is Activity) RouteMap.getNowLocation(context) { callback.getSelectedLocation(it) }
    }

    /**
     * Asks for fine and coarse location together; the location switch is not checked.
     */
    fun requestLocationPermissions(callback: (Boolean) -> Unit) = request(LOCATION_REQUIRED_PERMISSIONS, callback)

    /** Location permission, then the location switch: true only when both end up on. */
    fun requestLocationPermissionsV3(callback: (Boolean) -> Unit) = request(LOCATION_REQUIRED_PERMISSIONS) { granted ->
        if (granted && context is Activity) checkOrAskGPS(context, false, callback) else callback(granted)
    }

    fun requestPhoneStatePermission(callback: (Boolean) -> Unit) =
        request(arrayOf(Manifest.permission.READ_PHONE_STATE), callback)

    /**
     * Both phone state and call log must be granted for true.
     */
    fun requestReadCallPermission(callback: (Boolean) -> Unit) =
        request(arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG), callback)

    fun requestReadContactPermission(callback: (Boolean) -> Unit) = request(CONTACT_REQUIRED_PERMISSIONS, callback)

    fun requestCameraPermission(callback: (Boolean) -> Unit) = request(CAMERA_REQUIRED_PERMISSIONS, callback)

    fun requestDownloadPermission(callback: (Boolean) -> Unit) = request(DOWNLOAD_REQUIRED_PERMISSIONS, callback)

    /**
     * Below Android 13 the notification array is empty, so this calls back true straight away.
     */
    fun requestNotificationPermission(callback: (Boolean) -> Unit) = request(NOTIFICATION_REQUIRED_PERMISSIONS, callback)

    /**
     * Calls back true when location is on. Otherwise it asks the user to switch it on (the system
     * settings screen with openSettings, else the in-app location dialog) and calls back false.
     */
    fun checkOrAskGPS(activity: Activity, openSettings: Boolean, callback: (Boolean) -> Unit) {
        // When location is already on, this calls back true and shows nothing.
        if (isLocationOn()) return callback(true)
        if (openSettings) {
            activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        } else {
            // A high-accuracy request with a 10-second interval; setAlwaysShow keeps the dialog
            // from offering a never option.
            val request = LocationSettingsRequest.Builder()
                .addLocationRequest(LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10_000L).build())
                .setAlwaysShow(true)
                .build()
            LocationServices.getSettingsClient(activity).checkLocationSettings(request).addOnFailureListener {
                // Only resolvable failures open the dialog, and its outcome reaches the activity's
                // onActivityResult under REQUEST_CODE_GPS. Other failures show nothing.
                if (it is ResolvableApiException) it.startResolutionForResult(activity, REQUEST_CODE_GPS)
            }
        }
        // False is reported even while the dialog or settings screen is open, so callers learn the
        // final state from a later check, not from this callback.
        callback(false)
    }

    /**
     * NEW_TASK lets this intent start from a context that is not an Activity.
     */
    fun intentAppSetting(): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    fun openAppSetting() = context.startActivity(intentAppSetting())

    companion object {
        const val REQUEST_CODE_GPS = 1001

        val LOCATION_REQUIRED_PERMISSIONS =
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        val CAMERA_REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

        val CONTACT_REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.READ_CONTACTS)

        // POST_NOTIFICATIONS exists only from Android 13; earlier versions need no request.
        val NOTIFICATION_REQUIRED_PERMISSIONS: Array<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            else arrayOf()

        // From Android 13, media reading is split into image and video permissions; older versions
        // use the single storage permission.
        val IMAGE_VIDEO_REQUIRED_PERMISSIONS: Array<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
            else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

        // Downloads need image read access from Android 13, and write storage access before it.
        val DOWNLOAD_REQUIRED_PERMISSIONS: Array<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            else arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // Every permission must be granted; an empty array counts as granted.
        fun allPermissionsGranted(context: Context, permissions: Array<String>): Boolean = permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }
}
