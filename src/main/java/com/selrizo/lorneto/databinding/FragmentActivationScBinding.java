/*
 * Binds the fragment_activation_sc layout, rooted at a RelativeLayout, to typed final fields,
 * among them a text input, a button and an included toolbar. inflate builds the tree and passes
 * its root to bind. bind looks up nine descendants in a fixed order and throws a
 * NullPointerException naming the first id not found. The tb_activation view is not stored as is:
 * it is wrapped with ToolbarBinding.bind from the com.selrizo.profile.databinding package, and
 * that nested binding becomes the tbActivation field.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentActivationScBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText edtPhone;

  @NonNull
  public final LinearLayout lineBtnNext;

  @NonNull
  public final MaterialButton mbNext;

  @NonNull
  public final FrameLayout phoneLayout;

  /**
   * Holds a nested binding rather than a View, so the toolbar's children are reached through this
   * object instead of through lookups in this class.
   */
  @NonNull
  public final ToolbarBinding tbActivation;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvPhoneSetting;

  /**
   * Stores its arguments unchecked, so the non-null guarantees hold for instances made by bind.
   */
  public FragmentActivationScBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText edtPhone, @NonNull LinearLayout lineBtnNext,
      @NonNull MaterialButton mbNext, @NonNull FrameLayout phoneLayout,
      @NonNull ToolbarBinding tbActivation, @NonNull TextInputLayout tilPhone,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvPhoneSetting) {
    this.rootView = rootView;
    this.edtPhone = edtPhone;
    this.lineBtnNext = lineBtnNext;
    this.mbNext = mbNext;
    this.phoneLayout = phoneLayout;
    this.tbActivation = tbActivation;
    this.tilPhone = tilPhone;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvPhoneSetting = tvPhoneSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivationScBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivationScBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. A true attachToParent needs a non-null parent, because addView is
    // called on it below.
    View root = inflater.inflate(R.layout.fragment_activation_sc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivationScBinding bind(@NonNull View rootView) {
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

      id = R.id.phoneLayout;
      FrameLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.tb_activation;
      // Looked up as a plain View because it is handed to ToolbarBinding.bind below instead of
      // being kept directly.
      View tbActivation = ViewBindings.findChildViewById(rootView, id);
      if (tbActivation == null) {
        break missingId;
      }
      // Runs before til_phone and the later lookups. Any exception thrown by ToolbarBinding.bind
      // propagates out of this method uncaught, before those ids are checked.
      ToolbarBinding binding_tbActivation = ToolbarBinding.bind(tbActivation);

      id = R.id.til_phone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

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

      id = R.id.tv_phone_setting;
      TextView tvPhoneSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneSetting == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new FragmentActivationScBinding((RelativeLayout) rootView, edtPhone, lineBtnNext,
          mbNext, phoneLayout, binding_tbActivation, tilPhone, tv1, tv2, tvPhoneSetting);
    }
    // For example, if tv2 is absent, id holds R.id.tv2 at the break and the message reports that
    // resource's name; tv_phone_setting is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
