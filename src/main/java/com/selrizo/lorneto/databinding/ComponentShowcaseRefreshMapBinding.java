/*
 * Binds the component_showcase_refresh_map layout: a LinearLayout root holding the TextViews
 * tvIntroDesc and tvIntroTitle. Both inflate overloads produce a root and pass it to bind. bind
 * returns a binding only when both children are found, and otherwise throws a NullPointerException
 * naming the first missing id, checking the description before the title.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;

public final class ComponentShowcaseRefreshMapBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvIntroDesc;

  @NonNull
  public final TextView tvIntroTitle;

  public ComponentShowcaseRefreshMapBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvIntroDesc, @NonNull TextView tvIntroTitle) {
    this.rootView = rootView;
    this.tvIntroDesc = tvIntroDesc;
    this.tvIntroTitle = tvIntroTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentShowcaseRefreshMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentShowcaseRefreshMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens once, through the addView
    // below.
    View root = inflater.inflate(R.layout.component_showcase_refresh_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentShowcaseRefreshMapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.Id.tv_intro_desc;
      // The lookup is by id under this root only. A non-TextView with the id throws
      // ClassCastException at this assignment.
      TextView tvIntroDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroDesc == null) {
        break missingId;
      }

      id = R.Id.tv_intro_title;
      TextView tvIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroTitle == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if it is not a LinearLayout.
      return new ComponentShowcaseRefreshMapBinding((LinearLayout) rootView, tvIntroDesc,
          tvIntroTitle);
    }
    // id holds whichever lookup broke out last. For example, a missing tv_intro_desc stops the
    // search, and the title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
