/*
 * Shows a back-camera preview, takes one JPEG into the app cache directory and hands its location
 * back to the calling screen. onCreate runs the permission check, which starts the camera only
 * once camera and storage or media access are both granted. Permission results re-run the check so
 * that grants made in the dialog lead to a start. Starting the camera fetches the camera provider
 * asynchronously; when it arrives on the main thread, the preview, analysis and capture use cases
 * are built around the preview view's viewport and bound to this activity's lifecycle. The capture
 * button passes the written file to ImageSavedCallback, which sets the result and finishes.
 */
package com.bm.sc.bebasbayar.ui.activity.account;

import android.Manifest;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCaseGroup;
import androidx.camera.core.ViewPort;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.databinding.ActivityCameraKtpBinding;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

public class CameraKTPActivity extends AppCompatActivity {
    public ActivityCameraKtpBinding binding;

    /**
     * Stays null until setupUseCases has run; capturePhoto returns early while it is null, so taps
     * before binding do nothing.
     */
    public ImageCapture imageCapture;
    public ImageAnalysis imageAnalysis;
    public CameraSelector cameraSelector;
    public Preview preview;
    public Camera camera;
    public ProcessCameraProvider cameraProvider;
    public UseCaseGroup useCaseGroup;
    /**
     * Raw-typed future that resolves to a ProcessCameraProvider; setupUseCases casts its value.
     */
    public ListenableFuture cameraProviderFuture;
    public final String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};


    /**
     * 100 is the top of the 1 to 100 range accepted by setJpegQuality.
     */
    public final int jpegQuality = 100;
    /**
     * Identifies the camera-only request; storage and media requests use code 445, and
     * onRequestPermissionsResult accepts both.
     */
    public final int cameraRequestCode = 212;
    public final float initialZoom = 0F;


    /**
     * Requests are asynchronous, so a missing permission only triggers a dialog here; the camera
     * then starts on a later call made from onRequestPermissionsResult. One call can issue both a
     * camera request and a storage request.
     */
    public void cekPermission() {
        boolean statusCamera = false;
        boolean statusStorage = false;

        statusCamera = Affinity.isPermissionGranted(this, Manifest.permission.CAMERA);
        if (!statusCamera) {
            ArrayList<String> needPer = new ArrayList<>();
            needPer.add(Manifest.permission.CAMERA);
            ActivityCompat.requestPermissions(this, needPer.toArray(new String[0]), cameraRequestCode);
        }
        // From Android 13 (TIRAMISU) onward storage access is judged by READ_MEDIA_IMAGES; below
        // it, either read or write external storage counts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            statusStorage = Affinity.isPermissionGranted(this, Manifest.permission.READ_MEDIA_IMAGES);


        } else {
            if (Affinity.isPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE) || Affinity.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                statusStorage = true;
            }
        }
        if (!statusStorage) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                boolean tirramis = Affinity.isPermissionGranted(this, Manifest.permission.READ_MEDIA_IMAGES);
                if (!tirramis) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 445);
                }
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 445);

            }
        }

        // Example: camera granted but storage missing means no start now; after the user grants
        // storage, the result callback re-enters and, with both true, starts the camera.
        if (statusCamera && statusStorage) {
            startCamera();
        }

        // Re-set on every check, which is harmless because it replaces the same listener.
        binding.imageViewBack.setOnClickListener(this::onBackClick);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCameraKtpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        cekPermission();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first grant result is checked; for request 445 that is READ_MEDIA_IMAGES on
        // Android 13 and above, otherwise READ_EXTERNAL_STORAGE. A denial starts nothing and shows
        // no preview.
        if (requestCode == cameraRequestCode || requestCode == 445) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cekPermission();
            }

        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public final void startCamera() {
        cameraProviderFuture = ProcessCameraProvider.getInstance(this);


        // The listener runs on the main thread once the future completes, so setupUseCases can
        // touch views and bind to the lifecycle.
        cameraProviderFuture.addListener(this::setupUseCases, ContextCompat.getMainExecutor(this));
        binding.captureImg.setOnClickListener(this::capturePhoto);

    }

    public final void setupUseCases() {
        try {
            // Does not block, because this runs only after the future has completed.
            cameraProvider = (ProcessCameraProvider) cameraProviderFuture.get();

            // Set up the view finder use case to display camera preview
            preview = new Preview.Builder()

                    .build();

            // Select the back camera
            cameraSelector = new CameraSelector.Builder()
                    .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                    .build();
            // With keep-only-latest, frames that arrive while the analyzer is busy are dropped
            // instead of queued.
            imageAnalysis = new ImageAnalysis.Builder().setTargetResolution(new Size(1280, 720))
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build();

            imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(this), new ImageAnalyzer(this));

            preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());

            // Set up the capture use case to take photos
            imageCapture = new ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                    .setFlashMode(ImageCapture.FLASH_MODE_AUTO)
                    .setJpegQuality(jpegQuality)
                    .setTargetRotation(Surface.ROTATION_0)
                    .build();

          // Sharing the preview view's viewport makes all three use cases crop to the same visible
          // region.
          ViewPort  viewPort = ((PreviewView) findViewById(R.id.previewView)).getViewPort();
            useCaseGroup = new UseCaseGroup.Builder()
                    .addUseCase(preview)
                    .addUseCase(imageAnalysis)
                    .addUseCase(imageCapture)
                    .setViewPort(viewPort)
                    .build();


        } catch (InterruptedException | ExecutionException e) {
            // Nothing is bound on this path, so the preview stays empty.
            Log.e("CameraKTPActivity", "Camera provider unavailable", e);
            return;
        }

        try {
            // A variable number of use-cases can be passed here -
            // camera provides access to CameraControl & CameraInfo
            cameraProvider.unbindAll();
            // Binding to this activity opens and closes the camera with its lifecycle.
            camera = cameraProvider.bindToLifecycle(this, cameraSelector, useCaseGroup);
        } catch (Exception e) {
            Log.e("CameraKTPActivity", "Camera binding failed", e);
        }
    }



    public final void capturePhoto(View v) {
        if (imageCapture == null) {
            return;
        }

        // The pattern has one-second resolution, so two captures within the same second get the
        // same file name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HHmmss", Locale.US);
        File photoFile = new File(getCacheDir(), "ktp_" + dateFormat.format(new Date()) + ".jpeg");

        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "camx-" + dateFormat.format(new Date()) + ".jpeg");
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        contentValues.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis());
        contentValues.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        ImageCapture.OutputFileOptions outputFileOptions;
        // The image is written only to the cache file, not through MediaStore.
        outputFileOptions = new ImageCapture.OutputFileOptions.Builder(photoFile).build();


        // The callback receives photoFile so it can return a file URI for it alongside the saved
        // URI.
        imageCapture.takePicture(outputFileOptions, ContextCompat.getMainExecutor(this), new ImageSavedCallback(this, photoFile));


    }


    /**
     * Finishes without calling setResult, so the caller receives the default canceled result.
     */
    public final void onBackClick(View view) {
        finish();

    }

}
