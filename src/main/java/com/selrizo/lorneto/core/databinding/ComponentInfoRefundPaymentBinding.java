/*
 * Binds the component_info_refund_payment layout to typed fields. Its ConstraintLayout root is
 * exposed twice, as getRoot and as clInfoRefund. bind finds a bonus-point container and two refund
 * TextViews below the root, and throws a NullPointerException naming the first one it cannot find.
 */
package com.selrizo.lorneto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.core.R;

public final class ComponentInfoRefundPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView: bind passes the root for both parameters rather than
   * searching for it, since child lookup never matches the root itself.
   */
  @NonNull
  public final ConstraintLayout clInfoRefund;

  @NonNull
  public final LinearLayoutCompat lytBonusPoint;

  @NonNull
  public final TextView tvInfoRefund;

  @NonNull
  public final TextView tvPaymentRefund;

  /**
   * Parameter order must match bind's call. Both ConstraintLayout parameters receive the root.
   */
  private ComponentInfoRefundPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInfoRefund, @NonNull LinearLayoutCompat lytBonusPoint,
      @NonNull TextView tvInfoRefund, @NonNull TextView tvPaymentRefund) {
    this.rootView = rootView;
    this.clInfoRefund = clInfoRefund;
    this.lytBonusPoint = lytBonusPoint;
    this.tvInfoRefund = tvInfoRefund;
    this.tvPaymentRefund = tvPaymentRefund;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentInfoRefundPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentInfoRefundPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind gets the inflated view rather than parent. If attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.component_info_refund_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root to ConstraintLayout before any lookup, unlike bindings that cast at
   * construction. A root of the wrong type therefore fails with ClassCastException even when child
   * ids are also missing.
   */
  @NonNull
  public static ComponentInfoRefundPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout rootView_ = (ConstraintLayout) rootView;

    int id;
    // id records the id being searched for, so a break leaves the first missing one, checked in
    // the order lyt_bonus_point, tv_info_refund, tv_payment_refund.
    missingId: {
      id = R.id.lyt_bonus_point;
      LinearLayoutCompat lytBonusPoint = ViewBindings.findChildViewById(rootView, id);
      if (lytBonusPoint == null) {
        break missingId;
      }

      id = R.id.tv_info_refund;
      TextView tvInfoRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoRefund == null) {
        break missingId;
      }

      id = R.id.tv_payment_refund;
      TextView tvPaymentRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentRefund == null) {
        break missingId;
      }

      // rootView_ fills both the root slot and clInfoRefund.
      return new ComponentInfoRefundPaymentBinding(rootView_, rootView_, lytBonusPoint,
          tvInfoRefund, tvPaymentRefund);
    }
    // The resource name of the missing id goes into the message. An id unknown to these resources
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
