/*
 * Binds the asap_category_product_holder layout, whose root is a RippleView, to typed fields for
 * its ten required children. The inflate overloads build the tree and pass it to bind. bind checks
 * each ID in turn and throws, naming the first one that is absent. Only a complete set of views
 * reaches the constructor, and the final fields keep a binding tied to that one inflated tree.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.library.andexert.RippleView;

public final class AsapCategoryProductHolderBinding implements ViewBinding {
  /**
   * bind casts the given view to RippleView, so binding a tree with another root type fails with
   * ClassCastException rather than with the missing-ID message.
   */
  @NonNull
  public final RippleView rootView;

  /**
   * bind's generic lookup casts the view to RadioButton on assignment, so the layout element with
   * this ID must be a RadioButton or a subclass.
   */
  @NonNull
  public final RadioButton cbList;

  @NonNull
  public final RelativeLayout clpBg;

  @NonNull
  public final ImageView clpCursor;

  @NonNull
  public final ImageView clpDrawable;

  @NonNull
  public final LinearLayout clpLabels;

  @NonNull
  public final TextView clpPrice;

  @NonNull
  public final TextView clpSubName;

  /**
   * Both dividers are plain Views, so only base View methods apply to them without a cast.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final View dividerLinePln;

  @NonNull
  public final TextView tvAsapProductCategory;

  public AsapCategoryProductHolderBinding(@NonNull RippleView rootView,
      @NonNull RadioButton cbList, @NonNull RelativeLayout clpBg, @NonNull ImageView clpCursor,
      @NonNull ImageView clpDrawable, @NonNull LinearLayout clpLabels, @NonNull TextView clpPrice,
      @NonNull TextView clpSubName, @NonNull View dividerLine, @NonNull View dividerLinePln,
      @NonNull TextView tvAsapProductCategory) {
    this.rootView = rootView;
    this.cbList = cbList;
    this.clpBg = clpBg;
    this.clpCursor = clpCursor;
    this.clpDrawable = clpDrawable;
    this.clpLabels = clpLabels;
    this.clpPrice = clpPrice;
    this.clpSubName = clpSubName;
    this.dividerLine = dividerLine;
    this.dividerLinePln = dividerLinePln;
    this.tvAsapProductCategory = tvAsapProductCategory;
  }

  @Override
  @NonNull
  public RippleView getRoot() {
    return rootView;
  }

  @NonNull
  public static AsapCategoryProductHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent until it is attached
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsapCategoryProductHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the RippleView itself; attaching, when asked
    // for, happens below, and then parent must not be null.
    View root = inflater.inflate(R.layout.asap_category_product_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup leaves the root already attached.
    return bind(root);
  }

  @NonNull
  public static AsapCategoryProductHolderBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and the first null breaks out with id still naming it. For
    // example, a missing clp_price stops at that check, and clp_sub_name and the later IDs are not
    // searched.
    missingId: {
      id = R.ViewIds.cb_list;
      RadioButton cbList = ViewBindings.findChildViewById(rootView, id);
      if (cbList == null) {
        break missingId;
      }

      id = R.ViewIds.clp_bg;
      RelativeLayout clpBg = ViewBindings.findChildViewById(rootView, id);
      if (clpBg == null) {
        break missingId;
      }

      id = R.ViewIds.clp_cursor;
      ImageView clpCursor = ViewBindings.findChildViewById(rootView, id);
      if (clpCursor == null) {
        break missingId;
      }

      id = R.ViewIds.clp_drawable;
      ImageView clpDrawable = ViewBindings.findChildViewById(rootView, id);
      if (clpDrawable == null) {
        break missingId;
      }

      id = R.ViewIds.clp_labels;
      LinearLayout clpLabels = ViewBindings.findChildViewById(rootView, id);
      if (clpLabels == null) {
        break missingId;
      }

      id = R.ViewIds.clp_price;
      TextView clpPrice = ViewBindings.findChildViewById(rootView, id);
      if (clpPrice == null) {
        break missingId;
      }

      id = R.ViewIds.clp_sub_name;
      TextView clpSubName = ViewBindings.findChildViewById(rootView, id);
      if (clpSubName == null) {
        break missingId;
      }

      id = R.ViewIds.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.ViewIds.divider_line_pln;
      View dividerLinePln = ViewBindings.findChildViewById(rootView, id);
      if (dividerLinePln == null) {
        break missingId;
      }

      id = R.ViewIds.tv_asap_product_category;
      TextView tvAsapProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvAsapProductCategory == null) {
        break missingId;
      }

      // Reached only once all ten children were found; a child of the wrong class would already
      // have thrown at its assignment above.
      return new AsapCategoryProductHolderBinding((RippleView) rootView, cbList, clpBg, clpCursor,
          clpDrawable, clpLabels, clpPrice, clpSubName, dividerLine, dividerLinePln,
          tvAsapProductCategory);
    }
    // Converts the failing numeric ID to its resource name and is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
