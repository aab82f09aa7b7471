package com.selrizo.eatline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline.R;
import com.google.android.material.button.MaterialButton;

public final class DivRelatedLayoutBinding implements ViewBinding {
  /**
   * This is the same LinearLayout object that layoutRelated holds, because bind passes the root
   * for both.
   */
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout btnRelatedMenu;

  @NonNull
  public final MaterialButton btnRelatedMerchant;

  @NonNull
  public final MaterialButton btnRelatedRide;

  /**
   * This holds no separate view: it is the root, cast to LinearLayout in bind.
   */
  @NonNull
  public final LinearLayout layoutRelated;

  @NonNull
  public final ConstraintLayout layoutRelatedButton;

  @NonNull
  public final LinearLayout layoutRelatedSound;

  @NonNull
  public final LinearLayout layoutResto;

  @NonNull
  public final AppCompatTextView tvRelatedMenuCount;

  @NonNull
  public final TextView tvRelatedSound;

  /**
   * The constructor only stores its arguments. bind does the checking, so direct callers must pass
   * views that are not null.
   */
  public DivRelatedLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout btnRelatedMenu, @NonNull MaterialButton btnRelatedMerchant,
      @NonNull MaterialButton btnRelatedRide, @NonNull LinearLayout layoutRelated,
      @NonNull ConstraintLayout layoutRelatedButton, @NonNull LinearLayout layoutRelatedSound,
      @NonNull LinearLayout layoutResto, @NonNull AppCompatTextView tvRelatedMenuCount,
      @NonNull TextView tvRelatedSound) {
    this.rootView = rootView;
    this.btnRelatedMenu = btnRelatedMenu;
    this.btnRelatedMerchant = btnRelatedMerchant;
    this.btnRelatedRide = btnRelatedRide;
    this.layoutRelated = layoutRelated;
    this.layoutRelatedButton = layoutRelatedButton;
    this.layoutRelatedSound = layoutRelatedSound;
    this.layoutResto = layoutResto;
    this.tvRelatedMenuCount = tvRelatedMenuCount;
    this.tvRelatedSound = tvRelatedSound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DivRelatedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so nothing is attached and the root's layout params have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DivRelatedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned and bound. The optional attach
    // follows as a separate step.
    View root = inflater.inflate(R.layout.div_related_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DivRelatedLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves the failing ID in id for the error
    // message after the block.
    missingId: {
      id = R.IdResources.btnRelatedMenu;
      ConstraintLayout btnRelatedMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnRelatedMenu == null) {
        break missingId;
      }

      id = R.IdResources.btnRelatedMerchant;
      MaterialButton btnRelatedMerchant = ViewBindings.findChildViewById(rootView, id);
      if (btnRelatedMerchant == null) {
        break missingId;
      }

      id = R.IdResources.btnRelatedRide;
      MaterialButton btnRelatedRide = ViewBindings.findChildViewById(rootView, id);
      if (btnRelatedRide == null) {
        break missingId;
      }

      // There is no lookup for layoutRelated: the root fills that field. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout. id is left unchanged, so
      // the reporting of later lookups still works.
      LinearLayout layoutRelated = (LinearLayout) rootView;

      id = R.IdResources.layoutRelatedButton;
      ConstraintLayout layoutRelatedButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutRelatedButton == null) {
        break missingId;
      }

      id = R.IdResources.layoutRelatedSound;
      LinearLayout layoutRelatedSound = ViewBindings.findChildViewById(rootView, id);
      if (layoutRelatedSound == null) {
        break missingId;
      }

      id = R.IdResources.layoutResto;
      LinearLayout layoutResto = ViewBindings.findChildViewById(rootView, id);
      if (layoutResto == null) {
        break missingId;
      }

      id = R.IdResources.tvRelatedMenuCount;
      AppCompatTextView tvRelatedMenuCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedMenuCount == null) {
        break missingId;
      }

      id = R.IdResources.tvRelatedSound;
      TextView tvRelatedSound = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedSound == null) {
        break missingId;
      }

      // All eight lookups succeeded. The root appears twice in this call, once as rootView and
      // once as layoutRelated.
      return new DivRelatedLayoutBinding((LinearLayout) rootView, btnRelatedMenu, btnRelatedMerchant,
          btnRelatedRide, layoutRelated, layoutRelatedButton, layoutRelatedSound, layoutResto,
          tvRelatedMenuCount, tvRelatedSound);
    }
    // The numeric ID becomes its package:id/name form. For example, a missing tvRelatedSound is
    // reported as ":id/tvRelatedSound" after the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
