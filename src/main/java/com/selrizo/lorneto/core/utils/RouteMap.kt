/*
 * Gathers map and location helpers: intents that hand a place to an external map app, camera moves
 * and marker drawing on a GoogleMap from route items, Geocoder lookups in both directions,
 * distance text formatting, magnetic sensor accuracy checks and SmartLocation fixes. Route items
 * carry their point as "lat,lon" text in titik_perjalanan, which routeZoomMap and setMarkerLoop
 * split the same way. Being an object, it keeps one markers list for the whole process, so each
 * setMarkerLoop call first removes the markers drawn by earlier calls, on whatever map they were
 * placed. The Geocoder helpers hand results to callbacks rather than returning them, and they and
 * the intent launchers report failures with a toast instead of throwing.
 */
package com.selrizo.lorneto.core.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.lorneto.RutePerjalananItem
import com.selrizo.lorneto.utils.VehicleType
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.nlopez.smartlocation.SmartLocation
import java.math.RoundingMode
import java.text.DecimalFormat

object RouteMap {
    /**
     * Markers added by setMarkerLoop, kept so a later call can remove them from the map; shared by
     * every caller because the holder is a singleton.
     */
    private var markers: MutableList<Marker> = mutableListOf()
    /**
     * Holds the marker made for the last item processed by setMarkerLoop, or null when the map was
     * null, since the safe call then skips addMarker.
     */
    private var lastMarker: Marker? = null

    fun directOpenGoogleMap(act: Activity) {
        try {
            val mapIntent = Intent(Intent.ACTION_VIEW)
            // With a package but no data this just opens Google Maps; if that app is not
            // installed, startActivity throws ActivityNotFoundException, which the catch answers
            // with a toast asking the user to install it.
            mapIntent.setPackage("com.google.android.apps.maps")
            act.startActivity(mapIntent)
        } catch (ex: ActivityNotFoundException) {
            with(UIExtensions) {
                act.showToast("Mohon untuk install aplikasi google maps dari play store")
            }
        }
    }

    /**
     * Moves the camera without animation, either centring on the driver at zoom 16 or fitting
     * every route point plus the driver onto the screen, chosen by latlonDriver.isNotNull().
     */
    fun routeZoomMap(activity: Activity, googleMap: GoogleMap?, listMulti: List<RutePerjalananItem>, latlonDriver: LatLng) {
        if (latlonDriver.isNotNull()) {
            val cameraPosition = CameraPosition.Builder()
                .target(latlonDriver)
                .zoom(16f) // Anda dapat mengatur level zoom di sini
                .build()
            val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
            googleMap?.moveCamera(cameraUpdate)
        } else {
            val builder = LatLngBounds.Builder()
            for (data in listMulti) {
                // Destructuring takes the first two comma-separated parts, so "-6.2,106.8" gives
                // lat -6.2 and lon 106.8; text without a comma throws here, and this method does
                // not catch it.
                val (mlat, mlon) = data.titik_perjalanan.split(",")
                builder.include(LatLng(mlat.toDouble().toDouble(0.0), mlon.toDouble().toDouble(0.0)))
            }
            builder.include(latlonDriver)
            val bounds = builder.build()
            val width = activity.resources.displayMetrics.widthPixels
            val height = activity.resources.displayMetrics.heightPixels
            // Padding keeps edge points off the screen border, e.g. a 2000 px tall display gives
            // (2000 * 0.05).toInt() = 100 px on each side.
            val padding = (height * 0.05).toInt() // 5% of the screen height
            // Passing explicit width and height lets this bounds update be applied even before the
            // map view has been laid out.
            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding)
            googleMap?.moveCamera(cameraUpdate)
        }
    }

    /**
     * Redraws one marker per route item, choosing the icon resource from the item's tipe and, for
     * some types, from its delivery order or trip kind.
     */
    fun setMarkerLoop(
        activity: Activity, googleMap: GoogleMap?,
        resOrigin: Int, resDestin: Int, resAntar: Int, resListMulti: Int,
        listMulti: List<RutePerjalananItem>
    ) {
        try {
            // Old markers come off the map first so repeated calls do not stack icons on the same
            // points.
            if (markers.isNotEmpty()) {
                for (marker in markers) {
                    marker.remove()
                }
            }
            for (data in listMulti) {
                // Same "lat,lon" split as routeZoomMap, but here a malformed point throws into the
                // empty catch below, which stops the loop silently and leaves the markers drawn so
                // far.
                val (mlat, mlon) = data.titik_perjalanan.split(",")
                val latLng = LatLng(mlat.toDouble().toDouble(0.0), mlon.toDouble().toDouble(0.0))

                val marker = when {
                    // tipe is lowercased before matching, so a branch matches only where the
                    // VehicleType names value is lowercase too. Ride and car trips use resOrigin
                    // for the item whose urutan_pengiriman is 1 and resDestin for every other
                    // stop.
                    data.tipe.lowercase() == VehicleType.RIDE.names ||
                            data.tipe.lowercase() == VehicleType.RIDE_SPESIAL.names ||
                            data.tipe.lowercase() == VehicleType.RIDE_PELAJAR.names ||
                            data.tipe.lowercase() == VehicleType.CAR.names -> {
                        if (data.urutan_pengiriman == 1)
                            googleMap?.addMarker(
                                MarkerOptions().position(latLng)
                                    .title(data.nama_lokasi)
                                    .icon(Imagery.bitmapDescriptorFromVector(activity, resOrigin))
                            )
                        else
                            googleMap?.addMarker(
                                MarkerOptions().position(latLng)
                                    .title(data.nama_lokasi)
                                    .icon(Imagery.bitmapDescriptorFromVector(activity, resDestin))
                            )
                    }

                    // Courier send items are split further on tipe_perjalanan: the pickup leg gets
                    // resListMulti and any other leg gets resAntar.
                    data.tipe.lowercase() == VehicleType.KURIR_SEND.names -> {
                        when (data.tipe_perjalanan.lowercase()) {
                            VehicleType.KURIR_PICKUP.names ->
                                googleMap?.addMarker(
                                    MarkerOptions().position(latLng)
                                        .title(data.nama_lokasi)
                                        .icon(Imagery.bitmapDescriptorFromVector(activity, resListMulti))
                                )

                            else -> googleMap?.addMarker(
                                MarkerOptions().position(latLng)
                                    .title(data.nama_lokasi)
                                    .icon(Imagery.bitmapDescriptorFromVector(activity, resAntar))
                            )
                        }
                    }

                    // Courier pickup items use resListMulti; any tipe not matched above falls
                    // through to resAntar.
                    data.tipe.lowercase() == VehicleType.KURIR_PICKUP.names ->
                        googleMap?.addMarker(
                            MarkerOptions().position(latLng)
                                .title(data.nama_lokasi)
                                .icon(Imagery.bitmapDescriptorFromVector(activity, resListMulti))
                        )

                    else ->
                        googleMap?.addMarker(
                            MarkerOptions().position(latLng)
                                .title(data.nama_lokasi)
                                .icon(Imagery.bitmapDescriptorFromVector(activity, resAntar))
                        )
                }
                lastMarker = marker
                // Only non-null markers are tracked, since a null map yields no marker to remove
                // later.
                marker?.let { markers.add(it) }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Reverse-geocodes one point and passes a readable place name to callback, preferring the
     * first address line and falling back to locality. Geocoder.getFromLocation blocks the calling
     * thread, and callback runs synchronously on that same thread.
     */
    fun getAddressLocation(context: Context, latLng: LatLng, callback: (String) -> Unit) {
        val geocoder by lazy { Geocoder(context) }
        try {
            // At most one result is requested; an empty result makes addresses[0] throw, which the
            // catch turns into a toast of the exception message, and callback is then not called.
            val addresses: List<Address> = geocoder.getFromLocation(
                latLng.latitude, latLng.longitude, 1
            ) ?: emptyList()
            if (addresses[0].getAddressLine(0) != null) {
                val addr = addresses[0].getAddressLine(0)
                callback.invoke(addr)
            } else {
                val addr = addresses[0].locality
                callback.invoke(addr)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            with(UIExtensions) {
                context.showToast(ex.message.toString())
            }
        }
    }

    /**
     * Same lookup as getAddressLocation, but reports the sub-locality when the geocoder has one
     * and the locality otherwise.
     */
    fun getLocalityLocation(context: Context, latLng: LatLng, callback: (String) -> Unit) {
        val geocoder by lazy { Geocoder(context) }
        try {
            val addresses: List<Address> = geocoder.getFromLocation(
                latLng.latitude, latLng.longitude, 1
            ) ?: emptyList()
            if (addresses[0].subLocality != null) {
                val addr = addresses[0].subLocality
                callback.invoke(addr)
            } else {
                val addr = addresses[0].locality
                callback.invoke(addr)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            with(UIExtensions) {
                context.showToast(ex.message.toString())
            }
        }
    }

    /**
     * Keeps the text before the first comma as the place name, e.g. "Main Street 5, Springfield,
     * 12345" gives "Main Street 5"; text without a comma comes back whole.
     */
    fun getLocalityByAddress(alamatTujuan: String): String {
        return if (alamatTujuan.contains(",")) {
            val split = alamatTujuan.split(",")
            split[0]
        } else {
            alamatTujuan
        }
    }

    /**
     * Forward-geocodes free text to the coordinates of its first match; no match throws on lat[0]
     * and ends in the same toast as the reverse lookups.
     */
    fun getLatLonLocation(context: Context, address: String, callback: (LatLng) -> Unit) {
        val geocoder by lazy { Geocoder(context) }
        try {
            val lat = geocoder.getFromLocationName(address, 1) ?: emptyList()
            callback.invoke(LatLng(lat[0].latitude, lat[0].longitude))
        } catch (ex: Exception) {
            ex.printStackTrace()
            with(UIExtensions) {
                context.showToast(ex.message.toString())
            }
        }
    }

    /**
     * The number (or, in a text, its digits) is treated as metres, e.g. 1290 / 1000 = 1.29, formatted as "1.2 Km".
     */
    fun getDistanceToMOrKm(distance: String): String {
        val kmOrM = distance.trimTrailingZero()
        val rawDistance = kmOrM.takeIf { it.toDoubleOrNull() != null } ?: kmOrM.regexOnlyNumber()

        val df = DecimalFormat("#.#")
        // DOWN truncates instead of rounding, so 2560 gives 2.56 and shows "2.5 Km", while the
        // optional fraction digit drops a zero, so 3000 shows "3 Km".
        df.roundingMode = RoundingMode.DOWN

        val check = df.format(rawDistance.toDouble(0.0) / 1000) + " Km"
        return check.toString("0 Km")
    }

    /**
     * Reads the magnetic field sensor's accuracy through a local listener that sets isCalibrate
     * true for medium or high accuracy and false for low accuracy, the uncalibrated sensor type or
     * any other type, leaving it unchanged for other accuracy codes. Returns whatever isCalibrate
     * holds at the return, and false when the device has no such sensor.
     */
    fun isCalibrateGPS(act: Activity): Boolean {
        var isCalibrate = false
        val sensorManager = act.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val gpsSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) // Mengganti dengan jenis sensor yang sesuai
        if (sensorManager.isNotNull() && gpsSensor.isNotNull()) {
            val sensorEventListener = object : SensorEventListener {
                override fun onSensorChanged(event: SensorEvent?) {
                }

                override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
                    logError("Sensor ${sensor?.type} dengan accuracy $accuracy")
                    when (sensor?.type) {
                        Sensor.TYPE_MAGNETIC_FIELD -> {
                            when (accuracy) {
                                SensorManager.SENSOR_STATUS_ACCURACY_LOW -> isCalibrate = false
                                SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM,
                                SensorManager.SENSOR_STATUS_ACCURACY_HIGH -> isCalibrate = true
                            }
                        }
                        Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED -> {
                            isCalibrate = false
                        }
                        else -> isCalibrate = false
                    }
                }
            }
            sensorManager.registerListener(sensorEventListener, gpsSensor, SensorManager.SENSOR_DELAY_NORMAL, SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM)
            sensorManager.unregisterListener(sensorEventListener)
        } else {
            logError("Sensor not supported")
        }
        return isCalibrate
    }

    /**
     * Ignores every sensor event and accuracy change.
     */
    class CheckCalibrateGpsNoopListener : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {

        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

        }

    }

    /**
     * Opens the calibration dialog through dialogCalibrateGPS when the magnetic field sensor
     * reports low accuracy or when the uncalibrated magnetic type reports at all; other accuracies
     * and sensor types are ignored.
     */
    class CheckCalibrateGpsListener : SensorEventListener {
         /**
          * Must be assigned before registration, since a callback that reaches dialogCalibrateGPS
          * first would throw UninitializedPropertyAccessException.
          */
         lateinit var activity: Activity
        override fun onSensorChanged(event: SensorEvent?) {
            // Tidak digunakan dalam kasus ini
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
            logError("Sensor ${sensor?.type} dengan accuracy $accuracy")
            when (sensor?.type) {
                Sensor.TYPE_MAGNETIC_FIELD -> {
                    when (accuracy) {
                        SensorManager.SENSOR_STATUS_ACCURACY_LOW -> dialogCalibrateGPS(activity)

                        else -> {
                        }
                    }
                }

                Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED -> {
                    dialogCalibrateGPS(activity)
                }
            }
        }
    }

    /**
     * Hands over the cached last location without waiting for a new fix; when SmartLocation has
     * none, lastLocation is null and callback is never called.
     */
    fun getLastKnowLocation(act: Activity, callback: ((LatLng) -> Unit)) {
        val getLastLocationListener = SmartLocation.with(act)
            .location()
            .oneFix().lastLocation
        getLastLocationListener?.apply {
            callback.invoke(LatLng(latitude, longitude))
        }
    }

    /**
     * Requests a single fresh fix; callback runs once when it arrives, and the one-fix request
     * then stops updating.
     */
    fun getNowLocation(act: Activity, callback: ((LatLng) -> Unit)) {
        SmartLocation.with(act)
            .location()
            .oneFix()
            .start {
                callback.invoke(LatLng(it.latitude, it.longitude))
            }
    }

    fun gotoOpenMapLatLonName(act: Activity, latLng: LatLng, name: String) {
        // A geo URI with a query pin: the 0,0 centre gives way to q, and the text in parentheses
        // labels the pin, e.g. -6.2, 106.8 and "Depot" give "geo:0,0?q=-6.2,106.8(Depot)".
        val uri = Uri.parse(
            "geo:0,0?q=${latLng.latitude},${latLng.longitude}($name)"
        )
        try {
            val navigateIntent = Intent(Intent.ACTION_VIEW)
            navigateIntent.data = uri
            act.startActivity(navigateIntent)
        } catch (ex: ActivityNotFoundException) {
            // Wraps only the message in a new Throwable, so the Crashlytics report carries that
            // text but not the stack trace of the caught exception.
            FirebaseCrashlytics.getInstance().recordException(Throwable(ex.message.toString()))
            with(UIExtensions) {
                act.showToast("Tidak ada aplikasi peta yang tersedia")
            }
        }
    }
}
