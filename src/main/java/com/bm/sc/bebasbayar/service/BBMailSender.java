package com.bm.sc.bebasbayar.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.setting.session.AppSession;

import java.util.ArrayList;

/**
 * Tells the server in the background that mails were read, moved to the trash (delete) or
 * removed for good (purge): POST im/message/{read|delete|purge} with the member id and the mail
 * ids joined by commas.
 */
public class BBMailSender extends IntentService {
    public static final String ACTION_READ = "read";
    public static final String ACTION_DELETE = "delete";
    public static final String ACTION_PURGE = "purge";
    private static final String KEY_ACTION = "mail:action";
    private static final String KEY_IDS = "mail:ids";

    public BBMailSender() {
        super("BBMailSender");
    }

    private static Bundle bundle(String action, ArrayList<Integer> ids) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ACTION, action);
        bundle.putIntegerArrayList(KEY_IDS, ids);
        return bundle;
    }

    private static ArrayList<Integer> one(int id) {
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(id);
        return ids;
    }

    public static Bundle getReadBundle(int id) {
        return bundle(ACTION_READ, one(id));
    }

    public static Bundle getDeleteBundle(int id) {
        return bundle(ACTION_DELETE, one(id));
    }

    public static Bundle getReadAllBundle(ArrayList<Integer> ids) {
        return bundle(ACTION_READ, ids);
    }

    public static Bundle getDeleteAllBundle(ArrayList<Integer> ids) {
        return bundle(ACTION_DELETE, ids);
    }

    public static Bundle getPurgeAllBundle(ArrayList<Integer> ids) {
        return bundle(ACTION_PURGE, ids);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || extras.getIntegerArrayList(KEY_IDS) == null) return;

        APIMessageWrapper message = new APIMessageWrapper();
        message.setItem("author", new AppSession(this).retrieve("prop:app:merchantid"));
        message.setItem("id", TextUtils.join(",", extras.getIntegerArrayList(KEY_IDS)));

        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, "im/message/" + extras.getString(KEY_ACTION, ACTION_READ));
        composer.setRequest_method("POST");
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setIs_show_progress(false);
        MessageSender sender = new MessageSender(this, composer);
        sender.setRequestMessage(message);
        sender.execute();
    }
}
