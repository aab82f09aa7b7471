/*
 * Holds typed references to the five TextViews of the component_bonus_report layout, whose root is
 * a CardView. The inflate overloads create the tree and route it through bind, the one place that
 * checks each required view exists. bind looks them up in declaration order, throws on the first
 * one absent, and casts the root to CardView only after all five are found.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentBonusReportBinding implements ViewBinding {
  public final CardView rootView;

  @NonNull
  public final TextView cbbrDate;

  @NonNull
  public final TextView cbbrIdPel;

  @NonNull
  public final TextView cbbrName;

  @NonNull
  public final TextView cbbrNominal;

  @NonNull
  public final TextView cbbrProduct;

  /**
   * Performs no lookups or checks; it stores whatever views it is given, so callers outside bind
   * must supply views from the same tree themselves.
   */
  public ComponentBonusReportBinding(@NonNull CardView rootView, @NonNull TextView cbbrDate,
      @NonNull TextView cbbrIdPel, @NonNull TextView cbbrName, @NonNull TextView cbbrNominal,
      @NonNull TextView cbbrProduct) {
    this.rootView = rootView;
    this.cbbrDate = cbbrDate;
    this.cbbrIdPel = cbbrIdPel;
    this.cbbrName = cbbrName;
    this.cbbrNominal = cbbrNominal;
    this.cbbrProduct = cbbrProduct;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBonusReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBonusReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is kept from attaching so that it returns the layout root rather than parent;
    // attaching then happens below, and only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.component_bonus_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBonusReportBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves the failing id in place: with
    // cbbr_date and cbbr_id_pel found but cbbr_name missing, the message names cbbr_name, and
    // cbbr_nominal and cbbr_product are never looked up.
    missingId: {
      id = R.ViewIds.cbbr_date;
      TextView cbbrDate = ViewBindings.findChildViewById(rootView, id);
      if (cbbrDate == null) {
        break missingId;
      }

      id = R.ViewIds.cbbr_id_pel;
      TextView cbbrIdPel = ViewBindings.findChildViewById(rootView, id);
      if (cbbrIdPel == null) {
        break missingId;
      }

      id = R.ViewIds.cbbr_name;
      TextView cbbrName = ViewBindings.findChildViewById(rootView, id);
      if (cbbrName == null) {
        break missingId;
      }

      id = R.ViewIds.cbbr_nominal;
      TextView cbbrNominal = ViewBindings.findChildViewById(rootView, id);
      if (cbbrNominal == null) {
        break missingId;
      }

      id = R.ViewIds.cbbr_product;
      TextView cbbrProduct = ViewBindings.findChildViewById(rootView, id);
      if (cbbrProduct == null) {
        break missingId;
      }

      return new ComponentBonusReportBinding((CardView) rootView, cbbrDate, cbbrIdPel, cbbrName,
          cbbrNominal, cbbrProduct);
    }
    // getResourceName turns the numeric id into its full package, type and entry name; an id with
    // no resource name would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
