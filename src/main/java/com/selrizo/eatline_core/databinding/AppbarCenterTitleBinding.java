/*
 * Gives typed access to the appbar_center_title layout: an AppBarLayout root that also fills
 * appbarEatline, a Toolbar, and title and subtitle text views. inflate inflates and optionally
 * attaches the root, then bind casts it and looks up the three children by id. bind throws a
 * NullPointerException with the resource name of the first child that is missing.
 */
package com.selrizo.eatline_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline_core.R;
import com.google.android.material.appbar.AppBarLayout;

public final class AppbarCenterTitleBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  /**
   * The same object as rootView; bind assigns both from the root.
   */
  @NonNull
  public final AppBarLayout appbarEatline;

  @NonNull
  public final Toolbar toolbarEatline;

  @NonNull
  public final AppCompatTextView toolbarSubtitle;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  public AppbarCenterTitleBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appbarEatline, @NonNull Toolbar toolbarEatline,
      @NonNull AppCompatTextView toolbarSubtitle, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.appbarEatline = appbarEatline;
    this.toolbarEatline = toolbarEatline;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarCenterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarCenterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.appbar_center_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarCenterTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants and not the root itself, which is why
      // the root-bound field is taken by cast.
      AppBarLayout appbarEatline = (AppBarLayout) rootView;

      // Lookups run toolbar, subtitle, title; if only toolbar_title is missing, the first two
      // succeed and the exception names toolbar_title.
      id = R.id.toolbar_eatline;
      Toolbar toolbarEatline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEatline == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle;
      AppCompatTextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new AppbarCenterTitleBinding((AppBarLayout) rootView, appbarEatline, toolbarEatline,
          toolbarSubtitle, toolbarTitle);
    }
    // The id left in place by the break is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
