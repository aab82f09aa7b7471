/*
 * Holds typed references to the views of the component_multiorder_active_home layout: an image, a
 * MaterialButton and two text views inside a LinearLayout root. Both inflate overloads inflate the
 * layout and pass the root to bind, which can also wrap a root inflated elsewhere. bind looks up
 * four child views by id in a fixed order and throws a NullPointerException naming the first
 * absent one. The root is reused rather than looked up, so it is stored twice, as rootView and as
 * lineMultiorderStatus.
 */
package com.selrizo.lorneto.databinding;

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

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;

public final class ComponentMultiorderActiveHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivStateMultiorder;

  /**
   * Same object as rootView; changes made through either field affect the same view.
   */
  @NonNull
  public final LinearLayout lineMultiorderStatus;

  @NonNull
  public final MaterialButton mbBtnMyorder;

  @NonNull
  public final TextView tvCountMultiorder;

  @NonNull
  public final TextView tvStatusMultiorder;

  public ComponentMultiorderActiveHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStateMultiorder, @NonNull LinearLayout lineMultiorderStatus,
      @NonNull MaterialButton mbBtnMyorder, @NonNull TextView tvCountMultiorder,
      @NonNull TextView tvStatusMultiorder) {
    this.rootView = rootView;
    this.ivStateMultiorder = ivStateMultiorder;
    this.lineMultiorderStatus = lineMultiorderStatus;
    this.mbBtnMyorder = mbBtnMyorder;
    this.tvCountMultiorder = tvCountMultiorder;
    this.tvStatusMultiorder = tvStatusMultiorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMultiorderActiveHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMultiorderActiveHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_multiorder_active_home, parent, false);
    // attachToParent true requires a non-null parent; the view is added only here because the
    // inflater call above never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMultiorderActiveHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.iv_state_multiorder;
      ImageView ivStateMultiorder = ViewBindings.findChildViewById(rootView, id);
      if (ivStateMultiorder == null) {
        break missingId;
      }

      // The root layout itself is the status line view.
      LinearLayout lineMultiorderStatus = (LinearLayout) rootView;

      // Reached only after ivStateMultiorder was found; the root cast above needs no check but
      // throws ClassCastException if the root is not a LinearLayout.
      id = R.id.mb_btn_myorder;
      MaterialButton mbBtnMyorder = ViewBindings.findChildViewById(rootView, id);
      if (mbBtnMyorder == null) {
        break missingId;
      }

      id = R.id.tv_count_multiorder;
      TextView tvCountMultiorder = ViewBindings.findChildViewById(rootView, id);
      if (tvCountMultiorder == null) {
        break missingId;
      }

      id = R.id.tv_status_multiorder;
      TextView tvStatusMultiorder = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusMultiorder == null) {
        break missingId;
      }

      // All four lookups succeeded here, so every field of the binding is non-null.
      return new ComponentMultiorderActiveHomeBinding((LinearLayout) rootView, ivStateMultiorder,
          lineMultiorderStatus, mbBtnMyorder, tvCountMultiorder, tvStatusMultiorder);
    }
    // id holds the failed lookup; for example, if only tv_status_multiorder is absent, the message
    // ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
