/*
 * Holds typed references to the views of the activity_train_schedule layout, so callers can reach
 * them without repeated lookups. Either inflate method builds the view tree and hands its root to
 * bind. bind finds each required child by ID and passes them all to the constructor. bind can also
 * be called directly on a tree built elsewhere. Every field is final and set once in the
 * constructor, so an instance keeps pointing at the tree it was bound from. A missing child makes
 * bind throw rather than return a partly filled binding.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

/**
 * A view binding class for the layout activity_train_schedule.
 */
public final class ActivityTrainScheduleBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts rootView to ConstraintLayout for it, and getRoot
   * returns it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView cpsClose;

  @NonNull
  public final ImageView cpsGearAndStar;

  @NonNull
  public final ImageView imageViewDate;

  @NonNull
  public final ImageView imageViewFilter;

  @NonNull
  public final ImageView imageViewSort;

  @NonNull
  public final RecyclerView rvWeekCalendar;

  @NonNull
  public final CardView trainControl;

  /**
   * Layer is a ConstraintLayout helper that groups other views, yet bind looks it up like a plain
   * child, so it needs its own ID in the layout or binding fails.
   */
  @NonNull
  public final Layer trainControlDate;

  @NonNull
  public final Layer trainControlFilter;

  @NonNull
  public final Layer trainControlUrutkan;

  @NonNull
  public final RecyclerView trainScheduleContainer;

  @NonNull
  public final SwipeRefreshLayout trainScheduleSwipeRefresh;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvPromo;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTanggal;

  @NonNull
  public final View view4;

  @NonNull
  public final ConstraintLayout viewBannerPromo;

  @NonNull
  public final View viewSeparator;

  /**
   * Does no checking of its own: the non-null guarantee comes from bind, so code calling this
   * directly must supply every view itself, because the annotations are not enforced at run time
   * here.
   */
  public ActivityTrainScheduleBinding(@NonNull ConstraintLayout root, @NonNull ImageView cpsClose,
      @NonNull ImageView cpsGearAndStar, @NonNull ImageView imageViewDate,
      @NonNull ImageView imageViewFilter, @NonNull ImageView imageViewSort,
      @NonNull RecyclerView rvWeekCalendar, @NonNull CardView trainControl,
      @NonNull Layer trainControlDate, @NonNull Layer trainControlFilter,
      @NonNull Layer trainControlUrutkan, @NonNull RecyclerView trainScheduleContainer,
      @NonNull SwipeRefreshLayout trainScheduleSwipeRefresh, @NonNull TextView tvFilter,
      @NonNull TextView tvPromo, @NonNull TextView tvSort, @NonNull TextView tvTanggal,
      @NonNull View view4, @NonNull ConstraintLayout viewBannerPromo, @NonNull View viewSeparator) {
    this.root = root;
    this.cpsClose = cpsClose;
    this.cpsGearAndStar = cpsGearAndStar;
    this.imageViewDate = imageViewDate;
    this.imageViewFilter = imageViewFilter;
    this.imageViewSort = imageViewSort;
    this.rvWeekCalendar = rvWeekCalendar;
    this.trainControl = trainControl;
    this.trainControlDate = trainControlDate;
    this.trainControlFilter = trainControlFilter;
    this.trainControlUrutkan = trainControlUrutkan;
    this.trainScheduleContainer = trainScheduleContainer;
    this.trainScheduleSwipeRefresh = trainScheduleSwipeRefresh;
    this.tvFilter = tvFilter;
    this.tvPromo = tvPromo;
    this.tvSort = tvSort;
    this.tvTanggal = tvTanggal;
    this.view4 = view4;
    this.viewBannerPromo = viewBannerPromo;
    this.viewSeparator = viewSeparator;
  }

  /**
   * Satisfies ViewBinding by returning the root given to the constructor, typed as
   * ConstraintLayout rather than plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout parameters from a container; use
   * the three-argument form when the result goes into a known parent.
   */
  @NonNull
  public static ActivityTrainScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is called on it.
   */
  @NonNull
  public static ActivityTrainScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root instead of parent, which
    // is the view bind expects; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_train_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children in a fixed order inside the missingId block. The first one not
   * found ends the block early and falls through to the exception, and the return runs only when
   * all are found.
   */
  @NonNull
  public static ActivityTrainScheduleBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it still holds the ID of the view that
    // was not found.
    int id;
    // Example: if cps_close is found but cps_gear_and_star is not, id holds cps_gear_and_star at
    // the break, the later lookups never run, and the exception names that view.
    missingId: {
      id = R.ViewIds.cps_close;
      ImageView cpsClose = ViewBindings.findChildViewById(rootView, id);
      if (cpsClose == null) {
        break missingId;
      }

      id = R.ViewIds.cps_gear_and_star;
      ImageView cpsGearAndStar = ViewBindings.findChildViewById(rootView, id);
      if (cpsGearAndStar == null) {
        break missingId;
      }

      id = R.ViewIds.imageViewDate;
      ImageView imageViewDate = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDate == null) {
        break missingId;
      }

      id = R.ViewIds.imageViewFilter;
      ImageView imageViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFilter == null) {
        break missingId;
      }

      id = R.ViewIds.imageViewSort;
      ImageView imageViewSort = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSort == null) {
        break missingId;
      }

      id = R.ViewIds.rv_week_calendar;
      RecyclerView rvWeekCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvWeekCalendar == null) {
        break missingId;
      }

      id = R.ViewIds.train_control;
      CardView trainControl = ViewBindings.findChildViewById(rootView, id);
      if (trainControl == null) {
        break missingId;
      }

      id = R.ViewIds.train_control_date;
      Layer trainControlDate = ViewBindings.findChildViewById(rootView, id);
      if (trainControlDate == null) {
        break missingId;
      }

      id = R.ViewIds.train_control_filter;
      Layer trainControlFilter = ViewBindings.findChildViewById(rootView, id);
      if (trainControlFilter == null) {
        break missingId;
      }

      id = R.ViewIds.train_control_urutkan;
      Layer trainControlUrutkan = ViewBindings.findChildViewById(rootView, id);
      if (trainControlUrutkan == null) {
        break missingId;
      }

      id = R.ViewIds.train_schedule_container;
      RecyclerView trainScheduleContainer = ViewBindings.findChildViewById(rootView, id);
      if (trainScheduleContainer == null) {
        break missingId;
      }

      id = R.ViewIds.train_schedule_swipe_refresh;
      SwipeRefreshLayout trainScheduleSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (trainScheduleSwipeRefresh == null) {
        break missingId;
      }

      id = R.ViewIds.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.ViewIds.tv_promo;
      TextView tvPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.ViewIds.tv_tanggal;
      TextView tvTanggal = ViewBindings.findChildViewById(rootView, id);
      if (tvTanggal == null) {
        break missingId;
      }

      id = R.ViewIds.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.ViewIds.view_banner_promo;
      ConstraintLayout viewBannerPromo = ViewBindings.findChildViewById(rootView, id);
      if (viewBannerPromo == null) {
        break missingId;
      }

      id = R.ViewIds.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
      // even though every child was found.
      return new ActivityTrainScheduleBinding((ConstraintLayout) rootView, cpsClose, cpsGearAndStar,
          imageViewDate, imageViewFilter, imageViewSort, rvWeekCalendar, trainControl,
          trainControlDate, trainControlFilter, trainControlUrutkan, trainScheduleContainer,
          trainScheduleSwipeRefresh, tvFilter, tvPromo, tvSort, tvTanggal, view4, viewBannerPromo,
          viewSeparator);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name string for the message, and throws Resources.NotFoundException if the ID
    // cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
