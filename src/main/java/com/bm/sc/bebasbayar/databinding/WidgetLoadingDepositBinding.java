/*
 * Wraps a view inflated from widget_loading_deposit and keeps direct references to its
 * RelativeLayout root and its two TextViews. Both inflate overloads end in bind, which finds each
 * child by id and builds the binding. bind can also be called alone on a view that was already
 * inflated from this layout.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class WidgetLoadingDepositBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView progressContentDeposit;

  @NonNull
  public final TextView progressTitleDeposit;

  public WidgetLoadingDepositBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView progressContentDeposit, @NonNull TextView progressTitleDeposit) {
    this.rootView = rootView;
    this.progressContentDeposit = progressContentDeposit;
    this.progressTitleDeposit = progressTitleDeposit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLoadingDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLoadingDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the parent supply layout params for the root. Attaching, when asked
    // for, is done afterwards with addView.
    View root = inflater.inflate(R.layout.widget_loading_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLoadingDepositBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id that was
    // not found, so the code after the block can name it in the message.
    missingId: {
      id = R.ViewIds.progress_content_deposit;
      TextView progressContentDeposit = ViewBindings.findChildViewById(rootView, id);
      if (progressContentDeposit == null) {
        break missingId;
      }

      id = R.ViewIds.progress_title_deposit;
      TextView progressTitleDeposit = ViewBindings.findChildViewById(rootView, id);
      if (progressTitleDeposit == null) {
        break missingId;
      }

      return new WidgetLoadingDepositBinding((RelativeLayout) rootView, progressContentDeposit,
          progressTitleDeposit);
    }
    // getResourceName turns the numeric id into its resource name for the message. Throwing here
    // means a binding with a null field is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
