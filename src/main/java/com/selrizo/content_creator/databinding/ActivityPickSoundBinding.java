/*
 * Gives typed access to the views of the sound-picking layout: an included app bar, a search field
 * and its container, a TabLayout and a ViewPager2. The inflate methods inflate the layout
 * unattached, optionally add it to a parent, and then call bind. bind looks up five ids in order,
 * wraps the included app bar in its own binding, and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selrizo.content_creator.R;
import com.selrizo.eatline_core.databinding.AppbarCenterTitleBinding;
import com.google.android.material.tabs.TabLayout;

public final class ActivityPickSoundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Holds the included app bar as a nested binding rather than a plain view.
   */
  @NonNull
  public final AppbarCenterTitleBinding appbarPickSound;

  @NonNull
  public final EditText edSearchSound;

  @NonNull
  public final LinearLayout layoutSearchSound;

  @NonNull
  public final TabLayout tlSoundType;

  @NonNull
  public final ViewPager2 vp2SoundMood;

  /**
   * Keeps the given references as they are; bind guarantees they are non-null.
   */
  public ActivityPickSoundBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppbarCenterTitleBinding appbarPickSound, @NonNull EditText edSearchSound,
      @NonNull LinearLayout layoutSearchSound, @NonNull TabLayout tlSoundType,
      @NonNull ViewPager2 vp2SoundMood) {
    this.rootLayout = rootLayout;
    this.appbarPickSound = appbarPickSound;
    this.edSearchSound = edSearchSound;
    this.layoutSearchSound = layoutSearchSound;
    this.tlSoundType = tlSoundType;
    this.vp2SoundMood = vp2SoundMood;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPickSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view as this layout's root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_pick_sound, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout containing all five ids, or this method throws.
   */
  @NonNull
  public static ActivityPickSoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The app bar lookup comes first, so if it and other views are missing, its id is the one
      // reported.
      id = R.ViewIds.appbar_pick_sound;
      View appbarPickSound = ViewBindings.findChildViewById(rootView, id);
      if (appbarPickSound == null) {
        break missingId;
      }
      // The binding is built from the found view, and only the binding is stored.
      AppbarCenterTitleBinding binding_appbarPickSound = AppbarCenterTitleBinding.bind(appbarPickSound);

      id = R.ViewIds.edSearchSound;
      EditText edSearchSound = ViewBindings.findChildViewById(rootView, id);
      if (edSearchSound == null) {
        break missingId;
      }

      id = R.ViewIds.layoutSearchSound;
      LinearLayout layoutSearchSound = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchSound == null) {
        break missingId;
      }

      id = R.ViewIds.tlSoundType;
      TabLayout tlSoundType = ViewBindings.findChildViewById(rootView, id);
      if (tlSoundType == null) {
        break missingId;
      }

      id = R.ViewIds.vp2SoundMood;
      ViewPager2 vp2SoundMood = ViewBindings.findChildViewById(rootView, id);
      if (vp2SoundMood == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new ActivityPickSoundBinding((ConstraintLayout) rootView, binding_appbarPickSound,
          edSearchSound, layoutSearchSound, tlSoundType, vp2SoundMood);
    }
    // Converts the failing id into its resource name. For example, a missing vp2SoundMood would be
    // reported under the name of R.ViewIds.vp2SoundMood.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
