/*
 * Binds the view-list layout, rooted in a LinearLayoutCompat, to typed references for a top line,
 * a no-view placeholder, the list and a count label. It follows the like-list binding but uses
 * lyt_no_view and rvViewList for the placeholder and list, and it shares the line_top and tv_count
 * ids with it. bind checks the four ids in order and throws a NullPointerException naming the
 * first absent one.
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

public final class FragmentViewBinding implements ViewBinding {
  /**
   * Root stored as rootView, the same name as bind's parameter; getRoot returns it.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat lineTop;

  @NonNull
  public final LinearLayoutCompat lytNoView;

  @NonNull
  public final RecyclerView rvViewList;

  @NonNull
  public final TextView tvCount;

  public FragmentViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat lineTop, @NonNull LinearLayoutCompat lytNoView,
      @NonNull RecyclerView rvViewList, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.lineTop = lineTop;
    this.lytNoView = lytNoView;
    this.rvViewList = rvViewList;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params; attaching is done afterwards and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups use ViewBindings.findChildViewById, so only views below the root are matched, never
   * the root itself.
   */
  @NonNull
  public static FragmentViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.IdResources.line_top;
      LinearLayoutCompat lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.IdResources.lyt_no_view;
      LinearLayoutCompat lytNoView = ViewBindings.findChildViewById(rootView, id);
      if (lytNoView == null) {
        break missingId;
      }

      id = R.IdResources.rvViewList;
      RecyclerView rvViewList = ViewBindings.findChildViewById(rootView, id);
      if (rvViewList == null) {
        break missingId;
      }

      id = R.IdResources.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // A root of another class throws a ClassCastException at this cast.
      return new FragmentViewBinding((LinearLayoutCompat) rootView, lineTop, lytNoView, rvViewList,
          tvCount);
    }
    // Gives the resource name of whichever of the four ids failed its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
