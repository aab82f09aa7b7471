/*
 * Binds the views of the activity_train_seat_change layout to final fields so the activity can use
 * them directly. Creation flows from either inflate overload into bind, which resolves every
 * required child by ID in a set order and only then calls the constructor. If any child is absent,
 * bind reports the first missing ID through an exception and builds no object.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A view binding class for the layout activity_train_seat_change.
 */
public final class ActivityTrainSeatChangeBinding implements ViewBinding {
  /**
   * The layout's outermost view, cast from rootView in bind and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final CardView cvAvailable;

  @NonNull
  public final CardView cvDetailPassengers;

  @NonNull
  public final CardView cvSelected;

  @NonNull
  public final CardView cvUnavailable;

  @NonNull
  public final View divider;

  /**
   * Resolved by its own ID, independently of wagonChoosen; bind does not derive one from the
   * other, so both must be present.
   */
  @NonNull
  public final TextInputLayout layoutWagonChoosen;

  @NonNull
  public final RecyclerView passengerChanger;

  @NonNull
  public final RecyclerView seatRecycler;

  @NonNull
  public final ImageView trainDetailLogoIv;

  @NonNull
  public final TextView tvArrive;

  @NonNull
  public final TextView tvCvSelected;

  @NonNull
  public final TextView tvDepart;

  @NonNull
  public final TextView tvLabel;

  /**
   * Last lookup in bind, so it is checked only after every other child has been found.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView wagonChoosen;

  /**
   * Only assigns; bind is the path that ensures no argument is null, so direct callers carry that
   * duty themselves.
   */
  public ActivityTrainSeatChangeBinding(@NonNull ConstraintLayout root, @NonNull ImageView arrow,
      @NonNull AppCompatButton btnSave, @NonNull CardView cvAvailable,
      @NonNull CardView cvDetailPassengers, @NonNull CardView cvSelected,
      @NonNull CardView cvUnavailable, @NonNull View divider,
      @NonNull TextInputLayout layoutWagonChoosen, @NonNull RecyclerView passengerChanger,
      @NonNull RecyclerView seatRecycler, @NonNull ImageView trainDetailLogoIv,
      @NonNull TextView tvArrive, @NonNull TextView tvCvSelected, @NonNull TextView tvDepart,
      @NonNull TextView tvLabel, @NonNull AppCompatAutoCompleteTextView wagonChoosen) {
    this.root = root;
    this.arrow = arrow;
    this.btnSave = btnSave;
    this.cvAvailable = cvAvailable;
    this.cvDetailPassengers = cvDetailPassengers;
    this.cvSelected = cvSelected;
    this.cvUnavailable = cvUnavailable;
    this.divider = divider;
    this.layoutWagonChoosen = layoutWagonChoosen;
    this.passengerChanger = passengerChanger;
    this.seatRecycler = seatRecycler;
    this.trainDetailLogoIv = trainDetailLogoIv;
    this.tvArrive = tvArrive;
    this.tvCvSelected = tvCvSelected;
    this.tvDepart = tvDepart;
    this.tvLabel = tvLabel;
    this.wagonChoosen = wagonChoosen;
  }

  /**
   * Returns the same root object given to the constructor.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent and no attaching, so the inflated root gets no container layout
   * parameters.
   */
  @NonNull
  public static ActivityTrainSeatChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls addView on it.
   */
  @NonNull
  public static ActivityTrainSeatChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root, not parent; bind
    // depends on receiving that root.
    View root = inflater.inflate(R.layout.activity_train_seat_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup sits inside the labelled block, and a null result breaks out of it; falling out
   * of the block therefore always means some required view was missing.
   */
  @NonNull
  public static ActivityTrainSeatChangeBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being searched, so the code after the block can name the missing
    // view.
    int id;
    // Example: if arrow through divider are found but layout_wagon_choosen is not, id holds
    // layout_wagon_choosen at the break and the remaining lookups are skipped.
    missingId: {
      id = R.ViewIds.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.ViewIds.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.ViewIds.cv_available;
      CardView cvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (cvAvailable == null) {
        break missingId;
      }

      id = R.ViewIds.cv_detail_passengers;
      CardView cvDetailPassengers = ViewBindings.findChildViewById(rootView, id);
      if (cvDetailPassengers == null) {
        break missingId;
      }

      id = R.ViewIds.cv_selected;
      CardView cvSelected = ViewBindings.findChildViewById(rootView, id);
      if (cvSelected == null) {
        break missingId;
      }

      id = R.ViewIds.cv_unavailable;
      CardView cvUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (cvUnavailable == null) {
        break missingId;
      }

      id = R.ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.ViewIds.layout_wagon_choosen;
      TextInputLayout layoutWagonChoosen = ViewBindings.findChildViewById(rootView, id);
      if (layoutWagonChoosen == null) {
        break missingId;
      }

      id = R.ViewIds.passenger_changer;
      RecyclerView passengerChanger = ViewBindings.findChildViewById(rootView, id);
      if (passengerChanger == null) {
        break missingId;
      }

      id = R.ViewIds.seat_recycler;
      RecyclerView seatRecycler = ViewBindings.findChildViewById(rootView, id);
      if (seatRecycler == null) {
        break missingId;
      }

      id = R.ViewIds.train_detail_logo_iv;
      ImageView trainDetailLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (trainDetailLogoIv == null) {
        break missingId;
      }

      id = R.ViewIds.tv_arrive;
      TextView tvArrive = ViewBindings.findChildViewById(rootView, id);
      if (tvArrive == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cv_selected;
      TextView tvCvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvCvSelected == null) {
        break missingId;
      }

      id = R.ViewIds.tv_depart;
      TextView tvDepart = ViewBindings.findChildViewById(rootView, id);
      if (tvDepart == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.ViewIds.wagon_choosen;
      AppCompatAutoCompleteTextView wagonChoosen = ViewBindings.findChildViewById(rootView, id);
      if (wagonChoosen == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even after all children
      // were found.
      return new ActivityTrainSeatChangeBinding((ConstraintLayout) rootView, arrow, btnSave,
          cvAvailable, cvDetailPassengers, cvSelected, cvUnavailable, divider, layoutWagonChoosen,
          passengerChanger, seatRecycler, trainDetailLogoIv, tvArrive, tvCvSelected, tvDepart,
          tvLabel, wagonChoosen);
    }
    // getResourceName turns the int ID into a readable resource name for the message; an ID it
    // cannot resolve makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
