/*
 * Binds the component_button_adapter layout, a RippleView root holding an icon ImageView and a
 * TextView, to typed fields. Both inflate overloads inflate the layout detached and hand its root
 * to bind. bind resolves the two children by id in order and throws on the first one that is
 * absent, so callers get either a fully populated binding or an exception.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.library.andexert.RippleView;

public final class ComponentButtonAdapterBinding implements ViewBinding {
  public final RippleView rootView;

  @NonNull
  public final ImageView cbaIcon;

  @NonNull
  public final TextView cbaText;

  public ComponentButtonAdapterBinding(@NonNull RippleView rootView, @NonNull ImageView cbaIcon,
      @NonNull TextView cbaText) {
    this.rootView = rootView;
    this.cbaIcon = cbaIcon;
    this.cbaText = cbaText;
  }

  @Override
  @NonNull
  public RippleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentButtonAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root gets no parent-derived layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentButtonAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_button_adapter, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentButtonAdapterBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    missingId: {
      id = R.ViewIds.cba_icon;
      ImageView cbaIcon = ViewBindings.findChildViewById(rootView, id);
      if (cbaIcon == null) {
        break missingId;
      }

      id = R.ViewIds.cba_text;
      TextView cbaText = ViewBindings.findChildViewById(rootView, id);
      if (cbaText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RippleView.
      return new ComponentButtonAdapterBinding((RippleView) rootView, cbaIcon, cbaText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
