/*
 * Binds the views of the component_recipient_courier layout to typed fields. Both inflate
 * overloads build the view tree from that layout and pass its root to bind. bind finds thirteen
 * descendants by id in a fixed order and hands them, with the root, to the constructor. If a
 * lookup returns null, the sequence stops and the id being searched becomes a NullPointerException
 * naming that resource, so bind returns an instance only when every field has a view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;

public final class ComponentRecipientCourierBinding implements ViewBinding {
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
  public final MaterialButton mbJenisLayanan;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEvidence;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTitleHead;

  /**
   * Stores the arguments as given without checking them. The guarantee that each field holds a
   * real view comes from bind, which calls this only after every lookup has succeeded.
   */
  public ComponentRecipientCourierBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDivider, @NonNull ImageView ivListRecipient,
      @NonNull LinearLayout lineInfo, @NonNull LinearLayout lineIvDivider,
      @NonNull MaterialButton mbJenisLayanan, @NonNull TextView tvAddress,
      @NonNull TextView tvEvidence, @NonNull TextView tvItem, @NonNull TextView tvName,
      @NonNull TextView tvNote, @NonNull TextView tvPhone, @NonNull TextView tvReason,
      @NonNull TextView tvTitleHead) {
    this.rootView = rootView;
    this.ivDivider = ivDivider;
    this.ivListRecipient = ivListRecipient;
    this.lineInfo = lineInfo;
    this.lineIvDivider = lineIvDivider;
    this.mbJenisLayanan = mbJenisLayanan;
    this.tvAddress = tvAddress;
    this.tvEvidence = tvEvidence;
    this.tvItem = tvItem;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvPhone = tvPhone;
    this.tvReason = tvReason;
    this.tvTitleHead = tvTitleHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentRecipientCourierBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no container supplies layout parameters for
    // the root at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRecipientCourierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from parent without adding the root to it. The adding happens below instead, and
    // attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.component_recipient_courier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView has already run, so if bind throws, the inflated tree stays inside parent.
    return bind(root);
  }

  @NonNull
  public static ComponentRecipientCourierBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so a break leaves id naming the lookup that failed. If
    // several views are absent, only the first in this order is reported.
    int id;
    missingId: {
      id = R.id.iv_divider;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // id. A view with the id but of another class fails with ClassCastException at this
      // assignment.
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

      id = R.id.mb_jenis_layanan;
      MaterialButton mbJenisLayanan = ViewBindings.findChildViewById(rootView, id);
      if (mbJenisLayanan == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_evidence;
      TextView tvEvidence = ViewBindings.findChildViewById(rootView, id);
      if (tvEvidence == null) {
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

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_title_head;
      TextView tvTitleHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHead == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ComponentRecipientCourierBinding((ConstraintLayout) rootView, ivDivider,
          ivListRecipient, lineInfo, lineIvDivider, mbJenisLayanan, tvAddress, tvEvidence, tvItem,
          tvName, tvNote, tvPhone, tvReason, tvTitleHead);
    }
    // Reached only through a break; getResourceName turns the numeric id into the resource's full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
