/*
 * Turns the inflated activity_recommendation_food layout into one object whose final fields hold
 * each required child view, so callers reach them without their own id lookups. Both inflate
 * overloads end in bind. bind looks up every id in a fixed order, wraps the two included layouts
 * in their own binding classes, and passes everything to the constructor. The built object holds
 * only references and keeps no other state. Callers may also call bind directly on a root they
 * inflated themselves, but bind casts that root to ConstraintLayout and needs it to hold every
 * listed id.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;
import com.selrizo.eatline_core.databinding.AppbarCenterTitleBinding;
import com.google.android.material.button.MaterialButton;

public final class ActivityRecommendationFoodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * Holds the included layout through its own binding class rather than as a plain view; bind
   * builds it from the view found under the include's id.
   */
  @NonNull
  public final DivBtnPickRelatedBinding incPickRelatedItem;

  @NonNull
  public final AppbarCenterTitleBinding includeAppbarPrepost;

  @NonNull
  public final ImageView ivIconInformation;

  @NonNull
  public final ConstraintLayout layoutIns;

  /**
   * When built by bind, this is the very same object as rootView, not a separate child found by
   * id.
   */
  @NonNull
  public final ConstraintLayout layoutPreparePost;

  @NonNull
  public final ConstraintLayout layoutUpload;

  @NonNull
  public final NestedScrollView nsvPrepare;

  @NonNull
  public final RecyclerView rvRelatedMenu;

  /**
   * Stores each reference as given, with no lookup or check. Only bind confirms that the views
   * were found under one root.
   */
  public ActivityRecommendationFoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSave,
      @NonNull DivBtnPickRelatedBinding incPickRelatedItem,
      @NonNull AppbarCenterTitleBinding includeAppbarPrepost, @NonNull ImageView ivIconInformation,
      @NonNull ConstraintLayout layoutIns, @NonNull ConstraintLayout layoutPreparePost,
      @NonNull ConstraintLayout layoutUpload, @NonNull NestedScrollView nsvPrepare,
      @NonNull RecyclerView rvRelatedMenu) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.incPickRelatedItem = incPickRelatedItem;
    this.includeAppbarPrepost = includeAppbarPrepost;
    this.ivIconInformation = ivIconInformation;
    this.layoutIns = layoutIns;
    this.layoutPreparePost = layoutPreparePost;
    this.layoutUpload = layoutUpload;
    this.nsvPrepare = nsvPrepare;
    this.rvRelatedMenu = rvRelatedMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to the constructor, typed as ConstraintLayout, to satisfy the
    // ViewBinding interface.
    return rootView;
  }

  @NonNull
  public static ActivityRecommendationFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendationFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. A non-null parent is then used only to
    // build the root's layout params, and attaching happens on the next lines instead.
    View root = inflater.inflate(R.layout.activity_recommendation_food, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendationFoodBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // id always holds the id of the latest lookup, so after a break it names the view that was
    // missing. For example, if btnCancel is found but btnSave is not, the block exits with id
    // equal to R.ViewIds.btnSave, and no later view is looked up.
    missingId: {
      id = R.ViewIds.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.ViewIds.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.ViewIds.incPickRelatedItem;
      View incPickRelatedItem = ViewBindings.findChildViewById(rootView, id);
      if (incPickRelatedItem == null) {
        break missingId;
      }
      // The found view is wrapped by the included layout's binding class, and that object, not the
      // raw view, is what the field keeps.
      DivBtnPickRelatedBinding binding_incPickRelatedItem = DivBtnPickRelatedBinding.bind(incPickRelatedItem);

      id = R.ViewIds.include_appbar_prepost;
      View includeAppbarPrepost = ViewBindings.findChildViewById(rootView, id);
      if (includeAppbarPrepost == null) {
        break missingId;
      }
      AppbarCenterTitleBinding binding_includeAppbarPrepost = AppbarCenterTitleBinding.bind(includeAppbarPrepost);

      id = R.ViewIds.ivIconInformation;
      ImageView ivIconInformation = ViewBindings.findChildViewById(rootView, id);
      if (ivIconInformation == null) {
        break missingId;
      }

      id = R.ViewIds.layoutIns;
      ConstraintLayout layoutIns = ViewBindings.findChildViewById(rootView, id);
      if (layoutIns == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is reused as layoutPreparePost, so this step can
      // never break out of the block.
      ConstraintLayout layoutPrepare = (ConstraintLayout) rootView;

      id = R.ViewIds.layoutUpload;
      ConstraintLayout layoutUpload = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpload == null) {
        break missingId;
      }

      id = R.ViewIds.nsvPrepare;
      NestedScrollView nsvPrepare = ViewBindings.findChildViewById(rootView, id);
      if (nsvPrepare == null) {
        break missingId;
      }

      id = R.ViewIds.rvRelatedMenu;
      RecyclerView rvRelatedMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedMenu == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded. A root of any other class throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityRecommendationFoodBinding((ConstraintLayout) rootView, btnCancel, btnSave,
          binding_incPickRelatedItem, binding_includeAppbarPrepost, ivIconInformation, layoutIns,
          layoutPrepare, layoutUpload, nsvPrepare, rvRelatedMenu);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message points at
    // the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // This is reached only through a break, so a partly bound object is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
