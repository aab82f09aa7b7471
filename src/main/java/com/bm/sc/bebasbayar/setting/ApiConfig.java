/*
 * Loads app settings from Firebase Remote Config on a separate FirebaseApp named "secondary", and
 * holds fixed app constants. Each single-key fetch method pairs a defaults XML resource with a
 * remote key and calls fetchConfig. fetchConfig creates the shared static remoteConfig on first
 * use, merges that XML into the accumulated defaults, runs fetchAndActivate, and passes the key's
 * string to the callback tagged with the XML resource id. fetchRemoteConfig does the same for
 * sc_config but reports only success or failure. getServerURLs and getBaseUrl read already
 * activated values synchronously and fall back to empty strings while remoteConfig is null.
 * updateRemoteConfigListener and setMergedDefaults dereference remoteConfig, so
 * initFirebaseRemoteConfig must have run before them.
 */
package com.bm.sc.bebasbayar.setting;

import android.app.Activity;
import android.content.Context;
import android.content.res.XmlResourceParser;

import androidx.annotation.XmlRes;

import com.selrizo.key.NativeLib;
import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.iface.BBCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;

public class ApiConfig {

    final static public String SC_KEY = "SC-Token";

    /**
     * Codes that getEnvironment returns and that getServerURLs and getBaseUrl compare against.
     */
    public static final int DEVELOPMENT = 0;
    public static final int STAGING = 1;
    public static final int PRODUCTION = 2;


    public static final int MIN_AXIS = 320;
    public static final int MIN_ORDINAT = 240;

    public static final double PREF_DIM = 640D;

    public static final String VIA = "BBVIUITUBP";
    /**
     * Evaluates to "production-BBVIUITUBP-ANDROID"; VIA contains no spaces, so the replace leaves
     * it unchanged.
     */
    public static final String APP_SESSION = "production" + "-" + VIA.replace(' ', '-') + "-ANDROID";
    /**
     * Appended after an underscore to the via query of the remote server URL in getServerURLs,
     * giving "_291".
     */
    public static final int VERSION_CODE = 291;
    public static final String APP_ID = "YOUR_APP_ID";

    public static final String TAG = ApiConfig.class.getSimpleName();

    public static final String KEY_FIREBASE_PERFORMANCE_ACTIVE = "perf_active";
    //------------------------------------------------------------------------------------------------------------------ REMOTE CONFIG
    public static FirebaseRemoteConfig remoteConfig;
    // defaults from every XML passed to fetchConfig or fetchRemoteConfig, kept together so a later call does not drop earlier keys
    private static final Map<String, Object> mergedDefaults = new HashMap<>();
    /**
     * Null until initFirebaseRemoteConfig runs or setmFirebaseRemoteConfig supplies an instance.
     * Callers that read it without a null check rely on one of those having happened first.
     */
    public static FirebaseRemoteConfig getRemoteConfig() {return remoteConfig;}
    // minimum interval in seconds before fetching from firebase again
    public static long getFetchIntervalSeconds() {return 60 * 60;}
    /**
     * Reads the same field as getRemoteConfig under another name.
     */
    public static FirebaseRemoteConfig getmFirebaseRemoteConfig() {
        return remoteConfig;
    }

    /**
     * If an instance is set here before initFirebaseRemoteConfig runs, that method skips building
     * the secondary app, so every later fetch uses the supplied instance.
     */
    public static void setmFirebaseRemoteConfig(FirebaseRemoteConfig mFirebaseRemoteConfig) {
        ApiConfig.remoteConfig = mFirebaseRemoteConfig;
    }


    /**
     * Registers a real-time update listener on the shared instance. When the server pushes
     * changes, onUpdate activates them, so later getString calls, such as those in getServerURLs,
     * see the new values. Throws NullPointerException if remoteConfig has not been created yet.
     */
    public static void updateRemoteConfigListener(final Activity actv) {
        remoteConfig.addOnConfigUpdateListener(new ConfigUpdateListener() {
            @Override
            public void onUpdate(ConfigUpdate configUpdate) {
                if (isLoggable()) {
                    new StringBuilder().append("Updated keys: ").append(configUpdate.getUpdatedKeys());
                }

                // Pushed values are fetched but stay inactive until activate completes; without
                // this call they would wait for the next fetchAndActivate.
                ApiConfig.getRemoteConfig().activate()
                        .addOnCompleteListener(new OnCompleteListener() {
                            @Override
                            public void onComplete(Task task) {
                                task.isSuccessful();
                            }
                        });

            }

            @Override
            public void onError(FirebaseRemoteConfigException error) {
                if (isLoggable()) {
                    new StringBuilder().append("Config update error with code: ").append(error.getCode());
                }
            }
        });

    }

    /**
     * Credentials come from NativeLib and are read on every call, but the app and its Remote
     * Config instance are built only when none exists yet.
     */
    public static void initFirebaseRemoteConfig(Context actv) {

        // init a secondary firebase app for remote config
        NativeLib n = new NativeLib();
        String apiKey = n.stringFromApiKey();
        String appId = n.stringFromAppId();
        String projectId = n.stringFromProjectId();
        // This null check makes repeated calls harmless. FirebaseApp.initializeApp throws
        // IllegalStateException when an app named "secondary" already exists, so a second
        // initialization would fail.
        if (ApiConfig.getRemoteConfig() == null) {
            remoteConfig = FirebaseRemoteConfig.getInstance(FirebaseApp.initializeApp(actv,
                    new FirebaseOptions.Builder()
                            .setProjectId(projectId)
                            .setApplicationId(appId)
                            .setApiKey(apiKey)
                            .build(), "secondary"));

            // Sets the minimum fetch interval to getFetchIntervalSeconds, 3600 seconds. As a
            // result, fetchAndActivate calls within an hour of a successful fetch are answered
            // from cached values.
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(getFetchIntervalSeconds())
                    .build();
            // The settings are applied asynchronously and the returned task is not awaited.
            remoteConfig.setConfigSettingsAsync(configSettings);

        }

    }

    /**
     * Every fect and fetch wrapper below has this shape. The XML resource supplies defaults and is
     * also the id handed back to the callback, and the string key is read after activation. A
     * callback shared by several wrappers tells their results apart by that id.
     */
    public static void fectIsEnableMenu(Activity act, final BBCallback<String> cb){
        int xmlResource = R.xml.cobrand_enable_menu;
        String rvKey = "cobrand_enable_menu";
        fetchConfig(act, xmlResource, rvKey, cb);
    }

    public static void fectSortingListBankPriority(Activity act, final BBCallback<String> cb){
        int xmlResource = R.xml.cobrand_sorting_list_bank_priority;
        String rvKey = "cobrand_sorting_list_bank_priority";
        fetchConfig(act, xmlResource, rvKey, cb);
    }

    public static void fectSortingMenuHome(Activity act, final BBCallback<String> cb){
        int xmlResource = R.xml.cobrand_sorting_menu;
        String rvKey = "cobrand_sorting_menu";
        fetchConfig(act, xmlResource, rvKey, cb);
    }

    public static void fectUrlDisclaimer(Activity act, final BBCallback<String> cb){
        int xmlResource = R.xml.cobrand_url_disclaimer;
        String rvKey = "cobrand_url_disclaimer";
        fetchConfig(act, xmlResource, rvKey, cb);
    }

    public static void fectUrlDisclaimerInfo(Activity act, final BBCallback<String> cb){
        int xmlResource = R.xml.cobrand_info_login_register_disclaimer;
        String rvKey = "cobrand_info_login_register_disclaimer";
        fetchConfig(act, xmlResource, rvKey, cb);
    }

    public static void fectUrlIconHome(Activity act, final BBCallback<String> cb){
        int xmlResource = R.xml.url_icon_home;
        String rvKey = "url_icon_home";
        fetchConfig(act, xmlResource, rvKey, cb);
    }

    public static void fectUrlMemberCard(Activity act, final BBCallback<String> cb){
        int xmlResource = R.xml.cobrand_url_membercard;
        String rvKey = "cobrand_url_membercard";
        fetchConfig(act, xmlResource, rvKey, cb);
    }

    public static void fetchAjakTemanTransaksi(Activity act, final BBCallback<String> cb){
        int xmlResource = R.xml.bb_label_ajak_teman_transaksi;
        String rvKey = "bb_label_ajak_teman_transaksi";
        fetchConfig(act, xmlResource, rvKey, cb);
    }

    public static void fetchAjakTemanUpgrade(Activity act, final BBCallback<String> cb){
        int xmlResource = R.xml.bb_label_ajak_teman_upgrade;
        String rvKey = "bb_label_ajak_teman_upgrade";
        fetchConfig(act, xmlResource, rvKey, cb);
    }

    public static void fetchAutoDebtBPJS(Activity act, final BBCallback<String> cb){
        int xmlResource = R.xml.bb_label_autodebt_bpjs;
        String rvKey = "bb_label_autodebt_bpjs";
        fetchConfig(act, xmlResource, rvKey, cb);
    }

    public static void fetchBannerConfig(Activity act, final BBCallback<String> cb){
        int xmlResource = R.xml.banner_promosi;
        // The remote key need not match the defaults file name. getString returns the default from
        // the XML if that file (or one set by an earlier fetch) defines the key, otherwise an empty string.
        String rvKey = "central_banner_promosi";
        fetchConfig(act, xmlResource, rvKey, cb);
    }

    public static void fetchBannerOnboardLogin(Activity act, final BBCallback<String> cb){
        int xmlResource = R.xml.bb_label_autodebt_bpjs;
        String rvKey = "bb_banner_onboard_login";
        fetchConfig(act, xmlResource, rvKey, cb);
    }

    public static void fetchBlogConfig(Activity act, final BBCallback<String> cb){
        int xmlResource = R.xml.blog_config;
        String rvKey = "kabar_berita";
        fetchConfig(act, xmlResource, rvKey, cb);
    }

    public static void fetchBursaKoin(Activity act, final BBCallback<String> cb){
        int xmlResource = R.xml.bb_koin_bursa_banner;
        String rvKey = "bb_koin_bursa_banner";
        fetchConfig(act, xmlResource, rvKey, cb);
    }

    /**
     * Order matters. initFirebaseRemoteConfig must run first because setMergedDefaults calls
     * setDefaultsAsync on remoteConfig. Defaults are then set before the fetch, so getString can
     * fall back to them. Passing the Activity scopes the listener to it: the Tasks API removes
     * activity-scoped listeners when the activity stops, so the callback for a stopped screen is
     * dropped.
     */
    public static void fetchConfig(Activity act, @XmlRes int xmlResource , final String rvKey , final BBCallback<String> cb){
        initFirebaseRemoteConfig(act);
        setMergedDefaults(act, xmlResource);

        remoteConfig.fetchAndActivate().addOnCompleteListener(act, (task) -> {
            handleFetchResult(cb, xmlResource, rvKey ,task);
        });
    }

    /**
     * Adds the entries of a defaults XML (<defaultsMap><entry><key/><value/></entry>...) to those of
     * every earlier call and sets them all, since setDefaultsAsync replaces the whole defaults set.
     */
    private static void setMergedDefaults(Context ctx, @XmlRes int xmlResource) {
        // Locking the map keeps two threads from interleaving a merge with the copy taken for
        // setDefaultsAsync.
        synchronized (mergedDefaults) {
            // The try-with-resources block closes the parser even when parsing throws.
            try (XmlResourceParser parser = ctx.getResources().getXml(xmlResource)) {
                String key = null;
                String value = null;
                // Walks the pull events once. Key and value are collected inside an entry and
                // stored only when its closing entry tag arrives.
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    // nextText returns the element's text and moves to its end tag, so that text
                    // is not handled again as a separate event.
                    if (event == XmlPullParser.START_TAG && "key".equals(parser.getName())) key = parser.nextText();
                    else if (event == XmlPullParser.START_TAG && "value".equals(parser.getName())) value = parser.nextText();
                    else if (event == XmlPullParser.END_TAG && "entry".equals(parser.getName())) {
                        // An entry without a key is dropped, and a missing value is stored as an
                        // empty string. A key already present from an earlier file is overwritten,
                        // so if two files both define k, the value from the later call wins.
                        if (key != null) mergedDefaults.put(key, value != null ? value : "");
                        // Clearing both after each entry stops a value from one entry being stored
                        // under the next entry's key when that entry lacks a value element.
                        key = null;
                        value = null;
                    }
                }
            } catch (Exception e) {
                // unreadable defaults file: keep the earlier defaults
            }
            // Passes a copy, so later merges into mergedDefaults cannot change a map already
            // handed to the SDK. This also runs after a parse failure, which re-sets the earlier
            // defaults.
            remoteConfig.setDefaultsAsync(new HashMap<>(mergedDefaults));
        }
    }

    public static void fetchDepositRegister(Activity act, final BBCallback<String> cb){
        int xmlResource = R.xml.bb_label_topup_greeting;
        String rvKey = "bb_label_topup_greeting";
        fetchConfig(act, xmlResource, rvKey, cb);
    }

    /**
     * The remote key here, bb_lottery_config, differs from the defaults file name, bb_game_config.
     */
    public static void fetchHomeGameBonus(Activity act, final BBCallback<String> cb){
        int xmlResource = R.xml.bb_game_config;
        String rvKey = "bb_lottery_config";
        fetchConfig(act, xmlResource, rvKey, cb);
    }

    public static void fetchHomePreviewDiscount(Activity act, final BBCallback<String> cb){
        int xmlResource = R.xml.bb_discount_member;
        String rvKey = "bb_discount_member";
        fetchConfig(act, xmlResource, rvKey, cb);
    }

    /**
     * This method, fetchTitleContentAlatPromosiPertemanan and fetchUrlWebViewAlatPromosiPertemanan
     * all load bb_ajak_teman_config. Each therefore reports the same id to its callback and
     * differs only in the key it reads.
     */
    public static void fetchHomepageAjakTemanContent(Activity act, final BBCallback<String> cb){
        int xmlResource = R.xml.bb_ajak_teman_config;
        String rvKey = "bb_label_home_ajak_teman";
        fetchConfig(act, xmlResource, rvKey, cb);
    }

    public static void fetchHomepageBursaKoin(Activity act, final BBCallback<String> cb){
        int xmlResource = R.xml.bb_koin_homepage_banner;
        String rvKey = "bb_koin_homepage_banner";
        fetchConfig(act, xmlResource, rvKey, cb);
    }

    public static void fetchHomepageWebview(Activity act, final BBCallback<String> cb){
        int xmlResource = R.xml.bb_home_url_webview;
        String rvKey = "bb_home_url_webview";
        fetchConfig(act, xmlResource, rvKey, cb);
    }

    public static void fetchInfoCutOffConfig(Activity act, final BBCallback<String> cb){
        int xmlResource = R.xml.pktt_cut_off_info;
        String rvKey = "pktt_cut_off_info";
        fetchConfig(act, xmlResource, rvKey, cb);
    }

    public static void fetchProgramKhusus(Activity act, final BBCallback<String> cb){
        int xmlResource = R.xml.bb_label_program_khusus;
        String rvKey = "bb_label_program_khusus";
        fetchConfig(act, xmlResource, rvKey, cb);
    }

    public static void fetchPromoNewRegister(Activity act, final BBCallback<String> cb){
        int xmlResource = R.xml.bb_promo_new_registrant;
        String rvKey = "bb_promo_new_registrant";
        fetchConfig(act, xmlResource, rvKey, cb);
    }

    public static void fetchReferralRegisterConfig(Activity act, final BBCallback<String> cb){
        int xmlResource = R.xml.sc_referall_register;
        String rvKey = "sc_referral_register";
        fetchConfig(act, xmlResource, rvKey, cb);
    }

    /**
     * Unlike fetchConfig, this reads no key: the callback only learns whether fetchAndActivate
     * succeeded. Values stay readable through remoteConfig afterwards, as getServerURLs and
     * getBaseUrl read them.
     */
    public static void fetchRemoteConfig(final Activity actv, final BBCallback<Boolean> bbc) {
        initFirebaseRemoteConfig(actv);

        setMergedDefaults(actv, R.xml.sc_config);

        // On a failed fetch both listeners run: onFetchFailure receives the exception, and the
        // complete listener reports false through handleActivateResult.
        remoteConfig
                .fetchAndActivate()
                .addOnFailureListener(actv, (exception) -> {
                    onFetchFailure(exception);
                })
                .addOnCompleteListener(actv, (task) -> {
                    handleActivateResult(bbc, task);
                });

    }

    public static void fetchScAirlinesConfig(Activity act, final BBCallback<String> cb){
        int xmlResource = R.xml.sc_airlines_config;
        String rvKey = "sc_airlines_config";
        fetchConfig(act, xmlResource, rvKey, cb);
    }

    public static void fetchScAirlinesConfigPassenger(Activity act, final BBCallback<String> cb){
        int xmlResource = R.xml.sc_airlines_config_passenger;
        String rvKey = "sc_airlines_config_passenger";
        fetchConfig(act, xmlResource, rvKey, cb);
    }

    public static void fetchScAirlinesPromo(Activity act, final BBCallback<String> cb){
        int xmlResource = R.xml.sc_airlines_promo;
        String rvKey = "sc_airlines_promo";
        fetchConfig(act, xmlResource, rvKey, cb);
    }

    public static void fetchScOnBoardingContent(Activity act, final BBCallback<String> cb){
        int xmlResource = R.xml.sc_onboarding_content;
        String rvKey = "sc_onboarding_content";
        fetchConfig(act, xmlResource, rvKey, cb);
    }

    public static void fetchScOtpType(Activity act, final BBCallback<String> cb){
        int xmlResource = R.xml.sc_otp_type;
        String rvKey = "sc_otp_type";
        fetchConfig(act, xmlResource, rvKey, cb);
    }

    public static void fetchScQrisConf(Activity act, final BBCallback<String> cb){
        int xmlResource = R.xml.sc_qris_conf;
        String rvKey = "sc_qris_conf";
        fetchConfig(act, xmlResource, rvKey, cb);
    }

    public static void fetchScStartConfFromFirebase(Activity act, final BBCallback<String> cb){
        int xmlResource = R.xml.sc_start_conf;
        String rvKey = "sc_start_conf";
        fetchConfig(act, xmlResource, rvKey, cb);
    }

    public static void fetchScTrainPromo(Activity act, final BBCallback<String> cb){
        int xmlResource = R.xml.sc_train_promo;
        String rvKey = "sc_train_promo";
        fetchConfig(act, xmlResource, rvKey, cb);
    }

    public static void fetchSplashConfig(Activity act, final BBCallback<String> cb){
        int xmlResource = R.xml.splash_config;
        String rvKey = "splash_page_prod";
        fetchConfig(act, xmlResource, rvKey, cb);
    }

    public static void fetchTitleContentAlatPromosiPertemanan(Activity act, final BBCallback<String> cb){
        int xmlResource = R.xml.bb_ajak_teman_config;
        String rvKey = "bb_ajak_teman_title_content";
        fetchConfig(act, xmlResource, rvKey, cb);
    }

    public static void fetchTopupAlfamart(Activity act, final BBCallback<String> cb){
        int xmlResource = R.xml.bb_guide_topup_alfamart;
        String rvKey = "bb_guide_topup_alfamart";
        fetchConfig(act, xmlResource, rvKey, cb);
    }

    public static void fetchTopupAlfamidi(Activity act, final BBCallback<String> cb){
        int xmlResource = R.xml.bb_guide_topup_alfamidi;
        String rvKey = "bb_guide_topup_alfamidi";
        fetchConfig(act, xmlResource, rvKey, cb);
    }

    public static void fetchTopupFastpay(Activity act, final BBCallback<String> cb){
        int xmlResource = R.xml.bb_guide_topup_fastpay;
        String rvKey = "bb_guide_topup_fastpay";
        fetchConfig(act, xmlResource, rvKey, cb);
    }

    public static void fetchTopupIndomaret(Activity act, final BBCallback<String> cb){
        int xmlResource = R.xml.bb_guide_topup_indomaret;
        String rvKey = "bb_guide_topup_indomaret";
        fetchConfig(act, xmlResource, rvKey, cb);
    }

    public static void fetchUpgradePremium(Activity act, final BBCallback<String> cb){
        int xmlResource = R.xml.bb_label_upgrade_premium;
        String rvKey = "bb_label_upgrade_premium";
        fetchConfig(act, xmlResource, rvKey, cb);
    }

    public static void fetchUpgradePremium2(Activity act, final BBCallback<String> cb){
        int xmlResource = R.xml.bb_label_upgrade_premium_2;
        String rvKey = "bb_label_upgrade_premium_2";
        fetchConfig(act, xmlResource, rvKey, cb);
    }

    public static void fetchUrlWebViewAlatPromosiPertemanan(Activity act, final BBCallback<String> cb){
        int xmlResource = R.xml.bb_ajak_teman_config;
        String rvKey = "bb_url_webview_ajak_teman";
        fetchConfig(act, xmlResource, rvKey, cb);
    }

    public static void fetchUrlWebview(Activity act, final BBCallback<String> cb){
        int xmlResource = R.xml.cobrand_url_webview;
        String rvKey = "cobrand_url_webview";
        fetchConfig(act, xmlResource, rvKey, cb);
    }



    /**
     * Has an empty body, so a failed fetch is reported only by the complete listener in
     * fetchRemoteConfig, as false.
     */
    public static void onFetchFailure(Exception e) {
    }

    /**
     * Reports whether the task succeeded, not its Boolean result. fetchAndActivate yields false
     * when the fetched values were already active, yet the callback still receives true in that
     * case. The first argument is always R.id.bb_callback_config.
     */
    public static void handleActivateResult(BBCallback bbc, Task task) {
        boolean update = false;
        if (task.isSuccessful()) {
            update = (Boolean) task.getResult();
        }

        bbc.do_callback(R.id.bb_callback_config, task.isSuccessful());
    }

    /**
     * With a null callback nothing happens. On failure the callback gets an empty string without
     * consulting remoteConfig, so XML defaults are not returned. On success, getString gives the
     * remote value, else the merged default, else "". For example, a key with default "A" and
     * remote value "B" yields "B" after a successful fetch and "" after a failed one.
     */
    public static void handleFetchResult(BBCallback cb, int xmlResource, String rvKey, Task task) {
        String stringRvKey = "";
        if (cb != null) {
            if (task.isSuccessful()) {
                stringRvKey = remoteConfig.getString(rvKey);
            }
            // The XML resource id goes back as the first argument so a shared callback can match
            // the result to its request.
            cb.do_callback(xmlResource, stringRvKey);
        }
    }
//----------------------------------------------------------------------------------------------------------------------


    public static boolean isLoggable() {
        return false;
    }

    /**
     * mTypeApps is fixed to "production", so this always returns PRODUCTION (2). The development
     * label and any unknown label would both map to DEVELOPMENT through the shared default branch.
     */
    public static int getEnvironment() {
        int command = 0x0;

        String mTypeApps = "production";

        switch (mTypeApps.toLowerCase(Locale.getDefault())) {
            case "development":
            default:
                command = DEVELOPMENT;
                break;
            case "staging":
                command = STAGING;
                break;
            case "production":
                command = PRODUCTION;
                break;
        }

        return command;
    }

    /**
     * Returns two URLs. Index 0 is the remote value of url_production (url_development outside
     * production) followed by "?via=bbviuitubp_291". Index 1 is the built-in fallback: the fixed
     * base path plus "production.php?via=bbviuitubp".
     */
    public static String[] getServerURLs() {
        String CWD = "https://www.config-host.example/scconf/";

        String LOCAL_SERVER_URL = null;
        String SERVER_URL = null;
        String[] result = new String[2];
        String KEY_LOCAL_URL = "url_development";
        String defaultLocalServerUrl = CWD + "development.php";


        if (getEnvironment() == PRODUCTION) {

            KEY_LOCAL_URL = "url_production";
            defaultLocalServerUrl = CWD + "production.php";

        }

        if (remoteConfig != null) {

            // An absent remote key makes getString return "", so index 0 becomes just
            // "?via=bbviuitubp_291". Index 0 is an empty string only when remoteConfig is null.
            LOCAL_SERVER_URL = remoteConfig.getString(KEY_LOCAL_URL) + "?via=" + VIA.toLowerCase() + "_" + VERSION_CODE;
            if (isLoggable()) {
                StringBuilder debugging = new StringBuilder();
                debugging.append("getServerURLs: ").append(remoteConfig.getString(KEY_LOCAL_URL)).append(" ").append(remoteConfig.getString("central_api_base_url"));
            }
            result[0] = LOCAL_SERVER_URL;

        } else result[0] = "";

        // Unlike index 0, the fallback's via query carries no version suffix.
        SERVER_URL = defaultLocalServerUrl + "?via=" + VIA.toLowerCase();
        result[1] = SERVER_URL;

        if (isLoggable()) {
            Arrays.toString(result);
        }

        return result;
    }

    /**
     * Returns an empty string in every case.
     */
    public static String getFailoverConfig() {

        getEnvironment();

        return "";

    }

    /**
     * Returns the base URL, user and token in that order, read from central_api_base_url,
     * central_api_user and central_api_token. Because getEnvironment always reports PRODUCTION
     * here, these three keys are always the ones read, and absent keys come back as empty strings.
     */
    public static String[] getBaseUrl() {

        String[] result = new String[3];

        String BASE_URL = null;
        String USERNAME_CENTRAL_API = null;
        String TOKEN_CENTRAL_API = null;

        if (getEnvironment() == PRODUCTION) {
            BASE_URL = "central_api_base_url";
            USERNAME_CENTRAL_API = "central_api_user";
            TOKEN_CENTRAL_API = "central_api_token";
        }

        // With no instance yet, all three entries are empty strings rather than null.
        if (remoteConfig != null) {
            result[0] = remoteConfig.getString(BASE_URL);
            result[1] = remoteConfig.getString(USERNAME_CENTRAL_API);
            result[2] = remoteConfig.getString(TOKEN_CENTRAL_API);

            if (isLoggable()) {
                StringBuilder debugging = new StringBuilder();

                debugging.append("getServerURLs: ").append(remoteConfig.getString(BASE_URL)).append(" ").append(remoteConfig.getString(USERNAME_CENTRAL_API)).append(" ").append(remoteConfig.getString(TOKEN_CENTRAL_API));
            }

        } else {

            result[0] = ""; //no base url
            result[1] = ""; //no username central-api
            result[2] = ""; //no token central-api

        }

        if (isLoggable()) {
            Arrays.toString(result);
        }

        return result;
    }

}
