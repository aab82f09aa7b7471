// Stand-in for EasyImage, which is not served here: only the members this app calls.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

/**
 * Starts the camera or gallery for a result and turns the result into a file in the cache
 * directory: the gallery item is copied, the camera's returned bitmap is saved as JPEG.
 */
public class EasyImage {
    public enum ImageSource { GALLERY, DOCUMENTS, CAMERA_IMAGE, CAMERA_VIDEO }

    public interface Callbacks {
        void onImagePickerError(Exception e, ImageSource source, int type);

        void onImagesPicked(List<File> imageFiles, ImageSource source, int type);

        void onCanceled(ImageSource source, int type);
    }

    private static final int REQ_TAKE_PICTURE = 0x3401;
    private static final int REQ_PICK_PICTURE_FROM_GALLERY = 0x3402;
    private static int lastType;

    public static void openCameraForImage(Activity activity, int type) {
        lastType = type;
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQ_TAKE_PICTURE);
    }

    public static void openGallery(Activity activity, int type) {
        lastType = type;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        activity.startActivityForResult(intent, REQ_PICK_PICTURE_FROM_GALLERY);
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, Callbacks callbacks) {
        ImageSource source;
        if (requestCode == REQ_TAKE_PICTURE) source = ImageSource.CAMERA_IMAGE;
        else if (requestCode == REQ_PICK_PICTURE_FROM_GALLERY) source = ImageSource.GALLERY;
        else return;
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(source, lastType);
            return;
        }
        try {
            File file = new File(activity.getCacheDir(), "EasyImage_" + System.currentTimeMillis() + ".jpg");
            if (source == ImageSource.CAMERA_IMAGE) {
                // The camera gets no output file in this stub, so only the small bitmap it returns
                // in the "data" extra is saved. The library has the camera write the full-size
                // picture to a file it supplies.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
            } else {
                Uri uri = data.getData();
                try (InputStream in = activity.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
                }
            }
            callbacks.onImagesPicked(Collections.singletonList(file), source, lastType);
        } catch (Exception e) {
            callbacks.onImagePickerError(e, source, lastType);
        }
    }
}
