/*
 * Fetches one promotional banner per start and, if it has an image, shows it full screen.
 * onHandleIntent builds a GET request for the promotion path and hands it to MessageSender. The
 * request sends no credentials and shows no progress, and this service is set as its callback.
 * When the reply is OK, afterProcess reads the first data entry and prefixes its image, link and
 * QR paths with the configured landing base. It then opens AdsBannerActivity with them as extras.
 * preProcess and backgroundProcess do nothing.
 */
package com.bm.sc.bebasbayar.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.PromosiMessage;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.ui.activity.AdsBannerActivity;
import com.bm.sc.util.common.Var;

import java.util.HashMap;

public class BBBannerPromosi extends IntentService implements MessageProcess {

    public BBBannerPromosi() {
        super("BBBannerPromosi");
    }

    @Override
    public void onHandleIntent(Intent intent) {

        PromosiMessage promosiMessage = new PromosiMessage();
        // The request goes to the API at the path that PromosiMessage reports for itself.
        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_API, promosiMessage.getPath());
        messageComposer.setRequest_method("GET");
        messageComposer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        messageComposer.setIs_show_progress(false);
        messageComposer.setIs_credential(false);
        // Registering this service as the MessageProcess is what routes the reply back into
        // afterProcess.
        messageComposer.setMessageProcess(this);
        MessageSender messageSender = new MessageSender(this, messageComposer);
        messageSender.setRequestMessage(promosiMessage);
        messageSender.execute();
    }

    @Override
    public void preProcess() {

    }

    @Override
    public void backgroundProcess(long totalRead, long contentLength, boolean done) {

    }

    @Override
    public void afterProcess(BaseMessage message) {
        // Wraps the generic reply so isOK and getData can be read as a promotion.
        PromosiMessage promosiMessage = new PromosiMessage(message);
        if (promosiMessage.isOK()) {

            HashMap<String, Object> hasildata = promosiMessage.getData().get(0);

            // A missing image value becomes an empty string through the default, which skips the
            // banner entirely.
            String url_img = Var.toString(hasildata.get("url_image"), "");
            if (!url_img.isEmpty()) {

                ConfigSession configSession = new ConfigSession(this);
                // All three extras are this base plus a relative path, e.g. base "L/" and image
                // "a.png" give "L/a.png".
                String baseLanding = configSession.retrieveMap("prop:conf:url", "landing");

                Bundle bundle = new Bundle();
                bundle.putString("url:image:tag", baseLanding + url_img);
                // Link and QR default to empty, so a missing one yields the bare base.
                bundle.putString("url:landing:tag", baseLanding + Var.toString(hasildata.get("url_link"), ""));
                bundle.putString("url:qr:tag", baseLanding + Var.toString(hasildata.get("url_qrcode"), ""));

                Intent service = new Intent(this, AdsBannerActivity.class);
                service.putExtras(bundle);
                // NEW_TASK is needed because the activity is started from a service context rather
                // than an activity.
                service.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(service);
            }
        }
    }

}
