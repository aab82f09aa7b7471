package com.bm.sc.bebasbayar.ui.qr;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bm.sc.bebasbayar.ui.fragment.home.ScannerFragment;
import com.bm.sc.bebasbayar.ui.qr.camera.GraphicOverlay;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

/**
 * Factory for creating a tracker and associated graphic to be associated with a new barcode. The
 * multi-processor uses this factory to create barcode trackers as needed -- one for each barcode.
 */
public class BarcodeTrackerFactory implements MultiProcessor.Factory<Barcode> {
    /**
     * Every graphic this factory creates is drawn on this single overlay.
     */
    public final GraphicOverlay overlay;
    public Context context;
    public BarcodeTrackerFactory(GraphicOverlay<BarcodeGraphic> barcodeGraphicOverlay, ScannerFragment fragment) {
        this.overlay = barcodeGraphicOverlay;
    }

    public BarcodeTrackerFactory(GraphicOverlay<BarcodeGraphic> barcodeGraphicOverlay, Context context) {
        this.overlay = barcodeGraphicOverlay;
        this.context = context;
    }


    @NonNull
    @Override
    public Tracker<Barcode> create(@NonNull Barcode barcode) {
        BarcodeGraphic graphic = new BarcodeGraphic(overlay);
        return new BarcodeGraphicTracker(overlay, graphic, context);
    }
}
