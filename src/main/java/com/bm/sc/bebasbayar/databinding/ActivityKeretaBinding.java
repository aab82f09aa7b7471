/*
 * Binds the activity_kereta layout, a ConstraintLayout root with thirty-four child views, to typed
 * final fields. inflate builds the tree from the layout resource and passes it to bind. bind looks
 * up each child by id in field order, and only after every lookup succeeds does it call the
 * constructor with the cast root and the found views. Any absent id stops the lookups and throws a
 * NullPointerException naming that id, so a caller never holds a binding with a null field. The
 * fields mix platform widgets with RippleView and FloatLabeledEditText from outside libraries, and
 * each found view must match its declared class.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.library.andexert.RippleView;
import com.wrapp.floatlabelededittext.FloatLabeledEditText;

public final class ActivityKeretaBinding implements ViewBinding {
  /**
   * This is the view passed to bind and returned by getRoot. bind casts it to ConstraintLayout, so
   * the layout's top element must be that class.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Like their ids in R.ViewIds, these four container names begin with a capital letter and are
   * spelled as they stand. A search for one must use exactly the same spelling.
   */
  @NonNull
  public final ConstraintLayout ConstarintLayoutAsal;

  @NonNull
  public final ConstraintLayout ConstarintLayoutTujuan;

  @NonNull
  public final ConstraintLayout ContraintLayoutPenumpang;

  @NonNull
  public final ConstraintLayout ContraintLayoutTglBerangkat;

  @NonNull
  public final ConstraintLayout bottomview;

  @NonNull
  public final LinearLayout bottomviewEtiketContainer;

  @NonNull
  public final LinearLayout bottomviewInfoContainer;

  @NonNull
  public final Button btnSearch;

  /**
   * Declared as plain View, so a view of any class under divider_wv_content satisfies the lookup.
   * The same holds for splitterAsal and splitterPenumpang.
   */
  @NonNull
  public final View dividerWvContent;

  @NonNull
  public final ImageView fflDate;

  @NonNull
  public final ImageView fflDestination;

  @NonNull
  public final ImageView fflOrigin;

  @NonNull
  public final ImageView fflPenumpang;

  /**
   * Typed as FloatLabeledEditText from an outside library, so the view under floatLabeledEditText
   * must be that class or a subclass for the lookup's assignment to succeed.
   */
  @NonNull
  public final FloatLabeledEditText floatLabeledEditText;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final EditText inputDestination;

  @NonNull
  public final EditText inputOrigin;

  /**
   * inputPassengerAdult and inputPassengerBaby are Spinner widgets, unlike the EditText inputs
   * around them. Their values therefore come from a selection rather than from typed text.
   */
  @NonNull
  public final Spinner inputPassengerAdult;

  @NonNull
  public final Spinner inputPassengerBaby;

  @NonNull
  public final EditText inputPenumpang;

  @NonNull
  public final EditText inputTglBerangkat;

  @NonNull
  public final TextView passengerBabyWarning;

  @NonNull
  public final View splitterAsal;

  @NonNull
  public final View splitterPenumpang;

  /**
   * textView9 to textView12 are declared in string order, with textView9 last, and bind follows
   * the same order.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView trainDate;

  @NonNull
  public final LinearLayout trainDateHolder;

  /**
   * Typed as AppCompatImageView, a subclass of ImageView, so the view under train_header_iv must
   * be that class or below it.
   */
  @NonNull
  public final AppCompatImageView trainHeaderIv;

  @NonNull
  public final TextView trainHeaderTv;

  /**
   * RippleView comes from an outside library, and the view under train_retrieve_data must be of
   * that class.
   */
  @NonNull
  public final RippleView trainRetrieveData;

  @NonNull
  public final ImageView trainRouteSwap;

  /**
   * Takes all thirty-five views in field order and stores them without checks. bind is the path
   * that ensures none is null, so a direct caller must pass views it has already found.
   */
  public ActivityKeretaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ConstarintLayoutAsal,
      @NonNull ConstraintLayout ConstarintLayoutTujuan,
      @NonNull ConstraintLayout ContraintLayoutPenumpang,
      @NonNull ConstraintLayout ContraintLayoutTglBerangkat, @NonNull ConstraintLayout bottomview,
      @NonNull LinearLayout bottomviewEtiketContainer, @NonNull LinearLayout bottomviewInfoContainer,
      @NonNull Button btnSearch, @NonNull View dividerWvContent, @NonNull ImageView fflDate,
      @NonNull ImageView fflDestination, @NonNull ImageView fflOrigin,
      @NonNull ImageView fflPenumpang, @NonNull FloatLabeledEditText floatLabeledEditText,
      @NonNull ConstraintLayout headerContainer, @NonNull EditText inputDestination,
      @NonNull EditText inputOrigin, @NonNull Spinner inputPassengerAdult,
      @NonNull Spinner inputPassengerBaby, @NonNull EditText inputPenumpang,
      @NonNull EditText inputTglBerangkat, @NonNull TextView passengerBabyWarning,
      @NonNull View splitterAsal, @NonNull View splitterPenumpang, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView9,
      @NonNull TextView trainDate, @NonNull LinearLayout trainDateHolder,
      @NonNull AppCompatImageView trainHeaderIv, @NonNull TextView trainHeaderTv,
      @NonNull RippleView trainRetrieveData, @NonNull ImageView trainRouteSwap) {
    this.rootView = rootView;
    this.ConstarintLayoutAsal = ConstarintLayoutAsal;
    this.ConstarintLayoutTujuan = ConstarintLayoutTujuan;
    this.ContraintLayoutPenumpang = ContraintLayoutPenumpang;
    this.ContraintLayoutTglBerangkat = ContraintLayoutTglBerangkat;
    this.bottomview = bottomview;
    this.bottomviewEtiketContainer = bottomviewEtiketContainer;
    this.bottomviewInfoContainer = bottomviewInfoContainer;
    this.btnSearch = btnSearch;
    this.dividerWvContent = dividerWvContent;
    this.fflDate = fflDate;
    this.fflDestination = fflDestination;
    this.fflOrigin = fflOrigin;
    this.fflPenumpang = fflPenumpang;
    this.floatLabeledEditText = floatLabeledEditText;
    this.headerContainer = headerContainer;
    this.inputDestination = inputDestination;
    this.inputOrigin = inputOrigin;
    this.inputPassengerAdult = inputPassengerAdult;
    this.inputPassengerBaby = inputPassengerBaby;
    this.inputPenumpang = inputPenumpang;
    this.inputTglBerangkat = inputTglBerangkat;
    this.passengerBabyWarning = passengerBabyWarning;
    this.splitterAsal = splitterAsal;
    this.splitterPenumpang = splitterPenumpang;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView9 = textView9;
    this.trainDate = trainDate;
    this.trainDateHolder = trainDateHolder;
    this.trainHeaderIv = trainHeaderIv;
    this.trainHeaderTv = trainHeaderTv;
    this.trainRetrieveData = trainRetrieveData;
    this.trainRouteSwap = trainRouteSwap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, the top of the whole bound tree.
    return rootView;
  }

  @NonNull
  public static ActivityKeretaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays unattached
    // until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeretaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the inflater uses parent only for layout params. The
    // addView below attaches the root instead, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_kereta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root in both cases, so an attached root and an unattached root give
    // the same binding.
    return bind(root);
  }

  @NonNull
  public static ActivityKeretaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The four capitalised container ids come first because lookups follow field order. A layout
      // missing both ConstarintLayoutAsal and btn_search reports only ConstarintLayoutAsal.
      id = R.ViewIds.ConstarintLayoutAsal;
      // findChildViewById returns null rather than throwing when no view below rootView has the
      // id. That is why every step tests for null before moving on.
      ConstraintLayout ConstarintLayoutAsal = ViewBindings.findChildViewById(rootView, id);
      if (ConstarintLayoutAsal == null) {
        break missingId;
      }

      id = R.ViewIds.ConstarintLayoutTujuan;
      ConstraintLayout ConstarintLayoutTujuan = ViewBindings.findChildViewById(rootView, id);
      if (ConstarintLayoutTujuan == null) {
        break missingId;
      }

      id = R.ViewIds.ContraintLayoutPenumpang;
      ConstraintLayout ContraintLayoutPenumpang = ViewBindings.findChildViewById(rootView, id);
      if (ContraintLayoutPenumpang == null) {
        break missingId;
      }

      id = R.ViewIds.ContraintLayoutTglBerangkat;
      ConstraintLayout ContraintLayoutTglBerangkat = ViewBindings.findChildViewById(rootView, id);
      if (ContraintLayoutTglBerangkat == null) {
        break missingId;
      }

      id = R.ViewIds.bottomview;
      ConstraintLayout bottomview = ViewBindings.findChildViewById(rootView, id);
      if (bottomview == null) {
        break missingId;
      }

      id = R.ViewIds.bottomview_etiket_container;
      LinearLayout bottomviewEtiketContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomviewEtiketContainer == null) {
        break missingId;
      }

      id = R.ViewIds.bottomview_info_container;
      LinearLayout bottomviewInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomviewInfoContainer == null) {
        break missingId;
      }

      id = R.ViewIds.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.ViewIds.divider_wv_content;
      // A view of any class satisfies this plain View lookup, so a null here means the id is
      // absent, not that the view has another class.
      View dividerWvContent = ViewBindings.findChildViewById(rootView, id);
      if (dividerWvContent == null) {
        break missingId;
      }

      id = R.ViewIds.ffl_date;
      ImageView fflDate = ViewBindings.findChildViewById(rootView, id);
      if (fflDate == null) {
        break missingId;
      }

      id = R.ViewIds.ffl_destination;
      ImageView fflDestination = ViewBindings.findChildViewById(rootView, id);
      if (fflDestination == null) {
        break missingId;
      }

      id = R.ViewIds.ffl_origin;
      ImageView fflOrigin = ViewBindings.findChildViewById(rootView, id);
      if (fflOrigin == null) {
        break missingId;
      }

      id = R.ViewIds.ffl_penumpang;
      ImageView fflPenumpang = ViewBindings.findChildViewById(rootView, id);
      if (fflPenumpang == null) {
        break missingId;
      }

      id = R.ViewIds.floatLabeledEditText;
      // Assigning to a FloatLabeledEditText local throws ClassCastException if the view under this
      // id has another class. Only an absent view is turned into the NullPointerException below.
      FloatLabeledEditText floatLabeledEditText = ViewBindings.findChildViewById(rootView, id);
      if (floatLabeledEditText == null) {
        break missingId;
      }

      id = R.ViewIds.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.ViewIds.input_destination;
      EditText inputDestination = ViewBindings.findChildViewById(rootView, id);
      if (inputDestination == null) {
        break missingId;
      }

      id = R.ViewIds.input_origin;
      EditText inputOrigin = ViewBindings.findChildViewById(rootView, id);
      if (inputOrigin == null) {
        break missingId;
      }

      id = R.ViewIds.input_passenger_adult;
      // Both Spinners are looked up before inputPenumpang. If the layout lacks
      // input_passenger_baby, the error names it even when later ids are also missing.
      Spinner inputPassengerAdult = ViewBindings.findChildViewById(rootView, id);
      if (inputPassengerAdult == null) {
        break missingId;
      }

      id = R.ViewIds.input_passenger_baby;
      Spinner inputPassengerBaby = ViewBindings.findChildViewById(rootView, id);
      if (inputPassengerBaby == null) {
        break missingId;
      }

      id = R.ViewIds.input_penumpang;
      EditText inputPenumpang = ViewBindings.findChildViewById(rootView, id);
      if (inputPenumpang == null) {
        break missingId;
      }

      id = R.ViewIds.input_tgl_berangkat;
      EditText inputTglBerangkat = ViewBindings.findChildViewById(rootView, id);
      if (inputTglBerangkat == null) {
        break missingId;
      }

      id = R.ViewIds.passenger_baby_warning;
      TextView passengerBabyWarning = ViewBindings.findChildViewById(rootView, id);
      if (passengerBabyWarning == null) {
        break missingId;
      }

      id = R.ViewIds.splitter_asal;
      View splitterAsal = ViewBindings.findChildViewById(rootView, id);
      if (splitterAsal == null) {
        break missingId;
      }

      id = R.ViewIds.splitter_penumpang;
      View splitterPenumpang = ViewBindings.findChildViewById(rootView, id);
      if (splitterPenumpang == null) {
        break missingId;
      }

      id = R.ViewIds.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.ViewIds.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.ViewIds.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      // Checked after textView12 to match field order. With only textView9 absent, the first
      // twenty-seven lookups pass and this one breaks out.
      id = R.ViewIds.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.ViewIds.train_date;
      TextView trainDate = ViewBindings.findChildViewById(rootView, id);
      if (trainDate == null) {
        break missingId;
      }

      id = R.ViewIds.train_date_holder;
      LinearLayout trainDateHolder = ViewBindings.findChildViewById(rootView, id);
      if (trainDateHolder == null) {
        break missingId;
      }

      id = R.ViewIds.train_header_iv;
      AppCompatImageView trainHeaderIv = ViewBindings.findChildViewById(rootView, id);
      if (trainHeaderIv == null) {
        break missingId;
      }

      id = R.ViewIds.train_header_tv;
      TextView trainHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (trainHeaderTv == null) {
        break missingId;
      }

      id = R.ViewIds.train_retrieve_data;
      // These are the last two lookups. If only train_route_swap is absent, thirty-three views are
      // found and then discarded when the block breaks.
      RippleView trainRetrieveData = ViewBindings.findChildViewById(rootView, id);
      if (trainRetrieveData == null) {
        break missingId;
      }

      id = R.ViewIds.train_route_swap;
      ImageView trainRouteSwap = ViewBindings.findChildViewById(rootView, id);
      if (trainRouteSwap == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups found a view. The root cast throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ActivityKeretaBinding((ConstraintLayout) rootView, ConstarintLayoutAsal,
          ConstarintLayoutTujuan, ContraintLayoutPenumpang, ContraintLayoutTglBerangkat, bottomview,
          bottomviewEtiketContainer, bottomviewInfoContainer, btnSearch, dividerWvContent, fflDate,
          fflDestination, fflOrigin, fflPenumpang, floatLabeledEditText, headerContainer,
          inputDestination, inputOrigin, inputPassengerAdult, inputPassengerBaby, inputPenumpang,
          inputTglBerangkat, passengerBabyWarning, splitterAsal, splitterPenumpang, textView10,
          textView11, textView12, textView9, trainDate, trainDateHolder, trainHeaderIv,
          trainHeaderTv, trainRetrieveData, trainRouteSwap);
    }
    // id holds the last value assigned, the one whose lookup failed. getResourceName turns it into
    // the full package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partial binding means a caller gets either a complete
    // binding or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
