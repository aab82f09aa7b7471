/*
 * Holds typed references to the views of the fragment_qris_share layout, so code that uses the
 * screen reaches its buttons, images, text fields, lists and containers without calling
 * findViewById. An instance comes from inflate, which creates the layout and then calls bind, or
 * from bind on a tree inflated elsewhere. bind looks up 42 child ids one after another under the
 * root and stops at the first one it cannot find. If all are present, it passes them and the root
 * to the constructor. Every field is final and set once, so each binding belongs to exactly one
 * view tree and stays valid while that tree exists.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;

/**
 * The class has 43 view fields: the root plus one for each id that bind checks. Adding a view to
 * the layout that should be bound needs a field here, a constructor parameter and a lookup in
 * bind.
 */
public final class FragmentQrisShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final MaterialButton btnPaylater;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final ImageView icon6;

  @NonNull
  public final ImageView icon7;

  @NonNull
  public final ImageView icon8;

  @NonNull
  public final ImageView iconCollapsed;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgGpn;

  @NonNull
  public final ImageView imgQris;

  @NonNull
  public final ImageView imgQristext;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView infoAutomaticSavedQr;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lineCountdown;

  @NonNull
  public final LinearLayout lineInfo;

  /**
   * Typed as LinearLayoutCompat, unlike lineInfo and the other line fields, so the line_info1 view
   * in the layout must be that class or a subclass.
   */
  @NonNull
  public final LinearLayoutCompat lineInfo1;

  @NonNull
  public final LinearLayout lineSavedQris;

  @NonNull
  public final ConstraintLayout lytBottom;

  @NonNull
  public final ConstraintLayout lytContentIllustration;

  @NonNull
  public final ConstraintLayout lytCountdown;

  @NonNull
  public final ConstraintLayout lytImage;

  @NonNull
  public final ConstraintLayout lytInfoPayment;

  @NonNull
  public final ConstraintLayout lytParent;

  @NonNull
  public final ConstraintLayout lytViewQr;

  @NonNull
  public final RecyclerView rvIconQris;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbars;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCollapsed;

  @NonNull
  public final TextView tvExpDate;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvNmid;

  @NonNull
  public final TextView tvNominal;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final View view1;

  /**
   * The arguments are stored as given, with no checks. Their non-null status rests on bind, which
   * calls this only after every lookup has succeeded. Most parameters share a type with others,
   * such as the eight icon ImageViews, so a wrong argument order still compiles but silently
   * points fields at the wrong views.
   */
  public FragmentQrisShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDownload, @NonNull MaterialButton btnPaylater,
      @NonNull MaterialButton btnShare, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull ImageView icon4, @NonNull ImageView icon5,
      @NonNull ImageView icon6, @NonNull ImageView icon7, @NonNull ImageView icon8,
      @NonNull ImageView iconCollapsed, @NonNull ImageView image, @NonNull ImageView imgGpn,
      @NonNull ImageView imgQris, @NonNull ImageView imgQristext, @NonNull TextView info1,
      @NonNull TextView infoAutomaticSavedQr, @NonNull ImageView ivBack,
      @NonNull LinearLayout lineCountdown, @NonNull LinearLayout lineInfo,
      @NonNull LinearLayoutCompat lineInfo1, @NonNull LinearLayout lineSavedQris,
      @NonNull ConstraintLayout lytBottom, @NonNull ConstraintLayout lytContentIllustration,
      @NonNull ConstraintLayout lytCountdown, @NonNull ConstraintLayout lytImage,
      @NonNull ConstraintLayout lytInfoPayment, @NonNull ConstraintLayout lytParent,
      @NonNull ConstraintLayout lytViewQr, @NonNull RecyclerView rvIconQris,
      @NonNull RecyclerView rvInfo, @NonNull TextView title, @NonNull ConstraintLayout toolbars,
      @NonNull TextView tvAppName, @NonNull TextView tvCollapsed, @NonNull TextView tvExpDate,
      @NonNull TextView tvMinute, @NonNull TextView tvNmid, @NonNull TextView tvNominal,
      @NonNull TextView tvSecond, @NonNull View view1) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnPaylater = btnPaylater;
    this.btnShare = btnShare;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.icon7 = icon7;
    this.icon8 = icon8;
    this.iconCollapsed = iconCollapsed;
    this.image = image;
    this.imgGpn = imgGpn;
    this.imgQris = imgQris;
    this.imgQristext = imgQristext;
    this.info1 = info1;
    this.infoAutomaticSavedQr = infoAutomaticSavedQr;
    this.ivBack = ivBack;
    this.lineCountdown = lineCountdown;
    this.lineInfo = lineInfo;
    this.lineInfo1 = lineInfo1;
    this.lineSavedQris = lineSavedQris;
    this.lytBottom = lytBottom;
    this.lytContentIllustration = lytContentIllustration;
    this.lytCountdown = lytCountdown;
    this.lytImage = lytImage;
    this.lytInfoPayment = lytInfoPayment;
    this.lytParent = lytParent;
    this.lytViewQr = lytViewQr;
    this.rvIconQris = rvIconQris;
    this.rvInfo = rvInfo;
    this.title = title;
    this.toolbars = toolbars;
    this.tvAppName = tvAppName;
    this.tvCollapsed = tvCollapsed;
    this.tvExpDate = tvExpDate;
    this.tvMinute = tvMinute;
    this.tvNmid = tvNmid;
    this.tvNominal = tvNominal;
    this.tvSecond = tvSecond;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the whole inflated tree, for example as a fragment's content view.
    return rootView;
  }

  @NonNull
  public static FragmentQrisShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root has no layout params from a container until
    // something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrisShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater in every case. A non-null parent is used only to build fitting
    // layout params, and the attach, if any, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_qris_share, parent, false);
    // If attachToParent is true, parent has to be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so both paths return a binding over the same freshly
    // inflated root.
    return bind(root);
  }

  @NonNull
  public static FragmentQrisShareBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The lookups follow the alphabetical order of the id names, from btn_download to view1, and
    // the first miss ends the search. For example, with every view present except lyt_countdown,
    // id holds R.id.lyt_countdown when the block is left, and lyt_image and everything after it is
    // skipped.
    missingId: {
      id = R.id.btn_download;
      // The generic result is cast to the declared type at this assignment. A view with this id
      // but an unrelated class therefore fails with ClassCastException, not with the missing-view
      // message.
      MaterialButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_paylater;
      MaterialButton btnPaylater = ViewBindings.findChildViewById(rootView, id);
      if (btnPaylater == null) {
        break missingId;
      }

      id = R.id.btn_share;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.icon5;
      ImageView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.icon6;
      ImageView icon6 = ViewBindings.findChildViewById(rootView, id);
      if (icon6 == null) {
        break missingId;
      }

      id = R.id.icon7;
      ImageView icon7 = ViewBindings.findChildViewById(rootView, id);
      if (icon7 == null) {
        break missingId;
      }

      id = R.id.icon8;
      ImageView icon8 = ViewBindings.findChildViewById(rootView, id);
      if (icon8 == null) {
        break missingId;
      }

      id = R.id.icon_collapsed;
      ImageView iconCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (iconCollapsed == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_gpn;
      ImageView imgGpn = ViewBindings.findChildViewById(rootView, id);
      if (imgGpn == null) {
        break missingId;
      }

      id = R.id.img_qris;
      ImageView imgQris = ViewBindings.findChildViewById(rootView, id);
      if (imgQris == null) {
        break missingId;
      }

      id = R.id.img_qristext;
      ImageView imgQristext = ViewBindings.findChildViewById(rootView, id);
      if (imgQristext == null) {
        break missingId;
      }

      id = R.id.info1;
      // The same id constant as in the payment binding, but it is looked up in this layout's tree,
      // so it does not matter whether the other layout has it.
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info_automatic_saved_qr;
      TextView infoAutomaticSavedQr = ViewBindings.findChildViewById(rootView, id);
      if (infoAutomaticSavedQr == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line_countdown;
      LinearLayout lineCountdown = ViewBindings.findChildViewById(rootView, id);
      if (lineCountdown == null) {
        break missingId;
      }

      id = R.id.line_info;
      LinearLayout lineInfo = ViewBindings.findChildViewById(rootView, id);
      if (lineInfo == null) {
        break missingId;
      }

      id = R.id.line_info1;
      // Must find a LinearLayoutCompat. A plain LinearLayout with this id would fail the cast even
      // though line_info just above accepts one.
      LinearLayoutCompat lineInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (lineInfo1 == null) {
        break missingId;
      }

      id = R.id.line_saved_qris;
      LinearLayout lineSavedQris = ViewBindings.findChildViewById(rootView, id);
      if (lineSavedQris == null) {
        break missingId;
      }

      id = R.id.lyt_bottom;
      ConstraintLayout lytBottom = ViewBindings.findChildViewById(rootView, id);
      if (lytBottom == null) {
        break missingId;
      }

      id = R.id.lyt_content_illustration;
      ConstraintLayout lytContentIllustration = ViewBindings.findChildViewById(rootView, id);
      if (lytContentIllustration == null) {
        break missingId;
      }

      id = R.id.lyt_countdown;
      ConstraintLayout lytCountdown = ViewBindings.findChildViewById(rootView, id);
      if (lytCountdown == null) {
        break missingId;
      }

      id = R.id.lyt_image;
      ConstraintLayout lytImage = ViewBindings.findChildViewById(rootView, id);
      if (lytImage == null) {
        break missingId;
      }

      id = R.id.lyt_info_payment;
      ConstraintLayout lytInfoPayment = ViewBindings.findChildViewById(rootView, id);
      if (lytInfoPayment == null) {
        break missingId;
      }

      id = R.id.lyt_parent;
      ConstraintLayout lytParent = ViewBindings.findChildViewById(rootView, id);
      if (lytParent == null) {
        break missingId;
      }

      id = R.id.lyt_view_qr;
      ConstraintLayout lytViewQr = ViewBindings.findChildViewById(rootView, id);
      if (lytViewQr == null) {
        break missingId;
      }

      id = R.id.rv_icon_qris;
      RecyclerView rvIconQris = ViewBindings.findChildViewById(rootView, id);
      if (rvIconQris == null) {
        break missingId;
      }

      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbars;
      ConstraintLayout toolbars = ViewBindings.findChildViewById(rootView, id);
      if (toolbars == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_collapsed;
      TextView tvCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (tvCollapsed == null) {
        break missingId;
      }

      id = R.id.tv_exp_date;
      TextView tvExpDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpDate == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_nmid;
      TextView tvNmid = ViewBindings.findChildViewById(rootView, id);
      if (tvNmid == null) {
        break missingId;
      }

      id = R.id.tv_nominal;
      TextView tvNominal = ViewBindings.findChildViewById(rootView, id);
      if (tvNominal == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.view1;
      // The only lookup typed as plain View, so here only a missing id can fail.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all 42 lookups have returned views. The cast of the root is unchecked,
      // so bind also requires rootView itself to be a ConstraintLayout.
      return new FragmentQrisShareBinding((ConstraintLayout) rootView, btnDownload, btnPaylater,
          btnShare, icon1, icon2, icon3, icon4, icon5, icon6, icon7, icon8, iconCollapsed, image,
          imgGpn, imgQris, imgQristext, info1, infoAutomaticSavedQr, ivBack, lineCountdown,
          lineInfo, lineInfo1, lineSavedQris, lytBottom, lytContentIllustration, lytCountdown,
          lytImage, lytInfoPayment, lytParent, lytViewQr, rvIconQris, rvInfo, title, toolbars,
          tvAppName, tvCollapsed, tvExpDate, tvMinute, tvNmid, tvNominal, tvSecond, view1);
    }
    // Converts the id left by the failed lookup into its resource name, so the message names the
    // exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing view in the lookup order as a NullPointerException, so a layout
    // without a required view fails at bind time and not when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
