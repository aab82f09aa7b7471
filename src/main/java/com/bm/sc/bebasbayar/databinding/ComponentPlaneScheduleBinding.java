/*
 * Gives typed access to the child views of the component_plane_schedule layout, whose root is a
 * ConstraintLayout. Either inflate overload builds the layout and hands its root to bind. bind
 * looks up each of the 31 child views by ID, in the order the fields are declared, and constructs
 * the binding only when every one is found. The first lookup that returns null ends the search and
 * becomes a NullPointerException carrying that ID's resource name, so a binding is never built
 * with a field missing. Once built, the object only holds references and keeps no other state.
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
 * All fields are final and set once in the constructor, so a binding always points at the same
 * view objects; binding a different root needs a new instance from bind.
 */
public final class ComponentPlaneScheduleBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind gets it by casting its argument, so the layout's top element must be
   * a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cpsCursor;

  @NonNull
  public final ImageView cpsCursorDiskon;

  @NonNull
  public final TextView cpsDiskonRupiah;

  @NonNull
  public final TextView cpsDiskonRupiah2;

  @NonNull
  public final TextView cpsEnd;

  @NonNull
  public final ImageView cpsIcon;

  @NonNull
  public final TextView cpsLabel;

  @NonNull
  public final TextView cpsPrice;

  @NonNull
  public final TextView cpsPriceLabel;

  @NonNull
  public final TextView cpsPriceLabel2;

  @NonNull
  public final TextView cpsPriceLabel3;

  @NonNull
  public final TextView cpsStart;

  @NonNull
  public final TextView cpsTransit;

  @NonNull
  public final CardView cvSelected;

  /**
   * Typed only as View, so any lookup result with this ID is accepted and code needing a subclass
   * method must cast it.
   */
  @NonNull
  public final View freeAdminInfo;

  @NonNull
  public final View freeServiceInfo;

  /**
   * A constraint-layout Group: setting its visibility applies to every view it references, so one
   * call shows or hides a whole block of this layout.
   */
  @NonNull
  public final Group groupFreeAdmin;

  @NonNull
  public final Group groupFreeService;

  @NonNull
  public final Group groupPriceCut;

  @NonNull
  public final Group groupPriceDiscount;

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
  public final TextView tvDestinationCode;

  @NonNull
  public final TextView tvFreeAdminInfo;

  @NonNull
  public final TextView tvFreeServiceInfo;

  @NonNull
  public final TextView tvOriginCode;

  @NonNull
  public final View viewExtender;

  @NonNull
  public final View viewSeparator;

  public ComponentPlaneScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cpsCursor, @NonNull ImageView cpsCursorDiskon,
      @NonNull TextView cpsDiskonRupiah, @NonNull TextView cpsDiskonRupiah2,
      @NonNull TextView cpsEnd, @NonNull ImageView cpsIcon, @NonNull TextView cpsLabel,
      @NonNull TextView cpsPrice, @NonNull TextView cpsPriceLabel, @NonNull TextView cpsPriceLabel2,
      @NonNull TextView cpsPriceLabel3, @NonNull TextView cpsStart, @NonNull TextView cpsTransit,
      @NonNull CardView cvSelected, @NonNull View freeAdminInfo, @NonNull View freeServiceInfo,
      @NonNull Group groupFreeAdmin, @NonNull Group groupFreeService, @NonNull Group groupPriceCut,
      @NonNull Group groupPriceDiscount, @NonNull ConstraintLayout linearLayout4,
      @NonNull LinearLayout linearLayoutFreeAdmin, @NonNull LinearLayout linearLayoutFreeService,
      @NonNull TimelineView timelineBottom, @NonNull TimelineView timelineTop,
      @NonNull TextView tvDestinationCode, @NonNull TextView tvFreeAdminInfo,
      @NonNull TextView tvFreeServiceInfo, @NonNull TextView tvOriginCode,
      @NonNull View viewExtender, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.cpsCursor = cpsCursor;
    this.cpsCursorDiskon = cpsCursorDiskon;
    this.cpsDiskonRupiah = cpsDiskonRupiah;
    this.cpsDiskonRupiah2 = cpsDiskonRupiah2;
    this.cpsEnd = cpsEnd;
    this.cpsIcon = cpsIcon;
    this.cpsLabel = cpsLabel;
    this.cpsPrice = cpsPrice;
    this.cpsPriceLabel = cpsPriceLabel;
    this.cpsPriceLabel2 = cpsPriceLabel2;
    this.cpsPriceLabel3 = cpsPriceLabel3;
    this.cpsStart = cpsStart;
    this.cpsTransit = cpsTransit;
    this.cvSelected = cvSelected;
    this.freeAdminInfo = freeAdminInfo;
    this.freeServiceInfo = freeServiceInfo;
    this.groupFreeAdmin = groupFreeAdmin;
    this.groupFreeService = groupFreeService;
    this.groupPriceCut = groupPriceCut;
    this.groupPriceDiscount = groupPriceDiscount;
    this.linearLayout4 = linearLayout4;
    this.linearLayoutFreeAdmin = linearLayoutFreeAdmin;
    this.linearLayoutFreeService = linearLayoutFreeService;
    this.timelineBottom = timelineBottom;
    this.timelineTop = timelineTop;
    this.tvDestinationCode = tvDestinationCode;
    this.tvFreeAdminInfo = tvFreeAdminInfo;
    this.tvFreeServiceInfo = tvFreeServiceInfo;
    this.tvOriginCode = tvOriginCode;
    this.viewExtender = viewExtender;
    this.viewSeparator = viewSeparator;
  }

  /**
   * Overrides the ViewBinding method with the narrower ConstraintLayout type so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the inflater has nothing to build
   * LayoutParams from, so the root's layout_ size attributes are not applied until the caller adds
   * the view with its own params.
   */
  @NonNull
  public static ComponentPlaneScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent only when attachToParent is true, so passing true needs a non-null
   * parent or addView throws a NullPointerException.
   */
  @NonNull
  public static ComponentPlaneScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would then return the parent
    // instead of this layout's root, and bind must receive the root; parent is still passed so its
    // LayoutParams type is used.
    View root = inflater.inflate(R.layout.component_plane_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, not only ones made by inflate, as long as
   * it contains all 31 IDs below.
   */
  @NonNull
  public static ComponentPlaneScheduleBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed; reaching the return inside means all lookups succeeded, so the code after the block
    // runs only on failure.
    missingId: {
      // Example: if cps_cursor and cps_cursor_diskon are found but cps_diskon_rupiah is not, the
      // block exits with id set to R.id.cps_diskon_rupiah, the exception names that resource, and
      // the 28 later lookups never run.
      id = R.id.cps_cursor;
      // findChildViewById has a generic return type, so the cast to ImageView happens at this
      // assignment: a view with this ID but another class throws ClassCastException instead of
      // returning null.
      ImageView cpsCursor = ViewBindings.findChildViewById(rootView, id);
      if (cpsCursor == null) {
        break missingId;
      }

      id = R.id.cps_cursor_diskon;
      ImageView cpsCursorDiskon = ViewBindings.findChildViewById(rootView, id);
      if (cpsCursorDiskon == null) {
        break missingId;
      }

      id = R.id.cps_diskon_rupiah;
      TextView cpsDiskonRupiah = ViewBindings.findChildViewById(rootView, id);
      if (cpsDiskonRupiah == null) {
        break missingId;
      }

      id = R.id.cps_diskon_rupiah2;
      TextView cpsDiskonRupiah2 = ViewBindings.findChildViewById(rootView, id);
      if (cpsDiskonRupiah2 == null) {
        break missingId;
      }

      id = R.id.cps_end;
      TextView cpsEnd = ViewBindings.findChildViewById(rootView, id);
      if (cpsEnd == null) {
        break missingId;
      }

      id = R.id.cps_icon;
      ImageView cpsIcon = ViewBindings.findChildViewById(rootView, id);
      if (cpsIcon == null) {
        break missingId;
      }

      id = R.id.cps_label;
      TextView cpsLabel = ViewBindings.findChildViewById(rootView, id);
      if (cpsLabel == null) {
        break missingId;
      }

      id = R.id.cps_price;
      TextView cpsPrice = ViewBindings.findChildViewById(rootView, id);
      if (cpsPrice == null) {
        break missingId;
      }

      id = R.id.cps_price_label;
      TextView cpsPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (cpsPriceLabel == null) {
        break missingId;
      }

      id = R.id.cps_price_label2;
      TextView cpsPriceLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (cpsPriceLabel2 == null) {
        break missingId;
      }

      id = R.id.cps_price_label3;
      TextView cpsPriceLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (cpsPriceLabel3 == null) {
        break missingId;
      }

      id = R.id.cps_start;
      TextView cpsStart = ViewBindings.findChildViewById(rootView, id);
      if (cpsStart == null) {
        break missingId;
      }

      id = R.id.cps_transit;
      TextView cpsTransit = ViewBindings.findChildViewById(rootView, id);
      if (cpsTransit == null) {
        break missingId;
      }

      id = R.id.cv_selected;
      CardView cvSelected = ViewBindings.findChildViewById(rootView, id);
      if (cvSelected == null) {
        break missingId;
      }

      id = R.id.free_admin_info;
      View freeAdminInfo = ViewBindings.findChildViewById(rootView, id);
      if (freeAdminInfo == null) {
        break missingId;
      }

      id = R.id.free_service_info;
      View freeServiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (freeServiceInfo == null) {
        break missingId;
      }

      id = R.id.group_free_admin;
      Group groupFreeAdmin = ViewBindings.findChildViewById(rootView, id);
      if (groupFreeAdmin == null) {
        break missingId;
      }

      id = R.id.group_free_service;
      Group groupFreeService = ViewBindings.findChildViewById(rootView, id);
      if (groupFreeService == null) {
        break missingId;
      }

      id = R.id.group_price_cut;
      Group groupPriceCut = ViewBindings.findChildViewById(rootView, id);
      if (groupPriceCut == null) {
        break missingId;
      }

      id = R.id.group_price_discount;
      Group groupPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (groupPriceDiscount == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      ConstraintLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linear_layout_free_admin;
      LinearLayout linearLayoutFreeAdmin = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFreeAdmin == null) {
        break missingId;
      }

      id = R.id.linear_layout_free_service;
      LinearLayout linearLayoutFreeService = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFreeService == null) {
        break missingId;
      }

      id = R.id.timeline_bottom;
      TimelineView timelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (timelineBottom == null) {
        break missingId;
      }

      id = R.id.timeline_top;
      TimelineView timelineTop = ViewBindings.findChildViewById(rootView, id);
      if (timelineTop == null) {
        break missingId;
      }

      id = R.id.tv_destination_code;
      TextView tvDestinationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationCode == null) {
        break missingId;
      }

      id = R.id.tv_free_admin_info;
      TextView tvFreeAdminInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeAdminInfo == null) {
        break missingId;
      }

      id = R.id.tv_free_service_info;
      TextView tvFreeServiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeServiceInfo == null) {
        break missingId;
      }

      id = R.id.tv_origin_code;
      TextView tvOriginCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginCode == null) {
        break missingId;
      }

      id = R.id.view_extender;
      View viewExtender = ViewBindings.findChildViewById(rootView, id);
      if (viewExtender == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Reached only when every child exists; the root is cast to ConstraintLayout only here, so a
      // root of another type fails after all the lookups rather than before them.
      return new ComponentPlaneScheduleBinding((ConstraintLayout) rootView, cpsCursor,
          cpsCursorDiskon, cpsDiskonRupiah, cpsDiskonRupiah2, cpsEnd, cpsIcon, cpsLabel, cpsPrice,
          cpsPriceLabel, cpsPriceLabel2, cpsPriceLabel3, cpsStart, cpsTransit, cvSelected,
          freeAdminInfo, freeServiceInfo, groupFreeAdmin, groupFreeService, groupPriceCut,
          groupPriceDiscount, linearLayout4, linearLayoutFreeAdmin, linearLayoutFreeService,
          timelineBottom, timelineTop, tvDestinationCode, tvFreeAdminInfo, tvFreeServiceInfo,
          tvOriginCode, viewExtender, viewSeparator);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for a readable
    // message; it throws Resources.NotFoundException if the ID is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers need no try block, and no partly filled binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
