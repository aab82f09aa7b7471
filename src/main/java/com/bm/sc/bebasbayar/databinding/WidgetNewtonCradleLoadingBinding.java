/*
 * Binds the widget_newton_cradle_loading layout, a LinearLayout root with five CradleBall
 * children, and exposes each ball as a final field. inflate builds the view tree from the layout,
 * and bind resolves the five balls by id in a fixed order. If any ball is missing, bind throws an
 * exception naming the first id it could not find.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;
import com.library.victor.loading.newton.CradleBall;

public final class WidgetNewtonCradleLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CradleBall ballFive;

  @NonNull
  public final CradleBall ballFour;

  @NonNull
  public final CradleBall ballOne;

  @NonNull
  public final CradleBall ballThree;

  @NonNull
  public final CradleBall ballTwo;

  /**
   * The constructor does not check its arguments; bind is the path that guarantees all five balls
   * are present.
   */
  public WidgetNewtonCradleLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull CradleBall ballFive, @NonNull CradleBall ballFour, @NonNull CradleBall ballOne,
      @NonNull CradleBall ballThree, @NonNull CradleBall ballTwo) {
    this.rootView = rootView;
    this.ballFive = ballFive;
    this.ballFour = ballFour;
    this.ballOne = ballOne;
    this.ballThree = ballThree;
    this.ballTwo = ballTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNewtonCradleLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNewtonCradleLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root gets layout params from parent; the explicit addView
    // below then attaches it if requested.
    View root = inflater.inflate(R.layout.widget_newton_cradle_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNewtonCradleLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Balls are looked up in alphabetical id order: five, four, one, three, two. For example, if
    // ball_four and ball_two are both missing, the lookup stops at ball_four and only that id is
    // reported.
    missingId: {
      id = R.ViewIds.ball_five;
      CradleBall ballFive = ViewBindings.findChildViewById(rootView, id);
      if (ballFive == null) {
        break missingId;
      }

      id = R.ViewIds.ball_four;
      CradleBall ballFour = ViewBindings.findChildViewById(rootView, id);
      if (ballFour == null) {
        break missingId;
      }

      id = R.ViewIds.ball_one;
      CradleBall ballOne = ViewBindings.findChildViewById(rootView, id);
      if (ballOne == null) {
        break missingId;
      }

      id = R.ViewIds.ball_three;
      CradleBall ballThree = ViewBindings.findChildViewById(rootView, id);
      if (ballThree == null) {
        break missingId;
      }

      id = R.ViewIds.ball_two;
      CradleBall ballTwo = ViewBindings.findChildViewById(rootView, id);
      if (ballTwo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a different root type raises
      // ClassCastException instead of the missing-view error.
      return new WidgetNewtonCradleLoadingBinding((LinearLayout) rootView, ballFive, ballFour,
          ballOne, ballThree, ballTwo);
    }
    // Reached only through a break, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
