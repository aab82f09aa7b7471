/*
 * Gives typed access to the activity_view_post layout's back button, fragment container and top
 * options container, all held under a ConstraintLayout root. Both inflate overloads inflate the
 * layout detached and pass the root to bind. bind looks up the three ids in order and builds the
 * holder only when every one is present.
 */
package com.selrizo.eatline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline.R;

public final class ActivityViewPostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBackEatline;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ConstraintLayout layoutTopOptions;

  public ActivityViewPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBackEatline,
      @NonNull FragmentContainerView fragmentContainerView,
      @NonNull ConstraintLayout layoutTopOptions) {
    this.rootView = rootView;
    this.btnBackEatline = btnBackEatline;
    this.fragmentContainerView = fragmentContainerView;
    this.layoutTopOptions = layoutTopOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance that bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityViewPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the returned view the layout root rather than the parent, which
    // matters because bind casts that view to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_view_post, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so the parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewPostBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Suppose btnBackEatline and fragmentContainerView are present but layoutTopOptions is absent.
    // The third check then breaks out, and the message ends with the resource name of
    // layoutTopOptions in package:type/entry form.
    missingId: {
      id = R.id.btnBackEatline;
      AppCompatImageView btnBackEatline = ViewBindings.findChildViewById(rootView, id);
      if (btnBackEatline == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.layoutTopOptions;
      ConstraintLayout layoutTopOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopOptions == null) {
        break missingId;
      }

      return new ActivityViewPostBinding((ConstraintLayout) rootView, btnBackEatline,
          fragmentContainerView, layoutTopOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
