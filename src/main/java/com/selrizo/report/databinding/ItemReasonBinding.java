/*
 * Binds item_reason, a LinearLayout row with a single TextView for the reason name. Unlike the
 * other bindings here, its root is also a named view: bind stores the same LinearLayout in both
 * rootView and reason, then looks up only tvReasonName by id.
 */
package com.selrizo.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.report.R;

public final class ItemReasonBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the root itself rather than found by id.
   */
  @NonNull
  public final LinearLayout reason;

  @NonNull
  public final TextView tvReasonName;

  public ItemReasonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout reason,
      @NonNull TextView tvReasonName) {
    this.rootView = rootView;
    this.reason = reason;
    this.tvReasonName = tvReasonName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReasonBinding bind(@NonNull View rootView) {
    // The root layout itself is the "reason" view.
    LinearLayout reason = (LinearLayout) rootView;

    // Declared after the cast, so a root that is not a LinearLayout fails with a
    // ClassCastException before any id lookup.
    int id;
    missingId: {
      id = R.id.tvReasonName;
      TextView tvReasonName = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonName == null) {
        break missingId;
      }

      return new ItemReasonBinding((LinearLayout) rootView, reason, tvReasonName);
    }
    // With a single lookup, id here is always R.id.tvReasonName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
