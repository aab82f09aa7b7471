/*
 * Binds the component_list_empty_ride layout, a LinearLayout with an image, a title and a
 * subtitle. inflate builds the tree, and bind collects the three children by ID, failing on the
 * first one absent. lineEmptyState is not a child but the root itself, so it and rootView are the
 * same LinearLayout.
 */
package com.lorneto.ride.databinding;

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

import com.lorneto.ride.R;

public final class ComponentListEmptyRideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivListEmpty;

  @NonNull
  public final LinearLayout lineEmptyState;

  @NonNull
  public final TextView tvListSubtitleEmpty;

  @NonNull
  public final TextView tvListTitleEmpty;

  public ComponentListEmptyRideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivListEmpty, @NonNull LinearLayout lineEmptyState,
      @NonNull TextView tvListSubtitleEmpty, @NonNull TextView tvListTitleEmpty) {
    this.rootView = rootView;
    this.ivListEmpty = ivListEmpty;
    this.lineEmptyState = lineEmptyState;
    this.tvListSubtitleEmpty = tvListSubtitleEmpty;
    this.tvListTitleEmpty = tvListTitleEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentListEmptyRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentListEmptyRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, so
    // passing true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.component_list_empty_ride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentListEmptyRideBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with its ID.
    int id;
    // The checks run image, subtitle, title, and id is updated before each lookup, so an absent
    // subtitle is reported even if the title is also absent.
    missingId: {
      id = R.ViewIds.iv_list_empty;
      ImageView ivListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivListEmpty == null) {
        break missingId;
      }

      // The root is used as the empty-state container, so this step sets no id and cannot fail by
      // lookup; it fails only by ClassCastException if the root is not a LinearLayout.
      LinearLayout lineEmptyState = (LinearLayout) rootView;

      id = R.ViewIds.tv_list_subtitle_empty;
      TextView tvListSubtitleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvListSubtitleEmpty == null) {
        break missingId;
      }

      id = R.ViewIds.tv_list_title_empty;
      TextView tvListTitleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitleEmpty == null) {
        break missingId;
      }

      return new ComponentListEmptyRideBinding((LinearLayout) rootView, ivListEmpty, lineEmptyState,
          tvListSubtitleEmpty, tvListTitleEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
