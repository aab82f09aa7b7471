/*
 * Gives typed field access to 15 views of the fragment_saldo_splash layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate that layout and hand the root to bind, which can
 * also be called on a root inflated elsewhere. bind looks up each child id in a fixed order, stops
 * and throws at the first one it cannot find, and otherwise passes every found view to the
 * constructor, which only stores them in final fields.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentSaldoSplashBinding implements ViewBinding {
  /**
   * Same object bind received, cast to ConstraintLayout; lytBottom is a separate ConstraintLayout
   * found inside it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final TextView info3;

  @NonNull
  public final TextView info4;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout lytBottom;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvNominal;

  @NonNull
  public final TextView tvRekening;

  @NonNull
  public final TextView tvTitleToolbar;

  /**
   * Typed only as View, so any view class under view1 or view2 passes bind's lookup without a cast
   * failure.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Stores the arguments as given; the null checks happen in bind, not here.
   */
  public FragmentSaldoSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull ImageView icon, @NonNull TextView info1,
      @NonNull TextView info2, @NonNull TextView info3, @NonNull TextView info4,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout lytBottom, @NonNull Toolbar toolbar,
      @NonNull TextView tvBank, @NonNull TextView tvNominal, @NonNull TextView tvRekening,
      @NonNull TextView tvTitleToolbar, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.icon = icon;
    this.info1 = info1;
    this.info2 = info2;
    this.info3 = info3;
    this.info4 = info4;
    this.ivBack = ivBack;
    this.lytBottom = lytBottom;
    this.toolbar = toolbar;
    this.tvBank = tvBank;
    this.tvNominal = tvNominal;
    this.tvRekening = tvRekening;
    this.tvTitleToolbar = tvTitleToolbar;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Returns the root narrowed to ConstraintLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaldoSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaldoSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root rather than parent, which is what bind must
    // receive; a given parent only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.fragment_saldo_splash, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaldoSplashBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id unchanged, so the code after the block knows which view
    // was missing.
    missingId: {
      id = R.id.btn_next;
      // Null from findChildViewById means no view under rootView carries this id; a view of the
      // wrong class throws ClassCastException at this assignment instead.
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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

      id = R.id.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.info3;
      TextView info3 = ViewBindings.findChildViewById(rootView, id);
      if (info3 == null) {
        break missingId;
      }

      id = R.id.info4;
      TextView info4 = ViewBindings.findChildViewById(rootView, id);
      if (info4 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lyt_bottom;
      ConstraintLayout lytBottom = ViewBindings.findChildViewById(rootView, id);
      if (lytBottom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tv_nominal;
      TextView tvNominal = ViewBindings.findChildViewById(rootView, id);
      if (tvNominal == null) {
        break missingId;
      }

      id = R.id.tv_rekening;
      TextView tvRekening = ViewBindings.findChildViewById(rootView, id);
      if (tvRekening == null) {
        break missingId;
      }

      id = R.id.tvTitleToolbar;
      TextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only after all 15 lookups returned non-null; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new FragmentSaldoSplashBinding((ConstraintLayout) rootView, btnNext, icon, info1,
          info2, info3, info4, ivBack, lytBottom, toolbar, tvBank, tvNominal, tvRekening,
          tvTitleToolbar, view1, view2);
    }
    // getResourceName turns the numeric id into a package:type/name string such as
    // com.selrizo.lorneto:id/view2; it resolves because id always holds one of the R.id constants
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named, even if later ones are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
