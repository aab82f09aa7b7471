/*
 * Binds the component_cashback_report layout, a LinearLayout root with four TextViews, to typed
 * fields. Every route to a binding goes through bind. The inflate overloads inflate the layout
 * without attaching it, attach it themselves if asked, and then call bind, which checks each child
 * in turn and throws when one is absent.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentCashbackReportBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final TextView cccrDate;

  @NonNull
  public final TextView cccrIdPel;

  @NonNull
  public final TextView cccrName;

  @NonNull
  public final TextView cccrNominal;

  /**
   * The constructor only stores the given views; it checks nothing about whether they sit under
   * rootView.
   */
  public ComponentCashbackReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cccrDate, @NonNull TextView cccrIdPel, @NonNull TextView cccrName,
      @NonNull TextView cccrNominal) {
    this.rootView = rootView;
    this.cccrDate = cccrDate;
    this.cccrIdPel = cccrIdPel;
    this.cccrName = cccrName;
    this.cccrNominal = cccrNominal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCashbackReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCashbackReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_cashback_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCashbackReportBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // Example: if cccr_date and cccr_id_pel are found but cccr_name is not, id is left at
    // R.ViewIds.cccr_name when the block exits. cccr_nominal is never searched, and the exception
    // names cccr_name.
    missingId: {
      id = R.ViewIds.cccr_date;
      TextView cccrDate = ViewBindings.findChildViewById(rootView, id);
      if (cccrDate == null) {
        break missingId;
      }

      id = R.ViewIds.cccr_id_pel;
      TextView cccrIdPel = ViewBindings.findChildViewById(rootView, id);
      if (cccrIdPel == null) {
        break missingId;
      }

      id = R.ViewIds.cccr_name;
      TextView cccrName = ViewBindings.findChildViewById(rootView, id);
      if (cccrName == null) {
        break missingId;
      }

      id = R.ViewIds.cccr_nominal;
      TextView cccrNominal = ViewBindings.findChildViewById(rootView, id);
      if (cccrNominal == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new ComponentCashbackReportBinding((LinearLayout) rootView, cccrDate, cccrIdPel,
          cccrName, cccrNominal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
