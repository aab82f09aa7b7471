/*
 * Gives typed access to a layout rooted in a ScrollView that holds two buttons, a checkbox, a
 * ViewPager2 with a TabLayout, a Guideline, and several images and texts. inflate builds the views
 * and passes the root to bind. bind resolves ten child ids in a fixed order and stops at the first
 * one absent. Only when all ten are found does it cast the root and call the constructor. Every
 * field is final and set once, so a binding keeps the views found at bind time.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bm.sc.bebasbayar.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentBoardingBinding implements ViewBinding {
  public final ImageView bonjourPromoImage;

  public final AppCompatButton btnToLogin;

  public final AppCompatButton btnToRegister;

  /**
   * A Guideline is a View subclass, so it is required and looked up exactly like the visible
   * children.
   */
  public final Guideline guideline4;

  public final ImageView ivIcon3;

  public final AppCompatImageView ivScLogo;

  public final TextView mainTextDisclaimer;

  public final CheckBox regisTosCb;

  public final TabLayout tlCorouselIndicator;

  public final ViewPager2 vpCorouselContent;

  public final ScrollView rootScrollView;

  /**
   * Stores each argument as given with no checks, so an instance built directly rather than
   * through bind can hold nulls.
   */
  public FragmentBoardingBinding(ScrollView rootScrollView, ImageView bonjourPromoImage,
      AppCompatButton btnToLogin, AppCompatButton btnToRegister, Guideline guideline4,
      ImageView ivIcon3, AppCompatImageView ivScLogo, TextView mainTextDisclaimer,
      CheckBox regisTosCb, TabLayout tlCorouselIndicator, ViewPager2 vpCorouselContent) {
    this.rootScrollView = rootScrollView;
    this.bonjourPromoImage = bonjourPromoImage;
    this.btnToLogin = btnToLogin;
    this.btnToRegister = btnToRegister;
    this.guideline4 = guideline4;
    this.ivIcon3 = ivIcon3;
    this.ivScLogo = ivScLogo;
    this.mainTextDisclaimer = mainTextDisclaimer;
    this.regisTosCb = regisTosCb;
    this.tlCorouselIndicator = tlCorouselIndicator;
    this.vpCorouselContent = vpCorouselContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView passed first to the constructor, which for a bound instance is the
    // inflated layout root.
    return rootScrollView;
  }

  @NonNull
  public static FragmentBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the layout root comes back, with params from the parent;
    // addView afterwards requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoardingBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    // With bonjour_promo_image and btn_to_login present but btn_to_register absent, id equals
    // R.id.btn_to_register when the break exits. guideline4 and every later id are then never
    // looked up.
    missingId: {
      id = R.id.bonjour_promo_image;
      // The generic lookup is cast to the declared type at each assignment. A view with the right
      // id but a different class throws ClassCastException instead of breaking out.
      ImageView bonjourPromoImage = ViewBindings.findChildViewById(rootView, id);
      if (bonjourPromoImage == null) {
        break missingId;
      }

      id = R.id.btn_to_login;
      AppCompatButton btnToLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnToLogin == null) {
        break missingId;
      }

      id = R.id.btn_to_register;
      AppCompatButton btnToRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnToRegister == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.iv_icon3;
      ImageView ivIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon3 == null) {
        break missingId;
      }

      id = R.id.iv_sc_logo;
      AppCompatImageView ivScLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivScLogo == null) {
        break missingId;
      }

      id = R.id.main_text_disclaimer;
      TextView mainTextDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (mainTextDisclaimer == null) {
        break missingId;
      }

      id = R.id.regis_tos_cb;
      CheckBox regisTosCb = ViewBindings.findChildViewById(rootView, id);
      if (regisTosCb == null) {
        break missingId;
      }

      id = R.id.tl_corousel_indicator;
      TabLayout tlCorouselIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tlCorouselIndicator == null) {
        break missingId;
      }

      id = R.id.vp_corousel_content;
      ViewPager2 vpCorouselContent = ViewBindings.findChildViewById(rootView, id);
      if (vpCorouselContent == null) {
        break missingId;
      }

      // The ScrollView cast is the final step, reached only after all ten lookups returned views;
      // a root of another class fails here with ClassCastException.
      return new FragmentBoardingBinding((ScrollView) rootView, bonjourPromoImage, btnToLogin,
          btnToRegister, guideline4, ivIcon3, ivScLogo, mainTextDisclaimer, regisTosCb,
          tlCorouselIndicator, vpCorouselContent);
    }
    // The message carries the full resource name of the first id that was not found, not its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
