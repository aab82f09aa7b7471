/*
 * Reacts to a new Firebase messaging token by starting BBFirebaseRegisterService, but only when
 * the Play services check returns 1. The token is not put into that intent, so the register
 * service has to get it some other way.
 */
package com.bm.sc.bebasbayar.service;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.setting.session.FirebaseSession;
import com.google.firebase.messaging.FirebaseMessagingService;

public class BBFirebaseInstanceIDService extends FirebaseMessagingService {

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        checkFirebaseService(token);
    }

    private void checkFirebaseService(String token) {
        FirebaseSession firebaseSession = new FirebaseSession(this);
        if (firebaseSession.checkPlayServices() == 1) {
            Intent intent = new Intent(this, BBFirebaseRegisterService.class);
            try {
                if (ApiConfig.isLoggable()) {
                    new StringBuilder().append("donNewToken(token): ").append(token);
                }
                // An IllegalStateException here, such as when background service starts are not
                // allowed, is swallowed and the service is not started.
                startService(intent);
            } catch (IllegalStateException ignored) {
            }
        }
    }
}
