/*
 * Binds the dialog_filter_rating layout: a ConstraintLayout root containing a RadioGroup, three
 * AppCompatRadioButtons, a title TextView and a plain view. inflate creates the tree from the
 * layout resource and hands it to bind. bind finds each child by id in declaration order and
 * returns a binding with every field set, or throws if one is missing. The buttons are exposed
 * apart from radioGroup, so callers can read the group's checked id or test each button directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.food.R;

public final class DialogFilterRatingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Each radio button is found by its own id anywhere under the root, not through radioGroup, so
   * all three ids must exist in the layout.
   */
  @NonNull
  public final AppCompatRadioButton rdHighest;

  @NonNull
  public final AppCompatRadioButton rdLowest;

  @NonNull
  public final AppCompatRadioButton rdNewest;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view1;

  public DialogFilterRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull AppCompatRadioButton rdHighest,
      @NonNull AppCompatRadioButton rdLowest, @NonNull AppCompatRadioButton rdNewest,
      @NonNull TextView title, @NonNull View view1) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.rdHighest = rdHighest;
    this.rdLowest = rdLowest;
    this.rdNewest = rdNewest;
    this.title = title;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in this call, so the returned root is the inflated layout rather than
    // parent; parent still shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_filter_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterRatingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the error names the one that is missing.
    int id;
    missingId: {
      // Six lookups run in the order radio_group, rd_highest, rd_lowest, rd_newest, title, view1,
      // and the first null stops the search.
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rd_highest;
      AppCompatRadioButton rdHighest = ViewBindings.findChildViewById(rootView, id);
      if (rdHighest == null) {
        break missingId;
      }

      id = R.id.rd_lowest;
      AppCompatRadioButton rdLowest = ViewBindings.findChildViewById(rootView, id);
      if (rdLowest == null) {
        break missingId;
      }

      id = R.id.rd_newest;
      AppCompatRadioButton rdNewest = ViewBindings.findChildViewById(rootView, id);
      if (rdNewest == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new DialogFilterRatingBinding((ConstraintLayout) rootView, radioGroup, rdHighest,
          rdLowest, rdNewest, title, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into its full resource name, so a missing rd_lowest yields
    // a message that ends in the qualified name of rd_lowest.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
