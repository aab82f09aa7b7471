/*
 * Receives shared content: an image sent with ACTION_SEND is read as a QR code, checked with the
 * server and handed on to QRPayActivity as a JSON bundle, while any other intent goes to
 * AsyncLauncher instead. It also shows a splash image and fetches remote configuration, making
 * five automatic attempts before asking the user. It imports the start configuration into
 * ConfigSession, caches the last 30 days of plane bookings in AppSession and posts the FCM token
 * to the API. Decoding and server failures go through showWarning, and dismissing it closes the
 * task's activities and relaunches through AsyncLauncher. handleIntent reads the action and
 * mimeType fields, so onCreate must set them before calling it.
 */
package com.bm.sc.bebasbayar.ui.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseArray;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.handler.AsyncLauncher;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.EventHelper;
import com.bm.sc.bebasbayar.helper.TicketingHelper;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.QRMessage;
import com.bm.sc.bebasbayar.message.api.GCMMessage;
import com.bm.sc.bebasbayar.message.mp.QRISMessage;
import com.bm.sc.bebasbayar.message.qr.TCICOQRMessage;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.ui.activity.cash.QRPayActivity;
import com.bm.sc.bebasbayar.ui.activity.showcase.StartPointActivity;
import com.bm.sc.util.android.Connections;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.android.Imagery;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Mapper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareActivity extends StartPointActivity {

    public static final String TAG = ShareActivity.class.getSimpleName();
    /**
     * Intent action and MIME type captured in onCreate; handleIntent branches on these fields
     * rather than on the Intent it is given.
     */
    public String action;
    public String mimeType;
    /**
     * Local splash file named by the file_plash_bg extra; it is loaded directly only when no
     * splash URL is configured.
     */
    public File splashFile;
    /**
     * Set by loadSplashImage before Glide starts, so the target callback saves the bitmap to the
     * file whose name matches the current URL.
     */
    public File cacheFile;
    public ImageView splashView;
    public String splashUrl;
    /**
     * Filled from a successful QRIS check in processQrCode and written into the data map sent on
     * to QRPayActivity.
     */
    public String acquirerId;
    public String terminalId;
    public String merchantPan;
    public String customerPan;
    public String terminalLocation;
    public String receiptNumber;
    public String sourceOfFund;
    public String transactionDateTime;
    public String callCenter;
    public String merchantIdQris;
    /**
     * Counts failed remote config attempts and is never reset, so once the user chooses retry at
     * 5, the next failure goes past 5 and skips the dialog.
     */
    public int configRetries = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        splashView = findViewById(R.id.imageViewSplash);

//        tracking screen view
        EventHelper.sendAllEvents(this, "screen_view",
                this.getClass().getSimpleName().replace("Activity", ""));

        findViewById(R.id.content_share);
        Intent intent = getIntent();
        // handleIntent reads these two fields, so they must be stored before it runs; otherwise
        // every share would fall through to the plain launch.
        action = intent.getAction();
        mimeType = intent.getType();

        //important. first before anything!
        handleIntent(intent);


//tampilkan splash screen
        BaseBundle appBundle = getIntent().getExtras();
        // The splash needs extras and a non-empty file_plash_bg path; when image_splash_2 is also
        // configured, the URL is used instead of that file.
        if (appBundle != null) {
            String fileSplash = Var.toString(appBundle.getString("file_plash_bg"), "");

            //load splash from config
            ConfigSession cSession = new ConfigSession(this);
            // Var.toString with an empty default turns an absent URL into "", which the check
            // below treats as not configured.
            splashUrl = Var.toString(cSession.retrieveMap("prop:conf:url", "image_splash_2"), "");

            if (!fileSplash.equals("")) {
                splashFile = new File(fileSplash);

                if (!splashUrl.equals("")) {
                    loadSplashImage();
                } else {
                    Glide.with(getApplicationContext()).load(splashFile).fitCenter().into(splashView);
                }
            }

        }

        TextView version = findViewById(R.id.splash_app_version);
        version.setText("2.0.6");

        // These start after handleIntent has already begun the QR check or the launch, and each
        // reports back through its own callback.
        loadRemoteConfig();
        loadBookingPlanes();

        TicketingHelper.setAirlinesFromFirebase(this);
    }

    /**
     * True when ConfigSession holds a non-empty landing entry under prop:conf:url; it decides
     * whether giving up on remote config still launches the app or just finishes.
     */
    private boolean isLandingConfigured() {
        ConfigSession cSession = new ConfigSession(this);
        return !cSession.retrieveMap("prop:conf:url", "landing").isEmpty();
    }

    /**
     * When offline, only a notice is shown and handleRemoteConfigResult is never called, so both
     * the retry chain and the FCM token request stop here.
     */
    private void loadRemoteConfig() {
        if (Connections.isConnectingToInternet(this)) {
            ApiConfig.fetchRemoteConfig(this, this::handleRemoteConfigResult);
        } else {
            Affinity.info(this, false, getString(R.string.error_connection_offline));
        }
    }

    private void loadSplashImage() {
        // The cache file is keyed by a hash of the full URL plus the last path segment, so a new
        // URL ending in the same name gets its own cache file and is fetched again.
        int i = splashUrl.lastIndexOf("/");
        String fName;
        if (i > -1) {
            fName = splashUrl.substring(i);
        } else {
            fName = splashUrl;
        }
        // For a URL ending in /img/splash.png, lastIndexOf finds the last slash, substring keeps
        // "/splash.png" and the slash is removed, giving the hex hash plus "_splash.png"; a URL
        // with no slash uses the whole string.
        cacheFile = new File(getCacheDir(), Integer.toHexString(splashUrl.hashCode()) + "_" + fName.replace("/", ""));
        // A cached file is shown without any network call; otherwise the bitmap is downloaded,
        // shown, and then saved to cacheFile for the next start.
        if (!cacheFile.exists()) {
            Target<Bitmap> imageTarget = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    showSplash(resource, transition);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // A failed download hides the view and writes no cache file, so the next start
                    // tries the URL again.
                    splashView.setVisibility(View.GONE);
                }

                void showSplash(Bitmap resource, Transition<? super Bitmap> transition) {
                    splashView.setImageBitmap(resource);
                    splashView.setVisibility(View.VISIBLE);
                    Imagery.saveImg task = new Imagery.saveImg(cacheFile, null);
                    task.execute(resource);
                }
            };

            Glide.with(getApplicationContext()).asBitmap().load(splashUrl)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(imageTarget);
        } else {
            // Drawable.createFromPath returns null for a file it cannot decode, which leaves the
            // view visible but empty.
            Drawable dr = Drawable.createFromPath(cacheFile.getAbsolutePath());
            splashView.setImageDrawable(dr);
            splashView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The dismiss callback is restartApp, so closing any warning ends this task's activities and
     * relaunches.
     */
    private void showWarning(String message) {
        Affinity.info(ShareActivity.this, -1, "Perhatian", message, this::restartApp);
    }

    /**
     * Loads the shared image through the ContentResolver, runs the Play Services barcode detector
     * on it and passes the decoded text to processQrCode. Each failure path ends in showWarning
     * except low storage, which only shows a toast and leaves the activity open.
     */
    private void decodeQrImage(Uri uri) {
        try {
            ContentResolver cr = getContentResolver();
            if (cr != null) {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(cr, uri);
                if (bitmap != null) {
                    Frame frame = new Frame.Builder().setBitmap(bitmap).build();
                    BarcodeDetector detector = new BarcodeDetector.Builder(this).build();
                    if (detector.isOperational()) {
                        SparseArray<Barcode> barcodes = detector.detect(frame);
                        String value = "";

                        if (barcodes.size() > 0) {
                            // the last detected barcode wins
                            for (int index = 0; index < barcodes.size(); index++) {
                                value = barcodes.valueAt(index).rawValue;
                            }

                            processQrCode(value);
                        } else {
                            showWarning("Gambar tidak valid");
                        }
                    } else {
                        // the detector can't be set up while the device is low on storage
                        IntentFilter lowstorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
                        // registerReceiver with a null receiver only returns the current sticky
                        // broadcast, so a non-null result means the low-storage state is active;
                        // Android 13 and later need an export flag on this call.
                        boolean hasLowStorage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                                registerReceiver(null, lowstorageFilter, RECEIVER_EXPORTED) != null :
                                registerReceiver(null, lowstorageFilter) != null;

                        // When the detector is not operational and storage is not low, a warning
                        // is shown and dismissing it restarts the app.
                        if (hasLowStorage) {
                            Toast.makeText(this, R.string.error_low_storage, Toast.LENGTH_LONG).show();
                            getString(R.string.error_low_storage);
                        } else {
                            showWarning("Gambar tidak valid");
                        }
                    }
                    // Released after either branch of the operational check, once detection or the
                    // storage check is done.
                    detector.release();
                } else {
                    showWarning("Gambar tidak valid");
                }
            } else {


                showWarning("Gambar tidak valid");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            showWarning("Gambar tidak valid");
        } catch (IOException e) {
            e.printStackTrace();
            showWarning("Gambar tidak valid");
        }
    }

    /**
     * Dialog callbacks receive the source id and the user's choice; both are ignored here and the
     * activity just closes.
     */
    private void finishOnDismiss(int from, Boolean on) {
        finish();
    }

    private void finishOnError(int from, Boolean on) {
        finish();
    }

    /**
     * Parses the start configuration JSON. A response code other than NOT imports the returned
     * map, while NOT falls back to ApiConfig's failover JSON. Only a failure opens a dialog, which
     * finishes the activity on dismiss, and the result code is not read.
     */
    private void handleStartConfig(int result, String json) {
        try {
            HashMap jtemp = Mapper.jsonToMap(new JSONObject(json));
            String error = null;
            BaseMessage msg = BaseMessage.getEmptyInstance(jtemp);

            if (!msg.getResponse_code().equals("NOT")) {
                error = importConfig(msg.getMap());
            } else {
                try {
                    // An unparseable failover config gets its own error text ending in "0 on
                    // Share", separate from the outer parse error.
                    error = importConfig(Mapper.jsonToMap(new JSONObject(ApiConfig.getFailoverConfig())));
                } catch (JSONException e) {
                    error = getString(R.string.error_json_parse) + " 0 on Share";
                }
            }


            if (error != null) {
                Affinity.info(this, -1, getString(R.string.title_confirm), error,
                        this::finishOnDismiss);
            }
        } catch (JSONException je) {
            je.printStackTrace();
            Affinity.info(this, -1, getString(R.string.title_confirm),
                    getString(R.string.error_json_parse) + " " + je, this::finishOnError);
        }
    }

    /**
     * Retry starts a fresh attempt with configRetries still at 5, so another failure skips the
     * dialog and goes to the launch-or-finish branch. Declining launches only when a landing entry
     * exists; the second launcher argument is true when the stored session is not valid.
     */
    private void onRetryChoice(int from, Boolean retry) {
        if (retry) {
            loadRemoteConfig();
        } else {
            if (isLandingConfigured()) {
                new AsyncLauncher(ShareActivity.this).execute(uri, !(new AppSession(ShareActivity.this).isSessionValid()));
            } else {
                finish();
            }
        }
    }

    /**
     * Trace: the first attempt fails and configRetries becomes 1, and attempts 2 to 5 follow
     * automatically. The fifth failure makes it 5 and opens the retry dialog, and a failure after
     * a chosen retry makes it 6.
     */
    private void handleRemoteConfigResult(int result, Boolean fini) {
        if (fini) {
            ApiConfig.fetchScStartConfFromFirebase(this, this::handleStartConfig);
        } else {
            if (++configRetries < 5) {
                loadRemoteConfig();
            } else if (configRetries == 5) {
                Affinity.show_confirm_coba_lagi(this, R.drawable.ic_fi_alert_confirm, getString(R.string.title_confirm),
                        getString(R.string.error_connection_failure_firebase_), this::onRetryChoice, null);
            } else {
                if (isLandingConfigured()) {
                    new AsyncLauncher(ShareActivity.this).execute(uri, !(new AppSession(ShareActivity.this).isSessionValid()));
                } else {
                    finish();
                }
            }
        }

        // Runs on every callback, success or failure, so each failed automatic attempt also
        // requests and sends the FCM token again.
        requestFcmToken();
    }

    /**
     * finishAffinity closes this activity and the ones below it in the task before the launcher
     * starts again with true as its second argument.
     */
    private void restartApp(int from, Boolean on) {
        ActivityCompat.finishAffinity(this);
        new AsyncLauncher(ShareActivity.this).execute(uri, true);
    }

    /**
     * Returns null on success or error text for the caller's dialog; an IllegalAccessException
     * from importMap is the only failure turned into text.
     */
    private String importConfig(HashMap map) {
        ConfigSession cSession = new ConfigSession(this);
        try {
            cSession.importMap(map);
        } catch (IllegalAccessException ie) {
            return getString(R.string.error_json_import) + " " + ie;
        }

        return null;
    }

    /**
     * Posts the scanned text to the TO_MP endpoint as an encrypted JSON request with credentials
     * and a progress display. It is signed with the merchant id, the PIN (empty if unset) and the
     * token from AppSession, and a successful reply is reshaped into the map QRPayActivity reads.
     */
    private void processQrCode(String imageValue) {
        BaseSession appSession = new AppSession(ShareActivity.this);
        QRISMessage msgQR = new QRISMessage(appSession.retrieve("prop:app:merchantid"),
                Var.toString(appSession.retrieve("prop:app:merchantpin"), ""),
                appSession.retrieve("prop:app:token"));
        msgQR.setIsPayment(false);
        msgQR.setRawData(imageValue);

        MessageComposer mC = new MessageComposer(MessageComposer.TO_MP, "");
        mC.setRequest_method("POST");
        mC.setData_type(MessageComposer.FORMAT_JSON);
        mC.setIs_credential(true);
        mC.setIs_encrypted(true);
        mC.setIs_show_progress(true);
        mC.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long total, long current, boolean fini) {

            }

            @Override
            public void afterProcess(BaseMessage resultMsg) {
                QRISMessage finalMsg = new QRISMessage(resultMsg);
                if (finalMsg.isOK()) {
                    // Absent amounts default to 0.0; a QR reply with nominal 0 sets the action
                    // below to CHECK, while 25000 sets it to CHECK_BUY.
                    double nominal = Var.toDouble(finalMsg.getValueFromAdditional_data(QRISMessage.NOMINAL), 0.0);
                    double nominalAdmin = Var.toDouble(finalMsg.getValueFromAdditional_data(QRISMessage.NOMINAL_ADMIN), 0.0);

                    acquirerId = Var.toString(finalMsg.getValueFromAdditional_data(QRISMessage.AQUIRER_ID), "");
                    terminalId = Var.toString(finalMsg.getValueFromAdditional_data(QRISMessage.TERMINAL_ID), "");
                    merchantPan = Var.toString(finalMsg.getValueFromAdditional_data(QRISMessage.MERCHANT_PAN), "");
                    customerPan = Var.toString(finalMsg.getValueFromAdditional_data(QRISMessage.ADDITIONAL_DATA_NATIONAL), "");
                    terminalLocation = Var.toString(finalMsg.getValueFromAdditional_data(QRISMessage.MERCHANT_CITY), "");
                    receiptNumber = Var.toString(finalMsg.getValueFromIncludes("reff_id"), "");
                    sourceOfFund = Var.toString(finalMsg.getOutlet_id(), "");
                    transactionDateTime = Var.toString(finalMsg.getTransmission_datetime(), "");
                    callCenter = Var.toString(finalMsg.getValueFromAdditional_data(QRISMessage.CALL_CENTER), "");
                    merchantIdQris = Var.toString(finalMsg.getValueFromAdditional_data(QRISMessage.MERCHANT_ID_QRIS), "");
                    // Only a value that URLUtil accepts as a URL goes into image and image_logo; a
                    // null or invalid value leaves both keys out.
                    String logoUrl = finalMsg.getValueFromAdditional_data(QRISMessage.MERCHANT_PROFILE_URL);

                    AbstractMap<String, Object> dataTransaksi = new TCICOQRMessage();
                    if (nominal > 0) {
                        dataTransaksi.put("action", "CHECK_BUY");
                    } else {
                        dataTransaksi.put("action", "CHECK");
                    }
                    dataTransaksi.put("product_code", finalMsg.getValueFromIncludes("product_code"));
                    dataTransaksi.put("search_id", finalMsg.getValueFromAdditional_data(QRISMessage.MEMBER_ID_TUJUAN));
                    dataTransaksi.put("id_transaksi", finalMsg.getValueFromIncludes("reff_id"));
                    dataTransaksi.put("benef_reff", finalMsg.getValueFromAdditional_data(QRISMessage.BILLING_ID));
                    dataTransaksi.put("search_name", finalMsg.getValueFromAdditional_data(QRISMessage.MERCHANT_NAME));

                    if (URLUtil.isValidUrl(logoUrl)) {
                        dataTransaksi.put("image", logoUrl);
                        dataTransaksi.put("image_logo", logoUrl);
                    }
                    dataTransaksi.put("customer_info", "");
                    dataTransaksi.put("note", finalMsg.getValueFromAdditional_data(QRISMessage.DESC_KIRIM));
                    dataTransaksi.put("nominal", nominal);
                    // fee holds the parsed double, while nominal_admin below keeps the value as
                    // the reply gave it.
                    dataTransaksi.put("fee", nominalAdmin);
                    dataTransaksi.put("acquirer_id", acquirerId);
                    dataTransaksi.put("terminal_id", terminalId);
                    dataTransaksi.put("merchant_pan", merchantPan);
                    dataTransaksi.put("customer_pan", Var.toString(finalMsg.getValueFromAdditional_data(QRISMessage.ADDITIONAL_DATA_NATIONAL), ""));
                    dataTransaksi.put("terminal_location", terminalLocation);
                    dataTransaksi.put("receipt_number", receiptNumber);
                    dataTransaksi.put("source_of_fund", sourceOfFund);
                    dataTransaksi.put("transaction_date_time", transactionDateTime);
                    dataTransaksi.put("call_center", callCenter);
                    dataTransaksi.put("merchant_id_qris", merchantIdQris);
                    dataTransaksi.put("balance", finalMsg.getValueFromIncludes("balance"));
                    dataTransaksi.put("nominal_admin", finalMsg.getValueFromAdditional_data(QRISMessage.NOMINAL_ADMIN));
                    // RAW keeps the original scanned text alongside the server's fields.
                    dataTransaksi.put("RAW", imageValue);

                    // The outer map carries the reply code, a display line of BAYAR plus the
                    // merchant name, the data map and user_code QRIS; it is serialized into the
                    // bundle:body extra.
                    AbstractMap transaksiBayar = new QRMessage();
                    transaksiBayar.put("rc", finalMsg.getResponse_code());
                    transaksiBayar.put("rd", "BAYAR " + finalMsg.getValueFromAdditional_data(QRISMessage.MERCHANT_NAME));
                    transaksiBayar.put("data", dataTransaksi);
                    transaksiBayar.put("user_code", "QRIS");

                    String output = Mapper.mapToJSON(transaksiBayar).toString();

                    Bundle extras = new Bundle();
                    extras.putString("bundle:body", output);
                    // Affinity.purge receives the serialized body with QRPayActivity as its
                    // target.
                    Affinity.purge(ShareActivity.this, QRPayActivity.class, extras);
                } else {
                    // A reply that is not OK shows its own description, and dismissing it goes
                    // through restartApp.
                    showWarning(finalMsg.getMessageDescription());
                }
            }
        });

        // The request is sent only after the composer and its callback are fully set up.
        MessageSender ms = new MessageSender(this, mC);
        ms.setRequestMessage(msgQR);
        ms.execute();
    }

    /**
     * Requests plane bookings from 30 days before today through today, both as yyyy-MM-dd strings,
     * with storeBookingPlanes as the callback.
     */
    public final void loadBookingPlanes() {
        Date today = Calendar.getInstance().getTime();
        TicketingHelper.getListBookingPlane(this,
                DateTime.getCalculatedDate("yyyy-MM-dd", -30),
                DateTime.format(today, "yyyy-MM-dd"),
                false,
                this::storeBookingPlanes);
    }

    public void handleIntent(Intent intent) {
        if (Intent.ACTION_SEND.equals(action) && mimeType != null) {
            if (mimeType.startsWith("image/")) {
                handleSendImage(intent);
                return;
            }
        }

        new AsyncLauncher(this).execute(uri, true);
    }

    /**
     * A null or empty EXTRA_STREAM uri falls back to the same launch as a non-image share.
     */
    public void handleSendImage(Intent intent) {
        Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (imageUri != null && !imageUri.toString().isEmpty()) {
            decodeQrImage(imageUri);
        } else {
            new AsyncLauncher(this).execute(uri, true);
        }
    }

    /**
     * Only a successful callback overwrites list:booking:plane, so a failed fetch keeps the value
     * stored earlier.
     */
    public final void storeBookingPlanes(int result, ArrayList bookings) {
        if (result == TicketingHelper.CALLBACK_SUCCESS) {
            String booking = Mapper.listToJsonString(bookings);
            AppSession session = new AppSession(this);
            session.store("list:booking:plane", booking);
        }
    }

    /**
     * A failed task is ignored. On success the token goes out with the merchant id (empty if
     * unset) and the device info map, posted to the GCM message's API path without credentials or
     * a progress view.
     */
    public final void sendFcmToken(Task<String> task) {
        if (task.isSuccessful()) {
            // Get new FCM registration token
            String token = task.getResult();

            AppSession session = new AppSession(this);
            GCMMessage msg = new GCMMessage(Var.toString(session.retrieve("prop:app:merchantid"), ""), token);
            msg.getMap().putAll(Device.getDeviceInfoMap(this));

            MessageComposer mC2 = new MessageComposer(MessageComposer.TO_API, msg.getPath());
            mC2.setRequest_method("POST");
            mC2.setData_type(MessageComposer.FORMAT_JSON);
            mC2.setIs_show_progress(false);
            mC2.setIs_credential(false);
            MessageSender ms2 = new MessageSender(this, mC2);
            ms2.setRequestMessage(msg);
            ms2.execute();
        }
    }

    /**
     * The token arrives through the Task listener, and sendFcmToken runs on completion whether the
     * task succeeded or failed.
     */
    public final void requestFcmToken() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(this::sendFcmToken);
    }

}
