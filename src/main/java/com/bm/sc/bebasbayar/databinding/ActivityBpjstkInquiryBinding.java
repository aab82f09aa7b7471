/*
 * Binds the two views of the activity_bpjstk_inquiry layout, a button and a RecyclerView, to typed
 * fields under a LinearLayout root. inflate inflates the layout and hands its root to bind. bind
 * looks up both views in order and builds the binding only if both exist; otherwise it throws with
 * the name of the first missing id.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivityBpjstkInquiryBinding implements ViewBinding {
  /**
   * Comes from the view passed to bind after a cast to LinearLayout.
   */
  public final LinearLayout rootView;

  @NonNull
  public final Button bpjsInqButton;

  @NonNull
  public final RecyclerView bpjsRecyclerContainer;

  public ActivityBpjstkInquiryBinding(@NonNull LinearLayout rootView,
      @NonNull Button bpjsInqButton, @NonNull RecyclerView bpjsRecyclerContainer) {
    this.rootView = rootView;
    this.bpjsInqButton = bpjsInqButton;
    this.bpjsRecyclerContainer = bpjsRecyclerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBpjstkInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBpjstkInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root as the layout's own top view for bind. The root is
    // attached afterwards, and parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bpjstk_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBpjstkInquiryBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.bpjs_inq_button;
      Button bpjsInqButton = ViewBindings.findChildViewById(rootView, id);
      if (bpjsInqButton == null) {
        break missingId;
      }

      // Reached only if the button was found. If this lookup fails, id names the RecyclerView in
      // the message.
      id = R.ViewIds.bpjs_recycler_container;
      RecyclerView bpjsRecyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bpjsRecyclerContainer == null) {
        break missingId;
      }

      return new ActivityBpjstkInquiryBinding((LinearLayout) rootView, bpjsInqButton,
          bpjsRecyclerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
