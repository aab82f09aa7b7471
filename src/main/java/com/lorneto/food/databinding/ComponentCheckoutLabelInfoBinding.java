/*
 * Binds the checkout label info layout, whose LinearLayout root also serves as the additional-fee
 * container, together with one text view. bind verifies only tv_info_label and takes the fee
 * container from the root itself, so the whole binding fails on just two conditions: a root that
 * is not a LinearLayout, or a missing label.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.food.R;

public final class ComponentCheckoutLabelInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * When built by bind, this is the same object as rootView, so a change made through one field
   * shows through the other.
   */
  @NonNull
  public final LinearLayout lytAdditionalFee;

  @NonNull
  public final TextView tvInfoLabel;

  public ComponentCheckoutLabelInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lytAdditionalFee, @NonNull TextView tvInfoLabel) {
    this.rootView = rootView;
    this.lytAdditionalFee = lytAdditionalFee;
    this.tvInfoLabel = tvInfoLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCheckoutLabelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCheckoutLabelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_checkout_label_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of rootView happens before any lookup, so a root of the wrong type fails with
   * ClassCastException instead of the missing-id error below.
   */
  @NonNull
  public static ComponentCheckoutLabelInfoBinding bind(@NonNull View rootView) {
    // The root layout itself is the additional fee container
    LinearLayout lytAdditionalFee = (LinearLayout) rootView;

    int id;
    missingId: {
      // tv_info_label is the only id checked; if it is absent, the break carries this id to the
      // message.
      id = R.ViewIds.tv_info_label;
      TextView tvInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoLabel == null) {
        break missingId;
      }

      // rootView appears twice here, once as the root and once as the fee container.
      return new ComponentCheckoutLabelInfoBinding((LinearLayout) rootView, lytAdditionalFee,
          tvInfoLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
