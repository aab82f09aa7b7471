/*
 * start records the source and overlay and raises a start request. Both the surface callback and
 * each layout pass call startIfReady, which starts the camera only when the request and the
 * surface are both present, then gives the overlay the preview size turned to the screen
 * orientation. onLayout sizes the surface child to cover the view at the preview's aspect ratio.
 * stop and release forward to the camera source, and release also drops it.
 */
package com.bm.sc.bebasbayar.ui.qr.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.google.android.gms.common.images.Size;

import java.io.IOException;

/**
 * Holds the surface the camera previews into; starts the camera source once the surface exists
 * and tells the overlay the preview size and facing.
 */
public class CameraSourcePreview extends ViewGroup {
    /**
     * The only child this view adds; it is laid out in onLayout.
     */
    private final SurfaceView surfaceView;
    /**
     * Cleared after a successful start, so later layout passes do not start the camera again.
     */
    private boolean startRequested;
    private boolean surfaceAvailable;
    private CameraSource cameraSource;
    private GraphicOverlay overlay;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The flag is set before the attempt so that startIfReady can proceed; on failure
                // the error is logged and the source, detector included, is released.
                surfaceAvailable = true;
                try {
                    startIfReady();
                } catch (IOException | SecurityException e) {
                    Log.e("CameraSourcePreview", "Could not start camera source.", e);
                    release();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Only the flag changes here; the camera is not stopped.
                surfaceAvailable = false;
            }
        });
        addView(surfaceView);
    }

    public void start(CameraSource cameraSource, GraphicOverlay overlay) throws IOException {
        this.overlay = overlay;
        // Passing null stops the current source first; the field is then cleared without releasing
        // it.
        if (cameraSource == null) stop();
        this.cameraSource = cameraSource;
        if (cameraSource != null) {
            startRequested = true;
            startIfReady();
        }
    }

    public void stop() {
        if (cameraSource != null) cameraSource.stop();
    }

    public void release() {
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    private void startIfReady() throws IOException {
        if (startRequested && surfaceAvailable) {
            // getPreviewSize below is filled because start has just run createCamera.
            cameraSource.start(surfaceView.getHolder());
            if (overlay != null) {
                Size size = cameraSource.getPreviewSize();
                // In portrait the overlay gets the short side as its width; e.g. a 1280×720
                // preview becomes 720×1280.
                int min = Math.min(size.getWidth(), size.getHeight());
                int max = Math.max(size.getWidth(), size.getHeight());
                if (isPortraitMode()) overlay.setCameraInfo(min, max, cameraSource.getCameraFacing());
                else overlay.setCameraInfo(max, min, cameraSource.getCameraFacing());
                // Drops graphics left over from an earlier start.
                overlay.clear();
            }
            startRequested = false;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Fallback size used until the camera has a preview size.
        int width = 320;
        int height = 240;
        if (cameraSource != null && cameraSource.getPreviewSize() != null) {
            width = cameraSource.getPreviewSize().getWidth();
            height = cameraSource.getPreviewSize().getHeight();
        }
        // Portrait swaps width and height so the aspect ratio matches the upright screen.
        if (isPortraitMode()) {
            int tmp = width;
            width = height;
            height = tmp;
        }
        int layoutWidth = right - left;
        int layoutHeight = bottom - top;
        // Fills the view, keeping the preview's aspect ratio; the overflow is cropped.
        int childWidth = layoutWidth;
        // E.g. a 1080×1920 view with a 720×1280 preview: the width-led height is 1080 / 720 × 1280
        // = 1920, not below 1920, so the child is 1080×1920; a 1080×2000 view gives 1920 < 2000,
        // so height leads instead: 2000 / 1280 × 720 = 1125 wide.
        int childHeight = (int) (((float) layoutWidth / width) * height);
        if (childHeight < layoutHeight) {
            childHeight = layoutHeight;
            childWidth = (int) (((float) layoutHeight / height) * width);
        }
        // Every child gets the same rectangle anchored at the top left, so anything larger than
        // the view is cut off on the right or bottom.
        for (int i = 0; i < getChildCount(); ++i) getChildAt(i).layout(0, 0, childWidth, childHeight);
        // A failure during layout releases the source without logging.
        try {
            startIfReady();
        } catch (IOException | SecurityException e) {
            release();
        }
    }

    /**
     * Any orientation other than landscape, including undefined, counts as portrait.
     */
    private boolean isPortraitMode() {
        return getContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }
}
