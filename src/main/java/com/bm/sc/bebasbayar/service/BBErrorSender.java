/*
 * Reports an app error to the API server in the background. It reads the subject and stack trace
 * from the intent extras, puts them in an ErrorMessage for the merchant id stored in the session,
 * and merges in the device information map. It then posts the whole message as JSON without
 * credentials or a progress display.
 */
package com.bm.sc.bebasbayar.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.BaseBundle;

import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.message.api.ErrorMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.util.android.Device;

import java.util.Objects;

public class BBErrorSender extends IntentService {

    public final static String PROPERTY_APP_ERROR_SUBJECT = "prop:apperr:subject";
    public final static String PROPERTY_APP_ERROR_TRACE = "prop:apperr:trace";

    public BBErrorSender() {
        super("BBErrorSender");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Objects.requireNonNull(intent);
        BaseBundle prop = intent.getExtras();

        // Without extras there is nothing to report, so no request is sent.
        if (prop == null) return;

        ErrorMessage message = new ErrorMessage(new AppSession(this).retrieve("prop:app:merchantid"));
        message.setErrorSubject(prop.getString(PROPERTY_APP_ERROR_SUBJECT, ""));
        message.setErrorDescription(prop.getString(PROPERTY_APP_ERROR_TRACE, ""));
        // The device fields are added to the same map as the error fields, so a device key with
        // the same name overwrites an error field.
        message.getMap().putAll(Device.getDeviceInfoMap(this));

        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_API, message.getPath());
        messageComposer.setRequest_method("POST");
        messageComposer.setData_type(MessageComposer.FORMAT_JSON);
        messageComposer.setIs_show_progress(false);
        messageComposer.setIs_credential(false);
        MessageSender sender = new MessageSender(this, messageComposer);
        sender.setRequestMessage(message);
        sender.execute();
    }

}
