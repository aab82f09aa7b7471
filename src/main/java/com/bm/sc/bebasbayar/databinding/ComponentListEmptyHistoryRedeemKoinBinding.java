/*
 * Binds the component_list_empty_history_redeem_koin layout to its LinearLayout root and one
 * required button. The inflate overloads inflate the layout and pass the result to bind, which
 * finds the button beneath the root and throws NullPointerException naming the id if it is absent.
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

public final class ComponentListEmptyHistoryRedeemKoinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnKoinRedeemEmpty;

  public ComponentListEmptyHistoryRedeemKoinBinding(@NonNull LinearLayout rootView,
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
  public static ComponentListEmptyHistoryRedeemKoinBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment to the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentListEmptyHistoryRedeemKoinBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent below rather than by the inflater, so the returned root stays
    // the layout's own top view; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.component_list_empty_history_redeem_koin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentListEmptyHistoryRedeemKoinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.btn_koin_redeem_empty;
      Button btnKoinRedeemEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnKoinRedeemEmpty == null) {
        break missingId;
      }

      return new ComponentListEmptyHistoryRedeemKoinBinding((LinearLayout) rootView,
          btnKoinRedeemEmpty);
    }
    // With only one lookup, a failure here always names btn_koin_redeem_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
