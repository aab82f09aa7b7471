/*
 * Binds a report row layout made of one image and five text fields under a LinearLayout root.
 * inflate creates the row from the layout resource and passes it to bind. bind finds each child by
 * id in a fixed order and constructs the binding only when all six exist. The first missing id is
 * reported through an exception. The finished object only stores these references and returns the
 * root from getRoot.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentTrxReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ctrCu;

  @NonNull
  public final TextView ctrDate;

  @NonNull
  public final TextView ctrName;

  @NonNull
  public final TextView ctrNominal;

  @NonNull
  public final TextView ctrNote;

  @NonNull
  public final TextView ctrStatus;

  public ComponentTrxReportBinding(@NonNull LinearLayout root, @NonNull ImageView ctrCu,
      @NonNull TextView ctrDate, @NonNull TextView ctrName, @NonNull TextView ctrNominal,
      @NonNull TextView ctrNote, @NonNull TextView ctrStatus) {
    this.root = root;
    this.ctrCu = ctrCu;
    this.ctrDate = ctrDate;
    this.ctrName = ctrName;
    this.ctrNominal = ctrNominal;
    this.ctrNote = ctrNote;
    this.ctrStatus = ctrStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentTrxReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row without a parent, so it is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTrxReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to create matching layout params; attachment happens
    // below, and only if attachToParent is true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.component_trx_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTrxReportBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it pointing at the view that could not
    // be found. For example, if ctr_cu, ctr_date and ctr_name are found but ctr_nominal is not,
    // the exception names ctr_nominal, and ctr_note and ctr_status are not checked.
    missingId: {
      id = R.ViewIds.ctr_cu;
      ImageView ctrCu = ViewBindings.findChildViewById(rootView, id);
      if (ctrCu == null) {
        break missingId;
      }

      id = R.ViewIds.ctr_date;
      TextView ctrDate = ViewBindings.findChildViewById(rootView, id);
      if (ctrDate == null) {
        break missingId;
      }

      id = R.ViewIds.ctr_name;
      TextView ctrName = ViewBindings.findChildViewById(rootView, id);
      if (ctrName == null) {
        break missingId;
      }

      id = R.ViewIds.ctr_nominal;
      TextView ctrNominal = ViewBindings.findChildViewById(rootView, id);
      if (ctrNominal == null) {
        break missingId;
      }

      id = R.ViewIds.ctr_note;
      TextView ctrNote = ViewBindings.findChildViewById(rootView, id);
      if (ctrNote == null) {
        break missingId;
      }

      id = R.ViewIds.ctr_status;
      TextView ctrStatus = ViewBindings.findChildViewById(rootView, id);
      if (ctrStatus == null) {
        break missingId;
      }

      // Runs only after all six children were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ComponentTrxReportBinding((LinearLayout) rootView, ctrCu, ctrDate, ctrName,
          ctrNominal, ctrNote, ctrStatus);
    }
    // Only the first missing view is named, as a resource name resolved from the stored numeric
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
