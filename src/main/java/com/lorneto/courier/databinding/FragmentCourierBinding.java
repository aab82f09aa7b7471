/*
 * Binds the views of the courier fragment layout into typed final fields so callers skip repeated
 * id lookups. An instance comes either from inflate, which builds the view tree and hands it to
 * bind, or from bind on a tree that already exists. bind looks up each required child by id in a
 * fixed order and stops at the first one missing, throwing an exception that names it. The
 * included bottom widget is wrapped in its own nested binding.
 */
package com.lorneto.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorneto.courier.R;

public final class FragmentCourierBinding implements ViewBinding {

   /**
    * bind passes the cast root view here, which is the same object it passes as
    * coordinatorCourier.
    */
   public final CoordinatorLayout rootView;

   @NonNull
   public final LinearLayout clBtnRecipient;

   @NonNull
   public final CoordinatorLayout coordinatorCourier;

   @NonNull
   public final FloatingActionButton fabMylocation;

   @NonNull
   public final ImageView ivMap;

   @NonNull
   public final WidgetAddressLocationCourierBinding layoutMapBottom;

   @NonNull
   public final LinearLayout lineInfo;

   @NonNull
   public final LinearLayout lytBottom;

   @NonNull
   public final MaterialButton mbBtnNext;

   @NonNull
   public final FragmentContainerView pickMapsLocation;

   public FragmentCourierBinding(@NonNull CoordinatorLayout rootView,
       @NonNull LinearLayout clBtnRecipient, @NonNull CoordinatorLayout coordinatorCourier,
       @NonNull FloatingActionButton fabMylocation, @NonNull ImageView ivMap,
       @NonNull WidgetAddressLocationCourierBinding layoutMapBottom, @NonNull LinearLayout lineInfo,
       @NonNull LinearLayout lytBottom, @NonNull MaterialButton mbBtnNext,
       @NonNull FragmentContainerView pickMapsLocation) {
     this.rootView = rootView;
     this.clBtnRecipient = clBtnRecipient;
     this.coordinatorCourier = coordinatorCourier;
     this.fabMylocation = fabMylocation;
     this.ivMap = ivMap;
     this.layoutMapBottom = layoutMapBottom;
     this.lineInfo = lineInfo;
     this.lytBottom = lytBottom;
     this.mbBtnNext = mbBtnNext;
     this.pickMapsLocation = pickMapsLocation;
   }

   @Override
   @NonNull
   public CoordinatorLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static FragmentCourierBinding inflate(@NonNull LayoutInflater inflater) {
     // With no parent, the root gets no layout params from a container and is not attached
     // anywhere.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentCourierBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Passing false and adding the view afterwards still lets the parent supply layout params,
     // while attachToParent alone decides attachment; the result binds the inflated root, not the
     // parent.
     View root = inflater.inflate(R.layout.fragment_courier, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static FragmentCourierBinding bind(@NonNull View rootView) {
     // Each lookup stores its id so the error below can name the missing view.
     int id;
     // Any break leaves this block, skips the return and falls through to the exception, with id
     // still holding the lookup that failed.
     missingId: {
       id = R.ResourceIds.cl_btn_recipient;
       LinearLayout clBtnRecipient = ViewBindings.findChildViewById(rootView, id);
       if (clBtnRecipient == null) {
         break missingId;
       }

       // The root is the coordinator itself, so there is no lookup; a root that is not a
       // CoordinatorLayout fails here with ClassCastException before later views are checked.
       CoordinatorLayout coordinatorCourier = (CoordinatorLayout) rootView;

       id = R.ResourceIds.fab_mylocation;
       FloatingActionButton fabMylocation = ViewBindings.findChildViewById(rootView, id);
       if (fabMylocation == null) {
         break missingId;
       }

       id = R.ResourceIds.iv_map;
       ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
       if (ivMap == null) {
         break missingId;
       }

       id = R.ResourceIds.layout_map_bottom;
       // Fetched as a plain View because the included layout gets its own binding, whose bind
       // checks that layout's children and can throw in turn.
       View layoutMapBottom = ViewBindings.findChildViewById(rootView, id);
       if (layoutMapBottom == null) {
         break missingId;
       }
       WidgetAddressLocationCourierBinding binding_layoutMapBottom = WidgetAddressLocationCourierBinding.bind(layoutMapBottom);

       id = R.ResourceIds.line_info;
       LinearLayout lineInfo = ViewBindings.findChildViewById(rootView, id);
       if (lineInfo == null) {
         break missingId;
       }

       id = R.ResourceIds.lyt_bottom;
       LinearLayout lytBottom = ViewBindings.findChildViewById(rootView, id);
       if (lytBottom == null) {
         break missingId;
       }

       id = R.ResourceIds.mb_btn_next;
       MaterialButton mbBtnNext = ViewBindings.findChildViewById(rootView, id);
       if (mbBtnNext == null) {
         break missingId;
       }

       id = R.ResourceIds.pick_maps_location;
       FragmentContainerView pickMapsLocation = ViewBindings.findChildViewById(rootView, id);
       if (pickMapsLocation == null) {
         break missingId;
       }

       // Reached only when all eight lookups returned a view.
       return new FragmentCourierBinding((CoordinatorLayout) rootView, clBtnRecipient,
           coordinatorCourier, fabMylocation, ivMap, binding_layoutMapBottom, lineInfo, lytBottom,
           mbBtnNext, pickMapsLocation);
     }
     // getResourceName gives the package:type/entry form, so a missing iv_map yields a message
     // ending in id/iv_map.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
