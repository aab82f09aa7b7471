package com.bm.sc.bebasbayar.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.message.api.GCMMessage;
import com.bm.sc.util.android.Device;

/**
 * Registers the member's messaging token on the server (gcm/register). The extras hold the
 * member id under "prop:user" and the token under "prop:gcm".
 */
public class BBFirebaseSenderService extends IntentService {

    public BBFirebaseSenderService() {
        super("BBFirebaseSenderService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) return;
        send(this, extras.getString("prop:user", ""), extras.getString("prop:gcm", ""));
    }

    public static void send(Context context, String merchantId, String token) {
        GCMMessage message = new GCMMessage(merchantId, token);
        message.getMap().putAll(Device.getDeviceInfoMap(context));

        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, message.getPath());
        composer.setRequest_method("POST");
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setIs_show_progress(false);
        composer.setIs_credential(false);
        MessageSender sender = new MessageSender(context, composer);
        sender.setRequestMessage(message);
        sender.execute();
    }
}
