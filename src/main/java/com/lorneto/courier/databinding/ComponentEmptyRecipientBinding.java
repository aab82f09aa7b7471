/*
 * Binds the component_empty_recipient layout, a ConstraintLayout root holding an ImageView and a
 * title TextView. The inflate overloads build the view tree and pass its root to bind, which also
 * accepts a root inflated by other means. bind finds both children by id under the root and, if
 * either is absent, throws with the resource name of the missing one, so a binding it returns
 * always holds both views.
 */
package com.lorneto.courier.databinding;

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

import com.lorneto.courier.R;

public final class ComponentEmptyRecipientBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRecipient;

  @NonNull
  public final TextView tvEmptyTitle;

  public ComponentEmptyRecipientBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRecipient, @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.ivRecipient = ivRecipient;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentEmptyRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is created without a container's layout params and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentEmptyRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when present, only shapes the root's layout params during inflation; the explicit
    // addView below does the attaching and needs parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.component_empty_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentEmptyRecipientBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.iv_recipient;
      ImageView ivRecipient = ViewBindings.findChildViewById(rootView, id);
      if (ivRecipient == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      // Only reached when both lookups found their view; the cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ComponentEmptyRecipientBinding((ConstraintLayout) rootView, ivRecipient,
          tvEmptyTitle);
    }
    // If iv_recipient is absent the lookup of tv_empty_title never runs, and id still equals
    // iv_recipient, whose name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
