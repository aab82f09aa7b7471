/*
 * Binds the item_activity layout to typed fields: a ConstraintLayout root with two ImageViews and
 * three TextViews beneath it. Callers get an instance either by inflating, which creates a new
 * tree and then binds it, or by calling bind on an existing root. bind resolves the five children
 * in a fixed order and throws on the first one missing, so a returned object never holds a missing
 * child.
 */
package com.selrizo.profile.databinding;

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

import com.selrizo.profile.R;

public final class ItemActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconActivity;

  @NonNull
  public final ImageView ivIconGo;

  @NonNull
  public final TextView tvCountActivity;

  @NonNull
  public final TextView tvDescActivity;

  @NonNull
  public final TextView tvTitleActivity;

  /**
   * Assigns fields without validation. bind is the path that ensures each argument came from the
   * same root.
   */
  public ItemActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIconActivity, @NonNull ImageView ivIconGo,
      @NonNull TextView tvCountActivity, @NonNull TextView tvDescActivity,
      @NonNull TextView tvTitleActivity) {
    this.rootView = rootView;
    this.ivIconActivity = ivIconActivity;
    this.ivIconGo = ivIconGo;
    this.tvCountActivity = tvCountActivity;
    this.tvDescActivity = tvDescActivity;
    this.tvTitleActivity = tvTitleActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is added to any parent here; the caller attaches the root later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params suited to parent
    // while staying detached. The return value is therefore always the inflated root.
    View root = inflater.inflate(R.layout.item_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // For example, if only tvDescActivity is absent, the first three lookups succeed, id ends as
    // R.id.tvDescActivity, and tvTitleActivity is never searched.
    missingId: {
      id = R.id.ivIconActivity;
      ImageView ivIconActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivIconActivity == null) {
        break missingId;
      }

      id = R.id.ivIconGo;
      ImageView ivIconGo = ViewBindings.findChildViewById(rootView, id);
      if (ivIconGo == null) {
        break missingId;
      }

      id = R.id.tvCountActivity;
      TextView tvCountActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvCountActivity == null) {
        break missingId;
      }

      id = R.id.tvDescActivity;
      TextView tvDescActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvDescActivity == null) {
        break missingId;
      }

      id = R.id.tvTitleActivity;
      TextView tvTitleActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleActivity == null) {
        break missingId;
      }

      return new ItemActivityBinding((ConstraintLayout) rootView, ivIconActivity, ivIconGo,
          tvCountActivity, tvDescActivity, tvTitleActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves the method, so no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
