/*
 * Gives typed references to the views of the fragment_ride_subs_checkout layout, whose root is a
 * CoordinatorLayout. Inflating through either inflate method, or passing an existing root to bind,
 * ends in bind. bind looks up each required id in a fixed order and either builds the binding or
 * throws a NullPointerException naming the first id it could not find. One field is not looked up
 * at all: coordinator is the root itself. Another is a nested WidgetCheckoutSubscribeBinding built
 * over an included subtree.
 */
package com.lorneto.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.lorneto.ride.R;

public final class FragmentRideSubsCheckoutBinding implements ViewBinding {
  /**
   * The layout's top view, which is the object passed to bind, cast to CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar ablSubs;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final LottieAnimationView icon3;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivBack;

  /**
   * A nested binding over the included view found by layout_map_bottom, not the raw view.
   */
  @NonNull
  public final WidgetCheckoutSubscribeBinding layoutMapBottom;

  @NonNull
  public final FragmentContainerView pickSubsCheckout;

  @NonNull
  public final TextView tvAntar;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvJemput;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final View view1;

  /**
   * Only stores its arguments. Consistency between the views, such as coordinator being the root,
   * comes from bind, not from the constructor.
   */
  public FragmentRideSubsCheckoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar ablSubs, @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinator,
      @NonNull FrameLayout frameLayout, @NonNull ImageView icon1,
      @NonNull LottieAnimationView icon3, @NonNull ImageView imageView5, @NonNull ImageView ivBack,
      @NonNull WidgetCheckoutSubscribeBinding layoutMapBottom,
      @NonNull FragmentContainerView pickSubsCheckout, @NonNull TextView tvAntar,
      @NonNull TextView tvDestination, @NonNull TextView tvJemput, @NonNull TextView tvOrigin,
      @NonNull View view1) {
    this.rootView = rootView;
    this.ablSubs = ablSubs;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.frameLayout = frameLayout;
    this.icon1 = icon1;
    this.icon3 = icon3;
    this.imageView5 = imageView5;
    this.ivBack = ivBack;
    this.layoutMapBottom = layoutMapBottom;
    this.pickSubsCheckout = pickSubsCheckout;
    this.tvAntar = tvAntar;
    this.tvDestination = tvDestination;
    this.tvJemput = tvJemput;
    this.tvOrigin = tvOrigin;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is never attached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static FragmentRideSubsCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRideSubsCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's root rather than parent, while parent
    // still supplies layout params. Attachment happens by hand below.
    View root = inflater.inflate(R.layout.fragment_ride_subs_checkout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRideSubsCheckoutBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. A break leaves the labeled block with id still set to the
    // failing view's id, which the code after the block reports. For example, if abl_subs and
    // app_bar resolve but frameLayout does not, the message names frameLayout.
    int id;
    missingId: {
      id = R.ViewIds.abl_subs;
      // findChildViewById returns null when no view under rootView carries this id, and that null
      // triggers the break.
      Toolbar ablSubs = ViewBindings.findChildViewById(rootView, id);
      if (ablSubs == null) {
        break missingId;
      }

      id = R.ViewIds.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // No lookup is needed, because this view is the root. The cast runs only after the first two
      // lookups succeed, so a root of another type fails here with ClassCastException rather than
      // with the missing-view message.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.ViewIds.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.ViewIds.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.ViewIds.icon3;
      LottieAnimationView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.ViewIds.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.layout_map_bottom;
      View layoutMapBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutMapBottom == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so WidgetCheckoutSubscribeBinding.bind always
      // receives a found view.
      WidgetCheckoutSubscribeBinding binding_layoutMapBottom = WidgetCheckoutSubscribeBinding.bind(layoutMapBottom);

      id = R.ViewIds.pick_subs_checkout;
      FragmentContainerView pickSubsCheckout = ViewBindings.findChildViewById(rootView, id);
      if (pickSubsCheckout == null) {
        break missingId;
      }

      id = R.ViewIds.tvAntar;
      TextView tvAntar = ViewBindings.findChildViewById(rootView, id);
      if (tvAntar == null) {
        break missingId;
      }

      id = R.ViewIds.tv_destination;
      TextView tvDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvDestination == null) {
        break missingId;
      }

      id = R.ViewIds.tvJemput;
      TextView tvJemput = ViewBindings.findChildViewById(rootView, id);
      if (tvJemput == null) {
        break missingId;
      }

      id = R.ViewIds.tv_origin;
      TextView tvOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.ViewIds.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. rootView is passed twice, once as the
      // root and once as coordinator. Arguments are positional, and several share a type (four
      // TextView, three ImageView), so their order must match the constructor's parameters.
      return new FragmentRideSubsCheckoutBinding((CoordinatorLayout) rootView, ablSubs, appBar,
          coordinator, frameLayout, icon1, icon3, imageView5, ivBack, binding_layoutMapBottom,
          pickSubsCheckout, tvAntar, tvDestination, tvJemput, tvOrigin, view1);
    }
    // Converts the failing id into its resource name, so the exception identifies the view the
    // layout does not provide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
