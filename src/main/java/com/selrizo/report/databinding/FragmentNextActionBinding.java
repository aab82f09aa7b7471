/*
 * Binds fragment_next_action: a MaterialButton, two CheckBoxes and an instruction TextView.
 * inflate creates the tree from the layout resource, and bind resolves each view by id in the
 * order btnNext, cbBlockPosting, cbBlockUser, tvIns, stopping at the first absent one. Callers
 * reach the views through public final fields that are set once in the constructor.
 */
package com.selrizo.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.report.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentNextActionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final CheckBox cbBlockPosting;

  @NonNull
  public final CheckBox cbBlockUser;

  @NonNull
  public final TextView tvIns;

  /**
   * Performs no checks of its own; bind is the path that ensures each argument was found in the
   * layout.
   */
  public FragmentNextActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull CheckBox cbBlockPosting,
      @NonNull CheckBox cbBlockUser, @NonNull TextView tvIns) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbBlockPosting = cbBlockPosting;
    this.cbBlockUser = cbBlockUser;
    this.tvIns = tvIns;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNextActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true and a null parent, the parent.addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentNextActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_next_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNextActionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Example: if cbBlockUser is absent, id holds R.id.cbBlockUser when the break happens, the
    // message ends with that id's resource name, and tvIns is never looked up.
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cbBlockPosting;
      CheckBox cbBlockPosting = ViewBindings.findChildViewById(rootView, id);
      if (cbBlockPosting == null) {
        break missingId;
      }

      id = R.id.cbBlockUser;
      CheckBox cbBlockUser = ViewBindings.findChildViewById(rootView, id);
      if (cbBlockUser == null) {
        break missingId;
      }

      id = R.id.tvIns;
      TextView tvIns = ViewBindings.findChildViewById(rootView, id);
      if (tvIns == null) {
        break missingId;
      }

      return new FragmentNextActionBinding((ConstraintLayout) rootView, btnNext, cbBlockPosting,
          cbBlockUser, tvIns);
    }
    // Reachable only through a break, so id has always been assigned by this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
