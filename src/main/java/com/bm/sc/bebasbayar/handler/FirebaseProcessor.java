/*
 * Turns the string map of a push message into app actions: system notifications, balance and
 * payment-detail events on the EventBus, and stored privilege or level values in the session. An
 * instance wraps the map and a context; its getters read fixed keys from the map,
 * buildPendingIntent picks the screen to open from the display key, and the send methods combine
 * these into a posted notification or a session update. The static helpers build and post
 * notifications for any caller. setImageBitmap has to be called before sendNotification or
 * sendPromo for a picture to appear, since both read the imageBitmap field at that moment.
 */
package com.bm.sc.bebasbayar.handler;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.bm.sc.bebasbayar.BBApplication;
import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.PaymentDetailEntity;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.message.BusMessage;
import com.bm.sc.bebasbayar.setting.MenuConfig;
import com.bm.sc.bebasbayar.setting.Privilege;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.LockActivity;
import com.bm.sc.bebasbayar.ui.activity.BottomNavigationActivity;
import com.bm.sc.bebasbayar.ui.activity.FCMPopupActivity;
import com.bm.sc.bebasbayar.ui.activity.account.SurveyRegisterActivity;
import com.bm.sc.bebasbayar.ui.activity.auth.BonjourActivity;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Mapper;

import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class FirebaseProcessor {

    /**
     * Keys looked up in the payload map; the "display" key chooses the branch in
     * buildPendingIntent, and getType falls back to TYPE_POPUP when it is absent.
     */
    public static final String KEY_URL_TO = "next";
    public static final String KEY_MESSAGE_ID = "mid";
    public static final String KEY_TITLE = "title";
    public static final String KEY_COMMAND = "command";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_IMAGE_URL = "image_url";
    public static final String KEY_PAGE_URL = "page_url";
    public static final String KEY_BALANCE = "balance";
    public static final String KEY_UNREAD_MAIL = "unread_mail";
    public static final String KEY_DISPLAY_TYPE = "display";

    /**
     * Of the display values, buildPendingIntent routes only page, srv_reg and link explicitly; any
     * other value, including pages, popup, flash and important, falls through to FCMPopupActivity.
     */
    public static final String TYPE_PAGE = "page";
    public static final String TYPE_LINK = "link";
    public static final String TYPE_PAGES = "pages";

    public static final String TYPE_POPUP = "popup";
    public static final String TYPE_FLASH = "flash";
    public static final String TYPE_IMPORTANT = "important";

    public static final String TYPE_MENU = "menu";
    public static final String TYPE_ADS = "ads";
    public static final String TYPE_BALANCE = "balance";
    public static final String TYPE_UPGRADE = "upgrade";
    public static final String TYPE_SURVEY_REGISTER = "srv_reg";

    public static final String COMMAND_LOGOUT = "logout";

    public static final String PAYMENT_DETAILS = "payment_details";

    public static String KEY_IMAGE_BASE64 = "image_base64";

    public final Context context;

    /**
     * Optional picture for the big-picture style; while it is null, notifications are text-only.
     */
    public Bitmap imageBitmap;

    /**
     * Raw payload; buildPendingIntent casts every key and value to String when copying them into
     * extras, so the map must hold only strings.
     */
    public final Map data;

    public FirebaseProcessor(Context c, Map<String, String> d) {

        data = d;
        context = c;
    }

    /**
     * Both SDK branches use the channel id "BebasBayar"; from Android 8.0 a notification needs an
     * existing channel, so the channel is registered on every call before the builder is made.
     */
    public static Notification buildNotification(Context context, String title, String message, Bitmap richBitmap, PendingIntent intent) {

        NotificationCompat.Builder builder;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(context, "BebasBayar");
        } else {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel("BebasBayar", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            // The channel description is taken from the message being shown.
            channel.setDescription(message);
            channel.enableLights(true);
            channel.setLightColor(Color.BLUE);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
            builder = new NotificationCompat.Builder(context, "BebasBayar");
        }

        NotificationCompat.BigPictureStyle pictureStyle;
        pictureStyle = new NotificationCompat.BigPictureStyle();

        builder.setSmallIcon(R.drawable.ic_launcher_notif);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher_round_notif));
        builder.setAutoCancel(true);
        builder.setContentTitle(title);
        // The collapsed text is the message rendered as HTML through Compat.Html_fromHtml.
        builder.setContentText(Compat.Html_fromHtml(message));
        builder.setContentIntent(intent);

        // A picture wins over long text: with a bitmap the big-picture style is used and its
        // summary is the raw, unrendered message; otherwise a message longer than 75 characters
        // gets the expandable big-text style, e.g. a 120-character message expands while a
        // 60-character one stays on one line.
        if (richBitmap != null) {
            pictureStyle.bigPicture(richBitmap);
            pictureStyle.setBigContentTitle(title);
            pictureStyle.setSummaryText(message);
            builder.setStyle(pictureStyle);
        } else {
            if (message.length() > 75) {
                NotificationCompat.BigTextStyle bigTextStyle;

                bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.bigText(Compat.Html_fromHtml(message));
                builder.setStyle(bigTextStyle);
            }
        }

        return builder.build();
    }

    /**
     * Same as buildNotification with the intent and bitmap parameters in the other order.
     */
    public static Notification createNotification(Context context, String title, String message, PendingIntent pendingIntent, Bitmap richImage) {

        return buildNotification(context, title, message, richImage, pendingIntent);
    }

    public static void logoutActivity(Activity activity) {

        Affinity.logout(activity, true);
    }

    /**
     * Reloads the menu configuration, then asks the bottom navigation host, if that is the given
     * activity, to redraw its privilege-dependent content; sendUpdatePrivilege calls this on the
     * UI thread.
     */
    public static void refreshPrivilegedContent(Activity activity) {

        MenuConfig.renewMenu(activity);
        if (activity instanceof BottomNavigationActivity) {
            BottomNavigationActivity bna = (BottomNavigationActivity) activity;
            bna.updatePrivilegedContent();
        }
    }

    /**
     * messageId is used as the notification id, so a later message with the same id replaces the
     * shown one. When igniteVibrateAndSound is true only FLAG_NO_CLEAR is added, which keeps the
     * notification from being removed by clear-all; no sound or vibration is configured here. The
     * compat manager is used only when the system service lookup returns null, and on API 33 and
     * later that path returns without posting when POST_NOTIFICATIONS is not granted.
     */
    public static void showNotification(Context context, PendingIntent intent, int messageId, String title, String message, boolean igniteVibrateAndSound, Bitmap richMediaBitmap) {

        NotificationManager notifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notifManager != null) {
            Notification notification = createNotification(context, title, message, intent, richMediaBitmap);
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            if (igniteVibrateAndSound) {
                notification.flags |= Notification.FLAG_NO_CLEAR;
            }
            notifManager.notify(messageId, notification);
        } else {
            NotificationManagerCompat compatNotifManager = NotificationManagerCompat.from(context);
            Notification notification = createNotification(context, title, message, intent, richMediaBitmap);
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            if (igniteVibrateAndSound) {
                notification.flags |= Notification.FLAG_NO_CLEAR;
            }
            // mID allows you to update the notification later on.
            if (Build.VERSION.SDK_INT >= 33 /* Version code 33 corresponds to Android 13 */) {

                if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                compatNotifManager.notify(messageId, notification);
            } else {
                compatNotifManager.notify(messageId, notification);
            }
        }
    }

    /**
     * Text-only variant: a null bitmap makes buildNotification choose the big-text or plain style.
     */
    public static void sendNotification(Context context, PendingIntent intent, int messageId, String title, String message, boolean igniteVibrateAndSound) {

        showNotification(context, intent, messageId, title, message, igniteVibrateAndSound, null);
    }

    /**
     * Picks the tap target from the display key: page opens an in-app route, srv_reg opens survey
     * registration, link opens the URL with ACTION_VIEW, and anything else, including a missing
     * key, opens FCMPopupActivity with the whole payload as extras. Every branch uses request code
     * 0 with FLAG_UPDATE_CURRENT.
     */
    public final PendingIntent buildPendingIntent() {

        if (data.get(KEY_DISPLAY_TYPE) != null && Objects.requireNonNull(data.get(KEY_DISPLAY_TYPE)).equals(TYPE_PAGE)) {
            Bundle args;
            Class nextTo;

            // The next value is a route path here; a leading slash is stripped so "/menu/topup"
            // splits into menu and topup, and the absent third part is passed through
            // Var.getIgnoreBound with an empty fallback.
            String urlTo = Var.toString(data.get(KEY_URL_TO), "");

            if (urlTo.startsWith("/")) {
                urlTo = urlTo.substring(1);
            }

            // A stale menu is renewed first so pathSelector resolves the route against current
            // configuration.
            if (MenuConfig.needRenew()) {
                MenuConfig.renewMenu(context);
            }

            String[] urlPart = urlTo.split("/");

            nextTo = Affinity.sessionSelector(context, MenuConfig.pathSelector(Var.getIgnoreBound(urlPart, 0, ""), Var.getIgnoreBound(urlPart, 1, ""), Var.getIgnoreBound(urlPart, 2, "")));

            args = new Bundle();
            // The bundle the route carries (MenuConfig.getActBundle), as the in-app path launchers pass it.
            if (MenuConfig.getActBundle() != null) args.putAll(MenuConfig.getActBundle());

            // Payload keys are copied after the route bundle, so a payload key replaces a route
            // bundle entry with the same name.
            for (Object o : data.keySet()) {
                args.putString((String) o, (String) data.get((String) o));
            }

            // The lock screen, the login screen or an unresolved route fall back to the popup
            // activity, which gets the payload but no route; a resolved screen also receives the
            // route path under "command", overwriting any payload value with that key.
            if (nextTo == LockActivity.class ||
                    nextTo == BonjourActivity.class ||
                    nextTo == null) {
                nextTo = FCMPopupActivity.class;
            } else {
                args.putString("command", urlTo);
            }

            Intent i = new Intent(context, nextTo);
            // The timestamp data URI makes each intent distinct, so with the shared request code 0
            // a new message gets its own PendingIntent instead of reusing an older one's extras.
            i.setData(Uri.parse("custom://" + System.currentTimeMillis()));
            // NEW_TASK with CLEAR_TASK starts the target in a fresh task, discarding the
            // activities the app had open.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            i.putExtras(args);

            // From Android 12 a PendingIntent must declare mutability; this one is mutable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                return PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            else
                return PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

        }

        if (data.get(KEY_DISPLAY_TYPE) != null && Objects.requireNonNull(data.get(KEY_DISPLAY_TYPE)).equals(TYPE_SURVEY_REGISTER)) {
            Intent i = new Intent(context, SurveyRegisterActivity.class);
            i.setData(Uri.parse("custom://" + System.currentTimeMillis()));
            // SINGLE_TOP with CLEAR_TOP reuses an instance already in the task and removes the
            // activities above it, instead of clearing the whole task.
            i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                return PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            else
                return PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

        }

        if (data.get(KEY_DISPLAY_TYPE) != null && Objects.requireNonNull(data.get(KEY_DISPLAY_TYPE)).equals(TYPE_LINK)) {
            // Here the next value is used as the whole URL, and the resulting PendingIntent is
            // immutable on Android 12 and later.
            String browserUrl = Var.toString(data.get(KEY_URL_TO), "");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(browserUrl));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            else
                return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Fallback branch: the full payload goes to FCMPopupActivity as string extras.
        Bundle args = new Bundle();

        for (Object o : data.keySet()) {
            args.putString((String) o, (String) data.get((String) o));
        }

        Intent i = new Intent(context, FCMPopupActivity.class);
        i.setData(Uri.parse("custom://" + System.currentTimeMillis()));
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        i.putExtras(args);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            return PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        else
            return PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);


    }

    public String getCommand() {

        return Var.toString(data.get(KEY_COMMAND), "");
    }

    public String getImageUrl() {

        return Var.toString(data.get(KEY_IMAGE_URL), "");
    }

    public String getMessage() {

        // Passes "payments.example" as the fallback to getMessage(String).
        return getMessage("payments.example");
    }

    public int getMessageId() {

        // The message id also serves as the notification id, so every message whose mid yields the
        // fallback 1 shares one slot and replaces the previous one.
        return Var.toInt(data.get(KEY_MESSAGE_ID), 1);
    }

    public String getMessageUpgrade() {

        return Var.toString(data.get(KEY_MESSAGE), "");
    }

    public String getTitle() {

        return Var.toString(data.get(KEY_TITLE), "Notification");
    }

    public String getType() {

        return Var.toString(data.get(KEY_DISPLAY_TYPE), TYPE_POPUP);
    }

    /**
     * Casts to BaseActivity, so the caller must pass one; sendUpdateBalance checks this before
     * posting it to the UI thread.
     */
    public final void updateBalanceOnUiThread(Activity activity) {

        BaseActivity ba = (BaseActivity) activity;

        ba.updateBalance(getMessage("0"));
    }

    /**
     * Same path as the instance sendNotification but always with the picture field and never with
     * FLAG_NO_CLEAR; on API 33 and later the compat path drops the notification when
     * POST_NOTIFICATIONS is missing.
     */
    public void sendPromo() {

        NotificationManager notifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        PendingIntent intent = buildPendingIntent();

        Bitmap richMediaBitmap = getImageBitmap();

        Notification notification = buildNotification(context, getTitle(), getMessage(), richMediaBitmap, intent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
        } else {
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
        }

        if (notifManager != null) {
            notifManager.notify(getMessageId(), notification);
        } else {
            NotificationManagerCompat compatNotifManager = NotificationManagerCompat.from(context);
            if (Build.VERSION.SDK_INT >= 33 /* Version code 33 corresponds to Android 13 */) {

                if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                compatNotifManager.notify(getMessageId(), notification);
            } else {
                compatNotifManager.notify(getMessageId(), notification);
            }
        }
    }

    /**
     * One message value feeds three outputs: the balance shown by the current BaseActivity, the
     * session value prop:app:balance, and a BusMessage of kind 1 on the default EventBus. For a
     * message "15000" the session stores "15000.0" and the bus gets 15000.0; for a non-numeric
     * message parseDouble throws before the store, so the session keeps its old value while the
     * bus still gets 0.
     */
    public void sendUpdateBalance() {

        BBApplication app = (BBApplication) context.getApplicationContext();
        Activity ac = app.getCurrentActivity();

        if (ac instanceof BaseActivity) {

            ac.runOnUiThread(() -> FirebaseProcessor.this.updateBalanceOnUiThread(ac));
        }

        double balance = Double.parseDouble("0");
        try {
            balance = Double.parseDouble(getMessage("0"));

            AppSession session = new AppSession(context);

            session.store("prop:app:balance", String.valueOf(balance));
        } catch (Exception ignored) {
        }

        BusMessage bm;

        try {
            bm = new BusMessage(1);
            bm.setBalance(balance);
        } catch (Exception ignored) {
            bm = null;
        }

        if (bm != null) {
            try {
                EventBus.getDefault().post(bm);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Expects the message to be JSON with an "rc" field and a "data" field holding the payment
     * object, either nested or as a JSON string, since it is re-parsed from its toString. Inside
     * this method the local named data hides the payload field, but getMessage still reads the
     * field. Any failed lookup or parse, such as a "No Resi" that is not an integer, stops filling
     * at that step, and the partly filled entity is still posted as BusMessage kind 6.
     */
    public void sendUpdatePaymentDetails() {

        BBApplication app = (BBApplication) context.getApplicationContext();
        Activity ac = app.getCurrentActivity();

        if (ac instanceof BaseActivity) {
        }

        final String rsCd = "rc";
        final String data = "data";

        PaymentDetailEntity model = new PaymentDetailEntity();
        try {
            JSONObject jsonRootObject = new JSONObject(getMessage());
            final String dataPaymentDetail = jsonRootObject.get(data).toString();

            JSONObject jsonPaymentDetail = new JSONObject(dataPaymentDetail);

            model.setResponse_code(Var.toString(jsonRootObject.get(rsCd), ""));
            model.setStatus(Var.toString(jsonPaymentDetail.get("Status"), ""));
            model.setTanggal(Var.toString(jsonPaymentDetail.get("Tanggal"), ""));
            model.setWaktu(Var.toString(jsonPaymentDetail.get("Waktu"), ""));
            model.setId_transaksi(Integer.parseInt(Var.toString(jsonPaymentDetail.get("No Resi"), "")));
            model.setJenis_transaksi(Var.toString(jsonPaymentDetail.get("Jenis Transaksi"), ""));
            model.setId_pelanggan(Var.toString(jsonPaymentDetail.get("ID Pelanggan"), ""));
            model.setId_pelanggan(Var.toString(jsonPaymentDetail.get("Bank Penerima"), ""));

        } catch (Throwable ignored) {

        }


        BusMessage bm;

        try {
            bm = new BusMessage(6);
            bm.setmPaymentDetailEntity(model);
        } catch (Exception ignored) {
            bm = null;
        }

        if (bm != null) {
            try {
                EventBus.getDefault().post(bm);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * A logout command logs the current activity out on its UI thread, or clears the session when
     * no activity is current. Otherwise an upgrade message stores the level and access values from
     * its JSON, and any other display stores the message itself as the privilege, with
     * Privilege.getLimitedPrivilege() as the fallback; content refresh then runs only when the
     * current activity is a BaseActivity.
     */
    public void sendUpdatePrivilege() {

        BBApplication app = (BBApplication) context.getApplicationContext();
        Activity ac = app.getCurrentActivity();

        AppSession session = new AppSession(context);

        // code command disini
        boolean isLogout = getCommand().equals(COMMAND_LOGOUT);

        if (isLogout) {
            if (ac != null) {

                ac.runOnUiThread(() -> FirebaseProcessor.logoutActivity(ac));
            } else {

                session.clear();
            }
        } else {
            if (data != null) {
                // A missing "display" key is treated as a plain privilege message.
                if (TYPE_UPGRADE.equals(data.get(KEY_DISPLAY_TYPE))) {
                    // The message text is parsed by Mapper.jsonToMap; its level goes to
                    // prop:app:level and its access to prop:app:privilege.
                    Map m = Mapper.jsonToMap(getMessageUpgrade());
                    session.store("prop:app:level", Var.toString(m.get("level"), ""));
                    session.store("prop:app:privilege", Var.toString(m.get("access"), ""));
                } else {
                    session.store("prop:app:privilege", getMessage(Privilege.getLimitedPrivilege()));
                }
            } else {
                session.store("prop:app:privilege", getMessage(Privilege.getLimitedPrivilege()));
            }

            if (ac instanceof BaseActivity) {

                ac.runOnUiThread(() -> FirebaseProcessor.refreshPrivilegedContent(ac));
            }
        }
    }

    public String getMessage(String defValue) {

        return Var.toString(data.get(KEY_MESSAGE), defValue);
    }

    /**
     * The picture field decides between the rich and the text-only static path; both get the same
     * PendingIntent, id, title and message.
     */
    public void sendNotification(boolean igniteVibrateAndSound) {

        if (getImageBitmap() != null) {
            showNotification(context, buildPendingIntent(), getMessageId(), getTitle(), getMessage(), igniteVibrateAndSound, getImageBitmap());
        } else {
            sendNotification(context, buildPendingIntent(), getMessageId(), getTitle(), getMessage(), igniteVibrateAndSound);
        }
    }

    public Bitmap getImageBitmap() {

        return imageBitmap;
    }

    public void setImageBitmap(Bitmap b) {

        imageBitmap = b;
    }
}
