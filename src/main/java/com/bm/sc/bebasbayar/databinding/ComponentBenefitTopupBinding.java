/*
 * Binds the component_benefit_topup layout, a LinearLayout root with a single TextView reachable
 * through tvBenefitTopup. inflate builds the tree and passes it to bind, which returns the binding
 * or throws when that TextView is absent.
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

public final class ComponentBenefitTopupBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvBenefitTopup;

  public ComponentBenefitTopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBenefitTopup) {
    this.rootView = rootView;
    this.tvBenefitTopup = tvBenefitTopup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBenefitTopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBenefitTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root; parent only supplies layout
    // parameters until the optional addView.
    View root = inflater.inflate(R.layout.component_benefit_topup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBenefitTopupBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the block has one exit, so tv_benefit_topup is the only id the error
    // below can name.
    missingId: {
      id = R.ViewIds.tv_benefit_topup;
      TextView tvBenefitTopup = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitTopup == null) {
        break missingId;
      }

      return new ComponentBenefitTopupBinding((LinearLayout) rootView, tvBenefitTopup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
