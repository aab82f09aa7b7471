/*
 * Binds the dialog_option_picker layout: a CardView root holding a dismiss image, a TabLayout and
 * a SwipeDisabledViewPager. inflate builds the tree and hands it to bind. bind requires all three
 * children and checks them in the order dismiss, tabs, pager. If one is absent it throws with the
 * ID of the first one missing.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.SwipeDisabledViewPager;
import com.google.android.material.tabs.TabLayout;

public final class DialogOptionPickerBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView cdpDismiss;

  @NonNull
  public final TabLayout dialogOptionPickerTl;

  @NonNull
  public final SwipeDisabledViewPager dialogOptionPickerVp;

  public DialogOptionPickerBinding(@NonNull CardView rootView, @NonNull ImageView cdpDismiss,
      @NonNull TabLayout dialogOptionPickerTl,
      @NonNull SwipeDisabledViewPager dialogOptionPickerVp) {
    this.rootView = rootView;
    this.cdpDismiss = cdpDismiss;
    this.dialogOptionPickerTl = dialogOptionPickerTl;
    this.dialogOptionPickerVp = dialogOptionPickerVp;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters; attaching is done separately. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_option_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The check order decides the error: with both the tab layout and the pager absent, the
      // message names dialog_option_picker_tl, because the pager is never looked up.
      id = R.id.cdp_dismiss;
      ImageView cdpDismiss = ViewBindings.findChildViewById(rootView, id);
      if (cdpDismiss == null) {
        break missingId;
      }

      id = R.id.dialog_option_picker_tl;
      TabLayout dialogOptionPickerTl = ViewBindings.findChildViewById(rootView, id);
      if (dialogOptionPickerTl == null) {
        break missingId;
      }

      id = R.id.dialog_option_picker_vp;
      SwipeDisabledViewPager dialogOptionPickerVp = ViewBindings.findChildViewById(rootView, id);
      if (dialogOptionPickerVp == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException after all three
      // lookups have succeeded.
      return new DialogOptionPickerBinding((CardView) rootView, cdpDismiss, dialogOptionPickerTl,
          dialogOptionPickerVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
