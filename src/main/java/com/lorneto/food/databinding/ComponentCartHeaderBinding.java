/*
 * Binds the cart header layout's views to typed fields, so callers reach the checkbox, the two
 * chips, the icons, the text views and the child list without looking them up again. An instance
 * comes from inflate, which builds the layout and passes the root to bind, or from bind called on
 * a view tree that already exists. bind looks up fifteen child views in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. It builds the binding only when every
 * lookup succeeds, and it needs the root to be a ConstraintLayout because it casts the root to
 * that type.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.lorneto.food.R;

public final class ComponentCartHeaderBinding implements ViewBinding {
  /**
   * The same object getRoot returns, and the container whose descendants bind searches.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final Chip chip;

  @NonNull
  public final Chip chipRange;

  @NonNull
  public final ImageView icExpand;

  @NonNull
  public final ImageView ivJastip;

  @NonNull
  public final LinearLayout lineExpand;

  @NonNull
  public final LinearLayoutCompat lytInfoListing;

  @NonNull
  public final LinearLayout lytJastip;

  @NonNull
  public final LinearLayout lytStatusResto;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvJastip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View view1;

  /**
   * Stores the references only, with no lookup or check, so a caller using it directly must pass
   * views from one inflated layout itself; bind is the path that verifies each one.
   */
  public ComponentCartHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull Chip chip, @NonNull Chip chipRange,
      @NonNull ImageView icExpand, @NonNull ImageView ivJastip, @NonNull LinearLayout lineExpand,
      @NonNull LinearLayoutCompat lytInfoListing, @NonNull LinearLayout lytJastip,
      @NonNull LinearLayout lytStatusResto, @NonNull RecyclerView rvChild,
      @NonNull TextView tvAddress, @NonNull TextView tvJastip, @NonNull TextView tvName,
      @NonNull View vDivider, @NonNull View view1) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.chip = chip;
    this.chipRange = chipRange;
    this.icExpand = icExpand;
    this.ivJastip = ivJastip;
    this.lineExpand = lineExpand;
    this.lytInfoListing = lytInfoListing;
    this.lytJastip = lytJastip;
    this.lytStatusResto = lytStatusResto;
    this.rvChild = rvChild;
    this.tvAddress = tvAddress;
    this.tvJastip = tvJastip;
    this.tvName = tvName;
    this.vDivider = vDivider;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root stays detached and its layout_ attributes get no parent layout params,
   * so the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static ComponentCartHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCartHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build layout params for the root from parent,
    // while the attach is done by hand below; when attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.component_cart_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ComponentCartHeaderBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id of the
    // lookup that failed, and the message below can name it.
    int id;
    // Each step sets id, searches rootView's descendants with ViewBindings.findChildViewById, and
    // breaks out on null. For example, if checkbox and chip are found but chip_range is not, the
    // break leaves id equal to R.ViewIds.chip_range and the twelve later lookups never run.
    missingId: {
      id = R.ViewIds.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.ViewIds.chip;
      Chip chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = R.ViewIds.chip_range;
      Chip chipRange = ViewBindings.findChildViewById(rootView, id);
      if (chipRange == null) {
        break missingId;
      }

      id = R.ViewIds.ic_expand;
      ImageView icExpand = ViewBindings.findChildViewById(rootView, id);
      if (icExpand == null) {
        break missingId;
      }

      id = R.ViewIds.iv_jastip;
      ImageView ivJastip = ViewBindings.findChildViewById(rootView, id);
      if (ivJastip == null) {
        break missingId;
      }

      id = R.ViewIds.line_expand;
      LinearLayout lineExpand = ViewBindings.findChildViewById(rootView, id);
      if (lineExpand == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_info_listing;
      LinearLayoutCompat lytInfoListing = ViewBindings.findChildViewById(rootView, id);
      if (lytInfoListing == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_jastip;
      LinearLayout lytJastip = ViewBindings.findChildViewById(rootView, id);
      if (lytJastip == null) {
        break missingId;
      }

      id = R.ViewIds.lyt_status_resto;
      LinearLayout lytStatusResto = ViewBindings.findChildViewById(rootView, id);
      if (lytStatusResto == null) {
        break missingId;
      }

      id = R.ViewIds.rv_child;
      RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
        break missingId;
      }

      id = R.ViewIds.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.ViewIds.tv_jastip;
      TextView tvJastip = ViewBindings.findChildViewById(rootView, id);
      if (tvJastip == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.ViewIds.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new ComponentCartHeaderBinding((ConstraintLayout) rootView, checkbox, chip, chipRange,
          icExpand, ivJastip, lineExpand, lytInfoListing, lytJastip, lytStatusResto, rvChild,
          tvAddress, tvJastip, tvName, vDivider, view1);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
