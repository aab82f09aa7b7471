/*
 * Builds BPJS requests, sends them to the MP endpoint and returns each decoded reply through a
 * BBCallback, tagged with a view id that tells the caller which request finished. Every method
 * takes the same path. Merchant id, PIN and token are read from AppSession into a new BPJSMessage,
 * slot 8 of its additional data names the command, and other slots carry the inputs. A
 * MessageComposer is set to POST encrypted JSON with credentials and a progress indicator, and a
 * MessageSender sends it. Results reach the caller only from MessageProcess.afterProcess, since
 * every method returns void. Registration chains into a payment-code request on success, and the
 * period-code inquiry stores its period in slot 55 so a later member-data lookup can carry it
 * forward.
 */
package com.bm.sc.bebasbayar.helper;

import android.app.Activity;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.iface.BBCallback;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;
import com.bm.sc.bebasbayar.message.mp.BPJSMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class BPJSHelper {
    /**
     * Passes every argument unchanged to doBpjsPaymentCode; doBpjsDaftar calls this form after a
     * successful registration.
     */
    public static void requestPaymentCode(final Activity activity, final BPJSMessage msg_inquiry, final String p67, final BBCallback callback){
        doBpjsPaymentCode(activity, msg_inquiry, p67, callback);
    }

    /**
     * msg_inquiry must be the earlier request: its slot 9 supplies the constructor's fourth
     * argument, and afterProcess builds the callback result from it rather than from the reply.
     */
    public static void doBpjsPaymentCode(final Activity activity, final BPJSMessage msg_inquiry, final String p67, final BBCallback callback){
        AppSession appSession = new AppSession(activity);
        MPMessage message = new BPJSMessage(
                appSession.retrieve("prop:app:merchantid"),
                appSession.retrieve("prop:app:merchantpin"),
                appSession.retrieve("prop:app:token"),
                msg_inquiry.getValueFromAdditional_data(9),
                false
        );
        // Slot 8 carries the command name in every request this class sends.
        message.setAdditional_dataValue(8, "get_kode_bayar");
        try {
            // p67 is URL-encoded as UTF-8 before it goes in slot 16; URLEncoder throws
            // NullPointerException on null, so p67 must be set. Every Java platform must support
            // UTF-8, so the empty catch should not run; if it did, slot 16 would stay unset.
            message.setAdditional_dataValue(16, URLEncoder.encode(p67, "UTF-8"));
        } catch (UnsupportedEncodingException e){}

        MessageComposer composer = new MessageComposer(MessageComposer.TO_MP,"");
        composer.setRequest_method("POST");
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setIs_credential(true);
        composer.setIs_encrypted(true);
        composer.setIs_show_progress(true);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage baseMessage) {
                // The result starts from msg_inquiry, so the caller keeps the original request
                // fields, and only the reply's response code plus its slots 8 and 12 are laid over
                // them.
                MPMessage tempMessage = new BPJSMessage(baseMessage);
                MPMessage newMessage = new BPJSMessage(msg_inquiry);
                newMessage.setItem("response_code", tempMessage.getResponse_code());
                newMessage.setAdditional_dataValue(8, tempMessage.getValueFromAdditional_data(8));
                newMessage.setAdditional_dataValue(12, tempMessage.getValueFromAdditional_data(12));
                // Fires with bpjstk_payment_code_callback, not the registration id, even when
                // reached through doBpjsDaftar.
                callback.do_callback(R.ViewIds.bpjstk_payment_code_callback, newMessage);
            }

            @Override
            public void backgroundProcess(long totalBytesUploaded, long totalSize, boolean isUpload) {

            }
        });
        MessageSender sender = new MessageSender(activity, composer);
        sender.setRequestMessage(message);
        sender.execute();
    }

    /**
     * Sends any command named in slot 8 with at most one extra value; null goes in the constructor
     * position where other methods put their lookup key.
     */
    public static void doBpjsCmd(final Activity activity, final String command, final String additionalData1, final int additionalData1Index, final BBCallback<BPJSMessage> callback){
        AppSession appSession = new AppSession(activity);
        MPMessage message = new BPJSMessage(
                appSession.retrieve("prop:app:merchantid"),
                appSession.retrieve("prop:app:merchantpin"),
                appSession.retrieve("prop:app:token"),
                null,
                false
        );
        message.setAdditional_dataValue(8, command);
        // A negative index skips the extra value, so passing -1 sends only the command.
        if(additionalData1Index >= 0)
            message.setAdditional_dataValue(additionalData1Index, additionalData1);

        MessageComposer composer = new MessageComposer(MessageComposer.TO_MP,"");
        composer.setRequest_method("POST");
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setIs_credential(true);
        composer.setIs_encrypted(true);
        composer.setIs_show_progress(true);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage baseMessage) {
                callback.do_callback(R.ViewIds.bpjstk_command_callback, new BPJSMessage(baseMessage));
            }

            @Override
            public void backgroundProcess(long totalBytesUploaded, long totalSize, boolean isUpload) {

            }
        });
        MessageSender sender = new MessageSender(activity, composer);
        sender.setRequestMessage(message);
        sender.execute();
    }

    /**
     * Each input goes to a fixed additional-data slot, and the names do not match the slots: p66,
     * for example, goes in slot 26. p67 is not sent here but kept for the payment-code request
     * that follows a success. The caller must therefore handle bpjstk_register_callback on failure
     * and bpjstk_payment_code_callback on success.
     */
    public static void doBpjsDaftar(final Activity activity, final String p10, final String bmtid, final String p11, final String bcode, final String deposit, final String doj, final String qrn, final String sp, final String fc, final String fal, final String pc, final String pn, final String msisdn, final String flag, final String keterangan, final String p66, final String p67, final BBCallback<BPJSMessage> callback){
        AppSession appSession = new AppSession(activity);
        // Declared final and typed as BPJSMessage so afterProcess can pass this same request to
        // requestPaymentCode as msg_inquiry.
        final BPJSMessage request = new BPJSMessage(
                appSession.retrieve("prop:app:merchantid"),
                appSession.retrieve("prop:app:merchantpin"),
                appSession.retrieve("prop:app:token"),
                p10,
                false
        );
        request.setAdditional_dataValue(8, "bpjs_daftar");
        request.setAdditional_dataValue(10, bmtid);
        request.setAdditional_dataValue(11, p11);
        request.setAdditional_dataValue(21, bcode);
        request.setAdditional_dataValue(22, deposit);
        request.setAdditional_dataValue(23, doj);
        request.setAdditional_dataValue(24, qrn);
        request.setAdditional_dataValue(25, sp);
        request.setAdditional_dataValue(28, fc);
        request.setAdditional_dataValue(29, fal);
        request.setAdditional_dataValue(30, pc);
        request.setAdditional_dataValue(31, pn);
        request.setAdditional_dataValue(32, msisdn);
        request.setAdditional_dataValue(42, flag);
        request.setAdditional_dataValue(44, keterangan);
        request.setAdditional_dataValue(26, p66);

        MessageComposer composer = new MessageComposer(MessageComposer.TO_MP,"");
        composer.setRequest_method("POST");
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setIs_credential(true);
        composer.setIs_encrypted(true);
        composer.setIs_show_progress(true);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage baseMessage) {
                BPJSMessage message = new BPJSMessage(baseMessage);
                // Only an OK reply starts the second request; the callback then fires once, from
                // the payment-code reply, instead of here.
                if(message.isOK()){
                    requestPaymentCode(activity, request, p67, callback);
                }else
                    callback.do_callback(R.ViewIds.bpjstk_register_callback, message);
            }

            @Override
            public void backgroundProcess(long totalBytesUploaded, long totalSize, boolean isUpload) {

            }
        });
        MessageSender sender = new MessageSender(activity, composer);
        sender.setRequestMessage(request);
        sender.execute();
    }

    /**
     * Looks a participant up by nik, passed as the constructor's fourth argument, under command
     * bpjs_inq_by_nik.
     */
    public static void doBpjsInquiryNik(final Activity activity, final String nik, final BBCallback<BPJSMessage> callback){
        AppSession appSession = new AppSession(activity);
        MPMessage message = new BPJSMessage(
                appSession.retrieve("prop:app:merchantid"),
                appSession.retrieve("prop:app:merchantpin"),
                appSession.retrieve("prop:app:token"),
                nik,
                false
        );
        message.setAdditional_dataValue(8, "bpjs_inq_by_nik");

        MessageComposer composer = new MessageComposer(MessageComposer.TO_MP,"");
        composer.setRequest_method("POST");
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setIs_credential(true);
        composer.setIs_encrypted(true);
        composer.setIs_show_progress(true);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage baseMessage) {
                callback.do_callback(R.ViewIds.bpjstk_inquiry_callback, new BPJSMessage(baseMessage));
            }

            @Override
            public void backgroundProcess(long totalBytesUploaded, long totalSize, boolean isUpload) {

            }
        });
        MessageSender sender = new MessageSender(activity, composer);
        sender.setRequestMessage(message);
        sender.execute();
    }

    /**
     * Sends nopc in slot 12 under command inq_bpjs; kodePeriode is never sent to the server.
     */
    public static void doBpjsInquiryPC(final Activity activity, final String nopc, final int kodePeriode, final BBCallback<BPJSMessage> callback){
        AppSession appSession = new AppSession(activity);
        MPMessage message = new BPJSMessage(
                appSession.retrieve("prop:app:merchantid"),
                appSession.retrieve("prop:app:merchantpin"),
                appSession.retrieve("prop:app:token"),
                null,
                false
        );
        message.setAdditional_dataValue(8, "inq_bpjs");
        message.setAdditional_dataValue(12, nopc);

        MessageComposer composer = new MessageComposer(MessageComposer.TO_MP,"");
        composer.setRequest_method("POST");
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setIs_credential(true);
        composer.setIs_encrypted(true);
        composer.setIs_show_progress(true);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage baseMessage) {
                BPJSMessage message = new BPJSMessage(baseMessage);
                // kodePeriode is put on the reply in slot 55 so the callback, and getDataPeserta
                // after it, can read the requested period; for example 3 is stored as "3".
                message.setAdditional_dataValue(55, String.valueOf(kodePeriode));
                callback.do_callback(R.ViewIds.bpjstk_inquiry_pc_callback, message);
            }

            @Override
            public void backgroundProcess(long totalBytesUploaded, long totalSize, boolean isUpload) {

            }
        });
        MessageSender sender = new MessageSender(activity, composer);
        sender.setRequestMessage(message);
        sender.execute();
    }

    /**
     * Slots follow the code, not the parameter names: noHp goes in slot 10, email in 11 and nikpn
     * in 31.
     */
    public static void doBpjsVer(final Activity activity, final String p10, final String nikpn, final String noHp, final String email, final BBCallback<BPJSMessage> callback){
        AppSession appSession = new AppSession(activity);
        MPMessage message = new BPJSMessage(
                appSession.retrieve("prop:app:merchantid"),
                appSession.retrieve("prop:app:merchantpin"),
                appSession.retrieve("prop:app:token"),
                p10,
                false
        );
        message.setAdditional_dataValue(8, "bpjs_ver");
        message.setAdditional_dataValue(10, noHp);
        message.setAdditional_dataValue(31, nikpn);
        message.setAdditional_dataValue(11, email);

        MessageComposer composer = new MessageComposer(MessageComposer.TO_MP,"");
        composer.setRequest_method("POST");
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setIs_credential(true);
        composer.setIs_encrypted(true);
        composer.setIs_show_progress(true);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage baseMessage) {
                callback.do_callback(R.ViewIds.bpjstk_version_callback, new BPJSMessage(baseMessage));
            }

            @Override
            public void backgroundProcess(long totalBytesUploaded, long totalSize, boolean isUpload) {

            }
        });
        MessageSender sender = new MessageSender(activity, composer);
        sender.setRequestMessage(message);
        sender.execute();
    }

    /**
     * Sends command hitung_iuran with p27 in slot 21, p28 in 27, qrn in 26, uker in 46 and cif in
     * 47.
     */
    public static void doGetDataIuran(final Activity activity, final String p27, final String p28, final String qrn, final String cif, final String uker, final BBCallback<BPJSMessage> callback){
        AppSession appSession = new AppSession(activity);
        MPMessage message = new BPJSMessage(
                appSession.retrieve("prop:app:merchantid"),
                appSession.retrieve("prop:app:merchantpin"),
                appSession.retrieve("prop:app:token"),
                null,
                false
        );
        message.setAdditional_dataValue(8, "hitung_iuran");
        message.setAdditional_dataValue(21, p27);
        message.setAdditional_dataValue(27, p28);
        message.setAdditional_dataValue(46, uker);
        message.setAdditional_dataValue(47, cif);
        message.setAdditional_dataValue(26, qrn);

        MessageComposer composer = new MessageComposer(MessageComposer.TO_MP,"");
        composer.setRequest_method("POST");
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setIs_credential(true);
        composer.setIs_encrypted(true);
        composer.setIs_show_progress(true);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage baseMessage) {
                callback.do_callback(R.ViewIds.bpjstk_iuran_callback, new BPJSMessage(baseMessage));
            }

            @Override
            public void backgroundProcess(long totalBytesUploaded, long totalSize, boolean isUpload) {

            }
        });
        MessageSender sender = new MessageSender(activity, composer);
        sender.setRequestMessage(message);
        sender.execute();
    }

    /**
     * msg_inquiry is only read when the reply arrives; it should carry the period in slot 55, as
     * the result handed over by doBpjsInquiryPC does.
     */
    public static void getDataPeserta(final Activity activity, final BPJSMessage msg_inquiry, String noKartu, final BBCallback<BPJSMessage> callback){
        AppSession appSession = new AppSession(activity);
        MPMessage message = new BPJSMessage(
                appSession.retrieve("prop:app:merchantid"),
                appSession.retrieve("prop:app:merchantpin"),
                appSession.retrieve("prop:app:token"),
                noKartu,
                false
        );
        message.setAdditional_dataValue(8, "get_data_peserta");

        MessageComposer composer = new MessageComposer(MessageComposer.TO_MP,"");
        composer.setRequest_method("POST");
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setIs_credential(true);
        composer.setIs_encrypted(true);
        composer.setIs_show_progress(true);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage baseMessage) {
                // The period is taken from msg_inquiry when the reply comes in, then set on the
                // reply together with msg_inquiry itself under item msg_inquiry, so the listing
                // callback has both.
                String period = msg_inquiry.getValueFromAdditional_data(55);
                BPJSMessage message = new BPJSMessage(baseMessage);
                message.setAdditional_dataValue(55, period);
                message.setItem("msg_inquiry", msg_inquiry);
                callback.do_callback(R.ViewIds.bpjstk_listing_callback, message);
            }

            @Override
            public void backgroundProcess(long totalBytesUploaded, long totalSize, boolean isUpload) {

            }
        });
        MessageSender sender = new MessageSender(activity, composer);
        sender.setRequestMessage(message);
        sender.execute();
    }
}
