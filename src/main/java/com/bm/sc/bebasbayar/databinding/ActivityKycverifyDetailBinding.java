/*
 * Holds typed references to the three child views of the activity_kycverify_detail layout, whose
 * root is a RelativeLayout. inflate inflates the layout, attaches it only when asked, and passes
 * the root to bind, which looks up each child by id and throws a NullPointerException naming the
 * first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivityKycverifyDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnDetail;

  @NonNull
  public final LinearLayout csBtnLayout;

  @NonNull
  public final TextView successDescTv;

  /**
   * Stores the views as given; only bind checks that none is null.
   */
  public ActivityKycverifyDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnDetail, @NonNull LinearLayout csBtnLayout,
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
  public static ActivityKycverifyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycverifyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent shape the layout params while attaching stays explicit; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_kycverify_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycverifyDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Breaking out leaves id holding the id just tried; the return is reached only when all three
    // lookups succeed.
    missingId: {
      id = R.ViewIds.btn_detail;
      TextView btnDetail = ViewBindings.findChildViewById(rootView, id);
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityKycverifyDetailBinding((RelativeLayout) rootView, btnDetail, csBtnLayout,
          successDescTv);
    }
    // For example, if cs_btn_layout is missing, id still holds R.ViewIds.cs_btn_layout, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
