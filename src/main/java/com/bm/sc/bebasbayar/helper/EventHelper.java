/*
 * Sends analytics events. sendAllEvents forwards the key and label to FirebaseHelper.sendEvent.
 * facebookSendEvents logs the event through the Facebook AppEventsLogger with user and campaign
 * details attached: user fields from AppSession and utm_ fields from FirebaseSession, read fresh
 * on each call.
 */
package com.bm.sc.bebasbayar.helper;

import android.content.Context;
import android.os.Bundle;

import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.setting.session.FirebaseSession;
import com.facebook.appevents.AppEventsLogger;

public class EventHelper {
    public static final String TAG = "EventHelper";

    /**
     * Sends through FirebaseHelper alone; facebookSendEvents is not called from here.
     */
    public static void sendAllEvents(Context context, String key, String eventLabel) {
        FirebaseHelper.sendEvent(context, key, eventLabel);
    }

    public static void facebookSendEvents(Context context, String key, String eventLabel) {
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle params = new Bundle();
        BaseSession appSession = new AppSession(context);
        BaseSession firebaseSession = new FirebaseSession(context);

        // eventLabel is used twice: as this parameter's value under key, and as the event name
        // passed to logEvent.
        params.putString(key, eventLabel);
        // The user id sent is the stored merchant id.
        params.putString("user_id", appSession.retrieve("prop:app:merchantid"));
        params.putString("no_hp", appSession.retrieve("prop:app:handphone"));
        params.putString("email", appSession.retrieve("prop:app:email"));
        params.putString("registrasi", appSession.retrieve("prop:app:date:registrasi"));
        params.putString("active", appSession.retrieve("prop:app:date:active"));
        params.putString("utm_campaign", firebaseSession.retrieve("utm_campaign"));
        params.putString("utm_content", firebaseSession.retrieve("utm_content"));
        params.putString("utm_medium", firebaseSession.retrieve("utm_medium"));
        params.putString("utm_source", firebaseSession.retrieve("utm_source"));
        params.putString("utm_name", firebaseSession.retrieve("utm_name"));
        params.putString("utm_term", firebaseSession.retrieve("utm_term"));
        params.putString("utm_user_id", firebaseSession.retrieve("utm_user_id"));
        firebaseSession.retrieve("utm_source");
        logger.logEvent(eventLabel, params);
    }
}
