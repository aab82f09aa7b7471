/*
 * Gives typed access to the fragment_content_blocked layout: a ConstraintLayout root, one child
 * found by id, and one included layout wrapped in DivDoneReportBinding from the
 * com.selrizo.report.databinding package. inflate and bind take the same route as the other
 * bindings here. The result is one constructor call, or an exception naming the first missing id.
 */
package com.selrizo.eatline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline.R;
import com.selrizo.report.databinding.DivDoneReportBinding;

public final class FragmentContentBlockedBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnShowBlocked;

  /**
   * Binding object for the included layout, whose type comes from another package's binding
   * classes.
   */
  @NonNull
  public final DivDoneReportBinding incDoneRep;

  public FragmentContentBlockedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnShowBlocked, @NonNull DivDoneReportBinding incDoneRep) {
    this.rootView = rootView;
    this.btnShowBlocked = btnShowBlocked;
    this.incDoneRep = incDoneRep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens by hand below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_content_blocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentBlockedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnShowBlocked;
      ConstraintLayout btnShowBlocked = ViewBindings.findChildViewById(rootView, id);
      if (btnShowBlocked == null) {
        break missingId;
      }

      id = R.id.incDoneRep;
      View incDoneRep = ViewBindings.findChildViewById(rootView, id);
      if (incDoneRep == null) {
        break missingId;
      }
      // The found view is treated as the included layout's root. Anything thrown inside that
      // nested bind propagates from here unchanged.
      DivDoneReportBinding binding_incDoneRep = DivDoneReportBinding.bind(incDoneRep);

      // The cast to ConstraintLayout runs only after both lookups succeed, and throws
      // ClassCastException for a root of any other class.
      return new FragmentContentBlockedBinding((ConstraintLayout) rootView, btnShowBlocked,
          binding_incDoneRep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
