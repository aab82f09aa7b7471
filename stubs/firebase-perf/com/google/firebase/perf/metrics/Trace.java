// Stand-in for firebase-perf, which is not served here: only the members this app calls.
package com.google.firebase.perf.metrics;

/** A trace; nothing is measured or reported from here. */
public class Trace {
    public void start() {
    }

    public void stop() {
    }
}
