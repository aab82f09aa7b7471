/*
 * Binds a cashback report layout to typed final fields. inflate creates the view tree and passes
 * its root to bind. bind looks up eight required children by id, in the same order as the
 * constructor's parameters, and builds the binding only when all are present. The first absent
 * child ends the lookups with a NullPointerException naming its id. A returned instance therefore
 * always refers to real views.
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

public final class ActivityCashbackReportBinding implements ViewBinding {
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
  public final RecyclerView rvCashbackReport;

  @NonNull
  public final View viewPembatas;

  /**
   * Assigns the views as given and checks nothing; bind performs the existence checks before
   * calling it.
   */
  public ActivityCashbackReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSearch, @NonNull CardView cardViewTittle,
      @NonNull TextView inputDateEnd, @NonNull TextView inputDateStart,
      @NonNull EditText reportRecyclerSearch, @NonNull SwipyRefreshLayout reportSwipeRefresh,
      @NonNull RecyclerView rvCashbackReport, @NonNull View viewPembatas) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.cardViewTittle = cardViewTittle;
    this.inputDateEnd = inputDateEnd;
    this.inputDateStart = inputDateStart;
    this.reportRecyclerSearch = reportRecyclerSearch;
    this.reportSwipeRefresh = reportSwipeRefresh;
    this.rvCashbackReport = rvCashbackReport;
    this.viewPembatas = viewPembatas;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so any layout parameters on the root element that
   * depend on a parent are dropped.
   */
  @NonNull
  public static ActivityCashbackReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashbackReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root, not the parent, so bind always
    // receives the layout root; the parent still provides layout parameters when given.
    View root = inflater.inflate(R.layout.activity_cashback_report, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashbackReportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.ViewIds.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // These ids mix naming styles, and each field name follows its id as written: cardViewTittle
      // stays unchanged, while input_date_end becomes inputDateEnd.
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

      id = R.ViewIds.rv_cashback_report;
      RecyclerView rvCashbackReport = ViewBindings.findChildViewById(rootView, id);
      if (rvCashbackReport == null) {
        break missingId;
      }

      id = R.ViewIds.viewPembatas;
      // Declared as a plain View, so any view class under this id is accepted, whereas the typed
      // lookups above throw ClassCastException if the class differs.
      View viewPembatas = ViewBindings.findChildViewById(rootView, id);
      if (viewPembatas == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout, or this cast throws ClassCastException
      // after all eight lookups have succeeded.
      return new ActivityCashbackReportBinding((ConstraintLayout) rootView, btnSearch,
          cardViewTittle, inputDateEnd, inputDateStart, reportRecyclerSearch, reportSwipeRefresh,
          rvCashbackReport, viewPembatas);
    }
    // Only reachable through a break, so id names the first missing child in lookup order: if both
    // input_date_start and viewPembatas are absent, the message reports input_date_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
