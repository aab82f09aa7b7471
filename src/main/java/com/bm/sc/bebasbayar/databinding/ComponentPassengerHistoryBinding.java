/*
 * Holds direct references to the fourteen named views of the component_passenger_history layout
 * and its ConstraintLayout root, so callers read fields instead of repeating view lookups. Either
 * inflate overload creates the view tree and passes it to bind. bind looks up each child by id in
 * a fixed order and hands all of them to the constructor. bind can also be called on a tree
 * inflated elsewhere. Nothing is cached: every bind call searches the tree again and returns a new
 * binding object.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentPassengerHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnChoose;

  @NonNull
  public final ConstraintLayout btnDelete;

  @NonNull
  public final ConstraintLayout btnEdit;

  @NonNull
  public final AppCompatImageView ivImg1;

  @NonNull
  public final AppCompatImageView ivImg2;

  @NonNull
  public final TextView labelDelete;

  @NonNull
  public final TextView labelMyBooking;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvDatePassengerHistory;

  @NonNull
  public final TextView tvEmailPassengerHistory;

  @NonNull
  public final TextView tvNamePassengerHistory;

  @NonNull
  public final TextView tvNikPassengerHistory;

  @NonNull
  public final TextView tvPhonePassengerHistory;

  @NonNull
  public final TextView tvTitlePassengerHistory;

  public ComponentPassengerHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnChoose, @NonNull ConstraintLayout btnDelete,
      @NonNull ConstraintLayout btnEdit, @NonNull AppCompatImageView ivImg1,
      @NonNull AppCompatImageView ivImg2, @NonNull TextView labelDelete,
      @NonNull TextView labelMyBooking, @NonNull View separator,
      @NonNull TextView tvDatePassengerHistory, @NonNull TextView tvEmailPassengerHistory,
      @NonNull TextView tvNamePassengerHistory, @NonNull TextView tvNikPassengerHistory,
      @NonNull TextView tvPhonePassengerHistory, @NonNull TextView tvTitlePassengerHistory) {
    this.rootView = rootView;
    this.btnChoose = btnChoose;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.labelDelete = labelDelete;
    this.labelMyBooking = labelMyBooking;
    this.separator = separator;
    this.tvDatePassengerHistory = tvDatePassengerHistory;
    this.tvEmailPassengerHistory = tvEmailPassengerHistory;
    this.tvNamePassengerHistory = tvNamePassengerHistory;
    this.tvNikPassengerHistory = tvNikPassengerHistory;
    this.tvPhonePassengerHistory = tvPhonePassengerHistory;
    this.tvTitlePassengerHistory = tvTitlePassengerHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPassengerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a parent and
    // stays detached until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPassengerHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the inflated root rather than the parent,
    // while a non-null parent still supplies layout parameters. With attachToParent true, parent
    // must be non-null for addView, and bind still receives the layout root itself.
    View root = inflater.inflate(R.layout.component_passenger_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPassengerHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // One break from any failed check jumps to the shared error code below the block. id is set
    // before each lookup, so at a break it holds the id that was not found, and the first missing
    // view in field order is the one reported. Example: if btn_choose is found but btn_delete is
    // not, id holds btn_delete's id.
    missingId: {
      id = R.ViewIds.btn_choose;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id.
      AppCompatButton btnChoose = ViewBindings.findChildViewById(rootView, id);
      if (btnChoose == null) {
        break missingId;
      }

      id = R.ViewIds.btn_delete;
      ConstraintLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.ViewIds.btn_edit;
      ConstraintLayout btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.ViewIds.iv_img1;
      AppCompatImageView ivImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg1 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_img2;
      AppCompatImageView ivImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg2 == null) {
        break missingId;
      }

      id = R.ViewIds.label_delete;
      TextView labelDelete = ViewBindings.findChildViewById(rootView, id);
      if (labelDelete == null) {
        break missingId;
      }

      id = R.ViewIds.label_my_booking;
      TextView labelMyBooking = ViewBindings.findChildViewById(rootView, id);
      if (labelMyBooking == null) {
        break missingId;
      }

      id = R.ViewIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.ViewIds.tv_date_passenger_history;
      TextView tvDatePassengerHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvDatePassengerHistory == null) {
        break missingId;
      }

      id = R.ViewIds.tv_email_passenger_history;
      TextView tvEmailPassengerHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailPassengerHistory == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name_passenger_history;
      TextView tvNamePassengerHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePassengerHistory == null) {
        break missingId;
      }

      id = R.ViewIds.tv_nik_passenger_history;
      TextView tvNikPassengerHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvNikPassengerHistory == null) {
        break missingId;
      }

      id = R.ViewIds.tv_phone_passenger_history;
      TextView tvPhonePassengerHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonePassengerHistory == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title_passenger_history;
      TextView tvTitlePassengerHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePassengerHistory == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout; a child of
      // the wrong class fails the same way at the assignment of its lookup.
      return new ComponentPassengerHistoryBinding((ConstraintLayout) rootView, btnChoose, btnDelete,
          btnEdit, ivImg1, ivImg2, labelDelete, labelMyBooking, separator, tvDatePassengerHistory,
          tvEmailPassengerHistory, tvNamePassengerHistory, tvNikPassengerHistory,
          tvPhonePassengerHistory, tvTitlePassengerHistory);
    }
    // getResourceName turns the numeric id into its full resource name for the exception text, and
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
