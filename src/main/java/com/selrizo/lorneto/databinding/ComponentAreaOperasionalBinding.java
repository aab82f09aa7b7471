/*
 * Binds the component_area_operasional layout, exposing its root LinearLayout twice and ten child
 * views found by id. The children are an image and a label for the show-area row, a video row with
 * a progress indicator, a count label and an upload button, a ViewPager2 with a TabLayout, and
 * another label. Both inflate overloads pass the root to bind. bind performs every lookup in a
 * fixed order before building the binding, and stops at the first child that is missing.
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
import androidx.viewpager2.widget.ViewPager2;

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;

public final class ComponentAreaOperasionalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivShowArea;

  @NonNull
  public final LinearLayout lineAreaOperasional;

  @NonNull
  public final LinearLayout lineShowArea;

  @NonNull
  public final LinearLayout lineTakeVideo;

  @NonNull
  public final LinearProgressIndicator lpiProgressVideo;

  @NonNull
  public final MaterialButton mbUploadVideo;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCountProgressVideo;

  @NonNull
  public final TextView tvLabelCreatePostToClaimBt;

  @NonNull
  public final TextView tvShowArea;

  public ComponentAreaOperasionalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShowArea, @NonNull LinearLayout lineAreaOperasional,
      @NonNull LinearLayout lineShowArea, @NonNull LinearLayout lineTakeVideo,
      @NonNull LinearProgressIndicator lpiProgressVideo, @NonNull MaterialButton mbUploadVideo,
      @NonNull ViewPager2 pager, @NonNull TabLayout tabLayout,
      @NonNull TextView tvCountProgressVideo, @NonNull TextView tvLabelCreatePostToClaimBt,
      @NonNull TextView tvShowArea) {
    this.rootView = rootView;
    this.ivShowArea = ivShowArea;
    this.lineAreaOperasional = lineAreaOperasional;
    this.lineShowArea = lineShowArea;
    this.lineTakeVideo = lineTakeVideo;
    this.lpiProgressVideo = lpiProgressVideo;
    this.mbUploadVideo = mbUploadVideo;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.tvCountProgressVideo = tvCountProgressVideo;
    this.tvLabelCreatePostToClaimBt = tvLabelCreatePostToClaimBt;
    this.tvShowArea = tvShowArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAreaOperasionalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAreaOperasionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A non-null parent only shapes the root's layout params, and
    // attaching happens in the addView call when attachToParent is true.
    View root = inflater.inflate(R.layout.component_area_operasional, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAreaOperasionalBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported below.
    int id;
    // Every break below jumps past the return to the error path, with id holding the child that
    // was not found.
    missingId: {
      // iv_show_area is checked before the root is cast. A missing iv_show_area is therefore
      // reported even when the root has the wrong type.
      id = R.id.iv_show_area;
      ImageView ivShowArea = ViewBindings.findChildViewById(rootView, id);
      if (ivShowArea == null) {
        break missingId;
      }

      // line_area_operasional is not looked up: the root itself fills that field. If the root is
      // not a LinearLayout, this throws ClassCastException, but only after iv_show_area was found.
      LinearLayout lineAreaOperasional = (LinearLayout) rootView;

      id = R.id.line_show_area;
      LinearLayout lineShowArea = ViewBindings.findChildViewById(rootView, id);
      if (lineShowArea == null) {
        break missingId;
      }

      id = R.id.line_take_video;
      LinearLayout lineTakeVideo = ViewBindings.findChildViewById(rootView, id);
      if (lineTakeVideo == null) {
        break missingId;
      }

      id = R.id.lpi_progress_video;
      LinearProgressIndicator lpiProgressVideo = ViewBindings.findChildViewById(rootView, id);
      if (lpiProgressVideo == null) {
        break missingId;
      }

      id = R.id.mb_upload_video;
      MaterialButton mbUploadVideo = ViewBindings.findChildViewById(rootView, id);
      if (mbUploadVideo == null) {
        break missingId;
      }

      // The pager and the tab strip are looked up separately, so a layout lacking both reports
      // pager, which comes first.
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_count_progress_video;
      TextView tvCountProgressVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvCountProgressVideo == null) {
        break missingId;
      }

      id = R.id.tv_label_create_post_to_claim_bt;
      TextView tvLabelCreatePostToClaimBt = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCreatePostToClaimBt == null) {
        break missingId;
      }

      id = R.id.tv_show_area;
      TextView tvShowArea = ViewBindings.findChildViewById(rootView, id);
      if (tvShowArea == null) {
        break missingId;
      }

      // rootView and lineAreaOperasional are the same object, passed twice.
      return new ComponentAreaOperasionalBinding((LinearLayout) rootView, ivShowArea,
          lineAreaOperasional, lineShowArea, lineTakeVideo, lpiProgressVideo, mbUploadVideo, pager,
          tabLayout, tvCountProgressVideo, tvLabelCreatePostToClaimBt, tvShowArea);
    }
    // For example, if every lookup up to tv_label_create_post_to_claim_bt succeeds and
    // tv_show_area fails, id is R.id.tv_show_area and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
