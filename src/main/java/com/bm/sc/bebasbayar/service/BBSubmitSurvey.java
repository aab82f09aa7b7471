/*
 * Turns a survey broadcast into a request. The receiver copies the outlet id, sender and survey
 * data from the intent extras and adds device and app identifiers. It then posts them as
 * unencrypted JSON to the survey endpoint without a progress indicator.
 */
package com.bm.sc.bebasbayar.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.util.android.Device;

public class BBSubmitSurvey extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // nothing to do
        if(intent.getExtras() == null){ return; }

        Bundle bundle = intent.getExtras();

        APIMessageWrapper msg = new APIMessageWrapper();
        msg.setItem("id_outlet",bundle.getString("id_outlet"));
        msg.setItem("from",bundle.getString("from"));
        // With a default, Bundle.getString returns "" when the data extra is absent, while a
        // missing id_outlet or from is passed on as null.
        msg.setItem("data",bundle.getString("data",""));
        msg.setItem("via", "BBVIUITUBP");
        msg.setItem("appid", "lorneto");
        msg.setItem("app_id", "SPEEDCASH");
        msg.setItem("uuid", Device.getDeviceUUID(context));
        msg.setItem("version_code", 291);
        msg.setItem("version_name", "2.0.6");

        MessageComposer mc = new MessageComposer(MessageComposer.TO_MP_ALT,"survey");
        mc.setRequest_method("POST");

        mc.setIs_show_progress(false);
        mc.setIs_encrypted(false);
        mc.setData_type(MessageComposer.FORMAT_JSON);

        MessageSender sender = new MessageSender(context,mc);
        sender.setRequestMessage(msg);
        sender.execute();
    }
}
