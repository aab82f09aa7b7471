/*
 * Binds the activity_balance_report_1 layout to typed public final fields. inflate builds the tree
 * and calls bind, which resolves each required id in a fixed order and throws a
 * NullPointerException naming the first absent id. The root is bound twice: once as rootView and
 * once as frameLayout3, which is taken straight from the root rather than looked up.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public final class ActivityBalanceReport1Binding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final ConstraintLayout constraintLayoutDate;

  /**
   * Refers to the same object as rootView. Changes made through either field affect the same
   * layout.
   */
  @NonNull
  public final ConstraintLayout frameLayout3;

  @NonNull
  public final TextView inputDateEnd;

  @NonNull
  public final TextView inputDateStart;

  @NonNull
  public final EditText reportRecyclerSearch;

  @NonNull
  public final SwipyRefreshLayout reportSwipeRefresh;

  @NonNull
  public final RecyclerView rvBalanceReport;

  /**
   * Bound as plain View, so any view class under these ids is accepted.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view13;

  public ActivityBalanceReport1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSearch, @NonNull ConstraintLayout constraintLayoutDate,
      @NonNull ConstraintLayout frameLayout3, @NonNull TextView inputDateEnd,
      @NonNull TextView inputDateStart, @NonNull EditText reportRecyclerSearch,
      @NonNull SwipyRefreshLayout reportSwipeRefresh, @NonNull RecyclerView rvBalanceReport,
      @NonNull View view, @NonNull View view13) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.constraintLayoutDate = constraintLayoutDate;
    this.frameLayout3 = frameLayout3;
    this.inputDateEnd = inputDateEnd;
    this.inputDateStart = inputDateStart;
    this.reportRecyclerSearch = reportRecyclerSearch;
    this.reportSwipeRefresh = reportSwipeRefresh;
    this.rvBalanceReport = rvBalanceReport;
    this.view = view;
    this.view13 = view13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceReport1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceReport1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root. A non-null parent only supplies
    // layout params here, and is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_balance_report_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceReport1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.ViewIds.constraint_layout_date;
      ConstraintLayout constraintLayoutDate = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutDate == null) {
        break missingId;
      }

      // The root layout itself is bound as frameLayout3.
      ConstraintLayout frameLayout3 = (ConstraintLayout) rootView;

      // The root cast above runs before this lookup. A root that is not a ConstraintLayout
      // therefore throws ClassCastException even when later ids are also missing.
      id = R.ViewIds.input_date_end;
      TextView inputDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (inputDateEnd == null) {
        break missingId;
      }

      id = R.ViewIds.input_date_start;
      TextView inputDateStart = ViewBindings.findChildViewById(rootView, id);
      if (inputDateStart == null) {
        break missingId;
      }

      id = R.ViewIds.report_recycler_search;
      EditText reportRecyclerSearch = ViewBindings.findChildViewById(rootView, id);
      if (reportRecyclerSearch == null) {
        break missingId;
      }

      id = R.ViewIds.report_swipe_refresh;
      SwipyRefreshLayout reportSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (reportSwipeRefresh == null) {
        break missingId;
      }

      id = R.ViewIds.rv_balance_report;
      RecyclerView rvBalanceReport = ViewBindings.findChildViewById(rootView, id);
      if (rvBalanceReport == null) {
        break missingId;
      }

      // Lookups follow declared order, so with both view and view13 absent the message names view.
      id = R.ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.ViewIds.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      // frameLayout3 is passed twice, as the root and for its own field. It is already cast, so no
      // second cast is needed, and both fields end up holding one object.
      return new ActivityBalanceReport1Binding(frameLayout3, btnSearch,
          constraintLayoutDate, frameLayout3, inputDateEnd, inputDateStart, reportRecyclerSearch,
          reportSwipeRefresh, rvBalanceReport, view, view13);
    }
    // Reached only by a break, with id still set to the lookup that failed. getResourceName throws
    // Resources.NotFoundException if that id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
