/*
 * Holds direct references to the views of the component_input_passenger_plain layout so callers
 * can reach them without repeated lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up each of twenty-three required child views by id in a fixed order
 * and passes them, with the root cast to ConstraintLayout, to the constructor. All fields are
 * final and set once, so a binding stays tied to the one view tree it was built from. If any child
 * is absent, bind stops at the first missing id and throws with that id's resource name instead of
 * returning a partly filled binding.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding, whose contract is that getRoot returns the outermost view of the layout;
 * here that is the ConstraintLayout held in rootView.
 */
public final class ComponentInputPassengerPlainBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is the view passed to bind itself, not a child found inside
   * it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The four Group fields are ConstraintLayout helpers that apply a visibility change to every
   * view they reference, so hiding one Group hides its whole set of views at once.
   */
  @NonNull
  public final Group groupBirthday;

  @NonNull
  public final Group groupName;

  @NonNull
  public final Group groupNik;

  @NonNull
  public final Group groupTitle;

  /**
   * Declared as a LinearLayout, so bind requests that type for iv_search_passenger; a view of any
   * other type under that id fails at the assignment in bind.
   */
  @NonNull
  public final LinearLayout ivSearchPassenger;

  /**
   * These edit texts hold the entered values; in the Material library, hint and error display
   * belongs to TextInputLayout, which is the type of the til fields below.
   */
  @NonNull
  public final TextInputEditText tieDate;

  @NonNull
  public final TextInputEditText tieName;

  @NonNull
  public final TextInputEditText tieNik;

  @NonNull
  public final TextInputEditText tieTitle;

  @NonNull
  public final TextInputLayout tilDate;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilNik;

  @NonNull
  public final TextInputLayout tilTitle;

  /**
   * The label TextViews and their Star views are separate views, so a required marker can be shown
   * or hidden without touching the label text.
   */
  @NonNull
  public final TextView tvLabelDate;

  @NonNull
  public final TextView tvLabelDateStar;

  @NonNull
  public final TextView tvLabelInfo;

  @NonNull
  public final TextView tvLabelInputTitleStar;

  @NonNull
  public final TextView tvLabelName;

  @NonNull
  public final TextView tvLabelNameStar;

  @NonNull
  public final TextView tvLabelNik;

  @NonNull
  public final TextView tvLabelNikStar;

  @NonNull
  public final TextView tvLabelPassenger;

  @NonNull
  public final TextView tvLabelTitle;

  /**
   * Stores each reference as given, with no checks; bind is the path that ensures every argument
   * is non-null, so any direct caller must supply real views.
   */
  public ComponentInputPassengerPlainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupBirthday, @NonNull Group groupName, @NonNull Group groupNik,
      @NonNull Group groupTitle, @NonNull LinearLayout ivSearchPassenger,
      @NonNull TextInputEditText tieDate, @NonNull TextInputEditText tieName,
      @NonNull TextInputEditText tieNik, @NonNull TextInputEditText tieTitle,
      @NonNull TextInputLayout tilDate, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilNik, @NonNull TextInputLayout tilTitle,
      @NonNull TextView tvLabelDate, @NonNull TextView tvLabelDateStar,
      @NonNull TextView tvLabelInfo, @NonNull TextView tvLabelInputTitleStar,
      @NonNull TextView tvLabelName, @NonNull TextView tvLabelNameStar, @NonNull TextView tvLabelNik,
      @NonNull TextView tvLabelNikStar, @NonNull TextView tvLabelPassenger,
      @NonNull TextView tvLabelTitle) {
    this.rootView = rootView;
    this.groupBirthday = groupBirthday;
    this.groupName = groupName;
    this.groupNik = groupNik;
    this.groupTitle = groupTitle;
    this.ivSearchPassenger = ivSearchPassenger;
    this.tieDate = tieDate;
    this.tieName = tieName;
    this.tieNik = tieNik;
    this.tieTitle = tieTitle;
    this.tilDate = tilDate;
    this.tilName = tilName;
    this.tilNik = tilNik;
    this.tilTitle = tilTitle;
    this.tvLabelDate = tvLabelDate;
    this.tvLabelDateStar = tvLabelDateStar;
    this.tvLabelInfo = tvLabelInfo;
    this.tvLabelInputTitleStar = tvLabelInputTitleStar;
    this.tvLabelName = tvLabelName;
    this.tvLabelNameStar = tvLabelNameStar;
    this.tvLabelNik = tvLabelNik;
    this.tvLabelNikStar = tvLabelNikStar;
    this.tvLabelPassenger = tvLabelPassenger;
    this.tvLabelTitle = tvLabelTitle;
  }

  /**
   * Returns the same ConstraintLayout on every call; this is the view to set as content or add to
   * a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentInputPassengerPlainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentInputPassengerPlainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflating with true would
    // return the parent instead of the new root and bind would then search the wrong view; passing
    // parent still lets the root's layout params be resolved against it.
    View root = inflater.inflate(R.layout.component_input_passenger_plain, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentInputPassengerPlainBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Labeled block: each failed lookup breaks out of it, which skips the return, and id is left
    // holding the id that failed.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one in this
      // list is reported.
      id = R.ViewIds.group_birthday;
      // findChildViewById searches the views under rootView and returns null when none has the id;
      // a found view of another type fails with ClassCastException at this assignment.
      Group groupBirthday = ViewBindings.findChildViewById(rootView, id);
      if (groupBirthday == null) {
        break missingId;
      }

      id = R.ViewIds.group_name;
      Group groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.ViewIds.group_nik;
      Group groupNik = ViewBindings.findChildViewById(rootView, id);
      if (groupNik == null) {
        break missingId;
      }

      id = R.ViewIds.group_title;
      Group groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.ViewIds.iv_search_passenger;
      LinearLayout ivSearchPassenger = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchPassenger == null) {
        break missingId;
      }

      id = R.ViewIds.tie_date;
      TextInputEditText tieDate = ViewBindings.findChildViewById(rootView, id);
      if (tieDate == null) {
        break missingId;
      }

      id = R.ViewIds.tie_name;
      TextInputEditText tieName = ViewBindings.findChildViewById(rootView, id);
      if (tieName == null) {
        break missingId;
      }

      id = R.ViewIds.tie_nik;
      TextInputEditText tieNik = ViewBindings.findChildViewById(rootView, id);
      if (tieNik == null) {
        break missingId;
      }

      id = R.ViewIds.tie_title;
      TextInputEditText tieTitle = ViewBindings.findChildViewById(rootView, id);
      if (tieTitle == null) {
        break missingId;
      }

      id = R.ViewIds.til_date;
      TextInputLayout tilDate = ViewBindings.findChildViewById(rootView, id);
      if (tilDate == null) {
        break missingId;
      }

      id = R.ViewIds.til_name;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.ViewIds.til_nik;
      TextInputLayout tilNik = ViewBindings.findChildViewById(rootView, id);
      if (tilNik == null) {
        break missingId;
      }

      id = R.ViewIds.til_title;
      TextInputLayout tilTitle = ViewBindings.findChildViewById(rootView, id);
      if (tilTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label_date;
      TextView tvLabelDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label_date_star;
      TextView tvLabelDateStar = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDateStar == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label_info;
      TextView tvLabelInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelInfo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label_input_title_star;
      TextView tvLabelInputTitleStar = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelInputTitleStar == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label_name;
      TextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label_name_star;
      TextView tvLabelNameStar = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNameStar == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label_nik;
      TextView tvLabelNik = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNik == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label_nik_star;
      TextView tvLabelNikStar = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNikStar == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label_passenger;
      TextView tvLabelPassenger = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPassenger == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label_title;
      TextView tvLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeed; the root cast happens last, so a root
      // that is not a ConstraintLayout throws ClassCastException rather than the missing-view
      // error.
      return new ComponentInputPassengerPlainBinding((ConstraintLayout) rootView, groupBirthday,
          groupName, groupNik, groupTitle, ivSearchPassenger, tieDate, tieName, tieNik, tieTitle,
          tilDate, tilName, tilNik, tilTitle, tvLabelDate, tvLabelDateStar, tvLabelInfo,
          tvLabelInputTitleStar, tvLabelName, tvLabelNameStar, tvLabelNik, tvLabelNikStar,
          tvLabelPassenger, tvLabelTitle);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, for
    // example one ending in id/tie_nik when that view is the first missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with this message, so callers catching
    // other exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
