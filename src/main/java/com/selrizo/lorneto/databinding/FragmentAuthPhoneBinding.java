/*
 * Gives typed fields for the phone-entry layout's views so callers skip repeated id lookups. Both
 * inflate overloads end in bind, which finds each required child by id in a fixed order and wraps
 * the toolbar child in its own ToolbarBinding. If a view is absent, bind stops at the first one
 * and throws a NullPointerException naming it. Fields are final and set once, and getRoot returns
 * the same RelativeLayout that bind received.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.profile.databinding.ToolbarBinding;
import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAuthPhoneBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText edtPhone;

  @NonNull
  public final LinearLayout lineBtnNext;

  @NonNull
  public final MaterialButton mbNext;

  /**
   * This is not a raw view: bind passes the tb_auth child to ToolbarBinding.bind, so this field
   * exposes that nested layout's own views.
   */
  @NonNull
  public final ToolbarBinding tbAuth;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextView tvErrorPhone;

  @NonNull
  public final TextView tvTitle;

  public FragmentAuthPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText edtPhone, @NonNull LinearLayout lineBtnNext,
      @NonNull MaterialButton mbNext, @NonNull ToolbarBinding tbAuth,
      @NonNull TextInputLayout tilPhone, @NonNull TextView tvErrorPhone,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtPhone = edtPhone;
    this.lineBtnNext = lineBtnNext;
    this.mbNext = mbNext;
    this.tbAuth = tbAuth;
    this.tilPhone = tilPhone;
    this.tvErrorPhone = tvErrorPhone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-built layout params and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // kept false here and done by hand below, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_auth_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthPhoneBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with id holding the missing view's id.
    int id;
    missingId: {
      id = R.id.edt_phone;
      TextInputEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.line_btn_next;
      LinearLayout lineBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (lineBtnNext == null) {
        break missingId;
      }

      id = R.id.mb_next;
      MaterialButton mbNext = ViewBindings.findChildViewById(rootView, id);
      if (mbNext == null) {
        break missingId;
      }

      id = R.id.tb_auth;
      View tbAuth = ViewBindings.findChildViewById(rootView, id);
      if (tbAuth == null) {
        break missingId;
      }
      // This runs only after the null check above. The toolbar's own children are then resolved
      // inside ToolbarBinding.bind.
      ToolbarBinding binding_tbAuth = ToolbarBinding.bind(tbAuth);

      id = R.id.til_phone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tv_error_phone;
      TextView tvErrorPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type raises
      // ClassCastException here instead of the missing-view error.
      return new FragmentAuthPhoneBinding((RelativeLayout) rootView, edtPhone, lineBtnNext, mbNext,
          binding_tbAuth, tilPhone, tvErrorPhone, tvTitle);
    }
    // Turns the int id into a readable name of the form "package:id/entry", for example
    // "com.selrizo.lorneto:id/edt_phone".
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with edt_phone and line_btn_next present but mb_next absent, id was last set to
    // R.id.mb_next, so the message ends in ":id/mb_next".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
