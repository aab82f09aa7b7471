/*
 * Binds the views of the component_list_product_1 layout to typed final fields. inflate builds the
 * tree and hands its root to bind, which looks up each required id in order and throws at the
 * first one it cannot find. Unlike the child views, rippleView4 is not looked up at all: it is the
 * root itself, so rootView and rippleView4 hold the same object.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentListProduct1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButton cbList;

  @NonNull
  public final ImageView clpCursor;

  @NonNull
  public final ImageView clpDrawable;

  @NonNull
  public final TextView clpName;

  @NonNull
  public final TextView clpPrice;

  @NonNull
  public final TextView clpSubName;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final View dividerLinePln;

  /**
   * Same object as rootView under a second name, so changes made through either field affect the
   * one root view.
   */
  @NonNull
  public final ConstraintLayout rippleView4;

  /**
   * Takes rootView and rippleView4 separately even though bind passes the same view for both; the
   * constructor itself does not enforce that.
   */
  public ComponentListProduct1Binding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton cbList, @NonNull ImageView clpCursor, @NonNull ImageView clpDrawable,
      @NonNull TextView clpName, @NonNull TextView clpPrice, @NonNull TextView clpSubName,
      @NonNull View dividerLine, @NonNull View dividerLinePln,
      @NonNull ConstraintLayout rippleView4) {
    this.rootView = rootView;
    this.cbList = cbList;
    this.clpCursor = clpCursor;
    this.clpDrawable = clpDrawable;
    this.clpName = clpName;
    this.clpPrice = clpPrice;
    this.clpSubName = clpSubName;
    this.dividerLine = dividerLine;
    this.dividerLinePln = dividerLinePln;
    this.rippleView4 = rippleView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentListProduct1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentListProduct1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToRoot stays false so the returned view is
    // the layout root that bind expects, and attaching happens below when asked.
    View root = inflater.inflate(R.layout.component_list_product_1, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentListProduct1Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first; a miss breaks out of the block to the throw, which reports
    // that id.
    missingId: {
      id = R.ViewIds.cb_list;
      RadioButton cbList = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (cbList == null) {
        break missingId;
      }

      id = R.ViewIds.clp_cursor;
      ImageView clpCursor = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clpCursor == null) {
        break missingId;
      }

      id = R.ViewIds.clp_drawable;
      ImageView clpDrawable = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clpDrawable == null) {
        break missingId;
      }

      id = R.ViewIds.clp_name;
      TextView clpName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (clpName == null) {
        break missingId;
      }

      id = R.ViewIds.clp_price;
      TextView clpPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (clpPrice == null) {
        break missingId;
      }

      id = R.ViewIds.clp_sub_name;
      TextView clpSubName = (TextView) ViewBindings.findChildViewById(rootView, id);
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

      // The root layout itself is the ripple container.
      ConstraintLayout rippleView4 = (ConstraintLayout) rootView;

      // A root of another type already fails at the rippleView4 cast above with a
      // ClassCastException, so reaching here means both casts hold.
      return new ComponentListProduct1Binding((ConstraintLayout) rootView, cbList, clpCursor,
          clpDrawable, clpName, clpPrice, clpSubName, dividerLine, dividerLinePln, rippleView4);
    }
    // Reached only after a break. getResourceName maps the numeric id to its package:type/entry
    // name for the message, so a missing clp_price gives a message ending in the clp_price entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
