/*
 * Wraps one inflated fragment_sticky_promo_upline view tree and exposes its root plus eighteen
 * child views as typed, non-null public fields. Both inflate overloads lead into bind. bind looks
 * up every child by id under the root and passes the results to the constructor in declaration
 * order. A binding is built only once all eighteen lookups succeed; the first absent id ends the
 * call with an exception instead. The fields are final and never reassigned, so a binding stays
 * tied to the views it was created from.
 */
package com.selrizo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.profile.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentStickyPromoUplineBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to ConstraintLayout, so a layout whose top element is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCopy;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final TextView info4;

  @NonNull
  public final LinearLayout lytBenefit;

  @NonNull
  public final ConstraintLayout lytEditCode;

  @NonNull
  public final ConstraintLayout lytInfo2;

  @NonNull
  public final LinearLayout lytJoinPromo;

  @NonNull
  public final LinearLayout lytKodePromo;

  @NonNull
  public final ConstraintLayout lytTop;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvCode;

  public FragmentStickyPromoUplineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCopy, @NonNull MaterialButton btnShare, @NonNull CardView cardView,
      @NonNull ImageView icon, @NonNull ImageView icon2, @NonNull ImageView iconBack,
      @NonNull ImageView iconInfo, @NonNull TextView info1, @NonNull TextView info2,
      @NonNull TextView info4, @NonNull LinearLayout lytBenefit,
      @NonNull ConstraintLayout lytEditCode, @NonNull ConstraintLayout lytInfo2,
      @NonNull LinearLayout lytJoinPromo, @NonNull LinearLayout lytKodePromo,
      @NonNull ConstraintLayout lytTop, @NonNull ConstraintLayout toolbar, @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnShare = btnShare;
    this.cardView = cardView;
    this.icon = icon;
    this.icon2 = icon2;
    this.iconBack = iconBack;
    this.iconInfo = iconInfo;
    this.info1 = info1;
    this.info2 = info2;
    this.info4 = info4;
    this.lytBenefit = lytBenefit;
    this.lytEditCode = lytEditCode;
    this.lytInfo2 = lytInfo2;
    this.lytJoinPromo = lytJoinPromo;
    this.lytKodePromo = lytKodePromo;
    this.lytTop = lytTop;
    this.toolbar = toolbar;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very view passed to bind, so repeated calls give the same instance.
    return rootView;
  }

  @NonNull
  public static FragmentStickyPromoUplineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickyPromoUplineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always false here and is done by hand below, which keeps the return value the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_sticky_promo_upline, parent, false);
    // When attachToParent is true, parent is dereferenced, so it must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. A missing child therefore throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentStickyPromoUplineBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in the order listed. For example, if both icon2 and tv_code are absent, id still
    // holds R.id.icon2 at the break, so only that first gap is reported and later views are never
    // searched.
    missingId: {
      id = R.id.btn_copy;
      ImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_share;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_info;
      ImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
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

      id = R.id.info4;
      TextView info4 = ViewBindings.findChildViewById(rootView, id);
      if (info4 == null) {
        break missingId;
      }

      id = R.id.lyt_benefit;
      LinearLayout lytBenefit = ViewBindings.findChildViewById(rootView, id);
      if (lytBenefit == null) {
        break missingId;
      }

      id = R.id.lyt_edit_code;
      ConstraintLayout lytEditCode = ViewBindings.findChildViewById(rootView, id);
      if (lytEditCode == null) {
        break missingId;
      }

      id = R.id.lyt_info2;
      ConstraintLayout lytInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (lytInfo2 == null) {
        break missingId;
      }

      id = R.id.lyt_join_promo;
      LinearLayout lytJoinPromo = ViewBindings.findChildViewById(rootView, id);
      if (lytJoinPromo == null) {
        break missingId;
      }

      id = R.id.lyt_kode_promo;
      LinearLayout lytKodePromo = ViewBindings.findChildViewById(rootView, id);
      if (lytKodePromo == null) {
        break missingId;
      }

      id = R.id.lyt_top;
      ConstraintLayout lytTop = ViewBindings.findChildViewById(rootView, id);
      if (lytTop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view. The cast is not checked until run
      // time.
      return new FragmentStickyPromoUplineBinding((ConstraintLayout) rootView, btnCopy, btnShare,
          cardView, icon, icon2, iconBack, iconInfo, info1, info2, info4, lytBenefit, lytEditCode,
          lytInfo2, lytJoinPromo, lytKodePromo, lytTop, toolbar, tvCode);
    }
    // This turns the numeric id into the form package:type/name, e.g. com.selrizo.profile:id/tv_code,
    // so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown for a missing view even though no null was dereferenced, so
    // callers catching failures from bind should expect this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
