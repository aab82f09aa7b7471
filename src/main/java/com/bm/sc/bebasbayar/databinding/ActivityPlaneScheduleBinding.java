/*
 * Ties the activity_plane_schedule layout to typed fields, so callers reach each widget without
 * doing their own id lookups. Both inflate overloads build the view tree from the layout and pass
 * its root to bind. bind finds each required child by id, wraps the included toolbar view in its
 * own binding, and only then calls the constructor. If any child is absent, bind throws instead of
 * returning a partly filled object, so every field of a returned instance is set. Instances hold
 * only these final references and never change after construction.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivityPlaneScheduleBinding implements ViewBinding {
  /**
   * The view that bind was given, cast to ConstraintLayout; getRoot returns it, and inflate may
   * attach it to a parent.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cdFilter;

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
  public final CardView planeControl;

  @NonNull
  public final LinearLayout planeQueueIndicator;

  @NonNull
  public final RecyclerView planeScheduleContainer;

  @NonNull
  public final SwipeRefreshLayout planeScroll;

  /**
   * Holds a nested binding rather than a View, so the toolbar's inner widgets are reached through
   * that binding's own fields; its root is the view found under R.id.plane_toolbar.
   */
  @NonNull
  public final ComponentTicketToolbarBinding planeToolbar;

  @NonNull
  public final TextView transactionBalanceLabelPlane;

  @NonNull
  public final LinearLayout transactionBalanceTopupLayout;

  @NonNull
  public final TextView trxBalanceLabel;

  @NonNull
  public final ImageView trxLogoSc;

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
   * Only stores the references; the non-null checks live in bind, so calling this constructor
   * directly skips them.
   */
  public ActivityPlaneScheduleBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cdFilter,
      @NonNull ImageView cpsClose, @NonNull ImageView cpsGearAndStar, @NonNull ImageView imageViewDate,
      @NonNull ImageView imageViewFilter, @NonNull ImageView imageViewSort,
      @NonNull CardView planeControl, @NonNull LinearLayout planeQueueIndicator,
      @NonNull RecyclerView planeScheduleContainer, @NonNull SwipeRefreshLayout planeScroll,
      @NonNull ComponentTicketToolbarBinding planeToolbar,
      @NonNull TextView transactionBalanceLabelPlane,
      @NonNull LinearLayout transactionBalanceTopupLayout, @NonNull TextView trxBalanceLabel,
      @NonNull ImageView trxLogoSc, @NonNull TextView tvFilter, @NonNull TextView tvPromo,
      @NonNull TextView tvSort, @NonNull TextView tvTanggal, @NonNull View view4,
      @NonNull ConstraintLayout viewBannerPromo, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.cdFilter = cdFilter;
    this.cpsClose = cpsClose;
    this.cpsGearAndStar = cpsGearAndStar;
    this.imageViewDate = imageViewDate;
    this.imageViewFilter = imageViewFilter;
    this.imageViewSort = imageViewSort;
    this.planeControl = planeControl;
    this.planeQueueIndicator = planeQueueIndicator;
    this.planeScheduleContainer = planeScheduleContainer;
    this.planeScroll = planeScroll;
    this.planeToolbar = planeToolbar;
    this.transactionBalanceLabelPlane = transactionBalanceLabelPlane;
    this.transactionBalanceTopupLayout = transactionBalanceTopupLayout;
    this.trxBalanceLabel = trxBalanceLabel;
    this.trxLogoSc = trxLogoSc;
    this.tvFilter = tvFilter;
    this.tvPromo = tvPromo;
    this.tvSort = tvSort;
    this.tvTanggal = tvTanggal;
    this.view4 = view4;
    this.viewBannerPromo = viewBannerPromo;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaneScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere until the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaneScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, but
    // attaching is left to the explicit step below, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_plane_schedule, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks any required id fails the same way as a
    // direct call to bind.
    return bind(root);
  }

  @NonNull
  public static ActivityPlaneScheduleBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in alphabetical order of the field names, not in layout order, so when several
    // views are absent the one reported is the first name in that order, for example cd_filter
    // before plane_toolbar.
    missingId: {
      id = R.id.cd_filter;
      // The generic lookup is cast to the declared type at this assignment, so a view with this id
      // but another class throws ClassCastException here instead of being reported as missing. The
      // search covers the children of rootView, so rootView itself never matches.
      CardView cdFilter = ViewBindings.findChildViewById(rootView, id);
      if (cdFilter == null) {
        break missingId;
      }

      id = R.id.cps_close;
      ImageView cpsClose = ViewBindings.findChildViewById(rootView, id);
      if (cpsClose == null) {
        break missingId;
      }

      id = R.id.cps_gear_and_star;
      ImageView cpsGearAndStar = ViewBindings.findChildViewById(rootView, id);
      if (cpsGearAndStar == null) {
        break missingId;
      }

      id = R.id.imageViewDate;
      ImageView imageViewDate = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDate == null) {
        break missingId;
      }

      id = R.id.imageViewFilter;
      ImageView imageViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFilter == null) {
        break missingId;
      }

      id = R.id.imageViewSort;
      ImageView imageViewSort = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSort == null) {
        break missingId;
      }

      id = R.id.plane_control;
      CardView planeControl = ViewBindings.findChildViewById(rootView, id);
      if (planeControl == null) {
        break missingId;
      }

      id = R.id.plane_queue_indicator;
      LinearLayout planeQueueIndicator = ViewBindings.findChildViewById(rootView, id);
      if (planeQueueIndicator == null) {
        break missingId;
      }

      id = R.id.plane_schedule_container;
      RecyclerView planeScheduleContainer = ViewBindings.findChildViewById(rootView, id);
      if (planeScheduleContainer == null) {
        break missingId;
      }

      id = R.id.plane_scroll;
      SwipeRefreshLayout planeScroll = ViewBindings.findChildViewById(rootView, id);
      if (planeScroll == null) {
        break missingId;
      }

      id = R.id.plane_toolbar;
      // Taken as a plain View because it is only passed on to ComponentTicketToolbarBinding.bind,
      // whose result, not this view, is stored in the planeToolbar field.
      View planeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (planeToolbar == null) {
        break missingId;
      }
      ComponentTicketToolbarBinding binding_planeToolbar = ComponentTicketToolbarBinding.bind(planeToolbar);

      id = R.id.transaction_balance_label_plane;
      TextView transactionBalanceLabelPlane = ViewBindings.findChildViewById(rootView, id);
      if (transactionBalanceLabelPlane == null) {
        break missingId;
      }

      id = R.id.transaction_balance_topup_layout;
      LinearLayout transactionBalanceTopupLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionBalanceTopupLayout == null) {
        break missingId;
      }

      id = R.id.trx_balance_label;
      TextView trxBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (trxBalanceLabel == null) {
        break missingId;
      }

      id = R.id.trx_logo_sc;
      ImageView trxLogoSc = ViewBindings.findChildViewById(rootView, id);
      if (trxLogoSc == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_promo;
      TextView tvPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromo == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_tanggal;
      TextView tvTanggal = ViewBindings.findChildViewById(rootView, id);
      if (tvTanggal == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_banner_promo;
      ConstraintLayout viewBannerPromo = ViewBindings.findChildViewById(rootView, id);
      if (viewBannerPromo == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded; the cast assumes the layout root is a
      // ConstraintLayout, and any other root type throws ClassCastException here.
      return new ActivityPlaneScheduleBinding((ConstraintLayout) rootView, cdFilter, cpsClose,
          cpsGearAndStar, imageViewDate, imageViewFilter, imageViewSort, planeControl,
          planeQueueIndicator, planeScheduleContainer, planeScroll, binding_planeToolbar,
          transactionBalanceLabelPlane, transactionBalanceTopupLayout, trxBalanceLabel, trxLogoSc,
          tvFilter, tvPromo, tvSort, tvTanggal, view4, viewBannerPromo, viewSeparator);
    }
    // id still holds the lookup that failed; getResourceName turns it into a readable name of the
    // form package:id/entry, so a layout missing only tv_sort gives a name ending in id/tv_sort.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an unchecked NullPointerException instead of a null binding, so no returned
    // instance ever holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
