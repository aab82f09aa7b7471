/*
 * Holds typed references to the views of the activity_transaction_report1 layout, so callers can
 * reach them without their own findViewById calls. Either inflate builds the layout and hands the
 * new tree to bind, or bind is called on a tree that already exists. bind looks up eight child
 * views by id and stores them, with the root, in final fields. A binding is only constructed once
 * every lookup succeeds, so each field is non-null for its whole lifetime.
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

public final class ActivityTransactionReport1Binding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to ConstraintLayout, so the
   * layout's root element must be one.
   */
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
  public final RecyclerView rvTransactionReport;

  @NonNull
  public final View viewPembatas;

  public ActivityTransactionReport1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSearch, @NonNull CardView cardViewTittle,
      @NonNull TextView inputDateEnd, @NonNull TextView inputDateStart,
      @NonNull EditText reportRecyclerSearch, @NonNull SwipyRefreshLayout reportSwipeRefresh,
      @NonNull RecyclerView rvTransactionReport, @NonNull View viewPembatas) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.cardViewTittle = cardViewTittle;
    this.inputDateEnd = inputDateEnd;
    this.inputDateStart = inputDateStart;
    this.reportRecyclerSearch = reportRecyclerSearch;
    this.reportSwipeRefresh = reportSwipeRefresh;
    this.rvTransactionReport = rvTransactionReport;
    this.viewPembatas = viewPembatas;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionReport1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionReport1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false for attach lets the inflater derive layout parameters from the
    // parent, while addView below attaches the root only when asked; attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_transaction_report1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionReport1Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break on a null result leaves id naming
    // that view, and the code after the block reports it. Lookups run in this fixed order and stop
    // at the first missing view.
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

      id = R.id.rv_transaction_report;
      RecyclerView rvTransactionReport = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactionReport == null) {
        break missingId;
      }

      id = R.id.viewPembatas;
      View viewPembatas = ViewBindings.findChildViewById(rootView, id);
      if (viewPembatas == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityTransactionReport1Binding((ConstraintLayout) rootView, btnSearch,
          cardViewTittle, inputDateEnd, inputDateStart, reportRecyclerSearch, reportSwipeRefresh,
          rvTransactionReport, viewPembatas);
    }
    // Reached only through a break; for example, if input_date_end is absent, the first two
    // lookups pass and the message names input_date_end's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
