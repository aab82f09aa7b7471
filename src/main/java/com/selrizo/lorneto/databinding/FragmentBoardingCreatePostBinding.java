/*
 * Exposes the views of a paged create-post onboarding layout as typed fields: three
 * MaterialButtons, an IndicatorView, a ViewPager2, and the ConstraintLayout root, which is stored
 * twice. Both inflate overloads feed bind, which finds each child by id in a fixed order and
 * throws a NullPointerException naming the first one it cannot find. This class stores the
 * references only and wires no adapter, indicator or click handling between them.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selrizo.lorneto.R;
import com.google.android.material.button.MaterialButton;
import com.zhpan.indicator.IndicatorView;

public final class FragmentBoardingCreatePostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnEndPage;

  @NonNull
  public final MaterialButton btnNextPage;

  @NonNull
  public final MaterialButton btnPrevPage;

  /**
   * This is the same object as rootView, because bind casts the root into this field instead of
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentBoardingCreatePostBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnEndPage, @NonNull MaterialButton btnNextPage,
      @NonNull MaterialButton btnPrevPage, @NonNull ConstraintLayout constraint,
      @NonNull IndicatorView indicatorView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnEndPage = btnEndPage;
    this.btnNextPage = btnNextPage;
    this.btnPrevPage = btnPrevPage;
    this.constraint = constraint;
    this.indicatorView = indicatorView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoardingCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root has no parent-built layout params and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoardingCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params, and attaching happens explicitly
    // afterwards. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_boarding_create_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoardingCreatePostBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with id holding the missing view's id.
    int id;
    missingId: {
      id = R.id.btn_end_page;
      MaterialButton btnEndPage = ViewBindings.findChildViewById(rootView, id);
      if (btnEndPage == null) {
        break missingId;
      }

      id = R.id.btn_next_page;
      MaterialButton btnNextPage = ViewBindings.findChildViewById(rootView, id);
      if (btnNextPage == null) {
        break missingId;
      }

      id = R.id.btn_prev_page;
      MaterialButton btnPrevPage = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevPage == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all three buttons were found.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again here for rootView, so rootView and constraint end up referring to
      // one view.
      return new FragmentBoardingCreatePostBinding((ConstraintLayout) rootView, btnEndPage,
          btnNextPage, btnPrevPage, constraint, indicatorView, viewPager);
    }
    // Example: if the three buttons exist but indicator_view does not, id still holds
    // R.id.indicator_view and the message ends in ":id/indicator_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
