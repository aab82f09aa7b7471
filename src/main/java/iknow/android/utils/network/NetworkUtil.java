/*
 * Answers connectivity questions from the active network that ConnectivityManager reports, reached
 * through the context UtilEngine holds, so UtilEngine.init must run first. All three checks share
 * getNetworkInfo, which yields null when the service or an active network is missing; each check
 * then returns false.
 */
package iknow.android.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import iknow.android.UtilEngine;

public class NetworkUtil {
    public static NetworkInfo getNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) UtilEngine.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (cm != null) {
            networkInfo = cm.getActiveNetworkInfo();
        }
        return networkInfo;
    }

    public static boolean isConnectedMobile() {
        NetworkInfo info = getNetworkInfo();
        // The type check runs only after the fetched info reports a connected or connecting
        // network.
        return info != null && info.isConnectedOrConnecting() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static boolean isConnectedWifi() {
        NetworkInfo info = getNetworkInfo();
        return info != null && info.isConnectedOrConnecting() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = getNetworkInfo();
        // A network that is still connecting counts too, so this can be true before traffic can
        // flow.
        return info != null && info.isConnectedOrConnecting();
    }
}
