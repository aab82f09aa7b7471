/*
 * Binds the views of the component_list_product layout, whose root is a RippleView from the
 * andexert library, to typed final fields. inflate builds the tree and passes its root to bind.
 * bind looks up ten required child ids in a fixed order and throws at the first missing one.
 * Otherwise it builds the object with the root cast to RippleView, and getRoot hands back that
 * same RippleView.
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

public final class ComponentListProductBinding implements ViewBinding {
  /**
   * Typed as RippleView, so bind needs the inflated root to be a RippleView; any other root type
   * fails at the cast in bind.
   */
  @NonNull
  public final RippleView rootView;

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
   * Stores references only and checks none of them; bind is what guarantees they are all non-null.
   */
  public ComponentListProductBinding(@NonNull RippleView rootView, @NonNull RadioButton cbList,
      @NonNull RelativeLayout clpBg, @NonNull ImageView clpCursor,
      @NonNull ImageView clpDrawable, @NonNull LinearLayout clpLabels,
      @NonNull TextView clpName, @NonNull TextView clpPrice, @NonNull TextView clpSubName,
      @NonNull View dividerLine, @NonNull View dividerLinePln) {
    this.rootView = rootView;
    this.cbList = cbList;
    this.clpBg = clpBg;
    this.clpCursor = clpCursor;
    this.clpDrawable = clpDrawable;
    this.clpLabels = clpLabels;
    this.clpName = clpName;
    this.clpPrice = clpPrice;
    this.clpSubName = clpSubName;
    this.dividerLine = dividerLine;
    this.dividerLinePln = dividerLinePln;
  }

  @Override
  @NonNull
  public RippleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentListProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentListProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is always the layout's own root, never the
    // parent; that root is what bind casts and searches.
    View root = inflater.inflate(R.layout.component_list_product, parent, false);
    // parent must not be null here, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentListProductBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup keeps the last attempted id available after a break, which is
    // all the throw below needs to name the missing view.
    missingId: {
      id = R.ViewIds.cb_list;
      RadioButton cbList = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (cbList == null) {
        break missingId;
      }

      id = R.ViewIds.clp_bg;
      RelativeLayout clpBg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (clpBg == null) {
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

      id = R.ViewIds.clp_labels;
      LinearLayout clpLabels = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (clpLabels == null) {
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

      // All ten lookups succeeded here; the cast of rootView to RippleView is the last point at
      // which this method can fail.
      return new ComponentListProductBinding((RippleView) rootView, cbList, clpBg, clpCursor,
          clpDrawable, clpLabels, clpName, clpPrice, clpSubName, dividerLine, dividerLinePln);
    }
    // Example: if clp_labels is the first absent id, the earlier lookups all pass and id holds
    // R.ViewIds.clp_labels at the break. The message names that entry even if later ids are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
