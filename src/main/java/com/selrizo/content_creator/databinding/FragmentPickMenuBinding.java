/*
 * Builds a holder for the fragment_pick_menu layout: a ConstraintLayout root with two
 * MaterialButtons, two descendant ConstraintLayouts, a RecyclerView, a TextView and a plain View,
 * all required. inflate builds the tree and hands the root to bind, which finds each child by ID
 * in field order and throws on the first absent one. The root is stored twice, as rootView and as
 * layoutTrimAudio, so those two fields always reference the same object.
 */
package com.selrizo.content_creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.content_creator.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentPickMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * Same view as rootView, never a separate child.
   */
  @NonNull
  public final ConstraintLayout layoutTrimAudio;

  @NonNull
  public final ConstraintLayout lytBottom;

  @NonNull
  public final ConstraintLayout lytList;

  @NonNull
  public final RecyclerView rvPickRelatedMenu;

  @NonNull
  public final TextView tvLabelMerchant;

  @NonNull
  public final View view;

  public FragmentPickMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSave,
      @NonNull ConstraintLayout layoutTrimAudio, @NonNull ConstraintLayout lytBottom,
      @NonNull ConstraintLayout lytList, @NonNull RecyclerView rvPickRelatedMenu,
      @NonNull TextView tvLabelMerchant, @NonNull View view) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.layoutTrimAudio = layoutTrimAudio;
    this.lytBottom = lytBottom;
    this.lytList = lytList;
    this.rvPickRelatedMenu = rvPickRelatedMenu;
    this.tvLabelMerchant = tvLabelMerchant;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; the parent only drives layout
    // parameters. The addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pick_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickMenuBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // id is set before every lookup, so after a break it names the first missing view. For
      // example, if btnCancel is found and btnSave is absent, id is left at btnSave.
      id = R.ViewIds.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.ViewIds.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Assigned from the root because findChildViewById searches only descendants and cannot
      // return the root. The cast throws ClassCastException for a root of another type, after the
      // two button lookups have already run.
      ConstraintLayout layoutTrimAudio = (ConstraintLayout) rootView;

      id = R.ViewIds.lytBottom;
      ConstraintLayout lytBottom = ViewBindings.findChildViewById(rootView, id);
      if (lytBottom == null) {
        break missingId;
      }

      id = R.ViewIds.lytList;
      ConstraintLayout lytList = ViewBindings.findChildViewById(rootView, id);
      if (lytList == null) {
        break missingId;
      }

      id = R.ViewIds.rvPickRelatedMenu;
      RecyclerView rvPickRelatedMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvPickRelatedMenu == null) {
        break missingId;
      }

      id = R.ViewIds.tvLabelMerchant;
      TextView tvLabelMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMerchant == null) {
        break missingId;
      }

      // Typed as a plain View, so this step fails only when no descendant has the ID.
      id = R.ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all six child lookups succeeded.
      return new FragmentPickMenuBinding((ConstraintLayout) rootView, btnCancel, btnSave,
          layoutTrimAudio, lytBottom, lytList, rvPickRelatedMenu, tvLabelMerchant, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
