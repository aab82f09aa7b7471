/*
 * Gives typed access to the share image, the button and the title and subtitle text views of the
 * component_info_tip_driver layout. The layout's root LinearLayout is also exposed as
 * lineTipDriver. Inflation always ends in bind, which finds the four children by id and fails at
 * the first one that is absent. Because lineTipDriver is taken from the root rather than looked
 * up, it can never be the cause of that failure.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;

public final class ComponentInfoTipDriverBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivShareTip;

  @NonNull
  public final LinearLayout lineTipDriver;

  @NonNull
  public final MaterialButton mbTipDriver;

  @NonNull
  public final TextView tvSubtitleTipDriver;

  @NonNull
  public final TextView tvTitleTipDriver;

  /**
   * rootView and lineTipDriver should be the same LinearLayout, as bind supplies them; the
   * constructor itself does not check this.
   */
  public ComponentInfoTipDriverBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShareTip, @NonNull LinearLayout lineTipDriver,
      @NonNull MaterialButton mbTipDriver, @NonNull TextView tvSubtitleTipDriver,
      @NonNull TextView tvTitleTipDriver) {
    this.rootView = rootView;
    this.ivShareTip = ivShareTip;
    this.lineTipDriver = lineTipDriver;
    this.mbTipDriver = mbTipDriver;
    this.tvSubtitleTipDriver = tvSubtitleTipDriver;
    this.tvTitleTipDriver = tvTitleTipDriver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentInfoTipDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentInfoTipDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the parent only shapes its layout params, and
    // attaching happens below when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.component_info_tip_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentInfoTipDriverBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // iv_share_tip is looked up first, so its absence is reported ahead of any other missing
      // view.
      id = R.id.iv_share_tip;
      ImageView ivShareTip = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTip == null) {
        break missingId;
      }

      // This cast runs only after iv_share_tip was found, so a root that is not a LinearLayout
      // fails here with ClassCastException instead of the missing-view message.
      LinearLayout lineTipDriver = (LinearLayout) rootView;

      id = R.id.mb_tip_driver;
      MaterialButton mbTipDriver = ViewBindings.findChildViewById(rootView, id);
      if (mbTipDriver == null) {
        break missingId;
      }

      // If both text views are absent, the break here reports tv_subtitle_tip_driver, because it
      // is checked before tv_title_tip_driver.
      id = R.id.tv_subtitle_tip_driver;
      TextView tvSubtitleTipDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleTipDriver == null) {
        break missingId;
      }

      id = R.id.tv_title_tip_driver;
      TextView tvTitleTipDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTipDriver == null) {
        break missingId;
      }

      // The same root object is passed both as rootView and as lineTipDriver.
      return new ComponentInfoTipDriverBinding((LinearLayout) rootView, ivShareTip, lineTipDriver,
          mbTipDriver, tvSubtitleTipDriver, tvTitleTipDriver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
