// Stand-in for firebase-config (Remote Config), which is not served here: only the members this app calls.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigException extends FirebaseException {
    public enum Code { UNKNOWN }

    public FirebaseRemoteConfigException(String detailMessage) {
        super(detailMessage);
    }

    public Code getCode() {
        return Code.UNKNOWN;
    }
}
