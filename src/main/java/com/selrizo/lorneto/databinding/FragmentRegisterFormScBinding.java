/*
 * Holds typed references to every view of the register form layout, so callers can use them
 * without repeated id lookups. The inflate methods build the view tree from
 * R.layout.fragment_register_form_sc and pass its root to bind. bind looks up each required child
 * by id in a fixed order and, if any lookup fails, throws a NullPointerException naming that id.
 * The toolbar child is wrapped in its own ToolbarBinding rather than kept as a bare view, and
 * getRoot hands back the root RelativeLayout that all the other fields sit under.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.profile.databinding.ToolbarBinding;
import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances are built only through the constructor, which bind calls after every lookup has
 * succeeded, so each field refers to a view of the same inflated tree.
 */
public final class FragmentRegisterFormScBinding implements ViewBinding {
  /**
   * The root of the tree that every other field is found under, and the value returned by getRoot.
   */
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextInputEditText edtConfirmPassword;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final TextInputEditText edtPhone;

  @NonNull
  public final LinearLayout lineBtnNext;

  @NonNull
  public final MaterialButton mbNext;

  @NonNull
  public final MaterialCheckBox mcbAgreement;

  @NonNull
  public final NestedScrollView nsRegister;

  /**
   * A nested binding for the toolbar view, not the view itself, so the toolbar's own children are
   * reached through its fields.
   */
  @NonNull
  public final ToolbarBinding tbRegister;

  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextView tvAgreementSc;

  @NonNull
  public final TextView tvErrorConfirmPassword;

  @NonNull
  public final TextView tvErrorName;

  @NonNull
  public final TextView tvErrorPassword;

  @NonNull
  public final TextView tvPhoneSetting;

  @NonNull
  public final TextView tvRegisterConfirmPassword;

  @NonNull
  public final TextView tvRegisterEmail;

  @NonNull
  public final TextView tvRegisterName;

  @NonNull
  public final TextView tvRegisterPassword;

  @NonNull
  public final TextView tvRegisterPhone;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Stores each argument unchanged; bind passes them in the same order as its lookups.
   */
  public FragmentRegisterFormScBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText edtConfirmPassword, @NonNull TextInputEditText edtEmail,
      @NonNull TextInputEditText edtName, @NonNull TextInputEditText edtPassword,
      @NonNull TextInputEditText edtPhone, @NonNull LinearLayout lineBtnNext,
      @NonNull MaterialButton mbNext, @NonNull MaterialCheckBox mcbAgreement,
      @NonNull NestedScrollView nsRegister, @NonNull ToolbarBinding tbRegister,
      @NonNull TextInputLayout tilConfirmPassword, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilPassword,
      @NonNull TextInputLayout tilPhone, @NonNull TextView tvAgreementSc,
      @NonNull TextView tvErrorConfirmPassword, @NonNull TextView tvErrorName,
      @NonNull TextView tvErrorPassword, @NonNull TextView tvPhoneSetting,
      @NonNull TextView tvRegisterConfirmPassword, @NonNull TextView tvRegisterEmail,
      @NonNull TextView tvRegisterName, @NonNull TextView tvRegisterPassword,
      @NonNull TextView tvRegisterPhone, @NonNull TextView tvSubtitle) {
    this.rootLayout = rootView;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtEmail = edtEmail;
    this.edtName = edtName;
    this.edtPassword = edtPassword;
    this.edtPhone = edtPhone;
    this.lineBtnNext = lineBtnNext;
    this.mbNext = mbNext;
    this.mcbAgreement = mcbAgreement;
    this.nsRegister = nsRegister;
    this.tbRegister = tbRegister;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilEmail = tilEmail;
    this.tilName = tilName;
    this.tilPassword = tilPassword;
    this.tilPhone = tilPhone;
    this.tvAgreementSc = tvAgreementSc;
    this.tvErrorConfirmPassword = tvErrorConfirmPassword;
    this.tvErrorName = tvErrorName;
    this.tvErrorPassword = tvErrorPassword;
    this.tvPhoneSetting = tvPhoneSetting;
    this.tvRegisterConfirmPassword = tvRegisterConfirmPassword;
    this.tvRegisterEmail = tvRegisterEmail;
    this.tvRegisterName = tvRegisterName;
    this.tvRegisterPassword = tvRegisterPassword;
    this.tvRegisterPhone = tvRegisterPhone;
    this.tvSubtitle = tvSubtitle;
  }

  /**
   * Lets generic ViewBinding code, such as a fragment returning its content view, reach the root
   * without knowing the concrete type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Builds a tree with no parent, leaving the caller to attach the root somewhere.
   */
  @NonNull
  public static FragmentRegisterFormScBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because the root is added to it
   * directly.
   */
  @NonNull
  public static FragmentRegisterFormScBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand afterwards keeps the root itself as the
    // return value of inflate, which bind then needs, whatever attachToParent is.
    View root = inflater.inflate(R.layout.fragment_register_form_sc, parent, false);
    // Because the inflater got the parent, the root is given layout parameters from that parent
    // even when it is not attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a tree inflated elsewhere, as long as it holds every required id and its root is
   * a RelativeLayout.
   */
  @NonNull
  public static FragmentRegisterFormScBinding bind(@NonNull View rootView) {
    // Written before each lookup, so after a break it still holds the id of the view that was not
    // found, for example R.id.edt_email when the email field is absent.
    int id;
    // Each failed lookup leaves this labeled block early and skips the constructor call, so
    // control goes straight to the error below.
    missingId: {
      id = R.id.edt_confirm_password;
      TextInputEditText edtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPassword == null) {
        // The lookups run in a fixed order and stop at the first missing view, so only that one is
        // reported even if several are absent.
        break missingId;
      }

      id = R.id.edt_email;
      TextInputEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_name;
      TextInputEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_password;
      TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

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

      id = R.id.mcb_agreement;
      MaterialCheckBox mcbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (mcbAgreement == null) {
        break missingId;
      }

      id = R.id.ns_register;
      NestedScrollView nsRegister = ViewBindings.findChildViewById(rootView, id);
      if (nsRegister == null) {
        break missingId;
      }

      // Fetched as a plain View because only the nested binding, not the view's own type, is kept.
      id = R.id.tb_register;
      View tbRegister = ViewBindings.findChildViewById(rootView, id);
      if (tbRegister == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any failure inside the toolbar binding is raised
      // before later ids are checked.
      ToolbarBinding binding_tbRegister = ToolbarBinding.bind(tbRegister);

      id = R.id.til_confirm_password;
      TextInputLayout tilConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmPassword == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.til_phone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tv_agreement_sc;
      TextView tvAgreementSc = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementSc == null) {
        break missingId;
      }

      id = R.id.tv_error_confirm_password;
      TextView tvErrorConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tv_error_name;
      TextView tvErrorName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorName == null) {
        break missingId;
      }

      id = R.id.tv_error_password;
      TextView tvErrorPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPassword == null) {
        break missingId;
      }

      id = R.id.tv_phone_setting;
      TextView tvPhoneSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneSetting == null) {
        break missingId;
      }

      id = R.id.tv_register_confirm_password;
      TextView tvRegisterConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tv_register_email;
      TextView tvRegisterEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterEmail == null) {
        break missingId;
      }

      id = R.id.tv_register_name;
      TextView tvRegisterName = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterName == null) {
        break missingId;
      }

      id = R.id.tv_register_password;
      TextView tvRegisterPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterPassword == null) {
        break missingId;
      }

      id = R.id.tv_register_phone;
      TextView tvRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterPhone == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Reached only when all lookups have returned non-null. The cast needs the root to be a
      // RelativeLayout, otherwise a ClassCastException is thrown here.
      return new FragmentRegisterFormScBinding((RelativeLayout) rootView, edtConfirmPassword,
          edtEmail, edtName, edtPassword, edtPhone, lineBtnNext, mbNext, mcbAgreement, nsRegister,
          binding_tbRegister, tilConfirmPassword, tilEmail, tilName, tilPassword, tilPhone,
          tvAgreementSc, tvErrorConfirmPassword, tvErrorName, tvErrorPassword, tvPhoneSetting,
          tvRegisterConfirmPassword, tvRegisterEmail, tvRegisterName, tvRegisterPassword,
          tvRegisterPhone, tvSubtitle);
    }
    // Turns the numeric id left over from the failed lookup into its readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view fails here at bind time rather than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
