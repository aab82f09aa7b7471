// Stand-in for Android-Image-Cropper, which is not served here: only the members this app calls.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import java.io.InputStream;

/** Shows the picked image whole; the crop window is the whole image. */
public class CropImageView extends FrameLayout {
    private final ImageView image;
    private Bitmap bitmap;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageUriAsync(Uri uri) {
        new Thread(() -> {
            Bitmap b = null;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                b = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
            Bitmap loaded = b;
            post(() -> {
                bitmap = loaded;
                image.setImageBitmap(loaded);
            });
        }).start();
    }

    /**
     * Null until the background decode has posted, and stays null if it failed; unlike the
     * library, no crop, rotation or flip is applied.
     */
    public Bitmap getCroppedImage() {
        return bitmap;
    }
}
