/*
 * Binds the views of the component_promosi_splash layout under a CardView root: text labels, a
 * LinearLayout download button inside a RelativeLayout container, btn_salin and btn_share, a
 * ConstraintLayout content area, line_report_per_konten, a share container, a cursor ImageView, an
 * AspectImageView and the title, content and url texts. The inflate overloads build the tree and
 * pass it to bind, which is also usable on a root inflated elsewhere. Bind checks each of the
 * sixteen children in alphabetical order of their ids. It constructs the instance only if every
 * one is present and otherwise throws naming the first absent id.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.AspectImageView;

public final class ComponentPromosiSplashBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView activeLabel;

  /**
   * The download button and its RelativeLayout container are separate required views, so both must
   * exist in the layout even if a caller uses only one.
   */
  @NonNull
  public final LinearLayout btnDownload;

  @NonNull
  public final RelativeLayout btnDownloadContainer;

  @NonNull
  public final LinearLayout btnSalin;

  /**
   * Here btn_share is a LinearLayout, whereas the other promo bindings type the same id as an
   * ImageView, so code handling the share control cannot rely on one field type across these
   * binding classes.
   */
  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final ConstraintLayout constraintContent;

  @NonNull
  public final LinearLayout lineReportPerKonten;

  @NonNull
  public final TextView promosiContent;

  @NonNull
  public final ImageView promosiCursor;

  @NonNull
  public final AspectImageView promosiImage;

  @NonNull
  public final LinearLayout promosiShareContainer;

  @NonNull
  public final TextView promosiTitle;

  @NonNull
  public final TextView promosiUrl;

  @NonNull
  public final TextView registerLabel;

  @NonNull
  public final TextView shareLabel;

  @NonNull
  public final TextView visitorLabel;

  /**
   * Assigns the root and all sixteen children without checks. The argument order mirrors the
   * alphabetical lookup order in bind, so adding a view means updating the field list, this
   * signature and the call in bind together.
   */
  public ComponentPromosiSplashBinding(@NonNull CardView rootView, @NonNull TextView activeLabel,
      @NonNull LinearLayout btnDownload, @NonNull RelativeLayout btnDownloadContainer,
      @NonNull LinearLayout btnSalin, @NonNull LinearLayout btnShare,
      @NonNull ConstraintLayout constraintContent, @NonNull LinearLayout lineReportPerKonten,
      @NonNull TextView promosiContent, @NonNull ImageView promosiCursor,
      @NonNull AspectImageView promosiImage, @NonNull LinearLayout promosiShareContainer,
      @NonNull TextView promosiTitle, @NonNull TextView promosiUrl, @NonNull TextView registerLabel,
      @NonNull TextView shareLabel, @NonNull TextView visitorLabel) {
    this.rootView = rootView;
    this.activeLabel = activeLabel;
    this.btnDownload = btnDownload;
    this.btnDownloadContainer = btnDownloadContainer;
    this.btnSalin = btnSalin;
    this.btnShare = btnShare;
    this.constraintContent = constraintContent;
    this.lineReportPerKonten = lineReportPerKonten;
    this.promosiContent = promosiContent;
    this.promosiCursor = promosiCursor;
    this.promosiImage = promosiImage;
    this.promosiShareContainer = promosiShareContainer;
    this.promosiTitle = promosiTitle;
    this.promosiUrl = promosiUrl;
    this.registerLabel = registerLabel;
    this.shareLabel = shareLabel;
    this.visitorLabel = visitorLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPromosiSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied to the root and it is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPromosiSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachment is wanted, because addView below does the attaching;
    // that requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.component_promosi_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPromosiSplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Only the first gap in this order is reported. If both promosi_url and share_label were
      // missing, the exception would name promosi_url and say nothing of share_label.
      id = R.ViewIds.active_label;
      TextView activeLabel = ViewBindings.findChildViewById(rootView, id);
      if (activeLabel == null) {
        break missingId;
      }

      id = R.ViewIds.btn_download;
      LinearLayout btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.ViewIds.btn_download_container;
      RelativeLayout btnDownloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadContainer == null) {
        break missingId;
      }

      id = R.ViewIds.btn_salin;
      LinearLayout btnSalin = ViewBindings.findChildViewById(rootView, id);
      if (btnSalin == null) {
        break missingId;
      }

      id = R.ViewIds.btn_share;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.ViewIds.constraint_content;
      ConstraintLayout constraintContent = ViewBindings.findChildViewById(rootView, id);
      if (constraintContent == null) {
        break missingId;
      }

      id = R.ViewIds.line_report_per_konten;
      LinearLayout lineReportPerKonten = ViewBindings.findChildViewById(rootView, id);
      if (lineReportPerKonten == null) {
        break missingId;
      }

      id = R.ViewIds.promosi_content;
      TextView promosiContent = ViewBindings.findChildViewById(rootView, id);
      if (promosiContent == null) {
        break missingId;
      }

      id = R.ViewIds.promosi_cursor;
      ImageView promosiCursor = ViewBindings.findChildViewById(rootView, id);
      if (promosiCursor == null) {
        break missingId;
      }

      id = R.ViewIds.promosi_image;
      AspectImageView promosiImage = ViewBindings.findChildViewById(rootView, id);
      if (promosiImage == null) {
        break missingId;
      }

      id = R.ViewIds.promosi_share_container;
      LinearLayout promosiShareContainer = ViewBindings.findChildViewById(rootView, id);
      if (promosiShareContainer == null) {
        break missingId;
      }

      id = R.ViewIds.promosi_title;
      TextView promosiTitle = ViewBindings.findChildViewById(rootView, id);
      if (promosiTitle == null) {
        break missingId;
      }

      id = R.ViewIds.promosi_url;
      TextView promosiUrl = ViewBindings.findChildViewById(rootView, id);
      if (promosiUrl == null) {
        break missingId;
      }

      id = R.ViewIds.register_label;
      TextView registerLabel = ViewBindings.findChildViewById(rootView, id);
      if (registerLabel == null) {
        break missingId;
      }

      id = R.ViewIds.share_label;
      TextView shareLabel = ViewBindings.findChildViewById(rootView, id);
      if (shareLabel == null) {
        break missingId;
      }

      id = R.ViewIds.visitor_label;
      // A missing visitor_label is found only after the fifteen earlier lookups succeed, since the
      // checks run strictly in sequence.
      TextView visitorLabel = ViewBindings.findChildViewById(rootView, id);
      if (visitorLabel == null) {
        break missingId;
      }

      // The root is cast rather than checked, so a root that is not a CardView throws
      // ClassCastException here even though every child was found.
      return new ComponentPromosiSplashBinding((CardView) rootView, activeLabel, btnDownload,
          btnDownloadContainer, btnSalin, btnShare, constraintContent, lineReportPerKonten,
          promosiContent, promosiCursor, promosiImage, promosiShareContainer, promosiTitle,
          promosiUrl, registerLabel, shareLabel, visitorLabel);
    }
    // id holds the last value assigned before the break, which is exactly the missing one;
    // getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
