/*
 * Loads an image from a content URI and turns it upright according to its EXIF orientation tag.
 */
package com.selrizo.lorneto.scanner;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import androidx.annotation.Nullable;
import androidx.exifinterface.media.ExifInterface;
import java.io.IOException;
import java.io.InputStream;

/** Bitmap helpers for the QR scanner. */
public final class BitmapUtils {
  private BitmapUtils() {}

  /** Reads the image at imageUri, turned upright according to its EXIF orientation. */
  @Nullable
  public static Bitmap getBitmapFromContentUri(ContentResolver contentResolver, Uri imageUri)
      throws IOException {
    Bitmap bitmap;
    // The stream is read twice because decodeStream consumes it, so the EXIF tag needs a second
    // stream. A null stream or an undecodable image gives null.
    try (InputStream in = contentResolver.openInputStream(imageUri)) {
      if (in == null) return null;
      bitmap = BitmapFactory.decodeStream(in);
    }
    if (bitmap == null) return null;
    int orientation;
    try (InputStream in = contentResolver.openInputStream(imageUri)) {
      // If the second stream cannot be opened, the decoded image is returned unrotated.
      if (in == null) return bitmap;
      orientation = new ExifInterface(in).getAttributeInt(
          ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
    }
    Matrix matrix = new Matrix();
    switch (orientation) {
      case ExifInterface.ORIENTATION_FLIP_HORIZONTAL: matrix.postScale(-1f, 1f); break;
      case ExifInterface.ORIENTATION_ROTATE_90: matrix.postRotate(90f); break;
      // Transpose is a 90 degree turn followed by a horizontal mirror; transverse does the same
      // after a -90 degree turn.
      case ExifInterface.ORIENTATION_TRANSPOSE: matrix.postRotate(90f); matrix.postScale(-1f, 1f); break;
      case ExifInterface.ORIENTATION_ROTATE_180: matrix.postRotate(180f); break;
      case ExifInterface.ORIENTATION_FLIP_VERTICAL: matrix.postScale(1f, -1f); break;
      case ExifInterface.ORIENTATION_ROTATE_270: matrix.postRotate(-90f); break;
      case ExifInterface.ORIENTATION_TRANSVERSE: matrix.postRotate(-90f); matrix.postScale(-1f, 1f); break;
      // Normal, undefined or any other value needs no change, so the decoded bitmap is returned as
      // is.
      default: return bitmap;
    }
    // A 4000x3000 image tagged rotate 90 comes out 3000x4000; filtering smooths the transformed
    // pixels.
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
  }
}
