/*
 * Holds typed references to the views of the div_merchant_info layout, with a LinearLayout root.
 * ItemMerchantBinding and ItemMerchantMcBinding both use it for their included merchant block and
 * call bind on the included view. The inflate overloads here build the layout standalone instead.
 * bind checks the seven children in a fixed order and stops at the first one missing, so the order
 * decides which id the exception reports.
 */
package com.selrizo.friend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.friend.R;

public final class DivMerchantInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconGoMerchant;

  @NonNull
  public final ImageView ivIconNoApp;

  @NonNull
  public final LinearLayout layoutMerchantNoApp;

  @NonNull
  public final ConstraintLayout layoutNameMerchant;

  @NonNull
  public final AppCompatTextView tvMerchantAddress;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final AppCompatTextView tvNoAppLabel;

  public DivMerchantInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIconGoMerchant, @NonNull ImageView ivIconNoApp,
      @NonNull LinearLayout layoutMerchantNoApp, @NonNull ConstraintLayout layoutNameMerchant,
      @NonNull AppCompatTextView tvMerchantAddress, @NonNull TextView tvMerchantName,
      @NonNull AppCompatTextView tvNoAppLabel) {
    this.rootView = rootView;
    this.ivIconGoMerchant = ivIconGoMerchant;
    this.ivIconNoApp = ivIconNoApp;
    this.layoutMerchantNoApp = layoutMerchantNoApp;
    this.layoutNameMerchant = layoutNameMerchant;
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
  public static DivMerchantInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DivMerchantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned root is the merchant view itself and not the
    // parent. That root is what bind expects.
    View root = inflater.inflate(R.layout.div_merchant_info, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DivMerchantInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each lookup searches the descendants of rootView, so none of these ids can match the root
    // itself.
    missingId: {
      id = R.id.ivIconGoMerchant;
      ImageView ivIconGoMerchant = ViewBindings.findChildViewById(rootView, id);
      if (ivIconGoMerchant == null) {
        break missingId;
      }

      id = R.id.ivIconNoApp;
      ImageView ivIconNoApp = ViewBindings.findChildViewById(rootView, id);
      if (ivIconNoApp == null) {
        break missingId;
      }

      id = R.id.layoutMerchantNoApp;
      LinearLayout layoutMerchantNoApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutMerchantNoApp == null) {
        break missingId;
      }

      id = R.id.layoutNameMerchant;
      ConstraintLayout layoutNameMerchant = ViewBindings.findChildViewById(rootView, id);
      if (layoutNameMerchant == null) {
        break missingId;
      }

      id = R.id.tvMerchantAddress;
      // The generic lookup casts to the declared type. A view with this id that is not an
      // AppCompatTextView therefore throws ClassCastException rather than reaching the
      // missing-view exception.
      AppCompatTextView tvMerchantAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantAddress == null) {
        break missingId;
      }

      id = R.id.tvMerchantName;
      TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tvNoAppLabel;
      AppCompatTextView tvNoAppLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAppLabel == null) {
        break missingId;
      }

      // This point is reached only after all seven lookups succeed. The root is cast to
      // LinearLayout, so a root of any other type is rejected here.
      return new DivMerchantInfoBinding((LinearLayout) rootView, ivIconGoMerchant, ivIconNoApp,
          layoutMerchantNoApp, layoutNameMerchant, tvMerchantAddress, tvMerchantName, tvNoAppLabel);
    }
    // Example: if ivIconGoMerchant is present but ivIconNoApp is not, the second lookup breaks out
    // and the message names ivIconNoApp. Later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
