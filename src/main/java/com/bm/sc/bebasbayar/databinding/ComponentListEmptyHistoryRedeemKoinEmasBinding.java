/*
 * Binds the component_list_empty_history_redeem_koin_emas layout, keeping its LinearLayout root
 * and a single required button. It looks up the same btn_koin_redeem_empty id as
 * ComponentListEmptyHistoryRedeemKoinBinding, but in a different layout resource. inflate passes
 * the inflated view to bind, which builds the instance or throws.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentListEmptyHistoryRedeemKoinEmasBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnKoinRedeemEmpty;

  public ComponentListEmptyHistoryRedeemKoinEmasBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnKoinRedeemEmpty) {
    this.rootView = rootView;
    this.btnKoinRedeemEmpty = btnKoinRedeemEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentListEmptyHistoryRedeemKoinEmasBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentListEmptyHistoryRedeemKoinEmasBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand below, so bind always receives the layout's root view
    // rather than parent.
    View root = inflater.inflate(R.layout.component_list_empty_history_redeem_koin_emas, parent,
        false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentListEmptyHistoryRedeemKoinEmasBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.btn_koin_redeem_empty;
      // The search covers views beneath rootView; a null result means this layout has no view with
      // that id.
      Button btnKoinRedeemEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnKoinRedeemEmpty == null) {
        break missingId;
      }

      return new ComponentListEmptyHistoryRedeemKoinEmasBinding((LinearLayout) rootView,
          btnKoinRedeemEmpty);
    }
    // Converts the numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
