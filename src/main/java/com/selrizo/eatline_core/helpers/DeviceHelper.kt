/*
 * Builds a DeviceInfo snapshot from the Build constants, the default time zone and the installed
 * package's version.
 */
package com.selrizo.eatline_core.helpers

import android.content.Context
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import com.selrizo.eatline_core.models.DeviceInfo
import java.util.TimeZone

object DeviceHelper {
    /** The device's build fields and time zone, with this app's version as the release name and code. */
    fun deviceInfo(context: Context): DeviceInfo = DeviceInfo().apply {
        // A name-based guess: a fingerprint starting with generic, a model containing Emulator or
        // a product containing sdk counts as an emulator.
        is_emulator = Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator") || Build.PRODUCT.contains("sdk")
        val tz = TimeZone.getDefault()
        timezone_id = tz.id
        // Takes the offset at this moment, so daylight saving is included, and truncates it to
        // whole hours: +5:30 gives 5.
        timezone_plus = tz.getOffset(System.currentTimeMillis()) / 3_600_000
        build_version_sdk_int = Build.VERSION.SDK_INT
        try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            // toInt keeps the low 32 bits of the long version code. A lookup failure goes to
            // Crashlytics and leaves both version fields at their defaults, while the fields after
            // the try are still filled.
            build_version_release = PackageInfoCompat.getLongVersionCode(info).toInt()
            build_version_release_name = info.versionName ?: build_version_release_name
        } catch (e: Exception) {
            FirebaseHelper.sendCrashlytics(e)
        }
        build_brand = Build.BRAND
        build_fingerprint = Build.FINGERPRINT
        build_hardware = Build.HARDWARE
        build_manufacturer = Build.MANUFACTURER
        build_version_incremental = Build.VERSION.INCREMENTAL
        build_device = Build.DEVICE
        build_model = Build.MODEL
        build_product = Build.PRODUCT
    }
}
