/*
 * Binds the fragment_account_deleted layout to typed fields: a MaterialButton, a
 * TextInputEditText, a TextView and an included toolbar under a ConstraintLayout root. inflate
 * builds the tree without attaching it, optionally adds it to the parent, then calls bind. bind
 * looks up each child by ID and throws on the first one that is absent rather than returning a
 * partial binding.
 */
package com.selrizo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.profile.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentAccountDeletedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final TextInputEditText edtNote;

  @NonNull
  public final TextView info1;

  @NonNull
  public final ToolbarBinding layoutToolbar;

  public FragmentAccountDeletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull TextInputEditText edtNote, @NonNull TextView info1,
      @NonNull ToolbarBinding layoutToolbar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.edtNote = edtNote;
    this.info1 = info1;
    this.layoutToolbar = layoutToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountDeletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the explicit addView below is the only attachment; the parent
    // still supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.fragment_account_deleted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountDeletedBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btn_next, edt_note, info1, layoutToolbar. If, say, edt_note and info1 are
    // both missing, the break after edt_note fires first and only edt_note is named.
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edt_note;
      TextInputEditText edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar include is wrapped only after the three other lookups succeed; any exception
      // from ToolbarBinding.bind propagates unchanged.
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      return new FragmentAccountDeletedBinding((ConstraintLayout) rootView, btnNext, edtNote, info1,
          binding_layoutToolbar);
    }
    // getResourceName turns the numeric ID into its package:id/name form, so the message names the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
