/*
 * Gives typed access to the fragment_sheet_upload_deposit layout, rooted in a LinearLayout, with
 * fields for camera, gallery and close icons, a submit button and an image preview. The inflate
 * overloads build the tree and pass it to bind. bind finds the five children by id in a fixed
 * order and throws a NullPointerException naming the first one absent; otherwise it passes them
 * all, with the root, to the constructor.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentSheetUploadDepositBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The camera, gallery and close controls are typed as ImageView and only btnSubmit as Button. If
   * a layout element's type differs from its field, bind fails with a ClassCastException at that
   * lookup.
   */
  @NonNull
  public final ImageView btnCamera;

  @NonNull
  public final ImageView btnCloseSheetUpload;

  @NonNull
  public final ImageView btnGallery;

  @NonNull
  public final Button btnSubmit;

  /**
   * Required like every other field: a layout without image_preview_panel makes bind throw.
   */
  @NonNull
  public final ImageView imagePreviewPanel;

  public FragmentSheetUploadDepositBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCamera, @NonNull ImageView btnCloseSheetUpload,
      @NonNull ImageView btnGallery, @NonNull Button btnSubmit,
      @NonNull ImageView imagePreviewPanel) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnCloseSheetUpload = btnCloseSheetUpload;
    this.btnGallery = btnGallery;
    this.btnSubmit = btnSubmit;
    this.imagePreviewPanel = imagePreviewPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSheetUploadDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSheetUploadDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root for bind; attaching happens below only when
    // asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sheet_upload_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSheetUploadDepositBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      // The sequence fixes which id the error names: with btn_camera present but btn_gallery and
      // btn_submit missing, the message names btn_gallery.
      id = R.id.btn_camera;
      ImageView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_close_sheet_upload;
      ImageView btnCloseSheetUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseSheetUpload == null) {
        break missingId;
      }

      id = R.id.btn_gallery;
      ImageView btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.image_preview_panel;
      ImageView imagePreviewPanel = ViewBindings.findChildViewById(rootView, id);
      if (imagePreviewPanel == null) {
        break missingId;
      }

      return new FragmentSheetUploadDepositBinding((LinearLayout) rootView, btnCamera,
          btnCloseSheetUpload, btnGallery, btnSubmit, imagePreviewPanel);
    }
    // getResourceName gives the package:id/entry form, so a missing submit button yields a message
    // ending :id/btn_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
