package com.bm.sc.bebasbayar.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Missed-call OTP: the last four digits of the calling number, delivered with the
 * "android.intent.action.last_four_digit" broadcast in the "incoming_number" extra.
 */
public class BBFourDigitReceiver extends BroadcastReceiver {

    public interface FourDigitReceiverListener {
        void onSuccess(String digit);

        void onError(String error);
    }

    private FourDigitReceiverListener listener;

    public void setFourDigitReceiverListener(FourDigitReceiverListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null) return;
        String number = intent.getStringExtra("incoming_number");
        if (number == null || number.length() < 4 || number.equals("null")) {
            listener.onError("Nomor panggilan tidak terbaca");
        } else {
            listener.onSuccess(number.substring(number.length() - 4));
        }
    }
}
