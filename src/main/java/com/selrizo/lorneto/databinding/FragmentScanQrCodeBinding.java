/*
 * Binds the fragment_scan_qr_code layout, whose RelativeLayout root holds a CameraX PreviewView,
 * the app's GraphicOverlay, a Lottie animation view, three image views, a linear layout and a
 * toolbar. inflate produces the root and calls bind, which resolves the 8 child ids in order,
 * throws on the first that is absent, and otherwise stores all of them through the constructor.
 * The fields are final, so one binding stays tied to one inflated view tree.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.selrizo.lorneto.scanner.GraphicOverlay;
import com.airbnb.lottie.LottieAnimationView;

public final class FragmentScanQrCodeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as the app's GraphicOverlay, so the view under graphic_overlay must be that class for
   * bind to succeed.
   */
  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFlashlightCamera;

  @NonNull
  public final ImageView ivUploadQrcode;

  @NonNull
  public final LottieAnimationView lavStateOrder;

  @NonNull
  public final LinearLayout lineImageScan;

  @NonNull
  public final PreviewView previewView;

  /**
   * The toolbar here is bound under tb_qrcode, not under the toolbar id the saldo layouts use.
   */
  @NonNull
  public final Toolbar tbQrcode;

  /**
   * Plain field assignment; bind is what guarantees each argument is non-null.
   */
  public FragmentScanQrCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull GraphicOverlay graphicOverlay, @NonNull ImageView ivBack,
      @NonNull ImageView ivFlashlightCamera, @NonNull ImageView ivUploadQrcode,
      @NonNull LottieAnimationView lavStateOrder, @NonNull LinearLayout lineImageScan,
      @NonNull PreviewView previewView, @NonNull Toolbar tbQrcode) {
    this.rootView = rootView;
    this.graphicOverlay = graphicOverlay;
    this.ivBack = ivBack;
    this.ivFlashlightCamera = ivFlashlightCamera;
    this.ivUploadQrcode = ivUploadQrcode;
    this.lavStateOrder = lavStateOrder;
    this.lineImageScan = lineImageScan;
    this.previewView = previewView;
    this.tbQrcode = tbQrcode;
  }

  /**
   * Covariant override that returns the root as a RelativeLayout instead of a plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself, which bind casts; attaching happens
    // separately below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_scan_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanQrCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the first absent view.
    missingId: {
      id = R.id.graphic_overlay;
      GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      // This layout uses the iv_back id, a different resource from the ivBack id looked up by the
      // saldo bindings, though the field name is the same.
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

      id = R.id.iv_upload_qrcode;
      ImageView ivUploadQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadQrcode == null) {
        break missingId;
      }

      id = R.id.lav_state_order;
      LottieAnimationView lavStateOrder = ViewBindings.findChildViewById(rootView, id);
      if (lavStateOrder == null) {
        break missingId;
      }

      id = R.id.line_image_scan;
      LinearLayout lineImageScan = ViewBindings.findChildViewById(rootView, id);
      if (lineImageScan == null) {
        break missingId;
      }

      id = R.id.preview_view;
      // PreviewView comes from androidx.camera.view; the layout must declare that class under
      // preview_view or this assignment throws ClassCastException.
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tb_qrcode;
      Toolbar tbQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tbQrcode == null) {
        break missingId;
      }

      // Only reached once all 8 views were found; the root must be a RelativeLayout for the cast
      // to pass.
      return new FragmentScanQrCodeBinding((RelativeLayout) rootView, graphicOverlay, ivBack,
          ivFlashlightCamera, ivUploadQrcode, lavStateOrder, lineImageScan, previewView, tbQrcode);
    }
    // The id is one of the R.id constants above, so getResourceName can name it, for example
    // com.selrizo.lorneto:id/tb_qrcode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
