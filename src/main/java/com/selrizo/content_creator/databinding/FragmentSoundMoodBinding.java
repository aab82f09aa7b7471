/*
 * Binds the fragment_sound_mood layout, a ConstraintLayout root holding a TabLayout and a
 * ViewPager2, to typed fields. inflate builds the view tree and hands its root to bind, which must
 * find both children or throw.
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
import androidx.viewpager2.widget.ViewPager2;

import com.selrizo.content_creator.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentSoundMoodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tlSoundMood;

  @NonNull
  public final ViewPager2 vp2SoundList;

  public FragmentSoundMoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tlSoundMood, @NonNull ViewPager2 vp2SoundList) {
    this.rootView = rootView;
    this.tlSoundMood = tlSoundMood;
    this.vp2SoundList = vp2SoundList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoundMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoundMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done separately; a true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sound_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoundMoodBinding bind(@NonNull View rootView) {
    int id;
    // The checks run tlSoundMood first, then vp2SoundList, so when both are absent the error names
    // tlSoundMood.
    missingId: {
      id = R.id.tlSoundMood;
      TabLayout tlSoundMood = ViewBindings.findChildViewById(rootView, id);
      if (tlSoundMood == null) {
        break missingId;
      }

      id = R.id.vp2SoundList;
      ViewPager2 vp2SoundList = ViewBindings.findChildViewById(rootView, id);
      if (vp2SoundList == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentSoundMoodBinding((ConstraintLayout) rootView, tlSoundMood, vp2SoundList);
    }
    // Reports the missing view by its resource name rather than its raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
