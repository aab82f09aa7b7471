/*
 * Turns the promotion media layout into typed view references: a promotion list, a title, and the
 * scrolling root exposed a second time as promotionScroll. inflate builds the tree from
 * R.layout.activity_media_promosi and passes it to bind. bind looks up the two children by ID and
 * returns a new instance. If either child is missing, bind throws a NullPointerException naming
 * that ID.
 */
package com.bm.sc.bebasbayar.databinding;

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

import com.bm.sc.bebasbayar.R;

public final class ActivityMediaPromosiBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView promotionList;

  /**
   * Same object as rootView, because the NestedScrollView root carries this ID and is cast instead
   * of searched for.
   */
  @NonNull
  public final NestedScrollView promotionScroll;

  @NonNull
  public final TextView promotionTitle;

  public ActivityMediaPromosiBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView promotionList, @NonNull NestedScrollView promotionScroll,
      @NonNull TextView promotionTitle) {
    this.rootView = rootView;
    this.promotionList = promotionList;
    this.promotionScroll = promotionScroll;
    this.promotionTitle = promotionTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaPromosiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaPromosiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; with attachToParent true, addView attaches
    // the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_media_promosi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaPromosiBinding bind(@NonNull View rootView) {
    int id;
    // id holds each ID before its lookup, so a break reports the one that failed; for example a
    // missing promotion_title leaves id equal to R.ViewIds.promotion_title.
    missingId: {
      id = R.ViewIds.promotion_list;
      RecyclerView promotionList = ViewBindings.findChildViewById(rootView, id);
      if (promotionList == null) {
        break missingId;
      }

      // The lookups search beneath the root, so the root's own ID is met by casting; a
      // non-NestedScrollView root throws ClassCastException here.
      NestedScrollView promotionScroll = (NestedScrollView) rootView;

      id = R.ViewIds.promotion_title;
      TextView promotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (promotionTitle == null) {
        break missingId;
      }

      return new ActivityMediaPromosiBinding((NestedScrollView) rootView, promotionList,
          promotionScroll, promotionTitle);
    }
    // Reached only through a break; getResourceName turns id into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
