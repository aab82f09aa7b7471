/*
 * Binds the fragment_kyc_card_intro layout, whose NestedScrollView root contains text views, two
 * image views, a start button and a checkbox. Both inflate overloads end in bind. bind checks
 * eight child ids in order and hands the views to the constructor, which only stores them. A
 * missing id ends bind with an exception that names the view.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

/**
 * Each field is final and is filled once from bind, so the view references stay the same for the
 * life of the binding.
 */
public final class FragmentKycCardIntroBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind relies on the layout's top view being a NestedScrollView.
   */
  public final NestedScrollView rootView;

  @NonNull
  public final TextView bonjourTextDisclaimer3;

  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView kycDetailDesc;

  @NonNull
  public final TextView kycDetailIdcardSubtitle;

  @NonNull
  public final TextView kycDetailTitle;

  /**
   * A CheckBox; the binding only exposes it, so reading or reacting to its checked state is left
   * to the caller.
   */
  @NonNull
  public final CheckBox regisTosCb3;

  /**
   * Takes the views already found by bind and keeps them unchanged; calling it directly also
   * accepts nulls, since nothing here tests them.
   */
  public FragmentKycCardIntroBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView bonjourTextDisclaimer3, @NonNull AppCompatButton btnStart,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull TextView kycDetailDesc,
      @NonNull TextView kycDetailIdcardSubtitle, @NonNull TextView kycDetailTitle,
      @NonNull CheckBox regisTosCb3) {
    this.rootView = rootView;
    this.bonjourTextDisclaimer3 = bonjourTextDisclaimer3;
    this.btnStart = btnStart;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.kycDetailDesc = kycDetailDesc;
    this.kycDetailIdcardSubtitle = kycDetailIdcardSubtitle;
    this.kycDetailTitle = kycDetailTitle;
    this.regisTosCb3 = regisTosCb3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKycCardIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, the form to use when the caller adds the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKycCardIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and returns the inflated root, because the flag passed to the inflater is
    // always false.
    View root = inflater.inflate(R.layout.fragment_kyc_card_intro, parent, false);
    // Attaches by hand; with a null parent this call would throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKycCardIntroBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the throw at the end can name the first view that
    // was not found.
    int id;
    missingId: {
      id = R.ViewIds.bonjour_text_disclaimer3;
      // The search covers the views under rootView; a null result means this id is absent from the
      // inflated layout.
      TextView bonjourTextDisclaimer3 = ViewBindings.findChildViewById(rootView, id);
      if (bonjourTextDisclaimer3 == null) {
        break missingId;
      }

      id = R.ViewIds.btn_start;
      AppCompatButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // The lookup order fixes which view gets reported: if both imageView2 and imageView3 were
      // missing, only imageView2 would appear in the message.
      id = R.ViewIds.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.ViewIds.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.ViewIds.kyc_detail_desc;
      TextView kycDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (kycDetailDesc == null) {
        break missingId;
      }

      id = R.ViewIds.kyc_detail_idcard_subtitle;
      TextView kycDetailIdcardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (kycDetailIdcardSubtitle == null) {
        break missingId;
      }

      id = R.ViewIds.kyc_detail_title;
      TextView kycDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (kycDetailTitle == null) {
        break missingId;
      }

      id = R.ViewIds.regis_tos_cb3;
      CheckBox regisTosCb3 = ViewBindings.findChildViewById(rootView, id);
      if (regisTosCb3 == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast fails with ClassCastException if the root is not a
      // NestedScrollView.
      return new FragmentKycCardIntroBinding((NestedScrollView) rootView, bonjourTextDisclaimer3,
          btnStart, imageView2, imageView3, kycDetailDesc, kycDetailIdcardSubtitle, kycDetailTitle,
          regisTosCb3);
    }
    // Converts the failing id into its package:type/entry resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
