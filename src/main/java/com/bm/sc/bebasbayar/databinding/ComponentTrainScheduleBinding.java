/*
 * Holds typed references to the views of the R.layout.component_train_schedule layout, so callers
 * reach them as fields instead of repeated lookups. A binding comes either from inflate, which
 * builds the view tree from that layout and passes its root to bind, or from bind called directly
 * on a tree inflated elsewhere. bind looks up 28 required ids under the root in a fixed order and
 * builds the binding only when all of them are found. The first missing id ends the search with a
 * NullPointerException that names it. All fields are final, so a binding's references never change
 * after construction.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.github.vipulasri.timelineview.TimelineView;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the root view through
 * getRoot.
 */
public final class ComponentTrainScheduleBinding implements ViewBinding {
  /**
   * Not found by id: bind casts the view it was given and stores it here, so this is the top of
   * the tree that every other field was searched under.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cpsTransit;

  @NonNull
  public final TextView ctsArrive;

  @NonNull
  public final ImageView ctsBook;

  @NonNull
  public final TextView ctsCashback;

  @NonNull
  public final TextView ctsClassSubclass;

  @NonNull
  public final TextView ctsDiscount;

  @NonNull
  public final TextView ctsInfo;

  @NonNull
  public final TextView ctsInfoSatuan;

  @NonNull
  public final TextView ctsPrices;

  @NonNull
  public final TextView ctsSeat;

  @NonNull
  public final TextView ctsTime;

  @NonNull
  public final TextView ctsWagon;

  @NonNull
  public final CardView cvSelected;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View freeAdminInfo;

  @NonNull
  public final View freeServiceInfo;

  /**
   * A ConstraintLayout Group: setting its visibility changes the visibility of every view it
   * references, so one call shows or hides that set together. Which views it references is decided
   * by the layout.
   */
  @NonNull
  public final Group groupDiscount;

  @NonNull
  public final Group groupFreeAdmin;

  @NonNull
  public final Group groupFreeService;

  /**
   * Typed as ConstraintLayout despite its name. bind assigns the view found under
   * R.ViewIds.linearLayout4 to this type, so the layout must hold a ConstraintLayout under that id
   * or the assignment fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayoutFreeAdmin;

  @NonNull
  public final LinearLayout linearLayoutFreeService;

  @NonNull
  public final TimelineView timelineBottom;

  @NonNull
  public final TimelineView timelineTop;

  @NonNull
  public final TextView tvFreeAdminInfo;

  @NonNull
  public final TextView tvFreeServiceInfo;

  @NonNull
  public final View vDiscount;

  @NonNull
  public final View viewExtender;

  @NonNull
  public final View viewSeparator;

  public ComponentTrainScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cpsTransit, @NonNull TextView ctsArrive, @NonNull ImageView ctsBook,
      @NonNull TextView ctsCashback, @NonNull TextView ctsClassSubclass,
      @NonNull TextView ctsDiscount, @NonNull TextView ctsInfo, @NonNull TextView ctsInfoSatuan,
      @NonNull TextView ctsPrices, @NonNull TextView ctsSeat, @NonNull TextView ctsTime,
      @NonNull TextView ctsWagon, @NonNull CardView cvSelected, @NonNull View freeAdminInfo,
      @NonNull View freeServiceInfo, @NonNull Group groupDiscount, @NonNull Group groupFreeAdmin,
      @NonNull Group groupFreeService, @NonNull ConstraintLayout linearLayout4,
      @NonNull LinearLayout linearLayoutFreeAdmin, @NonNull LinearLayout linearLayoutFreeService,
      @NonNull TimelineView timelineBottom, @NonNull TimelineView timelineTop,
      @NonNull TextView tvFreeAdminInfo, @NonNull TextView tvFreeServiceInfo,
      @NonNull View vDiscount, @NonNull View viewExtender, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.cpsTransit = cpsTransit;
    this.ctsArrive = ctsArrive;
    this.ctsBook = ctsBook;
    this.ctsCashback = ctsCashback;
    this.ctsClassSubclass = ctsClassSubclass;
    this.ctsDiscount = ctsDiscount;
    this.ctsInfo = ctsInfo;
    this.ctsInfoSatuan = ctsInfoSatuan;
    this.ctsPrices = ctsPrices;
    this.ctsSeat = ctsSeat;
    this.ctsTime = ctsTime;
    this.ctsWagon = ctsWagon;
    this.cvSelected = cvSelected;
    this.freeAdminInfo = freeAdminInfo;
    this.freeServiceInfo = freeServiceInfo;
    this.groupDiscount = groupDiscount;
    this.groupFreeAdmin = groupFreeAdmin;
    this.groupFreeService = groupFreeService;
    this.linearLayout4 = linearLayout4;
    this.linearLayoutFreeAdmin = linearLayoutFreeAdmin;
    this.linearLayoutFreeService = linearLayoutFreeService;
    this.timelineBottom = timelineBottom;
    this.timelineTop = timelineTop;
    this.tvFreeAdminInfo = tvFreeAdminInfo;
    this.tvFreeServiceInfo = tvFreeServiceInfo;
    this.vDiscount = vDiscount;
    this.viewExtender = viewExtender;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTrainScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes from XML are not applied until the view is added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTrainScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller wants the view attached. With
    // true, inflate would return the parent instead of the new root, and bind would search the
    // wrong tree. Passing parent still lets the root get layout params of the parent's type.
    View root = inflater.inflate(R.layout.component_train_schedule, parent, false);
    // A true flag requires a non-null parent, because addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTrainScheduleBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // The labeled block replaces separate error returns. Each failed lookup breaks out to the
    // shared error code after the block, and only a run in which every lookup succeeds reaches the
    // return inside.
    missingId: {
      id = R.ViewIds.cps_transit;
      // findChildViewById searches below rootView and returns null when no view carries the id.
      // The check order follows the layout order below, and that order decides which id gets
      // reported when several are missing.
      TextView cpsTransit = ViewBindings.findChildViewById(rootView, id);
      if (cpsTransit == null) {
        break missingId;
      }

      id = R.ViewIds.cts_arrive;
      TextView ctsArrive = ViewBindings.findChildViewById(rootView, id);
      if (ctsArrive == null) {
        break missingId;
      }

      id = R.ViewIds.cts_book;
      ImageView ctsBook = ViewBindings.findChildViewById(rootView, id);
      if (ctsBook == null) {
        break missingId;
      }

      id = R.ViewIds.cts_cashback;
      TextView ctsCashback = ViewBindings.findChildViewById(rootView, id);
      if (ctsCashback == null) {
        break missingId;
      }

      id = R.ViewIds.cts_class_subclass;
      TextView ctsClassSubclass = ViewBindings.findChildViewById(rootView, id);
      if (ctsClassSubclass == null) {
        break missingId;
      }

      id = R.ViewIds.cts_discount;
      TextView ctsDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ctsDiscount == null) {
        break missingId;
      }

      id = R.ViewIds.cts_info;
      TextView ctsInfo = ViewBindings.findChildViewById(rootView, id);
      if (ctsInfo == null) {
        break missingId;
      }

      id = R.ViewIds.cts_info_satuan;
      TextView ctsInfoSatuan = ViewBindings.findChildViewById(rootView, id);
      if (ctsInfoSatuan == null) {
        break missingId;
      }

      id = R.ViewIds.cts_prices;
      TextView ctsPrices = ViewBindings.findChildViewById(rootView, id);
      if (ctsPrices == null) {
        break missingId;
      }

      id = R.ViewIds.cts_seat;
      TextView ctsSeat = ViewBindings.findChildViewById(rootView, id);
      if (ctsSeat == null) {
        break missingId;
      }

      id = R.ViewIds.cts_time;
      TextView ctsTime = ViewBindings.findChildViewById(rootView, id);
      if (ctsTime == null) {
        break missingId;
      }

      id = R.ViewIds.cts_wagon;
      TextView ctsWagon = ViewBindings.findChildViewById(rootView, id);
      if (ctsWagon == null) {
        break missingId;
      }

      id = R.ViewIds.cv_selected;
      CardView cvSelected = ViewBindings.findChildViewById(rootView, id);
      if (cvSelected == null) {
        break missingId;
      }

      id = R.ViewIds.free_admin_info;
      View freeAdminInfo = ViewBindings.findChildViewById(rootView, id);
      if (freeAdminInfo == null) {
        break missingId;
      }

      id = R.ViewIds.free_service_info;
      View freeServiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (freeServiceInfo == null) {
        break missingId;
      }

      id = R.ViewIds.group_discount;
      Group groupDiscount = ViewBindings.findChildViewById(rootView, id);
      if (groupDiscount == null) {
        break missingId;
      }

      id = R.ViewIds.group_free_admin;
      Group groupFreeAdmin = ViewBindings.findChildViewById(rootView, id);
      if (groupFreeAdmin == null) {
        break missingId;
      }

      id = R.ViewIds.group_free_service;
      Group groupFreeService = ViewBindings.findChildViewById(rootView, id);
      if (groupFreeService == null) {
        break missingId;
      }

      id = R.ViewIds.linearLayout4;
      ConstraintLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.ViewIds.linear_layout_free_admin;
      LinearLayout linearLayoutFreeAdmin = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFreeAdmin == null) {
        break missingId;
      }

      id = R.ViewIds.linear_layout_free_service;
      LinearLayout linearLayoutFreeService = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFreeService == null) {
        break missingId;
      }

      id = R.ViewIds.timeline_bottom;
      TimelineView timelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (timelineBottom == null) {
        break missingId;
      }

      id = R.ViewIds.timeline_top;
      TimelineView timelineTop = ViewBindings.findChildViewById(rootView, id);
      if (timelineTop == null) {
        break missingId;
      }

      id = R.ViewIds.tv_free_admin_info;
      TextView tvFreeAdminInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeAdminInfo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_free_service_info;
      TextView tvFreeServiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeServiceInfo == null) {
        break missingId;
      }

      id = R.ViewIds.v_discount;
      View vDiscount = ViewBindings.findChildViewById(rootView, id);
      if (vDiscount == null) {
        break missingId;
      }

      id = R.ViewIds.view_extender;
      View viewExtender = ViewBindings.findChildViewById(rootView, id);
      if (viewExtender == null) {
        break missingId;
      }

      id = R.ViewIds.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A different root type throws
      // ClassCastException here, after all 28 lookups have passed.
      return new ComponentTrainScheduleBinding((ConstraintLayout) rootView, cpsTransit, ctsArrive,
          ctsBook, ctsCashback, ctsClassSubclass, ctsDiscount, ctsInfo, ctsInfoSatuan, ctsPrices,
          ctsSeat, ctsTime, ctsWagon, cvSelected, freeAdminInfo, freeServiceInfo, groupDiscount,
          groupFreeAdmin, groupFreeService, linearLayout4, linearLayoutFreeAdmin,
          linearLayoutFreeService, timelineBottom, timelineTop, tvFreeAdminInfo, tvFreeServiceInfo,
          vDiscount, viewExtender, viewSeparator);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. For
    // example, if cts_book is absent, the lookups for cps_transit and cts_arrive succeed, id is
    // left holding R.ViewIds.cts_book, and the message names cts_book even if later ids are also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so callers never receive one with some views unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
