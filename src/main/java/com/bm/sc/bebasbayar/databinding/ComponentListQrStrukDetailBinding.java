/*
 * Binds the component_list_qr_struk_detail layout, a LinearLayout root with two TextViews, to
 * final fields; inflate builds the tree, and bind resolves both ids and throws at the first one it
 * cannot find.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ComponentListQrStrukDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvQrDetailContent;

  @NonNull
  public final TextView tvQrDetailTitle;

  public ComponentListQrStrukDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvQrDetailContent, @NonNull TextView tvQrDetailTitle) {
    this.rootView = rootView;
    this.tvQrDetailContent = tvQrDetailContent;
    this.tvQrDetailTitle = tvQrDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentListQrStrukDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentListQrStrukDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself. The parent, if
    // given, only supplies layout params, and attaching happens below when requested, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.component_list_qr_struk_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentListQrStrukDetailBinding bind(@NonNull View rootView) {
    int id;
    // A missing content view is reported before the title is even looked up, since content is
    // checked first.
    missingId: {
      id = R.ViewIds.tv_qr_detail_content;
      TextView tvQrDetailContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQrDetailContent == null) {
        break missingId;
      }

      id = R.ViewIds.tv_qr_detail_title;
      TextView tvQrDetailTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQrDetailTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type fails here with a ClassCastException
      // rather than the missing-view error.
      return new ComponentListQrStrukDetailBinding((LinearLayout) rootView, tvQrDetailContent,
          tvQrDetailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
