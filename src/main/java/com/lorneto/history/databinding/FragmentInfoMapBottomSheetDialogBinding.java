/*
 * Provides typed access to the views of the fragment_info_map_bottom_sheet_dialog layout, which is
 * rooted at a ConstraintLayout. The views are a reorder button, a map fragment container, a card,
 * three text views and one untyped view. It reads the same seven child ids in the same order as
 * DialogInfoMapReorderBinding; apart from the class, the layout resource it inflates is the only
 * difference. Both inflate overloads end in bind, which constructs the object once every child has
 * been found.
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

public final class FragmentInfoMapBottomSheetDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnMapsReorder;

  /**
   * Held as the container view; the binding neither looks up nor creates any fragment inside it.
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
   * Plain View type, with no cast in bind, so any widget carrying the id view1 satisfies the
   * lookup.
   */
  @NonNull
  public final View view1;

  public FragmentInfoMapBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentInfoMapBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoMapBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_info_map_bottom_sheet_dialog, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoMapBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the first child not found. For
    // example, if mcv_maps is absent, the third check breaks with id equal to R.id.mcv_maps.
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

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise, even
      // though every child was found.
      return new FragmentInfoMapBottomSheetDialogBinding((ConstraintLayout) rootView,
          btnMapsReorder, mapContainerReorder, mcvMaps, tvAddrMapsDestin, tvNameMapsDestin,
          tvTitleMaps, view1);
    }
    // The resource name of the missing id, not its number, goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
