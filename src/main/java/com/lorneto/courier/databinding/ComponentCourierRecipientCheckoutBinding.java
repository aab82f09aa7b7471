/*
 * Holds typed references to the views of the component_courier_recipient_checkout layout: two
 * ImageViews, two LinearLayouts and six TextViews under a ConstraintLayout root. inflate builds
 * the tree and passes its root to bind. bind finds the ten children by id and only then constructs
 * the binding, so every field is non-null once an instance exists. A layout missing any of those
 * ids makes bind throw instead of returning.
 */
package com.lorneto.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.courier.R;

public final class ComponentCourierRecipientCheckoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final ImageView ivListRecipient;

  @NonNull
  public final LinearLayout lineInfo;

  @NonNull
  public final LinearLayout lineIvDivider;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitleHead;

  /**
   * Six TextView parameters sit side by side, so only the argument order in bind ties tvAddress,
   * tvItem, tvName, tvNote, tvPhone and tvTitleHead to their own ids; nothing catches a swap.
   */
  public ComponentCourierRecipientCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDivider, @NonNull ImageView ivListRecipient,
      @NonNull LinearLayout lineInfo, @NonNull LinearLayout lineIvDivider,
      @NonNull TextView tvAddress, @NonNull TextView tvItem, @NonNull TextView tvName,
      @NonNull TextView tvNote, @NonNull TextView tvPhone, @NonNull TextView tvTitleHead) {
    this.rootView = rootView;
    this.ivDivider = ivDivider;
    this.ivListRecipient = ivListRecipient;
    this.lineInfo = lineInfo;
    this.lineIvDivider = lineIvDivider;
    this.tvAddress = tvAddress;
    this.tvItem = tvItem;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvPhone = tvPhone;
    this.tvTitleHead = tvTitleHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ComponentCourierRecipientCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCourierRecipientCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies layout params, and addView
    // below does the attaching, so the layout root itself is returned.
    View root = inflater.inflate(R.layout.component_courier_recipient_checkout, parent, false);
    // A true flag needs a non-null parent, because a null parent throws NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in field order and stops at the first that yields null; for example, a missing
   * line_info stops after the two ImageViews and reports line_info even if later views are also
   * absent.
   */
  @NonNull
  public static ComponentCourierRecipientCheckoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_divider;
      ImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.iv_list_recipient;
      ImageView ivListRecipient = ViewBindings.findChildViewById(rootView, id);
      if (ivListRecipient == null) {
        break missingId;
      }

      id = R.id.line_info;
      LinearLayout lineInfo = ViewBindings.findChildViewById(rootView, id);
      if (lineInfo == null) {
        break missingId;
      }

      id = R.id.line_iv_divider;
      LinearLayout lineIvDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineIvDivider == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_title_head;
      TextView tvTitleHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHead == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ComponentCourierRecipientCheckoutBinding((ConstraintLayout) rootView, ivDivider,
          ivListRecipient, lineInfo, lineIvDivider, tvAddress, tvItem, tvName, tvNote, tvPhone,
          tvTitleHead);
    }
    // id still holds the id of the failed lookup, turned into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
