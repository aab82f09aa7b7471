/*
 * Runs identity verification as a fragment flow of card intro, card form, selfie intro and selfie
 * form, then uploads both photos with profile data. verificationStep records the current step;
 * updateTitle reads it after each fragment swap, and onBackPressed uses it to step back one
 * screen. The card callback checks the typed name, birth date and birthplace, then stores them
 * with an IDCARD document entry and the card file. The selfie callback runs on the UI thread. It
 * adds a SELFIEID entry, builds the upload list and submits a multipart encrypted request. On
 * success the owner name is stored and the flow is replaced by the verify-detail screen.
 */
package com.bm.sc.bebasbayar.ui.activity.account;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.mp.DetailMessage;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.fragment.camera.KycCardFormFragment;
import com.bm.sc.bebasbayar.ui.fragment.camera.KycCardIntroFragment;
import com.bm.sc.bebasbayar.ui.fragment.camera.KycSelfieFormFragment;
import com.bm.sc.bebasbayar.ui.fragment.camera.KycSelfieIntroFragment;
import com.bm.sc.util.android.Imagery;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class KYCActivity extends BaseActivity {
    public static final String TAG = "KYCActivity";
    /**
     * Profile values passed in through the intent under bundle:data_account; submitVerification
     * reads several extra fields from it with empty defaults.
     */
    public HashMap accountData;
    public Uri cardUri, selfieUri;
    public File cardFile, selfieFile;
    public ArrayList documentEntries;
    public String birthDate, fullName, birthPlace;
    /**
     * Set to 1 to 4 by the four show methods before each fragment swap; updateTitle and
     * onBackPressed also handle 5.
     */
    public byte verificationStep;

    /**
     * Rebuilt from documentEntries just before each submit and sent as the request's uploads
     * detail.
     */
    public ArrayList uploadedDocuments;

    /**
     * Gives the anonymous response callback access to this activity's session store.
     */
    public static AppSession getAppSession(KYCActivity activity) {
        return activity.appSession;
    }

    /**
     * Encodes the bitmap to Base64 through Imagery at its current size.
     */
    public static String bitmapToString(Bitmap bitmap) {
        bitmap.getWidth();
        bitmap.getHeight();
        return Imagery.createBase64FromBitmap(bitmap);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first fragment is shown before accountData and documentEntries exist; neither is
        // read until the card form reports back.
        showCardIntro();
        // The toolbar arrow goes through onBackPressed, so it steps back through the flow instead
        // of simply closing.
        getToolbar().setNavigationOnClickListener(this::onNavigationClick);

        if (getIntent().getExtras() != null) {
            accountData = Var.toHashMap(getIntent().getExtras().getSerializable("bundle:data_account"));
        } else {
            accountData = new HashMap<>();
        }

        documentEntries = new ArrayList();
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_kyc;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    /**
     * Scales the bitmap so its longer side becomes 640 px when isLandscape is true or 850 px
     * otherwise, keeping the aspect ratio. Smaller images are scaled up as well. The result is
     * returned as Base64.
     */
    public final String scaleAndEncodeBitmap(Bitmap originalBitmap, boolean isLandscape) {

        double targetshort;
        double idcard_height = originalBitmap.getHeight();
        double idcard_width = originalBitmap.getWidth();
        double scale = 1d;

        // For example, 1600x1200 with isLandscape scales by 640/1600 = 0.4 to 640x480; 1200x1600
        // without it scales by 850/1600 = 0.53125 to 637.5x850, which the int cast below cuts to
        // 637x850.
        if (idcard_width > idcard_height) {
            targetshort = (isLandscape ? 640d : 850d);
            scale = targetshort / idcard_width;
        } else {
            targetshort = (isLandscape ? 640d : 850d);
            scale = targetshort / idcard_height;
        }

        idcard_width = idcard_width * scale;
        idcard_height = idcard_height * scale;

        Bitmap resizedBitmap = Bitmap.createScaledBitmap(originalBitmap, (int) idcard_width, (int) idcard_height, false);

        return Imagery.createBase64FromBitmap(resizedBitmap);
    }

    /**
     * The show methods set verificationStep before calling this, so updateTitle here picks the
     * title for the fragment just committed.
     */
    public final void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.setCustomAnimations(
                R.anim.slide_in_up, R.anim.slide_out_down,
                R.anim.slide_in_up, R.anim.slide_out_down
        ).replace(R.id.fragment_container_kyc, fragment).commit();

        updateTitle();
    }

    /**
     * Returns a new list holding the same entry maps, which are changed in place. Entries with id
     * "1" or "6" get an empty file_raw, and entries with any other id are added unchanged.
     */
    public final ArrayList buildUploadList(ArrayList entries) {
        ArrayList result = new ArrayList();

        // An empty input gives an empty list.
        if (!entries.isEmpty()) {

            String v_id;
            for (Object entry : entries) {

                HashMap entryRaw = (HashMap) entry;

                // A missing id becomes "", which matches neither branch.
                v_id = Var.toString(entryRaw.get("id"), "");
                if (v_id.equals("1")) {
                    Bitmap idcard_bitmap = Imagery.getBitmapReduceFromUri(this, cardUri);
                    if (idcard_bitmap != null) {

                        scaleAndEncodeBitmap(idcard_bitmap, true);
                    }

                    entryRaw.put("file_raw", ("")); // the image itself goes as a multipart file, not in 'file_raw'

                } else if (v_id.equals("6")) {
                    Bitmap selfie_bitmap = Imagery.getBitmapReduceFromUri(this, selfieUri);
                    if (selfie_bitmap != null) {

                        scaleAndEncodeBitmap(selfie_bitmap, false);
                    }

                    entryRaw.put("file_raw", ("")); // the image itself goes as a multipart file, not in 'file_raw'
                }

                result.add(entryRaw);
            }
        }

        return result;
    }

    public final void showCardIntro() {
        verificationStep = 1;
        KycCardIntroFragment fragment = KycCardIntroFragment.newInstance();
        // The intro's navigate callback moves on to the card form, step 2.
        fragment.setIntroNavigate(this::showCardForm);
        showFragment(fragment);
    }

    public final void showCardForm() {
        verificationStep = 2;
        KycCardFormFragment fragment = KycCardFormFragment.newInstance();
        // The form reports back with the captured card file and the typed birth date, name and
        // birthplace.
        fragment.setCardFragmentListener(this::onCardCaptured);
        showFragment(fragment);
    }

    public final void onCardCaptured(File idcard_file, String n_birthdate, String n_name, String n_birthplace) {

        // Rejects any empty field, a null file, or a date that does not parse as dd/MM/yyyy; for
        // example "31/12/1990" passes and "1990-12-31" fails. The user then stays on the card
        // form.
        if (n_birthdate.isEmpty() || n_name.isEmpty() || n_birthplace.isEmpty() || idcard_file == null
                || DateTime.parse(n_birthdate, "dd/MM/yyyy", (Date) null) == null) {
            Affinity.info(this, false, "Input Card KYC tidak valid");
            return;
        }

        // Kept in fields because submitVerification reads them only after the selfie step.
        birthDate = n_birthdate;
        fullName = n_name;
        birthPlace = n_birthplace;

        HashMap idcard_hashMap = new HashMap();
        idcard_hashMap.put("id", "1");
        idcard_hashMap.put("kode_dokumen", "IDCARD");
        idcard_hashMap.put("nama_dokumen", "KTP / SIM / PASPOR");
        // Stamped with the local capture time in yyyy-MM-dd HH:mm:ss.
        idcard_hashMap.put("time_upload", DateTime.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
        idcard_hashMap.put("time_verifikasi", 0);
        idcard_hashMap.put("ket_verifikasi", "");
        idcard_hashMap.put("status", "");
        idcard_hashMap.put("no_file", "");

        // Clearing first means that capturing the card again leaves a single card entry, always at
        // index 0.
        documentEntries.clear();
        if (documentEntries.size() < 2) {
            documentEntries.add(idcard_hashMap);
        }

        // cardUri feeds buildUploadList, and cardFile becomes the docIdCard multipart part.
        cardUri = Uri.fromFile(idcard_file);
        cardFile = idcard_file;

        showSelfieIntro();
    }

    public final void showSelfieIntro() {
        verificationStep = 3;
        KycSelfieIntroFragment fragment = KycSelfieIntroFragment.newInstance();
        fragment.setIntroNavigate(this::showSelfieForm);
        showFragment(fragment);
    }

    public final void showSelfieForm() {
        verificationStep = 4;
        KycSelfieFormFragment fragment = KycSelfieFormFragment.newInstance();
        fragment.setSelfieFormListener(this::onSelfieFileReceived);
        showFragment(fragment);
    }

    /**
     * Reposts the selfie result onto the UI thread, so the fragment and dialog work that follows
     * runs there.
     */
    public final void onSelfieFileReceived(File selfie_file) {
        KYCActivity as = this;
        runOnUiThread(() -> as.onSelfieCaptured(selfie_file));
    }

    public final void onSelfieCaptured(File selfie_file) {

        HashMap selfie_hashMap = new HashMap();
        selfie_hashMap.put("id", "6");
        selfie_hashMap.put("kode_dokumen", "SELFIEID");
        selfie_hashMap.put("nama_dokumen", "Selfie Wajah dan KTP");
        selfie_hashMap.put("time_upload", DateTime.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
        selfie_hashMap.put("time_verifikasi", 0);
        selfie_hashMap.put("ket_verifikasi", "");
        selfie_hashMap.put("status", "");
        selfie_hashMap.put("no_file", "");

        // Appended only while fewer than two entries exist: [IDCARD] becomes [IDCARD, SELFIEID],
        // but a later selfie with both already present is not added again.
        if (documentEntries.size() < 2) {
            documentEntries.add(selfie_hashMap);
        }

        // selfieFile becomes the docSelfie multipart part.
        selfieUri = Uri.fromFile(selfie_file);
        selfieFile = selfie_file;

        uploadedDocuments = new ArrayList();
        // The upload list is built from the current entries and sent at once; nothing waits for
        // further user input.
        uploadedDocuments = buildUploadList(documentEntries);
        submitVerification();
    }

    /**
     * Steps 1 and 2 share one title, steps 3 and 4 share another, and step 5 has its own; any
     * other value leaves the title unchanged.
     */
    public final void updateTitle() {
        if (verificationStep == 1 || verificationStep == 2) {
            setTitle("Verifikasi Identitas");
        }

        if (verificationStep == 3 || verificationStep == 4) {
            setTitle("Verifikasi Wajah");
        }

        if (verificationStep == 5) {
            setTitle("Pengiriman Data Berhasil");
        }
    }

    public final void submitVerification() {
        // A local copy is converted from dd/MM/yyyy to yyyy-MM-dd, for example "05/08/1990" to
        // "1990-08-05", so the field keeps the form's format.
        String birthDate = this.birthDate;
        if (!birthDate.isEmpty()) {
            birthDate = Var.toString(DateTime.convert(birthDate, "dd/MM/yyyy", "yyyy-MM-dd"), "");
        }

        // An empty converted date, name or birthplace stops the submit with a prompt before any
        // request is built.
        if (birthDate.isEmpty() || fullName.isEmpty() || birthPlace.isEmpty()) {
            Affinity.info(this, false, "Mohon Lengkapi Data Anda");
            return;
        }

        // Built from the stored merchant id, merchant PIN and token, then filled into fixed
        // additional-data slots that the receiving side reads by index.
        DetailMessage requestMessage = new DetailMessage(
                appSession.retrieve("prop:app:merchantid"),
                appSession.retrieve("prop:app:merchantpin"),
                appSession.retrieve("prop:app:token")
        );

        requestMessage.setProductCode("UPLDOCACC");
        requestMessage.setUploads_detail(uploadedDocuments);

        // Slots are filled out of numeric order; values missing from accountData are sent with an
        // empty default.
        requestMessage.setAdditional_dataValue(0, fullName);
        requestMessage.setAdditional_dataValue(14, Var.toString(accountData.get("ibu_kandung"), ""));

        requestMessage.setAdditional_dataValue(1, appSession.retrieve("prop:app:merchantaddress"));
        requestMessage.setAdditional_dataValue(2, appSession.retrieve("prop:app:merchantpostcode"));
        requestMessage.setAdditional_dataValue(4, appSession.retrieve("prop:app:merchantprovince"));
        requestMessage.setAdditional_dataValue(3, appSession.retrieve("prop:app:merchantcity"));
        requestMessage.setAdditional_dataValue(13, birthPlace); //BIRTHPLACE
        requestMessage.setAdditional_dataValue(39, Var.toString(accountData.get("pekerjaan"), ""));
        requestMessage.setAdditional_dataValue(38, Var.toString(accountData.get("jenis_usaha"), ""));
        requestMessage.setAdditional_dataValue(12, birthDate); //BirthDATE
        requestMessage.setAdditional_dataValue(5, appSession.retrieve("prop:app:handphone"));
        requestMessage.setAdditional_dataValue(11, appSession.retrieve("prop:app:email"));
        requestMessage.setAdditional_dataValue(18, Var.toString(accountData.get("ym"), ""));
        requestMessage.setAdditional_dataValue(19, Var.toString(accountData.get("gtalk"), ""));
        requestMessage.setAdditional_dataValue(22, Var.toString(accountData.get("whatsapp"), ""));
        requestMessage.setAdditional_dataValue(37, Var.toString(accountData.get("telegram"), ""));
        requestMessage.setAdditional_dataValue(34, Var.toString(accountData.get("bbm"), ""));
        requestMessage.setAdditional_dataValue(35, appSession.retrieve("prop:app:gender"));

        // Posts to the first configured base URL plus vision_v2/upload-kyc, with a 90 * 1000 =
        // 90000 ms read timeout to allow for two image uploads.
        MessageComposer cmd = new MessageComposer(MessageComposer.TO_CUSTOM, ApiConfig.getBaseUrl()[0] + "vision_v2/upload-kyc");
        cmd.setRequest_method("POST");
        cmd.setData_type(MessageComposer.FORMAT_OCTET_STREAM);
        cmd.setIs_credential(true);
        cmd.setIs_show_progress(true);
        cmd.setIs_encrypted(true);
        cmd.setRead_timeout(90 * 1000);

        // The card and selfie files travel as the multipart parts docIdCard and docSelfie, while
        // the encrypted JSON message goes in the rawBody part.
        cmd.setKeyFile_1("docIdCard");
        cmd.setFile_1(cardFile); //INPUT FILE MESSAGE PART

        cmd.setKeyFile_2("docSelfie");
        cmd.setFile_2(selfieFile);

        cmd.setMultipart_data_type(MessageComposer.MULTIPART_FORMAT_JSON);
        cmd.setKeyMessageMultipart("rawBody");


        cmd.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
            }

            @Override
            public void afterProcess(BaseMessage response) {
                DetailMessage msg = new DetailMessage(response);

                if (msg.isOK()) {
                    // On success the owner name from additional-data slot 0 is saved to the
                    // session, and the receipt text is handed to the detail screen, which replaces
                    // this flow.
                    getAppSession(KYCActivity.this).store("prop:app:ownername", msg.getValueFromAdditional_data(0));
                    Affinity.purge(KYCActivity.this, KYCVerifyDetailActivity.class, KYCVerifyDetailActivity.getBundle(msg.getStruks()));
                } else if (msg.getResponse_code().equals("23")) {
                    Affinity.info(KYCActivity.this, -1, getString(R.string.title_confirm), msg.getMessageDescription(),
                            (buttonIndex, flagOK) -> finishAfterConfirm(buttonIndex, flagOK));
                } else {
                    // Any other failure only shows the description, leaving the user on the selfie
                    // form at step 4.
                    Affinity.info(KYCActivity.this, false, msg.getMessageDescription());

                }
            }

            @Override
            public void backgroundProcess(long curData, long totalData, boolean flagFinished) {

            }

            private void finishAfterConfirm(int buttonIndex, Boolean flagOK) {
                finish();
            }
        });

        MessageSender sender = new MessageSender(this, cmd);
        sender.setRequestMessage(requestMessage);
        sender.execute();


    }

    @Override
    public void onBackPressed() {
        // Steps back one screen, 2 to 1, 3 to 2 and 4 to 3; step 1 and unknown values leave
        // normally, and step 5 clears back to DetailActivity.
        if (verificationStep == 1) {
            //quit activity
            super.onBackPressed();
        } else if (verificationStep == 2) {
            showCardIntro();
        } else if (verificationStep == 3) {
            showCardForm();
        } else if (verificationStep == 4) {
            showSelfieIntro();
        } else if (verificationStep == 5) {
            Affinity.purge(KYCActivity.this, DetailActivity.class);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Writes the given string to a new text file in the app cache directory, named after name plus
     * the current epoch milliseconds, for example "card-<millis>.txt".
     */
    public void saveImageToLocal(String base64, String name) {

        try {
            File root = new File(getCacheDir().toString());


            if (!root.exists() && root.isDirectory()) {
                root.mkdirs();
            }

            // The millisecond suffix gives each save a separate file instead of overwriting the
            // last one.
            File save_file = new File(getCacheDir().toString(), name + "-" + System.currentTimeMillis() + ".txt");
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(save_file));

            try {
                outputStreamWriter.write(base64);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Close has its own try, so it is still attempted after a failed write; a file that
            // cannot be opened is skipped without saving anything.
            try {
                outputStreamWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        } catch (FileNotFoundException ex) {
            // file could not be created, nothing is saved
        }
    }

}
