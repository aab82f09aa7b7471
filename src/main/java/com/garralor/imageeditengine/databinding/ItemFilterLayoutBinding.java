/*
 * Gives a filter list row's layout typed access to its four children: the ImageViews check_box and
 * filter_iv, the TextView filter_name and a FrameLayout named container. inflate builds
 * item_filter_layout and passes it to bind. bind returns a binding only when all four are found,
 * and otherwise throws a NullPointerException naming the first missing id in its lookup order.
 */
package com.garralor.imageeditengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garralor.imageeditengine.R;

public final class ItemFilterLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Declared as an ImageView, not a CheckBox, so it carries no checked state of its own; any
   * selected look depends on the image or visibility set on it.
   */
  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView filterIv;

  @NonNull
  public final TextView filterName;

  public ItemFilterLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkBox,
      @NonNull FrameLayout container, @NonNull ImageView filterIv, @NonNull TextView filterName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.container = container;
    this.filterIv = filterIv;
    this.filterName = filterName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view, but parent still supplies layout params. The view is
   * added here only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ItemFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup jumps to the error path with id naming that view. For example, a row missing
    // both container and filter_iv reports container, because it is checked first.
    missingId: {
      id = R.id.check_box;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.filter_iv;
      ImageView filterIv = ViewBindings.findChildViewById(rootView, id);
      if (filterIv == null) {
        break missingId;
      }

      id = R.id.filter_name;
      TextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // row's root is not a RelativeLayout.
      return new ItemFilterLayoutBinding((RelativeLayout) rootView, checkBox, container, filterIv,
          filterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
