// Stand-in for firebase-perf, which is not served here: only the members this app calls.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public Trace newTrace(String traceName) {
        return new Trace();
    }

    public static Trace startTrace(String traceName) {
        Trace trace = new Trace();
        trace.start();
        return trace;
    }
}
