/*
 * Binds the phone-registration form layout: four text inputs, each with its edit field, its input
 * layout and a label, error texts for three of them, two progress bars tied to email and username,
 * an agreement checkbox and text, a scroll container, a toolbar, a subtitle and a next button.
 * inflate builds the tree and passes it to bind. bind looks up all 26 children by ID in
 * alphabetical field order and passes them to the constructor in that same order, so a binding
 * exists only when every view is present.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRegisterFormPhoneBinding implements ViewBinding {
  /**
   * Top of the layout; bind casts the given view to RelativeLayout, so the layout root must be
   * one.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Each edt field has a til field with the same suffix; both are bound as separate views, so
   * callers can reach the edit field and its input layout independently.
   */
  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final TextInputEditText edtPhone;

  @NonNull
  public final TextInputEditText edtUsername;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lineBtnNext;

  @NonNull
  public final MaterialButton mbNext;

  @NonNull
  public final MaterialCheckBox mcbAgreement;

  @NonNull
  public final NestedScrollView nsRegister;

  /**
   * Both progress bars are required by bind, so each must exist in the layout even if only one is
   * used at a time.
   */
  @NonNull
  public final ProgressBar pbRegisterEmail;

  @NonNull
  public final ProgressBar pbRegisterUsername;

  @NonNull
  public final Toolbar tbRegister;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilUsername;

  @NonNull
  public final TextView tvAgreementApps;

  /**
   * Error text views exist for email, name and username; bind requires each of them.
   */
  @NonNull
  public final TextView tvErrorEmail;

  @NonNull
  public final TextView tvErrorName;

  @NonNull
  public final TextView tvErrorUsername;

  @NonNull
  public final TextView tvRegisterEmail;

  @NonNull
  public final TextView tvRegisterName;

  @NonNull
  public final TextView tvRegisterPhone;

  @NonNull
  public final TextView tvRegisterUsername;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitleToolbar;

  /**
   * Takes 27 views in bind's order; ten are TextView, four TextInputEditText and four
   * TextInputLayout, so a mismatch between bind's call and this parameter order would compile and
   * bind the wrong fields.
   */
  public FragmentRegisterFormPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText edtEmail, @NonNull TextInputEditText edtName,
      @NonNull TextInputEditText edtPhone, @NonNull TextInputEditText edtUsername,
      @NonNull ImageView ivBack, @NonNull LinearLayout lineBtnNext, @NonNull MaterialButton mbNext,
      @NonNull MaterialCheckBox mcbAgreement, @NonNull NestedScrollView nsRegister,
      @NonNull ProgressBar pbRegisterEmail, @NonNull ProgressBar pbRegisterUsername,
      @NonNull Toolbar tbRegister, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilPhone,
      @NonNull TextInputLayout tilUsername, @NonNull TextView tvAgreementApps,
      @NonNull TextView tvErrorEmail, @NonNull TextView tvErrorName,
      @NonNull TextView tvErrorUsername, @NonNull TextView tvRegisterEmail,
      @NonNull TextView tvRegisterName, @NonNull TextView tvRegisterPhone,
      @NonNull TextView tvRegisterUsername, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitleToolbar) {
    this.rootView = rootView;
    this.edtEmail = edtEmail;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.edtUsername = edtUsername;
    this.ivBack = ivBack;
    this.lineBtnNext = lineBtnNext;
    this.mbNext = mbNext;
    this.mcbAgreement = mcbAgreement;
    this.nsRegister = nsRegister;
    this.pbRegisterEmail = pbRegisterEmail;
    this.pbRegisterUsername = pbRegisterUsername;
    this.tbRegister = tbRegister;
    this.tilEmail = tilEmail;
    this.tilName = tilName;
    this.tilPhone = tilPhone;
    this.tilUsername = tilUsername;
    this.tvAgreementApps = tvAgreementApps;
    this.tvErrorEmail = tvErrorEmail;
    this.tvErrorName = tvErrorName;
    this.tvErrorUsername = tvErrorUsername;
    this.tvRegisterEmail = tvRegisterEmail;
    this.tvRegisterName = tvRegisterName;
    this.tvRegisterPhone = tvRegisterPhone;
    this.tvRegisterUsername = tvRegisterUsername;
    this.tvSubtitle = tvSubtitle;
    this.tvTitleToolbar = tvTitleToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root, the view to place in the hierarchy.
    return rootView;
  }

  @NonNull
  public static FragmentRegisterFormPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterFormPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is this layout's root; attaching, if requested, is
    // done by the explicit addView.
    View root = inflater.inflate(R.layout.fragment_register_form_phone, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterFormPhoneBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is updated before every lookup, so when a lookup returns null the break leaves that
      // view's ID for the error.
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

      id = R.id.edt_phone;
      TextInputEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edt_username;
      TextInputEditText edtUsername = ViewBindings.findChildViewById(rootView, id);
      if (edtUsername == null) {
        break missingId;
      }

      // ivBack and tvTitleToolbar use camelCase IDs, unlike the snake_case IDs around them, and
      // the lookups must match those exact names.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      // findChildViewById searches the root's descendants, not only its direct children, so views
      // nested inside this scroll view are found too.
      id = R.id.ns_register;
      NestedScrollView nsRegister = ViewBindings.findChildViewById(rootView, id);
      if (nsRegister == null) {
        break missingId;
      }

      id = R.id.pb_register_email;
      ProgressBar pbRegisterEmail = ViewBindings.findChildViewById(rootView, id);
      if (pbRegisterEmail == null) {
        break missingId;
      }

      id = R.id.pb_register_username;
      ProgressBar pbRegisterUsername = ViewBindings.findChildViewById(rootView, id);
      if (pbRegisterUsername == null) {
        break missingId;
      }

      // Cast to the AppCompat Toolbar; a layout that used the platform Toolbar class under this ID
      // would fail with ClassCastException here.
      id = R.id.tb_register;
      Toolbar tbRegister = ViewBindings.findChildViewById(rootView, id);
      if (tbRegister == null) {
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

      id = R.id.til_phone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.til_username;
      TextInputLayout tilUsername = ViewBindings.findChildViewById(rootView, id);
      if (tilUsername == null) {
        break missingId;
      }

      // A miss here means all sixteen earlier lookups succeeded, because any earlier miss leaves
      // the block first.
      id = R.id.tv_agreement_apps;
      TextView tvAgreementApps = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementApps == null) {
        break missingId;
      }

      id = R.id.tv_error_email;
      TextView tvErrorEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorEmail == null) {
        break missingId;
      }

      id = R.id.tv_error_name;
      TextView tvErrorName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorName == null) {
        break missingId;
      }

      id = R.id.tv_error_username;
      TextView tvErrorUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorUsername == null) {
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

      id = R.id.tv_register_phone;
      TextView tvRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterPhone == null) {
        break missingId;
      }

      id = R.id.tv_register_username;
      TextView tvRegisterUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterUsername == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitleToolbar;
      TextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      // Reached only when all 26 lookups found a view; the root is then cast to RelativeLayout.
      return new FragmentRegisterFormPhoneBinding((RelativeLayout) rootView, edtEmail, edtName,
          edtPhone, edtUsername, ivBack, lineBtnNext, mbNext, mcbAgreement, nsRegister,
          pbRegisterEmail, pbRegisterUsername, tbRegister, tilEmail, tilName, tilPhone, tilUsername,
          tvAgreementApps, tvErrorEmail, tvErrorName, tvErrorUsername, tvRegisterEmail,
          tvRegisterName, tvRegisterPhone, tvRegisterUsername, tvSubtitle, tvTitleToolbar);
    }
    // Converts the failing ID to its full name, for example com.selrizo.lorneto:id/til_phone, so
    // the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so code that catches binding errors must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
