/*
 * Pinch zoom and one-finger panning share a single Matrix that is pushed to the ImageView after
 * each change. The constructor installs the attacher as the view's touch listener. On each touch,
 * the view is first switched to MATRIX scaling, seeded with the matrix it was already drawing
 * with. The event then goes to the ScaleGestureDetector, which scales around the pinch focus. Next
 * comes the pan handling, which uses lastX and lastY as the previous finger position. scale tracks
 * the total zoom so that each pinch step can be clamped.
 */
package com.bm.sc.util.zoomimageview;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Pinch to zoom (1x to 4x) and drag for an ImageView. The view keeps its own scale type until
 * the first gesture.
 */
public class ZoomInImageViewAttacher implements View.OnTouchListener {
    private static final float MAX_SCALE = 4f;

    private final ImageView imageView;
    private final ScaleGestureDetector scaleDetector;
    private final Matrix matrix = new Matrix();
    private float scale = 1f;
    private float lastX, lastY;

    public ZoomInImageViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        this.scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The clamp keeps the total zoom between 1 and MAX_SCALE; at scale 3, a detector
                // factor of 2 becomes min(2, 4/3), so scale ends at exactly 4.
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                scale *= factor;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                ZoomInImageViewAttacher.this.imageView.setImageMatrix(matrix);
                return true;
            }
        });
        imageView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (imageView.getScaleType() != ImageView.ScaleType.MATRIX) {
            // Copying the matrix the view was already using keeps the image from jumping when the
            // scale type changes.
            matrix.set(imageView.getImageMatrix());
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                // Tracking moves to the finger that stays down, so the next ACTION_MOVE does not
                // see a jump equal to the distance between the fingers.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            }
            case MotionEvent.ACTION_MOVE:
                // A pan needs zoom above 1, one finger and no pinch under way, so pinches and
                // unzoomed touches never translate the image.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1 && scale > 1f) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    imageView.setImageMatrix(matrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this listener.
        return true;
    }
}
