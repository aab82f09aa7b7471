/*
 * Binds the fragment_interaction layout, whose root is a NestedScrollView, and exposes two
 * RecyclerViews, four LinearLayouts, an ImageView and a TextView as typed fields. inflate creates
 * the tree from the layout and hands the root to bind, and bind can also be called on a root
 * inflated elsewhere. bind resolves all eight ids in a fixed order and throws for the first one
 * absent, so an instance it returns has every field set from that tree.
 */
package com.selrizo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.profile.R;

public final class FragmentInteractionBinding implements ViewBinding {
  /**
   * getRoot returns this scroll view, so callers add it, not an inner child, to their container.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final LinearLayout layoutInteractionTop;

  @NonNull
  public final LinearLayout layoutShimmerInteractionList;

  @NonNull
  public final LinearLayout layoutShimmerInteractionTop;

  @NonNull
  public final LinearLayout llCreate;

  /**
   * rvContent and rvInteraction are two separate RecyclerViews under the same scroll root, each
   * resolved by its own id.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvInteraction;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor only stores references, and nothing here checks that the views belong to
   * rootView. bind ensures this by finding each one under it.
   */
  public FragmentInteractionBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView imgType, @NonNull LinearLayout layoutInteractionTop,
      @NonNull LinearLayout layoutShimmerInteractionList,
      @NonNull LinearLayout layoutShimmerInteractionTop, @NonNull LinearLayout llCreate,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvInteraction,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgType = imgType;
    this.layoutInteractionTop = layoutInteractionTop;
    this.layoutShimmerInteractionList = layoutShimmerInteractionList;
    this.layoutShimmerInteractionTop = layoutShimmerInteractionTop;
    this.llCreate = llCreate;
    this.rvContent = rvContent;
    this.rvInteraction = rvInteraction;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    // The root returned is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout params. Attaching happens through addView
    // below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_interaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInteractionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // The lookups run in the order written. If both llCreate and tvTitle are missing, the
      // exception names llCreate.
      id = R.id.imgType;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.layoutInteractionTop;
      LinearLayout layoutInteractionTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutInteractionTop == null) {
        break missingId;
      }

      // The two shimmer layouts are resolved like any other view, so both must exist in the layout
      // even if a caller only ever shows one of them.
      id = R.id.layoutShimmerInteractionList;
      LinearLayout layoutShimmerInteractionList = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmerInteractionList == null) {
        break missingId;
      }

      id = R.id.layoutShimmerInteractionTop;
      LinearLayout layoutShimmerInteractionTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmerInteractionTop == null) {
        break missingId;
      }

      id = R.id.llCreate;
      LinearLayout llCreate = ViewBindings.findChildViewById(rootView, id);
      if (llCreate == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rvInteraction;
      RecyclerView rvInteraction = ViewBindings.findChildViewById(rootView, id);
      if (rvInteraction == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a NestedScrollView, or it throws
      // ClassCastException.
      return new FragmentInteractionBinding((NestedScrollView) rootView, imgType,
          layoutInteractionTop, layoutShimmerInteractionList, layoutShimmerInteractionTop,
          llCreate, rvContent, rvInteraction, tvTitle);
    }
    // id still holds the failed lookup. getResourceName turns it into a package:id/entry name, for
    // example one ending in ":id/rvInteraction", and that name is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
