/*
 * Binds fragment_final: two ConstraintLayout containers named as buttons, plus an included
 * div_done_report section. bind looks up btnDone, btnShowReports and incDoneRep in that order,
 * then hands the included view to DivDoneReportBinding.bind, so that inner layout's title and
 * subtitle must also be present. Any failure surfaces as a NullPointerException naming the missing
 * id.
 */
package com.selrizo.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.report.R;

public final class FragmentFinalBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, so the generic lookup result is cast to that class on assignment; a
   * view of another class fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout btnDone;

  @NonNull
  public final ConstraintLayout btnShowReports;

  /**
   * Nested binding whose rootView is the incDoneRep view itself; tvTitle and tvSubTitle are
   * reached through it.
   */
  @NonNull
  public final DivDoneReportBinding incDoneRep;

  public FragmentFinalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnDone, @NonNull ConstraintLayout btnShowReports,
      @NonNull DivDoneReportBinding incDoneRep) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnShowReports = btnShowReports;
    this.incDoneRep = incDoneRep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_final, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinalBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btnDone;
      ConstraintLayout btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnShowReports;
      ConstraintLayout btnShowReports = ViewBindings.findChildViewById(rootView, id);
      if (btnShowReports == null) {
        break missingId;
      }

      id = R.id.incDoneRep;
      // Looked up as a plain View here; DivDoneReportBinding.bind is the step that casts it to
      // ConstraintLayout.
      View incDoneRep = ViewBindings.findChildViewById(rootView, id);
      if (incDoneRep == null) {
        break missingId;
      }
      // If the included layout lacks tvSubTitle or tvTitle, this call throws its own exception
      // naming that inner id, not incDoneRep.
      DivDoneReportBinding binding_incDoneRep = DivDoneReportBinding.bind(incDoneRep);

      return new FragmentFinalBinding((ConstraintLayout) rootView, btnDone, btnShowReports,
          binding_incDoneRep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
