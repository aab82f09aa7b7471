/*
 * Holds typed references to the views of the component_list_empty layout: an image, a title, a
 * subtitle and the root LinearLayout itself. Both inflate overloads inflate the layout and pass
 * the root to bind. bind looks up three child views by id and throws a NullPointerException naming
 * the first absent one. The root is not looked up but reused, so it appears twice in the binding,
 * as rootView and as line.
 */
package com.selrizo.lorneto.databinding;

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

import com.selrizo.lorneto.R;

public final class ComponentListEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivListEmpty;

  /**
   * Same object as rootView, since bind passes the root for both.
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
    View root = inflater.inflate(R.layout.component_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentListEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.iv_list_empty;
      ImageView ivListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivListEmpty == null) {
        break missingId;
      }

      // The root layout itself is the "line" view.
      LinearLayout line = (LinearLayout) rootView;

      // Only reached once the image was found; line needs no check because it is the root and
      // cannot be absent.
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

      // The root is cast to LinearLayout twice, once above for line and once here; a root of
      // another type fails at the first cast with ClassCastException.
      return new ComponentListEmptyBinding((LinearLayout) rootView, ivListEmpty, line,
          tvListSubtitleEmpty, tvListTitleEmpty);
    }
    // Builds the message from whichever of the three ids failed, for example tv_list_title_empty
    // when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
