// Stand-in for firebase-auth, which is not served here: only the members this app calls.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential();
    }
}
