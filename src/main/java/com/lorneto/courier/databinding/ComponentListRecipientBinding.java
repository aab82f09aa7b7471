/*
 * Binds the component_list_recipient layout, a ConstraintLayout root holding three ImageViews, two
 * LinearLayouts and two TextViews. Each inflate overload creates the view tree and passes its root
 * to bind, which also accepts a root inflated by other means. bind resolves all seven children by
 * id in a fixed order, and the first absent one ends the search with a NullPointerException naming
 * that id. The constructor runs only after every lookup succeeded, so a binding returned by bind
 * never holds a null child.
 */
package com.lorneto.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.courier.R;

public final class ComponentListRecipientBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final ImageView ivListRecipient;

  @NonNull
  public final ImageView ivRemoveRecipient;

  @NonNull
  public final LinearLayout lineInfo;

  @NonNull
  public final LinearLayout lineIvDivider;

  @NonNull
  public final TextView tvLocality;

  @NonNull
  public final TextView tvTitleHead;

  public ComponentListRecipientBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDivider, @NonNull ImageView ivListRecipient,
      @NonNull ImageView ivRemoveRecipient, @NonNull LinearLayout lineInfo,
      @NonNull LinearLayout lineIvDivider, @NonNull TextView tvLocality,
      @NonNull TextView tvTitleHead) {
    this.rootView = rootView;
    this.ivDivider = ivDivider;
    this.ivListRecipient = ivListRecipient;
    this.ivRemoveRecipient = ivRemoveRecipient;
    this.lineInfo = lineInfo;
    this.lineIvDivider = lineIvDivider;
    this.tvLocality = tvLocality;
    this.tvTitleHead = tvTitleHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentListRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is inflated detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentListRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only contributes layout params during inflation; attaching is done by the
    // explicit addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.component_list_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentListRecipientBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.iv_divider;
      // Each lookup searches the descendants of rootView, so ids nested inside line_info or
      // line_iv_divider are found as well as direct children.
      ImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.iv_list_recipient;
      ImageView ivListRecipient = ViewBindings.findChildViewById(rootView, id);
      if (ivListRecipient == null) {
        break missingId;
      }

      id = R.id.iv_remove_recipient;
      ImageView ivRemoveRecipient = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveRecipient == null) {
        break missingId;
      }

      id = R.id.line_info;
      // Typed lookups cast to the variable's type; a view with this id that is not a LinearLayout
      // throws ClassCastException instead of reporting a missing view.
      LinearLayout lineInfo = ViewBindings.findChildViewById(rootView, id);
      if (lineInfo == null) {
        break missingId;
      }

      id = R.id.line_iv_divider;
      LinearLayout lineIvDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineIvDivider == null) {
        break missingId;
      }

      id = R.id.tv_locality;
      TextView tvLocality = ViewBindings.findChildViewById(rootView, id);
      if (tvLocality == null) {
        break missingId;
      }

      id = R.id.tv_title_head;
      TextView tvTitleHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHead == null) {
        break missingId;
      }

      // Reached only with all seven views found; the cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ComponentListRecipientBinding((ConstraintLayout) rootView, ivDivider,
          ivListRecipient, ivRemoveRecipient, lineInfo, lineIvDivider, tvLocality, tvTitleHead);
    }
    // id still holds the value from the step that broke out, so if only line_iv_divider is absent
    // the message names line_iv_divider while the two TextView lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
