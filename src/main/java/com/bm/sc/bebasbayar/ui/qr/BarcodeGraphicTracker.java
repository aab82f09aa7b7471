package com.bm.sc.bebasbayar.ui.qr;

import android.content.Context;

import androidx.annotation.UiThread;

import com.bm.sc.bebasbayar.ui.qr.camera.GraphicOverlay;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

/**
 * Tracks one barcode: keeps its graphic on the overlay while it is seen and tells the listener
 * (the context, when it is a {@link BarcodeUpdateListener}) when a new barcode is detected.
 */
public class BarcodeGraphicTracker extends Tracker<Barcode> {
    private final GraphicOverlay<BarcodeGraphic> overlay;
    private final BarcodeGraphic graphic;
    private final BarcodeUpdateListener listener;

    public interface BarcodeUpdateListener {
        @UiThread
        void onBarcodeDetected(Barcode barcode);
    }

    public BarcodeGraphicTracker(GraphicOverlay<BarcodeGraphic> overlay, BarcodeGraphic graphic, Context context) {
        this.overlay = overlay;
        this.graphic = graphic;
        this.listener = context instanceof BarcodeUpdateListener ? (BarcodeUpdateListener) context : null;
    }

    @Override
    public void onNewItem(int id, Barcode item) {
        graphic.setId(id);
        if (listener != null) listener.onBarcodeDetected(item);
    }

    @Override
    public void onUpdate(Detector.Detections<Barcode> detectionResults, Barcode item) {
        overlay.add(graphic);
        graphic.setBarcode(item);
    }

    @Override
    public void onMissing(Detector.Detections<Barcode> detectionResults) {
        overlay.remove(graphic);
    }

    @Override
    public void onDone() {
        overlay.remove(graphic);
    }
}
