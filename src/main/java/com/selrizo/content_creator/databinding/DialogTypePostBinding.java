/*
 * Holds typed references to the dialog_type_post layout: a NestedScrollView root with a
 * RecyclerView, a TextView and a plain View. inflate creates the tree and passes its root to bind.
 * bind checks rvRecomen, tv1 and v_span in that order and throws for the first absent one, so any
 * returned instance has all three set.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;

public final class DialogTypePostBinding implements ViewBinding {
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvRecomen;

  @NonNull
  public final TextView tv1;

  /**
   * Typed only as View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View vSpan;

  public DialogTypePostBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvRecomen, @NonNull TextView tv1, @NonNull View vSpan) {
    this.rootView = rootView;
    this.rvRecomen = rvRecomen;
    this.tv1 = tv1;
    this.vSpan = vSpan;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTypePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTypePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below attaches when asked, and needs a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.dialog_type_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTypePostBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it names the view that failed. For
    // example, a missing v_span leaves id as v_span.
    missingId: {
      id = R.id.rvRecomen;
      RecyclerView rvRecomen = ViewBindings.findChildViewById(rootView, id);
      if (rvRecomen == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.v_span;
      View vSpan = ViewBindings.findChildViewById(rootView, id);
      if (vSpan == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView.
      return new DialogTypePostBinding((NestedScrollView) rootView, rvRecomen, tv1, vSpan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
