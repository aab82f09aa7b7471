package com.bm.sc.bebasbayar.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.FirebaseSession;
import com.bm.sc.util.common.Var;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Fetches the current messaging token, keeps it in FirebaseSession and registers it on the
 * server for the signed-in member (or "" before login).
 */
public class BBFirebaseRegisterService extends IntentService {

    public BBFirebaseRegisterService() {
        super("BBFirebaseRegisterService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        doRegister(this);
    }

    public static void doRegister(Context context) {
        Context app = context.getApplicationContext();
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) return;
            String token = task.getResult();
            new FirebaseSession(app).storeRegistrationId(token);
            BBFirebaseSenderService.send(app, Var.toString(new AppSession(app).retrieve("prop:app:merchantid"), ""), token);
        });
    }
}
