/*
 * Binds the component_resto_filter_category layout, whose root is a ConstraintLayout holding an
 * icon and two text views. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each child by id and returns a binding that holds all of them, or throws naming
 * the first id it could not find.
 */
package com.lorneto.food.databinding;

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

import com.lorneto.food.R;

public final class ComponentRestoFilterCategoryBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  public ComponentRestoFilterCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView tvCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentRestoFilterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRestoFilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater uses it only for the root's
    // layout params; attaching is done by hand below, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.component_resto_filter_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRestoFilterCategoryBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in field order and stop at the first miss: if tv_count is missing, id still
    // holds R.id.tv_count when the break lands below, and tv_name is never searched.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new ComponentRestoFilterCategoryBinding((ConstraintLayout) rootView, icon, tvCount,
          tvName);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message reads
    // like Missing required view with ID: <package>:id/tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
