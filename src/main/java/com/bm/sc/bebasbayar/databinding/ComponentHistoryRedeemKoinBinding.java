/*
 * Holds typed references to the views of the component_history_redeem_koin layout: a LinearLayout
 * root with one divider view and two text views. A caller gets an instance from inflate, which
 * builds the layout and hands the new root to bind, or from bind directly when the layout was
 * already inflated. bind finds every child by id before it builds the object. A holder therefore
 * exists only once all three children are found; otherwise bind throws.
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

public final class ComponentHistoryRedeemKoinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View dividerComponentHistoryRedeemKoin;

  @NonNull
  public final TextView tvHistoryRedeemKoinContent;

  @NonNull
  public final TextView tvHistoryRedeemKoinDate;

  public ComponentHistoryRedeemKoinBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerComponentHistoryRedeemKoin,
      @NonNull TextView tvHistoryRedeemKoinContent, @NonNull TextView tvHistoryRedeemKoinDate) {
    this.rootView = rootView;
    this.dividerComponentHistoryRedeemKoin = dividerComponentHistoryRedeemKoin;
    this.tvHistoryRedeemKoinContent = tvHistoryRedeemKoinContent;
    this.tvHistoryRedeemKoinDate = tvHistoryRedeemKoinDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentHistoryRedeemKoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentHistoryRedeemKoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but attachToRoot false, so parent only supplies layout params.
    // Attaching, if wanted, happens on the next step, and a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.component_history_redeem_koin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentHistoryRedeemKoinBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. When a child is missing, the break leaves
    // id holding that first missing view's id, and the exception message reports it.
    missingId: {
      id = R.id.divider_component_history_redeem_koin;
      View dividerComponentHistoryRedeemKoin = ViewBindings.findChildViewById(rootView, id);
      if (dividerComponentHistoryRedeemKoin == null) {
        break missingId;
      }

      id = R.id.tv_history_redeem_koin_content;
      TextView tvHistoryRedeemKoinContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryRedeemKoinContent == null) {
        break missingId;
      }

      id = R.id.tv_history_redeem_koin_date;
      TextView tvHistoryRedeemKoinDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryRedeemKoinDate == null) {
        break missingId;
      }

      return new ComponentHistoryRedeemKoinBinding((LinearLayout) rootView,
          dividerComponentHistoryRedeemKoin, tvHistoryRedeemKoinContent, tvHistoryRedeemKoinDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
