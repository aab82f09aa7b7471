/*
 * Sets up process-wide services once in onCreate and then tracks which activity is in the
 * foreground. onCreate starts the Facebook SDK and app-event logging, fixes the app to the
 * non-night theme, installs a Calligraphy font interceptor into ViewPump and registers this object
 * for activity lifecycle callbacks. Those callbacks keep currentActivity on the last resumed
 * activity and clear it when that same activity pauses or is destroyed. Each created activity also
 * tags Crashlytics reports with a user id.
 */
package com.bm.sc.bebasbayar;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.util.android.Device;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

public class BBApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks{

    public Activity currentActivity = null;

    /**
     * Clears only when the given activity is the tracked one, so a late pause or destroy from an
     * older activity cannot wipe out a newer one. If A resumes, then B resumes (current is B), and
     * then A is destroyed, current stays B.
     */
    public final void clearActivity(Activity activity) {
        if(activity.equals(getCurrentActivity())) setCurrentActivity(null);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed as soon as the base context is attached, before onCreate, so
        // classes in secondary dex files can load during startup.
        MultiDex.install(this);
    }

    public final void enableStrictMode() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onActivityCreated(@NonNull final Activity activity,  Bundle savedInstanceState) {
        // A session is read for each newly created activity, so the Crashlytics user id follows
        // login state. It is the stored merchant id while the session is valid, and otherwise
        // GUEST- followed by the device UUID.
        AppSession session = new AppSession(activity);
        if(session.isSessionValid())
            FirebaseCrashlytics.getInstance().setUserId(session.retrieve("prop:app:merchantid"));
        else
            FirebaseCrashlytics.getInstance().setUserId("GUEST-" + Device.getDeviceUUID(activity));
    }

    @Override
    public void onActivityDestroyed(@NonNull final Activity activity) {
        clearActivity(activity);
    }

    @Override
    public void onActivityPaused(@NonNull final Activity activity) {
        clearActivity(activity);
    }

    @Override
    public void onActivityResumed(@NonNull final Activity activity) {
        // Set on resume rather than on create, so the field names the activity the user is
        // interacting with, and null while none is resumed.
        setCurrentActivity(activity);
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull final Activity activity, @NonNull final  Bundle outState) {
        // no-op
    }

    @Override
    public void onActivityStarted(@NonNull final Activity activity) {
        // no-op
    }

    @Override
    public void onActivityStopped(@NonNull final Activity activity) {
        // no-op
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();
        AppEventsLogger.activateApp(this, "SPEEDCASH");

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                        .setDefaultFontPath(getResources().getString(R.string.font_reguler))
                        .setFontAttrId(R.attr.fontPath)
                        .build()))
                .build());
        // Tracking and Crashlytics user ids apply only to activities created after this
        // registration.
        registerActivityLifecycleCallbacks(this);
        enableStrictMode();
    }

    @Override
    public void onTerminate() {
        // On production devices Android does not call onTerminate, so in practice the callbacks
        // stay registered for the life of the process.
        unregisterActivityLifecycleCallbacks(this);
        super.onTerminate();
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }
}
