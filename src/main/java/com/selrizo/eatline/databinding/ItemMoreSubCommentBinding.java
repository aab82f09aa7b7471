/*
 * Binds the item_more_sub_comment layout, whose only looked-up view is the commentLoadMore text.
 * inflate builds the layout and bind checks for that one view before wrapping it with the root.
 */
package com.selrizo.eatline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline.R;

public final class ItemMoreSubCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView commentLoadMore;

  public ItemMoreSubCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentLoadMore) {
    this.rootView = rootView;
    this.commentLoadMore = commentLoadMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreSubCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreSubCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root is returned; parent, when given, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.item_more_sub_comment, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreSubCommentBinding bind(@NonNull View rootView) {
    // With a single view there is no labelled block: one null check throws with the resource name
    // at once.
    int id = R.IdResources.comment_load_more;
    TextView commentLoadMore = ViewBindings.findChildViewById(rootView, id);
    if (commentLoadMore == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs a ConstraintLayout root; it runs after the lookup, so a missing text view is
    // reported before a wrong root type.
    return new ItemMoreSubCommentBinding((ConstraintLayout) rootView, commentLoadMore);
  }
}
