/*
 * Binds the fragment_kyc_success layout to typed fields: a RelativeLayout root, a detail button, a
 * button container and a description text. Both inflate overloads create the view tree and hand it
 * to bind. bind looks up each child by id in a fixed order and builds the object only when all
 * three are found.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

/**
 * Each field is final and set once by the constructor, so a binding always points at the same
 * views for its lifetime.
 */
public final class FragmentKycSuccessBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnDetail;

  @NonNull
  public final LinearLayout csBtnLayout;

  @NonNull
  public final TextView successDescTv;

  public FragmentKycSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnDetail, @NonNull LinearLayout csBtnLayout,
      @NonNull TextView successDescTv) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.csBtnLayout = csBtnLayout;
    this.successDescTv = successDescTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKycSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKycSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still lets the parent resolve the root's layout
    // parameters. The root is then added by hand only when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_kyc_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKycSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before checking the result. A null result breaks out of the
    // labeled block, so the code below reports the id that failed. For example, if btn_detail is
    // found but cs_btn_layout is not, the message names cs_btn_layout and success_desc_tv is never
    // looked up.
    missingId: {
      id = R.ViewIds.btn_detail;
      AppCompatButton btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.ViewIds.cs_btn_layout;
      LinearLayout csBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (csBtnLayout == null) {
        break missingId;
      }

      id = R.ViewIds.success_desc_tv;
      TextView successDescTv = ViewBindings.findChildViewById(rootView, id);
      if (successDescTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of another class throws
      // ClassCastException even when every child exists.
      return new FragmentKycSuccessBinding((RelativeLayout) rootView, btnDetail, csBtnLayout,
          successDescTv);
    }
    // getResourceName turns the numeric id held in id into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
