/*
 * Holds typed references to the views of the component_list_debit_product layout: a radio button,
 * a background container, two images, a label group and three text views beneath a LinearLayout
 * root. Callers either inflate the layout through the inflate overloads, which end in bind, or
 * pass an existing view to bind. bind looks up the eight children in a fixed order and builds the
 * instance only when every one is found.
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

public final class ComponentListDebitProductBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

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

  public ComponentListDebitProductBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton cbList, @NonNull RelativeLayout clpBg, @NonNull ImageView clpCursor,
      @NonNull ImageView clpDrawable, @NonNull LinearLayout clpLabels, @NonNull TextView clpName,
      @NonNull TextView clpPrice, @NonNull TextView clpSubName) {
    this.rootView = rootView;
    this.cbList = cbList;
    this.clpBg = clpBg;
    this.clpCursor = clpCursor;
    this.clpDrawable = clpDrawable;
    this.clpLabels = clpLabels;
    this.clpName = clpName;
    this.clpPrice = clpPrice;
    this.clpSubName = clpSubName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentListDebitProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentListDebitProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root instead of
    // parent, which is what bind needs, while parent still supplies the layout params.
    View root = inflater.inflate(R.layout.component_list_debit_product, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentListDebitProductBinding bind(@NonNull View rootView) {
    // Each step assigns id before its search, so after a break it still holds the id of the first
    // view that was not found.
    int id;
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

      id = R.ViewIds.clp_name;
      TextView clpName = ViewBindings.findChildViewById(rootView, id);
      if (clpName == null) {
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

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ComponentListDebitProductBinding((LinearLayout) rootView, cbList, clpBg,
          clpCursor, clpDrawable, clpLabels, clpName, clpPrice, clpSubName);
    }
    // For example, if cb_list is found but clp_bg is not, id holds R.ViewIds.clp_bg and
    // getResourceName yields a name of the form package:id/clp_bg for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
