/*
 * Binds the component_holder_cash_wd_token layout: a ConstraintLayout root with two buttons, an
 * image, two plain views, a guideline and four text views. A caller either inflates the layout
 * through an inflate overload or passes an existing root to bind. Both paths end in bind, which
 * looks up ten children by id in field order. The instance is built only after every lookup
 * succeeds, so all fields are non-null once it exists. The first missing child instead raises an
 * exception naming it.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentHolderCashWdTokenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnMenu;

  @NonNull
  public final ImageView clpIc;

  /**
   * Declared as a plain View, so callers get only View methods on it without casting.
   */
  @NonNull
  public final View dot;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final View separatorHorizontal;

  @NonNull
  public final TextView tvCooldown;

  @NonNull
  public final TextView tvExpired;

  @NonNull
  public final TextView tvNominal;

  @NonNull
  public final TextView tvProduk;

  /**
   * Typed as AppCompatButton like btnMenu. The lookup in bind assigns whatever v_color_info finds
   * to that type.
   */
  @NonNull
  public final AppCompatButton vColorInfo;

  public ComponentHolderCashWdTokenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnMenu, @NonNull ImageView clpIc, @NonNull View dot,
      @NonNull Guideline guideline5, @NonNull View separatorHorizontal,
      @NonNull TextView tvCooldown, @NonNull TextView tvExpired, @NonNull TextView tvNominal,
      @NonNull TextView tvProduk, @NonNull AppCompatButton vColorInfo) {
    this.rootView = rootView;
    this.btnMenu = btnMenu;
    this.clpIc = clpIc;
    this.dot = dot;
    this.guideline5 = guideline5;
    this.separatorHorizontal = separatorHorizontal;
    this.tvCooldown = tvCooldown;
    this.tvExpired = tvExpired;
    this.tvNominal = tvNominal;
    this.tvProduk = tvProduk;
    this.vColorInfo = vColorInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentHolderCashWdTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentHolderCashWdTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_holder_cash_wd_token, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentHolderCashWdTokenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in constructor-parameter order. Reordering them changes only which id is
      // reported when several are absent, since the first missing one is the one named.
      id = R.id.btn_menu;
      AppCompatButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.clp_ic;
      ImageView clpIc = ViewBindings.findChildViewById(rootView, id);
      if (clpIc == null) {
        break missingId;
      }

      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.separator_horizontal;
      View separatorHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (separatorHorizontal == null) {
        break missingId;
      }

      id = R.id.tv_cooldown;
      TextView tvCooldown = ViewBindings.findChildViewById(rootView, id);
      if (tvCooldown == null) {
        break missingId;
      }

      id = R.id.tv_expired;
      TextView tvExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvExpired == null) {
        break missingId;
      }

      id = R.id.tv_nominal;
      TextView tvNominal = ViewBindings.findChildViewById(rootView, id);
      if (tvNominal == null) {
        break missingId;
      }

      id = R.id.tv_produk;
      TextView tvProduk = ViewBindings.findChildViewById(rootView, id);
      if (tvProduk == null) {
        break missingId;
      }

      id = R.id.v_color_info;
      AppCompatButton vColorInfo = ViewBindings.findChildViewById(rootView, id);
      if (vColorInfo == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Neighbouring parameters share
      // types, such as the four TextViews, so a swap would still compile but bind the wrong views.
      return new ComponentHolderCashWdTokenBinding((ConstraintLayout) rootView, btnMenu, clpIc, dot,
          guideline5, separatorHorizontal, tvCooldown, tvExpired, tvNominal, tvProduk, vColorInfo);
    }
    // Reached only through a break, so id still holds the id whose lookup just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
