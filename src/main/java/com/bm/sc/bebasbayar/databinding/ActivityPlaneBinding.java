/*
 * Holds typed references to the views of the activity_plane layout, so callers reach them without
 * their own ID lookups. A binding comes from either inflate path or from bind on an existing view
 * tree, and every path ends in bind. bind finds each required child by ID and passes them all to
 * the constructor. The final fields are set once there and never change, so a binding always
 * points at the views it was built from. If any required child is missing, no binding is made and
 * a NullPointerException names the first missing ID.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityPlaneBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView acivIconBonjour;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final AppCompatButton btnInfo;

  @NonNull
  public final AppCompatButton btnSearch;

  @NonNull
  public final ConstraintLayout clBonjour;

  @NonNull
  public final CardView cvWebInfo;

  @NonNull
  public final View dividerWvContent;

  @NonNull
  public final ImageView icImgWeb;

  @NonNull
  public final TextInputLayout inputDate;

  @NonNull
  public final TextInputEditText inputDestination;

  @NonNull
  public final TextInputLayout inputDestinationHead;

  @NonNull
  public final TextInputEditText inputOrigin;

  @NonNull
  public final TextInputLayout inputOriginHead;

  @NonNull
  public final TextInputEditText inputPassangerPesawat;

  @NonNull
  public final TextInputLayout inputPassenger;

  @NonNull
  public final TextInputEditText inputTanggalPesawat;

  @NonNull
  public final AppCompatImageView ivMyBooking;

  @NonNull
  public final AppCompatImageView ivRefund;

  @NonNull
  public final AppCompatImageView ivTicket;

  @NonNull
  public final TextView labelInputDate;

  @NonNull
  public final TextView labelInputDestinationHead;

  @NonNull
  public final TextView labelInputOriginHead;

  @NonNull
  public final TextView labelInputPassenger;

  @NonNull
  public final TextView labelMyBooking;

  @NonNull
  public final TextView labelRefund;

  @NonNull
  public final TextView labelTicket;

  @NonNull
  public final ConstraintLayout lineInfoDeparture;

  @NonNull
  public final TextView notificationCount;

  @NonNull
  public final AppCompatImageView planeRouteSwap;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View separatorMaskapai;

  @NonNull
  public final TextView tvPlaneBonjour;

  @NonNull
  public final TextView tvTitleWeb;

  public final ConstraintLayout rootView;

  public ActivityPlaneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivIconBonjour, @NonNull ConstraintLayout bottomView,
      @NonNull AppCompatButton btnInfo, @NonNull AppCompatButton btnSearch,
      @NonNull ConstraintLayout clBonjour, @NonNull CardView cvWebInfo,
      @NonNull View dividerWvContent, @NonNull ImageView icImgWeb,
      @NonNull TextInputLayout inputDate, @NonNull TextInputEditText inputDestination,
      @NonNull TextInputLayout inputDestinationHead, @NonNull TextInputEditText inputOrigin,
      @NonNull TextInputLayout inputOriginHead, @NonNull TextInputEditText inputPassangerPesawat,
      @NonNull TextInputLayout inputPassenger, @NonNull TextInputEditText inputTanggalPesawat,
      @NonNull AppCompatImageView ivMyBooking, @NonNull AppCompatImageView ivRefund,
      @NonNull AppCompatImageView ivTicket, @NonNull TextView labelInputDate,
      @NonNull TextView labelInputDestinationHead, @NonNull TextView labelInputOriginHead,
      @NonNull TextView labelInputPassenger, @NonNull TextView labelMyBooking,
      @NonNull TextView labelRefund, @NonNull TextView labelTicket,
      @NonNull ConstraintLayout lineInfoDeparture, @NonNull TextView notificationCount,
      @NonNull AppCompatImageView planeRouteSwap, @NonNull NestedScrollView scrollView,
      @NonNull View separatorMaskapai, @NonNull TextView tvPlaneBonjour,
      @NonNull TextView tvTitleWeb) {
    // Each assignment is independent, so their order has no effect; only the argument order at the
    // call in bind must match this parameter list.
    this.rootView = rootView;
    this.acivIconBonjour = acivIconBonjour;
    this.bottomView = bottomView;
    this.btnInfo = btnInfo;
    this.btnSearch = btnSearch;
    this.clBonjour = clBonjour;
    this.cvWebInfo = cvWebInfo;
    this.dividerWvContent = dividerWvContent;
    this.icImgWeb = icImgWeb;
    this.inputDate = inputDate;
    this.inputDestination = inputDestination;
    this.inputDestinationHead = inputDestinationHead;
    this.inputOrigin = inputOrigin;
    this.inputOriginHead = inputOriginHead;
    this.inputPassangerPesawat = inputPassangerPesawat;
    this.inputPassenger = inputPassenger;
    this.inputTanggalPesawat = inputTanggalPesawat;
    this.ivMyBooking = ivMyBooking;
    this.ivRefund = ivRefund;
    this.ivTicket = ivTicket;
    this.labelInputDate = labelInputDate;
    this.labelInputDestinationHead = labelInputDestinationHead;
    this.labelInputOriginHead = labelInputOriginHead;
    this.labelInputPassenger = labelInputPassenger;
    this.labelMyBooking = labelMyBooking;
    this.labelRefund = labelRefund;
    this.labelTicket = labelTicket;
    this.lineInfoDeparture = lineInfoDeparture;
    this.notificationCount = notificationCount;
    this.planeRouteSwap = planeRouteSwap;
    this.scrollView = scrollView;
    this.separatorMaskapai = separatorMaskapai;
    this.tvPlaneBonjour = tvPlaneBonjour;
    this.tvTitleWeb = tvTitleWeb;
  }

  /**
   * This satisfies the ViewBinding contract and returns the stored root view itself rather than
   * any copy or wrapper.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout parameters from a
    // parent container.
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, because the inflated root is added to
   * that parent.
   */
  @NonNull
  public static ActivityPlaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own top view,
    // which bind needs. With true it would return the parent instead. The parent, when given,
    // still supplies the layout parameters.
    View root = inflater.inflate(R.layout.activity_plane, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation, so the value handed to bind stays the layout root
      // whatever the flag says.
      parent.addView(root);
    }
    // A freshly inflated tree normally contains every ID, so this call throws only if the layout
    // and this class disagree.
    return bind(root);
  }

  /**
   * bind also works on a view tree inflated elsewhere. It needs rootView to be a ConstraintLayout,
   * but the cast that checks this runs only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityPlaneBinding bind(@NonNull View rootView) {
    // Look up every required child view; the first missing one is reported by its ID.
    int id;
    // The labeled block gives one shared failure path. Each break skips the return and leaves id
    // set to the lookup that failed. For example, if btn_info is absent, the lookups for
    // aciv_icon_bonjour and bottom_view succeed, id then holds R.id.btn_info, and the error names
    // that resource.
    missingId: {
      id = R.id.aciv_icon_bonjour;
      // findChildViewById searches the children of rootView through their findViewById, so
      // rootView's own ID is never matched. A root that is not a ViewGroup returns null here, so
      // the first lookup fails. If a found view has a different class than the local's type, the
      // assignment throws ClassCastException.
      AppCompatImageView acivIconBonjour = ViewBindings.findChildViewById(rootView, id);
      if (acivIconBonjour == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields. That order decides only which missing ID is
      // reported when several are absent.
      id = R.id.bottom_view;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_info;
      AppCompatButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_search;
      AppCompatButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.cl_bonjour;
      ConstraintLayout clBonjour = ViewBindings.findChildViewById(rootView, id);
      if (clBonjour == null) {
        break missingId;
      }

      id = R.id.cv_web_info;
      CardView cvWebInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvWebInfo == null) {
        break missingId;
      }

      id = R.id.divider_wv_content;
      View dividerWvContent = ViewBindings.findChildViewById(rootView, id);
      if (dividerWvContent == null) {
        break missingId;
      }

      id = R.id.ic_img_web;
      ImageView icImgWeb = ViewBindings.findChildViewById(rootView, id);
      if (icImgWeb == null) {
        break missingId;
      }

      id = R.id.input_date;
      TextInputLayout inputDate = ViewBindings.findChildViewById(rootView, id);
      if (inputDate == null) {
        break missingId;
      }

      id = R.id.input_destination;
      TextInputEditText inputDestination = ViewBindings.findChildViewById(rootView, id);
      if (inputDestination == null) {
        break missingId;
      }

      id = R.id.input_destination_head;
      TextInputLayout inputDestinationHead = ViewBindings.findChildViewById(rootView, id);
      if (inputDestinationHead == null) {
        break missingId;
      }

      id = R.id.input_origin;
      TextInputEditText inputOrigin = ViewBindings.findChildViewById(rootView, id);
      if (inputOrigin == null) {
        break missingId;
      }

      id = R.id.input_origin_head;
      TextInputLayout inputOriginHead = ViewBindings.findChildViewById(rootView, id);
      if (inputOriginHead == null) {
        break missingId;
      }

      // The ID and field names are used as they appear in the layout; renaming one on either side
      // breaks this lookup.
      id = R.id.input_passanger_pesawat;
      TextInputEditText inputPassangerPesawat = ViewBindings.findChildViewById(rootView, id);
      if (inputPassangerPesawat == null) {
        break missingId;
      }

      id = R.id.input_passenger;
      TextInputLayout inputPassenger = ViewBindings.findChildViewById(rootView, id);
      if (inputPassenger == null) {
        break missingId;
      }

      id = R.id.input_tanggal_pesawat;
      TextInputEditText inputTanggalPesawat = ViewBindings.findChildViewById(rootView, id);
      if (inputTanggalPesawat == null) {
        break missingId;
      }

      id = R.id.iv_my_booking;
      AppCompatImageView ivMyBooking = ViewBindings.findChildViewById(rootView, id);
      if (ivMyBooking == null) {
        break missingId;
      }

      id = R.id.iv_refund;
      AppCompatImageView ivRefund = ViewBindings.findChildViewById(rootView, id);
      if (ivRefund == null) {
        break missingId;
      }

      id = R.id.iv_ticket;
      AppCompatImageView ivTicket = ViewBindings.findChildViewById(rootView, id);
      if (ivTicket == null) {
        break missingId;
      }

      id = R.id.label_input_date;
      TextView labelInputDate = ViewBindings.findChildViewById(rootView, id);
      if (labelInputDate == null) {
        break missingId;
      }

      id = R.id.label_input_destination_head;
      TextView labelInputDestinationHead = ViewBindings.findChildViewById(rootView, id);
      if (labelInputDestinationHead == null) {
        break missingId;
      }

      id = R.id.label_input_origin_head;
      TextView labelInputOriginHead = ViewBindings.findChildViewById(rootView, id);
      if (labelInputOriginHead == null) {
        break missingId;
      }

      id = R.id.label_input_passenger;
      TextView labelInputPassenger = ViewBindings.findChildViewById(rootView, id);
      if (labelInputPassenger == null) {
        break missingId;
      }

      id = R.id.label_my_booking;
      TextView labelMyBooking = ViewBindings.findChildViewById(rootView, id);
      if (labelMyBooking == null) {
        break missingId;
      }

      id = R.id.label_refund;
      TextView labelRefund = ViewBindings.findChildViewById(rootView, id);
      if (labelRefund == null) {
        break missingId;
      }

      id = R.id.label_ticket;
      TextView labelTicket = ViewBindings.findChildViewById(rootView, id);
      if (labelTicket == null) {
        break missingId;
      }

      // A ConstraintLayout found inside the tree is held only as a reference; its own children are
      // found directly from rootView, not through it.
      id = R.id.line_info_departure;
      ConstraintLayout lineInfoDeparture = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoDeparture == null) {
        break missingId;
      }

      id = R.id.notification_count;
      TextView notificationCount = ViewBindings.findChildViewById(rootView, id);
      if (notificationCount == null) {
        break missingId;
      }

      id = R.id.plane_route_swap;
      AppCompatImageView planeRouteSwap = ViewBindings.findChildViewById(rootView, id);
      if (planeRouteSwap == null) {
        break missingId;
      }

      // The scroll container is looked up like any other child, so views inside it are reachable
      // through the same search from rootView.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.separator_maskapai;
      View separatorMaskapai = ViewBindings.findChildViewById(rootView, id);
      if (separatorMaskapai == null) {
        break missingId;
      }

      id = R.id.tv_plane_bonjour;
      TextView tvPlaneBonjour = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaneBonjour == null) {
        break missingId;
      }

      // This is the last required view; passing this check means every local below is definitely
      // assigned and non-null.
      id = R.id.tv_title_web;
      TextView tvTitleWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWeb == null) {
        break missingId;
      }

      // Only this statement creates a binding, so a caller never receives one with some views
      // unset. The cast throws ClassCastException if the root is another view type.
      return new ActivityPlaneBinding((ConstraintLayout) rootView, acivIconBonjour, bottomView,
          btnInfo, btnSearch, clBonjour, cvWebInfo, dividerWvContent, icImgWeb, inputDate,
          inputDestination, inputDestinationHead, inputOrigin, inputOriginHead,
          inputPassangerPesawat, inputPassenger, inputTanggalPesawat, ivMyBooking, ivRefund,
          ivTicket, labelInputDate, labelInputDestinationHead, labelInputOriginHead,
          labelInputPassenger, labelMyBooking, labelRefund, labelTicket, lineInfoDeparture,
          notificationCount, planeRouteSwap, scrollView, separatorMaskapai, tvPlaneBonjour,
          tvTitleWeb);
    }
    // getResourceName gives the full name in package:type/entry form, for example
    // com.bm.sc.bebasbayar:id/btn_info, which pinpoints the missing view better than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null forces the layout mismatch to surface at bind time rather
    // than later at some field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
