// Stand-in for firebase-perf, which is not served here: only the members this app calls.
package com.google.firebase.perf.network;

import java.io.IOException;

/** Returns the connection unchanged. */
public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) throws IOException {
        return connection;
    }
}
