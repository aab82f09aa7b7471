/*
 * Wraps the fragment_view_post layout in one object with typed fields for its root, the back
 * button, the included list and the top options bar. inflate builds the view tree and passes it to
 * bind, which finds each view by id under the root and throws if one is absent, so every field of
 * a returned binding is non-null.
 */
package com.selrizo.eatline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline.R;

public final class FragmentViewPostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBackEatline;

  @NonNull
  public final DivEatlineListBinding incELEatline;

  @NonNull
  public final ConstraintLayout layoutTopOptions;

  public FragmentViewPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBackEatline, @NonNull DivEatlineListBinding incELEatline,
      @NonNull ConstraintLayout layoutTopOptions) {
    this.rootView = rootView;
    this.btnBackEatline = btnBackEatline;
    this.incELEatline = incELEatline;
    this.layoutTopOptions = layoutTopOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so the call returns the
    // layout's own root rather than parent, while a non-null parent still supplies layout params;
    // attaching happens by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_view_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewPostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.IdResources.btnBackEatline;
      AppCompatImageView btnBackEatline = ViewBindings.findChildViewById(rootView, id);
      if (btnBackEatline == null) {
        break missingId;
      }

      id = R.IdResources.incELEatline;
      View incELEatline = ViewBindings.findChildViewById(rootView, id);
      if (incELEatline == null) {
        break missingId;
      }
      // The included view gets its own binding, so its children are reached through incELEatline
      // rather than through fields of this class.
      DivEatlineListBinding binding_incELEatline = DivEatlineListBinding.bind(incELEatline);

      id = R.IdResources.layoutTopOptions;
      ConstraintLayout layoutTopOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopOptions == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentViewPostBinding((ConstraintLayout) rootView, btnBackEatline,
          binding_incELEatline, layoutTopOptions);
    }
    // Reached only by a break, with id still holding the lookup that returned null, so the message
    // names the first absent view in the order tried above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
