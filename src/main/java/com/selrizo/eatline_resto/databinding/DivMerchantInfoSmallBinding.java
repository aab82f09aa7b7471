/*
 * Holds typed references to the views of the div_merchant_info_small layout. The inflate overloads
 * build the layout and pass its root to bind. bind looks up each child by id, in field order, and
 * either returns a binding holding all six children plus the LinearLayout root or throws when one
 * is absent. The fields are final, so a binding always points at the views found when it was
 * built. FragmentRelatedMenuBinding reuses bind for an included copy of this layout.
 */
package com.selrizo.eatline_resto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline_resto.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class DivMerchantInfoSmallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconNoApp;

  @NonNull
  public final LinearLayout layoutMerchantNoApp;

  @NonNull
  public final ShimmerFrameLayout shimmerMerchantName;

  @NonNull
  public final AppCompatTextView tvMerchantAddress;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final AppCompatTextView tvNoAppLabel;

  public DivMerchantInfoSmallBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIconNoApp,
      @NonNull LinearLayout layoutMerchantNoApp, @NonNull ShimmerFrameLayout shimmerMerchantName,
      @NonNull AppCompatTextView tvMerchantAddress, @NonNull TextView tvMerchantName,
      @NonNull AppCompatTextView tvNoAppLabel) {
    this.rootView = rootView;
    this.ivIconNoApp = ivIconNoApp;
    this.layoutMerchantNoApp = layoutMerchantNoApp;
    this.shimmerMerchantName = shimmerMerchantName;
    this.tvMerchantAddress = tvMerchantAddress;
    this.tvMerchantName = tvMerchantName;
    this.tvNoAppLabel = tvNoAppLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DivMerchantInfoSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DivMerchantInfoSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand, so the returned root is the
    // layout's own root rather than the parent; passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.div_merchant_info_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DivMerchantInfoSmallBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found, so
    // the code after the block can name the missing view.
    missingId: {
      id = R.id_2.ivIconNoApp;
      ImageView ivIconNoApp = ViewBindings.findChildViewById(rootView, id);
      if (ivIconNoApp == null) {
        break missingId;
      }

      id = R.id_2.layoutMerchantNoApp;
      LinearLayout layoutMerchantNoApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutMerchantNoApp == null) {
        break missingId;
      }

      id = R.id_2.shimmerMerchantName;
      ShimmerFrameLayout shimmerMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMerchantName == null) {
        break missingId;
      }

      id = R.id_2.tvMerchantAddress;
      AppCompatTextView tvMerchantAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantAddress == null) {
        break missingId;
      }

      id = R.id_2.tvMerchantName;
      TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id_2.tvNoAppLabel;
      AppCompatTextView tvNoAppLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAppLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new DivMerchantInfoSmallBinding((LinearLayout) rootView, ivIconNoApp,
          layoutMerchantNoApp, shimmerMerchantName, tvMerchantAddress, tvMerchantName,
          tvNoAppLabel);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
