/*
 * Image helpers: capturing a view into a bitmap to save or share it, loading member photos with an
 * initials placeholder, reading images from uris with downscaling or EXIF rotation, and converting
 * between bitmaps, Base64 and files. capture() underlies both screenShot and shareImageCacheUri,
 * and initials() supplies the fallback for both photo loaders. Several of the uri readers swallow
 * I/O failures and return null or the bitmap they were given, so callers must check what they get
 * back.
 */
package com.bm.sc.util.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bm.sc.bebasbayar.databinding.DialogPopupImageBinding;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.SCFileProvider;
import com.bm.sc.bebasbayar.iface.BBCallback;
import com.bm.sc.bebasbayar.ui.activity.info.ImageChooserActivity;
import com.bm.sc.bebasbayar.ui.widget.TextDrawable;
import com.bm.sc.util.common.Var;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public class Imagery {

    public interface SaveListener {
        void onSaved(boolean saved);
    }

    /**
     * Writes a bitmap to a file as PNG off the main thread, then reports whether it worked.
     */
    public static class saveImg extends AsyncTask<Bitmap, Void, Boolean> {
        private final File file;
        private final SaveListener listener;

        public saveImg(File file, SaveListener listener) {
            this.file = file;
            this.listener = listener;
        }

        @Override
        protected Boolean doInBackground(Bitmap... bitmaps) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Only the first bitmap passed to execute() is written, so execute() needs at
                // least one; PNG is lossless and ignores the quality value.
                return bitmaps[0].compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean saved) {
            // onPostExecute runs on the main thread, so the listener may touch views; a null
            // listener is allowed.
            if (listener != null) listener.onSaved(saved);
        }
    }

    private static Bitmap capture(View view) {
        // The view must already be laid out: a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filling with white first keeps transparent parts of the view from coming out transparent
        // in the saved image.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    private static Activity activityOf(Context context) {
        // Unwraps ContextWrapper layers until an Activity is reached; if the chain ends without
        // one, the cast below fails with ClassCastException.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /**
     * Saves what the view shows into the gallery under the given name.
     */
    public static void screenShot(View view, String name) {
        Context context = view.getContext();
        // insertImage returns null when the image could not be stored, which picks the failure
        // toast.
        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), capture(view), name, name);
        Toast.makeText(context, url != null ? "Gambar berhasil disimpan" : "Gambar gagal disimpan", Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes what the view shows to the cache as name.png and hands its content uri to the
     * callback (code 0); on failure the callback gets code 1 and null.
     */
    public static void shareImageCacheUri(View view, String name, BBCallback<Uri> callback) {
        Context context = view.getContext();
        try {
            File dir = new File(context.getCacheDir(), "images");
            // The mkdirs result is not checked; if the folder still cannot be written, opening the
            // file throws and the callback gets code 1.
            dir.mkdirs();
            File file = new File(dir, name + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                capture(view).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // getUriForFile throws IllegalArgumentException unless the provider named here is
            // configured to cover the cache images folder; that also ends in code 1.
            callback.do_callback(0, FileProvider.getUriForFile(context, SCFileProvider.getProviderName(context), file));
        } catch (Exception e) {
            callback.do_callback(1, null);
        }
    }

    public static void shareImageCache(View view, String name) {
        // The code is ignored; on failure the uri is null and nothing is shared.
        shareImageCacheUri(view, name, (code, uri) -> {
            if (uri != null) Affinity.shareImageByOtherApp(activityOf(view.getContext()), uri);
        });
    }

    private static Drawable initials(String ownerName, String merchantName) {
        // The owner name is used unless it is blank after trimming, in which case the merchant
        // name is used.
        String name = Var.toString(ownerName, "").trim().isEmpty() ? Var.toString(merchantName, "") : ownerName;
        StringBuilder letters = new StringBuilder();
        // Takes the first letter of at most the first two words: "budi santoso wijaya" gives "bs",
        // shown as "BS"; a blank name splits into one empty word that is skipped, leaving no text.
        for (String word : name.trim().split("\\s+")) {
            if (!word.isEmpty() && letters.length() < 2) letters.append(word.charAt(0));
        }
        // No size is set, so the circle and its text follow the image view's bounds; the text
        // colour stays the builder's default white.
        return TextDrawable.builder().beginConfig().toUpperCase().bold().endConfig().buildRound(letters.toString(), Color.GRAY);
    }

    /**
     * Loads the member photo (base url + member id) as a circle; the name initials show until it
     * loads or when there is none.
     */
    public static void getPhotoProfile(Context context, String baseUrl, String id, String ownerName, String merchantName, ImageView view) {
        Drawable placeholder = initials(ownerName, merchantName);
        // The url is the base url and id joined with no separator; the initials serve as both
        // placeholder and error image, so a failed load keeps showing them.
        Glide.with(context).load(baseUrl + id)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(view);
    }

    /**
     * Shows the member photo in a zoomable dialog. For the user's own photo (upload) the dialog
     * also offers to choose a new one.
     */
    public static void popupImageview(Activity activity, String baseUrl, String id, String ownerName, String merchantName, boolean upload) {
        DialogPopupImageBinding binding = DialogPopupImageBinding.inflate(activity.getLayoutInflater());
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(binding.getRoot());
        binding.btnUploadProfile.setVisibility(upload ? View.VISIBLE : View.GONE);
        binding.btnUploadProfile.setOnClickListener(v -> {
            // The dialog is dismissed before the chooser starts so it is not left open behind the
            // new screen.
            dialog.dismiss();
            Affinity.launch(activity, ImageChooserActivity.class);
        });
        // Unlike getPhotoProfile there is no placeholder and no circle crop; the initials appear
        // only if loading fails.
        Glide.with(activity).load(baseUrl + id).error(initials(ownerName, merchantName)).into(binding.popupImage);
        dialog.show();
    }

    /**
     * Returns the DATA column of the first row, or null when the query fails, returns no rows or
     * has no such column.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(projection[0]);
                if (index >= 0) return cursor.getString(index);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Decodes the image at the uri scaled down by a power of two so that neither side exceeds
     * 1024 px; null when it cannot be read.
     */
    public static Bitmap getBitmapReduceFromUri(Context context, Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image size and allocates no pixels; the stream is
            // opened again for the second pass because this one has been consumed.
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            // Doubles the sample until the longer side fits: 4000x3000 gives 4000, 2000, then
            // 1000, so sample 4 decodes to about 1000x750; if the size could not be read, outWidth
            // is -1 and the sample stays 1.
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > 1024) sample *= 2;
            // A fresh Options clears inJustDecodeBounds so this pass decodes pixels.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException e) {
            return null;
        }
    }

    private static Bitmap rotate(Bitmap bitmap, int orientation) {
        // Only the three plain rotations are handled; mirrored and transposed EXIF values are
        // treated as 0 and leave the bitmap unchanged.
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (bitmap == null || degrees == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Returns a new filtered bitmap; the original is left as it was.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The image at the uri, turned upright by its EXIF orientation; null when it cannot be read.
     */
    public static Bitmap getRotatedBitmap(Activity activity, Uri uri) {
        try {
            Bitmap bitmap;
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            // The EXIF tag is read from a second stream because decoding consumed the first; if
            // decoding gave null, rotate() passes null back.
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                return rotate(bitmap, new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The bitmap turned upright by the EXIF orientation of the file at the uri's path; unchanged
     * when that file cannot be read.
     */
    public static Bitmap getRotatedBitmap2(Bitmap bitmap, Uri uri) {
        try {
            // The uri's path is opened as a plain file path, so this only reads orientation when
            // that path names a readable file.
            return rotate(bitmap, new ExifInterface(uri.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
        } catch (IOException e) {
            return bitmap;
        }
    }

    public static String createBase64FromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // NO_WRAP keeps the output on one line with no line breaks.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static Bitmap createBitmapFromBase64(String base64) throws UnsupportedEncodingException {
        // Base64.decode throws IllegalArgumentException on bad input, and decodeByteArray returns
        // null when the bytes are not an image.
        byte[] bytes = Base64.decode(base64.getBytes("UTF-8"), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Decodes the Base64 text into Downloads/name and returns that file.
     */
    public static File createFileFromBase64(String base64, String name) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        File file = new File(dir, name);
        // An existing file with the same name is truncated and overwritten.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode(base64, Base64.DEFAULT));
        }
        return file;
    }
}
