/*
 * Binds the component_banner_info layout: a FrameLayout root holding a CardView, an ImageView and
 * three TextViews. bind looks up those five children by id in field order and throws a
 * NullPointerException naming the first id it cannot find. The sixth reference, lineBannerOpen, is
 * not looked up at all but is taken from the root.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.food.R;

public final class ComponentBannerInfoBinding implements ViewBinding {
  public final FrameLayout rootView;

  @NonNull
  public final CardView cvSubtitleDesc;

  @NonNull
  public final ImageView ivBannerImage;

  /**
   * Refers to the same object as rootView, so visibility or listeners set through either field act
   * on the root view.
   */
  @NonNull
  public final FrameLayout lineBannerOpen;

  @NonNull
  public final TextView tvContentDesc;

  @NonNull
  public final TextView tvSubtitleDesc;

  @NonNull
  public final TextView tvTitleDesc;

  public ComponentBannerInfoBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvSubtitleDesc, @NonNull ImageView ivBannerImage,
      @NonNull FrameLayout lineBannerOpen, @NonNull TextView tvContentDesc,
      @NonNull TextView tvSubtitleDesc, @NonNull TextView tvTitleDesc) {
    this.rootView = rootView;
    this.cvSubtitleDesc = cvSubtitleDesc;
    this.ivBannerImage = ivBannerImage;
    this.lineBannerOpen = lineBannerOpen;
    this.tvContentDesc = tvContentDesc;
    this.tvSubtitleDesc = tvSubtitleDesc;
    this.tvTitleDesc = tvTitleDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBannerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBannerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added with addView, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.component_banner_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBannerInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cv_subtitle_desc, then iv_banner_image, then the three text ids, and the root
    // cast sits between them. A root that is not a FrameLayout therefore throws ClassCastException
    // only after the first two ids were found; if either of those is missing, the missing-id error
    // comes first.
    missingId: {
      id = R.id.cv_subtitle_desc;
      CardView cvSubtitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (cvSubtitleDesc == null) {
        break missingId;
      }

      id = R.id.iv_banner_image;
      ImageView ivBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerImage == null) {
        break missingId;
      }

      // The root view itself serves as the banner container.
      FrameLayout lineBannerOpen = (FrameLayout) rootView;

      id = R.id.tv_content_desc;
      TextView tvContentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDesc == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_desc;
      TextView tvSubtitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleDesc == null) {
        break missingId;
      }

      id = R.id.tv_title_desc;
      TextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDesc == null) {
        break missingId;
      }

      // rootView and lineBannerOpen are passed as the same FrameLayout, and this second cast of
      // rootView cannot fail once the earlier one succeeded.
      return new ComponentBannerInfoBinding((FrameLayout) rootView, cvSubtitleDesc, ivBannerImage,
          lineBannerOpen, tvContentDesc, tvSubtitleDesc, tvTitleDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
