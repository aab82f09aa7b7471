/*
 * Binds the voucher-scan layout to typed references for its camera preview, overlay, Lottie
 * animation, text and image views, so callers avoid repeated lookups. Both inflate methods create
 * the view tree and pass its root to bind, and a caller can also give bind a root that is already
 * inflated. bind looks up eight required child ids in a fixed order and builds the object only
 * when all of them are found. Otherwise it throws, naming the first id that is absent.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.selrizo.lorneto.scanner.GraphicOverlay;
import com.airbnb.lottie.LottieAnimationView;

public final class FragmentScanQrCodeVoucherBinding implements ViewBinding {
  /**
   * Top view of the layout: bind gets it by casting the view it receives to ConstraintLayout, and
   * getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView info1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFlashlightCamera;

  @NonNull
  public final LottieAnimationView lavStateOrder;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Stores the views as given, with no checks; the non-null annotations hold because bind finds
   * each view before calling this.
   */
  public FragmentScanQrCodeVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull GraphicOverlay graphicOverlay, @NonNull ImageView icon, @NonNull TextView info1,
      @NonNull ImageView ivBack, @NonNull ImageView ivFlashlightCamera,
      @NonNull LottieAnimationView lavStateOrder, @NonNull PreviewView previewView,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.graphicOverlay = graphicOverlay;
    this.icon = icon;
    this.info1 = info1;
    this.ivBack = ivBack;
    this.ivFlashlightCamera = ivFlashlightCamera;
    this.lavStateOrder = lavStateOrder;
    this.previewView = previewView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanQrCodeVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanQrCodeVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams; attaching is done by hand
    // below, so attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_scan_qr_code_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanQrCodeVoucherBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.graphic_overlay;
      // findChildViewById is generic, so a view of another class under this id fails with
      // ClassCastException at this assignment instead of returning null.
      GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_flashlight_camera;
      ImageView ivFlashlightCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashlightCamera == null) {
        break missingId;
      }

      id = R.id.lav_state_order;
      LottieAnimationView lavStateOrder = ViewBindings.findChildViewById(rootView, id);
      if (lavStateOrder == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentScanQrCodeVoucherBinding((ConstraintLayout) rootView, graphicOverlay, icon,
          info1, ivBack, ivFlashlightCamera, lavStateOrder, previewView, toolbar);
    }
    // For example, if graphic_overlay is found but icon is not, id still holds R.id.icon, and the
    // message ends with its full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
