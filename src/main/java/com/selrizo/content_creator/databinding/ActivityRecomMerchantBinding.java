/*
 * Gives typed access to the views of the activity_recom_merchant layout. The inflate overloads
 * inflate the layout and pass its root to bind. bind resolves 11 required ids in a fixed order and
 * builds the binding with the root cast to ConstraintLayout. The first id with no matching view
 * ends the search with a NullPointerException naming that resource. The app bar include,
 * incABRecMerchant, is wrapped in AppbarCenterTitleBinding from the eatline_core package instead
 * of being stored as a View.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;
import com.selrizo.eatline_core.databinding.AppbarCenterTitleBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityRecomMerchantBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSaveRecMerchant;

  @NonNull
  public final EditText etMerchantName;

  /**
   * Nested binding for the included app bar; its root view is reachable through getRoot() on this
   * binding.
   */
  @NonNull
  public final AppbarCenterTitleBinding incABRecMerchant;

  @NonNull
  public final ConstraintLayout layoutAddressCustom;

  @NonNull
  public final LinearLayout layoutAddressDetail;

  @NonNull
  public final FrameLayout mapPickMap;

  /**
   * Typed as ShimmerFrameLayout so callers can use that class's own methods without a cast.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerMerchantNameCustom;

  @NonNull
  public final AppCompatTextView tvInstruction;

  @NonNull
  public final TextView tvLabelMerchantAddr;

  @NonNull
  public final TextView tvLabelMerchantName;

  @NonNull
  public final TextView tvMerchantAddressCustom;

  public ActivityRecomMerchantBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSaveRecMerchant, @NonNull EditText etMerchantName,
      @NonNull AppbarCenterTitleBinding incABRecMerchant,
      @NonNull ConstraintLayout layoutAddressCustom, @NonNull LinearLayout layoutAddressDetail,
      @NonNull FrameLayout mapPickMap, @NonNull ShimmerFrameLayout shimmerMerchantNameCustom,
      @NonNull AppCompatTextView tvInstruction, @NonNull TextView tvLabelMerchantAddr,
      @NonNull TextView tvLabelMerchantName, @NonNull TextView tvMerchantAddressCustom) {
    this.rootView = rootView;
    this.btnSaveRecMerchant = btnSaveRecMerchant;
    this.etMerchantName = etMerchantName;
    this.incABRecMerchant = incABRecMerchant;
    this.layoutAddressCustom = layoutAddressCustom;
    this.layoutAddressDetail = layoutAddressDetail;
    this.mapPickMap = mapPickMap;
    this.shimmerMerchantNameCustom = shimmerMerchantNameCustom;
    this.tvInstruction = tvInstruction;
    this.tvLabelMerchantAddr = tvLabelMerchantAddr;
    this.tvLabelMerchantName = tvLabelMerchantName;
    this.tvMerchantAddressCustom = tvMerchantAddressCustom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecomMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecomMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root and not parent; parent only
    // supplies layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.activity_recom_merchant, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecomMerchantBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the throw below reports the one that failed.
    int id;
    missingId: {
      // Order matters for the message: if several views are missing, the earliest id in this
      // sequence is the one named.
      id = R.id.btnSaveRecMerchant;
      TextView btnSaveRecMerchant = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveRecMerchant == null) {
        break missingId;
      }

      id = R.id.etMerchantName;
      EditText etMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (etMerchantName == null) {
        break missingId;
      }

      id = R.id.incABRecMerchant;
      // Found as a plain View and then wrapped, since the field keeps AppbarCenterTitleBinding
      // rather than the view.
      View incABRecMerchant = ViewBindings.findChildViewById(rootView, id);
      if (incABRecMerchant == null) {
        break missingId;
      }
      // Runs before the later lookups, so a failure inside that bind surfaces before
      // layoutAddressCustom and the ids after it are checked.
      AppbarCenterTitleBinding binding_incABRecMerchant = AppbarCenterTitleBinding.bind(incABRecMerchant);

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

      id = R.id.tvLabelMerchantAddr;
      TextView tvLabelMerchantAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMerchantAddr == null) {
        break missingId;
      }

      id = R.id.tvLabelMerchantName;
      TextView tvLabelMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMerchantName == null) {
        break missingId;
      }

      id = R.id.tvMerchantAddressCustom;
      TextView tvMerchantAddressCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantAddressCustom == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout,
      // even when all 11 ids resolved.
      return new ActivityRecomMerchantBinding((ConstraintLayout) rootView, btnSaveRecMerchant,
          etMerchantName, binding_incABRecMerchant, layoutAddressCustom, layoutAddressDetail,
          mapPickMap, shimmerMerchantNameCustom, tvInstruction, tvLabelMerchantAddr,
          tvLabelMerchantName, tvMerchantAddressCustom);
    }
    // For example, a missing etMerchantName gives "Missing required view with ID:
    // com.selrizo.content_creator:id/etMerchantName".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing id fails here, while binding, instead of leaving a null field for later code to
    // trip over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
