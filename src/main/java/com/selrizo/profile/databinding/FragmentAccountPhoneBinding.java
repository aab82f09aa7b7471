/*
 * Wraps the fragment_account_phone layout, whose root is a RelativeLayout, in typed fields for a
 * MaterialButton, a TextInputEditText, a LinearLayout and an included toolbar. bind is the single
 * point where views are resolved. inflate only creates and optionally attaches the tree before
 * delegating to it.
 */
package com.selrizo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.profile.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentAccountPhoneBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText edtPhone;

  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout lineSave;

  public FragmentAccountPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull TextInputEditText edtPhone,
      @NonNull ToolbarBinding layoutToolbar, @NonNull LinearLayout lineSave) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtPhone = edtPhone;
    this.layoutToolbar = layoutToolbar;
    this.lineSave = lineSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The parent, when given, only shapes the layout
    // params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_account_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Checks run btn_save, edt_phone, layoutToolbar, lineSave. id is reassigned before each, so
    // after a break it identifies the absent view, and views after it are never searched.
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      TextInputEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The include is turned into a ToolbarBinding before lineSave is checked, so a layout
      // missing only lineSave still runs ToolbarBinding.bind before failing.
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      id = R.id.lineSave;
      LinearLayout lineSave = ViewBindings.findChildViewById(rootView, id);
      if (lineSave == null) {
        break missingId;
      }

      // Reached only when all four lookups return non-null; the cast expects the root to be a
      // RelativeLayout.
      return new FragmentAccountPhoneBinding((RelativeLayout) rootView, btnSave, edtPhone,
          binding_layoutToolbar, lineSave);
    }
    // Failure surfaces as a NullPointerException with the resource name appended. For example, a
    // layout lacking edt_phone yields a message ending in id/edt_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
