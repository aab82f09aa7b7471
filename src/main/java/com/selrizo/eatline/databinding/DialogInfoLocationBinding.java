/*
 * Binds the dialog_info_location layout, exposing nine named descendants of its ConstraintLayout
 * root. They are a material button, two address containers, a frame layout, two text views, an
 * AppCompat text view, a shimmer frame layout and a plain view. Callers inflate or bind once and
 * then read the public final fields. bind walks the nine ids in field order, stops at the first
 * one missing, and constructs the holder only once every lookup has succeeded.
 */
package com.selrizo.eatline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

public final class DialogInfoLocationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnToRide;

  @NonNull
  public final ConstraintLayout layoutAddressCustom;

  @NonNull
  public final LinearLayout layoutAddressDetail;

  @NonNull
  public final FrameLayout mapPickMap;

  @NonNull
  public final TextView name;

  /**
   * Typed as the shimmer library's ShimmerFrameLayout, so this field exposes that class's own
   * methods directly.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerMerchantNameCustom;

  @NonNull
  public final AppCompatTextView tvInstruction;

  @NonNull
  public final TextView tvMerchantAddressCustom;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view1;

  /**
   * Parameters follow the field order, which is also the order bind checks them in.
   */
  public DialogInfoLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnToRide, @NonNull ConstraintLayout layoutAddressCustom,
      @NonNull LinearLayout layoutAddressDetail, @NonNull FrameLayout mapPickMap,
      @NonNull TextView name, @NonNull ShimmerFrameLayout shimmerMerchantNameCustom,
      @NonNull AppCompatTextView tvInstruction, @NonNull TextView tvMerchantAddressCustom,
      @NonNull View view1) {
    this.rootView = rootView;
    this.btnToRide = btnToRide;
    this.layoutAddressCustom = layoutAddressCustom;
    this.layoutAddressDetail = layoutAddressDetail;
    this.mapPickMap = mapPickMap;
    this.name = name;
    this.shimmerMerchantNameCustom = shimmerMerchantNameCustom;
    this.tvInstruction = tvInstruction;
    this.tvMerchantAddressCustom = tvMerchantAddressCustom;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_info_location, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoLocationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Suppose name and view1 were both absent. The first four lookups would succeed and the fifth
    // check (name) would break out. view1 is never examined, so the message names only name.
    missingId: {
      id = R.id.btnToRide;
      MaterialButton btnToRide = ViewBindings.findChildViewById(rootView, id);
      if (btnToRide == null) {
        break missingId;
      }

      id = R.id.layoutAddressCustom;
      ConstraintLayout layoutAddressCustom = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressCustom == null) {
        break missingId;
      }

      id = R.id.layoutAddressDetail;
      LinearLayout layoutAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressDetail == null) {
        break missingId;
      }

      id = R.id.mapPickMap;
      FrameLayout mapPickMap = ViewBindings.findChildViewById(rootView, id);
      if (mapPickMap == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.shimmerMerchantNameCustom;
      ShimmerFrameLayout shimmerMerchantNameCustom = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMerchantNameCustom == null) {
        break missingId;
      }

      id = R.id.tvInstruction;
      AppCompatTextView tvInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = R.id.tvMerchantAddressCustom;
      TextView tvMerchantAddressCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantAddressCustom == null) {
        break missingId;
      }

      id = R.id.view1;
      // The last lookup is typed only as View, so any element kind with this id satisfies it.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null; the root cast assumes a
      // ConstraintLayout root element.
      return new DialogInfoLocationBinding((ConstraintLayout) rootView, btnToRide,
          layoutAddressCustom, layoutAddressDetail, mapPickMap, name, shimmerMerchantNameCustom,
          tvInstruction, tvMerchantAddressCustom, view1);
    }
    // getResourceName turns the failed id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
