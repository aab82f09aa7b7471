/*
 * Gives the crop screen's layout typed access to its seven child views: two ImageViews, a
 * LinearLayout button bar, three TextViews and the CropImageView that holds the picture. inflate
 * builds the fragment_crop hierarchy and hands it to bind. bind looks up every child in a fixed
 * order and builds the binding only when all of them are present, so every field can be used
 * without null checks. The root must be a RelativeLayout, since bind casts it.
 */
package com.garralor.imageeditengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garralor.imageeditengine.R;
import com.garralor.imageeditengine.views.cropimage.CropImageView;

public final class FragmentCropBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView doneTv;

  @NonNull
  public final CropImageView imageIv;

  /**
   * A TextView despite the iv suffix, so it takes text rather than an image.
   */
  @NonNull
  public final TextView ratioIv;

  @NonNull
  public final ImageView rotateIv;

  public FragmentCropBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull LinearLayout buttonBar, @NonNull TextView cancelTv, @NonNull TextView doneTv,
      @NonNull CropImageView imageIv, @NonNull TextView ratioIv, @NonNull ImageView rotateIv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.buttonBar = buttonBar;
    this.cancelTv = cancelTv;
    this.doneTv = doneTv;
    this.imageIv = imageIv;
    this.ratioIv = ratioIv;
    this.rotateIv = rotateIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and then added by hand. A null parent is accepted only when
   * attachToParent is false, since addView would be called on it otherwise.
   */
  @NonNull
  public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCropBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the failing resource. Only the first missing view in this order is reported;
    // for example, if button_bar and cancel_tv are both absent, the message names button_bar.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.button_bar;
      LinearLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.done_tv;
      TextView doneTv = ViewBindings.findChildViewById(rootView, id);
      if (doneTv == null) {
        break missingId;
      }

      id = R.id.image_iv;
      CropImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.ratio_iv;
      TextView ratioIv = ViewBindings.findChildViewById(rootView, id);
      if (ratioIv == null) {
        break missingId;
      }

      id = R.id.rotate_iv;
      ImageView rotateIv = ViewBindings.findChildViewById(rootView, id);
      if (rotateIv == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentCropBinding((RelativeLayout) rootView, backIv, buttonBar, cancelTv, doneTv,
          imageIv, ratioIv, rotateIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
