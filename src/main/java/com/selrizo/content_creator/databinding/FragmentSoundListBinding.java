/*
 * Holds typed references to the views of the fragment_sound_list layout: a ConstraintLayout root
 * with a SwipeRefreshLayout, a RecyclerView, an ImageView, a LinearLayout and three TextViews.
 * Either inflate overload inflates the layout and hands the root to bind. bind finds each child by
 * ID and builds the instance, and it can also wrap a root that was inflated elsewhere.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;

public final class FragmentSoundListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconMusicList;

  @NonNull
  public final LinearLayout layoutNoMusic;

  @NonNull
  public final RecyclerView rvPickSound;

  @NonNull
  public final SwipeRefreshLayout srlSound;

  @NonNull
  public final TextView tvMessageMusicList;

  @NonNull
  public final TextView tvNoList;

  @NonNull
  public final TextView tvTitleMusicList;

  /**
   * Assigns the views without any checks; bind is the route that ensures none of them is null.
   */
  public FragmentSoundListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIconMusicList, @NonNull LinearLayout layoutNoMusic,
      @NonNull RecyclerView rvPickSound, @NonNull SwipeRefreshLayout srlSound,
      @NonNull TextView tvMessageMusicList, @NonNull TextView tvNoList,
      @NonNull TextView tvTitleMusicList) {
    this.rootView = rootView;
    this.ivIconMusicList = ivIconMusicList;
    this.layoutNoMusic = layoutNoMusic;
    this.rvPickSound = rvPickSound;
    this.srlSound = srlSound;
    this.tvMessageMusicList = tvMessageMusicList;
    this.tvNoList = tvNoList;
    this.tvTitleMusicList = tvTitleMusicList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoundListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added just below instead, so bind
    // always receives the layout root and not the parent. attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_sound_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoundListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to the single throw below. id is set before each
    // search, so on a break it holds the ID of the first missing view, for example tvNoList when
    // the four views before it exist.
    missingId: {
      id = R.id.ivIconMusicList;
      ImageView ivIconMusicList = ViewBindings.findChildViewById(rootView, id);
      if (ivIconMusicList == null) {
        break missingId;
      }

      id = R.id.layoutNoMusic;
      LinearLayout layoutNoMusic = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoMusic == null) {
        break missingId;
      }

      id = R.id.rvPickSound;
      RecyclerView rvPickSound = ViewBindings.findChildViewById(rootView, id);
      if (rvPickSound == null) {
        break missingId;
      }

      id = R.id.srlSound;
      SwipeRefreshLayout srlSound = ViewBindings.findChildViewById(rootView, id);
      if (srlSound == null) {
        break missingId;
      }

      id = R.id.tvMessageMusicList;
      TextView tvMessageMusicList = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageMusicList == null) {
        break missingId;
      }

      id = R.id.tvNoList;
      TextView tvNoList = ViewBindings.findChildViewById(rootView, id);
      if (tvNoList == null) {
        break missingId;
      }

      id = R.id.tvTitleMusicList;
      TextView tvTitleMusicList = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMusicList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentSoundListBinding((ConstraintLayout) rootView, ivIconMusicList,
          layoutNoMusic, rvPickSound, srlSound, tvMessageMusicList, tvNoList, tvTitleMusicList);
    }
    // Converts the ID to its resource name for the message; only the first missing view is
    // reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
