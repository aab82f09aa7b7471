/*
 * Wraps the component_scfeature_options layout, a LinearLayout root with one ImageView and one
 * TextView, in a holder with fixed fields. Inflation always goes through bind, which checks that
 * both children exist before the constructor runs.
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

public final class ComponentScfeatureOptionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  public ComponentScfeatureOptionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentScfeatureOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout parameters, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentScfeatureOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_scfeature_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentScfeatureOptionsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block with its ID.
    int id;
    missingId: {
      id = R.ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast requires the inflated or passed-in root to be a LinearLayout; any other root
      // type throws ClassCastException here, after both children were found.
      return new ComponentScfeatureOptionsBinding((LinearLayout) rootView, icon, title);
    }
    // The name is resolved from the ID of the child whose lookup failed, so the exception text
    // points at the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
