/*
 * Holds typed references to the views of the fragment_twibbon layout, so callers reach them
 * without their own lookups. Callers either inflate the layout, which then delegates to bind, or
 * pass an already inflated root straight to bind. bind looks up every child by ID, fails on the
 * first one that is absent, and only then runs the constructor. The root view itself is the
 * RelativeLayout stored as rlTwibbon and returned by getRoot.
 */
package com.lorneto.twibbon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.button.MaterialButton;
import com.lorneto.twibbon.R;

public final class FragmentTwibbonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rlTwibbon;

  @NonNull
  public final Toolbar ablSpesial;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTwibbonFrame;

  @NonNull
  public final LinearLayout lineBtn;

  @NonNull
  public final ConstraintLayout linePhotoView;

  @NonNull
  public final LinearLayout lineTwibbon;

  @NonNull
  public final MaterialButton mbRotateCamera;

  @NonNull
  public final MaterialButton mbShareTw;

  @NonNull
  public final MaterialButton mbTakePhoto;

  @NonNull
  public final NestedScrollView nsTwibbon;

  @NonNull
  public final PhotoView pvImageView;

  @NonNull
  public final TextView tvTitleTw;

  /**
   * In the shown code only bind calls this, after every lookup has succeeded, so each field is
   * non-null; the root parameter is stored under the name rlTwibbon.
   */
  public FragmentTwibbonBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar ablSpesial,
      @NonNull ImageView ivBack, @NonNull ImageView ivTwibbonFrame,
      @NonNull LinearLayout lineBtn, @NonNull ConstraintLayout linePhotoView,
      @NonNull LinearLayout lineTwibbon, @NonNull MaterialButton mbRotateCamera,
      @NonNull MaterialButton mbShareTw, @NonNull MaterialButton mbTakePhoto,
      @NonNull NestedScrollView nsTwibbon, @NonNull PhotoView pvImageView,
      @NonNull TextView tvTitleTw) {
    this.rlTwibbon = rootView;
    this.ablSpesial = ablSpesial;
    this.ivBack = ivBack;
    this.ivTwibbonFrame = ivTwibbonFrame;
    this.lineBtn = lineBtn;
    this.linePhotoView = linePhotoView;
    this.lineTwibbon = lineTwibbon;
    this.mbRotateCamera = mbRotateCamera;
    this.mbShareTw = mbShareTw;
    this.mbTakePhoto = mbTakePhoto;
    this.nsTwibbon = nsTwibbon;
    this.pvImageView = pvImageView;
    this.tvTitleTw = tvTitleTw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rlTwibbon;
  }

  @NonNull
  public static FragmentTwibbonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no layout params from a
    // container; the caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwibbonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // the parent, which is what bind needs; attaching, when asked, is then done by hand with
    // addView.
    View root = inflater.inflate(R.layout.fragment_twibbon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwibbonBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after any break, it still holds the ID of the view
    // that was not found.
    int id;
    // Any null lookup breaks out of this block, skipping construction and falling through to the
    // exception below; views are checked in a fixed order, so only the first missing ID is
    // reported.
    missingId: {
      id = R.id.abl_spesial;
      Toolbar ablSpesial = ViewBindings.findChildViewById(rootView, id);
      if (ablSpesial == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_twibbon_frame;
      ImageView ivTwibbonFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivTwibbonFrame == null) {
        break missingId;
      }

      id = R.id.line_btn;
      LinearLayout lineBtn = ViewBindings.findChildViewById(rootView, id);
      if (lineBtn == null) {
        break missingId;
      }

      id = R.id.line_photo_view;
      ConstraintLayout linePhotoView = ViewBindings.findChildViewById(rootView, id);
      if (linePhotoView == null) {
        break missingId;
      }

      id = R.id.line_twibbon;
      LinearLayout lineTwibbon = ViewBindings.findChildViewById(rootView, id);
      if (lineTwibbon == null) {
        break missingId;
      }

      id = R.id.mb_rotate_camera;
      MaterialButton mbRotateCamera = ViewBindings.findChildViewById(rootView, id);
      if (mbRotateCamera == null) {
        break missingId;
      }

      id = R.id.mb_share_tw;
      MaterialButton mbShareTw = ViewBindings.findChildViewById(rootView, id);
      if (mbShareTw == null) {
        break missingId;
      }

      id = R.id.mb_take_photo;
      MaterialButton mbTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (mbTakePhoto == null) {
        break missingId;
      }

      id = R.id.ns_twibbon;
      NestedScrollView nsTwibbon = ViewBindings.findChildViewById(rootView, id);
      if (nsTwibbon == null) {
        break missingId;
      }

      id = R.id.pv_image_view;
      PhotoView pvImageView = ViewBindings.findChildViewById(rootView, id);
      if (pvImageView == null) {
        break missingId;
      }

      id = R.id.tv_title_tw;
      TextView tvTitleTw = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTw == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of another type passed to
      // bind would raise ClassCastException here.
      return new FragmentTwibbonBinding((RelativeLayout) rootView, ablSpesial, ivBack,
          ivTwibbonFrame, lineBtn, linePhotoView, lineTwibbon, mbRotateCamera, mbShareTw, mbTakePhoto,
          nsTwibbon, pvImageView, tvTitleTw);
    }
    // getResourceName turns the numeric ID into its full resource name in package:type/entry form,
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
