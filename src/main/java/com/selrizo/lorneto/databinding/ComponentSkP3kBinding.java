/*
 * Binds the component_sk_p3k layout to its ConstraintLayout root and a single TextView named
 * title. inflate creates the tree and passes it to bind, which requires the title to exist under
 * the root. If the title is missing, bind throws a NullPointerException naming that id. If the
 * root is not a ConstraintLayout, the cast throws ClassCastException.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;

public final class ComponentSkP3kBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  public ComponentSkP3kBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root with its concrete type instead of plain View.
    return rootView;
  }

  @NonNull
  public static ComponentSkP3kBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated view detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSkP3kBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the explicit addView does so only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.component_sk_p3k, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSkP3kBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.Id.title;
      // A view with this id that is not a TextView throws ClassCastException here.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ComponentSkP3kBinding((ConstraintLayout) rootView, title);
    }
    // Since title is the only lookup, any message from here names title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
