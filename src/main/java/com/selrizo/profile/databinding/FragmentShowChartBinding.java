/*
 * Binds the fragment_show_chart layout, whose root is a CardView, to a nested chart binding and a
 * base ConstraintLayout. inflate builds the view tree, and bind resolves both children, wrapping
 * the chart view in DivChartBinding, before it constructs the instance. A missing id raises a
 * NullPointerException that names it.
 */
package com.selrizo.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.profile.R;

public final class FragmentShowChartBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * The nested binding that DivChartBinding.bind creates during bind.
   */
  @NonNull
  public final DivChartBinding incChartShow;

  @NonNull
  public final ConstraintLayout layoutBaseChart;

  public FragmentShowChartBinding(@NonNull CardView rootView,
      @NonNull DivChartBinding incChartShow, @NonNull ConstraintLayout layoutBaseChart) {
    this.rootView = rootView;
    this.incChartShow = incChartShow;
    this.layoutBaseChart = layoutBaseChart;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_show_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowChartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // incChartShow is found and bound first, so anything DivChartBinding.bind throws comes
      // before layoutBaseChart is looked up.
      id = R.id.incChartShow;
      View incChartShow = ViewBindings.findChildViewById(rootView, id);
      if (incChartShow == null) {
        break missingId;
      }
      DivChartBinding binding_incChartShow = DivChartBinding.bind(incChartShow);

      id = R.id.layoutBaseChart;
      ConstraintLayout layoutBaseChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutBaseChart == null) {
        break missingId;
      }

      // This cast requires the root to be a CardView.
      return new FragmentShowChartBinding((CardView) rootView, binding_incChartShow,
          layoutBaseChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
