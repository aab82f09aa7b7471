/*
 * Sends two server requests through MessageComposer and MessageSender and hands the parsed replies
 * to callbacks with code 0. getAccountData posts an encrypted, cacheable JSON DetailMessage with
 * product code GDETAILACC, built from the merchant id, pin and token kept in the app session.
 * getDocumentStatus sends a form-encoded GET to ro/customer/check_kyc, carrying the merchant id,
 * the device UUID and fixed app fields, and wraps the reply in an APIMessageWrapper. Neither
 * request shows a progress indicator.
 */
package com.bm.sc.bebasbayar.helper;

import android.app.Activity;

import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.iface.BBCallback;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.DetailMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.util.android.Device;

public class ACIHelper {
    /**
     * start_callback receives false from preProcess, and callback receives the reply rebuilt as a
     * DetailMessage; neither is null-checked, so both must be non-null.
     */
    public void getAccountData(Activity $activity, BBCallback<Boolean> start_callback, BBCallback<DetailMessage> callback) {
        BaseSession session = new AppSession($activity);
        DetailMessage request_message = new DetailMessage(
                session.retrieve("prop:app:merchantid"),
                session.retrieve("prop:app:merchantpin"),
                session.retrieve("prop:app:token")
        );
        request_message.setProductCode("GDETAILACC");

        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_MP, "");
        messageComposer.setRequest_method("POST");
        messageComposer.setData_type(MessageComposer.FORMAT_JSON);
        messageComposer.setIs_credential(true);
        messageComposer.setIs_show_progress(false);
        messageComposer.setIs_encrypted(true);
        messageComposer.setIs_cacheable(true);
        messageComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
                start_callback.do_callback(0, false);
            }

            @Override
            public void afterProcess(BaseMessage message) {
                DetailMessage response_message = new DetailMessage(message);
                callback.do_callback(0, response_message);
            }

            @Override
            public void backgroundProcess(long total, long transfered, boolean complete) {

            }
        });

        MessageSender task = new MessageSender($activity, messageComposer);
        // The DetailMessage is attached as the request payload; getDocumentStatus instead sends
        // only the fields added to the composer.
        task.setRequestMessage(request_message);
        task.execute();
    }

    /**
     * The callback is not null-checked and receives every reply, successful or not, wrapped as an
     * APIMessageWrapper.
     */
    public void getDocumentStatus(Activity $activity, final BBCallback<APIMessageWrapper> callback) {
        BaseSession session = new AppSession($activity);
        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_MP_ALT, "ro/customer/check_kyc");
        messageComposer.setRequest_method("GET");
        messageComposer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        messageComposer.setIs_show_progress(false);
        // The device UUID is sent twice: as a string under user_uuid and as the raw object under
        // uuid, whose form encoding is left to MessageComposer.
        messageComposer.addMessage("user_uuid", Device.getDeviceUUID($activity).toString());
        messageComposer.addMessage("user_id", session.retrieve("prop:app:merchantid"));
        messageComposer.addMessage("via", "BBVIUITUBP");
        messageComposer.addMessage("app_id", "SPEEDCASH");
        messageComposer.addMessage("appid", "lorneto");
        messageComposer.addMessage("uuid", Device.getDeviceUUID($activity));
        // Version code and name are fixed literals here, not read from the installed package.
        messageComposer.addMessage("version_code", Integer.valueOf(291));
        messageComposer.addMessage("version_name", "2.0.6");
        messageComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage message) {
                APIMessageWrapper messageWrapper = new APIMessageWrapper(message);
                callback.do_callback(0, messageWrapper);
            }

            @Override
            public void backgroundProcess(long total, long transfered, boolean complete) {

            }
        });

        MessageSender sender = new MessageSender($activity, messageComposer);
        sender.execute();
    }
}
