/*
 * Wraps the fragment_verify_register_phone layout. It holds typed references to the phone input,
 * the error and title text, the next button row and an embedded toolbar. Callers either inflate,
 * which builds the view tree and then calls bind, or call bind on a tree they already have. bind
 * looks up every required child in a fixed order and throws if one is absent, so a binding it
 * returns has every field set.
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

public final class FragmentVerifyRegisterPhoneBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText edtPhone;

  @NonNull
  public final LinearLayout lineBtnNext;

  @NonNull
  public final MaterialButton mbNext;

  /**
   * tbAuth holds a nested binding rather than a raw view, so the toolbar's own views are reached
   * through it.
   */
  @NonNull
  public final ToolbarBinding tbAuth;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextView tvErrorPhone;

  @NonNull
  public final TextView tvTitle;

  public FragmentVerifyRegisterPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText edtPhone, @NonNull LinearLayout lineBtnNext,
      @NonNull MaterialButton mbNext, @NonNull ToolbarBinding tbAuth,
      @NonNull TextInputLayout tilPhone, @NonNull TextView tvErrorPhone, @NonNull TextView tvTitle) {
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
  public static FragmentVerifyRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the next step. parent must therefore be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_verify_register_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyRegisterPhoneBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id on the first
    // missing view. For example, if edt_phone is found but line_btn_next is not, the message names
    // line_btn_next and the later views are never searched.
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
      // The toolbar view is bound only after its null check, so ToolbarBinding.bind only receives
      // a view that was found.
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

      // The cast assumes the layout root is a RelativeLayout. A different root type fails here
      // with ClassCastException rather than the missing-view error.
      return new FragmentVerifyRegisterPhoneBinding((RelativeLayout) rootView, edtPhone,
          lineBtnNext, mbNext, binding_tbAuth, tilPhone, tvErrorPhone, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
