/*
 * Inflates or wraps a tab item layout and exposes its count and title text views. Both inflate
 * overloads go through bind, which looks up the two children in a fixed order and throws on the
 * first one absent, so a returned holder always has both references set. The references are fixed
 * at construction.
 */
package com.selrizo.lorneto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.core.R;

public final class CustomeTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCountTabitem;

  @NonNull
  public final TextView tvTitleTabitem;

  private CustomeTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCountTabitem, @NonNull TextView tvTitleTabitem) {
    this.rootView = rootView;
    this.tvCountTabitem = tvCountTabitem;
    this.tvTitleTabitem = tvTitleTabitem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomeTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomeTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item root instead of parent, which matters when the
    // caller, such as a tab, needs the item view itself; attaching by hand below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.custome_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomeTabItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_count_tabitem;
      // Count is checked before title, so if both are missing the message names tv_count_tabitem.
      TextView tvCountTabitem = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTabitem == null) {
        break missingId;
      }

      id = R.id.tv_title_tabitem;
      TextView tvTitleTabitem = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTabitem == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CustomeTabItemBinding((LinearLayout) rootView, tvCountTabitem, tvTitleTabitem);
    }
    // For a layout lacking only tv_title_tabitem, id holds R.id.tv_title_tabitem and the message
    // gives its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
