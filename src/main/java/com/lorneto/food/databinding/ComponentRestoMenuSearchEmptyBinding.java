/*
 * Binds the component_resto_menu_search_empty layout: an icon and title and subtitle text views
 * under a ConstraintLayout root, with the root also exposed through the field root. The inflate
 * overloads inflate the layout and pass its root to bind, which resolves three children by id and
 * throws naming the first one that is missing.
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

public final class ComponentRestoMenuSearchEmptyBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconEmptyFilter;

  /**
   * The same object as rootView, filled from the cast root and not from a lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvListSubtitleEmpty;

  @NonNull
  public final TextView tvListTitleEmpty;

  public ComponentRestoMenuSearchEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconEmptyFilter, @NonNull ConstraintLayout root,
      @NonNull TextView tvListSubtitleEmpty, @NonNull TextView tvListTitleEmpty) {
    this.rootView = rootView;
    this.iconEmptyFilter = iconEmptyFilter;
    this.root = root;
    this.tvListSubtitleEmpty = tvListSubtitleEmpty;
    this.tvListTitleEmpty = tvListTitleEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentRestoMenuSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRestoMenuSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; addView attaches it afterwards, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_resto_menu_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRestoMenuSearchEmptyBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // After a break, id holds the id of the view that was not found, and no later ids are
    // searched.
    missingId: {
      id = R.id.icon_empty_filter;
      ImageView iconEmptyFilter = ViewBindings.findChildViewById(rootView, id);
      if (iconEmptyFilter == null) {
        break missingId;
      }

      // A non-ConstraintLayout root fails here with ClassCastException before the two text views
      // are searched; id still holds R.id.icon_empty_filter, but the message below is not reached.
      ConstraintLayout root = (ConstraintLayout) rootView;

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

      return new ComponentRestoMenuSearchEmptyBinding((ConstraintLayout) rootView, iconEmptyFilter,
          root, tvListSubtitleEmpty, tvListTitleEmpty);
    }
    // Example: a missing subtitle gives Missing required view with ID:
    // <package>:id/tv_list_subtitle_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
