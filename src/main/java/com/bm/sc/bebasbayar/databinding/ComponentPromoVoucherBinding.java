/*
 * Provides typed references to the seven child views of the component_promo_voucher layout under a
 * CardView root: six TextViews and one LinearLayout container. Callers get an instance from
 * inflate or bind. inflate creates the tree, optionally attaches it, then delegates to bind, which
 * resolves every id and refuses to build a partial binding. All fields are final, so the binding
 * always reflects the tree it was created from.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentPromoVoucherBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after a cast to CardView. getRoot returns this same object.
   */
  public final CardView rootView;

  @NonNull
  public final TextView tvKodeVoucher;

  @NonNull
  public final TextView tvKodeVoucherCopy;

  @NonNull
  public final TextView tvKodeVoucherUsed;

  @NonNull
  public final LinearLayout voucherContainer;

  @NonNull
  public final TextView voucherDesc;

  @NonNull
  public final TextView voucherHideDetail;

  @NonNull
  public final TextView voucherMoreDetail;

  /**
   * Stores the references in the order given. Because tvKodeVoucher, tvKodeVoucherCopy and
   * tvKodeVoucherUsed share a type, swapping those arguments compiles but wires the wrong views.
   */
  public ComponentPromoVoucherBinding(@NonNull CardView rootView, @NonNull TextView tvKodeVoucher,
      @NonNull TextView tvKodeVoucherCopy, @NonNull TextView tvKodeVoucherUsed,
      @NonNull LinearLayout voucherContainer, @NonNull TextView voucherDesc,
      @NonNull TextView voucherHideDetail, @NonNull TextView voucherMoreDetail) {
    this.rootView = rootView;
    this.tvKodeVoucher = tvKodeVoucher;
    this.tvKodeVoucherCopy = tvKodeVoucherCopy;
    this.tvKodeVoucherUsed = tvKodeVoucherUsed;
    this.voucherContainer = voucherContainer;
    this.voucherDesc = voucherDesc;
    this.voucherHideDetail = voucherHideDetail;
    this.voucherMoreDetail = voucherMoreDetail;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPromoVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPromoVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params. Attaching is left to the explicit
    // addView, so it happens once and only on request.
    View root = inflater.inflate(R.layout.component_promo_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPromoVoucherBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Any null lookup breaks out to the throw with id still naming that view. Falling through to
    // the return requires all seven to be found.
    missingId: {
      id = R.ViewIds.tv_kode_voucher;
      TextView tvKodeVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvKodeVoucher == null) {
        break missingId;
      }

      id = R.ViewIds.tv_kode_voucher_copy;
      TextView tvKodeVoucherCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvKodeVoucherCopy == null) {
        break missingId;
      }

      id = R.ViewIds.tv_kode_voucher_used;
      TextView tvKodeVoucherUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvKodeVoucherUsed == null) {
        break missingId;
      }

      id = R.ViewIds.voucher_container;
      // voucherContainer is the only LinearLayout here. A view of another class under this id
      // would fail the typed assignment with ClassCastException.
      LinearLayout voucherContainer = ViewBindings.findChildViewById(rootView, id);
      if (voucherContainer == null) {
        break missingId;
      }

      id = R.ViewIds.voucher_desc;
      TextView voucherDesc = ViewBindings.findChildViewById(rootView, id);
      if (voucherDesc == null) {
        break missingId;
      }

      id = R.ViewIds.voucher_hide_detail;
      TextView voucherHideDetail = ViewBindings.findChildViewById(rootView, id);
      if (voucherHideDetail == null) {
        break missingId;
      }

      id = R.ViewIds.voucher_more_detail;
      TextView voucherMoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (voucherMoreDetail == null) {
        break missingId;
      }

      return new ComponentPromoVoucherBinding((CardView) rootView, tvKodeVoucher, tvKodeVoucherCopy,
          tvKodeVoucherUsed, voucherContainer, voucherDesc, voucherHideDetail, voucherMoreDetail);
    }
    // Example: if voucher_desc is absent, the four lookups before it succeed, id is left as
    // voucher_desc, and the message reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
