/*
 * Gives typed access to the fragment_sort_plane layout, rooted in a ConstraintLayout, with a save
 * button, a close icon and a header. It also holds date and price entries, each with a text, a
 * check box and a separator view. inflate builds the tree and hands it to bind, which looks up all
 * nine children by id in a fixed order and throws on the first one absent. Only when all are found
 * does it cast the root and build the instance, whose fields are final.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentSortPlaneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  /**
   * The two check boxes are separate views with no grouping here, so any rule that only one sort
   * may be chosen has to be kept by the code using this binding.
   */
  @NonNull
  public final CheckBox cbDateSort;

  @NonNull
  public final CheckBox cbPriceSort;

  /**
   * The same iv_close_dialog id appears in the redeem-voucher binding. Lookups search only the
   * given tree, so the two layouts do not clash.
   */
  @NonNull
  public final AppCompatImageView ivCloseDialog;

  /**
   * Typed as plain View, so whatever element type the layout uses for a separator satisfies the
   * lookup.
   */
  @NonNull
  public final View separatorDateSort;

  @NonNull
  public final View separatorPriceSort;

  @NonNull
  public final TextView tvDateSort;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvPriceSort;

  public FragmentSortPlaneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull CheckBox cbDateSort, @NonNull CheckBox cbPriceSort,
      @NonNull AppCompatImageView ivCloseDialog, @NonNull View separatorDateSort,
      @NonNull View separatorPriceSort, @NonNull TextView tvDateSort, @NonNull TextView tvHeader,
      @NonNull TextView tvPriceSort) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cbDateSort = cbDateSort;
    this.cbPriceSort = cbPriceSort;
    this.ivCloseDialog = ivCloseDialog;
    this.separatorDateSort = separatorDateSort;
    this.separatorPriceSort = separatorPriceSort;
    this.tvDateSort = tvDateSort;
    this.tvHeader = tvHeader;
    this.tvPriceSort = tvPriceSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSortPlaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSortPlaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; attaching is done by addView
    // below only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sort_plane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSortPlaneBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      // With cb_price_sort and tv_header both absent, lookups stop at cb_price_sort, so tv_header
      // is never searched and only cb_price_sort appears in the message.
      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cb_date_sort;
      CheckBox cbDateSort = ViewBindings.findChildViewById(rootView, id);
      if (cbDateSort == null) {
        break missingId;
      }

      id = R.id.cb_price_sort;
      CheckBox cbPriceSort = ViewBindings.findChildViewById(rootView, id);
      if (cbPriceSort == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog;
      AppCompatImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.separator_date_sort;
      View separatorDateSort = ViewBindings.findChildViewById(rootView, id);
      if (separatorDateSort == null) {
        break missingId;
      }

      id = R.id.separator_price_sort;
      View separatorPriceSort = ViewBindings.findChildViewById(rootView, id);
      if (separatorPriceSort == null) {
        break missingId;
      }

      id = R.id.tv_date_sort;
      TextView tvDateSort = ViewBindings.findChildViewById(rootView, id);
      if (tvDateSort == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_price_sort;
      TextView tvPriceSort = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSort == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after every lookup, so a wrong root type is reported as a
      // ClassCastException only when all children exist.
      return new FragmentSortPlaneBinding((ConstraintLayout) rootView, btnSave, cbDateSort,
          cbPriceSort, ivCloseDialog, separatorDateSort, separatorPriceSort, tvDateSort, tvHeader,
          tvPriceSort);
    }
    // The id left by the break names the missing view; getResourceName renders it as
    // package:id/entry, for example ending :id/btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
