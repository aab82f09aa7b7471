/*
 * Holds references to the five required views of the activity_auth_phone layout. bind finds them
 * either on a root that inflate has just created or on one the caller passes in.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selrizo.lorneto.R;

public final class ActivityAuthPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final MaterialButton btnNext;

  private ActivityAuthPhoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull TextView tvSubtitle, @NonNull EditText edtPhone, @NonNull MaterialButton btnNext) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.edtPhone = edtPhone;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false, so the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes to addView below rather than to inflate, so root stays the layout's
    // LinearLayout for bind.
    View root = inflater.inflate(R.layout.activity_auth_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthPhoneBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the message below names the first view that is missing.
    int id;
    // Each failed lookup breaks out of this block to the throw after it; the return inside is
    // reached only when all five views exist.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityAuthPhoneBinding((LinearLayout) rootView, ivBack, tvTitle, tvSubtitle, edtPhone, btnNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in a NullPointerException, for example "Missing required view with ID:
    // com.selrizo.lorneto:id/edt_phone".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
