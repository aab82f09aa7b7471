/*
 * Holds typed references to the views of the fragment_verify_account_sc layout. These are two
 * TextInputEditText fields with their TextInputLayouts, a MaterialCheckBox, a MaterialButton and
 * several TextViews under a RelativeLayout root. inflate builds the tree, attaches it to the
 * parent only when asked and passes the root to bind. bind resolves 15 child ids in a fixed order,
 * stops at the first one that is missing, and throws a NullPointerException carrying that id's
 * resource name. The object keeps the references only and holds no state of its own.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentVerifyAccountScBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final TextInputEditText edtPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lineBtnNext;

  @NonNull
  public final MaterialButton mbNext;

  @NonNull
  public final MaterialCheckBox mcbAgreementSc;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilPhone;

  /**
   * The field names follow the layout ids exactly, including tv1 and tv2; renaming an id in the
   * layout requires the matching lookup and field to change together.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvErrorPassword;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPhoneSetting;

  @NonNull
  public final TextView tvRegisteredPassword;

  @NonNull
  public final TextView tvRegisteredPhone;

  public FragmentVerifyAccountScBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText edtPassword, @NonNull TextInputEditText edtPhone,
      @NonNull ImageView ivBack, @NonNull LinearLayout lineBtnNext, @NonNull MaterialButton mbNext,
      @NonNull MaterialCheckBox mcbAgreementSc, @NonNull TextInputLayout tilPassword,
      @NonNull TextInputLayout tilPhone, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvErrorPassword, @NonNull TextView tvInfo,
      @NonNull TextView tvPhoneSetting, @NonNull TextView tvRegisteredPassword,
      @NonNull TextView tvRegisteredPhone) {
    this.rootView = rootView;
    this.edtPassword = edtPassword;
    this.edtPhone = edtPhone;
    this.ivBack = ivBack;
    this.lineBtnNext = lineBtnNext;
    this.mbNext = mbNext;
    this.mcbAgreementSc = mcbAgreementSc;
    this.tilPassword = tilPassword;
    this.tilPhone = tilPhone;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvErrorPassword = tvErrorPassword;
    this.tvInfo = tvInfo;
    this.tvPhoneSetting = tvPhoneSetting;
    this.tvRegisteredPassword = tvRegisteredPassword;
    this.tvRegisteredPhone = tvRegisteredPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyAccountScBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the inflated root has no layout params from a container and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyAccountScBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only shapes layout params; attaching
    // happens below when the flag is true.
    View root = inflater.inflate(R.layout.fragment_verify_account_sc, parent, false);
    // A true flag needs a non-null parent, since addView is called on it with no null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyAccountScBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // The lookup order decides which id appears in the error. With both edt_password and tv_info
      // missing, the message names edt_password, because the search stops there.
      id = R.id.edt_password;
      // The typed assignment casts the found view, so a view under this id that is not a
      // TextInputEditText throws ClassCastException rather than the missing-view exception.
      TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      TextInputEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      // The layout uses this camel-case id, which matches the one in the tip-driver layout; it is
      // used as written.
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

      id = R.id.mcb_agreement_sc;
      MaterialCheckBox mcbAgreementSc = ViewBindings.findChildViewById(rootView, id);
      if (mcbAgreementSc == null) {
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

      // A view found under this id must be a TextView or a subclass of it; anything else fails at
      // the cast in this assignment.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_error_password;
      TextView tvErrorPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPassword == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_phone_setting;
      TextView tvPhoneSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneSetting == null) {
        break missingId;
      }

      id = R.id.tv_registered_password;
      TextView tvRegisteredPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisteredPassword == null) {
        break missingId;
      }

      id = R.id.tv_registered_phone;
      TextView tvRegisteredPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisteredPhone == null) {
        break missingId;
      }

      // Arguments are passed in field order, and eight of them are TextView. Reordering any of
      // them would still compile but bind the wrong fields, so the order must match the
      // constructor.
      return new FragmentVerifyAccountScBinding((RelativeLayout) rootView, edtPassword, edtPhone,
          ivBack, lineBtnNext, mbNext, mcbAgreementSc, tilPassword, tilPhone, tv1, tv2,
          tvErrorPassword, tvInfo, tvPhoneSetting, tvRegisteredPassword, tvRegisteredPhone);
    }
    // getResourceName returns the package:id/entry form; for example, a missing
    // tv_registered_phone gives a message ending in id/tv_registered_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
