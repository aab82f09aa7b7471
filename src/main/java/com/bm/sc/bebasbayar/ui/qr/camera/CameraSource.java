/*
 * Built once through Builder. start then opens the camera matching facing, applies the nearest
 * supported preview size and fps range plus rotation, focus and flash, and launches a processing
 * thread. The preview callback stores each frame in pendingFrame under frameLock and wakes that
 * thread, which takes the frame, wraps it as an NV21 Frame and calls the detector outside the
 * lock. stop clears active and joins the thread before releasing the camera, while release also
 * releases the detector. cameraLock serialises start, stop and parameter changes.
 */
package com.bm.sc.bebasbayar.ui.qr.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Runs the camera preview on a surface and hands the newest preview frame to the detector on a
 * background thread; frames that arrive while the detector is busy are dropped.
 */
@SuppressWarnings("deprecation")
public class CameraSource {
    /**
     * Guards camera, processingThread and parameter changes; where both locks are held, as in
     * stop, it is taken before frameLock.
     */
    private final Object cameraLock = new Object();
    /**
     * Guards pendingFrame and frameId; the processing thread waits on it and reads active under
     * it.
     */
    private final Object frameLock = new Object();
    private Context context;
    private Detector<?> detector;
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * Defaults used when the builder sets nothing; createCamera picks the supported preview size
     * nearest to them.
     */
    private int requestedWidth = 1024;
    private int requestedHeight = 768;
    /**
     * Frames per second; createCamera multiplies it by 1000 to compare with the camera's ranges,
     * so 30.0 becomes 30000.
     */
    private float requestedFps = 30.0f;
    /**
     * Null leaves the camera's own default; a mode the camera does not list is also left
     * unapplied.
     */
    private String focusMode;
    private String flashMode;

    private Camera camera;
    /**
     * Null until the first successful createCamera; read by the processing thread and by
     * CameraSourcePreview for sizing.
     */
    private Size previewSize;
    /**
     * Quarter turns from 0 to 3, passed to every Frame.
     */
    private int rotation;
    private Thread processingThread;
    private boolean active;
    /**
     * Newest preview buffer not yet handed to the detector; the callback overwrites it, so an
     * older frame that was not taken is lost.
     */
    private byte[] pendingFrame;
    /**
     * Counts frames passed to the detector, not preview callbacks.
     */
    private int frameId;

    /**
     * Private, so instances come only from Builder.
     */
    private CameraSource() {
    }

    public static class Builder {
        /**
         * The builder fills one instance directly and build returns that same object, so setters
         * called after build still change it.
         */
        private final CameraSource source = new CameraSource();

        public Builder(Context context, Detector<?> detector) {
            source.context = context;
            source.detector = detector;
        }

        public Builder setFacing(int facing) {
            source.facing = facing;
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            source.requestedWidth = width;
            source.requestedHeight = height;
            return this;
        }

        public Builder setRequestedFps(float fps) {
            source.requestedFps = fps;
            return this;
        }

        public Builder setFocusMode(String mode) {
            source.focusMode = mode;
            return this;
        }

        public Builder setFlashMode(String mode) {
            source.flashMode = mode;
            return this;
        }

        public CameraSource build() {
            return source;
        }
    }

    /**
     * Returns at once if a camera is already open. active is set before the thread starts, so its
     * first check does not exit straight away; frames delivered before the thread runs simply wait
     * in pendingFrame.
     */
    public CameraSource start(SurfaceHolder holder) throws IOException {
        synchronized (cameraLock) {
            if (camera != null) return this;
            camera = createCamera();
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback((data, cam) -> {
                synchronized (frameLock) {
                    // Replaces any frame still waiting; notifyAll wakes the processing thread.
                    pendingFrame = data;
                    frameLock.notifyAll();
                }
            });
            camera.startPreview();
            active = true;
            processingThread = new Thread(this::processFrames);
            processingThread.start();
        }
        return this;
    }

    public void stop() {
        synchronized (cameraLock) {
            // active is cleared and waiters are woken under frameLock, so the processing thread
            // either sees the change before waiting or is woken out of wait; join then waits for
            // any detector call in progress to finish before the camera is released.
            synchronized (frameLock) {
                active = false;
                pendingFrame = null;
                frameLock.notifyAll();
            }
            if (processingThread != null) {
                try {
                    processingThread.join();
                } catch (InterruptedException ignored) {
                    // Restores the interrupt flag instead of dropping it; the thread reference is
                    // still cleared and the camera still released.
                    Thread.currentThread().interrupt();
                }
                processingThread = null;
            }
            if (camera != null) {
                camera.stopPreview();
                camera.setPreviewCallback(null);
                try {
                    // A failure to detach the display is ignored so that release still runs.
                    camera.setPreviewDisplay(null);
                } catch (IOException ignored) {
                }
                camera.release();
                camera = null;
            }
        }
    }

    public void release() {
        synchronized (cameraLock) {
            // Java monitors are reentrant, so stop can take cameraLock again while it is already
            // held here.
            stop();
            detector.release();
        }
    }

    public Size getPreviewSize() {
        return previewSize;
    }

    public int getCameraFacing() {
        return facing;
    }

    /** Sets the flash mode on the running camera (kept for the next start too); false if unsupported. */
    public boolean setFlashMode(String mode) {
        synchronized (cameraLock) {
            // Stored before the checks, so a mode refused now is tried again by createCamera on
            // the next start, which again applies it only if supported.
            flashMode = mode;
            if (camera == null) return false;
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getSupportedFlashModes() == null || !parameters.getSupportedFlashModes().contains(mode)) return false;
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
            return true;
        }
    }

    /** Zooms in for a scale above 1 and out below it; returns the zoom level set. */
    public int doZoom(float scale) {
        synchronized (cameraLock) {
            // Returns 0 without a camera or zoom support, the same value as the lowest zoom level.
            if (camera == null) return 0;
            Camera.Parameters parameters = camera.getParameters();
            if (!parameters.isZoomSupported()) return 0;
            int maxZoom = parameters.getMaxZoom();
            // Works in a 1-based scale, then clamps to 0..maxZoom; e.g. max 60 and current 9 give
            // 10: scale 1.5 gives 10 + 1.5 × 6 = 19, stored as 18, and scale 0.5 gives 5, stored
            // as 4.
            int zoom = parameters.getZoom() + 1;
            float newZoom = scale > 1 ? zoom + scale * (maxZoom / 10f) : zoom * scale;
            zoom = Math.max(0, Math.min(maxZoom, Math.round(newZoom) - 1));
            parameters.setZoom(zoom);
            camera.setParameters(parameters);
            return zoom;
        }
    }

    /**
     * Throws IOException when no camera has the requested facing or no preview size is found.
     */
    private Camera createCamera() throws IOException {
        int id = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Takes the first camera with the requested facing.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                id = i;
                break;
            }
        }
        if (id == -1) throw new IOException("Could not find requested camera.");
        Camera cam = Camera.open(id);
        Camera.Parameters parameters = cam.getParameters();

        Camera.Size best = null;
        int bestDiff = Integer.MAX_VALUE;
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            // Distance is the sum of the width and height gaps; for 1024×768, 1280×720 scores 256
            // + 48 = 304 and 800×600 scores 224 + 168 = 392, so 1280×720 wins. On a tie the
            // earlier size is kept.
            int diff = Math.abs(size.width - requestedWidth) + Math.abs(size.height - requestedHeight);
            if (diff < bestDiff) {
                best = size;
                bestDiff = diff;
            }
        }
        if (best == null) throw new IOException("Could not find suitable preview size.");
        // Frames are later built with this size, so it matches what setPreviewSize sets on the
        // next line.
        previewSize = new Size(best.width, best.height);
        parameters.setPreviewSize(best.width, best.height);
        // Matches the NV21 format declared on each Frame in processFrames.
        parameters.setPreviewFormat(ImageFormat.NV21);

        int[] bestRange = null;
        // Camera fps ranges are in thousandths of a frame per second.
        int fps = (int) (requestedFps * 1000.0f);
        int bestRangeDiff = Integer.MAX_VALUE;
        for (int[] range : parameters.getSupportedPreviewFpsRange()) {
            // Scores a range by how far both ends are from the target; with 30000, [15000, 30000]
            // scores 15000 and [30000, 30000] scores 0.
            int diff = Math.abs(fps - range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX])
                    + Math.abs(fps - range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
            if (diff < bestRangeDiff) {
                bestRange = range;
                bestRangeDiff = diff;
            }
        }
        // When no range is listed, the camera's default stays.
        if (bestRange != null) {
            parameters.setPreviewFpsRange(bestRange[Camera.Parameters.PREVIEW_FPS_MIN_INDEX],
                    bestRange[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
        }

        // Sets the display orientation on the camera and the rotation in parameters, and fills the
        // rotation field used for frames.
        setRotation(cam, parameters, info);

        if (focusMode != null && parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(focusMode)) {
            parameters.setFocusMode(focusMode);
        }
        if (flashMode != null && parameters.getSupportedFlashModes() != null
                && parameters.getSupportedFlashModes().contains(flashMode)) {
            parameters.setFlashMode(flashMode);
        }
        // All parameter changes above take effect together in this one call.
        cam.setParameters(parameters);
        return cam;
    }

    private void setRotation(Camera cam, Camera.Parameters parameters, Camera.CameraInfo info) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int degrees = 0;
        // Turns the display rotation into 0, 90, 180 or 270 degrees.
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
            default: break;
        }
        int angle;
        int displayAngle;
        // The front camera's preview is mirrored, so its display angle is the complement; e.g.
        // front orientation 270 on a display at 90 gives angle 0 and display angle 0, while back
        // orientation 90 on a display at 0 gives 90 for both.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            angle = (info.orientation + degrees) % 360;
            displayAngle = (360 - angle) % 360;
        } else {
            angle = (info.orientation - degrees + 360) % 360;
            displayAngle = angle;
        }
        // 90 degrees becomes 1 quarter turn.
        rotation = angle / 90;
        cam.setDisplayOrientation(displayAngle);
        parameters.setRotation(angle);
    }

    /**
     * Loops until stop clears active or the thread is interrupted. Each pass takes the newest
     * frame and clears the slot under frameLock, then calls the detector without the lock, so the
     * preview callback is not held up by detection.
     */
    private void processFrames() {
        while (true) {
            byte[] data;
            int id;
            synchronized (frameLock) {
                while (active && pendingFrame == null) {
                    try {
                        frameLock.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                // Checked after waking because stop wakes the thread without a frame.
                if (!active) return;
                data = pendingFrame;
                pendingFrame = null;
                id = frameId++;
            }
            // wrap shares the callback's byte array instead of copying it; size and rotation come
            // from fields set by createCamera.
            Frame frame = new Frame.Builder()
                    .setImageData(ByteBuffer.wrap(data), previewSize.getWidth(), previewSize.getHeight(), ImageFormat.NV21)
                    .setId(id)
                    .setTimestampMillis(System.currentTimeMillis())
                    .setRotation(rotation)
                    .build();
            detector.receiveFrame(frame);
        }
    }
}
