/*
 * Collects Android device facts for the rest of the app: three root checks combined by
 * isDeviceRooted, a files-path test for a cloned install, a readable device name, a device UUID,
 * and string maps of build, network and app details. Nothing here holds mutable state; each call
 * reads afresh from Build, Settings.Secure, TelephonyManager, PackageManager and NetworkHelper.
 * getDeviceInfoMap is the widest entry point: it calls getDeviceUUID, getDeviceName and
 * getFullSpec, and flattens the full spec into one string value.
 */
package com.selrizo.lorneto.core.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.helper.NetworkHelper
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.UUID

object Device {
    /**
     * Build.TAGS names the keys the system image was signed with, and a build signed with test
     * keys counts as a root sign here; a null tag string returns false.
     */
    fun hasTestKeys(): Boolean {
        val buildTags = Build.TAGS
        return buildTags != null && buildTags.contains("test-keys")
    }

    // Checks for the superuser binary (su)
    fun hasSuBinary(): Boolean {
        // Only existence is checked, so any file at one of these paths makes the result true, even
        // if it can't be run.
        val paths = arrayOf(
            "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su",
            "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su",
            "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su",
            "/su/bin/su"
        )
        return paths.any { File(it).exists() }
    }

    // Checks whether the which command finds a su binary
    fun hasSuViaWhich(): Boolean {
        var process: Process? = null
        try {
            // which prints a path when it finds su, so any first line of output counts as found;
            // any failure, such as exec throwing because which is absent, returns false, and the
            // process is destroyed in every case.
            process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
            val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))
            return bufferedReader.readLine() != null
        } catch (t: Throwable) {
            return false
        } finally {
            process?.destroy()
        }
    }

    /**
     * Counts '.' characters but stops once three are found, so the result never exceeds 3: for
     * "/data/user/0/a.b.c.d/files" the loop sees four dots but returns 3, which is enough for the
     * thresholds in isCloner.
     */
    fun countDots(s: String): Int {
        val length = s.length
        var cnt = 0
        for (i in 0 until length) {
            val c = s[i]
            if (cnt > 2) {
                break
            } else if (c == '.') {
                cnt++
            }
        }
        return cnt
    }

    /**
     * Treats the app as cloned when its files directory has more dots than expected or contains
     * "999". isLorneto is always true, so the threshold here is more than 2.
     */
    fun isCloner(activity: Activity): Boolean {
        val filesDirPath = activity.filesDir.absolutePath
        // Worked case: "/data/user/0/x.y.z/files" has two dots and is not flagged, while a path
        // with a third dot, or with "999" anywhere in it, is.
        val cnt = countDots(filesDirPath)
        logError(this, "LORNETO")
        val result = (if (isLorneto()) cnt > 2 else cnt > 3)
                || filesDirPath.contains("999")
        return result
    }

    fun isDeviceRooted(): Boolean {
        // Short-circuits left to right, so the cheap tag check runs first and hasSuViaWhich spawns
        // a process only when the other two checks are negative.
        return hasTestKeys() || hasSuBinary() || hasSuViaWhich()
    }

    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // With manufacturer "Maker" and model "Maker X1" only the model is used, giving one copy
        // of the maker; with model "X1" the result is the capitalized manufacturer, a space, then
        // "X1".
        return if (model.startsWith(manufacturer)) {
            Locales.capitalize(model)
        } else {
            Locales.capitalize(manufacturer) + " " + model
        }
    }

    @SuppressLint("HardwareIds")
    fun getDeviceUUID(ctx: Context): UUID {
        // String concatenation turns a null ANDROID_ID into the text "null", so dev_id is never
        // null.
        val dev_id = "" + Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android 10 (Q) on we can't use getDeviceId,
            // so Build field lengths are used for the UUID instead.
            val buildDigits = "35" + (Build.BOARD.length % 10) + (Build.BRAND.length % 10) +
                    (Build.DEVICE.length % 10) + (Build.DISPLAY.length % 10) + (Build.HOST.length % 10) +
                    (Build.ID.length % 10) + (Build.MANUFACTURER.length % 10) +
                    (Build.MODEL.length % 10) + (Build.PRODUCT.length % 10) + (Build.TAGS.length % 10) +
                    (Build.TYPE.length % 10) + (Build.USER.length % 10)

            // Both halves are 32-bit String hash codes sign-extended to Long, so the UUID is
            // stable across calls on the same device and build.
            val mostSigBits = dev_id.hashCode().toLong()
            val leastSigBits = buildDigits.hashCode().toLong()
            return UUID(mostSigBits, leastSigBits)
        }

        // Below Android 10 the UUID mixes ANDROID_ID with telephony identifiers, which can only be
        // read with READ_PHONE_STATE.
        val telephonyManager = ctx
            .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_STATE)
            == PackageManager.PERMISSION_GRANTED
        ) {
            var smallLen = ""
            var bigLen = ""

            // IMEI on Android 8 and later, device id before that; a SecurityException leaves an
            // empty string so a UUID can still be formed.
            bigLen = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    "" + telephonyManager.imei
                } else {
                    "" + telephonyManager.deviceId
                }
            } catch (se: SecurityException) {
                ""
            }

            smallLen = try {
                "" + telephonyManager.simSerialNumber
            } catch (se: SecurityException) {
                ""
            }

            // hash codes are signed
            val mostSigBits = dev_id.hashCode().toLong()
            // The phone-id hash is shifted into the upper 32 bits and the SIM-serial hash is ORed
            // in below it.
            val leastSigBits = bigLen.hashCode().toLong() shl 32 or smallLen.hashCode().toLong()
            return UUID(mostSigBits, leastSigBits)
        } else {
            // Without the permission every device below Android 10 gets the same UUID with both
            // halves zero.
            return UUID(0, 0)
        }
    }

    fun isAppInstalled(packageName: String, context: Context): Boolean {
        return try {
            // getPackageInfo throws NameNotFoundException when the package manager can't find the
            // package; only that exception is caught.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    @SuppressLint("HardwareIds")
    fun getFullSpec(activity: Context): HashMap<String, String> {
        val deviceInfo = HashMap<String, String>()
        deviceInfo["device_id"] =
            "" + Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
        deviceInfo["build_board"] = Build.BOARD
        deviceInfo["build_bootloader"] = Build.BOOTLOADER
        deviceInfo["build_brand"] = Build.BRAND
        // SUPPORTED_ABIS is an array, so Arrays.toString renders it as one "[a, b, c]" string.
        deviceInfo["build_cpu_abis"] = java.util.Arrays.toString(Build.SUPPORTED_ABIS)
        deviceInfo["build_device"] = Build.DEVICE
        deviceInfo["build_display"] = Build.DISPLAY
        deviceInfo["build_fingerprint"] = Build.FINGERPRINT
        deviceInfo["build_hardware"] = Build.HARDWARE
        deviceInfo["build_host"] = Build.HOST
        deviceInfo["build_id"] = Build.ID
        deviceInfo["build_manufacturer"] = Build.MANUFACTURER
        deviceInfo["build_model"] = Build.MODEL
        deviceInfo["build_product"] = Build.PRODUCT

        // getRadioVersion may return null or throw; both cases store "none".
        deviceInfo["build_radio"] = try {
            Build.getRadioVersion()
        } catch (ignored: Exception) {
            null
        } ?: "none"

        deviceInfo["build_serial"] = Build.SERIAL
        deviceInfo["build_tags"] = Build.TAGS
        // TIME is a Long of epoch milliseconds, stored as its decimal text.
        deviceInfo["build_time"] = "" + Build.TIME
        deviceInfo["build_type"] = Build.TYPE
        deviceInfo["build_unknown"] = Build.UNKNOWN
        deviceInfo["build_user"] = Build.USER

        deviceInfo["build_version_codename"] = Build.VERSION.CODENAME
        deviceInfo["build_version_incremental"] = Build.VERSION.INCREMENTAL
        deviceInfo["build_version_release"] = Build.VERSION.RELEASE
        deviceInfo["build_version_sdk_int"] = "" + Build.VERSION.SDK_INT
        // Each network entry builds its own NetworkHelper and stores whatever it returns; the
        // getIPAddress flag decides which entry is the v4 one (true) and which the v6 one (false).
        deviceInfo["inet_mac_wlan0"] = NetworkHelper(activity).getMACAddress("wlan0")
        deviceInfo["inet_mac_eth0"] = NetworkHelper(activity).getMACAddress("eth0")
        deviceInfo["inet_mac_main"] = NetworkHelper(activity).getMACAddress(null)
        deviceInfo["inet_ip_v4"] = NetworkHelper(activity).getIPAddress(true)
        deviceInfo["inet_ip_v6"] = NetworkHelper(activity).getIPAddress(false)

        return deviceInfo
    }

    /**
     * Holds the same thirty keys that getFullSpec fills, but build_cpu_abis is a List rather than
     * the bracketed string getFullSpec produces, so the map's values are typed Any, not String.
     */
    val defaultSpecMap = mapOf(
        "build_manufacturer" to "samsung",
        "inet_mac_eth0" to "",
        "build_version_sdk_int" to "33",
        "build_bootloader" to "N980FXXSDHXH1",
        "inet_mac_wlan0" to "",
        "build_board" to "exynos990",
        "build_radio" to "N980FXXSDHXH1,N980FXXSDHXH1",
        "inet_mac_main" to "",
        "build_time" to "1721960799000",
        "build_serial" to "unknown",
        "build_user" to "dpi",
        "build_fingerprint" to "samsung/c1sxx/c1s:13/TP1A.220624.014/N980FXXSDHXH1:user/release-keys",
        "build_unknown" to "unknown",
        "build_device" to "c1s",
        "build_version_release" to "13",
        "build_type" to "user",
        "inet_ip_v4" to "10.0.82.29",
        "build_display" to "TP1A.220624.014.N980FXXSDHXH1",
        "device_id" to "cb1e32b24442ba1f",
        "build_product" to "c1sxx",
        "inet_ip_v6" to "FE80::84E0:EBFF:FEB5:B44E",
        "build_brand" to "samsung",
        "build_cpu_abis" to listOf("arm64-v8a", "armeabi-v7a", "armeabi"),
        "build_version_codename" to "REL",
        "build_host" to "SWDK6603",
        "build_id" to "TP1A.220624.014",
        "build_model" to "SM-N980F",
        "build_hardware" to "exynos990",
        "build_version_incremental" to "N980FXXSDHXH1",
        "build_tags" to "release-keys"
    )

    fun getDeviceInfoMap(context: Context): HashMap<String, String> {
        val deviceInfo = HashMap<String, String>()
        deviceInfo["client_app_name"] = "LORNETO ANDROID"
        // On devices below Android 10 without READ_PHONE_STATE this is the all-zero UUID string.
        deviceInfo["client_device_uuid"] = getDeviceUUID(context).toString()

        // If the app's own package can't be found, the exception is swallowed and the two version
        // keys are left out, while the other keys are still filled.
        try {
            val packageManager: PackageManager = context.packageManager
            val packageName: String = context.packageName
            val packageInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
            val versionName: String = packageInfo.versionName
            deviceInfo["client_app_version"] = versionName
            deviceInfo["client_app_version_code"] = packageInfo.versionCode.toString()
        } catch (e: PackageManager.NameNotFoundException) {
        }


        deviceInfo["client_os_version"] = "Android ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT})"
        deviceInfo["client_device_name"] = Device.getDeviceName() + " (${Build.PRODUCT})"
        // The spec map is flattened with HashMap.toString into one "{key=value, ...}" string whose
        // key order is not fixed.
        deviceInfo["client_device_spec"] = Device.getFullSpec(context).toString()

        return deviceInfo
    }

    /**
     * Fixed flags; isCloner chooses its dot threshold from isLorneto.
     */
    fun isJogjakita(): Boolean {
        return false
    }

    fun isLorneto(): Boolean {
        return true
    }
}
