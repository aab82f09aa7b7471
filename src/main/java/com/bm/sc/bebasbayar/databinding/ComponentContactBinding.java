/*
 * Builds a typed holder for the component_contact layout. inflate creates the view tree and passes
 * its root to bind. bind looks up the action, name and phones children and stores them with the
 * RelativeLayout root. If any child is missing, bind throws before an instance exists, so every
 * constructed holder has all four references filled.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentContactBinding implements ViewBinding {
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView action;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phones;

  public ComponentContactBinding(RelativeLayout rootView, ImageView action, TextView name,
      TextView phones) {
    this.rootView = rootView;
    this.action = action;
    this.name = name;
    this.phones = phones;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build the root's layout parameters, and attaching happens in
    // the next step. So when attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.component_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentContactBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required child view is missing.
    int id;
    missingId: {
      id = R.ViewIds.action;
      ImageView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.ViewIds.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.ViewIds.phones;
      TextView phones = ViewBindings.findChildViewById(rootView, id);
      if (phones == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout, even when
      // all three children were found.
      return new ComponentContactBinding((RelativeLayout) rootView, action, name, phones);
    }
    // id still holds the last ID tried, which is the first missing one in the order action, name,
    // phones. Its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
