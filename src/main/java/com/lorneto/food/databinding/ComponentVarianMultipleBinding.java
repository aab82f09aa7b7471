/*
 * Binds the component_varian_multiple layout, a LinearLayout root with the cb_optional check box
 * and the tv_name, tv_notavailable and tv_price texts. The one-argument inflate passes no parent
 * and no attaching. The three-argument form inflates detached and optionally adds the root itself.
 * Either way bind checks the four children one by one, and the first id not found ends binding
 * with a NullPointerException.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.food.R;

public final class ComponentVarianMultipleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbOptional;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotavailable;

  @NonNull
  public final TextView tvPrice;

  private ComponentVarianMultipleBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbOptional, @NonNull TextView tvName, @NonNull TextView tvNotavailable, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.cbOptional = cbOptional;
    this.tvName = tvName;
    this.tvNotavailable = tvNotavailable;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentVarianMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentVarianMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching, so the returned view is this layout's root;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.component_varian_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentVarianMultipleBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives a single exit for every missing view: a break skips the constructor
    // call and lands on the throw.
    missingId: {
      id = R.id.cb_optional;
      // Lookup order is cb_optional, tv_name, tv_notavailable, tv_price; that order decides which
      // id the exception reports when more than one is missing.
      CheckBox cbOptional = ViewBindings.findChildViewById(rootView, id);
      if (cbOptional == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_notavailable;
      TextView tvNotavailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNotavailable == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Only a complete set of four children reaches the constructor, which is why its fields can
      // be marked non-null.
      return new ComponentVarianMultipleBinding((LinearLayout) rootView, cbOptional, tvName, tvNotavailable, tvPrice);
    }
    // The id left in id is the failed lookup; its resource name in package:id/name form becomes
    // part of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
