/*
 * Maps a report screen's inflated layout onto typed final fields. inflate creates the tree and
 * hands its root to bind. bind fills ten view fields: nine are looked up by id in a fixed order,
 * and frameLayout3 is the root itself, so it needs no lookup. The first absent child stops the
 * lookups and raises a NullPointerException naming that id. A returned binding therefore never
 * holds null views, and two of its fields, rootView and frameLayout3, refer to one object.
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

public final class ActivityCashbackReport1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final ConstraintLayout constraintLayoutDate;

  /**
   * Always the same object as rootView, so a change made through either reference, such as padding
   * or visibility, affects the same view.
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
  public final RecyclerView rvCashbackReport;

  @NonNull
  public final View view;

  @NonNull
  public final View view13;

  /**
   * Stores the views without checking them; bind is the path that checks they exist, and it passes
   * the root for both rootView and frameLayout3.
   */
  public ActivityCashbackReport1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSearch, @NonNull ConstraintLayout constraintLayoutDate,
      @NonNull ConstraintLayout frameLayout3, @NonNull TextView inputDateEnd,
      @NonNull TextView inputDateStart, @NonNull EditText reportRecyclerSearch,
      @NonNull SwipyRefreshLayout reportSwipeRefresh, @NonNull RecyclerView rvCashbackReport,
      @NonNull View view, @NonNull View view13) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.constraintLayoutDate = constraintLayoutDate;
    this.frameLayout3 = frameLayout3;
    this.inputDateEnd = inputDateEnd;
    this.inputDateStart = inputDateStart;
    this.reportRecyclerSearch = reportRecyclerSearch;
    this.reportSwipeRefresh = reportSwipeRefresh;
    this.rvCashbackReport = rvCashbackReport;
    this.view = view;
    this.view13 = view13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so layout parameters on the root element that
   * need a parent are ignored.
   */
  @NonNull
  public static ActivityCashbackReport1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashbackReport1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout's root, which bind needs, rather than the
    // parent it would return when attaching; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_cashback_report_1, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashbackReport1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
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

      // The root layout itself is also exposed as frameLayout3.
      ConstraintLayout frameLayout3 = (ConstraintLayout) rootView;

      // The cast above runs before the remaining lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException even if children further down are also missing.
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

      id = R.ViewIds.rv_cashback_report;
      RecyclerView rvCashbackReport = ViewBindings.findChildViewById(rootView, id);
      if (rvCashbackReport == null) {
        break missingId;
      }

      id = R.ViewIds.view;
      // view and view13 are declared as plain View, so any view class found under these ids is
      // accepted; only the typed fields can throw ClassCastException at their assignment.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.ViewIds.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      // This cast repeats the one made for frameLayout3 and cannot throw at this point, since that
      // earlier cast already succeeded on the same object.
      return new ActivityCashbackReport1Binding((ConstraintLayout) rootView, btnSearch,
          constraintLayoutDate, frameLayout3, inputDateEnd, inputDateStart, reportRecyclerSearch,
          reportSwipeRefresh, rvCashbackReport, view, view13);
    }
    // The label and this local share the name missingId but live in separate namespaces. If, for
    // example, every lookup before view13 succeeds, id holds view13's id and the message names it
    // in the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
