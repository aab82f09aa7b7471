/*
 * Handles the API reply to the location update sent by Device.sendLocationUpdate; preProcess and
 * backgroundProcess do nothing. On a non-OK reply it schedules Device.getDeviceLocation to run
 * again after an hour. It also registers activity lifecycle callbacks that cancel that retry when
 * the requesting activity is destroyed. On an OK reply it passes code 0 and null data to the
 * callback, if there is one.
 */
package com.bm.sc.util.android;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import com.bm.sc.bebasbayar.iface.BBCallback;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;

public class LocationUpdateProcess implements MessageProcess {

    public final Activity activity;
    public final BBCallback callback;

    public LocationUpdateProcess(Activity activity, BBCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void preProcess() {
    }

    @Override
    public void backgroundProcess(long idSession, long idTicket, boolean isVoid) {
    }

    @Override
    public void afterProcess(BaseMessage msgWrapper) {
        APIMessageWrapper msg = new APIMessageWrapper(msgWrapper);
        if (!msg.isOK()) {
            // retry update device location
            Handler handler = new Handler();
            Application app = activity.getApplication();
            Runnable retry = () -> {
                requestLocationAgain(activity, callback);
            };
            // Application-level callbacks see every activity, so the identity check picks out the
            // one that made the request. On that match, it removes the pending retry and
            // unregisters itself. If the retry runs first, this listener stays registered until
            // that activity is destroyed.
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity a) {
                }

                @Override
                public void onActivityResumed(Activity a) {
                }

                @Override
                public void onActivityPaused(Activity a) {
                }

                @Override
                public void onActivityStopped(Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity a) {
                    if (a == activity) {
                        handler.removeCallbacks(retry);
                        app.unregisterActivityLifecycleCallbacks(this);
                    }
                }
            });
            // 1000 × 60 × 60 ms is one hour, the same delay Device uses when no location is found.
            handler.postDelayed(retry, 1000 * 60 * 60);
        } else {
            if (callback != null) {
                callback.do_callback(0, null);
            }
        }
    }

    /**
     * Reruns the full chain, which again depends on fine location permission and on the fused
     * client returning a location.
     */
    public static void requestLocationAgain(Activity activity, BBCallback callback) {
        Device.getDeviceLocation(activity, callback);
    }
}
