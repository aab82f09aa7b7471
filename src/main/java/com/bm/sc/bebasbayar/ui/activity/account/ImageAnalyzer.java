/*
 * Receives each analysis frame and closes it right away, reading only its rotation; closing is
 * what lets the keep-latest analysis stream deliver further frames.
 */
package com.bm.sc.bebasbayar.ui.activity.account;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

public class ImageAnalyzer implements ImageAnalysis.Analyzer {

    public final CameraKTPActivity activity;

    public ImageAnalyzer(CameraKTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void analyze(@NonNull ImageProxy image) {

        int rotationDegrees = image.getImageInfo().getRotationDegrees();

        image.close();

    }
}
