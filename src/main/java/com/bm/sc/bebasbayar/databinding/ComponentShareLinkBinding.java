/*
 * Gives typed access to the component_share_link layout: a RelativeLayout root holding an image,
 * two TextViews, a LinearLayout and a further RelativeLayout. inflate produces the view tree, and
 * bind resolves the five children by id. bind returns a fully filled binding, or throws with the
 * name of the first view it cannot find.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentShareLinkBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final TextView link;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final RelativeLayout share;

  @NonNull
  public final TextView title;

  public ComponentShareLinkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgShare,
      @NonNull TextView link, @NonNull LinearLayout right, @NonNull RelativeLayout share,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.imgShare = imgShare;
    this.link = link;
    this.right = right;
    this.share = share;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentShareLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentShareLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_share_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentShareLinkBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so it names the view whose search returned null when control
    // leaves the labeled block.
    int id;
    missingId: {
      id = R.ViewIds.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.ViewIds.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.ViewIds.right;
      LinearLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      // A view of the wrong type, such as a share that is not a RelativeLayout, throws
      // ClassCastException at the assignment rather than taking the missing-view path.
      id = R.ViewIds.share;
      RelativeLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root must be a RelativeLayout, or the
      // cast throws.
      return new ComponentShareLinkBinding((RelativeLayout) rootView, imgShare, link, right, share,
          title);
    }
    // Resolves the numeric id to its resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
