/*
 * Binds the transaction_report_group_adapter layout: a ConstraintLayout holding a date text and a
 * nested RecyclerView. bind looks up rv_menu_child, then tv_date, and builds the holder only if
 * both are found. A missing view ends binding with a NullPointerException naming the first absent
 * id; inflate only creates the tree and passes it to bind.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class TransactionReportGroupAdapterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMenuChild;

  @NonNull
  public final TextView tvDate;

  public TransactionReportGroupAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMenuChild, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.rvMenuChild = rvMenuChild;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionReportGroupAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionReportGroupAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attaching; the attach step below needs a non-null
    // parent when asked for.
    View root = inflater.inflate(R.layout.transaction_report_group_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionReportGroupAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // If both views are missing, the message names rv_menu_child because it is checked first.
    missingId: {
      id = R.id.rv_menu_child;
      RecyclerView rvMenuChild = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuChild == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast to ConstraintLayout assumes the layout's root element has that type.
      return new TransactionReportGroupAdapterBinding((ConstraintLayout) rootView, rvMenuChild,
          tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
