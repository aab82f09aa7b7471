/*
 * Inflates or wraps the view tree of the activity_train layout and exposes its views as typed,
 * non-null public fields. The two inflate methods inflate the layout and hand the root to bind,
 * which looks up each required id below that root and then calls the constructor, which only
 * stores the references. A lookup returns null when the id is not found, and the first such null
 * stops bind, which throws a NullPointerException naming that id. Callers then reach the views
 * through the fields and the tree through getRoot.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances are immutable holders: every field is final and set once, so a new tree needs a new
 * binding from inflate or bind.
 */
public final class ActivityTrainBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind casts the view it is given to this
   * type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivBooking;

  @NonNull
  public final AppCompatImageView acivEticket;

  @NonNull
  public final AppCompatButton btnSearch;

  @NonNull
  public final ImageView clpCursorBooking;

  @NonNull
  public final ImageView clpCursorSms;

  @NonNull
  public final CardView cvBooking;

  @NonNull
  public final CardView cvEticket;

  @NonNull
  public final CardView cvInput;

  @NonNull
  public final CardView cvWebInfo;

  @NonNull
  public final View dividerWvContent;

  /**
   * A ConstraintLayout Group is a helper that applies visibility and similar changes to the views
   * it references, not a container, so it is found by id like any other view.
   */
  @NonNull
  public final Group groupWeb;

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
  public final TextInputLayout inputPassenger;

  @NonNull
  public final TextInputEditText inputPenumpang;

  @NonNull
  public final TextInputEditText inputTglBerangkat;

  @NonNull
  public final TextView labelInputDate;

  @NonNull
  public final TextView labelInputDestinationHead;

  @NonNull
  public final TextView labelInputOriginHead;

  @NonNull
  public final TextView labelInputPassenger;

  @NonNull
  public final AppCompatImageView trainRouteSwap;

  @NonNull
  public final TextView tvPlaneBonjour;

  @NonNull
  public final TextView tvPlaneBooking;

  @NonNull
  public final TextView tvTitleWeb;

  /**
   * Stores each reference as given, with no null checks or lookups of its own; bind is the path
   * that makes sure every argument was found.
   */
  public ActivityTrainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivBooking, @NonNull AppCompatImageView acivEticket,
      @NonNull AppCompatButton btnSearch, @NonNull ImageView clpCursorBooking,
      @NonNull ImageView clpCursorSms, @NonNull CardView cvBooking, @NonNull CardView cvEticket,
      @NonNull CardView cvInput, @NonNull CardView cvWebInfo, @NonNull View dividerWvContent,
      @NonNull Group groupWeb, @NonNull ImageView icImgWeb, @NonNull TextInputLayout inputDate,
      @NonNull TextInputEditText inputDestination, @NonNull TextInputLayout inputDestinationHead,
      @NonNull TextInputEditText inputOrigin, @NonNull TextInputLayout inputOriginHead,
      @NonNull TextInputLayout inputPassenger, @NonNull TextInputEditText inputPenumpang,
      @NonNull TextInputEditText inputTglBerangkat, @NonNull TextView labelInputDate,
      @NonNull TextView labelInputDestinationHead, @NonNull TextView labelInputOriginHead,
      @NonNull TextView labelInputPassenger, @NonNull AppCompatImageView trainRouteSwap,
      @NonNull TextView tvPlaneBonjour, @NonNull TextView tvPlaneBooking,
      @NonNull TextView tvTitleWeb) {
    // The assignments follow the parameter order, which also matches the argument order in bind,
    // so adding a view means changing the field, the parameter list, this body and the call in
    // bind together.
    this.rootView = rootView;
    this.acivBooking = acivBooking;
    this.acivEticket = acivEticket;
    this.btnSearch = btnSearch;
    this.clpCursorBooking = clpCursorBooking;
    this.clpCursorSms = clpCursorSms;
    this.cvBooking = cvBooking;
    this.cvEticket = cvEticket;
    this.cvInput = cvInput;
    this.cvWebInfo = cvWebInfo;
    this.dividerWvContent = dividerWvContent;
    this.groupWeb = groupWeb;
    this.icImgWeb = icImgWeb;
    this.inputDate = inputDate;
    this.inputDestination = inputDestination;
    this.inputDestinationHead = inputDestinationHead;
    this.inputOrigin = inputOrigin;
    this.inputOriginHead = inputOriginHead;
    this.inputPassenger = inputPassenger;
    this.inputPenumpang = inputPenumpang;
    this.inputTglBerangkat = inputTglBerangkat;
    this.labelInputDate = labelInputDate;
    this.labelInputDestinationHead = labelInputDestinationHead;
    this.labelInputOriginHead = labelInputOriginHead;
    this.labelInputPassenger = labelInputPassenger;
    this.trainRouteSwap = trainRouteSwap;
    this.tvPlaneBonjour = tvPlaneBonjour;
    this.tvPlaneBooking = tvPlaneBooking;
    this.tvTitleWeb = tvTitleWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so layout parameters from the root element are not resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching, since it would then return the parent
    // rather than the layout root; the parent, if given, still supplies layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.activity_train, parent, false);
    // When attachToParent is true, parent is dereferenced, so a caller asking to attach must pass
    // a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a missing view surfaces here as the same exception a
    // direct bind call would throw.
    return bind(root);
  }

  @NonNull
  public static ActivityTrainBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so it still holds the last id tried after a break jumps
    // past the block's end.
    int id;
    // Each lookup assigns id first and breaks out on null, which skips the return and falls
    // through to the throw; the checks run in field order, so the reported id is the first missing
    // one and the ones after it are never tried.
    missingId: {
      // Every lookup uses the fully qualified R class; each found view is cast to the declared
      // local type by the generic return of findChildViewById, so a view of another class under
      // the same id fails with a ClassCastException here rather than the missing-view exception.
      id = com.bm.sc.bebasbayar.R.id.aciv_booking;
      AppCompatImageView acivBooking = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id was found below rootView; the break keeps id
      // pointing at aciv_booking for the message.
      if (acivBooking == null) {
        break missingId;
      }

      id = com.bm.sc.bebasbayar.R.id.aciv_eticket;
      AppCompatImageView acivEticket = ViewBindings.findChildViewById(rootView, id);
      if (acivEticket == null) {
        break missingId;
      }

      id = com.bm.sc.bebasbayar.R.id.btn_search;
      AppCompatButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = com.bm.sc.bebasbayar.R.id.clp_cursor_booking;
      ImageView clpCursorBooking = ViewBindings.findChildViewById(rootView, id);
      if (clpCursorBooking == null) {
        break missingId;
      }

      id = com.bm.sc.bebasbayar.R.id.clp_cursor_sms;
      ImageView clpCursorSms = ViewBindings.findChildViewById(rootView, id);
      if (clpCursorSms == null) {
        break missingId;
      }

      id = com.bm.sc.bebasbayar.R.id.cv_booking;
      CardView cvBooking = ViewBindings.findChildViewById(rootView, id);
      if (cvBooking == null) {
        break missingId;
      }

      id = com.bm.sc.bebasbayar.R.id.cv_eticket;
      CardView cvEticket = ViewBindings.findChildViewById(rootView, id);
      if (cvEticket == null) {
        break missingId;
      }

      id = com.bm.sc.bebasbayar.R.id.cv_input;
      CardView cvInput = ViewBindings.findChildViewById(rootView, id);
      if (cvInput == null) {
        break missingId;
      }

      id = com.bm.sc.bebasbayar.R.id.cv_web_info;
      CardView cvWebInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvWebInfo == null) {
        break missingId;
      }

      id = com.bm.sc.bebasbayar.R.id.divider_wv_content;
      View dividerWvContent = ViewBindings.findChildViewById(rootView, id);
      if (dividerWvContent == null) {
        break missingId;
      }

      id = com.bm.sc.bebasbayar.R.id.group_web;
      // Looked up the same way as the visible widgets; a null here also aborts the bind even
      // though the Group draws nothing.
      Group groupWeb = ViewBindings.findChildViewById(rootView, id);
      if (groupWeb == null) {
        break missingId;
      }

      id = com.bm.sc.bebasbayar.R.id.ic_img_web;
      ImageView icImgWeb = ViewBindings.findChildViewById(rootView, id);
      if (icImgWeb == null) {
        break missingId;
      }

      id = com.bm.sc.bebasbayar.R.id.input_date;
      // The binding holds TextInputLayout fields and TextInputEditText fields under separate ids,
      // each checked on its own, so both kinds must be present.
      TextInputLayout inputDate = ViewBindings.findChildViewById(rootView, id);
      if (inputDate == null) {
        break missingId;
      }

      id = com.bm.sc.bebasbayar.R.id.input_destination;
      TextInputEditText inputDestination = ViewBindings.findChildViewById(rootView, id);
      if (inputDestination == null) {
        break missingId;
      }

      id = com.bm.sc.bebasbayar.R.id.input_destination_head;
      TextInputLayout inputDestinationHead = ViewBindings.findChildViewById(rootView, id);
      if (inputDestinationHead == null) {
        break missingId;
      }

      id = com.bm.sc.bebasbayar.R.id.input_origin;
      TextInputEditText inputOrigin = ViewBindings.findChildViewById(rootView, id);
      if (inputOrigin == null) {
        break missingId;
      }

      id = com.bm.sc.bebasbayar.R.id.input_origin_head;
      TextInputLayout inputOriginHead = ViewBindings.findChildViewById(rootView, id);
      if (inputOriginHead == null) {
        break missingId;
      }

      id = com.bm.sc.bebasbayar.R.id.input_passenger;
      TextInputLayout inputPassenger = ViewBindings.findChildViewById(rootView, id);
      if (inputPassenger == null) {
        break missingId;
      }

      id = com.bm.sc.bebasbayar.R.id.input_penumpang;
      // Odd field names such as inputPenumpang and inputTglBerangkat come straight from the ids
      // input_penumpang and input_tgl_berangkat, with underscores turned to camel case.
      TextInputEditText inputPenumpang = ViewBindings.findChildViewById(rootView, id);
      if (inputPenumpang == null) {
        break missingId;
      }

      id = com.bm.sc.bebasbayar.R.id.input_tgl_berangkat;
      TextInputEditText inputTglBerangkat = ViewBindings.findChildViewById(rootView, id);
      if (inputTglBerangkat == null) {
        break missingId;
      }

      id = com.bm.sc.bebasbayar.R.id.label_input_date;
      TextView labelInputDate = ViewBindings.findChildViewById(rootView, id);
      if (labelInputDate == null) {
        break missingId;
      }

      id = com.bm.sc.bebasbayar.R.id.label_input_destination_head;
      TextView labelInputDestinationHead = ViewBindings.findChildViewById(rootView, id);
      if (labelInputDestinationHead == null) {
        break missingId;
      }

      id = com.bm.sc.bebasbayar.R.id.label_input_origin_head;
      TextView labelInputOriginHead = ViewBindings.findChildViewById(rootView, id);
      if (labelInputOriginHead == null) {
        break missingId;
      }

      id = com.bm.sc.bebasbayar.R.id.label_input_passenger;
      TextView labelInputPassenger = ViewBindings.findChildViewById(rootView, id);
      if (labelInputPassenger == null) {
        break missingId;
      }

      id = com.bm.sc.bebasbayar.R.id.train_route_swap;
      AppCompatImageView trainRouteSwap = ViewBindings.findChildViewById(rootView, id);
      if (trainRouteSwap == null) {
        break missingId;
      }

      id = com.bm.sc.bebasbayar.R.id.tv_plane_bonjour;
      TextView tvPlaneBonjour = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaneBonjour == null) {
        break missingId;
      }

      id = com.bm.sc.bebasbayar.R.id.tv_plane_booking;
      TextView tvPlaneBooking = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaneBooking == null) {
        break missingId;
      }

      id = com.bm.sc.bebasbayar.R.id.tv_title_web;
      // Last of the twenty-eight child lookups; reaching the line after this check means every
      // required view was found.
      TextView tvTitleWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWeb == null) {
        break missingId;
      }

      // The cast needs the bound root itself to be a ConstraintLayout; any other root type throws
      // a ClassCastException even when all child ids were found.
      return new ActivityTrainBinding((ConstraintLayout) rootView, acivBooking, acivEticket,
          btnSearch, clpCursorBooking, clpCursorSms, cvBooking, cvEticket, cvInput, cvWebInfo,
          dividerWvContent, groupWeb, icImgWeb, inputDate, inputDestination, inputDestinationHead,
          inputOrigin, inputOriginHead, inputPassenger, inputPenumpang, inputTglBerangkat,
          labelInputDate, labelInputDestinationHead, labelInputOriginHead, labelInputPassenger,
          trainRouteSwap, tvPlaneBonjour, tvPlaneBooking, tvTitleWeb);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so if cv_input were
    // the first id not found, the message would end with the id/cv_input entry of this app's
    // package.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the contract that a returned binding never has a null field, so callers need
    // no null checks on the views they read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
