/*
 * Sends analytics events to both Firebase Analytics and the Google Tag Manager data layer, hands
 * the messaging registration id to a background service, and manages messaging topic
 * subscriptions. Each event method fills a Bundle, logs it to Firebase under one name, then pushes
 * the same Bundle into the data layer keyed by that name, beside an "event" entry. User fields
 * come from AppSession and campaign fields from FirebaseSession, so they carry whatever those
 * sessions hold at call time. The helper methods are static and keep no state between calls.
 */
package com.bm.sc.bebasbayar.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bm.sc.bebasbayar.service.BBFirebaseSenderService;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.setting.session.FirebaseSession;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Map;

public class FirebaseHelper {
    public static final String EVENT_AUTH = "authentication";
    public static final String EVENT_CAMPAIGN = "authentication";
    public static final String EVENT_CLICK = "click";
    public static final String EVENT_NOTIF = "notification";
    public static final String EVENT_SCREEN_VIEW = "screen_view";
    public static final String EVENT_TRANSACTION = "transaction";
    /**
     * The lowercased name followed by "_"; every topic constant below starts with it, so all topic
     * names share one namespace.
     */
    public static final String TOPIC_PREFIX = "SPEEDCASH".toLowerCase().replaceAll("/[^a-z_]/", "_") + "_";
    public static final String TOPIC_PUBLIC = TOPIC_PREFIX + "news";
    public static final String TOPIC_PROMO = TOPIC_PREFIX + "promo";
    public static final String TOPIC_PERSONAL = TOPIC_PREFIX + "news_personal";
    public static final String TOPIC_PREMIUM = TOPIC_PREFIX + "news_premium";
    public static final String TOPIC_UNLOGGED = TOPIC_PREFIX + "unlogged";
    public static final String TOPIC_LOGGED = TOPIC_PREFIX + "logged";
    /**
     * Built like the other topics: the lowercased code, with any space replaced by "_", appended
     * to TOPIC_PREFIX.
     */
    public static final String TOPIC_APP_VIA = TOPIC_PREFIX + "BBVIUITUBP".toLowerCase().replace(" ", "_");

    /**
     * Firebase receives itemID as its event name, not eventName. The data layer gets eventName as
     * its "event" value and the Bundle under the itemID key.
     */
    public static void sendEvent(Context ctx, String eventName, String itemID) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(ctx);
        DataLayer dl = TagManager.getInstance(ctx).getDataLayer();

        Bundle bundle = new Bundle();
        BaseSession s = new AppSession(ctx);
        BaseSession fbSession = new FirebaseSession(ctx);

        bundle.putString("user_id", s.retrieve("prop:app:merchantid"));
        bundle.putString("no_hp", s.retrieve("prop:app:handphone"));
        bundle.putString("email", s.retrieve("prop:app:email"));
        bundle.putString("registrasi", s.retrieve("prop:app:date:registrasi"));
        bundle.putString("active", s.retrieve("prop:app:date:active"));
        bundle.putString("utm_campaign", fbSession.retrieve("utm_campaign"));
        bundle.putString("utm_content", fbSession.retrieve("utm_content"));
        bundle.putString("utm_medium", fbSession.retrieve("utm_medium"));
        bundle.putString("utm_source", fbSession.retrieve("utm_source"));
        bundle.putString("utm_name", fbSession.retrieve("utm_name"));
        bundle.putString("utm_term", fbSession.retrieve("utm_term"));
        bundle.putString("utm_user_id", fbSession.retrieve("utm_user_id"));

        firebaseAnalytics.logEvent(itemID, bundle);

        // mapOf reads its arguments as alternating keys and values: "event" maps to eventName,
        // then itemID maps to the Bundle.
        dl.push(DataLayer.mapOf("event", eventName, itemID, bundle));
    }

    /**
     * Unlike sendEvent, phone and email come from the arguments rather than the session, no
     * campaign fields are added, and the data-layer event is always EVENT_AUTH.
     */
    public static void sendEventBoard(Context ctx, String no_hp, String email, String eventName, Map<String, String> params) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(ctx);
        DataLayer dl = TagManager.getInstance(ctx).getDataLayer();

        Bundle bundle = new Bundle();

        bundle.putString("no_hp", no_hp);
        bundle.putString("email", email);
        // params are copied after no_hp and email, so a params entry with either key replaces the
        // argument value.
        for (String key: params.keySet()){
            bundle.putString(key, params.get(key));
        }
        firebaseAnalytics.logEvent(eventName, bundle);

        dl.push(DataLayer.mapOf("event", EVENT_AUTH, eventName, bundle));
    }

    /**
     * Same payload as sendEvent except user_id, which gets "_" and the suffix appended: merchant
     * id "M1" with suffix "kyc" gives "M1_kyc".
     */
    public static void sendEventKyc(Context ctx, String eventName, String itemID, String suffix) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(ctx);
        DataLayer dl = TagManager.getInstance(ctx).getDataLayer();

        Bundle bundle = new Bundle();
        BaseSession s = new AppSession(ctx);
        BaseSession fbSession = new FirebaseSession(ctx);

        bundle.putString("user_id", s.retrieve("prop:app:merchantid") + "_" + suffix);
        bundle.putString("no_hp", s.retrieve("prop:app:handphone"));
        bundle.putString("email", s.retrieve("prop:app:email"));
        bundle.putString("registrasi", s.retrieve("prop:app:date:registrasi"));
        bundle.putString("active", s.retrieve("prop:app:date:active"));
        bundle.putString("utm_campaign", fbSession.retrieve("utm_campaign"));
        bundle.putString("utm_content", fbSession.retrieve("utm_content"));
        bundle.putString("utm_medium", fbSession.retrieve("utm_medium"));
        bundle.putString("utm_source", fbSession.retrieve("utm_source"));
        bundle.putString("utm_name", fbSession.retrieve("utm_name"));
        bundle.putString("utm_term", fbSession.retrieve("utm_term"));
        bundle.putString("utm_user_id", fbSession.retrieve("utm_user_id"));

        firebaseAnalytics.logEvent(itemID, bundle);

        dl.push(DataLayer.mapOf("event", eventName, itemID, bundle));
    }

    /**
     * Starts BBFirebaseSenderService with the merchant id as "prop:user" and the registration id
     * stored in FirebaseSession as "prop:gcm". The Activity serves as the Context for both the
     * session and the service start.
     */
    public static void sendFCMRegId(Activity ctx, String merchantID) {
        FirebaseSession fbSession = new FirebaseSession(ctx);
        Bundle bundle = new Bundle();
        bundle.putString("prop:user", merchantID);
        bundle.putString("prop:gcm", fbSession.getRegistrationId());
        Intent intent = new Intent(ctx, BBFirebaseSenderService.class);
        intent.putExtras(bundle);
        ctx.startService(intent);
    }

    /**
     * Carries only user_id from the session plus the caller's params. The params are copied
     * afterwards, so a "user_id" entry in params overrides the session value.
     */
    public static void sendLogEvent(Context ctx, String eventName, String itemID, Map<String,String> params) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(ctx);
        DataLayer dl = TagManager.getInstance(ctx).getDataLayer();

        Bundle bundle = new Bundle();
        BaseSession s = new AppSession(ctx);

        bundle.putString("user_id", s.retrieve("prop:app:merchantid"));
        for (String key: params.keySet()){
            bundle.putString(key, params.get(key));
        }
        firebaseAnalytics.logEvent(itemID, bundle);

        dl.push(DataLayer.mapOf("event", eventName, itemID, bundle));
    }

    /**
     * Sets a user-scoped property that Firebase attaches to later events from this device; userKey
     * names it and userData is its value.
     */
    public static void sendUserProperty(Context ctx, String userKey, String userData) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(ctx);
        firebaseAnalytics.setUserProperty(userKey, userData);
    }

    /**
     * subscribeToTopic runs asynchronously and its returned Task is not observed here, so the
     * caller never learns whether the subscription succeeded. Pass one of the TOPIC_ constants so
     * the name carries TOPIC_PREFIX.
     */
    public static void subscribeTopics(String topic) {
        if (ApiConfig.isLoggable()) new StringBuilder().append("Subscribe topic: ").append(topic);
        FirebaseMessaging.getInstance().subscribeToTopic(topic);
    }

    /**
     * The topic string must match the one that was subscribed for the unsubscribe to have any
     * effect.
     */
    public static void unsubscribeTopics(String topic) {
        if (ApiConfig.isLoggable()) new StringBuilder().append("Unsubscribe topic: ").append(topic);
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
    }

    /**
     * Callback that carries a status string and a map of fetched values.
     */
    public interface OnPrefsListener {
        void onFetchComplete(String status, Map<String, Object> data);
    }
}
