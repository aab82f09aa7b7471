/*
 * Binds the like-list layout, whose root is a LinearLayoutCompat, to typed references for a top
 * line, a no-like placeholder, the list and a count label. inflate builds R.layout.fragment_like,
 * and bind checks the four ids in order. It throws a NullPointerException naming the first one
 * that is absent.
 */
package com.selrizo.eatline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline.R;

public final class FragmentLikeBinding implements ViewBinding {
  /**
   * Holds the root under the name rootView, the same name bind uses for its parameter; getRoot
   * returns this field.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat lineTop;

  @NonNull
  public final LinearLayoutCompat lytNoLike;

  @NonNull
  public final RecyclerView rvLikeList;

  @NonNull
  public final TextView tvCount;

  public FragmentLikeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat lineTop, @NonNull LinearLayoutCompat lytNoLike,
      @NonNull RecyclerView rvLikeList, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.lineTop = lineTop;
    this.lytNoLike = lytNoLike;
    this.rvLikeList = rvLikeList;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids use snake case (line_top, lyt_no_like, tv_count) except rvLikeList, while field names are
   * camel case throughout.
   */
  @NonNull
  public static FragmentLikeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.IdResources.line_top;
      LinearLayoutCompat lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.IdResources.lyt_no_like;
      LinearLayoutCompat lytNoLike = ViewBindings.findChildViewById(rootView, id);
      if (lytNoLike == null) {
        break missingId;
      }

      id = R.IdResources.rvLikeList;
      RecyclerView rvLikeList = ViewBindings.findChildViewById(rootView, id);
      if (rvLikeList == null) {
        break missingId;
      }

      id = R.IdResources.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so a tree rooted in another class throws a
      // ClassCastException here rather than a NullPointerException.
      return new FragmentLikeBinding((LinearLayoutCompat) rootView, lineTop, lytNoLike, rvLikeList,
          tvCount);
    }
    // Turns the int id into its resource name, so the message shows which of the four views was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
