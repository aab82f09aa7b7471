/*
 * Holds typed references to the views of the dialog_info_map_reorder layout, whose root is a
 * ConstraintLayout. The views are a reorder button, a container for a map fragment, a card, three
 * text views and one plain view. The inflate overloads inflate the layout and delegate to bind.
 * bind resolves all seven children by id before calling the constructor, so any instance it
 * returns has every field filled.
 */
package com.lorneto.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lorneto.history.R;

public final class DialogInfoMapReorderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnMapsReorder;

  /**
   * Holds the container view itself; this binding does not look up any fragment placed inside it.
   */
  @NonNull
  public final FragmentContainerView mapContainerReorder;

  @NonNull
  public final MaterialCardView mcvMaps;

  @NonNull
  public final TextView tvAddrMapsDestin;

  @NonNull
  public final TextView tvNameMapsDestin;

  @NonNull
  public final TextView tvTitleMaps;

  /**
   * Typed as plain View, so any widget with id view1 satisfies the lookup and only View methods
   * are available without a cast.
   */
  @NonNull
  public final View view1;

  public DialogInfoMapReorderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnMapsReorder,
      @NonNull FragmentContainerView mapContainerReorder, @NonNull MaterialCardView mcvMaps,
      @NonNull TextView tvAddrMapsDestin, @NonNull TextView tvNameMapsDestin,
      @NonNull TextView tvTitleMaps, @NonNull View view1) {
    this.rootView = rootView;
    this.btnMapsReorder = btnMapsReorder;
    this.mapContainerReorder = mapContainerReorder;
    this.mcvMaps = mcvMaps;
    this.tvAddrMapsDestin = tvAddrMapsDestin;
    this.tvNameMapsDestin = tvNameMapsDestin;
    this.tvTitleMaps = tvTitleMaps;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoMapReorderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoMapReorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root; the parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.dialog_info_map_reorder, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoMapReorderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits at the first missing child, and id then holds that child's id. For
    // example, a missing tv_title_maps after five successful lookups leaves id at
    // R.id.tv_title_maps, and view1 is never checked.
    missingId: {
      id = R.id.btn_maps_reorder;
      MaterialButton btnMapsReorder = ViewBindings.findChildViewById(rootView, id);
      if (btnMapsReorder == null) {
        break missingId;
      }

      id = R.id.map_container_reorder;
      FragmentContainerView mapContainerReorder = ViewBindings.findChildViewById(rootView, id);
      if (mapContainerReorder == null) {
        break missingId;
      }

      id = R.id.mcv_maps;
      MaterialCardView mcvMaps = ViewBindings.findChildViewById(rootView, id);
      if (mcvMaps == null) {
        break missingId;
      }

      id = R.id.tv_addr_maps_destin;
      TextView tvAddrMapsDestin = ViewBindings.findChildViewById(rootView, id);
      if (tvAddrMapsDestin == null) {
        break missingId;
      }

      id = R.id.tv_name_maps_destin;
      TextView tvNameMapsDestin = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMapsDestin == null) {
        break missingId;
      }

      id = R.id.tv_title_maps;
      TextView tvTitleMaps = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMaps == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a view that is not a
      // ConstraintLayout, which is only noticed after all seven lookups succeed.
      return new DialogInfoMapReorderBinding((ConstraintLayout) rootView, btnMapsReorder,
          mapContainerReorder, mcvMaps, tvAddrMapsDestin, tvNameMapsDestin, tvTitleMaps, view1);
    }
    // Builds the error from the resource name of the missing id rather than its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
