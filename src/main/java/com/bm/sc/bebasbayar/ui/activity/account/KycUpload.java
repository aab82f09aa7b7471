/*
 * Builds one request from three sources: the member's stored profile in AppSession, the extra
 * account fields in accountData, and the name, ID number and birth date passed in. The message
 * lists a document only for each file that is not null, so the list matches the multipart file
 * parts. The request runs through MessageSender with a progress display. A good reply saves the
 * returned owner name in the session and calls onSuccess, while any other reply only shows its
 * description. No state is kept between calls; each send builds fresh objects.
 */
package com.bm.sc.bebasbayar.ui.activity.account;

import android.app.Activity;

import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.BBCallback;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.mp.DetailMessage;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends KYC documents the way KYCActivity does: an UPLDOCACC detail message as the "rawBody" of a
 * multipart POST to vision_v2/upload-kyc, with the ID card as docIdCard and the selfie as
 * docSelfie. A file may be null when only the other document is sent.
 */
final class KycUpload {

    /**
     * Private, so the class is used only through its static send method.
     */
    private KycUpload() {
    }

    static void send(Activity activity, Map<?, ?> accountData, String fullName, String idNumber, String birthDate,
                     File cardFile, File selfieFile, BBCallback<DetailMessage> onSuccess) {
        AppSession appSession = new AppSession(activity);
        // Lists only the files that are present: for example, a selfie alone gives one entry with
        // id "6" and code SELFIEID.
        ArrayList<HashMap<String, Object>> documents = new ArrayList<>();
        if (cardFile != null) documents.add(document("1", "IDCARD", "KTP / SIM / PASPOR"));
        if (selfieFile != null) documents.add(document("6", "SELFIEID", "Selfie Wajah dan KTP"));

        // The merchant id, PIN and token from the session identify the sender.
        DetailMessage message = new DetailMessage(
                appSession.retrieve("prop:app:merchantid"),
                appSession.retrieve("prop:app:merchantpin"),
                appSession.retrieve("prop:app:token"));
        message.setProductCode(DetailMessage.INC_PRODUCT_CODE_UPLOAD);
        message.setUploads_detail(documents);
        message.setAdditional_dataValue(DetailMessage.ADD_NAMA_PEMILIK, fullName);
        message.setAdditional_dataValue(DetailMessage.ADD_ALAMAT_PEMILIK, appSession.retrieve("prop:app:merchantaddress"));
        message.setAdditional_dataValue(DetailMessage.ADD_KODEPOS, appSession.retrieve("prop:app:merchantpostcode"));
        message.setAdditional_dataValue(DetailMessage.ADD_KOTA, appSession.retrieve("prop:app:merchantcity"));
        message.setAdditional_dataValue(DetailMessage.ADD_PROPINSI, appSession.retrieve("prop:app:merchantprovince"));
        message.setAdditional_dataValue(DetailMessage.ADD_NOTELP, appSession.retrieve("prop:app:handphone"));
        message.setAdditional_dataValue(DetailMessage.ADD_EMAIL, appSession.retrieve("prop:app:email"));
        message.setAdditional_dataValue(DetailMessage.ADD_TANGGAL_LAHIR, birthDate);
        message.setAdditional_dataValue(DetailMessage.ADD_NO_KTP, idNumber);
        // Missing account fields become empty strings, so a null map value never reaches the
        // message. The map itself must not be null.
        message.setAdditional_dataValue(DetailMessage.ADD_NAMA_IBU_KANDUNG, Var.toString(accountData.get("ibu_kandung"), ""));
        message.setAdditional_dataValue(DetailMessage.ADD_ID_YM, Var.toString(accountData.get("ym"), ""));
        message.setAdditional_dataValue(DetailMessage.ADD_ID_GTALK, Var.toString(accountData.get("gtalk"), ""));
        message.setAdditional_dataValue(DetailMessage.ADD_ID_WHATSAPP, Var.toString(accountData.get("whatsapp"), ""));
        message.setAdditional_dataValue(DetailMessage.ADD_ID_BBM, Var.toString(accountData.get("bbm"), ""));
        message.setAdditional_dataValue(DetailMessage.ADD_GENDER, appSession.retrieve("prop:app:gender"));
        message.setAdditional_dataValue(DetailMessage.ADD_ID_TELEGRAM, Var.toString(accountData.get("telegram"), ""));
        message.setAdditional_dataValue(DetailMessage.ADD_ID_JENIS_USAHA, Var.toString(accountData.get("jenis_usaha"), ""));
        message.setAdditional_dataValue(DetailMessage.ADD_ID_PEKERJAAN, Var.toString(accountData.get("pekerjaan"), ""));

        // The endpoint is built on the first base URL from ApiConfig.
        MessageComposer composer = new MessageComposer(MessageComposer.TO_CUSTOM, ApiConfig.getBaseUrl()[0] + "vision_v2/upload-kyc");
        composer.setRequest_method("POST");
        composer.setData_type(MessageComposer.FORMAT_OCTET_STREAM);
        composer.setIs_credential(true);
        composer.setIs_show_progress(true);
        composer.setIs_encrypted(true);
        // Read timeout of 90 seconds, leaving time for the image files to upload.
        composer.setRead_timeout(90 * 1000);
        composer.setKeyFile_1("docIdCard");
        composer.setFile_1(cardFile);
        composer.setKeyFile_2("docSelfie");
        composer.setFile_2(selfieFile);
        composer.setMultipart_data_type(MessageComposer.MULTIPART_FORMAT_JSON);
        composer.setKeyMessageMultipart("rawBody");
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
            }

            @Override
            public void afterProcess(BaseMessage response) {
                DetailMessage result = new DetailMessage(response);
                if (result.isOK()) {
                    // Stores the owner name the server returns; DetailDocumentActivity later reads
                    // this value as the full name.
                    appSession.store("prop:app:ownername", result.getValueFromAdditional_data(DetailMessage.ADD_NAMA_PEMILIK));
                    // The code passed to the callback is always 0, and the callers here use only
                    // the message.
                    onSuccess.do_callback(0, result);
                } else {
                    // On a rejected reply the callback is not called, so the calling screen stays
                    // open for another try.
                    Affinity.info(activity, false, result.getMessageDescription());
                }
            }

            @Override
            public void backgroundProcess(long current, long total, boolean finished) {
            }
        });

        MessageSender sender = new MessageSender(activity, composer);
        sender.setRequestMessage(message);
        sender.execute();
    }

    /**
     * Builds one entry of the upload list. Fields without a value yet are sent empty or as 0, and
     * the upload time is the device's current time as yyyy-MM-dd HH:mm:ss.
     */
    private static HashMap<String, Object> document(String id, String code, String name) {
        HashMap<String, Object> document = new HashMap<>();
        document.put("id", id);
        document.put("kode_dokumen", code);
        document.put("nama_dokumen", name);
        document.put("time_upload", DateTime.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
        document.put("time_verifikasi", 0);
        document.put("ket_verifikasi", "");
        document.put("status", "");
        document.put("no_file", "");
        document.put("file_raw", "");
        return document;
    }
}
