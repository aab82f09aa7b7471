/*
 * Drives the launch screen: after ruling out a cloned install and a locked session, it checks Play
 * Services on a background task and asks for notification permission where the platform needs it.
 * It then shows a remote or cached splash image and loads remote and start configuration before
 * handing off to AsyncLauncher or ShareActivity. Control passes by callbacks:
 * CheckPlayServicesTask feeds onActivityResult with request code 1972, and fetchSplashConfig leads
 * to applySplashImage. applySplashImage, directly or through SplashBitmapTarget, calls
 * loadRemoteConfig, whose result flows through onRemoteConfigResult, handleSplashConfigResponse
 * and applyConfigMap. On a first open after install it also reads the Play install referrer
 * alongside this chain and stores UTM values for a numeric source.
 */
package com.bm.sc.bebasbayar.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.handler.AsyncLauncher;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.EventHelper;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.service.BBFirebaseRegisterService;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.setting.session.DataSession;
import com.bm.sc.bebasbayar.setting.session.FirebaseSession;
import com.bm.sc.bebasbayar.ui.activity.ShareActivity;
import com.bm.sc.bebasbayar.ui.activity.showcase.PermissionActivity;
import com.bm.sc.bebasbayar.ui.activity.showcase.StartPointActivity;
import com.bm.sc.util.android.Connections;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Mapper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity untuk mengatur tampilan utama
 * saat aplikasi pertama kali dijalankan
 */

public class SplashActivity extends StartPointActivity {

    public static final String TAG = SplashActivity.class.getSimpleName();
    public static final String CRASH_TAG = "has:crashed";

    public AppSession appSession;
    /**
     * Cache file for the current splash URL, set in applySplashImage; SplashBitmapTarget writes
     * the downloaded bitmap to it and handleIntroShown passes its path on.
     */
    public File splashBackgroundFile;
    public ImageView splashImage;
    public View splashContent;

    /**
     * Counts failed remote-config fetches for the life of this activity; onRemoteConfigResult uses
     * it to retry four times automatically, ask the user on the fifth failure, and give up after
     * that.
     */
    public int connectionRetryCount = 0;

    public FirebaseSession firebaseSession;


    //google install referrer, untuk mendapatkan referral atau url redirect masuk
    public InstallReferrerClient installReferrerClient;
    /**
     * Starts empty so getInstallReferrer returns a non-null string before the referrer callback
     * assigns it.
     */
    public String installReferrer = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        // EventHelper, firebase analytic custom EVENT
        EventHelper.sendAllEvents(this, "screen_view", this.getClass().getSimpleName().replace("Activity", ""));

        appSession = new AppSession(this);
        firebaseSession = new FirebaseSession(this);

        // uri is inherited; only when nothing has set it already does it fall back to the data of
        // the launching intent, which later goes to AsyncLauncher.
        if (uri == null) {
            uri = getIntent().getData();
            Log.d(TAG, "onCreateSplash: " + uri);
        }

        splashImage = findViewById(R.id.imageViewSplash);
        TextView version = findViewById(R.id.splash_app_version);
        splashContent = findViewById(R.id.splash_content);
        String app_version = "2.0.6";
        version.setText(app_version);

        //cek dulu jangan-jangan apk ini adalah hasil clone
        if (Device.isClonner(this)) {
            // The dialog's callback closeOnClone finishes the activity whatever the user picks, so
            // a cloned install never reaches the lock or Play Services steps.
            Affinity.info(this, 2, "Penggunaan Clone Terdeteksi", "Mohon maaf, disarankan untuk tidak menggunakan aplikasi yang telah diclone.", this::closeOnClone);
        } else {
            //sudah di set lock?
            if (appSession.isLocked()) {
                // A locked session goes to LockActivity with the fingerprint flag and skips the
                // rest of the startup chain.
                Affinity.purge(this, LockActivity.class, LockActivity.getBundle(appSession.isFingerSet(), ""));

            } else {
                //menjalankan asynctask untuk cek play services dan register firebase
                CheckPlayServicesTask logic = new CheckPlayServicesTask(this);
                logic.execute();
            }
        }
        //set lah open splash
        appSession.store("open:splash", "1");
        // The referrer lookup runs alongside the splash chain and clears the first-open flag
        // itself once the referrer service answers.
        if (appSession.isFirstOpenAfterInstall()) {
            getInstallReferrerUpline();
        }

    }


    /**
     * Holds the activity only through a weak reference, so a finished task does nothing if the
     * activity has been collected.
     */
    public static class CheckPlayServicesTask extends AsyncTask<Void, Void, Byte> {
        public final WeakReference<SplashActivity> activityRef;

        public CheckPlayServicesTask(SplashActivity context) {
            this.activityRef = new WeakReference<>(context);
        }

        @Override
        protected Byte doInBackground(Void... voids) {
            SplashActivity activity = activityRef.get();
            if (activity != null) {
                // checkPlayServices returns a status byte; onPostExecute treats 1 as available,
                // and onActivityResult gives 3 its own outdated-Play-Store message.
                return new FirebaseSession(activity).checkPlayServices();
            }
            // 4 is returned when the activity was collected; onPostExecute then finds no activity
            // either and drops the result.
            return (byte) 4;
        }


        @Override
        protected void onPostExecute(Byte aByte) {
            SplashActivity activity = activityRef.get();
            if (activity != null) {
                if (aByte == 1) {
                    try {
                        // startService can throw, for example IllegalStateException when
                        // background service starts are not allowed; the catch then runs the
                        // registration directly through doRegister.
                        activity.startService(new Intent(activity, BBFirebaseRegisterService.class));
                    } catch (Exception onex) {
                        BBFirebaseRegisterService.doRegister(activity);
                    }
                }
                // Every status, including failure, is routed through onActivityResult with the
                // private request code 1972, so one switch handles each outcome; the Byte is
                // widened to the int resultCode.
                activity.onActivityResult(1972, aByte, null);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1045 is the POST_NOTIFICATIONS request made for status 1; the splash chain continues
        // whether or not the permission was granted.
        if (requestCode == 1045) {
            fetchSplashConfig();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 1972) {
            switch (resultCode) {
                case 1:
                    // Only Android 13 and later have a runtime notification permission; older
                    // versions go straight on to the splash config.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1045);
                    } else fetchSplashConfig();
                    break;
                case 3:
                    // Both warning dialogs continue through onPermissionDialogResult, so an
                    // outdated or invalid Play Services status still lets startup proceed once the
                    // dialog closes.
                    Affinity.info(this, 2, getString(R.string.title_warning), getString(R.string.error_outdated_play_store), (code, confirm) -> onPermissionDialogResult(code, confirm));
                    break;
                default:
                    Affinity.info(this, 2, getString(R.string.title_warning), getString(R.string.error_invalid_play_store), (code, confirm) -> onPermissionDialogResult(code, confirm));
                    break;
            }
        } else if (requestCode == 1973) {
            // 1973 is the result of PermissionActivity launched by checkNotificationPermission;
            // any result other than RESULT_OK stops the chain with a denial message.
            if (resultCode == RESULT_OK) {
                fetchSplashConfig();
            } else {
                Affinity.info(this, false, getString(R.string.splash_error_denied));
            }
        } else {
            // Other request codes go to the base class unchanged.
            super.onActivityResult(requestCode, resultCode, intent);
        }

    }

    private void closeOnClone(int actionId, Boolean confirmed) {
        finish();
    }

    //cek intro sudah ditampilkan
    public final boolean handleIntroShown() {
        // Returns true when the intro was already shown, leaving the hand-off to the caller; when
        // it was not, this method hands off itself and returns false, so applyConfigMap does not
        // launch a second time.
        DataSession dataSession = new DataSession(this);
        String introShown = dataSession.retrieve("prop:temp:intro:shown");
        // Any stored value other than "1" counts as not shown.
        boolean banner_shown = introShown.equals("1");
        if (!banner_shown) {
            Bundle bundle = new Bundle();
            //kunut url pemicu awal
            Uri intentUri = getIntent().getData();

            bundle.putParcelable("data", intentUri);

            if (splashBackgroundFile != null) {
                bundle.putString("file_plash_bg", splashBackgroundFile.toString());
            }
            // The bundle with the start URI and background path is used only for ShareActivity;
            // with no valid session AsyncLauncher gets the inherited uri instead.
            if (!new AppSession(this).isSessionValid()) {
                new AsyncLauncher(this).execute(uri, true);
            } else {
                Affinity.purge(this, ShareActivity.class, bundle);
            }
        }


        return banner_shown;
    }

    //minta hak akses pada user (onRequestPermissionResult)
    public final boolean checkNotificationPermission() {
        // asking is true only on Android 13 and later when notifications are not yet granted;
        // PermissionActivity is then started with request code 1973 and the method returns false
        // so the caller waits for that result.
        boolean asking;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            asking = !Affinity.isPermissionGranted(this, Manifest.permission.POST_NOTIFICATIONS);
        } else {
            asking = false;
        }
        if (asking)
            Affinity.listen(this, PermissionActivity.class, 1973);
        if (ApiConfig.isLoggable()) Log.d(TAG, "Permission Required? " + asking);
        return !asking;
    }


    public final void loadRemoteConfig() {
        // When offline only a message is shown and onRemoteConfigResult is not called, so the
        // retry counter does not advance.
        if (Connections.isConnectingToInternet(this)) {
            ApiConfig.fetchRemoteConfig(this, (code, confirmed) -> onRemoteConfigResult(code, confirmed));
        } else {
            Affinity.info(this, false, getString(R.string.error_connection_offline));
        }
    }

    public final void fetchSplashConfig() {
        // The callback receives the splash image URL, which may be null, empty or the text "null".
        ApiConfig.fetchSplashConfig(this, (code, splash) -> applySplashImage(code, splash));
    }

    public final void onRemoteConfigResult(int actionId, Boolean confirmed) {
        if (confirmed) {
            // After remote config succeeds, the start configuration is fetched and parsed in
            // handleSplashConfigResponse.
            ApiConfig.fetchScStartConfFromFirebase(this, (responseCode, response) -> handleSplashConfigResponse(responseCode, response));
        } else {
            connectionRetryCount++;
            // Trace: failures 1 to 4 retry at once; failure 5 shows the retry dialog; if the user
            // retries and it fails again the count is 6, which goes to the landing-URL fallback.
            if (connectionRetryCount < 5) {
                loadRemoteConfig();
            } else if (connectionRetryCount == 5) {
                Affinity.show_confirm_coba_lagi(this, R.drawable.ic_fi_alert_confirm, getString(R.string.title_confirm), getString(R.string.error_connection_failure_firebase_), (code, confirm) -> onConfirmRetry(code, confirm), null);
            } else {
                // With a stored landing URL the app launches anyway, passing true as the second
                // argument when the session is not valid; without one the activity closes.
                if (hasLandingUrl()) {
                    new AsyncLauncher(this).execute(uri, !new AppSession(this).isSessionValid());
                } else {
                    finish();
                }
            }
        }
    }

    public final boolean hasLandingUrl() {
        ConfigSession configSession = new ConfigSession(this);
        // Reads the "landing" entry of the stored "prop:conf:url" map; null or empty means there
        // is no fallback target.
        String landingUrl = configSession.retrieveMap("prop:conf:url", "landing");
        return landingUrl != null && !landingUrl.isEmpty();
    }

    public final void onConfirmRetry(int code, Boolean confirm) {
        // Retrying calls loadRemoteConfig without resetting the counter, so a further failure
        // skips the dialog and goes to the fallback.
        if (confirm) {
            loadRemoteConfig();
        } else {
            if (hasLandingUrl()) {
                new AsyncLauncher(this).execute(uri, !new AppSession(this).isSessionValid());
            } else {
                finish();
            }
        }
    }

    public final void handleSplashConfigResponse(int responseCode, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            BaseMessage msg = BaseMessage.getEmptyInstance(Mapper.jsonToMap(jsonObject));
            String error = null;
            String responseMessage;
            // "NOT" as response code switches to the failover config from ApiConfig; its parse
            // error is tagged "0 on Splash" to tell it apart from a bad primary response.
            if (msg.getResponse_code().equals("NOT")) {
                try {
                    responseMessage = ApiConfig.getFailoverConfig();
                    error = applyConfigMap(Mapper.jsonToMap(new JSONObject(responseMessage)));
                } catch (JSONException jsonex) {
                    error = getString(R.string.error_json_parse) + " 0 on Splash";
                }
            } else {
                // applyConfigMap returns null on success or an error message; a message is shown
                // and dismissing it closes the activity.
                error = applyConfigMap(msg.getMap());
            }
            if (error != null) {
                Affinity.info(this, -1, getString(R.string.title_confirm), error, this::onErrorDismissed);
            }
        } catch (JSONException jsonex) {
            // A response that is not JSON ends the same way, with the exception text added to the
            // message.
            jsonex.printStackTrace();
            Affinity.info(this, -1, getString(R.string.title_confirm), getString(R.string.error_json_parse) + " " + jsonex, this::onJsonErrorDismissed);
        }
    }

    public final void onErrorDismissed(int code, Boolean confirmed) {
        finish();
    }

    public final void onJsonErrorDismissed(int code, Boolean confirmed) {
        finish();
    }

    public final void applySplashImage(int code, String splash) {
        // With no usable URL the default content is shown instead and config loading starts at
        // once.
        if (splash == null || splash.isEmpty() || splash.trim().equalsIgnoreCase("null")) {
            splashImage.setVisibility(View.GONE);
            splashContent.setVisibility(View.VISIBLE);
            loadRemoteConfig();
        } else {
            int start = splash.lastIndexOf("/");
            // Images are cached by a hash of the full URL plus the file name, so a new URL ending
            // in the same name gets its own cache file and is fetched again.
            String splash_name = (start > -1) ? splash.substring(start) : splash;
            // For "a/b/bg.png", lastIndexOf gives "/bg.png", the slash is stripped, and the file
            // becomes the hex hash of the full URL, an underscore and "bg.png" in the cache
            // directory; a URL without a slash uses the whole string as the name.
            splashBackgroundFile = new File(getCacheDir(), Integer.toHexString(splash.hashCode()) + "_" + splash_name.replace("/", ""));
            // A missing file is downloaded with Glide into SplashBitmapTarget, which calls
            // loadRemoteConfig on success or failure and, on success, saves the bitmap to this
            // file.
            if (!splashBackgroundFile.exists()) {//file not exists
                SplashBitmapTarget bitmapTarget = new SplashBitmapTarget(this);
                Glide.with(getApplicationContext()).asBitmap().load(splash).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(bitmapTarget);
            } else {
                // A cached file is decoded straight from disk, so no network fetch happens for a
                // URL already stored.
                splashImage.setImageDrawable(Drawable.createFromPath(splashBackgroundFile.getAbsolutePath()));
                splashImage.setVisibility(View.VISIBLE);
                splashContent.setVisibility(View.GONE);
                loadRemoteConfig();
            }
        }
    }

    public final void onPermissionDialogResult(int code, Boolean confirmed) {
        // The dialog choice is ignored; if notifications still need granting,
        // checkNotificationPermission starts PermissionActivity and the chain resumes in
        // onActivityResult with 1973.
        if (checkNotificationPermission()) {
            fetchSplashConfig();
        }
    }

    /**
     * Imports the start configuration into ConfigSession, then hands off to the next screen;
     * returns null on success, or an error message when importMap throws IllegalAccessException.
     */
    public final String applyConfigMap(HashMap map) {
        ConfigSession configSession = new ConfigSession(this);
        try {
            configSession.importMap(map);
            // Var.toBoolean is given false as its fallback, so the update listener is registered
            // only when the flag reads as true.
            boolean listenUpdate = Var.toBoolean(configSession.retrieveMap("prop:conf:custom:config", "enable_listen_update_remote_config"), false);
            if (listenUpdate) {
                ApiConfig.updateRemoteConfigListener(this);
            }

            // handleIntroShown returns true only when the intro was already shown; the launcher
            // then starts here, otherwise handleIntroShown has already chosen the next screen.
            boolean banner_shown = handleIntroShown();
            if (banner_shown) {
                new AsyncLauncher(this).execute(uri, !new AppSession(this).isSessionValid());
            }

            return null;
        } catch (IllegalAccessException illegal) {
            return getString(R.string.error_json_import) + " " + illegal;
        }
    }

    /**
     * Static accessors let SplashBitmapTarget reach the views and continue the chain.
     */
    public static ImageView getSplashImage(SplashActivity activity) {
        return activity.splashImage;
    }

    public static View getSplashContent(SplashActivity activity) {
        return activity.splashContent;
    }

    public static void startRemoteConfigLoad(SplashActivity activity) {
        activity.loadRemoteConfig();
    }


    public void getInstallReferrerUpline() {
        // The client is kept in a field so the listener can end the connection through
        // getInstallReferrerClient after reading.
        installReferrerClient = InstallReferrerClient.newBuilder(this).build();
        installReferrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        // Connection established.
                        try {
                            ReferrerDetails response = getInstallReferrerClient(SplashActivity.this).getInstallReferrer();
                            String referrerUrl = response.getInstallReferrer();
                            long referrerClickTime = response.getReferrerClickTimestampSeconds();
                            long appInstallTime = response.getInstallBeginTimestampSeconds();
                            boolean instantExperienceLaunched = response.getGooglePlayInstantParam();

                            // installReferrer holds the raw referrer query string, which is read
                            // back below and split into a key-value map.
                            installReferrer = response.getInstallReferrer();
                            String version = response.getInstallVersion();
                            Map<String, String> query = null;
                            try {
                                String referrer = getInstallReferrer(SplashActivity.this);
                                Objects.requireNonNull(referrer);
                                query = Mapper.queryStringToMap(referrer);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }

                            // query is non-null past this point; requireNonNull throws
                            // NullPointerException otherwise.
                            Objects.requireNonNull(query);
                            if (query.containsKey("utm_source")) {
                                String utm_source = Var.toString(query.get("utm_source"), "");
                                // matches needs the whole utm_source to be five or more digits:
                                // "12345" stores all five UTM values, while "1234" or "ref12345"
                                // store nothing.
                                Pattern ptn = Pattern.compile("[0-9]{5,}");
                                Matcher mth = ptn.matcher(utm_source);
                                if (!(utm_source.isEmpty()) && mth.matches()) {
                                    // Missing UTM keys are stored with "" given as the fallback.
                                    firebaseSession.store("utm_term", Var.toString(query.get("utm_term"), ""));
                                    firebaseSession.store("utm_campaign", Var.toString(query.get("utm_campaign"), ""));
                                    firebaseSession.store("utm_source", Var.toString(query.get("utm_source"), ""));
                                    firebaseSession.store("utm_content", Var.toString(query.get("utm_content"), ""));
                                    firebaseSession.store("utm_medium", Var.toString(query.get("utm_medium"), ""));

                                    Log.d(TAG, "utm_source :" + Var.toString(query.get("utm_source"), ""));
                                    Log.d(TAG, "utm_term :" + Var.toString(query.get("utm_term"), ""));
                                    Log.d(TAG, "utm_campaign :" + Var.toString(query.get("utm_campaign"), ""));
                                    Log.d(TAG, "utm_content :" + Var.toString(query.get("utm_content"), ""));
                                    Log.d(TAG, "utm_medium :" + Var.toString(query.get("utm_medium"), ""));
                                }
                            } else {
                                Log.d(TAG, "query :" + query);
                            }

                            // appInstallTime is in seconds, so it is multiplied by 1000 for Date.
                            Log.d(TAG, "Referrer is :" + referrerUrl +
                                    " Referrer Click Time is : " + referrerClickTime +
                                    " App Install Time : " + appInstallTime +
                                    " App Install Date Time : " + new Date(appInstallTime * 1000L) +
                                    " instantExperienceLaunched " + instantExperienceLaunched +
                                    " version " + version);
                            // The connection is ended after reading on both the normal and the
                            // RemoteException path.
                            getInstallReferrerClient(SplashActivity.this).endConnection();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            getInstallReferrerClient(SplashActivity.this).endConnection();
                        }
                        break;
                }
                // Runs for every setup response code, not just OK, so the referrer is read on the
                // first open only; a service disconnect leaves the flag unchanged.
                appSession.store("first:open:after:install", "false");
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
    }

    /**
     * Static accessors used from the anonymous listener.
     */
    public static String getInstallReferrer(SplashActivity activity) {
        return activity.installReferrer;
    }

    public static InstallReferrerClient getInstallReferrerClient(SplashActivity activity) {
        return activity.installReferrerClient;
    }

    public static void setInstallReferrer(SplashActivity activity, String installReferrer) {
        activity.installReferrer = installReferrer;
    }

}
