// Stand-in for play-services-analytics (8.4.0 compiles but its GoogleAnalytics/Tracker need old play-services internals), not usable here: only the members this app calls.
package com.google.android.gms.analytics;

import java.util.Map;

/** Hits are not sent anywhere from here. */
public class Tracker {
    Tracker() {
    }

    public void send(Map<String, String> params) {
    }
}
