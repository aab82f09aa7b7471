/*
 * Holds typed references to the children of the sort-and-filter dialog layout, so callers reach
 * its buttons, chips, radio groups and text views without repeated lookups. Either inflate
 * overload loads R.layout.dialog_sort_filter and hands the root to bind. bind searches the tree
 * for each child by ID and builds an instance through the constructor only if all of them are
 * present. Every field is final and set once, so an instance never changes after construction. A
 * root lacking any one of the looked-up children yields an exception rather than a partly filled
 * binding.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.lorneto.food.R;

public final class DialogSortFilterBinding implements ViewBinding {
  /**
   * Root of the bound layout: the same object that was passed to bind, cast to ConstraintLayout,
   * and the value getRoot returns; every other field refers to a view found beneath it.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRequest;

  @NonNull
  public final MaterialRadioButton cb10;

  @NonNull
  public final MaterialRadioButton cb3;

  @NonNull
  public final MaterialRadioButton cb5;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipOpen;

  @NonNull
  public final Chip chipPromo;

  @NonNull
  public final Chip chipRating;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final TextView info3;

  @NonNull
  public final ConstraintLayout lytRange;

  @NonNull
  public final NestedScrollView nestedFilter;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioGroup radioGroupRange;

  @NonNull
  public final AppCompatRadioButton rdNewest;

  @NonNull
  public final AppCompatRadioButton rdPrice;

  @NonNull
  public final AppCompatRadioButton rdRange;

  @NonNull
  public final AppCompatRadioButton rdRating;

  @NonNull
  public final TextView title;

  @NonNull
  public final View vSpan;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Stores each argument unchanged and checks nothing itself; the non-null promise of the fields
   * comes from bind, which calls this only after every lookup succeeded.
   */
  public DialogSortFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRequest, @NonNull MaterialRadioButton cb10,
      @NonNull MaterialRadioButton cb3, @NonNull MaterialRadioButton cb5,
      @NonNull ChipGroup chipGroup, @NonNull Chip chipOpen, @NonNull Chip chipPromo,
      @NonNull Chip chipRating, @NonNull TextView info1, @NonNull TextView info2,
      @NonNull TextView info3, @NonNull ConstraintLayout lytRange,
      @NonNull NestedScrollView nestedFilter, @NonNull RadioGroup radioGroup,
      @NonNull RadioGroup radioGroupRange, @NonNull AppCompatRadioButton rdNewest,
      @NonNull AppCompatRadioButton rdPrice, @NonNull AppCompatRadioButton rdRange,
      @NonNull AppCompatRadioButton rdRating, @NonNull TextView title, @NonNull View vSpan,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.btnRequest = btnRequest;
    this.cb10 = cb10;
    this.cb3 = cb3;
    this.cb5 = cb5;
    this.chipGroup = chipGroup;
    this.chipOpen = chipOpen;
    this.chipPromo = chipPromo;
    this.chipRating = chipRating;
    this.info1 = info1;
    this.info2 = info2;
    this.info3 = info3;
    this.lytRange = lytRange;
    this.nestedFilter = nestedFilter;
    this.radioGroup = radioGroup;
    this.radioGroupRange = radioGroupRange;
    this.rdNewest = rdNewest;
    this.rdPrice = rdPrice;
    this.rdRange = rdRange;
    this.rdRating = rdRating;
    this.title = title;
    this.vSpan = vSpan;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * The returned view is what a host places on screen; all the child fields live beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is attached nowhere;
   * the caller must add getRoot itself.
   */
  @NonNull
  public static DialogSortFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, so the inflater returns the layout root that bind needs,
   * while a given parent still lets it build layout params for that root; attaching is done by
   * hand afterward, and attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static DialogSortFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sort_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Expects a ConstraintLayout root whose descendants carry all these IDs; a root of any other
   * class fails with ClassCastException at the final cast, but only after every lookup has
   * succeeded.
   */
  @NonNull
  public static DialogSortFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each null check jump straight to the error path below, and id is
    // assigned before every lookup so that it still holds the failed ID at the jump; for example,
    // if chip_open is absent, btn_request through chip_group were found and id equals
    // R.ViewIds.chip_open.
    missingId: {
      id = R.ViewIds.btn_request;
      // findChildViewById searches the descendants of rootView; the result is cast to the declared
      // type on assignment, so a view of a different class under this ID throws ClassCastException
      // instead of counting as missing.
      MaterialButton btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.ViewIds.cb_10;
      MaterialRadioButton cb10 = ViewBindings.findChildViewById(rootView, id);
      if (cb10 == null) {
        break missingId;
      }

      id = R.ViewIds.cb_3;
      MaterialRadioButton cb3 = ViewBindings.findChildViewById(rootView, id);
      if (cb3 == null) {
        break missingId;
      }

      id = R.ViewIds.cb_5;
      MaterialRadioButton cb5 = ViewBindings.findChildViewById(rootView, id);
      if (cb5 == null) {
        break missingId;
      }

      id = R.ViewIds.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.ViewIds.chip_open;
      Chip chipOpen = ViewBindings.findChildViewById(rootView, id);
      if (chipOpen == null) {
        break missingId;
      }

      id = R.ViewIds.chip_promo;
      Chip chipPromo = ViewBindings.findChildViewById(rootView, id);
      if (chipPromo == null) {
        break missingId;
      }

      id = R.ViewIds.chip_rating;
      Chip chipRating = ViewBindings.findChildViewById(rootView, id);
      if (chipRating == null) {
        break missingId;
      }

      id = R.ViewIds.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.ViewIds.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.ViewIds.info3;
      TextView info3 = ViewBindings.findChildViewById(rootView, id);
      if (info3 == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_range;
      ConstraintLayout lytRange = ViewBindings.findChildViewById(rootView, id);
      if (lytRange == null) {
        break missingId;
      }

      id = R.ViewIds.nested_filter;
      NestedScrollView nestedFilter = ViewBindings.findChildViewById(rootView, id);
      if (nestedFilter == null) {
        break missingId;
      }

      id = R.ViewIds.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.ViewIds.radio_group_range;
      RadioGroup radioGroupRange = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupRange == null) {
        break missingId;
      }

      id = R.ViewIds.rd_newest;
      AppCompatRadioButton rdNewest = ViewBindings.findChildViewById(rootView, id);
      if (rdNewest == null) {
        break missingId;
      }

      id = R.ViewIds.rd_price;
      AppCompatRadioButton rdPrice = ViewBindings.findChildViewById(rootView, id);
      if (rdPrice == null) {
        break missingId;
      }

      id = R.ViewIds.rd_range;
      AppCompatRadioButton rdRange = ViewBindings.findChildViewById(rootView, id);
      if (rdRange == null) {
        break missingId;
      }

      id = R.ViewIds.rd_rating;
      AppCompatRadioButton rdRating = ViewBindings.findChildViewById(rootView, id);
      if (rdRating == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.ViewIds.v_span;
      View vSpan = ViewBindings.findChildViewById(rootView, id);
      if (vSpan == null) {
        break missingId;
      }

      id = R.ViewIds.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.ViewIds.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what makes the @NonNull fields
      // hold.
      return new DialogSortFilterBinding((ConstraintLayout) rootView, btnRequest, cb10, cb3, cb5,
          chipGroup, chipOpen, chipPromo, chipRating, info1, info2, info3, lytRange, nestedFilter,
          radioGroup, radioGroupRange, rdNewest, rdPrice, rdRange, rdRating, title, vSpan, view1,
          view2);
    }
    // Turns the numeric ID into its resource name for the message; the lookup order decides which
    // name appears when several are absent, so with both cb_3 and title missing, cb_3 is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
