/*
 * Gives typed access to the views of the fragment_recommendation_list layout. Either inflate
 * overload builds the view tree and hands its root to bind. bind resolves all eight child ids in
 * order and builds the binding only when every one is found; otherwise it throws and names the
 * first absent id. Besides these final references, the instance keeps no state.
 */
package com.selrizo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.profile.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentRecommendationListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final MaterialButton btnAdd2;

  @NonNull
  public final ImageView iconBack;

  /**
   * lytEmpty and lytResult are both required by bind, so a layout that leaves out either one fails
   * to bind.
   */
  @NonNull
  public final ConstraintLayout lytEmpty;

  @NonNull
  public final ConstraintLayout lytResult;

  /**
   * This class only looks the list up; it sets neither an adapter nor a layout manager.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final View view1;

  /**
   * Stores the references as given and checks none of them; bind does that before calling it.
   */
  public FragmentRecommendationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAdd, @NonNull MaterialButton btnAdd2, @NonNull ImageView iconBack,
      @NonNull ConstraintLayout lytEmpty, @NonNull ConstraintLayout lytResult,
      @NonNull RecyclerView rvList, @NonNull ConstraintLayout toolbar, @NonNull View view1) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnAdd2 = btnAdd2;
    this.iconBack = iconBack;
    this.lytEmpty = lytEmpty;
    this.lytResult = lytResult;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned, but the parent is still passed so the
    // root's layout params suit it. The explicit addView does the attaching.
    View root = inflater.inflate(R.layout.fragment_recommendation_list, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendationListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // btnAdd is checked first, so it is the id named when several are missing. id is assigned
      // before each lookup so that it is still correct after a break.
      id = R.id.btnAdd;
      // A view of the wrong class under any of these ids fails with a ClassCastException from the
      // typed local, not with the missing-view error.
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnAdd2;
      MaterialButton btnAdd2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd2 == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.lyt_empty;
      ConstraintLayout lytEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lytEmpty == null) {
        break missingId;
      }

      id = R.id.lyt_result;
      ConstraintLayout lytResult = ViewBindings.findChildViewById(rootView, id);
      if (lytResult == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, even after all eight children have
      // been found.
      return new FragmentRecommendationListBinding((ConstraintLayout) rootView, btnAdd, btnAdd2,
          iconBack, lytEmpty, lytResult, rvList, toolbar, view1);
    }
    // Only breaks reach this point. The message carries the full resource name of the failing id,
    // not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
