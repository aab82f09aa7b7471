/*
 * Binds the activity_downline_list layout, whose RelativeLayout root holds a getbase
 * FloatingActionButton, btnExport, and a FrameLayout, downlineListHolder. inflate builds the tree
 * and hands it to bind. bind looks up the two ids in order and throws a NullPointerException
 * naming whichever is missing first.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.getbase.floatingactionbutton.FloatingActionButton;

public final class ActivityDownlineListBinding implements ViewBinding {
  public final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton btnExport;

  @NonNull
  public final FrameLayout downlineListHolder;

  public ActivityDownlineListBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton btnExport, @NonNull FrameLayout downlineListHolder) {
    this.rootView = rootView;
    this.btnExport = btnExport;
    this.downlineListHolder = downlineListHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownlineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownlineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies LayoutParams. Attaching is left to
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_downline_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownlineListBinding bind(@NonNull View rootView) {
    int id;
    // If btn_export is found but downline_list_holder is not, id is left at downline_list_holder
    // and the thrown message names it.
    missingId: {
      id = R.id.btn_export;
      FloatingActionButton btnExport = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.downline_list_holder;
      FrameLayout downlineListHolder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (downlineListHolder == null) {
        break missingId;
      }

      // Runs only when both views were found. The cast requires the layout's root element to be a
      // RelativeLayout.
      return new ActivityDownlineListBinding((RelativeLayout) rootView, btnExport,
          downlineListHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
