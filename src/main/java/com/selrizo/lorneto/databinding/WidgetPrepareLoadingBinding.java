/*
 * Binds a loading-state layout whose root is a LinearLayout and whose only required child is an
 * included shimmer sub-layout. inflate creates the view tree and bind wraps it; that single lookup
 * is the only case that can throw for a missing view.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;

public final class WidgetPrepareLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Binding of the included shimmer layout; its inner views are reached through this object.
   */
  @NonNull
  public final ComponentShimmerPreparedOrderBinding layoutPreparedOngoing;

  /**
   * Same object as rootView; bind casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout linePrepareLoading;

  public WidgetPrepareLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ComponentShimmerPreparedOrderBinding layoutPreparedOngoing,
      @NonNull LinearLayout linePrepareLoading) {
    this.rootView = rootView;
    this.layoutPreparedOngoing = layoutPreparedOngoing;
    this.linePrepareLoading = linePrepareLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPrepareLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPrepareLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens in the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_prepare_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPrepareLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.Id.layout_prepared_ongoing;
      View layoutPreparedOngoing = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreparedOngoing == null) {
        break missingId;
      }
      // The found view is wrapped in its own binding before this binding is built.
      ComponentShimmerPreparedOrderBinding binding_layoutPreparedOngoing = ComponentShimmerPreparedOrderBinding.bind(layoutPreparedOngoing);

      // A root that is not a LinearLayout fails here with ClassCastException rather than the
      // missing-view exception.
      LinearLayout linePrepareLoading = (LinearLayout) rootView;

      return new WidgetPrepareLoadingBinding((LinearLayout) rootView, binding_layoutPreparedOngoing,
          linePrepareLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
