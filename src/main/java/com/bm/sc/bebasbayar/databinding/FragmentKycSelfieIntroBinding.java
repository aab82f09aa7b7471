/*
 * Binds the fragment_kyc_selfie_intro layout, with a NestedScrollView root holding a start button,
 * two image views and three text views. The inflate overloads inflate the layout and pass its root
 * to bind. bind fetches six child views by id in a fixed order and returns a binding that stores
 * them in final fields. It throws instead when any of them is missing, naming the first absent id.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentKycSelfieIntroBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind's cast requires the layout's top view to be a NestedScrollView.
   */
  public final NestedScrollView rootView;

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
   * Stores the six views and the root without checking them; the null checks live in bind.
   */
  public FragmentKycSelfieIntroBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnStart, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull TextView kycDetailDesc,
      @NonNull TextView kycDetailIdcardSubtitle, @NonNull TextView kycDetailTitle) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.kycDetailDesc = kycDetailDesc;
    this.kycDetailIdcardSubtitle = kycDetailIdcardSubtitle;
    this.kycDetailTitle = kycDetailTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKycSelfieIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attaching, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKycSelfieIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; because the flag is false, the returned
    // view is the layout root itself.
    View root = inflater.inflate(R.layout.fragment_kyc_selfie_intro, parent, false);
    if (attachToParent) {
      // With attachToParent true this needs a non-null parent, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKycSelfieIntroBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id that was not found.
    int id;
    missingId: {
      id = R.ViewIds.btn_start;
      // Searches the views under rootView for this id; a null result sends control past the return
      // to the throw.
      AppCompatButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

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

      // Checked last: if kyc_detail_title alone is missing, every earlier lookup succeeds and the
      // error names this view.
      id = R.ViewIds.kyc_detail_title;
      TextView kycDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (kycDetailTitle == null) {
        break missingId;
      }

      // Reached only with all six views found; the cast to NestedScrollView throws
      // ClassCastException for another root type.
      return new FragmentKycSelfieIntroBinding((NestedScrollView) rootView, btnStart, imageView2,
          imageView3, kycDetailDesc, kycDetailIdcardSubtitle, kycDetailTitle);
    }
    // Looks up the readable package:type/entry name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws at once so that no @NonNull field of the binding is ever left holding null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
