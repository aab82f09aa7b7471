/*
 * Holds typed references to the component_near_by_driver layout: a MaterialCardView root and one
 * title text view. Both inflate overloads inflate the layout and pass the root to bind. With a
 * single lookup, bind checks tv_title_near_driver directly and throws a NullPointerException
 * naming it when absent, instead of using a labelled block.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.google.android.material.card.MaterialCardView;

public final class ComponentNearByDriverBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Same object as rootView, since bind passes the root card for both.
   */
  @NonNull
  public final MaterialCardView mcvNearDriver;

  @NonNull
  public final TextView tvTitleNearDriver;

  public ComponentNearByDriverBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView mcvNearDriver, @NonNull TextView tvTitleNearDriver) {
    this.rootView = rootView;
    this.mcvNearDriver = mcvNearDriver;
    this.tvTitleNearDriver = tvTitleNearDriver;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNearByDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentNearByDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_near_by_driver, parent, false);
    // attachToParent true requires a non-null parent, since the view is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentNearByDriverBinding bind(@NonNull View rootView) {
    // The root card itself is the near-driver card view.
    MaterialCardView mcvNearDriver = (MaterialCardView) rootView;

    // The root was cast above before any lookup, so a root that is not a MaterialCardView fails
    // with ClassCastException even when the title exists.
    int id = R.id.tv_title_near_driver;
    TextView tvTitleNearDriver = ViewBindings.findChildViewById(rootView, id);
    if (tvTitleNearDriver == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ComponentNearByDriverBinding(mcvNearDriver, mcvNearDriver, tvTitleNearDriver);
  }
}
