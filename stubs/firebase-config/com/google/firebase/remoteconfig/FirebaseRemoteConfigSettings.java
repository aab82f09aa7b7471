// Stand-in for firebase-config (Remote Config), which is not served here: only the members this app calls.
package com.google.firebase.remoteconfig;

/** Fetch settings; they have no effect here, as there is no server to fetch from. */
public class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        public Builder setFetchTimeoutInSeconds(long duration) {
            return this;
        }

        public Builder setMinimumFetchIntervalInSeconds(long duration) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
