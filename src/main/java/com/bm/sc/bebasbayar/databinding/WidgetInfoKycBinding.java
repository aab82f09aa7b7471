/*
 * Holds typed references to the LinearLayout root of widget_info_kyc and its two required
 * children, ivCloseBack and tvBtnKyc. Both inflate overloads inflate the layout and hand its root
 * to bind. bind finds the two children by id and fails with the missing id's resource name if
 * either is absent.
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

public final class WidgetInfoKycBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseBack;

  @NonNull
  public final TextView tvBtnKyc;

  public WidgetInfoKycBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCloseBack,
      @NonNull TextView tvBtnKyc) {
    this.rootView = rootView;
    this.ivCloseBack = ivCloseBack;
    this.tvBtnKyc = tvBtnKyc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInfoKycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInfoKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params. attachToRoot stays false, so the returned
    // view is the layout root that bind expects, and the optional attach happens on the next
    // lines.
    View root = inflater.inflate(R.layout.widget_info_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInfoKycBinding bind(@NonNull View rootView) {
    int id;
    // ivCloseBack is checked before tvBtnKyc, so when both are missing the message names
    // iv_close_back.
    missingId: {
      id = R.ViewIds.iv_close_back;
      ImageView ivCloseBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBack == null) {
        break missingId;
      }

      id = R.ViewIds.tv_btn_kyc;
      TextView tvBtnKyc = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnKyc == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new WidgetInfoKycBinding((LinearLayout) rootView, ivCloseBack, tvBtnKyc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
