/*
 * Static helpers that inspect the device: root and emulator checks, fingerprint support, a
 * cloned-app test on the files path, and a device UUID. The UUID, build fields and network
 * addresses are packed into maps for requests. Location works in two chains, each starting from
 * the fused client's last location and falling back to LocationManager. getDeviceLocation leads to
 * sendLocationUpdate, which posts the position to the API or retries in an hour.
 * getAddressLocation leads to storeLocationAddress, which saves latitude, longitude and an address
 * line in AppSession for getLogDevice to read.
 */
package com.bm.sc.util.android;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.iface.BBCallback;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.crashlytics.internal.common.CommonUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

public class Device {

    /**
     * True when /system/app/Superuser.apk exists; the return after the try checks that same path
     * again.
     */
    public static boolean checkRootMethod4() {
        Object file = null;
        try {
            file = new File("/system/app/Superuser.apk");
            if (Objects.requireNonNull((File) file).exists()) {
                return true;
            }
        } catch (Exception e) { }

        return Var.toBoolean(Objects.requireNonNull((File) file).exists(), false);
    }

    /**
     * True as soon as exec manages to start `su`, and false on any exception, such as an
     * IOException when no such binary can be run. The process is destroyed at once in finally, so
     * nothing is written to it or waited on.
     */
    public static boolean checkSuCommand() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("su");
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (process != null) {
                try {
                    process.destroy();
                } catch (Exception e) { }
            }
        }
    }

    public static boolean hasTestKeys() {
        // Build.TAGS may be null, so it is checked before contains; "test-keys" in the tags marks
        // a build signed with test keys.
        String str = Build.TAGS;
        return (str != null) && (str.contains("test-keys"));
    }

    /**
     * The loop stops at the first path that exists; the list includes the same APK path as
     * checkRootMethod4.
     */
    public static boolean checkSuPaths() {
        String[] paths = {
                "/system/app/Superuser.apk",
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su",
                "/su/bin/su"
        };

        for (String path : paths) {
            if (new File(path).exists()) return true;
        }
        return false;
    }

    public static boolean checkWhichSu() {
        Process process = null;
        try {
            // which is called by absolute path. If that binary is absent, exec throws and the
            // Throwable catch returns false.
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // readLine blocks until which prints a line or closes its output; null means it
            // printed nothing, so su was not found.
            return in.readLine() != null;
        }
        catch (Throwable e) {
            return false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    /**
     * The || chain stops at the first true result. checkSuCommand, which starts a process, runs
     * only when every earlier check has returned false.
     */
    public static boolean isDeviceRooted() {
        return hasTestKeys() ||
                checkSuPaths() ||
                checkWhichSu() ||
                checkRootMethod4() ||
                CommonUtils.isRooted() ||
                checkSuCommand();
    }

    public static boolean isEmulator() {
        return CommonUtils.isEmulator();
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static UUID getDeviceUUID(Context context) {
        if (context != null) {
            String androidDeviceID = "" + Settings.Secure.getString(context.getContentResolver(), "android_id");
            String buildDeviceID = "35" +
                    Build.BOARD.length() % 10 +
                    Build.BRAND.length() % 10 +
                    Build.DEVICE.length() % 10 +
                    Build.DISPLAY.length() % 10 +
                    Build.HOST.length() % 10 +
                    Build.ID.length() % 10 +
                    Build.MANUFACTURER.length() % 10 +
                    Build.MODEL.length() % 10 +
                    Build.PRODUCT.length() % 10 +
                    Build.TAGS.length() % 10 +
                    Build.TYPE.length() % 10 +
                    Build.USER.length() % 10;
            // Each int hashCode is widened to long with sign extension, so a negative hash fills
            // the upper 32 bits of that half with ones.
            return new UUID(androidDeviceID.hashCode(), buildDeviceID.hashCode());
        }
        return new UUID(0L, 0L);
    }

    @SuppressLint({"HardwareIds"})
    public static HashMap<String, String> getFullSpec(Context context) {
        HashMap<String, String> spec = new HashMap<>();
        spec.put("build_board", Build.BOARD);
        spec.put("build_bootloader", Build.BOOTLOADER);
        spec.put("build_brand", Build.BRAND);
        int sdkVersion = Build.VERSION.SDK_INT;
        // Arrays.toString renders the ABI list in brackets, such as "[arm64-v8a, armeabi-v7a]".
        spec.put("build_cpu_abis", Arrays.toString(Build.SUPPORTED_ABIS));
        spec.put("build_device", Build.DEVICE);
        spec.put("build_display", Build.DISPLAY);
        spec.put("build_fingerprint", Build.FINGERPRINT);
        spec.put("build_hardware", Build.HARDWARE);
        spec.put("build_host", Build.HOST);
        spec.put("build_id", Build.ID);
        spec.put("build_manufacturer", Build.MANUFACTURER);
        spec.put("build_model", Build.MODEL);
        spec.put("build_product", Build.PRODUCT);

        spec.put("build_radio", Build.getRadioVersion());
        spec.put("build_serial", Build.SERIAL);
        spec.put("build_tags", Build.TAGS);
        spec.put("build_time", String.valueOf(Build.TIME));
        spec.put("build_type", Build.TYPE);
        spec.put("build_unknown", Build.UNKNOWN);
        spec.put("build_user", Build.USER);
        spec.put("build_version_codename", Build.VERSION.CODENAME);
        spec.put("build_version_incremental", Build.VERSION.INCREMENTAL);
        spec.put("build_version_release", Build.VERSION.RELEASE);
        spec.put("build_version_sdk_int", String.valueOf(sdkVersion));
        spec.put("inet_mac_wlan0", Connections.getMACAddress("wlan0"));
        spec.put("inet_mac_eth0", Connections.getMACAddress("eth0"));
        spec.put("inet_mac_main", Connections.getMACAddress(null));
        // As the key names show, true asks Connections for the IPv4 address and false for the IPv6
        // address.
        spec.put("inet_ip_v4", Connections.getIPAddress(true));
        spec.put("inet_ip_v6", Connections.getIPAddress(false));

        return spec;
    }

    /**
     * The values mix Strings, an Integer and the nested spec HashMap, which is why the map is
     * typed with Object. The app name, version and version code are fixed here and are not read
     * from PackageManager as in getLogDevice.
     */
    public static HashMap<String, Object> getDeviceInfoMap(Context context) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("client_app_name", context.getString(R.string.app_name) + " " + "ANDROID");
        map.put("client_device_uuid", getDeviceUUID(context).toString());
        map.put("client_app_version", "2.0.6");
        map.put("client_app_version_code", 291);
        map.put("client_os_version", "Android " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")");
        // The result reads like "Pixel 7 (panther)": the getDeviceName result, then Build.PRODUCT
        // in parentheses.
        map.put("client_device_name", getDeviceName() + " (" + Build.PRODUCT + ")");
        map.put("client_device_spec", getFullSpec(context));
        return map;
    }

    /**
     * Uses the model alone when it already starts with the manufacturer, so the maker's name is
     * not repeated. The comparison is case-sensitive. Manufacturer "HTC" with model "HTC One"
     * gives capitalize("HTC One"), while "Google" with "Pixel 7" gives capitalize("Google") + "
     * Pixel 7".
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return Locales.capitalize(model);
        } else {
            return Locales.capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * True only when fingerprints are enrolled. From SDK 23 it uses the platform
     * FingerprintManager and below that FingerprintManagerCompat. The listed exceptions become
     * false rather than reaching the caller.
     */
    public static boolean isFingerprintAuthAvailable(Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            FingerprintManager mFingerprintManager = activity.getSystemService(FingerprintManager.class);
            if (mFingerprintManager == null) {
                return false;
            }
            try {
                return mFingerprintManager.hasEnrolledFingerprints();
            } catch (SecurityException | NullPointerException | IllegalStateException e) {
                return false;
            }
        } else {
            FingerprintManagerCompat mFingerprintManagerCompat = FingerprintManagerCompat.from(activity);
            try {
                return mFingerprintManagerCompat.hasEnrolledFingerprints();
            } catch (SecurityException | NullPointerException | IllegalStateException e) {
                return false;
            }
        }
    }

    /**
     * Reports only whether fingerprint hardware exists, whether or not any fingerprint is
     * enrolled.
     */
    public static boolean isSensorAvailable(Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            FingerprintManager mFingerprintManager = activity.getSystemService(FingerprintManager.class);
            if (mFingerprintManager == null) {
                return false;
            }
            try {
                return mFingerprintManager.isHardwareDetected();
            } catch (SecurityException | NullPointerException e) {
                return false;
            }
        } else {
            FingerprintManagerCompat mFingerprintManagerCompat = FingerprintManagerCompat.from(activity);
            try {
                return mFingerprintManagerCompat.isHardwareDetected();
            } catch (SecurityException | NullPointerException e) {
                return false;
            }
        }
    }

    /**
     * Counting stops once the count passes 3, so the result is at most 4; "a.b.c.d.e.f" returns 4.
     * An empty string returns 0, and a null argument throws NullPointerException.
     */
    public static int countDots(String target) {
        int count = 0;
        for (int i=0; i < target.length(); i++) {
            if(target.charAt(i) == '.') {
                count++;
            }

            if (count > 3) {
                break;
            }
        }
        return count;
    }

    /**
     * Flags the app when its absolute files-dir path has more than three dots or contains the
     * substring "999". A path like /data/user/0/x.y.z/files has 2 dots and passes the dot test.
     */
    public static boolean isClonner(Activity activity) {
        String cloner = activity.getFilesDir().getAbsolutePath();
        boolean isClonner = false;
        if (countDots(cloner) > 3) {
            isClonner = true;
        } else if (cloner.contains("999")){
            isClonner = true;
        }
        return isClonner;
    }

    /**
     * Builds a semicolon-separated line from Build fields, the app's own package info, the IPv4
     * address and the location values that storeLocationAddress keeps in AppSession. The package
     * lookup's checked exception is rethrown as a RuntimeException.
     */
    public static String getLogDevice(Activity activity) {
        AppSession appSession = new AppSession(activity);

        PackageInfo pInfo = null;
        try {
            pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }

        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String versions = String.valueOf(Build.VERSION.RELEASE);
        String versionName = pInfo.versionName;
        String versionCode = String.valueOf(pInfo.versionCode);
        String ipAddress = Connections.getIPAddress(true);
        String latitude = Var.toString(appSession.retrieve("latitude"), "");
        String longitude = Var.toString(appSession.retrieve("longitude"), "");
        String address_user = Var.toString(appSession.retrieve("address_user"), "");

        // manufacturer model;OS<release>;<versionCode>;<versionName>;<ip>[;<lat>;<lon>|<address>]
        String log = "";
        // Only latitude decides the format. When it is set, longitude and address_user are
        // appended as stored, and either one becomes "" when absent.
        if (latitude.equals("")) {
            log = manufacturer + " " + model + ";OS" + versions + ";" + versionCode + ";" + versionName + ";" + ipAddress;
        } else {
            log = manufacturer + " " + model + ";OS" + versions + ";" + versionCode + ";" + versionName + ";" + ipAddress + ";" + latitude + ";" + longitude + "|" + address_user;
        }
        return log;
    }

    /**
     * requesting denied permission has to be handled manually.
     */
    public static void requestDeviceLocation(Activity activity, BBCallback callback) {
        // No permission is requested on this path. Without fine location permission,
        // getDeviceLocation returns silently and the callback is never invoked.
        getDeviceLocation(activity, callback);
    }

    /**
     * A null location is first looked up from the GPS provider's last known fix. With a location,
     * it sends the merchant id, device UUID and "lat,lon" to the API path device/updateLocation,
     * and LocationUpdateProcess handles the reply. Without one, the whole request is repeated
     * after an hour.
     */
    public static void sendLocationUpdate(Activity activity, BBCallback callback, Location location) {
        if (location == null) {
            try {
                location = ((LocationManager) Objects.requireNonNull(
                        activity.getSystemService(Context.LOCATION_SERVICE))).getLastKnownLocation(LocationManager.GPS_PROVIDER);
            } catch (Exception ex) {

                // The passive provider is tried only when the GPS lookup throws; a null GPS result
                // skips it and goes straight to the delayed retry.
                location = ((LocationManager) Objects.requireNonNull(
                        activity.getSystemService(Context.LOCATION_SERVICE))).getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            }
        }
        if (location != null) {
            AppSession appSession = new AppSession(activity);
            BaseMessage msg = new APIMessageWrapper();
            msg.setItem("id_merchant", appSession.retrieve("prop:app:merchantid"));
            msg.setItem("device_id", getDeviceUUID(activity).toString());
            // Both doubles are joined with Double's text form, for example "-6.2,106.8".
            msg.setItem("location", location.getLatitude() + "," + location.getLongitude());

            MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_API, "device/updateLocation");
            // The request runs without a progress indicator.
            messageComposer.setIs_show_progress(false);
            messageComposer.setIs_encrypted(false);
            messageComposer.setMessageProcess(new LocationUpdateProcess(activity, callback));
            MessageSender messageSender = new MessageSender(activity, messageComposer);
            messageSender.setRequestMessage(msg);
            messageSender.execute();
        } else {
            // retry update device location
            Handler handler = new Handler();
            // The no-argument Handler binds to the calling thread's Looper. The delay is 1000 × 60
            // × 60 = 3,600,000 ms, one hour, and the posted lambda holds the activity and callback
            // until it runs.
            handler.postDelayed(() -> {
                Device.requestDeviceLocation(activity, callback);
            },1000 * 60 * 60);
        }
    }

    /**
     * Does nothing unless ACCESS_FINE_LOCATION is granted. Only a success listener is added, so a
     * failed task triggers nothing. A successful task may still deliver a null location, which
     * sendLocationUpdate handles. The listener is tied to the activity, so the Tasks API removes
     * it when the activity stops.
     */
    public static void getDeviceLocation(Activity activity, BBCallback callback) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            FusedLocationProviderClient mLocationClient = LocationServices.getFusedLocationProviderClient(activity);
            mLocationClient.getLastLocation()
                    .addOnSuccessListener(activity, (location) -> {
                        sendLocationUpdate(activity, callback, location);
                    });
        }
    }

    /**
     * Without permission, it clears the three stored keys, so getLogDevice falls back to its short
     * form.
     */
    public static void getAddressLocation(Activity activity) {
        AppSession appSession = new AppSession(activity);
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            FusedLocationProviderClient mLocationClient = LocationServices.getFusedLocationProviderClient(activity);
            mLocationClient.getLastLocation()
                    .addOnSuccessListener(activity, (location) -> {
                        storeLocationAddress(activity, appSession, location);
                    });
        } else {
            appSession.remove("address_user");
            appSession.remove("latitude");
            appSession.remove("longitude");
        }
    }

    /**
     * Latitude and longitude are stored before geocoding, so they are kept even when the address
     * lookup fails. getFromLocation is a blocking call and runs on whichever thread invoked this
     * method.
     */
    public static void storeLocationAddress(Activity activity, AppSession appSession, Location location) {
        if (location == null) {
            try {
                location = ((LocationManager) Objects.requireNonNull(
                        activity.getSystemService(Context.LOCATION_SERVICE))).getLastKnownLocation(LocationManager.GPS_PROVIDER);
            } catch (Exception ex) {

                location = ((LocationManager) Objects.requireNonNull(
                        activity.getSystemService(Context.LOCATION_SERVICE))).getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            }
        }
        if (location != null) {
            Geocoder geoCoder = new Geocoder(
                    activity, Locale.getDefault());
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            appSession.store("latitude", String.valueOf(latitude));
            appSession.store("longitude", String.valueOf(longitude));

            try {
                List<Address> addresses = geoCoder.getFromLocation(latitude, longitude, 1);
                // A null list stores an empty address. An empty list leaves any earlier
                // address_user in place. Otherwise the first line of the first result is stored.
                if (addresses != null) {
                    if (addresses.size()>0) {
                        String addr = addresses.get(0).getAddressLine(0);
                        appSession.store("address_user", addr);
                        addresses.toString();
                    }
                } else {
                    appSession.store("address_user", "");
                }
            } catch (IOException e) {
                // An IOException from the geocoder removes only the address, keeping the
                // coordinates just stored.
                appSession.remove("address_user");
            }
        } else {
            // With no location from any source, all three keys are cleared, the same as when
            // permission is missing.
            appSession.remove("address_user");
            appSession.remove("latitude");
            appSession.remove("longitude");
        }
    }
}
