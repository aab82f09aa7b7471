/*
 * Wraps the component_airport_header layout, whose root is a LinearLayout holding one TextView
 * found by the text_view id. Both inflate methods end in bind, which throws with the id's resource
 * name if that TextView is missing.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentAirportHeaderBinding implements ViewBinding {
  /**
   * The field is typed as LinearLayout, so the cast in bind fails for a root of any other type.
   */
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  public ComponentAirportHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAirportHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAirportHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns this layout's root rather than parent. Attaching,
    // when requested, is done by addView next and needs a non-null parent.
    View root = inflater.inflate(R.layout.component_airport_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAirportHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ComponentAirportHeaderBinding((LinearLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
