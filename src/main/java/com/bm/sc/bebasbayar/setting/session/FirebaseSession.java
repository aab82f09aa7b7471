/*
 * Checks whether Google Play services are usable from the session's context and reports the
 * outcome as one of the STAT_ byte codes. It also holds the push registration id under one storage
 * key, and names keys after the standard UTM campaign parameters. clear resets the registration id
 * to an empty string instead of removing the key.
 */
package com.bm.sc.bebasbayar.setting.session;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class FirebaseSession extends BaseSession {

    public static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * Status codes returned by checkPlayServices; STAT_UNCHECKED is never returned by that method.
     */
    public final static byte
            STAT_UNCHECKED = 0,
            STAT_OK = 1,
            STAT_CONTEXT_NOT_ACTIVITY = 2,
            STAT_RESOLVABLE_ERROR = 3,
            STAT_IRRESOLVABLE_ERROR = 4;

    public static final String PROPERTY_UTM_CAMPAIGN = "utm_campaign";
    public static final String PROPERTY_UTM_CONTENT = "utm_content";
    public static final String PROPERTY_UTM_MEDIUM = "utm_medium";
    public static final String PROPERTY_UTM_NAME = "utm_name";
    public static final String PROPERTY_UTM_SOURCE = "utm_source";
    public static final String PROPERTY_UTM_TERM = "utm_term";
    public static final String PROPERTY_UTM_USER_ID = "utm_user_id";

    public FirebaseSession(Context context) {
        super(context);
    }

    public byte checkPlayServices() {
        // Any context that is neither an Activity nor a Service, such as the application context,
        // stops here before Play services is queried.
        if (!(context instanceof Activity) && !(context instanceof Service)) {
            return STAT_CONTEXT_NOT_ACTIVITY;
        }

        final GoogleApiAvailability gms = GoogleApiAvailability.getInstance();
        final int code = gms.isGooglePlayServicesAvailable(context);

        if (code == ConnectionResult.SUCCESS) {
            return STAT_OK;
        } else {
            // A user-resolvable error counts as resolvable only for an Activity context; the same
            // error seen from a Service falls through to STAT_IRRESOLVABLE_ERROR.
            if (context instanceof Activity &&
                    gms.isUserResolvableError(code)) {
                return STAT_RESOLVABLE_ERROR;
            } else {
                return STAT_IRRESOLVABLE_ERROR;
            }
        }
    }

    @Override
    public void clear() {
        // Stores an empty string rather than removing the key, so getRegistrationId afterwards
        // reads "" from storage.
        storeRegistrationId("");
    }

    public String getRegistrationId() {
        return retrieve("gcm_registration_id");
    }

    public void storeRegistrationId(String id) {
        store("gcm_registration_id", id);
    }
}
