/*
 * Holds typed references to the two text views of the item_hashtag layout, so callers don't repeat
 * ID lookups. Both inflate overloads build the layout and hand its root to bind. bind can also
 * wrap a view that was inflated elsewhere. bind finds each child by ID, stops at the first one it
 * can't find, and otherwise returns a holder whose getRoot is the root cast to ConstraintLayout.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;

public final class ItemHashtagBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHashtagId;

  @NonNull
  public final TextView tvHashtagUsed;

  public ItemHashtagBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvHashtagId,
      @NonNull TextView tvHashtagUsed) {
    this.rootView = rootView;
    this.tvHashtagId = tvHashtagId;
    this.tvHashtagUsed = tvHashtagUsed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHashtagBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make matching layout params. Attaching is done
    // by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hashtag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHashtagBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // id always holds the last ID tried, so the code after the block can name the view that was
      // not found.
      id = R.ViewIds.tvHashtagId;
      TextView tvHashtagId = ViewBindings.findChildViewById(rootView, id);
      if (tvHashtagId == null) {
        break missingId;
      }

      id = R.ViewIds.tvHashtagUsed;
      TextView tvHashtagUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvHashtagUsed == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type throws ClassCastException
      // here, even after both children were found.
      return new ItemHashtagBinding((ConstraintLayout) rootView, tvHashtagId, tvHashtagUsed);
    }
    // Reached only through a break. For example, a missing tvHashtagUsed gives a message ending in
    // its full resource name, such as com.selrizo.content_creator:id/tvHashtagUsed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
