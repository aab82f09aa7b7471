/*
 * Gives typed access to the root ConstraintLayout and two TextViews of the
 * item_related_menu_post_custom2 layout. The inflate overloads build the tree and call bind, which
 * resolves tvMenuName and then tvMenuPrice and throws naming the first one absent.
 */
package com.selrizo.eatline_resto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline_resto.R;

public final class ItemRelatedMenuPostCustom2Binding implements ViewBinding {
  /**
   * bind casts the bound view to this type only after both text views are found.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMenuName;

  @NonNull
  public final TextView tvMenuPrice;

  public ItemRelatedMenuPostCustom2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMenuName, @NonNull TextView tvMenuPrice) {
    this.rootView = rootView;
    this.tvMenuName = tvMenuName;
    this.tvMenuPrice = tvMenuPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedMenuPostCustom2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedMenuPostCustom2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_related_menu_post_custom2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedMenuPostCustom2Binding bind(@NonNull View rootView) {
    // Look up each child view; the first one missing is reported by its ID.
    int id;
    // id is set before each lookup, so after a break it holds the first ID not found; with both
    // missing, tvMenuName is the one reported.
    missingId: {
      id = R.id.tvMenuName;
      TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      id = R.id.tvMenuPrice;
      TextView tvMenuPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuPrice == null) {
        break missingId;
      }

      // Both child arguments are TextViews, so swapping them would compile and show each value in
      // the other's view.
      return new ItemRelatedMenuPostCustom2Binding((ConstraintLayout) rootView, tvMenuName,
          tvMenuPrice);
    }
    // The resource name, rather than the raw integer, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
