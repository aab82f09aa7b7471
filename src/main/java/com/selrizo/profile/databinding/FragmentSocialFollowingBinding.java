/*
 * Binds the views of the fragment_social_following layout to typed fields, so callers can reach
 * them without repeated lookups. Callers either go through an inflate method, which builds the
 * layout and hands its root to bind, or pass an already inflated root straight to bind. bind looks
 * up each required child by ID and throws, naming the missing resource, if any lookup fails. So a
 * returned object has all six child fields set.
 */
package com.selrizo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.profile.R;

public final class FragmentSocialFollowingBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts whatever view it receives to FrameLayout, so a root of another
   * type fails there with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView iconPlaceholderSocial;

  @NonNull
  public final ConstraintLayout layoutNoFollowing;

  @NonNull
  public final NestedScrollView nsvSocial;

  @NonNull
  public final RecyclerView rvRecomList;

  @NonNull
  public final TextView tvLabelRecomFollow;

  @NonNull
  public final TextView tvNoFollowing;

  /**
   * Stores the views as given without checking them; the lookups in bind are what ensure each one
   * exists.
   */
  public FragmentSocialFollowingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView iconPlaceholderSocial, @NonNull ConstraintLayout layoutNoFollowing,
      @NonNull NestedScrollView nsvSocial, @NonNull RecyclerView rvRecomList,
      @NonNull TextView tvLabelRecomFollow, @NonNull TextView tvNoFollowing) {
    this.rootView = rootView;
    this.iconPlaceholderSocial = iconPlaceholderSocial;
    this.layoutNoFollowing = layoutNoFollowing;
    this.nsvSocial = nsvSocial;
    this.rvRecomList = rvRecomList;
    this.tvLabelRecomFollow = tvLabelRecomFollow;
    this.tvNoFollowing = tvNoFollowing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-specific layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters suited to it, while attaching stays
    // off here; when attachToParent is true, addView attaches the root before bind runs.
    View root = inflater.inflate(R.layout.fragment_social_following, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialFollowingBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so on any break it still holds the ID of the first view that
    // was not found.
    int id;
    missingId: {
      id = R.id.iconPlaceholderSocial;
      // findChildViewById searches the descendants of rootView at any depth; null means no view
      // with this ID exists under the root.
      ImageView iconPlaceholderSocial = ViewBindings.findChildViewById(rootView, id);
      if (iconPlaceholderSocial == null) {
        break missingId;
      }

      id = R.id.layoutNoFollowing;
      ConstraintLayout layoutNoFollowing = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoFollowing == null) {
        break missingId;
      }

      id = R.id.nsvSocial;
      NestedScrollView nsvSocial = ViewBindings.findChildViewById(rootView, id);
      if (nsvSocial == null) {
        break missingId;
      }

      id = R.id.rvRecomList;
      RecyclerView rvRecomList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecomList == null) {
        break missingId;
      }

      id = R.id.tvLabelRecomFollow;
      TextView tvLabelRecomFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRecomFollow == null) {
        break missingId;
      }

      id = R.id.tvNoFollowing;
      TextView tvNoFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFollowing == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new FragmentSocialFollowingBinding((FrameLayout) rootView, iconPlaceholderSocial,
          layoutNoFollowing, nsvSocial, rvRecomList, tvLabelRecomFollow, tvNoFollowing);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the layout
    // entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
