/*
 * Holds typed references to the recipient form views of the component_courier_recipient layout, so
 * callers reach each input field, error label and icon without repeated id lookups. The two
 * inflate methods build the view tree from the layout and pass its root to bind. bind finds each
 * child by id in a fixed order and hands them all to the constructor; a caller that already owns
 * an inflated tree can call bind directly. A binding exists only when all twenty-nine child views
 * are found, otherwise bind throws and returns nothing partial. Every reference is final, so a
 * binding stays tied to the one tree it was built from.
 */
package com.lorneto.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorneto.courier.R;

public final class ComponentCourierRecipientBinding implements ViewBinding {
  /**
   * Top of the tree that bind received, cast to ConstraintLayout; getRoot returns this same
   * object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup cgRecipientItem;

  @NonNull
  public final ConstraintLayout clInfoRecipient;

  /**
   * Kept as a plain View, so bind accepts any widget class under d_title, while the narrower typed
   * fields fail if the layout puts a different class under their id.
   */
  @NonNull
  public final View dTitle;

  @NonNull
  public final TextInputEditText edtItem;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final TextInputEditText edtNote;

  @NonNull
  public final TextInputEditText edtPhone;

  @NonNull
  public final ImageView ivAlertError;

  @NonNull
  public final ImageView ivChangeAddress;

  @NonNull
  public final ImageView ivRecipient;

  @NonNull
  public final LinearLayout lineSenderNameAddr;

  @NonNull
  public final FrameLayout phoneLayout;

  @NonNull
  public final TextInputLayout tilItem;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilNote;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextView tvErrorItem;

  @NonNull
  public final TextView tvErrorName;

  @NonNull
  public final TextView tvErrorPhone;

  @NonNull
  public final TextView tvOpsional;

  @NonNull
  public final TextView tvRecipientItem;

  @NonNull
  public final TextView tvRecipientItemLabel;

  @NonNull
  public final TextView tvRecipientName;

  @NonNull
  public final TextView tvRecipientNote;

  @NonNull
  public final TextView tvRecipientPhone;

  @NonNull
  public final TextView tvSenderAddress;

  @NonNull
  public final TextView tvTitleAddr;

  @NonNull
  public final TextView tvTitleRecipient;

  @NonNull
  public final View vRecipient;

  /**
   * Stores each view as given, with no checks; bind is the normal caller and passes only views it
   * has already found non-null. Many parameters share a type (four TextInputEditText, four
   * TextInputLayout, twelve TextView), so swapping two of them in the call inside bind would still
   * compile but would wire a field to the wrong view.
   */
  public ComponentCourierRecipientBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup cgRecipientItem, @NonNull ConstraintLayout clInfoRecipient,
      @NonNull View dTitle, @NonNull TextInputEditText edtItem, @NonNull TextInputEditText edtName,
      @NonNull TextInputEditText edtNote, @NonNull TextInputEditText edtPhone,
      @NonNull ImageView ivAlertError, @NonNull ImageView ivChangeAddress,
      @NonNull ImageView ivRecipient, @NonNull LinearLayout lineSenderNameAddr,
      @NonNull FrameLayout phoneLayout, @NonNull TextInputLayout tilItem,
      @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilNote,
      @NonNull TextInputLayout tilPhone, @NonNull TextView tvErrorItem,
      @NonNull TextView tvErrorName, @NonNull TextView tvErrorPhone, @NonNull TextView tvOpsional,
      @NonNull TextView tvRecipientItem, @NonNull TextView tvRecipientItemLabel,
      @NonNull TextView tvRecipientName, @NonNull TextView tvRecipientNote,
      @NonNull TextView tvRecipientPhone, @NonNull TextView tvSenderAddress,
      @NonNull TextView tvTitleAddr, @NonNull TextView tvTitleRecipient, @NonNull View vRecipient) {
    this.rootView = rootView;
    this.cgRecipientItem = cgRecipientItem;
    this.clInfoRecipient = clInfoRecipient;
    this.dTitle = dTitle;
    this.edtItem = edtItem;
    this.edtName = edtName;
    this.edtNote = edtNote;
    this.edtPhone = edtPhone;
    this.ivAlertError = ivAlertError;
    this.ivChangeAddress = ivChangeAddress;
    this.ivRecipient = ivRecipient;
    this.lineSenderNameAddr = lineSenderNameAddr;
    this.phoneLayout = phoneLayout;
    this.tilItem = tilItem;
    this.tilName = tilName;
    this.tilNote = tilNote;
    this.tilPhone = tilPhone;
    this.tvErrorItem = tvErrorItem;
    this.tvErrorName = tvErrorName;
    this.tvErrorPhone = tvErrorPhone;
    this.tvOpsional = tvOpsional;
    this.tvRecipientItem = tvRecipientItem;
    this.tvRecipientItemLabel = tvRecipientItemLabel;
    this.tvRecipientName = tvRecipientName;
    this.tvRecipientNote = tvRecipientNote;
    this.tvRecipientPhone = tvRecipientPhone;
    this.tvSenderAddress = tvSenderAddress;
    this.tvTitleAddr = tvTitleAddr;
    this.tvTitleRecipient = tvTitleRecipient;
    this.vRecipient = vRecipient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so no parent is there to
   * produce layout params for the root.
   */
  @NonNull
  public static ComponentCourierRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCourierRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, so inflate always returns the
    // layout root itself while a non-null parent still supplies its layout params; attaching is
    // done by hand on the next lines.
    View root = inflater.inflate(R.layout.component_courier_recipient, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it directly
    // and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception comes once the
    // root is already inside the parent.
    return bind(root);
  }

  /**
   * Looks up every child in the order below and stops at the first one not found, discarding those
   * found before it. Example: if the layout lacked edt_note, the lookups from cg_recipient_item to
   * edt_name succeed, the edt_note lookup returns null, the break leaves the block with id still
   * equal to R.id.edt_note, and the message names edt_note even if later views are also absent.
   */
  @NonNull
  public static ComponentCourierRecipientBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Every success path returns from inside this block, so the code after it runs only after a
    // break on a missing view.
    missingId: {
      id = R.id.cg_recipient_item;
      // Each typed local takes the lookup result without a written cast; if the layout held a
      // different widget class under this id, the assignment fails with ClassCastException rather
      // than the missing-id message.
      ChipGroup cgRecipientItem = ViewBindings.findChildViewById(rootView, id);
      if (cgRecipientItem == null) {
        break missingId;
      }

      id = R.id.cl_info_recipient;
      ConstraintLayout clInfoRecipient = ViewBindings.findChildViewById(rootView, id);
      if (clInfoRecipient == null) {
        break missingId;
      }

      id = R.id.d_title;
      View dTitle = ViewBindings.findChildViewById(rootView, id);
      if (dTitle == null) {
        break missingId;
      }

      id = R.id.edt_item;
      TextInputEditText edtItem = ViewBindings.findChildViewById(rootView, id);
      if (edtItem == null) {
        break missingId;
      }

      id = R.id.edt_name;
      TextInputEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_note;
      TextInputEditText edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      TextInputEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.iv_alert_error;
      ImageView ivAlertError = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertError == null) {
        break missingId;
      }

      id = R.id.iv_change_address;
      ImageView ivChangeAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeAddress == null) {
        break missingId;
      }

      id = R.id.iv_recipient;
      ImageView ivRecipient = ViewBindings.findChildViewById(rootView, id);
      if (ivRecipient == null) {
        break missingId;
      }

      id = R.id.line_sender_name_addr;
      LinearLayout lineSenderNameAddr = ViewBindings.findChildViewById(rootView, id);
      if (lineSenderNameAddr == null) {
        break missingId;
      }

      // The one id here in camelCase instead of underscores; R.id.phoneLayout must match the
      // layout's id exactly, so renaming either side alone stops this line from compiling.
      id = R.id.phoneLayout;
      FrameLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.til_item;
      TextInputLayout tilItem = ViewBindings.findChildViewById(rootView, id);
      if (tilItem == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.til_note;
      TextInputLayout tilNote = ViewBindings.findChildViewById(rootView, id);
      if (tilNote == null) {
        break missingId;
      }

      id = R.id.til_phone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tv_error_item;
      TextView tvErrorItem = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorItem == null) {
        break missingId;
      }

      id = R.id.tv_error_name;
      TextView tvErrorName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorName == null) {
        break missingId;
      }

      id = R.id.tv_error_phone;
      TextView tvErrorPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPhone == null) {
        break missingId;
      }

      id = R.id.tv_opsional;
      TextView tvOpsional = ViewBindings.findChildViewById(rootView, id);
      if (tvOpsional == null) {
        break missingId;
      }

      id = R.id.tv_recipient_item;
      TextView tvRecipientItem = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientItem == null) {
        break missingId;
      }

      id = R.id.tv_recipient_item_label;
      TextView tvRecipientItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientItemLabel == null) {
        break missingId;
      }

      id = R.id.tv_recipient_name;
      TextView tvRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientName == null) {
        break missingId;
      }

      id = R.id.tv_recipient_note;
      TextView tvRecipientNote = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientNote == null) {
        break missingId;
      }

      id = R.id.tv_recipient_phone;
      TextView tvRecipientPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientPhone == null) {
        break missingId;
      }

      id = R.id.tv_sender_address;
      TextView tvSenderAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderAddress == null) {
        break missingId;
      }

      id = R.id.tv_title_addr;
      TextView tvTitleAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAddr == null) {
        break missingId;
      }

      id = R.id.tv_title_recipient;
      TextView tvTitleRecipient = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRecipient == null) {
        break missingId;
      }

      // Like dTitle, looked up as a plain View, so any widget class under v_recipient satisfies
      // it.
      id = R.id.v_recipient;
      View vRecipient = ViewBindings.findChildViewById(rootView, id);
      if (vRecipient == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of another type throws
      // ClassCastException here, after all child lookups have succeeded. Arguments must follow the
      // constructor's parameter order exactly.
      return new ComponentCourierRecipientBinding((ConstraintLayout) rootView, cgRecipientItem,
          clInfoRecipient, dTitle, edtItem, edtName, edtNote, edtPhone, ivAlertError, ivChangeAddress,
          ivRecipient, lineSenderNameAddr, phoneLayout, tilItem, tilName, tilNote, tilPhone,
          tvErrorItem, tvErrorName, tvErrorPhone, tvOpsional, tvRecipientItem, tvRecipientItemLabel,
          tvRecipientName, tvRecipientNote, tvRecipientPhone, tvSenderAddress, tvTitleAddr,
          tvTitleRecipient, vRecipient);
    }
    // Turns the numeric id into its resource name, a string of the form package:id/entry, so the
    // message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing a NullPointerException that carries the name, rather than storing a null field, is
    // how a layout lacking a required view is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
