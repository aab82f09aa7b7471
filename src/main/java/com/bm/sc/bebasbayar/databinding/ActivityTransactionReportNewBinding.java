/*
 * Binds the views of the activity_transaction_report_new layout to typed, non-null fields. inflate
 * builds the view tree from that layout and passes it to bind, and bind can also be called
 * directly on an existing tree. bind resolves twenty-one child views by id in a fixed order. It
 * fills one more field, frameLayout3, with the root view itself rather than with a child. The
 * constructor runs only after every lookup succeeds, so a binding never holds a null view; a
 * missing view instead ends in a NullPointerException naming its resource id.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.google.android.material.card.MaterialCardView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public final class ActivityTransactionReportNewBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the given view to ConstraintLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ConstraintLayoutEmptyFilter;

  @NonNull
  public final ConstraintLayout ConstraintLayoutEmptyTransaction;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayoutDate;

  @NonNull
  public final ConstraintLayout constraintLayoutPantau;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root here instead of
   * searching for a child; changes made through either field affect the one view.
   */
  @NonNull
  public final ConstraintLayout frameLayout3;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageViewSearch;

  @NonNull
  public final ImageView imageViewSearch1;

  @NonNull
  public final TextView inputFilterDate;

  @NonNull
  public final TextView inputFilterKategori;

  /**
   * This is the framework android.widget.SearchView type, so the layout element must produce that
   * class. Otherwise the assignment of the generic lookup result throws ClassCastException.
   */
  @NonNull
  public final SearchView recyclerSearch;

  @NonNull
  public final SwipyRefreshLayout reportSwipeRefresh;

  @NonNull
  public final RecyclerView rvTransactionReport;

  @NonNull
  public final RecyclerView rvTransactionReportSearch;

  @NonNull
  public final NestedScrollView scrollViewLaporan;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView42;

  /**
   * Only assigns its arguments and checks none of them; a caller other than bind must pass views
   * taken from this layout itself.
   */
  public ActivityTransactionReportNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ConstraintLayoutEmptyFilter,
      @NonNull ConstraintLayout ConstraintLayoutEmptyTransaction,
      @NonNull MaterialCardView cardView, @NonNull ConstraintLayout constraintLayoutDate,
      @NonNull ConstraintLayout constraintLayoutPantau, @NonNull ConstraintLayout frameLayout3,
      @NonNull ImageView imageView8, @NonNull ImageView imageViewSearch,
      @NonNull ImageView imageViewSearch1, @NonNull TextView inputFilterDate,
      @NonNull TextView inputFilterKategori, @NonNull SearchView recyclerSearch,
      @NonNull SwipyRefreshLayout reportSwipeRefresh, @NonNull RecyclerView rvTransactionReport,
      @NonNull RecyclerView rvTransactionReportSearch, @NonNull NestedScrollView scrollViewLaporan,
      @NonNull TextView textView36, @NonNull TextView textView37, @NonNull TextView textView38,
      @NonNull TextView textView40, @NonNull TextView textView41, @NonNull TextView textView42) {
    this.rootView = rootView;
    this.ConstraintLayoutEmptyFilter = ConstraintLayoutEmptyFilter;
    this.ConstraintLayoutEmptyTransaction = ConstraintLayoutEmptyTransaction;
    this.cardView = cardView;
    this.constraintLayoutDate = constraintLayoutDate;
    this.constraintLayoutPantau = constraintLayoutPantau;
    this.frameLayout3 = frameLayout3;
    this.imageView8 = imageView8;
    this.imageViewSearch = imageViewSearch;
    this.imageViewSearch1 = imageViewSearch1;
    this.inputFilterDate = inputFilterDate;
    this.inputFilterKategori = inputFilterKategori;
    this.recyclerSearch = recyclerSearch;
    this.reportSwipeRefresh = reportSwipeRefresh;
    this.rvTransactionReport = rvTransactionReport;
    this.rvTransactionReportSearch = rvTransactionReportSearch;
    this.scrollViewLaporan = scrollViewLaporan;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView38 = textView38;
    this.textView40 = textView40;
    this.textView41 = textView41;
    this.textView42 = textView42;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionReportNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionReportNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false for attach lets the inflater build layout parameters from the
    // parent, while addView below attaches only when asked; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_transaction_report_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionReportNewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its id into id, so when a result is null, the break leaves id
    // pointing at the view that was not found. The code after the block turns that id into a
    // resource name. Only the first missing view in this order is reported, even if several are
    // absent.
    missingId: {
      id = R.id.ConstraintLayoutEmptyFilter;
      ConstraintLayout ConstraintLayoutEmptyFilter = ViewBindings.findChildViewById(rootView, id);
      if (ConstraintLayoutEmptyFilter == null) {
        break missingId;
      }

      id = R.id.ConstraintLayoutEmptyTransaction;
      ConstraintLayout ConstraintLayoutEmptyTransaction = ViewBindings.findChildViewById(rootView, id);
      if (ConstraintLayoutEmptyTransaction == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.constraint_layout_date;
      ConstraintLayout constraintLayoutDate = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutDate == null) {
        break missingId;
      }

      id = R.id.constraint_layout_pantau;
      ConstraintLayout constraintLayoutPantau = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutPantau == null) {
        break missingId;
      }

      // The root is reused here with no lookup and no change to id. Because this cast runs after
      // the first five lookups, a root that is not a ConstraintLayout throws ClassCastException at
      // this point, not the missing-view NullPointerException.
      ConstraintLayout frameLayout3 = (ConstraintLayout) rootView;

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageViewSearch;
      ImageView imageViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSearch == null) {
        break missingId;
      }

      id = R.id.imageViewSearch1;
      ImageView imageViewSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSearch1 == null) {
        break missingId;
      }

      // Each ImageView and TextView lookup also casts its result through the generic return type,
      // so a view with the right id but a different class fails with ClassCastException, not a
      // break.
      id = R.id.input_filter_date;
      TextView inputFilterDate = ViewBindings.findChildViewById(rootView, id);
      if (inputFilterDate == null) {
        break missingId;
      }

      id = R.id.input_filter_kategori;
      TextView inputFilterKategori = ViewBindings.findChildViewById(rootView, id);
      if (inputFilterKategori == null) {
        break missingId;
      }

      id = R.id.recycler_search;
      SearchView recyclerSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSearch == null) {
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

      id = R.id.rv_transaction_report_search;
      RecyclerView rvTransactionReportSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactionReportSearch == null) {
        break missingId;
      }

      id = R.id.scrollViewLaporan;
      NestedScrollView scrollViewLaporan = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewLaporan == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups pass. The root appears twice in the arguments,
      // once as rootView and once as frameLayout3, matching the assignment made earlier in the
      // block.
      return new ActivityTransactionReportNewBinding((ConstraintLayout) rootView,
          ConstraintLayoutEmptyFilter, ConstraintLayoutEmptyTransaction, cardView,
          constraintLayoutDate, constraintLayoutPantau, frameLayout3, imageView8, imageViewSearch,
          imageViewSearch1, inputFilterDate, inputFilterKategori, recyclerSearch,
          reportSwipeRefresh, rvTransactionReport, rvTransactionReportSearch, scrollViewLaporan,
          textView36, textView37, textView38, textView40, textView41, textView42);
    }
    // Reached only through a break. For example, if recycler_search is absent, the ten lookups
    // before it pass, and id holds R.id.recycler_search. The message then reads "Missing required
    // view with ID: " followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
