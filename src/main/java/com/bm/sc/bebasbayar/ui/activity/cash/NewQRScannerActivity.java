/*
 * Scans QR codes with the back camera through Google Mobile Vision, or decodes one from a gallery
 * image, then sends the decoded text to the server as a QRIS message and opens a payment screen
 * built from the reply. Camera scanning runs onCreate (permission check, createCameraSource), then
 * onResume (startCameraPreview), then the tracker callback onBarcodeDetected, which hops to the
 * main thread, stops the preview and hands the value to sendQrData after one second. Image
 * scanning runs the gallery button, the storage permission, the picker result in onActivityResult,
 * and then decodeQrFromImage into the same sendQrData. Every failure goes through notifyWarning,
 * whose dialog rebuilds and restarts the camera through startCameraIfGranted. A bottom sheet also
 * holds a pay-by-phone form that opens PayPhoneActivity and is cleared when that screen returns
 * OK.
 */
package com.bm.sc.bebasbayar.ui.activity.cash;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.Buttonizer;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.QRMessage;
import com.bm.sc.bebasbayar.message.mp.QRISMessage;
import com.bm.sc.bebasbayar.message.qr.TCICOQRMessage;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.ui.SuperActivity;
import com.bm.sc.bebasbayar.ui.activity.info.OpenWebViewActivity;
import com.bm.sc.bebasbayar.ui.activity.tcico.QRTcicoPayActivity;
import com.bm.sc.bebasbayar.ui.fragment.cash.InvoiceHelpFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.StrukFragment;
import com.bm.sc.bebasbayar.ui.qr.BarcodeGraphic;
import com.bm.sc.bebasbayar.ui.qr.BarcodeGraphicTracker;
import com.bm.sc.bebasbayar.ui.qr.BarcodeTrackerFactory;
import com.bm.sc.bebasbayar.ui.qr.camera.CameraSource;
import com.bm.sc.bebasbayar.ui.qr.camera.CameraSourcePreview;
import com.bm.sc.bebasbayar.ui.qr.camera.GraphicOverlay;
import com.bm.sc.bebasbayar.ui.widget.AbstractFormattedEditText;
import com.bm.sc.bebasbayar.ui.widget.MessageProgressDialog;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Mapper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.rabbitmq.client.Connection;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

/**
 * Acts as its own listener for three sources: trackers built by BarcodeTrackerFactory report
 * detections through onBarcodeDetected; clicks on the flash, close, gallery, sheet-toggle,
 * merchant and submit views arrive in onClick; and touches on the phone field arrive in onTouch.
 */
public class NewQRScannerActivity extends SuperActivity
        implements BarcodeGraphicTracker.BarcodeUpdateListener, View.OnClickListener,
        View.OnTouchListener {

    /**
     * Extra key under which tapSelectBarcode puts the chosen Barcode into the result intent before
     * finishing.
     */
    public static final String BarcodeObject = "Barcode";
    public static final String AutoFocus = "AutoFocus";
    public static final String UseFlash = "UseFlash";
    /**
     * Request codes that onActivityResult branches on: 101 for QRPayActivity (product code
     * QRISPAY), 102 for PayPhoneActivity, 103 for QRTcicoPayActivity.
     */
    public static final int REQEUST_CODE_PAY_QR = 101;
    public static final int REQEUST_CODE_PAY_PHONE = 102;
    public static final int REQEUST_CODE_PAY_TCICO = 103;
    /**
     * Built by createCameraSource and set to null when the preview fails to start or the activity
     * is destroyed; every use checks it for null first.
     */
    public CameraSource cameraSource;
    public CameraSourcePreview cameraPreview;
    public GraphicOverlay graphicOverlay;
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;
    /**
     * Closed by the progress dialog's cancel callback when it is non-null; errors from closing are
     * swallowed.
     */
    public Connection connection;
    public MessageProgressDialog progressDialog;
    public ImageView flashSwitch;
    /**
     * Kept in step with flashSwitch's content description ("on"/"off"); onClick turns the torch on
     * only when both say off.
     */
    public boolean flashOn = false;
    public View lineInfoView;
    public AbstractFormattedEditText phoneInput;
    public AbstractFormattedEditText nominalInput;
    public EditText noteInput;
    public BottomSheetBehavior bottomSheetBehavior;
    public Button submitButton;
    /**
     * Chooses which busy indicator resetSubmitState undoes: the progress dialog when true, the
     * submit button otherwise.
     */
    public boolean useProgressDialog;
    /**
     * Read from config in onCreate; an empty value hides the "get QR" layout and makes the
     * merchant button do nothing.
     */
    public String registerMerchantUrl;
    public LinearLayout dapatkanQrLayout;
    /**
     * This field and the ones after it are filled from a successful QRIS reply in sendQrData and
     * copied into the payment request, so they hold the values of the most recent scan.
     */
    public String acquirerId;
    public String terminalId;
    public String merchantPan;
    public String customerPan;
    public String terminalLocation;
    public String receiptNumber;
    public String sourceOfFund;
    public String contactCenterNumber;
    public String transactionDateTime;
    public String callCenter;
    public String merchantIdQris;
    public String settingTips;

    @Override
    public int getContentResource() {
        return R.layout.activity_new_qrscanner;
    }

    @Override
    public int getToolbarIconResource() {
        return R.drawable.ic_chevron_left_white_24dp;
    }

    /**
     * Initializes the UI and initiates the creation of a cameraSource.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cameraPreview = (CameraSourcePreview) findViewById(R.id.qr_preview);
        graphicOverlay = (GraphicOverlay) findViewById(R.id.qr_graphicOverlay);

        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.ns_bottom_sheet));
        lineInfoView = findViewById(R.id.line_info_qr_code);
        dapatkanQrLayout = (LinearLayout) findViewById(R.id.linearLayoutDapatkanQr);
        ConfigSession cs = new ConfigSession(this);
        // A missing config entry becomes an empty string, so the equals("") check below also
        // covers an absent URL.
        registerMerchantUrl = Var.toString(cs.retrieveMap("prop:conf:url", "register_merchant"), "");
        if (registerMerchantUrl.equals("")) {
            dapatkanQrLayout.setVisibility(View.GONE);
        }


        // Camera defaults: continuous autofocus on and torch off; the torch is switched later from
        // onClick.
        boolean autoFocus = true;
        boolean useFlash = false;

        // Check for the camera permission before accessing the camera.  If the
        // permission is not granted yet, request permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // With the permission already held, the source is built here and onResume starts it.
            if (Affinity.isPermissionGranted(this, android.Manifest.permission.CAMERA)) {
                createCameraSource(autoFocus, useFlash);
            } else {
                // Explains the need first; the system prompt is shown only if the user accepts
                // this confirm dialog.
                Affinity.confirm(
                        this,
                        getString(R.string.title_confirm),
                        getString(R.string.transaction_camera_permission),
                        (requestCode, result) -> {
                            if (result) {
                                // Request code 2 sends the answer to the camera branch of
                                // onRequestPermissionsResult.
                                ActivityCompat.requestPermissions(this,
                                        new String[]{android.Manifest.permission.CAMERA}, 2);
                            } else {
                                // On refusal no camera source exists, so startCameraPreview finds
                                // cameraSource null and starts nothing.
                                Affinity.info(this, false, getString(R.string.transaction_camera_permission_denied));
                            }
                        }
                );
            }
        }

        // Both detectors are fed from onTouchEvent: a confirmed single tap selects a barcode, and
        // the end of a pinch zooms the camera.
        gestureDetector = new GestureDetector(this, new NewQRScannerActivity.TapGestureListener());
        scaleDetector = new ScaleGestureDetector(this, new NewQRScannerActivity.ScaleGestureListener());

        // Lifts all StrictMode checks for the main thread, so disk or network work done on it is
        // not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        new AppSession(this);
        // Later copied into the call_center entry of the payment request.
        contactCenterNumber = cs.retrieveMap("prop:conf:contact:center", "handphone");

        flashSwitch = (ImageView) findViewById(R.id.qr_switch_flash);
        // The content description doubles as the flash state that onClick reads.
        flashSwitch.setContentDescription("off");
        boolean flashAvailable = hasCameraFlash();
        // Devices without a flash never show the toggle, so onClick never sees that id on them.
        if (!flashAvailable) {
            flashSwitch.setVisibility(View.GONE);
        } else {
            flashSwitch.setOnClickListener(this);
        }

        phoneInput = (AbstractFormattedEditText) findViewById(R.id.input_handphone);
        // onTouch uses this to expand the collapsed bottom sheet when the phone field is first
        // touched.
        phoneInput.setOnTouchListener(this);
        nominalInput = (AbstractFormattedEditText) findViewById(R.id.input_nominal);
        noteInput = (EditText) findViewById(R.id.input_note);

        View bottomSheetScanner = findViewById(R.id.qr_mine);
        bottomSheetScanner.setOnClickListener(this);

        View ivExpandCollapse = findViewById(R.id.iv_state_bottom_sheet);
        ivExpandCollapse.setOnClickListener(this);

        View btnMerchantWeb = findViewById(R.id.btn_merchant_web);
        btnMerchantWeb.setOnClickListener(this);

        View ivImageClose = findViewById(R.id.iv_image_close);
        ivImageClose.setOnClickListener(this);

        submitButton = (Button) findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);

        // Cancelling the progress dialog closes any open connection.
        progressDialog = new MessageProgressDialog(this, dialog -> {
            try {
                if (connection != null)
                    connection.close();
            } catch (Exception E) {
            }
        });
        Compat.setWhiteStatusBar(this);
        hideKeyboard();

        // SHOW OR NOT MENU
        Boolean dapatkanQr = Boolean.valueOf(Var.toBoolean(cs.retrieveMap("prop:conf:menu:visible", "dapatkan_qr"), false));
        // This runs after the URL check, so the layout shows only when the flag is on and the URL
        // is not empty.
        if (dapatkanQr && !registerMerchantUrl.equals("")) {
            dapatkanQrLayout.setVisibility(View.VISIBLE);
        } else {
            dapatkanQrLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Restarts the camera.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground; if the permission is still missing, cameraSource
        // is null and only the Play services check has an effect.
        startCameraPreview();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cameraPreview != null) {
            // Only stops the preview; the source is kept so onResume can start it again, and it is
            // released in onDestroy.
            cameraPreview.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cameraPreview != null) {
            // Releases the camera hardware held by the preview before dropping the source
            // reference.
            cameraPreview.release();
            if (cameraSource != null) {
                cameraSource = null;
            }
        }
    }

    /**
     * Callback for the result from requesting permissions. This method
     * is invoked for every call on {@link #requestPermissions(String[], int)}.
     * <p>
     * Note: it is possible that the permissions request interaction with the user is interrupted. In this case you will receive empty permissions
     * and results arrays which should be treated as a cancellation.
     * </p>
     *
     * @param requestCode  The request code passed in {@link #requestPermissions(String[], int)}.
     * @param permissions  The requested permissions. Never null.
     * @param grantResults The grant results for the corresponding permissions
     *                     which is either {@link PackageManager#PERMISSION_GRANTED}
     *                     or {@link PackageManager#PERMISSION_DENIED}. Never null.
     * @see #requestPermissions(String[], int)
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        // 449 is the code used by the gallery permission requests in onClick; a grant opens the
        // picker with code 1, which onActivityResult passes to decodeQrFromImage. Only the first
        // result is checked (READ_MEDIA_IMAGES on API 33+, READ_EXTERNAL_STORAGE below).
        if (requestCode == 449) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                startActivityForResult(new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.INTERNAL_CONTENT_URI), 1);
            }
        }

        // Every code other than 2, including 449 after its branch above, goes to the superclass.
        if (requestCode != 2) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // An empty results array (an interrupted request) counts as a denial and falls through to
        // the dialog below.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // we have permission, so create the camerasource
            boolean autoFocus = true;
            boolean useFlash = false;
            // Only builds the source; the preview is started by onResume when the activity returns
            // from the system dialog.
            createCameraSource(autoFocus, useFlash);
            return;
        }

        // On denial the only way out of the dialog finishes the activity.
        DialogInterface.OnClickListener listener = (dialog, id) -> finish();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Multitracker sample")
                .setMessage(R.string.transaction_camera_permission_denied)
                .setPositiveButton(R.string.btn_ok, listener)
                .show();
    }

    /**
     * Creates the camera source with a QR code detector attached to it.
     * <p>
     * Suppressing InlinedApi since there is a check that the minimum version is met before using
     * the constant.
     */
    @SuppressLint("InlinedApi")
    public final void createCameraSource(boolean autoFocus, boolean useFlash) {
        // The detector is built with the application context, so it does not hold the activity.
        Context context = getApplicationContext();
        // A barcode detector is created to track barcodes.  An associated multi-processor instance
        // is set to receive the barcode detection results, track the barcodes, and maintain
        // graphics for each barcode on screen.  The factory is used by the multi-processor to
        // create a separate tracker instance for each barcode.
        BarcodeDetector barcodeDetector =
                new BarcodeDetector.Builder(context).setBarcodeFormats(Barcode.QR_CODE).build();
        // Passing this makes each tracker the factory creates report detections to
        // onBarcodeDetected.
        BarcodeTrackerFactory barcodeFactory = new BarcodeTrackerFactory(graphicOverlay, this);
        barcodeDetector.setProcessor(
                new MultiProcessor.Builder<>(barcodeFactory).build());

        // The camera source is still built when the detector is not ready; detection begins once
        // the native library is available.
        if (!barcodeDetector.isOperational()) {
            // Note: The first time that an app using the barcode or face API is installed on a
            // device, GMS will download a native libraries to the device in order to do detection.
            // Usually this completes before the app is run for the first time.  But if that
            // download has not yet completed, then the above call will not detect any barcodes
            // and/or faces.
            //
            // isOperational() can be used to check if the required native libraries are currently
            // available.  The detectors will automatically become operational once the library
            // downloads complete on device.

            // Check for low storage.  If there is low storage, the native library will not be
            // downloaded, so detection will not become operational.
            IntentFilter lowStorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
            // Registering a null receiver returns the current sticky broadcast, so a non-null
            // result means the low-storage condition is in effect; API 33+ requires the export
            // flag argument.
            boolean hasLowStorage = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                    ? registerReceiver(null, lowStorageFilter) != null
                    : registerReceiver(null, lowStorageFilter, Context.RECEIVER_EXPORTED) != null;

            if (hasLowStorage) {
                Toast.makeText(this, R.string.error_low_storage, Toast.LENGTH_LONG).show();
            }
        }

        // The requested preview size follows the screen size.
        DisplayMetrics metrics = new DisplayMetrics();
        // The screen's height is passed first and its width second; for a 1080×2340 portrait
        // screen that requests 2340 by 1080.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        cameraSource = new CameraSource.Builder(this, barcodeDetector)
                .setFacing(0) // back-facing camera
                .setRequestedPreviewSize(metrics.heightPixels, metrics.widthPixels)
                .setRequestedFps(120.0f)
                .setFocusMode(autoFocus ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : null)
                .setFlashMode(useFlash ? Camera.Parameters.FLASH_MODE_TORCH : null)
                .build();
    }

    private boolean hasCameraFlash() {
        // onCreate uses this to decide whether the flash toggle is shown.
        return getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * Starts the camera preview.  If Google Play services is not available, an error dialog
     * is shown; if the camera cannot be started, the camera source is released.
     */
    public final void startCameraPreview() {
        // When Play services is missing or outdated, its error dialog is shown with request code
        // 9001; the camera start below is still attempted.
        int rc = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplicationContext());
        if (rc != ConnectionResult.SUCCESS) {
            Dialog dlg = GoogleApiAvailability.getInstance()
                    .getErrorDialog(this, rc, 9001);
            Objects.requireNonNull(dlg).show();
        }

        // Null when the permission was never granted or an earlier start failed; nothing starts
        // then.
        if (cameraSource != null) {
            try {
                cameraPreview.start(cameraSource, graphicOverlay);
            } catch (IOException e) {
                // After a failed start the source is released and dropped, so later calls skip it
                // until startCameraIfGranted builds a new one.
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    public final void requestCameraPermission() {
        final String[] permissions = new String[]{android.Manifest.permission.CAMERA};

        // When no rationale is needed (the first request, or after "don't ask again"), the system
        // prompt is requested directly with code 2.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, permissions, 2);
            return;
        }

        final Activity thisActivity = this;

        // Tapping the top layout and pressing the snackbar action both re-request the permission
        // with code 2.
        View.OnClickListener listener = view -> ActivityCompat.requestPermissions(thisActivity, permissions,
                2);

        findViewById(R.id.qr_topLayout).setOnClickListener(listener);
        Snackbar.make(graphicOverlay, R.string.transaction_camera_permission,
                Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.btn_ok, listener)
                .show();
    }

    /**
     * Called when a warning dialog closes, to resume scanning. Because stopAndHandleBarcode
     * stopped the preview, the old source is released and a new one is built and started rather
     * than resumed.
     */
    public final void startCameraIfGranted() {
        int rc = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA);
        if (rc == PackageManager.PERMISSION_GRANTED) {
            boolean autoFocus = true;
            boolean useFlash = false;
            if (cameraSource != null) {
                cameraSource.release();
            }
            createCameraSource(autoFocus, useFlash);
            startCameraPreview();
        } else {
            requestCameraPermission();
        }
    }

    /**
     * Converts raw screen coordinates to overlay coordinates by subtracting the overlay's screen
     * position and dividing by its scale factor; e.g. raw x 600 with the overlay at x 0 and a
     * width factor of 1.5 gives x 400.
     */
    public final boolean tapSelectBarcode(float rawX, float rawY) {
        int[] location = new int[2];
        graphicOverlay.getLocationOnScreen(location);
        float x = (rawX - location[0]) / graphicOverlay.getWidthScaleFactor();
        float y = (rawY - location[1]) / graphicOverlay.getHeightScaleFactor();

        // Find the barcode containing the tapped point, or else the one whose center is closest to it.
        Barcode best = null;
        float bestDistance = Float.MAX_VALUE;
        // The unchecked cast treats every graphic on the overlay as a BarcodeGraphic.
        for (BarcodeGraphic graphic : (List<BarcodeGraphic>) graphicOverlay.getGraphics()) {
            Barcode barcode = graphic.getBarcode();
            // A box that contains the point wins at once; otherwise the nearest center by squared
            // distance is kept, which orders the same as true distance without a square root. A
            // center 3,4 away scores 25 and beats one 6,0 away at 36.
            if (barcode.getBoundingBox().contains((int) x, (int) y)) {
                best = barcode;
                break;
            }
            float dx = x - barcode.getBoundingBox().centerX();
            float dy = y - barcode.getBoundingBox().centerY();
            float distance = (dx * dx) + (dy * dy);  // actually squared distance
            if (distance < bestDistance) {
                best = barcode;
                bestDistance = distance;
            }
        }

        // Returns the barcode to the caller with CommonStatusCodes.SUCCESS and finishes; this path
        // makes no server call.
        if (best != null) {
            Intent data = new Intent();
            data.putExtra(BarcodeObject, best);
            setResult(CommonStatusCodes.SUCCESS, data);
            finish();
            return true;
        }
        // False lets onSingleTapConfirmed fall back to the default handling.
        return false;
    }

    @Override
    public void onBarcodeDetected(Barcode barcode) {
        Handler mainHandler = new Handler(getMainLooper());
        mainHandler.post(() -> {
            // Since both the UI and update of the graphics need to happen on the main thread,
            // switch to the main thread here to do the request for a new capture.
            stopAndHandleBarcode(barcode);
        });
    }

    public final void stopAndHandleBarcode(Barcode barcode) {
        // Stopping first means no further frames reach the detector while the result is handled;
        // handling waits 1000 ms.
        cameraPreview.stop();

        // Handle the result after a short delay
        new Handler().postDelayed(() -> {
            handleBarcodeResult(barcode);
        }, 1000);
    }

    public final void handleBarcodeResult(Barcode barcode) {
        // Process decoded barcode
        String result = barcode.displayValue;
        // Debug-loggable builds show the decoded text as a toast 200 ms later.
        if(ApiConfig.isLoggable()){
            new Handler(getMainLooper()).postDelayed(() -> {
                showToast(result);
            }, 200);
        }



        // A non-empty value goes to the server; an empty one shows a dialog whose callback
        // restarts the camera.
        if (!result.isEmpty()) {
            sendQrData(result);
        } else {
            Affinity.info(this, -1, "Perhatian", "Kode QR tidak valid", (requestCode, result1) -> startCameraIfGranted());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Both detectors are called before the results are combined, because a short-circuit ||
        // would keep the gesture detector from seeing events that the scale detector accepted.
        boolean b = scaleDetector.onTouchEvent(e);
        boolean c = gestureDetector.onTouchEvent(e);
        return b || c || super.onTouchEvent(e);
    }

    @Override
    public int getMenuResource() {
        return R.menu.qr;
    }

    public final void showToast(String message) {
        Affinity.toast(this, message);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean created = super.onCreateOptionsMenu(menu);
        menu.findItem(R.id.menu_item_help);
        return created;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar home arrow behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.menu_item_help) {
            InvoiceHelpFragment invoiceHelp = new InvoiceHelpFragment();
            // Opens the help sheet for QR payments using the named help bundle.
            invoiceHelp.setArguments(invoiceHelp.setupDefaultBundle("bb_panduan_qrcode_payment"));
            invoiceHelp.show(getSupportFragmentManager(), "Cara Bayar pakai QR Code");
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.qr_switch_flash) {
            // The torch turns on only when both the flag and the description say off; every other
            // state takes the off branch, which brings both back to off.
            if (!flashOn && flashSwitch.getContentDescription().equals("off")) {
                flashSwitch.setImageResource(R.drawable.ic_lighting);
                flashSwitch.setContentDescription("on");
                if (cameraSource != null)
                    cameraSource.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                flashOn = true;
            } else {
                flashSwitch.setImageResource(R.drawable.ic_lighting);
                flashSwitch.setContentDescription("off");
                if (cameraSource != null)
                    cameraSource.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                flashOn = false;
            }
        } else if (view.getId() == R.id.iv_image_close) {
            onBackPressed();
        } else if (view.getId() == R.id.qr_mine) {
            // API 33+ asks for READ_MEDIA_IMAGES; older versions ask for the storage permissions.
            // Both routes use code 449.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!Affinity.isPermissionGranted(this, Manifest.permission.READ_MEDIA_IMAGES)) {
                    Affinity.confirm(
                            this,
                            getString(R.string.title_confirm),
                            getString(R.string.transaction_read_image_permission),
                            (requestCode, result) -> {
                                if (result) {
                                    ActivityCompat.requestPermissions(this,
                                            new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 449);
                                } else {
                                    Affinity.info(this, false, getString(R.string.transaction_storage_upload_permission_denied));
                                }
                            }
                    );
                } else {
                    // Picker results come back with request code 1 and are decoded in
                    // onActivityResult.
                    startActivityForResult(new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.INTERNAL_CONTENT_URI), 1);
                }
            } else {
                // The confirm dialog appears only when both storage permissions are missing; if
                // either one is held, the picker opens at once.
                if (!Affinity.isPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE) && !Affinity.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Affinity.confirm(
                            this,
                            getString(R.string.title_confirm),
                            getString(R.string.transaction_storage_permission),
                            (requestCode, result) -> {
                                if (result) {
                                    ActivityCompat.requestPermissions(this,
                                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 449);
                                } else {
                                    Affinity.info(this, false, getString(R.string.transaction_storage_upload_permission_denied));
                                }
                            }
                    );
                } else {
                    startActivityForResult(new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.INTERNAL_CONTENT_URI), 1);
                }
            }
        } else if (view.getId() == R.id.iv_state_bottom_sheet) {
            if (bottomSheetBehavior == null) {
                return;
            }
            // Any state other than expanded (collapsed, dragging, settling, hidden) expands the
            // sheet; expanded collapses it.
            if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            } else {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        } else if (view.getId() == R.id.btn_merchant_web) {
            if (!registerMerchantUrl.equals("")) {
                // The callback's boolean chooses, in openMerchantWebPage, between the in-app web
                // view and an external open.
                Affinity.isInternalUrl(this, registerMerchantUrl, (request, result) -> openMerchantWebPage(request, result));
            }
        } else if (view.getId() == R.id.btn_submit) {
            String phoneNumber = phoneInput.getValue();
            // A blank or non-numeric amount converts to 0 and is rejected by the nominal <= 0
            // check.
            int nominal = Var.toInt(nominalInput.getValue(), 0);
            if (phoneNumber.isEmpty()) {
                Affinity.info(this, false, "Mohon isi nomor HP tujuan pembayaran");
            } else if (nominal <= 0) {
                Affinity.info(this, false, "Nominal harus lebih dari 0");
            } else {
                // The pay-by-phone confirmation; its result (REQEUST_CODE_PAY_PHONE) clears the form.
                Affinity.listen(this, PayPhoneActivity.class, REQEUST_CODE_PAY_PHONE,
                        PayPhoneActivity.getBundle(phoneNumber, "", nominal, "", noteInput.getText().toString()));
            }
        }
    }

    private void openMerchantWebPage(int request, Boolean result) {
        // True opens OpenWebViewActivity with the URL under the "url" extra; false hands the URL
        // to Affinity.open_url.
        if (result) {
            Bundle bundle = new Bundle();
            bundle.putString("url", registerMerchantUrl);
            Intent intent = new Intent(this, OpenWebViewActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Affinity.open_url(this, registerMerchantUrl);
        }
    }

    private void sendQrData(String data) {
        // Credentials come from the app session; a missing PIN is sent as an empty string.
        AppSession appSession = new AppSession(NewQRScannerActivity.this);
        QRISMessage message = new QRISMessage(
                appSession.retrieve("prop:app:merchantid"),
                Var.toString(appSession.retrieve("prop:app:merchantpin"), ""),
                appSession.retrieve("prop:app:token")
        );
        // The request carries only the raw QR text, with the payment flag off; the reply feeds the
        // next screen, where the flow continues.
        message.setIsPayment(false);
        message.setRawData(data);
        MessageComposer composer = new MessageComposer(MessageComposer.TO_MP, "");
        composer.setRequest_method("POST");
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setIs_credential(true);
        composer.setIs_encrypted(true);
        composer.setIs_show_progress(true);
        // Only afterProcess does real work: it turns the server reply into either a payment screen
        // or a warning.
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
                hideKeyboard();
            }

            @Override
            public void backgroundProcess(long current, long max, boolean finished) {
            }

            @Override
            public void afterProcess(BaseMessage message) {
                QRISMessage response = new QRISMessage(message);
                if (response.isOK()) {
                    // Missing or non-numeric amount and fee become 0. A reply with amount 15000
                    // makes the action CHECK_BUY below; one without an amount gives 0 and the
                    // action CHECK.
                    double amount = Var.toDouble(response.getValueFromAdditional_data(QRISMessage.NOMINAL), 0);
                    double fee = Var.toDouble(response.getValueFromAdditional_data(QRISMessage.NOMINAL_ADMIN), 0);
                    acquirerId = Var.toString(response.getValueFromAdditional_data(QRISMessage.AQUIRER_ID), "");
                    terminalId = Var.toString(response.getValueFromAdditional_data(QRISMessage.TERMINAL_ID), "");
                    merchantPan = Var.toString(response.getValueFromAdditional_data(QRISMessage.MERCHANT_PAN), "");
                    customerPan = Var.toString(response.getValueFromAdditional_data(QRISMessage.ADDITIONAL_DATA_NATIONAL), "");
                    terminalLocation = Var.toString(response.getValueFromAdditional_data(QRISMessage.MERCHANT_CITY), "");
                    receiptNumber = Var.toString(response.getValueFromIncludes("reff_id"), "");
                    sourceOfFund = Var.toString(response.getOutlet_id(), "");
                    transactionDateTime = Var.toString(response.getTransmission_datetime(), "");
                    callCenter = Var.toString(contactCenterNumber, "");
                    merchantIdQris = Var.toString(response.getValueFromAdditional_data(QRISMessage.MERCHANT_ID_QRIS), "");
                    settingTips = Var.toString(response.getValueFromAdditional_data(QRISMessage.FEE_TYPE), "");
                    // May be null; URLUtil.isValidUrl returns false for null, so the image keys
                    // are then left out.
                    String image = response.getValueFromAdditional_data(QRISMessage.MERCHANT_PROFILE_URL);
                    // prepare for mapping
                    TCICOQRMessage requestData = new TCICOQRMessage();
                    if (amount > 0) {
                        requestData.put("action", "CHECK_BUY");
                    } else {
                        requestData.put("action", "CHECK");
                    }
                    requestData.put("product_code", response.getValueFromIncludes("product_code"));
                    requestData.put("search_id", response.getValueFromAdditional_data(QRISMessage.MEMBER_ID_TUJUAN));
                    requestData.put("id_transaksi", response.getValueFromIncludes("reff_id"));
                    requestData.put("benef_reff", response.getValueFromAdditional_data(QRISMessage.BILLING_ID));
                    requestData.put("search_name", response.getValueFromAdditional_data(QRISMessage.MERCHANT_NAME));
                    if (URLUtil.isValidUrl(image)) {
                        requestData.put("image", image);
                        requestData.put("image_logo", image);
                    }
                    requestData.put("customer_info", "");
                    requestData.put("note", response.getValueFromAdditional_data(QRISMessage.DESC_KIRIM));
                    requestData.put("nominal", amount);
                    requestData.put("fee", fee);

                    //data additional tcico
                    requestData.put("acquirer_id", acquirerId);
                    requestData.put("terminal_id", terminalId);
                    requestData.put("merchant_pan", merchantPan);
                    // Same value as customerPan, read again from the reply.
                    requestData.put("customer_pan", Var.toString(response.getValueFromAdditional_data(QRISMessage.ADDITIONAL_DATA_NATIONAL), ""));
                    requestData.put("terminal_location", terminalLocation);
                    requestData.put("receipt_number", receiptNumber);
                    requestData.put("source_of_fund", sourceOfFund);
                    requestData.put("transaction_date_time", transactionDateTime);
                    requestData.put("call_center", callCenter);
                    requestData.put("merchant_id_qris", merchantIdQris);
                    requestData.put("balance", response.getValueFromIncludes("balance"));

                    requestData.put("nominal_admin", response.getValueFromAdditional_data(QRISMessage.NOMINAL_ADMIN));
                    // The original decoded QR text is passed along unchanged under RAW.
                    requestData.put("RAW", data);

                    requestData.put("setting_tips", settingTips);

                    // Wraps the request in an envelope with rc, rd, data and user_code, serialises
                    // it to JSON, and passes it under bundle:body to the next screen.
                    QRMessage resp = new QRMessage();
                    resp.put("rc", response.getResponse_code());
                    resp.put("rd", "BAYAR " + response.getValueFromAdditional_data(QRISMessage.MERCHANT_NAME));
                    resp.put("data", requestData);
                    resp.put("user_code", "QRIS");
                    String rawDataJSONString = Mapper.mapToJSON(resp).toString();
                    Bundle bundle = new Bundle();
                    bundle.putString("bundle:body", rawDataJSONString);
                    // Only product code QRISPAY (any case) opens QRPayActivity; every other code,
                    // including a missing one, opens QRTcicoPayActivity.
                    if (Var.toString(response.getValueFromIncludes("product_code"), "").equalsIgnoreCase("QRISPAY")){
                        Affinity.listen(NewQRScannerActivity.this, QRPayActivity.class, REQEUST_CODE_PAY_QR, bundle);
                    } else {
                        Affinity.listen(NewQRScannerActivity.this, QRTcicoPayActivity.class, REQEUST_CODE_PAY_TCICO, bundle);
                    }
                } else {
                    // show reason to scan again
                    String notice = response.getMessageDescription();
                    // Resets the submit state and shows a dialog whose callback restarts the
                    // camera.
                    notifyWarning(notice);
                }
            }
        });
        // execute() sends the composed request; the reply comes back through afterProcess above.
        MessageSender sender = new MessageSender(this, composer);
        sender.setRequestMessage(message);
        sender.execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQEUST_CODE_PAY_QR:
            case REQEUST_CODE_PAY_PHONE:
                // A QR payment result needs no handling; a successful phone payment clears the
                // three form fields. Both cases return without calling the superclass.
                if (requestCode == REQEUST_CODE_PAY_PHONE && resultCode == RESULT_OK) {
                    phoneInput.setText("");
                    nominalInput.setText("");
                    noteInput.setText("");
                }
                return;
            case REQEUST_CODE_PAY_TCICO:
                // A successful TCICO payment shows the receipt fragment, built from the returned
                // title and reff_id.
                if (resultCode == RESULT_OK) {
                    StrukFragment struk = new StrukFragment();
                    struk.setArguments(struk.setupDefaultBundle(
                            data.getStringExtra("title"),
                            data.getStringExtra("reff_id"),
                            "",
                            "",
                            3));
                    struk.show(getSupportFragmentManager(), "TCICO");
                } else {
                    super.onActivityResult(requestCode, resultCode, data);
                }
                break;
            // Code 1 is the gallery picker opened from onClick and onRequestPermissionsResult.
            case 1:
                if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                    decodeQrFromImage(data.getData());
                } else {
                    super.onActivityResult(requestCode, resultCode, data);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                return;
        }
    }

    public final void decodeQrFromImage(Uri imageUri) {
        try {
            ContentResolver cr = getContentResolver();
            if (cr != null) {
                String qrCodeContent = null;
                // Loads the whole picked image; a missing file or read error ends in the catch
                // blocks with the same warning.
                Bitmap bMap = MediaStore.Images.Media.getBitmap(cr, imageUri);
                if (bMap != null) {
                    Frame frame = new Frame.Builder().setBitmap(bMap).build();
                    // Unlike the camera detector, this one has no format filter, so any barcode
                    // type in the image is accepted.
                    BarcodeDetector detector = new BarcodeDetector.Builder(this).build();
                    if (detector.isOperational()) {
                        SparseArray<Barcode> barcodes = detector.detect(frame);
                        if (barcodes.size() > 0) {
                            // Only the value of the last entry survives the loop, so with several
                            // codes in one image the one at the highest index is sent.
                            for (int index = 0; index < barcodes.size(); index++) {
                                qrCodeContent = barcodes.valueAt(index).rawValue;
                            }
                            sendQrData(qrCodeContent);
                        } else {
                            notifyWarning("Gambar tidak valid");
                        }
                    } else {
                        // Same low-storage check as in createCameraSource.
                        IntentFilter lowStorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
                        boolean hasLowStorage = registerReceiver(null, lowStorageFilter) != null;
                        if (hasLowStorage) {
                            Toast.makeText(this, R.string.error_low_storage, Toast.LENGTH_LONG).show();
                        }
                    }
                    // The native detector and the bitmap are freed on both detector paths once
                    // detection is done.
                    detector.release();
                    bMap.recycle();
                } else {
                    notifyWarning("Gambar tidak valid");
                }
            } else {
                notifyWarning("Gambar tidak valid");
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            notifyWarning("Gambar tidak valid");
        } catch (IOException e) {
            e.printStackTrace();
            notifyWarning("Gambar tidak valid");
        }
    }

    private void notifyWarning(String notice) {
        // The reset is posted to the UI thread, since notifyWarning is also reached from the
        // network callback.
        runOnUiThread(this::resetSubmitState);
        Affinity.info(this, -1, "Perhatian", notice, (requestCode, result) -> startCameraIfGranted());
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        if (v.getId() == R.id.input_handphone) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // Only a collapsed sheet is expanded, and the field then gets the click and focus;
                // returning false lets the EditText handle the touch as usual.
                if (bottomSheetBehavior != null
                        && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    v.performClick();
                    v.requestFocus();
                }
            }
        }
        return false;
    }

    public final void resetSubmitState() {
        // Undoes whichever busy indicator is in use: it hides the progress dialog only if it is
        // showing, or resets the submit button.
        if (useProgressDialog) {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.hide();
        } else {
            if (submitButton != null)
                Buttonizer.reset(submitButton);
        }
    }

    /**
     * A confirmed single tap (not part of a double tap) selects the barcode under or nearest to
     * the finger.
     */
    public class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return tapSelectBarcode(e.getRawX(), e.getRawY()) || super.onSingleTapConfirmed(e);
        }
    }

    /**
     * Zooms once per pinch. onScaleBegin returning true starts tracking, and onScale returning
     * false makes the detector keep accumulating, so at onScaleEnd getScaleFactor covers the whole
     * gesture; spreading the fingers to twice their span passes about 2 to doZoom.
     */
    public class ScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            if (cameraSource != null)
                cameraSource.doZoom(detector.getScaleFactor());
        }
    }
}
