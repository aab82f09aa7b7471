/*
 * Binds the views of the transfer report screen layout into one object with typed fields. inflate
 * builds the view tree from the layout and hands its root to bind. bind looks up each required
 * child by id, then either returns a filled binding or throws, naming the first id it could not
 * find. Callers then reach the views through the fields and getRoot instead of looking each one up
 * again.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public final class ActivityTransferReportBinding implements ViewBinding {
  /**
   * Top of the inflated layout. bind casts the view it is given to ConstraintLayout, so the
   * layout's root must be one.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final CardView cardViewTittle;

  @NonNull
  public final TextView inputDateEnd;

  @NonNull
  public final TextView inputDateStart;

  @NonNull
  public final EditText reportRecyclerSearch;

  @NonNull
  public final SwipyRefreshLayout reportSwipeRefresh;

  @NonNull
  public final RecyclerView rvTransferReport;

  @NonNull
  public final View viewPembatas;

  public ActivityTransferReportBinding(ConstraintLayout rootView,
      TextView btnSearch, CardView cardViewTittle,
      TextView inputDateEnd, TextView inputDateStart,
      EditText reportRecyclerSearch, SwipyRefreshLayout reportSwipeRefresh,
      RecyclerView rvTransferReport, View viewPembatas) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.cardViewTittle = cardViewTittle;
    this.inputDateEnd = inputDateEnd;
    this.inputDateStart = inputDateStart;
    this.reportRecyclerSearch = reportRecyclerSearch;
    this.reportSwipeRefresh = reportSwipeRefresh;
    this.rvTransferReport = rvTransferReport;
    this.viewPembatas = viewPembatas;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params by a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflation never attaches the root itself. Attaching happens below only when
    // asked for, which keeps one path for both cases. The parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_transfer_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferReportBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup so the error path after the block can name it.
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the view that
    // was missing. Views are checked in a fixed order, so only the first missing one is reported.
    missingId: {
      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.cardViewTittle;
      CardView cardViewTittle = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTittle == null) {
        break missingId;
      }

      id = R.id.input_date_end;
      TextView inputDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (inputDateEnd == null) {
        break missingId;
      }

      id = R.id.input_date_start;
      TextView inputDateStart = ViewBindings.findChildViewById(rootView, id);
      if (inputDateStart == null) {
        break missingId;
      }

      id = R.id.report_recycler_search;
      EditText reportRecyclerSearch = ViewBindings.findChildViewById(rootView, id);
      if (reportRecyclerSearch == null) {
        break missingId;
      }

      id = R.id.report_swipe_refresh;
      SwipyRefreshLayout reportSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (reportSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.rv_transfer_report;
      RecyclerView rvTransferReport = ViewBindings.findChildViewById(rootView, id);
      if (rvTransferReport == null) {
        break missingId;
      }

      id = R.id.viewPembatas;
      View viewPembatas = ViewBindings.findChildViewById(rootView, id);
      if (viewPembatas == null) {
        break missingId;
      }

      // Reached only when all eight lookups found their view.
      return new ActivityTransferReportBinding((ConstraintLayout) rootView, btnSearch,
          cardViewTittle, inputDateEnd, inputDateStart, reportRecyclerSearch, reportSwipeRefresh,
          rvTransferReport, viewPembatas);
    }
    // Turns the numeric id into its resource name for the error text, in the form
    // package:id/entry, e.g. ending in id/btn_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
