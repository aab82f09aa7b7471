/*
 * Scans a QR or Code 39 barcode and returns the first decoded text to the caller. Decoding runs
 * continuously through the embedded scanner's DecoratedBarcodeView, and CaptureManager receives
 * the activity's lifecycle, save-state and permission events. A result is returned under
 * "SCAN_RESULT" with result code 212, and the activity then finishes. The flash button is shown
 * only on devices with a camera flash. Its content description doubles as the torch state, updated
 * by the torch callbacks.
 */
package com.bm.sc.bebasbayar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ScanQRSSNActivity extends AppCompatActivity implements DecoratedBarcodeView.TorchListener, View.OnClickListener {

    /**
     * Created in onCreate, and every later lifecycle callback forwards to it, so it must exist
     * before onResume runs.
     */
    public CaptureManager captureManager;
    public DecoratedBarcodeView barcodeView;
    public ImageView flashButton;

    /**
     * When this is false, the flash button is hidden and gets no click listener, so onClick never
     * sees it.
     */
    private boolean hasFlash() {
        Context context = getApplicationContext();
        PackageManager pm = context.getPackageManager();
        return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onTorchOn() {
        flashButton.setImageResource(R.drawable.ic_flash_on_black_24dp);
        flashButton.setContentDescription("on");
    }

    @Override
    public void onTorchOff() {
        flashButton.setImageResource(R.drawable.ic_flash_off_black_24dp);
        flashButton.setContentDescription("off");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.qr_switch_flash) {
            // the content description tracks the current torch state
            if (flashButton.getContentDescription().equals("off")) {
                barcodeView.setTorchOn();
            } else {
                barcodeView.setTorchOff();
            }
        } else {
            // Other views with this listener are ignored; only the back button closes the screen,
            // with no result set.
            if (v.getId() == R.id.btn_back) {
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ssn_qr_scan);

        barcodeView = findViewById(R.id.qr_barcode_scanner);
        barcodeView.setTorchListener(this);

        // Only these two formats are decoded; other barcode types in view are not reported.
        List<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39);
        barcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));

        flashButton = findViewById(R.id.qr_switch_flash);
        // Sets the initial torch state that onClick reads.
        flashButton.setContentDescription("off");

        if (!hasFlash()) {
            flashButton.setVisibility(View.GONE);
        } else {
            flashButton.setOnClickListener(this);
        }

        captureManager = new CaptureManager(this, barcodeView);
        // Applies any scanner options from the launching intent and restores the capture manager's
        // saved state after recreation.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        barcodeView.decodeContinuous(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                // An empty result returns early, so continuous decoding carries on.
                if (result == null || result.getText() == null) {
                    return;
                }
                Intent returnIntent = new Intent();

                returnIntent.putExtra("SCAN_RESULT", result.getText());
                // A custom result code, so a caller must test for 212 rather than RESULT_OK.
                // Finishing after the first hit means only one code is returned per launch.
                setResult(212, returnIntent);
                finish();
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {
            }

        });

        findViewById(R.id.btn_back).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys the barcode view consumes stop here; all others go to the default handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the capture manager's own camera request is handled here. A grant resumes the
        // preview, and a denial shows a message but leaves the screen open without a camera feed.
        if (requestCode == CaptureManager.getCameraPermissionReqCode()) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                captureManager.onResume();
            } else {
                Affinity.info(this, false, "Ijin penggunaan kamera tidak diijinkan");
            }
        }

    }
}
