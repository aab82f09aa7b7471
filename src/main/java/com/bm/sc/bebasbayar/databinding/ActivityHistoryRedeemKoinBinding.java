/*
 * Binds the activity_history_redeem_koin layout by resolving two RadioButtons, the RadioGroup
 * rg_koin_type and the RecyclerView rv_history_redeem_koin under a ConstraintLayout root. The
 * inflate overloads create that root and pass it to bind, which builds the binding only when all
 * four children exist. The binding holds references only: it sets no checked state and adds no
 * listeners to the group.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivityHistoryRedeemKoinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbKoinBlack;

  @NonNull
  public final RadioButton rbKoinBlue;

  @NonNull
  public final RadioGroup rgKoinType;

  @NonNull
  public final RecyclerView rvHistoryRedeemKoin;

  /**
   * Field values are fixed here, so the binding object is immutable, but the views it points to
   * are live parts of the view tree and can change.
   */
  public ActivityHistoryRedeemKoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton rbKoinBlack, @NonNull RadioButton rbKoinBlue,
      @NonNull RadioGroup rgKoinType, @NonNull RecyclerView rvHistoryRedeemKoin) {
    this.rootView = rootView;
    this.rbKoinBlack = rbKoinBlack;
    this.rbKoinBlue = rbKoinBlue;
    this.rgKoinType = rgKoinType;
    this.rvHistoryRedeemKoin = rvHistoryRedeemKoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryRedeemKoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryRedeemKoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters. Attaching happens in the addView call
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_history_redeem_koin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryRedeemKoinBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The radio buttons are looked up before their group, so if a button and the group are both
      // missing, the error names the button, rb_koin_black first.
      id = R.id.rb_koin_black;
      RadioButton rbKoinBlack = ViewBindings.findChildViewById(rootView, id);
      if (rbKoinBlack == null) {
        break missingId;
      }

      id = R.id.rb_koin_blue;
      RadioButton rbKoinBlue = ViewBindings.findChildViewById(rootView, id);
      if (rbKoinBlue == null) {
        break missingId;
      }

      id = R.id.rg_koin_type;
      RadioGroup rgKoinType = ViewBindings.findChildViewById(rootView, id);
      if (rgKoinType == null) {
        break missingId;
      }

      id = R.id.rv_history_redeem_koin;
      RecyclerView rvHistoryRedeemKoin = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryRedeemKoin == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root element throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityHistoryRedeemKoinBinding((ConstraintLayout) rootView, rbKoinBlack,
          rbKoinBlue, rgKoinType, rvHistoryRedeemKoin);
    }
    // The id left by the break names the first absent view. For example, with rb_koin_black and
    // rb_koin_blue present and rg_koin_type missing, the message names rg_koin_type and
    // rv_history_redeem_koin is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
