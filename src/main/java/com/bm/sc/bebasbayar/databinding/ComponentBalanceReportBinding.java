/*
 * Holds typed references to the two ImageViews and three TextViews of the component_balance_report
 * layout, whose root is a CardView. The one-argument inflate passes a null parent to the
 * three-argument one, which inflates the layout and hands the tree to bind. bind also serves trees
 * inflated elsewhere, and it is the only path here that checks each view exists before the
 * constructor stores them in final fields.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentBalanceReportBinding implements ViewBinding {
  public final CardView rootView;

  @NonNull
  public final TextView cbrDate;

  @NonNull
  public final ImageView cbrIcon;

  @NonNull
  public final TextView cbrName;

  @NonNull
  public final TextView cbrNominal;

  @NonNull
  public final ImageView cbrPointer;

  public ComponentBalanceReportBinding(@NonNull CardView rootView, @NonNull TextView cbrDate,
      @NonNull ImageView cbrIcon, @NonNull TextView cbrName, @NonNull TextView cbrNominal,
      @NonNull ImageView cbrPointer) {
    this.rootView = rootView;
    this.cbrDate = cbrDate;
    this.cbrIcon = cbrIcon;
    this.cbrName = cbrName;
    this.cbrNominal = cbrNominal;
    this.cbrPointer = cbrPointer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBalanceReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new root is returned detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBalanceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the call returns the inflated root rather than parent, which
    // is what bind must receive; the optional addView below then attaches that same root.
    View root = inflater.inflate(R.layout.component_balance_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBalanceReportBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first miss: if cbr_date, cbr_icon and
    // cbr_name are found but cbr_nominal is not, id still holds cbr_nominal when the block is
    // left, the message names it, and cbr_pointer is never searched.
    missingId: {
      id = R.ViewIds.cbr_date;
      TextView cbrDate = ViewBindings.findChildViewById(rootView, id);
      if (cbrDate == null) {
        break missingId;
      }

      id = R.ViewIds.cbr_icon;
      ImageView cbrIcon = ViewBindings.findChildViewById(rootView, id);
      if (cbrIcon == null) {
        break missingId;
      }

      id = R.ViewIds.cbr_name;
      TextView cbrName = ViewBindings.findChildViewById(rootView, id);
      if (cbrName == null) {
        break missingId;
      }

      id = R.ViewIds.cbr_nominal;
      TextView cbrNominal = ViewBindings.findChildViewById(rootView, id);
      if (cbrNominal == null) {
        break missingId;
      }

      id = R.ViewIds.cbr_pointer;
      ImageView cbrPointer = ViewBindings.findChildViewById(rootView, id);
      if (cbrPointer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type throws
      // ClassCastException here, after all five lookups have succeeded.
      return new ComponentBalanceReportBinding((CardView) rootView, cbrDate, cbrIcon, cbrName,
          cbrNominal, cbrPointer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
