/*
 * Binds the component_showcase_info_create_post layout to a LinearLayout root with two TextViews,
 * tvIntroDesc and tvIntroTitle. inflate builds the tree and passes it to bind. bind requires both
 * children: it checks the description first, then the title, and throws a NullPointerException
 * naming whichever id it fails on first.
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

public final class ComponentShowcaseInfoCreatePostBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvIntroDesc;

  @NonNull
  public final TextView tvIntroTitle;

  public ComponentShowcaseInfoCreatePostBinding(@NonNull LinearLayout rootView,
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
  public static ComponentShowcaseInfoCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentShowcaseInfoCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; the view is added to it solely by the addView that
    // follows.
    View root = inflater.inflate(R.layout.component_showcase_info_create_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentShowcaseInfoCreatePostBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.Id.tv_intro_desc;
      // A view with this id that is not a TextView throws ClassCastException at this assignment
      // instead of reaching the null check.
      TextView tvIntroDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroDesc == null) {
        break missingId;
      }

      id = R.Id.tv_intro_title;
      TextView tvIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroTitle == null) {
        break missingId;
      }

      // The root is cast last, so it must be a LinearLayout or this throws ClassCastException.
      return new ComponentShowcaseInfoCreatePostBinding((LinearLayout) rootView, tvIntroDesc,
          tvIntroTitle);
    }
    // With both children missing, only tv_intro_desc is named, since the title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
