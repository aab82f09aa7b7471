/*
 * Provides typed references into the component_loket_fastpay layout, a ConstraintLayout root
 * containing three TextViews, a LinearLayout and a CardView. The inflate overloads build the tree
 * and pass its root to bind. bind resolves the five children in the order address, direction,
 * distance, logo, name. On the first id that yields no view, it throws a NullPointerException
 * carrying that id's resource name. On success the root is cast and all six references go into
 * final fields, so a binding from bind is complete and fixed to one view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentLoketFastpayBinding implements ViewBinding {
  /**
   * Root returned by getRoot. Callers attach this view, not a child, when inflating without a
   * parent.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView loketFastpayAddressTv;

  @NonNull
  public final LinearLayout loketFastpayDirectionLn;

  @NonNull
  public final TextView loketFastpayDistance;

  @NonNull
  public final CardView loketFastpayLogoCv;

  @NonNull
  public final TextView loketFastpayNameTv;

  /**
   * Assigns each argument unchanged. Views passed in directly are not checked for null or for
   * belonging to rootView.
   */
  public ComponentLoketFastpayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loketFastpayAddressTv, @NonNull LinearLayout loketFastpayDirectionLn,
      @NonNull TextView loketFastpayDistance, @NonNull CardView loketFastpayLogoCv,
      @NonNull TextView loketFastpayNameTv) {
    this.rootView = rootView;
    this.loketFastpayAddressTv = loketFastpayAddressTv;
    this.loketFastpayDirectionLn = loketFastpayDirectionLn;
    this.loketFastpayDistance = loketFastpayDistance;
    this.loketFastpayLogoCv = loketFastpayLogoCv;
    this.loketFastpayNameTv = loketFastpayNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentLoketFastpayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentLoketFastpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout parameters here. The actual addView happens below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.component_loket_fastpay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentLoketFastpayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out with id already set to the id just tried, so the code after
    // the block knows which view was missing.
    missingId: {
      id = R.ViewIds.loket_fastpay_address_tv;
      TextView loketFastpayAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (loketFastpayAddressTv == null) {
        break missingId;
      }

      id = R.ViewIds.loket_fastpay_direction_ln;
      LinearLayout loketFastpayDirectionLn = ViewBindings.findChildViewById(rootView, id);
      if (loketFastpayDirectionLn == null) {
        break missingId;
      }

      id = R.ViewIds.loket_fastpay_distance;
      TextView loketFastpayDistance = ViewBindings.findChildViewById(rootView, id);
      if (loketFastpayDistance == null) {
        break missingId;
      }

      id = R.ViewIds.loket_fastpay_logo_cv;
      // findChildViewById is generic, so a view with this id but of another type fails here with
      // ClassCastException rather than with the missing-view message.
      CardView loketFastpayLogoCv = ViewBindings.findChildViewById(rootView, id);
      if (loketFastpayLogoCv == null) {
        break missingId;
      }

      id = R.ViewIds.loket_fastpay_name_tv;
      TextView loketFastpayNameTv = ViewBindings.findChildViewById(rootView, id);
      if (loketFastpayNameTv == null) {
        break missingId;
      }

      return new ComponentLoketFastpayBinding((ConstraintLayout) rootView, loketFastpayAddressTv,
          loketFastpayDirectionLn, loketFastpayDistance, loketFastpayLogoCv, loketFastpayNameTv);
    }
    // Example: with only loket_fastpay_logo_cv missing, the first three lookups succeed, id holds
    // R.ViewIds.loket_fastpay_logo_cv, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
