// Stand-in for firebase-config (Remote Config), which is not served here: only the members this app calls.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigClientException extends FirebaseRemoteConfigException {
    public FirebaseRemoteConfigClientException(String detailMessage) {
        super(detailMessage);
    }
}
