package com.bm.sc.bebasbayar.ui.qr;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bm.sc.bebasbayar.ui.qr.camera.GraphicOverlay;
import com.google.android.gms.vision.barcode.Barcode;

/**
 * Graphic instance for rendering barcode position, size, and ID within an associated graphic
 * overlay view.
 */
public class BarcodeGraphic extends GraphicOverlay.Graphic {

    public int trackingId;


    public final Paint boxPaint;
    public volatile com.google.android.gms.vision.barcode.Barcode barcode;
    public final Paint textPaint;
    /**
     * Shared by all instances; each new graphic advances it, so consecutive barcodes get different
     * colours.
     */
    public static int colorIndex = 0;
    public static final int[] colors = {
            Color.BLUE,
            Color.CYAN,
            Color.GREEN
    };

    public BarcodeGraphic(GraphicOverlay overlay) {
        super(overlay);
        // From 0, the first graphic gets CYAN (index 1), the second GREEN, the third BLUE, then
        // the cycle repeats.
        colorIndex = (colorIndex + 1) % colors.length;
        final int selectedColor = colors[colorIndex];
        boxPaint = new Paint();
        boxPaint.setColor(selectedColor);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(4.0f);

        textPaint = new Paint();
        textPaint.setColor(selectedColor);
        textPaint.setTextSize(36.0f);
    }

    public com.google.android.gms.vision.barcode.Barcode getBarcode() {
        return barcode;
    }

    public void setBarcode(com.google.android.gms.vision.barcode.Barcode barcode) {
        this.barcode = barcode;
        // Requests a redraw so the new position and value appear.
        postInvalidate();
    }

    public int getId() {
        return this.trackingId;
    }

    public void setId(int id) {
        this.trackingId = id;
    }
    /**
     * Draws the barcode block annotations for position, size, and raw value on the supplied canvas.
     */
    @Override
    public void draw(Canvas canvas) {
        // Read once into a local so one draw uses a single barcode even if setBarcode replaces it
        // meanwhile. Null means nothing has been set yet, so nothing is drawn.
        com.google.android.gms.vision.barcode.Barcode barcode = this.barcode;
        if (barcode == null) {
            return;
        }

        // Draws the bounding box around the barcode.
        RectF rect = new RectF(barcode.getBoundingBox());
        // Each edge is mapped separately through translateX/translateY. The label below is placed
        // at the mapped left and bottom.
        rect.left = translateX(rect.left);
        rect.top = translateY(rect.top);
        rect.right = translateX(rect.right);
        rect.bottom = translateY(rect.bottom);
        canvas.drawRect(rect, boxPaint);

        // Draws a label at the bottom of the barcode indicate the barcode value that was detected.
        canvas.drawText(barcode.rawValue, rect.left, rect.bottom, textPaint);
    }
}
