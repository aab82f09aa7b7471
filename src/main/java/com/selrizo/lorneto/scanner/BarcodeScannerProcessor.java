/*
 * Feeds still images, NV21 buffers and CameraX frames to a single ML Kit barcode scanner and
 * reports through CallbackInfo. All three paths meet in detect, which starts the asynchronous
 * scan. onResult passes on the first barcode, and a failed scan calls cancelData. stop sets a flag
 * that later steps check, so frames arriving after it are dropped and results still in flight are
 * not reported.
 */
package com.selrizo.lorneto.scanner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.Image;
import androidx.annotation.Nullable;
import androidx.camera.core.ImageProxy;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import java.nio.ByteBuffer;
import java.util.List;

/** Reads barcodes with ML Kit and reports the first one found to its callback. */
public class BarcodeScannerProcessor implements VisionImageProcessor {

  public interface CallbackInfo {
    void sendingData(@Nullable Barcode barcode);

    void cancelData();
  }

  private final BarcodeScanner barcodeScanner;
  private final CallbackInfo callback;
  /**
   * Checked on entry and again inside the scan result; once set to true it is never reset.
   */
  private boolean isShutdown;

  public BarcodeScannerProcessor(Context context, CallbackInfo callback) {
    this.barcodeScanner = BarcodeScanning.getClient();
    this.callback = callback;
  }

  /** A still image always answers: the first barcode, or null when it holds none. */
  @Override
  public void processBitmap(Bitmap bitmap, GraphicOverlay graphicOverlay) {
    detect(InputImage.fromBitmap(bitmap, 0), true, null);
  }

  @Override
  public void processByteBuffer(ByteBuffer data, FrameMetadata frameMetadata, GraphicOverlay graphicOverlay) {
    // A buffer frame is not a still, so an empty result is not reported, and there is no frame to
    // close.
    detect(InputImage.fromByteBuffer(data, frameMetadata.width, frameMetadata.height,
        frameMetadata.rotation, InputImage.IMAGE_FORMAT_NV21), false, null);
  }

  /** A camera frame answers only when it holds a barcode; the frame is closed when done. */
  @Override
  @SuppressLint("UnsafeOptInUsageError")
  public void processImageProxy(ImageProxy image, GraphicOverlay graphicOverlay) {
    Image mediaImage = image.getImage();
    // A skipped frame is still closed, because CameraX analysis delivers no new frame until the
    // current one is closed.
    if (isShutdown || mediaImage == null) {
      image.close();
      return;
    }
    detect(InputImage.fromMediaImage(mediaImage, image.getImageInfo().getRotationDegrees()), false, image);
  }

  private void detect(InputImage input, boolean still, @Nullable ImageProxy toClose) {
    if (isShutdown) {
      if (toClose != null) toClose.close();
      return;
    }
    barcodeScanner.process(input)
        .addOnSuccessListener(barcodes -> onResult(barcodes, still))
        .addOnFailureListener(e -> callback.cancelData())
        .addOnCompleteListener(t -> {
          // Runs after either success or failure, so a frame passed in is closed once its scan
          // ends, whatever the result.
          if (toClose != null) toClose.close();
        });
  }

  private void onResult(List<Barcode> barcodes, boolean still) {
    // A scan started before stop can finish after it; this drops that result.
    if (isShutdown) return;
    if (!barcodes.isEmpty()) {
      callback.sendingData(barcodes.get(0));
    } else if (still) {
      callback.sendingData(null);
    }
  }

  @Override
  public void stop() {
    isShutdown = true;
    barcodeScanner.close();
  }
}
