/*
 * Binds the calendar_monthly_item_holder layout: a ConstraintLayout root with a RecyclerView for
 * dates, seven day-label TextViews, and month and year TextViews. The inflate overloads create the
 * view tree and delegate to bind, which resolves the ten children in a fixed order. It builds the
 * binding only when all of them are present. Fields are final and public, so callers read the
 * views directly; nothing here sets text or adapters.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class CalendarMonthlyItemHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under recycler_view_date, the same ID CalendarAdapterMultiMonthBinding uses in its own
   * layout; each lookup is scoped to its own root.
   */
  @NonNull
  public final RecyclerView recyclerViewDate;

  /**
   * The seven day fields are declared in alphabetical order (Five, Four, One, Seven, Six, Three,
   * Two), not day order, and the constructor takes them in that same order, so passing views in
   * day order would put them in the wrong fields.
   */
  @NonNull
  public final TextView tvDayFive;

  @NonNull
  public final TextView tvDayFour;

  @NonNull
  public final TextView tvDayOne;

  @NonNull
  public final TextView tvDaySeven;

  @NonNull
  public final TextView tvDaySix;

  @NonNull
  public final TextView tvDayThree;

  @NonNull
  public final TextView tvDayTwo;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvYear;

  /**
   * Arguments are stored as given with no checks; bind is what ensures each comes from its
   * matching ID.
   */
  public CalendarMonthlyItemHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewDate, @NonNull TextView tvDayFive,
      @NonNull TextView tvDayFour, @NonNull TextView tvDayOne, @NonNull TextView tvDaySeven,
      @NonNull TextView tvDaySix, @NonNull TextView tvDayThree, @NonNull TextView tvDayTwo,
      @NonNull TextView tvMonth, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.recyclerViewDate = recyclerViewDate;
    this.tvDayFive = tvDayFive;
    this.tvDayFour = tvDayFour;
    this.tvDayOne = tvDayOne;
    this.tvDaySeven = tvDaySeven;
    this.tvDaySix = tvDaySix;
    this.tvDayThree = tvDayThree;
    this.tvDayTwo = tvDayTwo;
    this.tvMonth = tvMonth;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarMonthlyItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached and receives no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarMonthlyItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters; attachToParent true requires a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.calendar_monthly_item_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarMonthlyItemHolderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.recycler_view_date;
      RecyclerView recyclerViewDate = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDate == null) {
        break missingId;
      }

      // Lookups follow the alphabetical field order, so if tv_day_one and tv_day_six are both
      // missing, tv_day_one is reported, since it is checked fourth and tv_day_six sixth.
      id = R.id.tv_day_five;
      TextView tvDayFive = ViewBindings.findChildViewById(rootView, id);
      if (tvDayFive == null) {
        break missingId;
      }

      id = R.id.tv_day_four;
      TextView tvDayFour = ViewBindings.findChildViewById(rootView, id);
      if (tvDayFour == null) {
        break missingId;
      }

      id = R.id.tv_day_one;
      TextView tvDayOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOne == null) {
        break missingId;
      }

      id = R.id.tv_day_seven;
      TextView tvDaySeven = ViewBindings.findChildViewById(rootView, id);
      if (tvDaySeven == null) {
        break missingId;
      }

      id = R.id.tv_day_six;
      TextView tvDaySix = ViewBindings.findChildViewById(rootView, id);
      if (tvDaySix == null) {
        break missingId;
      }

      id = R.id.tv_day_three;
      TextView tvDayThree = ViewBindings.findChildViewById(rootView, id);
      if (tvDayThree == null) {
        break missingId;
      }

      id = R.id.tv_day_two;
      TextView tvDayTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTwo == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches the field declarations; the root
      // is cast to ConstraintLayout only after all ten lookups succeed.
      return new CalendarMonthlyItemHolderBinding((ConstraintLayout) rootView, recyclerViewDate,
          tvDayFive, tvDayFour, tvDayOne, tvDaySeven, tvDaySix, tvDayThree, tvDayTwo, tvMonth,
          tvYear);
    }
    // getResourceName gives the package-qualified name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
