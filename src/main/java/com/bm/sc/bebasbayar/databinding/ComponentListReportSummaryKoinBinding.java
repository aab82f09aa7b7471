/*
 * Binds the component_list_report_summary_koin layout, a LinearLayout root holding a divider view,
 * an image and a text view, to final fields. inflate builds the tree and passes its root to bind,
 * which looks up the three ids in order and throws at the first one missing.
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

public final class ComponentListReportSummaryKoinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Kept as a plain View, so bind applies no cast to it and accepts any view type that carries
   * this id.
   */
  @NonNull
  public final View dividerKoinReport;

  @NonNull
  public final ImageView ivKoinReport;

  @NonNull
  public final TextView tvKoinReport;

  public ComponentListReportSummaryKoinBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerKoinReport, @NonNull ImageView ivKoinReport,
      @NonNull TextView tvKoinReport) {
    this.rootView = rootView;
    this.dividerKoinReport = dividerKoinReport;
    this.ivKoinReport = ivKoinReport;
    this.tvKoinReport = tvKoinReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentListReportSummaryKoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentListReportSummaryKoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always gets the layout root; when attachToParent is true
    // the root is added to parent, which then must not be null.
    View root = inflater.inflate(R.layout.component_list_report_summary_koin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentListReportSummaryKoinBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, id still names the failed lookup, and the break skips the constructor call to
    // reach the throw.
    missingId: {
      id = R.ViewIds.divider_koin_report;
      View dividerKoinReport = ViewBindings.findChildViewById(rootView, id);
      if (dividerKoinReport == null) {
        break missingId;
      }

      id = R.ViewIds.iv_koin_report;
      ImageView ivKoinReport = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivKoinReport == null) {
        break missingId;
      }

      id = R.ViewIds.tv_koin_report;
      TextView tvKoinReport = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvKoinReport == null) {
        break missingId;
      }

      return new ComponentListReportSummaryKoinBinding((LinearLayout) rootView, dividerKoinReport,
          ivKoinReport, tvKoinReport);
    }
    // For example, if iv_koin_report is absent, the divider lookup passes and the block breaks
    // with id equal to R.ViewIds.iv_koin_report, so the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
