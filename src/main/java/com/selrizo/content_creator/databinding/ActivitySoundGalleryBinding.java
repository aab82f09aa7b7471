/*
 * Binds the activity_sound_gallery layout, whose two required children are included layouts
 * exposed through their own binding classes rather than as raw views. inflate reads the layout,
 * optionally attaches it, and calls bind. bind finds each include by id, wraps it, and throws,
 * naming the first id that is absent. The object keeps only the root and the two nested bindings.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;
import com.selrizo.eatline_core.databinding.AppbarCenterTitleBinding;

public final class ActivitySoundGalleryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppbarCenterTitleBinding appbarSoundGallery;

  /**
   * A nested binding, built in bind from the view found under incSoundList.
   */
  @NonNull
  public final FragmentSoundListBinding incSoundList;

  public ActivitySoundGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppbarCenterTitleBinding appbarSoundGallery,
      @NonNull FragmentSoundListBinding incSoundList) {
    this.rootView = rootView;
    this.appbarSoundGallery = appbarSoundGallery;
    this.incSoundList = incSoundList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attaching, if asked for, happens once just below.
    View root = inflater.inflate(R.layout.activity_sound_gallery, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoundGalleryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Only two lookups happen. If appbar_sound_gallery is missing, the incSoundList lookup never
    // runs, and the message names appbar_sound_gallery.
    missingId: {
      id = R.ViewIds.appbar_sound_gallery;
      View appbarSoundGallery = ViewBindings.findChildViewById(rootView, id);
      if (appbarSoundGallery == null) {
        break missingId;
      }
      // The app bar binding is built before the second lookup, so it is created even when
      // incSoundList turns out to be missing and the method throws.
      AppbarCenterTitleBinding binding_appbarSoundGallery = AppbarCenterTitleBinding.bind(appbarSoundGallery);

      id = R.ViewIds.incSoundList;
      View incSoundList = ViewBindings.findChildViewById(rootView, id);
      if (incSoundList == null) {
        break missingId;
      }
      FragmentSoundListBinding binding_incSoundList = FragmentSoundListBinding.bind(incSoundList);

      // The root is cast last, after both includes were found and wrapped.
      return new ActivitySoundGalleryBinding((ConstraintLayout) rootView,
          binding_appbarSoundGallery, binding_incSoundList);
    }
    // Converts the id left by the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
