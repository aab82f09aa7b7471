/*
 * Gives typed, final references to the views of the voucher detail layout so callers skip repeated
 * lookups. An instance comes from inflate, which builds R.layout.activity_new_detail_voucher and
 * hands the result to bind, or from bind on a view tree the caller already holds. bind looks up
 * eight required child views by ID in a fixed order. It returns a fully populated binding, or it
 * throws on the first view that is absent.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivityNewDetailVoucherBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind fills it by casting the view it is given, at the final step
   * after all lookups succeed, so a root of another type fails there with ClassCastException.
   */
  public final RelativeLayout rootView;

  @NonNull
  public final TextView vouchcerDesc;

  @NonNull
  public final TextView vouchcerSk;

  @NonNull
  public final ImageView voucherBanner;

  @NonNull
  public final TextView voucherBtn;

  @NonNull
  public final LinearLayout voucherBtnContainer;

  @NonNull
  public final TextView voucherBtnCopy;

  @NonNull
  public final TextView voucherCode;

  @NonNull
  public final TextView voucherExpired;

  public ActivityNewDetailVoucherBinding(RelativeLayout rootView,
      TextView vouchcerDesc, TextView vouchcerSk, ImageView voucherBanner,
      TextView voucherBtn, LinearLayout voucherBtnContainer,
      TextView voucherBtnCopy, TextView voucherCode,
      TextView voucherExpired) {
    this.rootView = rootView;
    this.vouchcerDesc = vouchcerDesc;
    this.vouchcerSk = vouchcerSk;
    this.voucherBanner = voucherBanner;
    this.voucherBtn = voucherBtn;
    this.voucherBtnContainer = voucherBtnContainer;
    this.voucherBtnCopy = voucherBtnCopy;
    this.voucherCode = voucherCode;
    this.voucherExpired = voucherExpired;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewDetailVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewDetailVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when it will be attached, because
    // LayoutInflater then returns the inflated layout root instead of the parent; parent still
    // supplies layout params. When attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_new_detail_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewDetailVoucherBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path. id is
    // reassigned just before every search, so at that point it holds the ID that was not found.
    missingId: {
      id = R.ViewIds.vouchcer_desc;
      // findChildViewById searches rootView's descendants and returns null when no view has the
      // ID. The assignment to a TextView local adds a cast, so a view of another type with this ID
      // throws ClassCastException instead.
      TextView vouchcerDesc = ViewBindings.findChildViewById(rootView, id);
      if (vouchcerDesc == null) {
        break missingId;
      }

      id = R.ViewIds.vouchcer_sk;
      TextView vouchcerSk = ViewBindings.findChildViewById(rootView, id);
      if (vouchcerSk == null) {
        break missingId;
      }

      id = R.ViewIds.voucher_banner;
      ImageView voucherBanner = ViewBindings.findChildViewById(rootView, id);
      if (voucherBanner == null) {
        break missingId;
      }

      id = R.ViewIds.voucher_btn;
      TextView voucherBtn = ViewBindings.findChildViewById(rootView, id);
      if (voucherBtn == null) {
        break missingId;
      }

      id = R.ViewIds.voucher_btn_container;
      LinearLayout voucherBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (voucherBtnContainer == null) {
        break missingId;
      }

      id = R.ViewIds.voucher_btn_copy;
      TextView voucherBtnCopy = ViewBindings.findChildViewById(rootView, id);
      if (voucherBtnCopy == null) {
        break missingId;
      }

      id = R.ViewIds.voucher_code;
      TextView voucherCode = ViewBindings.findChildViewById(rootView, id);
      if (voucherCode == null) {
        break missingId;
      }

      id = R.ViewIds.voucher_expired;
      TextView voucherExpired = ViewBindings.findChildViewById(rootView, id);
      if (voucherExpired == null) {
        break missingId;
      }

      return new ActivityNewDetailVoucherBinding((RelativeLayout) rootView, vouchcerDesc,
          vouchcerSk, voucherBanner, voucherBtn, voucherBtnContainer, voucherBtnCopy, voucherCode,
          voucherExpired);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package-qualified resource name for the message, so a missing voucher_code is reported by
    // that name and not by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
