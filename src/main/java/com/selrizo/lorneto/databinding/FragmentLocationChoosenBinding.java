/*
 * Binds the fragment_location_choosen layout, whose root is a RelativeLayout, to ten children.
 * Among them are a nested shimmer component, several container rows, three buttons, a RecyclerView
 * and a text view. inflate builds the tree and passes its root to bind. bind finds every child by
 * id in a fixed order and wraps the layout_shimmer child in its own ComponentShimmerSearchBinding.
 * It builds the binding only if each lookup succeeds, and otherwise throws with the first missing
 * id.
 */
package com.selrizo.lorneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.lorneto.R;
import com.selrizo.lorneto.core.databinding.ComponentShimmerSearchBinding;
import com.google.android.material.button.MaterialButton;

public final class FragmentLocationChoosenBinding implements ViewBinding {
  /**
   * Filled by casting the view passed to bind to RelativeLayout, so the layout root must be that
   * type or bind fails with ClassCastException.
   */
  public final RelativeLayout rootView;

  /**
   * A nested binding rather than a view, so the shimmer's inner views are reached through this
   * object instead of by separate lookups here.
   */
  @NonNull
  public final ComponentShimmerSearchBinding layoutShimmer;

  @NonNull
  public final LinearLayout lineBtnDuo;

  @NonNull
  public final LinearLayout lineHeadLocation;

  @NonNull
  public final LinearLayout lineLastLocation;

  @NonNull
  public final LinearLayout lineSavedLocation;

  @NonNull
  public final MaterialButton mbLocationAllow;

  @NonNull
  public final MaterialButton mbLocationChange;

  @NonNull
  public final MaterialButton mbLocationChoosen;

  @NonNull
  public final RecyclerView rvSavedLocation;

  @NonNull
  public final TextView tvLastLocation;

  public FragmentLocationChoosenBinding(@NonNull RelativeLayout rootView,
      @NonNull ComponentShimmerSearchBinding layoutShimmer,
      @NonNull LinearLayout lineBtnDuo, @NonNull LinearLayout lineHeadLocation,
      @NonNull LinearLayout lineLastLocation, @NonNull LinearLayout lineSavedLocation,
      @NonNull MaterialButton mbLocationAllow, @NonNull MaterialButton mbLocationChange,
      @NonNull MaterialButton mbLocationChoosen, @NonNull RecyclerView rvSavedLocation,
      @NonNull TextView tvLastLocation) {
    this.rootView = rootView;
    this.layoutShimmer = layoutShimmer;
    this.lineBtnDuo = lineBtnDuo;
    this.lineHeadLocation = lineHeadLocation;
    this.lineLastLocation = lineLastLocation;
    this.lineSavedLocation = lineSavedLocation;
    this.mbLocationAllow = mbLocationAllow;
    this.mbLocationChange = mbLocationChange;
    this.mbLocationChoosen = mbLocationChoosen;
    this.rvSavedLocation = rvSavedLocation;
    this.tvLastLocation = tvLastLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationChoosenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to produce LayoutParams
    // from, and the returned view is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationChoosenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested. The parent still
    // supplies LayoutParams, and attaching is done separately by addView.
    View root = inflater.inflate(R.layout.fragment_location_choosen, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    // bind runs after attaching, so the view is already in the parent if a missing child makes
    // bind throw.
    return bind(root);
  }

  @NonNull
  public static FragmentLocationChoosenBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. After a break it still names the view that was not found.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.layout_shimmer;
      // Looked up as a plain View because its type comes from the nested component, not from this
      // layout.
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // Runs before the later lookups, so the nested component's own checks happen ahead of
      // line_btn_duo and the rest.
      ComponentShimmerSearchBinding binding_layoutShimmer = ComponentShimmerSearchBinding.bind(layoutShimmer);

      id = R.id.line_btn_duo;
      LinearLayout lineBtnDuo = ViewBindings.findChildViewById(rootView, id);
      if (lineBtnDuo == null) {
        break missingId;
      }

      id = R.id.line_head_location;
      LinearLayout lineHeadLocation = ViewBindings.findChildViewById(rootView, id);
      if (lineHeadLocation == null) {
        break missingId;
      }

      id = R.id.line_last_location;
      LinearLayout lineLastLocation = ViewBindings.findChildViewById(rootView, id);
      if (lineLastLocation == null) {
        break missingId;
      }

      id = R.id.line_saved_location;
      LinearLayout lineSavedLocation = ViewBindings.findChildViewById(rootView, id);
      if (lineSavedLocation == null) {
        break missingId;
      }

      id = R.id.mb_location_allow;
      MaterialButton mbLocationAllow = ViewBindings.findChildViewById(rootView, id);
      if (mbLocationAllow == null) {
        break missingId;
      }

      id = R.id.mb_location_change;
      MaterialButton mbLocationChange = ViewBindings.findChildViewById(rootView, id);
      if (mbLocationChange == null) {
        break missingId;
      }

      id = R.id.mb_location_choosen;
      MaterialButton mbLocationChoosen = ViewBindings.findChildViewById(rootView, id);
      if (mbLocationChoosen == null) {
        break missingId;
      }

      id = R.id.rv_saved_location;
      // Only confirms that the RecyclerView exists; it is returned here without an adapter or
      // layout manager set.
      RecyclerView rvSavedLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvSavedLocation == null) {
        break missingId;
      }

      id = R.id.tv_last_location;
      TextView tvLastLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLocation == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The shimmer slot receives the nested binding,
      // not the raw view found above.
      return new FragmentLocationChoosenBinding((RelativeLayout) rootView, binding_layoutShimmer,
          lineBtnDuo, lineHeadLocation, lineLastLocation, lineSavedLocation, mbLocationAllow,
          mbLocationChange, mbLocationChoosen, rvSavedLocation, tvLastLocation);
    }
    // Converts the numeric id of the first missing view into its resource name for the message.
    // For example, if rv_saved_location and tv_last_location were both absent, rv_saved_location
    // is reported, because it is checked first.
    String resourceName = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time, so a layout missing any of these children cannot yield a
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
