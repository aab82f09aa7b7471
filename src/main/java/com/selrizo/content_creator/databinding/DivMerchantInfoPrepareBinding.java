/*
 * Holds typed references to the div_merchant_info_prepare layout: two icons, a merchant-name area,
 * a no-app area and their text views under a LinearLayout root. inflate creates the tree and
 * passes its root to bind. bind checks six child IDs in order and throws on the first one that is
 * missing. The layoutMerchantName field is not looked up, because it is the root itself.
 */
package com.selrizo.content_creator.databinding;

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

import com.selrizo.content_creator.R;

public final class DivMerchantInfoPrepareBinding implements ViewBinding {
  /**
   * Same object as layoutMerchantName; bind fills both from the one root view.
   */
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconClear;

  @NonNull
  public final ImageView ivIconNoApp;

  @NonNull
  public final LinearLayout layoutMerchantName;

  @NonNull
  public final LinearLayout layoutMerchantNoApp;

  @NonNull
  public final ConstraintLayout layoutNameMerchant;

  @NonNull
  public final TextView tvMerchantName;

  /**
   * Declared as AppCompatTextView, so the view with this ID must be that class or a subclass.
   * Otherwise the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvNoAppLabel;

  public DivMerchantInfoPrepareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIconClear, @NonNull ImageView ivIconNoApp,
      @NonNull LinearLayout layoutMerchantName, @NonNull LinearLayout layoutMerchantNoApp,
      @NonNull ConstraintLayout layoutNameMerchant, @NonNull TextView tvMerchantName,
      @NonNull AppCompatTextView tvNoAppLabel) {
    this.rootView = rootView;
    this.ivIconClear = ivIconClear;
    this.ivIconNoApp = ivIconNoApp;
    this.layoutMerchantName = layoutMerchantName;
    this.layoutMerchantNoApp = layoutMerchantNoApp;
    this.layoutNameMerchant = layoutNameMerchant;
    this.tvMerchantName = tvMerchantName;
    this.tvNoAppLabel = tvNoAppLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DivMerchantInfoPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DivMerchantInfoPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment waits for the addView below. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.div_merchant_info_prepare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DivMerchantInfoPrepareBinding bind(@NonNull View rootView) {
    int id;
    // Each search first stores its ID in id. After a break, id names the failing view, and only
    // the first failure is reported.
    missingId: {
      id = R.id.ivIconClear;
      ImageView ivIconClear = ViewBindings.findChildViewById(rootView, id);
      if (ivIconClear == null) {
        break missingId;
      }

      id = R.id.ivIconNoApp;
      ImageView ivIconNoApp = ViewBindings.findChildViewById(rootView, id);
      if (ivIconNoApp == null) {
        break missingId;
      }

      // Placed between lookups but done without one: the root serves as this field. The cast
      // throws ClassCastException for a root that is not a LinearLayout, even when all earlier
      // lookups succeeded.
      LinearLayout layoutMerchantName = (LinearLayout) rootView;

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

      id = R.id.tvMerchantName;
      TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tvNoAppLabel;
      // Only the last check can fail here, because every earlier lookup has already succeeded. For
      // example, if only tvNoAppLabel is absent, the message names tvNoAppLabel.
      AppCompatTextView tvNoAppLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAppLabel == null) {
        break missingId;
      }

      return new DivMerchantInfoPrepareBinding((LinearLayout) rootView, ivIconClear, ivIconNoApp,
          layoutMerchantName, layoutMerchantNoApp, layoutNameMerchant, tvMerchantName, tvNoAppLabel);
    }
    // Reached only by a break, so id always holds the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
