// Stand-in for firebase-auth, which is not served here: only the members this app calls.
package com.google.firebase.auth;

public class AuthCredential {
    AuthCredential() {
    }
}
