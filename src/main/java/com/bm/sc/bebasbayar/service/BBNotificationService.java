package com.bm.sc.bebasbayar.service;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.bm.sc.bebasbayar.iface.NotificationListener;

import java.util.ArrayList;

/**
 * Reads posted notifications (an OTP sent by WhatsApp or SMS) for the screen that set the
 * listener. The system binds its own instance, so the listener is shared.
 */
public class BBNotificationService extends NotificationListenerService {

    private static NotificationListener listener;

    public void setListener(NotificationListener notificationListener) {
        listener = notificationListener;
    }

    /**
     * Sends package, title, ticker, text and the text lines of the notification.
     */
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (listener == null) return;
        Notification notification = sbn.getNotification();
        Bundle extras = notification.extras;
        ArrayList<String> lines = new ArrayList<>();
        CharSequence[] textLines = extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
        if (textLines != null) {
            for (CharSequence line : textLines) lines.add(String.valueOf(line));
        }
        listener.sendEvent(sbn.getPackageName(),
                String.valueOf(extras.getCharSequence(Notification.EXTRA_TITLE, "")),
                String.valueOf(notification.tickerText == null ? "" : notification.tickerText),
                String.valueOf(extras.getCharSequence(Notification.EXTRA_TEXT, "")),
                lines);
    }
}
