/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, exposing its
 * ProgressBar, its ImageView and its MyCropOverlayView. The parent itself becomes rootView, so
 * there is no standalone inflate. The root keeps whatever type the caller's parent has. bind
 * builds the binding only when all three children are found, and otherwise throws naming the first
 * missing id.
 */
package com.garralor.imageeditengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garralor.imageeditengine.R;
import com.garralor.imageeditengine.views.cropimage.MyCropOverlayView;

public final class MyCropImageViewBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class because it is whatever container the caller passed to
   * inflate.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ProgressBar CropProgressBar;

  @NonNull
  public final ImageView ImageViewImage;

  /**
   * Field names follow the ids as written, so this field shares its name with its class.
   */
  @NonNull
  public final MyCropOverlayView MyCropOverlayView;

  public MyCropImageViewBinding(@NonNull View rootView, @NonNull ProgressBar CropProgressBar,
      @NonNull ImageView ImageViewImage, @NonNull MyCropOverlayView MyCropOverlayView) {
    this.rootView = rootView;
    this.CropProgressBar = CropProgressBar;
    this.ImageViewImage = ImageViewImage;
    this.MyCropOverlayView = MyCropOverlayView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCropImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.my_crop_image_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MyCropImageViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still naming that view, so only the first missing one in
    // this order is reported.
    missingId: {
      id = R.id.CropProgressBar;
      ProgressBar CropProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (CropProgressBar == null) {
        break missingId;
      }

      id = R.id.ImageView_image;
      ImageView ImageViewImage = ViewBindings.findChildViewById(rootView, id);
      if (ImageViewImage == null) {
        break missingId;
      }

      id = R.id.MyCropOverlayView;
      MyCropOverlayView MyCropOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (MyCropOverlayView == null) {
        break missingId;
      }

      // No cast is needed here, since any View can serve as the root.
      return new MyCropImageViewBinding(rootView, CropProgressBar, ImageViewImage,
          MyCropOverlayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
