/*
 * Holds typed references to the two text views of the div_merchant_info_sm layout, with a
 * LinearLayout root. ItemMerchantSmBinding binds it from its included view. Here bind checks the
 * address before the name, so if both are missing, only the address id is reported.
 */
package com.selrizo.friend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.friend.R;

public final class DivMerchantInfoSmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvMerchantAddress;

  @NonNull
  public final TextView tvMerchantName;

  public DivMerchantInfoSmBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvMerchantAddress, @NonNull TextView tvMerchantName) {
    this.rootView = rootView;
    this.tvMerchantAddress = tvMerchantAddress;
    this.tvMerchantName = tvMerchantName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DivMerchantInfoSmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DivMerchantInfoSmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives correct layout params while still
    // returning the root that bind needs.
    View root = inflater.inflate(R.layout.div_merchant_info_sm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DivMerchantInfoSmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tvMerchantAddress;
      AppCompatTextView tvMerchantAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantAddress == null) {
        break missingId;
      }

      id = R.id.tvMerchantName;
      TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      // The LinearLayout cast rejects a root of any other type with ClassCastException.
      return new DivMerchantInfoSmBinding((LinearLayout) rootView, tvMerchantAddress,
          tvMerchantName);
    }
    // getResourceName converts the failed numeric id into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
