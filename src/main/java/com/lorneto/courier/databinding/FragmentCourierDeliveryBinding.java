/*
 * Binds a courier delivery screen to its views by inflating the fragment_courier_delivery layout
 * and looking up each required child by resource id, so screen code can work with typed fields
 * instead of repeated findViewById calls. Both inflate overloads end in bind, which checks every
 * id in a fixed order and either builds the binding or throws for the first view it cannot find.
 * The binding keeps no state beyond the final view references it was built with. The instance
 * returned by getRoot is the same view that was inflated or passed to bind.
 */
package com.lorneto.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorneto.courier.R;

/**
 * Holds one final reference per required view plus the root. Every field is set once in the
 * constructor and never changes. The public constructor does no lookup of its own, so only
 * instances built through bind are sure to hold views taken from a single inflated tree.
 */
public final class FragmentCourierDeliveryBinding implements ViewBinding {
  /**
   * Outermost view of the tree; typed RelativeLayout because bind casts the view it is given to
   * that class, and getRoot hands this same instance back.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Toolbar ablCourier;

  @NonNull
  public final ConstraintLayout clAddrSender;

  @NonNull
  public final ConstraintLayout clSender;

  /**
   * dTitle, vRecipient and vSmartRoute are held only as plain View, so code that needs a subclass
   * method on them has to cast.
   */
  @NonNull
  public final View dTitle;

  @NonNull
  public final TextInputEditText edtSenderName;

  @NonNull
  public final TextInputEditText edtSenderPhone;

  @NonNull
  public final ImageView ivAlertError;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChangeAddress;

  @NonNull
  public final ImageView ivPickup;

  @NonNull
  public final ImageView ivSmartRouteInfo;

  @NonNull
  public final LinearLayout lineAddrSender;

  @NonNull
  public final LinearLayout lineSenderNameAddr;

  @NonNull
  public final LinearLayout lineSmartRoute;

  @NonNull
  public final MaterialButton mbBtnNext;

  @NonNull
  public final NestedScrollView nsCourier;

  @NonNull
  public final FrameLayout phoneLayout;

  /**
   * Only the RecyclerView itself is bound here; attaching an adapter and layout manager is left to
   * the code that uses the binding.
   */
  @NonNull
  public final RecyclerView rvListRecipient;

  @NonNull
  public final MaterialSwitch swSmartRoute;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilSenderPhone;

  @NonNull
  public final TextView tvErrorName;

  @NonNull
  public final TextView tvErrorPhone;

  @NonNull
  public final TextView tvSenderAddress;

  @NonNull
  public final TextView tvSenderLocality;

  @NonNull
  public final TextView tvSenderName;

  @NonNull
  public final TextView tvSenderPhone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSender;

  @NonNull
  public final View vRecipient;

  @NonNull
  public final View vSmartRoute;

  /**
   * Parameters follow the same order as the fields and as the argument list in bind's return
   * statement. Adding or removing a view therefore means changing the field, this parameter list,
   * the assignment below and that call together, or arguments of the same type can silently shift
   * into the wrong field.
   */
  public FragmentCourierDeliveryBinding(@NonNull RelativeLayout root, @NonNull Toolbar ablCourier,
      @NonNull ConstraintLayout clAddrSender, @NonNull ConstraintLayout clSender,
      @NonNull View dTitle, @NonNull TextInputEditText edtSenderName,
      @NonNull TextInputEditText edtSenderPhone, @NonNull ImageView ivAlertError,
      @NonNull ImageView ivBack, @NonNull ImageView ivChangeAddress, @NonNull ImageView ivPickup,
      @NonNull ImageView ivSmartRouteInfo, @NonNull LinearLayout lineAddrSender,
      @NonNull LinearLayout lineSenderNameAddr, @NonNull LinearLayout lineSmartRoute,
      @NonNull MaterialButton mbBtnNext, @NonNull NestedScrollView nsCourier,
      @NonNull FrameLayout phoneLayout, @NonNull RecyclerView rvListRecipient,
      @NonNull MaterialSwitch swSmartRoute, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilSenderPhone, @NonNull TextView tvErrorName,
      @NonNull TextView tvErrorPhone, @NonNull TextView tvSenderAddress,
      @NonNull TextView tvSenderLocality, @NonNull TextView tvSenderName,
      @NonNull TextView tvSenderPhone, @NonNull TextView tvTitle, @NonNull TextView tvTitleSender,
      @NonNull View vRecipient, @NonNull View vSmartRoute) {
    this.root = root;
    this.ablCourier = ablCourier;
    this.clAddrSender = clAddrSender;
    this.clSender = clSender;
    this.dTitle = dTitle;
    this.edtSenderName = edtSenderName;
    this.edtSenderPhone = edtSenderPhone;
    this.ivAlertError = ivAlertError;
    this.ivBack = ivBack;
    this.ivChangeAddress = ivChangeAddress;
    this.ivPickup = ivPickup;
    this.ivSmartRouteInfo = ivSmartRouteInfo;
    this.lineAddrSender = lineAddrSender;
    this.lineSenderNameAddr = lineSenderNameAddr;
    this.lineSmartRoute = lineSmartRoute;
    this.mbBtnNext = mbBtnNext;
    this.nsCourier = nsCourier;
    this.phoneLayout = phoneLayout;
    this.rvListRecipient = rvListRecipient;
    this.swSmartRoute = swSmartRoute;
    this.tilName = tilName;
    this.tilSenderPhone = tilSenderPhone;
    this.tvErrorName = tvErrorName;
    this.tvErrorPhone = tvErrorPhone;
    this.tvSenderAddress = tvSenderAddress;
    this.tvSenderLocality = tvSenderLocality;
    this.tvSenderName = tvSenderName;
    this.tvSenderPhone = tvSenderPhone;
    this.tvTitle = tvTitle;
    this.tvTitleSender = tvTitleSender;
    this.vRecipient = vRecipient;
    this.vSmartRoute = vSmartRoute;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use RelativeLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Shortcut with a null parent and no attaching. With no parent, LayoutInflater has no parent
   * from which to build layout params for the root, so the root's layout attributes in the XML are
   * not applied until some container adds it with params of its own.
   */
  @NonNull
  public static FragmentCourierDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentCourierDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller wants the view attached. With false,
    // LayoutInflater returns the layout's own root, still using parent to build its layout params.
    // With true it would return parent, which bind would then wrongly treat as this layout's root.
    View root = inflater.inflate(R.layout.fragment_courier_delivery, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same end result as letting the inflater
      // attach, while keeping the returned view equal to the layout root.
      parent.addView(root);
    }
    // Both inflate overloads route through bind, so a layout missing a required id fails here at
    // inflation time rather than later at first use.
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere, as long as it is a RelativeLayout containing all
   * required ids. Lookups run in alphabetical id order, so the error names the first missing id in
   * that order. For example, if both tv_error_name and v_recipient are absent, only tv_error_name
   * is reported.
   */
  @NonNull
  public static FragmentCourierDeliveryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return at its end.
    // Control therefore reaches the throw below only through a break, and at that point id still
    // holds the id that was being looked up.
    missingId: {
      id = R.id.abl_courier;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when rootView is not a ViewGroup. In that case the
      // first check here fails and abl_courier is reported.
      Toolbar ablCourier = ViewBindings.findChildViewById(rootView, id);
      if (ablCourier == null) {
        break missingId;
      }

      id = R.id.cl_addr_sender;
      ConstraintLayout clAddrSender = ViewBindings.findChildViewById(rootView, id);
      if (clAddrSender == null) {
        break missingId;
      }

      id = R.id.cl_sender;
      ConstraintLayout clSender = ViewBindings.findChildViewById(rootView, id);
      if (clSender == null) {
        break missingId;
      }

      id = R.id.d_title;
      View dTitle = ViewBindings.findChildViewById(rootView, id);
      if (dTitle == null) {
        break missingId;
      }

      id = R.id.edt_sender_name;
      TextInputEditText edtSenderName = ViewBindings.findChildViewById(rootView, id);
      if (edtSenderName == null) {
        break missingId;
      }

      id = R.id.edt_sender_phone;
      TextInputEditText edtSenderPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtSenderPhone == null) {
        break missingId;
      }

      id = R.id.iv_alert_error;
      ImageView ivAlertError = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertError == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_change_address;
      ImageView ivChangeAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeAddress == null) {
        break missingId;
      }

      id = R.id.iv_pickup;
      ImageView ivPickup = ViewBindings.findChildViewById(rootView, id);
      if (ivPickup == null) {
        break missingId;
      }

      id = R.id.iv_smart_route_info;
      ImageView ivSmartRouteInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartRouteInfo == null) {
        break missingId;
      }

      id = R.id.line_addr_sender;
      LinearLayout lineAddrSender = ViewBindings.findChildViewById(rootView, id);
      if (lineAddrSender == null) {
        break missingId;
      }

      id = R.id.line_sender_name_addr;
      LinearLayout lineSenderNameAddr = ViewBindings.findChildViewById(rootView, id);
      if (lineSenderNameAddr == null) {
        break missingId;
      }

      id = R.id.line_smart_route;
      LinearLayout lineSmartRoute = ViewBindings.findChildViewById(rootView, id);
      if (lineSmartRoute == null) {
        break missingId;
      }

      id = R.id.mb_btn_next;
      MaterialButton mbBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (mbBtnNext == null) {
        break missingId;
      }

      id = R.id.ns_courier;
      NestedScrollView nsCourier = ViewBindings.findChildViewById(rootView, id);
      if (nsCourier == null) {
        break missingId;
      }

      // This id is camelCase unlike the others, so renaming it in the layout to match would also
      // rename the id constant used here and the field name that depends on it.
      id = R.id.phoneLayout;
      FrameLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.rv_list_recipient;
      RecyclerView rvListRecipient = ViewBindings.findChildViewById(rootView, id);
      if (rvListRecipient == null) {
        break missingId;
      }

      id = R.id.sw_smart_route;
      MaterialSwitch swSmartRoute = ViewBindings.findChildViewById(rootView, id);
      if (swSmartRoute == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.til_sender_phone;
      TextInputLayout tilSenderPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilSenderPhone == null) {
        break missingId;
      }

      id = R.id.tv_error_name;
      TextView tvErrorName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorName == null) {
        break missingId;
      }

      id = R.id.tv_error_phone;
      TextView tvErrorPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPhone == null) {
        break missingId;
      }

      id = R.id.tv_sender_address;
      TextView tvSenderAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderAddress == null) {
        break missingId;
      }

      id = R.id.tv_sender_locality;
      TextView tvSenderLocality = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderLocality == null) {
        break missingId;
      }

      id = R.id.tv_sender_name;
      TextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderName == null) {
        break missingId;
      }

      id = R.id.tv_sender_phone;
      TextView tvSenderPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_sender;
      TextView tvTitleSender = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSender == null) {
        break missingId;
      }

      id = R.id.v_recipient;
      View vRecipient = ViewBindings.findChildViewById(rootView, id);
      if (vRecipient == null) {
        break missingId;
      }

      // Last required lookup. All 31 child views must exist before the binding is built, so
      // marking any of them optional means removing its null check and its @NonNull.
      id = R.id.v_smart_route;
      View vSmartRoute = ViewBindings.findChildViewById(rootView, id);
      if (vSmartRoute == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast throws ClassCastException if the root
      // is not a RelativeLayout, even when all child ids are present.
      return new FragmentCourierDeliveryBinding((RelativeLayout) rootView, ablCourier, clAddrSender,
          clSender, dTitle, edtSenderName, edtSenderPhone, ivAlertError, ivBack, ivChangeAddress,
          ivPickup, ivSmartRouteInfo, lineAddrSender, lineSenderNameAddr, lineSmartRoute,
          mbBtnNext, nsCourier, phoneLayout, rvListRecipient, swSmartRoute, tilName, tilSenderPhone,
          tvErrorName, tvErrorPhone, tvSenderAddress, tvSenderLocality, tvSenderName, tvSenderPhone,
          tvTitle, tvTitleSender, vRecipient, vSmartRoute);
    }
    // Resources.getResourceName returns the full name in package:type/entry form. For a missing
    // cl_sender, the message therefore ends in ":id/cl_sender", which points straight at the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so the exception also escapes from both inflate overloads without any
    // declaration. Callers that want to survive a missing view must catch it around inflate or
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
