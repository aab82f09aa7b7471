/*
 * Shows a QR image for a reference and amount passed in the intent, loaded by Glide from a
 * configured base URL, and lets the user save it to the downloads folder or share it to chosen
 * apps. onCreate reads the amount and the reference, generating a random 25-character reference
 * when none is given. It then fills the labels and calls loadQrImage, which builds the URL from
 * the type extra and shows a progress dialog until Glide reports success or failure. The download
 * and share views are wired only once the image is ready, so each share handler holds the loaded
 * drawable, and saving goes through downloadQr either directly or after a storage permission
 * prompt answered in onRequestPermissionsResult. While alive, the activity listens on the default
 * EventBus and, on a detail message of event type 5, passes the message's fields to the receipt
 * activity.
 */
package com.bm.sc.bebasbayar.ui.activity.tcico;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.message.QRDetailBusMessage;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.widget.MessageProgressDialog;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.format.Locales;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QRGeneratorViewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Transaction type read from the "type" extra in loadQrImage; it picks the URL path and is
     * also embedded in the saved file name.
     */
    public int type;
    /**
     * Target of the Glide load; downloadQr reads the bitmap back from this view's current
     * drawable.
     */
    public ImageView qrImage;
    /**
     * Reference sent as ben_reff in the QR URL and shown on screen; onCreate sets it before
     * loadQrImage runs.
     */
    public String reff;
    /**
     * Amount in whole units, truncated from the double "nominal" extra; it is appended to the URL
     * only when above zero.
     */
    public int nominal;

    /**
     * Checks installation by asking the package manager for the package's info, where
     * NameNotFoundException means absent; the returned info itself is discarded.
     */
    private boolean isPackageInstalled(String packageName) {
        PackageManager pm = getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    private void loadQrImage() {
        // The base URL comes from the config session, and the path segment appended to it depends
        // on type.
        String baseUrlQrImage = configSession.retrieveMap("prop:conf:url", "qr_image_new");
        String sc_id = appSession.retrieve("prop:app:merchantid");
        // type defaults to 99 when the extra is missing; any value outside 0 to 4 matches no
        // branch below and leaves urlGenerateQR empty.
        type = getIntent().getIntExtra("type", 99);
        String urlGenerateQR = "";
        // Types 1 to 3 share the transfer endpoint and pass the type itself as trx_type, e.g. type
        // 2, reff ABC and nominal 50000 give
        // <base>transfer/image?reset=1&sc_id=<id>&ben_reff=ABC&amount=50000&trx_type=2.
        if (type == 1 || type == 2 || type ==3) { // transfer cashin
            urlGenerateQR = baseUrlQrImage+"transfer/image?reset=1&sc_id="+sc_id+"&ben_reff="+reff;
            if (nominal > 0){
                urlGenerateQR = urlGenerateQR+"&amount="+nominal;
            }
            urlGenerateQR = urlGenerateQR+"&trx_type="+type;
        }else if (type == 4){ // cashin
            urlGenerateQR = baseUrlQrImage+"cash-in/image?reset=1&sc_id="+sc_id+"&ben_reff="+reff;
            if (nominal > 0){
                urlGenerateQR = urlGenerateQR+"&amount="+nominal;
            }
            urlGenerateQR = urlGenerateQR+"&trx_type=4";
        } else if (type == 0){ // cashout
            urlGenerateQR = baseUrlQrImage+"cash-out/image?reset=1&sc_id="+sc_id+"&ben_reff="+reff;
            if (nominal > 0){
                urlGenerateQR = urlGenerateQR+"&amount="+nominal;
            }
        }

        TextView tv_label = (TextView) findViewById(R.id.tv_tcico_cashin_label);
        tv_label.setText(Compat.Html_fromHtml(getString(R.string.label_tcico_cashin_qr)));
        // The listener below captures this dialog and dismisses it on both success and failure.
        MessageProgressDialog dialog = new MessageProgressDialog(QRGeneratorViewActivity.this, null);
        dialog.show();
        // Loads through the application context with a 6000 ms timeout; both callbacks return
        // false, so Glide still carries on with its own handling of the target qrImage.
        Glide.with(getApplicationContext())
                .load(urlGenerateQR)
                .apply(new RequestOptions().timeout(6000))
                .listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        dialog.dismiss();
                        // On failure an info dialog is shown, and its callback finishes the
                        // activity whichever way it is answered.
                        Affinity.info(QRGeneratorViewActivity.this, -1, getString(R.string.title_info), "QR gagal dibuat", (which, actionCode) -> finishActivity(which, actionCode));
                        return false;
                    }


                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        // The Object resource is cast to Drawable here; the share handlers later
                        // cast it further to BitmapDrawable to get the bitmap.
                        return showShareButtons((Drawable) resource,model, target, dataSource, isFirstResource);
                    }

                    private void finishActivity(int which, Boolean actionCode) {
                        finish();
                    }

                    // Runs as the confirm dialog's callback: a positive answer requests both
                    // legacy storage permissions under request code 444, and any other answer
                    // shows the denial message.
                    private void requestStoragePermissions(int which, Boolean actionCode) {
                        if (actionCode){
                            ActivityCompat.requestPermissions(QRGeneratorViewActivity.this,
                                    new String[]{
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 444);
                        }else {
                            Affinity.info(QRGeneratorViewActivity.this, false, getString(R.string.transaction_storage_permission_denied));
                        }
                    }

                    // Same as requestStoragePermissions but also requests READ_MEDIA_IMAGES;
                    // onDownloadClick uses it on Android 13 and later.
                    private void requestMediaPermissions(int which, Boolean actionCode) {
                        if (actionCode){
                            ActivityCompat.requestPermissions(QRGeneratorViewActivity.this,
                                    new String[]{
                                            Manifest.permission.READ_MEDIA_IMAGES,
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    }, 444);
                        }else {
                            Affinity.info(QRGeneratorViewActivity.this, false, getString(R.string.transaction_storage_permission_denied));
                        }
                    }

                    private void onDownloadClick(View view) {
                        // On TIRAMISU and later only READ_MEDIA_IMAGES is checked; below it, a
                        // prompt appears only when neither read nor write storage permission is
                        // granted, so holding either one goes straight to downloadQr.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (!Affinity.isPermissionGranted(QRGeneratorViewActivity.this, Manifest.permission.READ_MEDIA_IMAGES)) {
                                Affinity.confirm(QRGeneratorViewActivity.this,
                                        getString(R.string.title_confirm),
                                        getString(R.string.transaction_storage_permission),
                                        (which, actionCode) -> requestMediaPermissions(which, actionCode));
                            } else {
                                downloadQr();
                            }
                        } else {
                            if (!Affinity.isPermissionGranted(QRGeneratorViewActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    && !Affinity.isPermissionGranted(QRGeneratorViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                Affinity.confirm(QRGeneratorViewActivity.this,
                                        getString(R.string.title_confirm),
                                        getString(R.string.transaction_storage_permission),
                                        (which, actionCode) -> requestStoragePermissions(which, actionCode));
                            } else {
                                downloadQr();
                            }
                        }
                    }



                    // With both the business and the standard package installed, a chooser is
                    // offered; otherwise the business package is targeted if present, and the
                    // standard package in every remaining case.
                    private void onWhatsAppClick(Drawable resource, View view) {
                        boolean isWhatsAppBusInstalled = isPackageInstalled("com.whatsapp.w4b");
                        boolean isWhatsAppInstalled = isPackageInstalled("com.whatsapp");


                        if (isWhatsAppBusInstalled && isWhatsAppInstalled){
                            Affinity.send_image_custom_chooser(QRGeneratorViewActivity.this,
                                    ((BitmapDrawable) resource).getBitmap(),
                                    "Whatsapp",
                                    "", "whatsapp");
                        }else if (isWhatsAppBusInstalled){
                            Affinity.send_image_package(QRGeneratorViewActivity.this,
                                    ((BitmapDrawable) resource).getBitmap(),
                                    "Whatsapp", "",
                                    "com.whatsapp.w4b");
                        }else{
                            Affinity.send_image_package(QRGeneratorViewActivity.this,
                                    ((BitmapDrawable) resource).getBitmap(),
                                    "Whatsapp", "",
                                    "com.whatsapp");
                        }
                    }

                    // Targets one fixed package name with the loaded bitmap.
                    private void onTelegramClick(Drawable resource, View view) {
                        Affinity.send_image_package(QRGeneratorViewActivity.this,
                                ((BitmapDrawable) resource).getBitmap(),
                                "Telegram", "",
                                "org.telegram.messenger");
                    }

                    // Targets one fixed package name with the loaded bitmap.
                    private void onLineClick(Drawable resource, View view) {
                        Affinity.send_image_package(QRGeneratorViewActivity.this,
                                ((BitmapDrawable) resource).getBitmap(),
                                "Line", "",
                                "jp.naver.line.android");
                    }

                    // Passes null as the package name, so no single target app is named.
                    private void onMoreClick(Drawable resource, View view) {
                        Affinity.send_image_package(QRGeneratorViewActivity.this,
                                ((BitmapDrawable) resource).getBitmap(),
                                "More", "",
                                null);
                    }

                    // Dismisses the dialog and wires the download and share views; each share
                    // lambda closes over this resource, so sharing uses the bitmap loaded here
                    // rather than reading qrImage. Returning false lets Glide still set the
                    // drawable on qrImage, which downloadQr reads from.
                    public boolean showShareButtons(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        dialog.dismiss();
                        findViewById(R.id.frame_tcico_cashin_download_qr)
                                .setOnClickListener(this::onDownloadClick);

                        findViewById(R.id.line_share_cashin_qr_wa)
                                .setOnClickListener(view -> onWhatsAppClick(resource, view));

                        findViewById(R.id.line_share_cashin_qr_telegram)
                                .setOnClickListener(view -> onTelegramClick(resource, view));

                        findViewById(R.id.line_share_cashin_qr_line)
                                .setOnClickListener(view -> onLineClick(resource, view));

                        findViewById(R.id.line_share_cashin_qr_more)
                                .setOnClickListener(view -> onMoreClick(resource, view));


                        return false;
                    }
                })
                .into(qrImage);
    }

    /**
     * Transfers the whole source channel into the destination, then asks the media scanner to
     * index the target so gallery apps can list it. An IOException during the transfer is printed
     * and passed on to the caller, as is one thrown while closing.
     */
    public void copyFile(FileInputStream input, FileOutputStream output, File targetFileDownload) throws IOException {

        FileChannel src = null;
        FileChannel dst = null;
        try {
            src = input.getChannel();
            dst = output.getChannel();
            src.transferTo(0, src.size(), dst);
            // The scan runs asynchronously; the empty callback means completion is never awaited.
            MediaScannerConnection.scanFile(this, new String[]{targetFileDownload.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {  }
            }); // the file will be visible in others app like "google photo, default photo:
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            // Closing happens in the finally, so the channels are closed whether the transfer
            // succeeded or threw.
            try {
                // Both channels are closed even if closing the first one fails.
                if (src != null) {
                    src.close();
                }
            } finally {
                if (dst != null) {
                    dst.close();
                }
            }
        }
        // Reached only when transfer and closing both finish without an IOException, so a failed
        // copy shows no success toast here.
        Affinity.toast(this, getString(R.string.info_download_image_started_2, targetFileDownload.getName()));
    }

    /**
     * Writes the displayed QR bitmap as a JPEG at quality 100 and makes it visible in Downloads.
     * On API 30 (R) and up it writes to the app cache first and copies into the public Downloads
     * folder via copyFile; below that it writes straight into Downloads and scans the file. Any
     * IOException is printed and reported with a failure toast.
     */
    public void downloadQr() {
        String formatter = "yyyyMMdd_HHmmss";
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat(formatter);
        Date now = new Date();
        // For type 4 saved at 14:05:09, the name becomes lorneto-4QR-<yyyyMMdd>_140509.jpg.
        String theTime = sdf.format(now);
        // The name follows the pattern "lorneto-<type>QR-yyyyMMdd_HHmmss.jpg", so it only resolves
        // to the second. Two saves of the same type within one second reuse the same name.
        String fileName = "lorneto-"+type+"QR"+"-"+theTime+".jpg";
        // Assumes Glide has set a BitmapDrawable on qrImage; the cast takes the bitmap from it.
        Bitmap bm = ((BitmapDrawable)qrImage.getDrawable()).getBitmap();
        // Only the pre-R branch uses this folder.
        File folderPath = Environment.getExternalStorageDirectory();
        File file;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                file = new File(getApplicationContext().getCacheDir().toString() + "/" + fileName);
            }else{
                file = new File(folderPath.getAbsolutePath()+File.separator+ Environment.DIRECTORY_DOWNLOADS+File.separator+fileName);
            }
            FileOutputStream fout = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fout);
            fout.flush();
            fout.close();

            // The same version check chooses again whether the cache file must still be copied
            // out.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                File targetFileDownload = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName);
                // Both streams are closed by try-with-resources once copyFile returns or throws,
                // and an IOException reaches the catch below.
                try (FileInputStream inputStream = new FileInputStream(getApplicationContext().getDatabasePath(file.toString()));
                     FileOutputStream targetFileOutputDownload = new FileOutputStream(targetFileDownload)) {
                    copyFile(inputStream, targetFileOutputDownload, targetFileDownload);
                }
            }else{
                // Below R the success toast is shown here, because copyFile, which shows it on the
                // other branch, is not called.
                Affinity.toast(QRGeneratorViewActivity.this, getString(R.string.info_download_image_started_2, fileName));
                MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {  }
                }); // the file will be visible in others app like "google photo, default photo:
            }

        } catch (IOException e) {
            e.printStackTrace();
            Affinity.toast(QRGeneratorViewActivity.this, "QR gagal disimpan");
        }
    }

    /**
     * Builds a 25-character reference from 36 symbols, A to Z followed by 1 to 9 and 0. nextFloat
     * lies in [0,1), so the index runs 0 to 35, e.g. 0.5 * 36 = 18 picks 'S'.
     */
    public String getAlpanumericString() {

        String AlphaNumericString = "ABCDEFGHIJKLMNOPQRSTUVWXYZ" + "1234567890";

        // The initial capacity of 5 is only a hint; the builder grows to the 25 characters
        // appended.
        StringBuilder sb = new StringBuilder(5);

        SecureRandom rnd = new SecureRandom();
        int number;
        char ch;

        // The loop ends on the builder's length, not on i, so it always appends exactly 25
        // characters.
        for(int i = 0; sb.length() < 25; i++) {
            number = (int)(rnd.nextFloat() * AlphaNumericString.length());
            ch = AlphaNumericString.charAt(number);
            sb.append(ch);
        }

        return sb.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers only when not yet subscribed, since EventBus rejects registering the same
        // subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        qrImage = (ImageView) findViewById(R.id.iv_cashin_qr);
        TextView tv_amount = (TextView) findViewById(R.id.tv_tcico_cashin_amount);
        TextView tv_reff = (TextView) findViewById(R.id.tv_tcico_cashin_reff);

        // The double extra is cast to int, dropping any fraction: 15000.75 becomes 15000, and a
        // missing extra gives 0.
        nominal = (int) getIntent().getDoubleExtra("nominal", 0);
        String getReff = getIntent().getStringExtra("reff");

        // A missing or empty reff extra is replaced by a random reference, so reff is never null
        // or empty when loadQrImage builds the URL.
        if (getReff != null) {
            if (getReff.equals("")) {
                reff = getAlpanumericString();
            } else {
                reff = getReff;
            }
        }else{
            reff = getAlpanumericString();
        }

        // The screen shows the same truncated amount that goes into the URL.
        tv_amount.setText(Locales.money(nominal));
        tv_reff.setText(reff);

        loadQrImage();
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base class tears down, so no further bus events are delivered to
        // this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QRDetailBusMessage event) {
        // Only event type 5 is handled and all others are ignored; its fields are copied one by
        // one under these keys for the receipt activity.
        if (event.getEventType() == 5){
            Bundle bundle = new Bundle();
            bundle.putString("reff_id", event.getReffId());
            bundle.putString("issuer_id", event.getIssuerId());
            bundle.putString("merchant_name", event.getMerchantName());
            bundle.putString("customer_pan", event.getCustomerPan());
            bundle.putString("source_fund", event.getSourceFund());
            bundle.putString("terminal_id", event.getTerminalId());
            bundle.putString("merchant_pan", event.getMerchantPan());
            bundle.putString("terminal_loc", event.getTerminalLoc());
            bundle.putString("transaction_date", event.getTransactionDate());
            bundle.putString("transaction_time", event.getTransactionTime());
            bundle.putString("reff_number", event.getReffNumber());
            bundle.putString("trx_amount", event.getTrxAmount());
            bundle.putString("trx_fee", event.getTrxFee());
            bundle.putString("trx_status", event.getTrxStatus());
            bundle.putString("bill_info1", event.getBillInfo1());
            bundle.putString("acquirer_id", event.getAcquirerId());
            // Hands the bundle to QRGeneratorStrukActivity through Affinity.purge.
            Affinity.purge(this, QRGeneratorStrukActivity.class, bundle);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 444:
                // Only the first result is checked, which is READ_MEDIA_IMAGES on the media path
                // and READ_EXTERNAL_STORAGE on the legacy path; an empty result, as when the
                // request is cancelled, saves nothing.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadQr();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutResource() {
        // Supplies the image, labels and share views that onCreate and loadQrImage look up by id.
        return R.layout.activity_qrgenerator_view;
    }

    @Override
    public String getWikiNameSpace() {
        // No wiki namespace is given for this screen.
        return null;
    }

    @Override
    public boolean isEligibleForFavorit() {
        // This screen is never offered as a favorite.
        return false;
    }
}
