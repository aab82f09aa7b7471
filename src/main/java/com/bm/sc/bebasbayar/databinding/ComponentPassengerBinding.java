/*
 * Binds the component_passenger layout: a LinearLayout root holding one ImageView and four
 * TextViews. inflate inflates R.layout.component_passenger, attaches it to a parent if asked, and
 * passes the root to bind. bind resolves the five children by id and returns a binding only when
 * every one is found. Otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentPassengerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView cpAdd;

  @NonNull
  public final TextView cpBirthdate;

  @NonNull
  public final TextView cpEdit;

  @NonNull
  public final TextView cpName;

  @NonNull
  public final TextView cpTitle;

  /**
   * Stores references without checks. bind is the path that guarantees every view was found under
   * rootView.
   */
  public ComponentPassengerBinding(@NonNull LinearLayout rootView, @NonNull ImageView cpAdd,
      @NonNull TextView cpBirthdate, @NonNull TextView cpEdit, @NonNull TextView cpName,
      @NonNull TextView cpTitle) {
    this.rootView = rootView;
    this.cpAdd = cpAdd;
    this.cpBirthdate = cpBirthdate;
    this.cpEdit = cpEdit;
    this.cpName = cpName;
    this.cpTitle = cpTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout parameters. With attachToParent true, the explicit
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.component_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPassengerBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is cp_add, cp_birthdate, cp_edit, cp_name, cp_title. Each break exits with id
    // set to the id that was not found.
    missingId: {
      id = R.ViewIds.cp_add;
      ImageView cpAdd = ViewBindings.findChildViewById(rootView, id);
      if (cpAdd == null) {
        break missingId;
      }

      id = R.ViewIds.cp_birthdate;
      TextView cpBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (cpBirthdate == null) {
        break missingId;
      }

      id = R.ViewIds.cp_edit;
      TextView cpEdit = ViewBindings.findChildViewById(rootView, id);
      if (cpEdit == null) {
        break missingId;
      }

      id = R.ViewIds.cp_name;
      TextView cpName = ViewBindings.findChildViewById(rootView, id);
      if (cpName == null) {
        break missingId;
      }

      id = R.ViewIds.cp_title;
      TextView cpTitle = ViewBindings.findChildViewById(rootView, id);
      if (cpTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Otherwise it throws
      // ClassCastException even though every child was found.
      return new ComponentPassengerBinding((LinearLayout) rootView, cpAdd, cpBirthdate, cpEdit,
          cpName, cpTitle);
    }
    // For a layout without cp_edit, the message ends in id/cp_edit, because bind stops at the
    // first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
