/*
 * Binds the div_featured_vids layout: a RecyclerView and four TextViews under a ConstraintLayout
 * root. inflate builds the tree from the layout and passes it to bind. bind resolves each child by
 * id in field order and returns them in one object. If any id is missing, it throws a
 * NullPointerException that names the first absent id instead of returning a partial binding.
 */
package com.selrizo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.profile.R;

public final class DivFeaturedVidsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAddedVideos;

  @NonNull
  public final TextView tvInvisibleText;

  @NonNull
  public final TextView tvLabelVideos;

  @NonNull
  public final TextView tvLabelVideosSA;

  @NonNull
  public final TextView tvNoVideo;

  public DivFeaturedVidsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAddedVideos, @NonNull TextView tvInvisibleText,
      @NonNull TextView tvLabelVideos, @NonNull TextView tvLabelVideosSA,
      @NonNull TextView tvNoVideo) {
    this.rootView = rootView;
    this.rvAddedVideos = rvAddedVideos;
    this.tvInvisibleText = tvInvisibleText;
    this.tvLabelVideos = tvLabelVideos;
    this.tvLabelVideosSA = tvLabelVideosSA;
    this.tvNoVideo = tvNoVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DivFeaturedVidsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DivFeaturedVidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so bind works on the inflated root. A true attachToParent with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.div_featured_vids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DivFeaturedVidsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // id always holds the id being searched. For example, if rvAddedVideos and tvInvisibleText are
    // found but tvLabelVideos is not, the block exits with id equal to R.id.tvLabelVideos, and
    // tvLabelVideosSA and tvNoVideo are never searched.
    missingId: {
      id = R.id.rvAddedVideos;
      RecyclerView rvAddedVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvAddedVideos == null) {
        break missingId;
      }

      id = R.id.tvInvisibleText;
      TextView tvInvisibleText = ViewBindings.findChildViewById(rootView, id);
      if (tvInvisibleText == null) {
        break missingId;
      }

      id = R.id.tvLabelVideos;
      TextView tvLabelVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelVideos == null) {
        break missingId;
      }

      id = R.id.tvLabelVideosSA;
      TextView tvLabelVideosSA = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelVideosSA == null) {
        break missingId;
      }

      id = R.id.tvNoVideo;
      TextView tvNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvNoVideo == null) {
        break missingId;
      }

      // All five views were found. The cast still requires the top view to be a ConstraintLayout,
      // or ClassCastException is thrown.
      return new DivFeaturedVidsBinding((ConstraintLayout) rootView, rvAddedVideos,
          tvInvisibleText, tvLabelVideos, tvLabelVideosSA, tvNoVideo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
