/*
 * Gives typed access to the views of the activity_detail_document layout. inflate builds the
 * layout and hands its RelativeLayout root to bind. bind looks up twenty-three children by id in a
 * fixed order and stops at the first one that is absent. It then either returns a binding holding
 * all of them or throws an exception that names the missing id. The fields include buttons, image
 * and text views, several LinearLayout panels, a NestedScrollView and an AspectImageView preview,
 * and getRoot exposes the root.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.AspectImageView;

public final class ActivityDetailDocumentBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; the other fields are all views found below
   * it.
   */
  public final RelativeLayout root;

  @NonNull
  public final Button btnCancel;

  /**
   * Declared as TextView, so callers get only TextView methods here without a cast, and the view
   * with this id in the layout must be a TextView or a subclass.
   */
  @NonNull
  public final TextView btnFotoKtp;

  @NonNull
  public final TextView btnFotoSelfie;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final RelativeLayout cardTypeContainer;

  @NonNull
  public final ImageView dSaldo24Go;

  @NonNull
  public final Button detailBrowse;

  @NonNull
  public final Button detailCamera;

  /**
   * Typed as the app's AspectImageView, so the view with this id must be that class or a subclass;
   * if it is another class, the assignment in bind throws ClassCastException instead of reporting
   * a missing view.
   */
  @NonNull
  public final AspectImageView detailPreview;

  @NonNull
  public final LinearLayout detailPreviewPanel;

  @NonNull
  public final TextView idCard;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final LinearLayout lineInfoKtp;

  @NonNull
  public final LinearLayout lineInfoNonKtp;

  @NonNull
  public final LinearLayout lineInfoTipe;

  @NonNull
  public final NestedScrollView scScroll;

  @NonNull
  public final ImageView termImg;

  @NonNull
  public final ImageView tmKtp;

  @NonNull
  public final ImageView tmSelfie;

  @NonNull
  public final TextView tvTerm2;

  @NonNull
  public final TextView tvTermIdentitas;

  /**
   * Kept as a plain View, so a view of any class with this id satisfies its lookup in bind.
   */
  @NonNull
  public final View vLineDoc;

  /**
   * Parameters are positional, and many share a type: five ImageViews, four Buttons, five
   * TextViews and five LinearLayouts. Swapping two of the same type still compiles but binds the
   * wrong view, so the call at the end of bind must keep this order. No argument is checked for
   * null.
   */
  public ActivityDetailDocumentBinding(RelativeLayout root, Button btnCancel, TextView btnFotoKtp,
      TextView btnFotoSelfie, Button btnUpload, LinearLayout buttonsContainer,
      RelativeLayout cardTypeContainer, ImageView dSaldo24Go, Button detailBrowse,
      Button detailCamera, AspectImageView detailPreview, LinearLayout detailPreviewPanel,
      TextView idCard, ImageView imgCard, LinearLayout lineInfoKtp, LinearLayout lineInfoNonKtp,
      LinearLayout lineInfoTipe, NestedScrollView scScroll, ImageView termImg, ImageView tmKtp,
      ImageView tmSelfie, TextView tvTerm2, TextView tvTermIdentitas, View vLineDoc) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnFotoKtp = btnFotoKtp;
    this.btnFotoSelfie = btnFotoSelfie;
    this.btnUpload = btnUpload;
    this.buttonsContainer = buttonsContainer;
    this.cardTypeContainer = cardTypeContainer;
    this.dSaldo24Go = dSaldo24Go;
    this.detailBrowse = detailBrowse;
    this.detailCamera = detailCamera;
    this.detailPreview = detailPreview;
    this.detailPreviewPanel = detailPreviewPanel;
    this.idCard = idCard;
    this.imgCard = imgCard;
    this.lineInfoKtp = lineInfoKtp;
    this.lineInfoNonKtp = lineInfoNonKtp;
    this.lineInfoTipe = lineInfoTipe;
    this.scScroll = scScroll;
    this.termImg = termImg;
    this.tmKtp = tmKtp;
    this.tmSelfie = tmSelfie;
    this.tvTerm2 = tvTerm2;
    this.tvTermIdentitas = tvTermIdentitas;
    this.vLineDoc = vLineDoc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDetailDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // container itself, typically by setting it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because the inflater would otherwise return parent, not the new
    // layout root, and bind must receive the root of this layout to cast it and search below it.
    View root = inflater.inflate(R.layout.activity_detail_document, parent, false);
    // The root is added to parent after inflation, so the binding and the parent end up holding
    // the same view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailDocumentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Each lookup first stores its id in id and then breaks out of this block on null. That leaves
    // id pointing at the missing view and skips the return. For example, if btn_cancel and
    // btn_foto_ktp are found but btn_foto_selfie is not, id holds btn_foto_selfie's id when the
    // exception below is built.
    missingId: {
      id = R.ViewIds.btn_cancel;
      // findChildViewById looks only below rootView and returns null when no such view exists. The
      // result is cast to the declared type on assignment.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.ViewIds.btn_foto_ktp;
      TextView btnFotoKtp = ViewBindings.findChildViewById(rootView, id);
      if (btnFotoKtp == null) {
        break missingId;
      }

      id = R.ViewIds.btn_foto_selfie;
      TextView btnFotoSelfie = ViewBindings.findChildViewById(rootView, id);
      if (btnFotoSelfie == null) {
        break missingId;
      }

      id = R.ViewIds.btn_upload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.ViewIds.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.ViewIds.card_type_container;
      RelativeLayout cardTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeContainer == null) {
        break missingId;
      }

      id = R.ViewIds.d_saldo_24_go;
      ImageView dSaldo24Go = ViewBindings.findChildViewById(rootView, id);
      if (dSaldo24Go == null) {
        break missingId;
      }

      id = R.ViewIds.detail_browse;
      Button detailBrowse = ViewBindings.findChildViewById(rootView, id);
      if (detailBrowse == null) {
        break missingId;
      }

      id = R.ViewIds.detail_camera;
      Button detailCamera = ViewBindings.findChildViewById(rootView, id);
      if (detailCamera == null) {
        break missingId;
      }

      id = R.ViewIds.detail_preview;
      AspectImageView detailPreview = ViewBindings.findChildViewById(rootView, id);
      if (detailPreview == null) {
        break missingId;
      }

      id = R.ViewIds.detail_preview_panel;
      LinearLayout detailPreviewPanel = ViewBindings.findChildViewById(rootView, id);
      if (detailPreviewPanel == null) {
        break missingId;
      }

      id = R.ViewIds.id_card;
      TextView idCard = ViewBindings.findChildViewById(rootView, id);
      if (idCard == null) {
        break missingId;
      }

      id = R.ViewIds.img_card;
      ImageView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.ViewIds.line_info_ktp;
      LinearLayout lineInfoKtp = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoKtp == null) {
        break missingId;
      }

      id = R.ViewIds.line_info_non_ktp;
      LinearLayout lineInfoNonKtp = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoNonKtp == null) {
        break missingId;
      }

      id = R.ViewIds.line_info_tipe;
      LinearLayout lineInfoTipe = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoTipe == null) {
        break missingId;
      }

      id = R.ViewIds.sc_scroll;
      NestedScrollView scScroll = ViewBindings.findChildViewById(rootView, id);
      if (scScroll == null) {
        break missingId;
      }

      id = R.ViewIds.term_img;
      ImageView termImg = ViewBindings.findChildViewById(rootView, id);
      if (termImg == null) {
        break missingId;
      }

      id = R.ViewIds.tm_ktp;
      ImageView tmKtp = ViewBindings.findChildViewById(rootView, id);
      if (tmKtp == null) {
        break missingId;
      }

      id = R.ViewIds.tm_selfie;
      ImageView tmSelfie = ViewBindings.findChildViewById(rootView, id);
      if (tmSelfie == null) {
        break missingId;
      }

      id = R.ViewIds.tv_term_2;
      TextView tvTerm2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm2 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_term_identitas;
      TextView tvTermIdentitas = ViewBindings.findChildViewById(rootView, id);
      if (tvTermIdentitas == null) {
        break missingId;
      }

      id = R.ViewIds.v_line_doc;
      // The last of the twenty-three lookups. Once it succeeds, every local handed to the
      // constructor below is non-null.
      View vLineDoc = ViewBindings.findChildViewById(rootView, id);
      if (vLineDoc == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. A different root type throws
      // ClassCastException here, after every child lookup has already passed.
      return new ActivityDetailDocumentBinding((RelativeLayout) rootView, btnCancel, btnFotoKtp,
          btnFotoSelfie, btnUpload, buttonsContainer, cardTypeContainer, dSaldo24Go, detailBrowse,
          detailCamera, detailPreview, detailPreviewPanel, idCard, imgCard, lineInfoKtp,
          lineInfoNonKtp, lineInfoTipe, scScroll, termImg, tmKtp, tmSelfie, tvTerm2,
          tvTermIdentitas, vLineDoc);
    }
    // Converts the failing id to its resource name so the message identifies the view in the
    // layout rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
