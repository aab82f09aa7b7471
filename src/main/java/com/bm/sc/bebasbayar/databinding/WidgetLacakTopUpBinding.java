/*
 * Wraps widget_lacak_top_up, whose CardView root holds ivCloseLacakTopup and two LinearLayouts,
 * lineLacakTopUp and lineLihatCaraTopup. Both inflate overloads inflate the layout and defer to
 * bind. bind finds the three children in that order and throws, naming the first absent id,
 * instead of returning a partly filled object.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class WidgetLacakTopUpBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivCloseLacakTopup;

  @NonNull
  public final LinearLayout lineLacakTopUp;

  @NonNull
  public final LinearLayout lineLihatCaraTopup;

  public WidgetLacakTopUpBinding(@NonNull CardView rootView,
      @NonNull ImageView ivCloseLacakTopup, @NonNull LinearLayout lineLacakTopUp,
      @NonNull LinearLayout lineLihatCaraTopup) {
    this.rootView = rootView;
    this.ivCloseLacakTopup = ivCloseLacakTopup;
    this.lineLacakTopUp = lineLacakTopUp;
    this.lineLihatCaraTopup = lineLihatCaraTopup;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLacakTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLacakTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params while inflate still
    // returns the CardView root that bind casts.
    View root = inflater.inflate(R.layout.widget_lacak_top_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLacakTopUpBinding bind(@NonNull View rootView) {
    int id;
    // If iv_close_lacak_topup is present but line_lacak_top_up is not, the break leaves id at
    // line_lacak_top_up, and line_lihat_cara_topup is never searched.
    missingId: {
      id = R.ViewIds.iv_close_lacak_topup;
      ImageView ivCloseLacakTopup = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseLacakTopup == null) {
        break missingId;
      }

      id = R.ViewIds.line_lacak_top_up;
      LinearLayout lineLacakTopUp = ViewBindings.findChildViewById(rootView, id);
      if (lineLacakTopUp == null) {
        break missingId;
      }

      id = R.ViewIds.line_lihat_cara_topup;
      LinearLayout lineLihatCaraTopup = ViewBindings.findChildViewById(rootView, id);
      if (lineLihatCaraTopup == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a CardView.
      return new WidgetLacakTopUpBinding((CardView) rootView, ivCloseLacakTopup, lineLacakTopUp,
          lineLihatCaraTopup);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
