/*
 * Binds the views of R.layout.activity_bursa_koin to typed final fields, so callers reach each
 * view without doing their own lookups. inflate builds the view tree and passes it to bind, or a
 * caller can hand bind a tree it already has. bind fetches eleven child views by ID in a fixed
 * order, then passes them to the constructor together with the root cast to CoordinatorLayout. If
 * any required child is absent, bind throws rather than returning a partly filled binding.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityBursaKoinBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView bbAvaIcon;

  @NonNull
  public final RadioButton bursaKoinBlack;

  @NonNull
  public final RadioButton bursaKoinBlue;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImageBursaKoin;

  @NonNull
  public final RadioGroup rgBursaKoinGroup;

  @NonNull
  public final Switch swJualOtomatis;

  @NonNull
  public final TextView tvBtnPenjualanSaya;

  @NonNull
  public final TextView tvKoinBiru;

  @NonNull
  public final TextView tvKoinBlack;

  /**
   * Stores the views as given and checks none of them, so only bind guarantees that all eleven are
   * present and non-null.
   */
  public ActivityBursaKoinBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView bbAvaIcon,
      @NonNull RadioButton bursaKoinBlack, @NonNull RadioButton bursaKoinBlue,
      @NonNull ImageView ivBack, @NonNull ImageView ivImageBursaKoin,
      @NonNull RadioGroup rgBursaKoinGroup, @NonNull Switch swJualOtomatis,
      @NonNull TextView tvBtnPenjualanSaya, @NonNull TextView tvKoinBiru,
      @NonNull TextView tvKoinBlack) {
    this.root = rootView;
    this.appBar = appBar;
    this.bbAvaIcon = bbAvaIcon;
    this.bursaKoinBlack = bursaKoinBlack;
    this.bursaKoinBlue = bursaKoinBlue;
    this.ivBack = ivBack;
    this.ivImageBursaKoin = ivImageBursaKoin;
    this.rgBursaKoinGroup = rgBursaKoinGroup;
    this.swJualOtomatis = swJualOtomatis;
    this.tvBtnPenjualanSaya = tvBtnPenjualanSaya;
    this.tvKoinBiru = tvKoinBiru;
    this.tvKoinBlack = tvKoinBlack;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBursaKoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBursaKoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still giving false lets the inflater use parent to build the root's
    // layout params, without attaching it yet.
    View root = inflater.inflate(R.layout.activity_bursa_koin, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null even though it is marked @Nullable,
      // because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBursaKoinBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Each step writes its ID to id before searching. When a break leaves this labelled block, id
    // therefore names the view that was not found: if bb_ava_icon is absent, id equals
    // R.id.bb_ava_icon, and app_bar has already passed its check.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bb_ava_icon;
      ImageView bbAvaIcon = ViewBindings.findChildViewById(rootView, id);
      if (bbAvaIcon == null) {
        break missingId;
      }

      id = R.id.bursa_koin_black;
      RadioButton bursaKoinBlack = ViewBindings.findChildViewById(rootView, id);
      if (bursaKoinBlack == null) {
        break missingId;
      }

      id = R.id.bursa_koin_blue;
      RadioButton bursaKoinBlue = ViewBindings.findChildViewById(rootView, id);
      if (bursaKoinBlue == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_image_bursa_koin;
      ImageView ivImageBursaKoin = ViewBindings.findChildViewById(rootView, id);
      if (ivImageBursaKoin == null) {
        break missingId;
      }

      id = R.id.rg_bursa_koin_group;
      RadioGroup rgBursaKoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgBursaKoinGroup == null) {
        break missingId;
      }

      id = R.id.sw_jual_otomatis;
      Switch swJualOtomatis = ViewBindings.findChildViewById(rootView, id);
      if (swJualOtomatis == null) {
        break missingId;
      }

      id = R.id.tv_btn_penjualan_saya;
      TextView tvBtnPenjualanSaya = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnPenjualanSaya == null) {
        break missingId;
      }

      id = R.id.tv_koin_biru;
      TextView tvKoinBiru = ViewBindings.findChildViewById(rootView, id);
      if (tvKoinBiru == null) {
        break missingId;
      }

      id = R.id.tv_koin_black;
      TextView tvKoinBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvKoinBlack == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a CoordinatorLayout; any other root type fails
      // with ClassCastException even when every child was found.
      return new ActivityBursaKoinBinding((CoordinatorLayout) rootView, appBar, bbAvaIcon,
          bursaKoinBlack, bursaKoinBlue, ivBack, ivImageBursaKoin, rgBursaKoinGroup, swJualOtomatis,
          tvBtnPenjualanSaya, tvKoinBiru, tvKoinBlack);
    }
    // Reached only through a break. Turns the numeric ID into its full resource name, in the form
    // package:id/entry, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
