/*
 * Decides which screen the start activity opens next, given an optional incoming link. execute
 * resets the stored location values and calls resolveDynamicLink, which either asks Firebase
 * Dynamic Links for pending link data or goes straight to navigateNext. When the resolved link
 * carries a non-empty "b" parameter, requestAffiliate first sends an API request whose numeric
 * result is stored as the campaign term, then navigates from its callback. navigateNext asks
 * getNextActivity for the target; that method reads the app session, routes signed-in users by
 * link path and others to sign-in screens, fills the extras bundle and records campaign parameters
 * from a "referrer" query.
 */
package com.bm.sc.bebasbayar.handler;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.FirebaseHelper;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.mp.ApiMpMessageWrapper;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.setting.MenuConfig;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.setting.session.FirebaseSession;
import com.bm.sc.bebasbayar.ui.activity.BottomNavigationActivity;
import com.bm.sc.bebasbayar.ui.activity.auth.AuthOtpActivity;
import com.bm.sc.bebasbayar.ui.activity.auth.BonjourActivity;
import com.bm.sc.bebasbayar.ui.activity.auth.LoginSMSActivity;
import com.bm.sc.bebasbayar.ui.activity.showcase.StartPointActivity;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Mapper;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

public class AsyncLauncher {

    /**
     * Held weakly so the launcher does not keep the activity alive; execute and resolveDynamicLink
     * return without doing anything once it has been cleared.
     */
    public final WeakReference activityRef;

    /**
     * Location values that go into every BonjourActivity bundle; within this class they are only
     * ever reset to zero, in execute.
     */
    public int locationType;
    public double latitude;
    public double longitude;

    public AsyncLauncher(StartPointActivity activity) {

        this.activityRef = new WeakReference<>(activity);

    }

    /**
     * Precondition: the activity must really be a StartPointActivity, because the cast throws
     * ClassCastException for any other FragmentActivity.
     */
    public AsyncLauncher(FragmentActivity activity) {

        this.activityRef = new WeakReference<>((StartPointActivity) activity);

    }

    /**
     * Treats every launch as a possible dynamic link, so Firebase is always consulted first.
     */
    public void execute(Uri input_uri, boolean backgroundOnly) {

        this.execute(input_uri, backgroundOnly, true);

    }

    public void execute(Uri input_uri, boolean backgroundOnly, boolean is_dynamic_link) {

        final StartPointActivity activity;

        if ((activity = (StartPointActivity) this.activityRef.get()) == null) {

            return;

        }

        this.latitude = 0.0d;
        this.longitude = 0.0d;
        this.locationType = 0;

        // The location fields are reset before resolving, so bundles built later in this launch
        // carry zero coordinates unless a caller sets them in between.
        this.resolveDynamicLink(input_uri, is_dynamic_link);

    }

    /**
     * Without a dynamic link the given uri goes straight to navigateNext; otherwise the decision
     * waits for the asynchronous Firebase result and is made in its success or failure listener.
     */
    public final void resolveDynamicLink(final Uri uri, boolean is_dynamic_link) {

        StartPointActivity activity = (StartPointActivity) this.activityRef.get();

        if (activity == null) {

            return;

        }

        if (is_dynamic_link) {

            final AsyncLauncher launcher_instance = this;
            final StartPointActivity startPointActivity = (StartPointActivity) this.activityRef.get();

            // Firebase reads the link from the activity's launch intent; binding the listeners to
            // the activity means the Tasks API drops them when the activity stops.
            FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(startPointActivity.getIntent())
                    .addOnSuccessListener(startPointActivity, new OnSuccessListener<PendingDynamicLinkData>() {
                        @Override
                        public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {

                            if (ApiConfig.isLoggable()) {

                                if (pendingDynamicLinkData != null) {

                                    String trace = "FirebaseDynamicLinksUri: " + pendingDynamicLinkData.getLink();

                                }

                            }

                            // Prefers the link Firebase resolved and falls back to the raw uri
                            // when there is no pending data, for example for a plain deep link
                            // that did not come through Firebase.
                            Uri firebaseUriExtra = (pendingDynamicLinkData != null) ? pendingDynamicLinkData.getLink() : uri;

                            String afiliate_id = null;
                            String referrer = null;

                            if (firebaseUriExtra != null) {

                                afiliate_id = firebaseUriExtra.getQueryParameter("b");
                                referrer = firebaseUriExtra.getQueryParameter("referrer");

                            }

                            // The affiliate request runs only for a non-empty "b" with no
                            // referrer: "?b=123" goes to requestAffiliate, while
                            // "?b=123&referrer=x" navigates directly and the referrer is tracked
                            // later in getNextActivity.
                            if ((afiliate_id != null) && !afiliate_id.isEmpty() && ((referrer == null) || referrer.isEmpty())) {

                                launcher_instance.requestAffiliate(startPointActivity, firebaseUriExtra, afiliate_id);

                            } else {

                                String trace = "onSuccess: fire " + pendingDynamicLinkData + " | " + uri;

                                launcher_instance.navigateNext(startPointActivity, firebaseUriExtra);
                            }
                        }
                    })
                    .addOnFailureListener(activity, e -> onDynamicLinkFailure(uri, startPointActivity, e));

        } else {

            this.navigateNext(activity, uri);

        }

    }

    /**
     * Uses the raw uri because Firebase gave no result; unlike the success path it does not look
     * at "referrer", so any non-empty "b" triggers the affiliate request.
     */
    public final void onDynamicLinkFailure(final Uri uri, final StartPointActivity activity, Exception e) {

        String afiliate_id = null;

        if (uri != null) {

            afiliate_id = uri.getQueryParameter("b");

        }

        if ((afiliate_id != null) && !afiliate_id.isEmpty()) {

            this.requestAffiliate(activity, uri, afiliate_id);

        } else {

            this.navigateNext(activity, uri);

        }
        
    }

    /**
     * Parses the referrer as a query string, copies each of the listed utm keys that is present
     * into the Firebase session, and always sends a campaign log event at the end. Keys missing
     * from this referrer keep whatever value the session already held. Example:
     * "utm_source=abc&utm_term=upline" stores utm_source "abc", then the special case below
     * rewrites utm_term to "abc".
     */
    public final void trackCampaign(Activity activity, String referrer) {

        if ((referrer == null) || referrer.isEmpty()) {

            return;

        }

        // Starts as an empty map so the finally block still logs a map when parsing throws.
        Map<String, String> queryKeys = new HashMap<>();

        String[] available_keys = new String[] {

            "utm_campaign", "utm_source", "utm_medium", "utm_term", "utm_content",

            "utm_name", "utm_user_id"

        };

        try {

            queryKeys = Mapper.queryStringToMap(referrer);

            BaseSession firebase_session = new FirebaseSession(activity);

            for (String available_key : available_keys) {

                String availed_key_value = queryKeys.get(available_key);
                if (availed_key_value != null) {

                    firebase_session.store(available_key, availed_key_value);

                }

            }

            // (special case) check on utm_term
            String utm_term = firebase_session.retrieve("utm_term");
            // The value read here may come from an earlier referrer, since only keys present in
            // this one were overwritten.
            if (utm_term.equals("upline")) {

                firebase_session.store("utm_term", firebase_session.retrieve("utm_source"));

            }

            if (ApiConfig.isLoggable()) {

                String informational_message = "Campaign Success with " + queryKeys;

            }

        } catch (UnsupportedEncodingException e) {

        } finally {
            // Runs whether or not parsing failed; in that case the empty map created above is
            // logged.
            FirebaseHelper.sendLogEvent(activity, "authentication", "campaign", queryKeys);
        }

    }

    /**
     * Returns the class to open and writes the bundle it needs into extras in place. Signed-in
     * users default to BottomNavigationActivity and, with a link, are routed by its first three
     * path segments; other users default to BonjourActivity, and the link's address decides
     * whether they go to an SMS login or an OTP screen instead.
     */
    public final Class getNextActivity(Activity activity, Uri extra, Bundle extras) {

        AppSession appSession = new AppSession(activity);

        Class next_activity = BottomNavigationActivity.class;

        if (appSession.isSessionValid()) {

            if (extra == null) {

                next_activity = BottomNavigationActivity.class;

            } else {

                String scheme = extra.getScheme();
                String host = extra.getHost();
                // The target array has at least three slots, so a link with one segment such as
                // "/a" gives ["a", null, null].
                String[] paths = extra.getPathSegments().toArray(new String[3]);

                String path1 = Var.getIgnoreBound(paths, 0, "");
                String path2 = Var.getIgnoreBound(paths, 1, "");
                String path3 = Var.getIgnoreBound(paths, 2, "");

                if (ApiConfig.isLoggable()) {

                    String append = scheme + " " + host + " " + extra.getPathSegments();

                }

                // A null result from the path selector keeps BottomNavigationActivity as the
                // target.
                Class predicted_activity = MenuConfig.pathSelector(path1, path2, path3);
                if (predicted_activity != null) {

                    next_activity = predicted_activity;

                }

                // Track marketing campaign referrer
                this.trackCampaign(activity, extra.getQueryParameter("referrer"));

            }

        } else {

            String append_data = "getNext: HERE2 : " + appSession.isSessionValid();

            // Users without a valid session get this location bundle with the flag false first;
            // later branches may putAll another bundle, whose matching keys overwrite these.
            extras.putAll(BonjourActivity.getBundle(this.locationType, this.latitude, this.longitude, extra, false));
            next_activity = BonjourActivity.class;

            if (extra != null) {

                // Track marketing campaign referrer
                final String referrer = extra.getQueryParameter("referrer");

                if ((referrer != null) && !referrer.isEmpty()) {

                    this.trackCampaign(activity, extra.getQueryParameter("referrer"));

                }

                // For links under this payments address, a phone number stored in the session
                // sends the user to LoginSMSActivity; without one they stay on BonjourActivity,
                // now with the flag true.
                if (extra.toString().startsWith("https://app.payments.example/")){

                    append_data = "getNext: HERE4 : uri " + extra + " startswith : https://app.payments.example/";

                    String extracted_phone = Var.toString(appSession.retrieve("prop:app:handphone"), "");

                    // Formatting to whole seconds and parsing back drops the milliseconds, and the
                    // request time is then set 120 seconds ahead: 10:00:00.750 becomes 10:00:00,
                    // then 10:02:00.
                    Date server_date = DateTime.parse(DateTime.format(Calendar.getInstance().getTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");

                    Calendar request_date = Calendar.getInstance();

                    request_date.setTime(server_date);
                    request_date.add(Calendar.SECOND, 120);

                    if (!extracted_phone.isEmpty()) {

                        append_data = "getNext: phone is not empty -> " + extracted_phone;
                        extras.putAll(LoginSMSActivity.getBundle(extracted_phone, request_date.getTime(), extra));
                        next_activity = LoginSMSActivity.class;

                    } else {

                        append_data = "getNext: " + extracted_phone;
                        extras.putAll(BonjourActivity.getBundle(this.locationType, this.latitude, this.longitude, extra, true));

                    }

                } else if (extra.getHost().equals("app.wallet.example")) {

                    // On this host, a link with scheme "sc" or "https" and path exactly "/payment"
                    // (case ignored) is saved whole in the session; any other link on the host
                    // clears that saved value and goes down the OTP branch.
                    boolean is_ultra_voucher = ((extra.getScheme().equalsIgnoreCase("sc") || extra.getScheme().equalsIgnoreCase("https")) && extra.getPath().equalsIgnoreCase("/payment"));

                    if (is_ultra_voucher) {

                        appSession.store("sc:sof:ref", extra.toString());

                    } else {

                        // Remove Reference
                        appSession.remove("sc:sof:ref");

                        append_data = "getNext: HERE4 : uri " + extra + " startswith : https://app.payments.example/";

                        String extracted_phone = Var.toString(appSession.retrieve("prop:app:handphone"), "");

                        String provider = "";

                        final List<String> path_segment = extra.getPathSegments();

                        // The provider is the second path segment, so "/x/abc" gives "abc" and a
                        // link with one segment leaves it empty.
                        if (path_segment.size() >= 2) {

                            provider = path_segment.get(1);

                        }

                        if (!extracted_phone.isEmpty()) {

                            append_data = "getNext: phone is not empty -> " + extracted_phone;
                            extras.putAll(AuthOtpActivity.getBundle(extracted_phone, 2, 1, provider));
                            next_activity = AuthOtpActivity.class;

                        } else {

                            append_data = "getNext: " + extracted_phone;
                            extras.putAll(BonjourActivity.getBundle(this.locationType, this.latitude, this.longitude, extra, true));
                        }

                    }

                }

            }

        }

        String append_data = "getNext: " + next_activity.getName();

        return next_activity;
    }

    /**
     * Reuses the current intent's extras, or a new bundle, so the next screen receives the launch
     * extras plus whatever getNextActivity adds. All services are started before the target is
     * chosen.
     */
    public final void navigateNext(Activity activity, Uri uri) {

        Bundle bundle;
        Intent next_intent = activity.getIntent();
        bundle = next_intent.getExtras();
        if (bundle == null) {

            bundle = new Bundle();

        }

        // Run all services
        Affinity.runAllServices(activity, false);

        Class next_activity = this.getNextActivity(activity, uri, bundle);

        if ((uri != null) && uri.toString().startsWith("https://app.payments.example/")) {

            Intent deeplink_intent = new Intent(activity, next_activity);

            deeplink_intent.putExtras(bundle);
            // The data is copied from the activity's own launch intent, not from the uri argument,
            // which can differ when Firebase resolved the link.
            deeplink_intent.setData(activity.getIntent().getData());
            // These flags replace the existing task so the new screen is the only one, and
            // finishAffinity then closes this activity and those below it in its task.
            deeplink_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            ContextCompat.startActivity(activity, deeplink_intent, null);
            ActivityCompat.finishAffinity(activity);

        } else {

            Affinity.purge(activity, next_activity, bundle);

        }

    }

    /**
     * Sends a form-encoded GET without credentials, with encryption and a progress indicator,
     * carrying the affiliate id, the device UUID and the app identifiers. Navigation happens only
     * in the response callback, so callers must not navigate again after calling this.
     */
    public final void requestAffiliate(final Activity activity, final Uri firebaseUriExtra, String afiliate_id) {

        MessageComposer message_composer = new MessageComposer(MessageComposer.TO_API, "merchants/declinkafiliasi");

        message_composer.setIs_credential(false);
        message_composer.setIs_show_progress(true);
        message_composer.setIs_encrypted(true);
        message_composer.setRequest_method("GET");
        message_composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);

        message_composer.addMessage("id", afiliate_id);
        message_composer.addMessage("via", "BBVIUITUBP");
        message_composer.addMessage("appid", "lorneto");
        message_composer.addMessage("uuid", Device.getDeviceUUID(activity.getApplication()));
        message_composer.addMessage("version_code", Integer.valueOf(291));
        message_composer.addMessage("version_name", "2.0.6");

        message_composer.setMessageProcess(new MessageProcess() {

            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long actual_size, long total_size, boolean increment) {

            }

            @Override
            public void afterProcess(BaseMessage input_message) {

                BaseMessage message = (new ApiMpMessageWrapper(input_message));

                if (message.isOK()) {

                    Object data = message.getItem("data");

                    final List<Object> items = Var.toArrayList(data);

                    if (!items.isEmpty()) {

                        final String term = Var.toString(items.get(0), "");

                        // matches() tests the whole string, so "12345" is stored as the campaign
                        // term while "1234" or "12a45" are not.
                        if (!term.isEmpty() && Pattern.compile("[0-9]{5,}").matcher(term).matches()) {

                            // Store to Firebase
                            new FirebaseSession(activity).store("utm_term", term);

                        }

                    }

                }
                // Reached whether or not the message was OK or had data, so a response always lets
                // the launch continue.
                navigateFor(AsyncLauncher.this, activity, firebaseUriExtra);

            }
        });

        MessageSender messageSender = new MessageSender(activity, message_composer);

        messageSender.execute();

    }

    public static void requestAffiliateFor(AsyncLauncher asyncLauncher, Activity activity, Uri firebaseUriExtra, String afiliate_id) {

        asyncLauncher.requestAffiliate(activity, firebaseUriExtra, afiliate_id);

    }

    /**
     * Static forwarder that lets the anonymous callback above reach navigateNext on the outer
     * launcher.
     */
    public static void navigateFor(AsyncLauncher asyncLauncher, Activity activity, Uri firebaseUriExtra) {

        asyncLauncher.navigateNext(activity, firebaseUriExtra);

    }

}
