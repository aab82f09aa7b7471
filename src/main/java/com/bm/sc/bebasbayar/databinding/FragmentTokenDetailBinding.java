/*
 * Binds the token detail layout: inflate turns fragment_token_detail into views, and bind looks up
 * twenty-four child views by id and keeps them in final fields beside the ConstraintLayout root.
 * Lookups run in a fixed order inside a labeled block. The first id that is not found ends the
 * block and becomes the subject of a NullPointerException, so a returned binding always holds
 * every view. Callers read the views through the public fields and hand getRoot to whatever hosts
 * the layout.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentTokenDetailBinding implements ViewBinding {
  /**
   * Top view of the layout and the value getRoot returns; bind fills it by casting the view it is
   * given, so that view must itself be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View centerPanel;

  /**
   * A ConstraintLayout under the root, typed as such so callers get its layout API; if the view
   * with this id is of another class, bind fails with a ClassCastException rather than the
   * missing-id error.
   */
  @NonNull
  public final ConstraintLayout clToPrint;

  @NonNull
  public final View downPanel;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final View separator;

  @NonNull
  public final View separatorCut;

  @NonNull
  public final View separatorHorizontal1;

  @NonNull
  public final View separatorHorizontal2;

  @NonNull
  public final View separatorVertical1;

  @NonNull
  public final View separatorVertical2;

  /**
   * tvCode through tvPhone are the layout's TextViews; like every field here they are final and
   * set once, so a binding keeps pointing at the views it was built with.
   */
  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvExpired;

  @NonNull
  public final TextView tvInfo1Product;

  @NonNull
  public final TextView tvInfoProduct;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel5;

  @NonNull
  public final TextView tvLabelCode;

  @NonNull
  public final TextView tvLabelNominal;

  @NonNull
  public final TextView tvNominal;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final View upPanel;

  /**
   * Stores each view exactly as passed and checks nothing; the non-null guarantee comes only from
   * bind, so code calling this constructor directly must supply all twenty-five views itself.
   */
  public FragmentTokenDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View centerPanel,
      @NonNull ConstraintLayout clToPrint, @NonNull View downPanel, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView ivClock,
      @NonNull View separator, @NonNull View separatorCut, @NonNull View separatorHorizontal1,
      @NonNull View separatorHorizontal2, @NonNull View separatorVertical1,
      @NonNull View separatorVertical2, @NonNull TextView tvCode, @NonNull TextView tvExpired,
      @NonNull TextView tvInfo1Product, @NonNull TextView tvInfoProduct, @NonNull TextView tvLabel1,
      @NonNull TextView tvLabel5, @NonNull TextView tvLabelCode, @NonNull TextView tvLabelNominal,
      @NonNull TextView tvNominal, @NonNull TextView tvPhone, @NonNull View upPanel) {
    this.rootView = rootView;
    this.centerPanel = centerPanel;
    this.clToPrint = clToPrint;
    this.downPanel = downPanel;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivClock = ivClock;
    this.separator = separator;
    this.separatorCut = separatorCut;
    this.separatorHorizontal1 = separatorHorizontal1;
    this.separatorHorizontal2 = separatorHorizontal2;
    this.separatorVertical1 = separatorVertical1;
    this.separatorVertical2 = separatorVertical2;
    this.tvCode = tvCode;
    this.tvExpired = tvExpired;
    this.tvInfo1Product = tvInfo1Product;
    this.tvInfoProduct = tvInfoProduct;
    this.tvLabel1 = tvLabel1;
    this.tvLabel5 = tvLabel5;
    this.tvLabelCode = tvLabelCode;
    this.tvLabelNominal = tvLabelNominal;
    this.tvNominal = tvNominal;
    this.tvPhone = tvPhone;
    this.upPanel = upPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object on every call, never a new one.
    return rootView;
  }

  @NonNull
  public static FragmentTokenDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; with a null parent the inflater has no container
    // to build layout params for, so the root's own layout_ attributes are not applied until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTokenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root gets layout params suited to that container, but with
    // attach always false, so root stays the inflated layout itself rather than the parent the
    // inflater would return when attaching.
    View root = inflater.inflate(R.layout.fragment_token_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; inflate(inflater) avoids this
      // by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTokenDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; when a lookup fails, the break leaves it set to that id,
    // which is what the error below reports.
    int id;
    missingId: {
      // Lookups follow field order, so with several ids missing the message names the first one
      // reached, e.g. with both cl_to_print and tv_phone absent it names cl_to_print.
      id = R.id.center_panel;
      View centerPanel = ViewBindings.findChildViewById(rootView, id);
      if (centerPanel == null) {
        break missingId;
      }

      id = R.id.cl_to_print;
      ConstraintLayout clToPrint = ViewBindings.findChildViewById(rootView, id);
      if (clToPrint == null) {
        break missingId;
      }

      id = R.id.down_panel;
      View downPanel = ViewBindings.findChildViewById(rootView, id);
      if (downPanel == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_clock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator_cut;
      View separatorCut = ViewBindings.findChildViewById(rootView, id);
      if (separatorCut == null) {
        break missingId;
      }

      id = R.id.separator_horizontal1;
      View separatorHorizontal1 = ViewBindings.findChildViewById(rootView, id);
      if (separatorHorizontal1 == null) {
        break missingId;
      }

      id = R.id.separator_horizontal2;
      View separatorHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (separatorHorizontal2 == null) {
        break missingId;
      }

      id = R.id.separator_vertical1;
      View separatorVertical1 = ViewBindings.findChildViewById(rootView, id);
      if (separatorVertical1 == null) {
        break missingId;
      }

      id = R.id.separator_vertical2;
      View separatorVertical2 = ViewBindings.findChildViewById(rootView, id);
      if (separatorVertical2 == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_expired;
      TextView tvExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvExpired == null) {
        break missingId;
      }

      id = R.id.tv_info1_product;
      TextView tvInfo1Product = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo1Product == null) {
        break missingId;
      }

      id = R.id.tv_info_product;
      TextView tvInfoProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoProduct == null) {
        break missingId;
      }

      id = R.id.tv_label1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_label5;
      TextView tvLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel5 == null) {
        break missingId;
      }

      id = R.id.tv_label_code;
      TextView tvLabelCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCode == null) {
        break missingId;
      }

      id = R.id.tv_label_nominal;
      TextView tvLabelNominal = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNominal == null) {
        break missingId;
      }

      id = R.id.tv_nominal;
      TextView tvNominal = ViewBindings.findChildViewById(rootView, id);
      if (tvNominal == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.up_panel;
      View upPanel = ViewBindings.findChildViewById(rootView, id);
      if (upPanel == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the cast throws ClassCastException if
      // the view passed to bind is not a ConstraintLayout.
      return new FragmentTokenDetailBinding((ConstraintLayout) rootView, centerPanel, clToPrint,
          downPanel, iv1, iv2, iv3, ivClock, separator, separatorCut, separatorHorizontal1,
          separatorHorizontal2, separatorVertical1, separatorVertical2, tvCode, tvExpired,
          tvInfo1Product, tvInfoProduct, tvLabel1, tvLabel5, tvLabelCode, tvLabelNominal, tvNominal,
          tvPhone, upPanel);
    }
    // Turns the numeric id back into its full resource name so the message shows package, type and
    // entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means every binding a caller receives has all its
    // fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
