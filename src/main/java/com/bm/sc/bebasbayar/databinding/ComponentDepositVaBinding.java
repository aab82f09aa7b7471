/*
 * Wraps the component_deposit_va layout: a LinearLayout root plus three TextViews and one
 * ImageView, kept as final fields set once in the constructor. Both inflate overloads end in bind,
 * which finds each child by id and throws if one is absent, so every returned binding has all its
 * views.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentDepositVaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView cdvAnrek;

  @NonNull
  public final TextView cdvBank;

  @NonNull
  public final ImageView cdvCopy;

  @NonNull
  public final TextView cdvNorek;

  public ComponentDepositVaBinding(@NonNull LinearLayout root, @NonNull TextView cdvAnrek,
      @NonNull TextView cdvBank, @NonNull ImageView cdvCopy, @NonNull TextView cdvNorek) {
    this.root = root;
    this.cdvAnrek = cdvAnrek;
    this.cdvBank = cdvBank;
    this.cdvCopy = cdvCopy;
    this.cdvNorek = cdvNorek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentDepositVaBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDepositVaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the call returns the layout's own root, which bind needs, rather
    // than parent; attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.component_deposit_va, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDepositVaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.cdv_anrek;
      // Lookups run in field order, so if cdv_anrek and cdv_copy are both absent the message names
      // cdv_anrek.
      TextView cdvAnrek = ViewBindings.findChildViewById(rootView, id);
      if (cdvAnrek == null) {
        break missingId;
      }

      id = R.id.cdv_bank;
      TextView cdvBank = ViewBindings.findChildViewById(rootView, id);
      if (cdvBank == null) {
        break missingId;
      }

      id = R.id.cdv_copy;
      ImageView cdvCopy = ViewBindings.findChildViewById(rootView, id);
      if (cdvCopy == null) {
        break missingId;
      }

      id = R.id.cdv_norek;
      TextView cdvNorek = ViewBindings.findChildViewById(rootView, id);
      if (cdvNorek == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and runs only after all four children are
      // found.
      return new ComponentDepositVaBinding((LinearLayout) rootView, cdvAnrek, cdvBank, cdvCopy,
          cdvNorek);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
