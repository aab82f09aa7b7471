/*
 * Wraps the component_self_number layout, whose ConstraintLayout root holds three ImageViews and
 * two TextViews, in typed final fields. inflate creates the layout, optionally adds it to a
 * parent, and passes it to bind. bind finds the five child views by id and builds the binding only
 * when all of them exist. Otherwise it throws, naming the first missing id.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentSelfNumberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelfNumber;

  @NonNull
  public final ImageView ivSelfNumberDelete;

  @NonNull
  public final ImageView ivSelfNumberEdit;

  @NonNull
  public final TextView tvSelfNumberDesc;

  @NonNull
  public final TextView tvSelfNumberTitle;

  /**
   * Assigns the references as passed. Unlike bind, it does no lookup and no null check.
   */
  public ComponentSelfNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelfNumber, @NonNull ImageView ivSelfNumberDelete,
      @NonNull ImageView ivSelfNumberEdit, @NonNull TextView tvSelfNumberDesc,
      @NonNull TextView tvSelfNumberTitle) {
    this.rootView = rootView;
    this.ivSelfNumber = ivSelfNumber;
    this.ivSelfNumberDelete = ivSelfNumberDelete;
    this.ivSelfNumberEdit = ivSelfNumberEdit;
    this.tvSelfNumberDesc = tvSelfNumberDesc;
    this.tvSelfNumberTitle = tvSelfNumberTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSelfNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSelfNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so bind receives the inflated root itself. parent only
    // supplies layout params. With attachToParent true, parent must be non-null for the addView
    // call below.
    View root = inflater.inflate(R.layout.component_self_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSelfNumberBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id of the most recent lookup, so a null result ends the block with the message
    // naming exactly that view. For example, a missing iv_self_number_edit is reported after the
    // two earlier ImageViews were found.
    missingId: {
      id = R.ViewIds.iv_self_number;
      ImageView ivSelfNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfNumber == null) {
        break missingId;
      }

      id = R.ViewIds.iv_self_number_delete;
      ImageView ivSelfNumberDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfNumberDelete == null) {
        break missingId;
      }

      id = R.ViewIds.iv_self_number_edit;
      ImageView ivSelfNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfNumberEdit == null) {
        break missingId;
      }

      id = R.ViewIds.tv_self_number_desc;
      TextView tvSelfNumberDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfNumberDesc == null) {
        break missingId;
      }

      id = R.ViewIds.tv_self_number_title;
      TextView tvSelfNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfNumberTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type throws ClassCastException here.
      return new ComponentSelfNumberBinding((ConstraintLayout) rootView, ivSelfNumber,
          ivSelfNumberDelete, ivSelfNumberEdit, tvSelfNumberDesc, tvSelfNumberTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
