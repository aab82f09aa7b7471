/*
 * Gives typed access to the views of the layout_popup layout, whose root is a LinearLayout: a
 * content FrameLayout, a title TextView, a Toolbar and two ImageViews. inflate builds the view
 * tree and hands it to bind, which finds each child by id in a fixed order and returns a binding
 * only when all five exist, otherwise it throws. The object holds only these references and has no
 * other state.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class LayoutPopupBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContentWrapper;

  @NonNull
  public final TextView frameTitle;

  @NonNull
  public final Toolbar frameToolbar2;

  @NonNull
  public final ImageView frameToolbarLogo;

  @NonNull
  public final ImageView frameToolbarShare;

  /**
   * Assigns the views directly without checking them; use bind to get an instance whose views are
   * known to be present.
   */
  public LayoutPopupBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContentWrapper, @NonNull TextView frameTitle,
      @NonNull Toolbar frameToolbar2, @NonNull ImageView frameToolbarLogo,
      @NonNull ImageView frameToolbarShare) {
    this.rootView = rootView;
    this.frameContentWrapper = frameContentWrapper;
    this.frameTitle = frameTitle;
    this.frameToolbar2 = frameToolbar2;
    this.frameToolbarLogo = frameToolbarLogo;
    this.frameToolbarShare = frameToolbarShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned root as the layout's LinearLayout; the
    // parent, when given, only provides layout parameters, and it must be non-null if
    // attachToParent is true because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first miss, leaving that id in id; for example, if
    // frame_content_wrapper exists but frame_title does not, the exception names frame_title.
    missingId: {
      id = R.id.frame_content_wrapper;
      FrameLayout frameContentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (frameContentWrapper == null) {
        break missingId;
      }

      id = R.id.frame_title;
      TextView frameTitle = ViewBindings.findChildViewById(rootView, id);
      if (frameTitle == null) {
        break missingId;
      }

      id = R.id.frame_toolbar2;
      Toolbar frameToolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (frameToolbar2 == null) {
        break missingId;
      }

      id = R.id.frame_toolbar_logo;
      ImageView frameToolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (frameToolbarLogo == null) {
        break missingId;
      }

      id = R.id.frame_toolbar_share;
      ImageView frameToolbarShare = ViewBindings.findChildViewById(rootView, id);
      if (frameToolbarShare == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new LayoutPopupBinding((LinearLayout) rootView, frameContentWrapper, frameTitle,
          frameToolbar2, frameToolbarLogo, frameToolbarShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resolved resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
