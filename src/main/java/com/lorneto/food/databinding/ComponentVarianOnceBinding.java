/*
 * Binds the component_varian_once layout: a LinearLayout root whose six required children are
 * cb_optional, rd_required, tv_name, tv_notavailable, tv_price and v_divider. inflate always
 * inflates detached and adds the root to the parent only when attachToParent is true, then
 * delegates to bind. bind looks the children up in a fixed order, each by id. The first that is
 * absent aborts with a NullPointerException naming it, so a returned binding always has all six.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.food.R;

public final class ComponentVarianOnceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbOptional;

  @NonNull
  public final RadioButton rdRequired;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotavailable;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final View vDivider;

  private ComponentVarianOnceBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbOptional, @NonNull RadioButton rdRequired, @NonNull TextView tvName, @NonNull TextView tvNotavailable, @NonNull TextView tvPrice, @NonNull View vDivider) {
    this.rootView = rootView;
    this.cbOptional = cbOptional;
    this.rdRequired = rdRequired;
    this.tvName = tvName;
    this.tvNotavailable = tvNotavailable;
    this.tvPrice = tvPrice;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentVarianOnceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentVarianOnceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's root instead of the parent, so the addView
    // below is the only place attaching happens.
    View root = inflater.inflate(R.layout.component_varian_once, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentVarianOnceBinding bind(@NonNull View rootView) {
    int id;
    // Each child is fetched in turn; a null from any lookup breaks out of this labelled block to
    // the single error path at its end.
    missingId: {
      id = R.id.cb_optional;
      CheckBox cbOptional = ViewBindings.findChildViewById(rootView, id);
      if (cbOptional == null) {
        break missingId;
      }

      id = R.id.rd_required;
      // The looked-up view must be a RadioButton for this assignment; a different widget under
      // that id fails with a ClassCastException rather than the missing-view error.
      RadioButton rdRequired = ViewBindings.findChildViewById(rootView, id);
      if (rdRequired == null) {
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

      id = R.id.v_divider;
      // Typed as a plain View, so any kind of widget with the v_divider id satisfies this lookup.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // All six lookups succeeded to get here; the root cast requires the layout's top element to
      // be a LinearLayout.
      return new ComponentVarianOnceBinding((LinearLayout) rootView, cbOptional, rdRequired, tvName, tvNotavailable, tvPrice, vDivider);
    }
    // id holds the id whose lookup failed; getResourceName gives its package:id/name form, such as
    // an id ending in /v_divider, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
