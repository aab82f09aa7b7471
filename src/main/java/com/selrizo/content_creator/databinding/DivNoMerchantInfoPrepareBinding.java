/*
 * Builds a holder for the views of the div_no_merchant_info_prepare layout. inflate creates the
 * view tree, attaches it to a parent if asked, and hands the root to bind, which finds each
 * required child by ID and then builds the holder. The root must be a ConstraintLayout and is
 * stored twice, as rootView and as layoutMerchantNoApp, so those two fields always reference the
 * same view. Any missing child stops binding with an exception, so bind never returns a partly
 * filled holder.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;

public final class DivNoMerchantInfoPrepareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText edtNoAppLabel;

  @NonNull
  public final ImageView ivIconClear;

  /**
   * Same object as rootView: bind assigns the root itself here rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout layoutMerchantNoApp;

  @NonNull
  public final ConstraintLayout layoutNameMerchant;

  @NonNull
  public final TextView tvIndicatorLength;

  @NonNull
  public final TextView tvMerchantAddress;

  @NonNull
  public final TextView tvMerchantName;

  public DivNoMerchantInfoPrepareBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtNoAppLabel, @NonNull ImageView ivIconClear,
      @NonNull ConstraintLayout layoutMerchantNoApp, @NonNull ConstraintLayout layoutNameMerchant,
      @NonNull TextView tvIndicatorLength, @NonNull TextView tvMerchantAddress,
      @NonNull TextView tvMerchantName) {
    this.rootView = rootView;
    this.edtNoAppLabel = edtNoAppLabel;
    this.ivIconClear = ivIconClear;
    this.layoutMerchantNoApp = layoutMerchantNoApp;
    this.layoutNameMerchant = layoutNameMerchant;
    this.tvIndicatorLength = tvIndicatorLength;
    this.tvMerchantAddress = tvMerchantAddress;
    this.tvMerchantName = tvMerchantName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DivNoMerchantInfoPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout parameters from, and the returned
    // root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DivNoMerchantInfoPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters generated for that parent.
    // Attaching happens separately through addView, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.div_no_merchant_info_prepare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DivNoMerchantInfoPrepareBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // Lookups run in declaration order, and id always holds the last ID tried, so the first
      // absent view is the one reported. For example, if edtNoAppLabel is present and ivIconClear
      // is absent, the break leaves id at ivIconClear.
      id = R.ViewIds.edtNoAppLabel;
      EditText edtNoAppLabel = ViewBindings.findChildViewById(rootView, id);
      if (edtNoAppLabel == null) {
        break missingId;
      }

      id = R.ViewIds.ivIconClear;
      ImageView ivIconClear = ViewBindings.findChildViewById(rootView, id);
      if (ivIconClear == null) {
        break missingId;
      }

      // Taken from the root directly because findChildViewById searches only descendants and would
      // not return the root itself. The cast throws ClassCastException if the layout root is not a
      // ConstraintLayout, before the remaining lookups run.
      ConstraintLayout layoutMerchantNoApp = (ConstraintLayout) rootView;

      id = R.ViewIds.layoutNameMerchant;
      ConstraintLayout layoutNameMerchant = ViewBindings.findChildViewById(rootView, id);
      if (layoutNameMerchant == null) {
        break missingId;
      }

      id = R.ViewIds.tvIndicatorLength;
      TextView tvIndicatorLength = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicatorLength == null) {
        break missingId;
      }

      id = R.ViewIds.tvMerchantAddress;
      TextView tvMerchantAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantAddress == null) {
        break missingId;
      }

      id = R.ViewIds.tvMerchantName;
      TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      return new DivNoMerchantInfoPrepareBinding((ConstraintLayout) rootView, edtNoAppLabel,
          ivIconClear, layoutMerchantNoApp, layoutNameMerchant, tvIndicatorLength,
          tvMerchantAddress, tvMerchantName);
    }
    // Turns the stored numeric ID into its resource name so the message names the view that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
