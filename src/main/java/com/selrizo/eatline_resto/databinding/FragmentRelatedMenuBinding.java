/*
 * Binds the fragment_related_menu layout: inflate creates the view tree, and bind resolves
 * nineteen child views under a ConstraintLayout root into final fields, in the same order as the
 * constructor parameters. One child, incMerchantInfoRMenu, is an included layout, so it is wrapped
 * in a nested DivMerchantInfoSmallBinding rather than stored as a plain view. Its own six children
 * must exist too. A missing child at either level stops binding with a NullPointerException that
 * names the absent id, so callers either get a binding with every reference filled or no binding
 * at all.
 */
package com.selrizo.eatline_resto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrizo.eatline_resto.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentRelatedMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnGoToCart;

  @NonNull
  public final ConstraintLayout btnGoToMerchant;

  @NonNull
  public final MaterialButton btnToMerchant;

  @NonNull
  public final MaterialButton btnToRide;

  /**
   * Wraps the included merchant-info block; its views are reached through this nested binding, as
   * in incMerchantInfoRMenu.tvMerchantName, not through fields of this class.
   */
  @NonNull
  public final DivMerchantInfoSmallBinding incMerchantInfoRMenu;

  @NonNull
  public final ImageView ivIconLocationMerchant;

  @NonNull
  public final ImageView ivToMerchant;

  @NonNull
  public final ConstraintLayout layoutGoToCart;

  @NonNull
  public final ConstraintLayout layoutGoToMerchant;

  @NonNull
  public final ConstraintLayout layoutGotoRide;

  @NonNull
  public final LinearLayout layoutPlaceInfo;

  @NonNull
  public final RecyclerView rvMerchantList;

  @NonNull
  public final ShapeableImageView sivRelatedMerchant;

  @NonNull
  public final TextView tvCountCart;

  @NonNull
  public final AppCompatTextView tvMechantStatus;

  @NonNull
  public final AppCompatTextView tvMerchantAddress;

  @NonNull
  public final AppCompatTextView tvRelatedMerchant;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Bound from the id v_span, whose name differs from this field's name, and kept as a plain View.
   */
  @NonNull
  public final View vSpan;

  /**
   * Takes every reference already resolved and checks nothing itself; only going through bind
   * makes sure none of them is null.
   */
  public FragmentRelatedMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnGoToCart, @NonNull ConstraintLayout btnGoToMerchant,
      @NonNull MaterialButton btnToMerchant, @NonNull MaterialButton btnToRide,
      @NonNull DivMerchantInfoSmallBinding incMerchantInfoRMenu,
      @NonNull ImageView ivIconLocationMerchant, @NonNull ImageView ivToMerchant,
      @NonNull ConstraintLayout layoutGoToCart, @NonNull ConstraintLayout layoutGoToMerchant,
      @NonNull ConstraintLayout layoutGotoRide, @NonNull LinearLayout layoutPlaceInfo,
      @NonNull RecyclerView rvMerchantList, @NonNull ShapeableImageView sivRelatedMerchant,
      @NonNull TextView tvCountCart, @NonNull AppCompatTextView tvMechantStatus,
      @NonNull AppCompatTextView tvMerchantAddress, @NonNull AppCompatTextView tvRelatedMerchant,
      @NonNull TextView tvTotalPrice, @NonNull View vSpan) {
    this.rootView = rootView;
    this.btnGoToCart = btnGoToCart;
    this.btnGoToMerchant = btnGoToMerchant;
    this.btnToMerchant = btnToMerchant;
    this.btnToRide = btnToRide;
    this.incMerchantInfoRMenu = incMerchantInfoRMenu;
    this.ivIconLocationMerchant = ivIconLocationMerchant;
    this.ivToMerchant = ivToMerchant;
    this.layoutGoToCart = layoutGoToCart;
    this.layoutGoToMerchant = layoutGoToMerchant;
    this.layoutGotoRide = layoutGotoRide;
    this.layoutPlaceInfo = layoutPlaceInfo;
    this.rvMerchantList = rvMerchantList;
    this.sivRelatedMerchant = sivRelatedMerchant;
    this.tvCountCart = tvCountCart;
    this.tvMechantStatus = tvMechantStatus;
    this.tvMerchantAddress = tvMerchantAddress;
    this.tvRelatedMerchant = tvRelatedMerchant;
    this.tvTotalPrice = tvTotalPrice;
    this.vSpan = vSpan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast from its argument, typed narrower than
    // ViewBinding's View.
    return rootView;
  }

  @NonNull
  public static FragmentRelatedMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelatedMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by hand after inflating with false, so bind always receives the
    // layout's own root; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_related_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on any view already inflated from this layout, skipping inflation.
   */
  @NonNull
  public static FragmentRelatedMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id holding
    // the first view that was not found; later views are not checked.
    missingId: {
      id = R.id_2.btnGoToCart;
      ConstraintLayout btnGoToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToCart == null) {
        break missingId;
      }

      id = R.id_2.btnGoToMerchant;
      ConstraintLayout btnGoToMerchant = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToMerchant == null) {
        break missingId;
      }

      id = R.id_2.btnToMerchant;
      MaterialButton btnToMerchant = ViewBindings.findChildViewById(rootView, id);
      if (btnToMerchant == null) {
        break missingId;
      }

      id = R.id_2.btnToRide;
      MaterialButton btnToRide = ViewBindings.findChildViewById(rootView, id);
      if (btnToRide == null) {
        break missingId;
      }

      id = R.id_2.incMerchantInfoRMenu;
      // Looked up as a plain View because only the included block's children are typed; this view
      // becomes the nested binding's root.
      View incMerchantInfoRMenu = ViewBindings.findChildViewById(rootView, id);
      if (incMerchantInfoRMenu == null) {
        break missingId;
      }
      // Delegates to DivMerchantInfoSmallBinding.bind, which casts the included root to
      // LinearLayout and throws its own NullPointerException naming any missing inner view, before
      // the remaining outer lookups run.
      DivMerchantInfoSmallBinding binding_incMerchantInfoRMenu = DivMerchantInfoSmallBinding.bind(incMerchantInfoRMenu);

      id = R.id_2.ivIconLocationMerchant;
      ImageView ivIconLocationMerchant = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLocationMerchant == null) {
        break missingId;
      }

      id = R.id_2.ivToMerchant;
      ImageView ivToMerchant = ViewBindings.findChildViewById(rootView, id);
      if (ivToMerchant == null) {
        break missingId;
      }

      id = R.id_2.layoutGoToCart;
      ConstraintLayout layoutGoToCart = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoToCart == null) {
        break missingId;
      }

      id = R.id_2.layoutGoToMerchant;
      ConstraintLayout layoutGoToMerchant = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoToMerchant == null) {
        break missingId;
      }

      id = R.id_2.layoutGotoRide;
      ConstraintLayout layoutGotoRide = ViewBindings.findChildViewById(rootView, id);
      if (layoutGotoRide == null) {
        break missingId;
      }

      id = R.id_2.layoutPlaceInfo;
      LinearLayout layoutPlaceInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaceInfo == null) {
        break missingId;
      }

      id = R.id_2.rvMerchantList;
      RecyclerView rvMerchantList = ViewBindings.findChildViewById(rootView, id);
      if (rvMerchantList == null) {
        break missingId;
      }

      id = R.id_2.sivRelatedMerchant;
      ShapeableImageView sivRelatedMerchant = ViewBindings.findChildViewById(rootView, id);
      if (sivRelatedMerchant == null) {
        break missingId;
      }

      id = R.id_2.tvCountCart;
      TextView tvCountCart = ViewBindings.findChildViewById(rootView, id);
      if (tvCountCart == null) {
        break missingId;
      }

      id = R.id_2.tvMechantStatus;
      AppCompatTextView tvMechantStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMechantStatus == null) {
        break missingId;
      }

      id = R.id_2.tvMerchantAddress;
      AppCompatTextView tvMerchantAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantAddress == null) {
        break missingId;
      }

      id = R.id_2.tvRelatedMerchant;
      AppCompatTextView tvRelatedMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedMerchant == null) {
        break missingId;
      }

      id = R.id_2.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id_2.v_span;
      View vSpan = ViewBindings.findChildViewById(rootView, id);
      if (vSpan == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown after all lookups succeed.
      return new FragmentRelatedMenuBinding((ConstraintLayout) rootView, btnGoToCart,
          btnGoToMerchant, btnToMerchant, btnToRide, binding_incMerchantInfoRMenu,
          ivIconLocationMerchant, ivToMerchant, layoutGoToCart, layoutGoToMerchant, layoutGotoRide,
          layoutPlaceInfo, rvMerchantList, sivRelatedMerchant, tvCountCart, tvMechantStatus,
          tvMerchantAddress, tvRelatedMerchant, tvTotalPrice, vSpan);
    }
    // Reached only through a break above; the message carries the resource name of the id that
    // failed, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
