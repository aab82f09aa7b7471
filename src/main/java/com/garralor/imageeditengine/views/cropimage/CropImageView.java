/*
 * An unrotated bitmap and a rotation angle are kept, and showBitmap derives the bitmap actually
 * shown, then requests layout. onLayout maps the shown bitmap's rectangle through the ImageView's
 * matrix into this layout's coordinates and hands it to the overlay as bounds. A crop rectangle
 * waiting in bitmap pixels goes to the overlay in the same call. getCropRect performs the reverse
 * mapping, from the overlay's window back to bitmap pixels. Aspect ratio and guidelines pass
 * straight to the overlay, which owns the window and its touch handling.
 */
package com.garralor.imageeditengine.views.cropimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garralor.imageeditengine.databinding.MyCropImageViewBinding;

/**
 * Shows a bitmap fitted in the view with a crop window over it; the window keeps the aspect ratio
 * when one is set, and can be moved and resized.
 */
public class CropImageView extends FrameLayout {

    /**
     * The overlay draws thirds lines never for OFF, only while the window is being dragged for
     * ON_TOUCH, and always for ON.
     */
    public enum Guidelines { OFF, ON_TOUCH, ON }

    private final MyCropImageViewBinding binding;
    /**
     * original is the unrotated input; bitmap is what is shown, either the same object when
     * degrees is 0 or a rotated copy.
     */
    private Bitmap original;
    private Bitmap bitmap;
    private int degrees;
    /**
     * A crop rectangle in bitmap pixels, held until the next layout, because view coordinates for
     * it only exist once the image is laid out.
     */
    private Rect pendingCropRect;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = MyCropImageViewBinding.inflate(LayoutInflater.from(context), this);
        binding.CropProgressBar.setVisibility(GONE);
        binding.ImageViewImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    public void setImageBitmap(Bitmap bitmap) {
        original = bitmap;
        degrees = 0;
        showBitmap();
    }

    public void rotateImage(int degrees) {
        if (original == null) return;
        // The angle wraps at a full turn: 270 then 180 gives 450 % 360 = 90.
        this.degrees = (this.degrees + degrees) % 360;
        showBitmap();
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        binding.MyCropOverlayView.setAspectRatio(aspectRatioX, aspectRatioY);
    }

    public void setGuidelines(Guidelines guidelines) {
        binding.MyCropOverlayView.setGuidelines(guidelines);
    }

    /** The crop window in bitmap pixels, or null before the image is laid out. */
    public Rect getCropRect() {
        RectF bounds = binding.MyCropOverlayView.getBounds();
        if (bitmap == null || bounds.width() <= 0) return null;
        RectF window = binding.MyCropOverlayView.getCropWindow();
        // Only widths are compared; FIT_CENTER keeps the aspect, so the same factor holds
        // vertically. A 2000 px wide bitmap shown 500 px wide gives 4, so a window left edge 60
        // with bounds left 10 maps to pixel 200.
        float scale = bitmap.getWidth() / bounds.width();
        Rect rect = new Rect(Math.round((window.left - bounds.left) * scale), Math.round((window.top - bounds.top) * scale),
                Math.round((window.right - bounds.left) * scale), Math.round((window.bottom - bounds.top) * scale));
        // Rounding can step a pixel past an edge, so the result is clipped to the bitmap.
        rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return rect;
    }

    public void setCropRect(Rect rect) {
        pendingCropRect = rect;
        requestLayout();
    }

    public Bitmap getCroppedImage() {
        Rect rect = getCropRect();
        // With no usable window the whole shown bitmap is returned, not a copy.
        if (rect == null || rect.isEmpty()) return bitmap;
        // Coordinates are in the shown bitmap's pixels, so after a rotation the crop applies to
        // the rotated image.
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
    }

    private void showBitmap() {
        if (original == null) {
            bitmap = null;
        } else if (degrees == 0) {
            bitmap = original;
        } else {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            // Rotating by 90 or 270 swaps width and height; filtering smooths the resampled
            // pixels.
            bitmap = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
        }
        binding.ImageViewImage.setImageBitmap(bitmap);
        // A new bitmap can change the fitted size, so layout runs again to recompute the overlay
        // bounds.
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (bitmap == null) return;
        ImageView image = binding.ImageViewImage;
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The image matrix takes bitmap pixels into the ImageView's content area; the offset by
        // the view's position and padding moves them into this FrameLayout's coordinates.
        image.getImageMatrix().mapRect(bounds);
        bounds.offset(image.getLeft() + image.getPaddingLeft(), image.getTop() + image.getPaddingTop());
        RectF window = null;
        // The pending rectangle is scaled into view coordinates and then cleared, so it is applied
        // on one layout only.
        if (pendingCropRect != null && bounds.width() > 0) {
            float scale = bounds.width() / bitmap.getWidth();
            window = new RectF(bounds.left + pendingCropRect.left * scale, bounds.top + pendingCropRect.top * scale,
                    bounds.left + pendingCropRect.right * scale, bounds.top + pendingCropRect.bottom * scale);
            pendingCropRect = null;
        }
        // setBounds with no window resets the crop window, so it is called only when the bounds
        // really changed or a pending window exists; otherwise every layout pass would undo the
        // user's drag.
        if (!bounds.equals(binding.MyCropOverlayView.getBounds()) || window != null) {
            binding.MyCropOverlayView.setBounds(bounds, window);
        }
    }
}
