/*
 * Handles the outcome of one capture: a failure shows the message in a toast and keeps the camera
 * screen open, while success returns the image to the caller and closes the activity.
 */
package com.bm.sc.bebasbayar.ui.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import java.io.File;

public class ImageSavedCallback implements ImageCapture.OnImageSavedCallback {
    public final CameraKTPActivity activity;
    public final File file;

    public ImageSavedCallback(CameraKTPActivity activity, File file) {
        this.activity = activity;
        this.file = file;

    }


    @Override
    public void onError(@NonNull ImageCaptureException exc) {
        exc.printStackTrace();
        exc.getMessage();
        Toast.makeText(activity, "Image Saved error " + exc.getMessage(), Toast.LENGTH_SHORT).show();
    }



    @Override
    public void onImageSaved(ImageCapture.OutputFileResults output) {

        Uri uri = output.getSavedUri();

        String val = uri.toString();


        Intent iRes = new Intent();
        // Two extras are set: the URI that CameraX reports and a file URI built from the cache
        // file given at construction.
        iRes.putExtra("uri_file_image", output.getSavedUri());
        iRes.putExtra("file_image", Uri.fromFile(file));

        activity.setResult(Activity.RESULT_OK, iRes);
        activity.finish();
    }
}
