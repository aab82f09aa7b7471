/*
 * Binds the bottom navigation screen's five required children to typed fields: a view pager, a
 * BottomNavigationView, a LinearLayout and two plain views. inflate builds the layout and passes
 * the root to bind. bind finds each child by ID, stops at the first one missing and throws with
 * its name, and otherwise builds the binding with the root cast to ConstraintLayout. Nothing here
 * connects the navigation menu to the pager; the binding only holds the references.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.widget.SwipeDisabledViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityBottomNavigationBinding implements ViewBinding {
  /**
   * The top-level ConstraintLayout of the layout, returned by getRoot.
   */
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final SwipeDisabledViewPager bottomNavigationVp;

  @NonNull
  public final BottomNavigationView menuHomeNavigation;

  @NonNull
  public final LinearLayout middleButton;

  /**
   * view1 and view2 are typed only as View, so any widget class under those IDs binds without a
   * cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Stores the given views unchanged and performs no validation.
   */
  public ActivityBottomNavigationBinding(@NonNull ConstraintLayout rootConstraint,
      @NonNull SwipeDisabledViewPager bottomNavigationVp,
      @NonNull BottomNavigationView menuHomeNavigation, @NonNull LinearLayout middleButton,
      @NonNull View view1, @NonNull View view2) {
    this.rootConstraint = rootConstraint;
    this.bottomNavigationVp = bottomNavigationVp;
    this.menuHomeNavigation = menuHomeNavigation;
    this.middleButton = middleButton;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootConstraint;
  }

  @NonNull
  public static ActivityBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent is used and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back, then attaches manually if
    // requested.
    View root = inflater.inflate(R.layout.activity_bottom_navigation, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBottomNavigationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // On the first null lookup the break skips the return, and id names the missing view for the
    // message below.
    missingId: {
      id = R.ViewIds.bottom_navigation_vp;
      // The cast requires the view with this ID to be a SwipeDisabledViewPager; any other class
      // throws ClassCastException.
      SwipeDisabledViewPager bottomNavigationVp = (SwipeDisabledViewPager) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationVp == null) {
        break missingId;
      }

      id = R.ViewIds.menu_home_navigation;
      BottomNavigationView menuHomeNavigation = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (menuHomeNavigation == null) {
        break missingId;
      }

      id = R.ViewIds.middle_button;
      LinearLayout middleButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (middleButton == null) {
        break missingId;
      }

      id = R.ViewIds.view1;
      // No cast is needed here because the field is declared as View.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.ViewIds.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // All five children were found; the root cast fails if the top element is not a
      // ConstraintLayout.
      return new ActivityBottomNavigationBinding((ConstraintLayout) rootView, bottomNavigationVp,
          menuHomeNavigation, middleButton, view1, view2);
    }
    // Converts the numeric ID of the missing view into its resource name so the exception message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
