/*
 * Turns the component_list_empty layout into one object holding an image, two text views and the
 * root container. bind finds the children by id and throws a NullPointerException naming the first
 * one that is missing. The line field is the root itself rather than a separate child, so callers
 * reach the same view through both line and getRoot().
 */
package com.selrizo.profile.databinding;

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

import com.selrizo.profile.R;

public final class ComponentListEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivListEmpty;

  /**
   * The same object as rootView; bind assigns it from the root without any id lookup.
   */
  @NonNull
  public final LinearLayout line;

  @NonNull
  public final TextView tvListSubtitleEmpty;

  @NonNull
  public final TextView tvListTitleEmpty;

  public ComponentListEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivListEmpty,
      @NonNull LinearLayout line, @NonNull TextView tvListSubtitleEmpty,
      @NonNull TextView tvListTitleEmpty) {
    this.rootView = rootView;
    this.ivListEmpty = ivListEmpty;
    this.line = line;
    this.tvListSubtitleEmpty = tvListSubtitleEmpty;
    this.tvListTitleEmpty = tvListTitleEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done solely through the addView call
    // below.
    View root = inflater.inflate(R.layout.component_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentListEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id first, so a break reports the view that was actually missing. If
    // iv_list_empty is absent, the two text lookups never run.
    missingId: {
      id = R.id.iv_list_empty;
      ImageView ivListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivListEmpty == null) {
        break missingId;
      }

      // The "line" view is the root layout itself.
      LinearLayout line = (LinearLayout) rootView;

      // The root assignment sets no id, so a failure here or below reports the subtitle or title
      // id, never the root's.
      id = R.id.tv_list_subtitle_empty;
      TextView tvListSubtitleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvListSubtitleEmpty == null) {
        break missingId;
      }

      id = R.id.tv_list_title_empty;
      TextView tvListTitleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitleEmpty == null) {
        break missingId;
      }

      // rootView and line are passed as the same object. Both casts require the layout root to be
      // a LinearLayout.
      return new ComponentListEmptyBinding((LinearLayout) rootView, ivListEmpty, line,
          tvListSubtitleEmpty, tvListTitleEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
