/*
 * Binds the component_showcase_info layout: a LinearLayout root with three TextViews and a
 * MaterialButton named tvNext. inflate builds the tree and passes it to bind. bind looks up the
 * four children by id in declaration order and either returns a binding holding all of them or
 * throws a NullPointerException naming the first id not found.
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
import com.google.android.material.button.MaterialButton;

public final class ComponentShowcaseInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvIntroDesc;

  @NonNull
  public final TextView tvIntroProgress;

  @NonNull
  public final TextView tvIntroTitle;

  @NonNull
  public final MaterialButton tvNext;

  public ComponentShowcaseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvIntroDesc, @NonNull TextView tvIntroProgress,
      @NonNull TextView tvIntroTitle, @NonNull MaterialButton tvNext) {
    this.rootView = rootView;
    this.tvIntroDesc = tvIntroDesc;
    this.tvIntroProgress = tvIntroProgress;
    this.tvIntroTitle = tvIntroTitle;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentShowcaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentShowcaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Adding the view to it is done only by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.component_showcase_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentShowcaseInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.Id.tv_intro_desc;
      TextView tvIntroDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroDesc == null) {
        break missingId;
      }

      id = R.Id.tv_intro_progress;
      TextView tvIntroProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroProgress == null) {
        break missingId;
      }

      id = R.Id.tv_intro_title;
      TextView tvIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroTitle == null) {
        break missingId;
      }

      id = R.Id.tvNext;
      // The lookup goes by id alone. If the view with id tvNext is not a MaterialButton, the
      // assignment throws ClassCastException.
      MaterialButton tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which differs from the title-first order a
      // reader might expect, so keep them aligned when fields change.
      return new ComponentShowcaseInfoBinding((LinearLayout) rootView, tvIntroDesc,
          tvIntroProgress, tvIntroTitle, tvNext);
    }
    // If the three text views exist but tvNext does not, id still holds the tvNext id set just
    // before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
