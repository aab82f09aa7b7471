/*
 * Wraps the activity_balance_report layout so callers reach its eight required child views through
 * typed final fields instead of looking them up by id. Both inflate overloads build the view tree
 * and pass it to bind. bind fetches each child below the root, checks that it is present, and
 * returns a binding whose getRoot is the top ConstraintLayout. The first absent view stops the
 * lookups with a NullPointerException that names its resource.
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

public final class ActivityBalanceReportBinding implements ViewBinding {
  @NonNull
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
  public final RecyclerView rvBalanceReport;

  @NonNull
  public final View viewPembatas;

  /**
   * Arguments are positional, and btnSearch, inputDateEnd and inputDateStart are all TextViews, so
   * swapping two of them still compiles but binds each field to the other's view.
   */
  public ActivityBalanceReportBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSearch,
      @NonNull CardView cardViewTittle, @NonNull TextView inputDateEnd,
      @NonNull TextView inputDateStart, @NonNull EditText reportRecyclerSearch,
      @NonNull SwipyRefreshLayout reportSwipeRefresh, @NonNull RecyclerView rvBalanceReport,
      @NonNull View viewPembatas) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.cardViewTittle = cardViewTittle;
    this.inputDateEnd = inputDateEnd;
    this.inputDateStart = inputDateStart;
    this.reportRecyclerSearch = reportRecyclerSearch;
    this.reportSwipeRefresh = reportSwipeRefresh;
    this.rvBalanceReport = rvBalanceReport;
    this.viewPembatas = viewPembatas;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without layout params made for a
    // container; the caller has to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are built for it. The root is added by
    // hand just below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_balance_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceReportBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // A break lands past the return on the error path, with id still holding the id of the lookup
    // that failed.
    missingId: {
      id = R.ViewIds.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.ViewIds.cardViewTittle;
      CardView cardViewTittle = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTittle == null) {
        break missingId;
      }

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

      id = R.ViewIds.viewPembatas;
      View viewPembatas = ViewBindings.findChildViewById(rootView, id);
      if (viewPembatas == null) {
        break missingId;
      }

      // Lookup order decides which id is reported when several are absent: with input_date_start
      // and rv_balance_report both gone, the message names input_date_start. The root must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityBalanceReportBinding((ConstraintLayout) rootView, btnSearch, cardViewTittle,
          inputDateEnd, inputDateStart, reportRecyclerSearch, reportSwipeRefresh, rvBalanceReport,
          viewPembatas);
    }
    // getResourceName turns the int id back into its resource name, so the error shows the
    // layout's id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
