/*
 * Gives typed access to the component_text_view layout: a root LinearLayout and the single
 * txt_example text view inside it. The inflate overloads produce the views and bind checks that
 * txt_example is present before building the object, otherwise it throws naming the missing ID.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentTextViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView txtExample;

  public ComponentTextViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtExample) {
    this.rootView = rootView;
    this.txtExample = txtExample;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the view is returned detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and attaching is done manually below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.component_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTextViewBinding bind(@NonNull View rootView) {
    int id;
    // With one required child, a break here can only mean txt_example is missing, so the error
    // names it.
    missingId: {
      id = R.ViewIds.txt_example;
      TextView txtExample = ViewBindings.findChildViewById(rootView, id);
      if (txtExample == null) {
        break missingId;
      }

      // The root is cast unchecked; a root that is not a LinearLayout throws ClassCastException.
      return new ComponentTextViewBinding((LinearLayout) rootView, txtExample);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
