package com.bm.sc.bebasbayar.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS Retriever broadcast and passes on the first four-digit code in the message.
 */
public class BBSmsReceiver extends BroadcastReceiver {

    public interface SmsReceiverListener {
        void onSuccess(String content);

        void onError(String content);
    }

    private static final Pattern CODE = Pattern.compile("\\d{4}");

    private SmsReceiverListener listener;

    public void setSmsReceiverListener(SmsReceiverListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null || !SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) return;
        Bundle extras = intent.getExtras();
        Status status = extras == null ? null : (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status != null && status.getStatusCode() == CommonStatusCodes.SUCCESS) {
            String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE, "");
            Matcher matcher = CODE.matcher(message);
            if (matcher.find()) {
                listener.onSuccess(matcher.group());
                return;
            }
            listener.onError(message);
        } else {
            listener.onError("Waktu menunggu SMS habis");
        }
    }
}
