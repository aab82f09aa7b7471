/*
 * Binds the fragment_intro_end layout and exposes its RelativeLayout root, one Button and two
 * CheckBox views as public final fields. Both inflate overloads inflate the layout and end in
 * bind. bind requires all three children and throws a NullPointerException that names the first
 * missing ID.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentIntroEndBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final CheckBox introShowCaseHome;

  @NonNull
  public final CheckBox introShowCaseLogin;

  /**
   * Stores the references without checks; bind calls it only when all three lookups succeeded.
   */
  public FragmentIntroEndBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDone,
      @NonNull CheckBox introShowCaseHome, @NonNull CheckBox introShowCaseLogin) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.introShowCaseHome = introShowCaseHome;
    this.introShowCaseLogin = introShowCaseLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and any adding is done below; attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_intro_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroEndBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // The two check boxes have distinct IDs. If both are missing, only intro_show_case_home is
      // reported, because it is checked first.
      id = R.id.intro_show_case_home;
      CheckBox introShowCaseHome = ViewBindings.findChildViewById(rootView, id);
      if (introShowCaseHome == null) {
        break missingId;
      }

      id = R.id.intro_show_case_login;
      CheckBox introShowCaseLogin = ViewBindings.findChildViewById(rootView, id);
      if (introShowCaseLogin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentIntroEndBinding((RelativeLayout) rootView, btnDone, introShowCaseHome,
          introShowCaseLogin);
    }
    // id still holds the failed lookup's ID, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
