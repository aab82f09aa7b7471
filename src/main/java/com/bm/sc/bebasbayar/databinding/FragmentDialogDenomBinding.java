/*
 * Gives typed, final access to the close icon, the denomination RecyclerView, the separator and
 * the header of the fragment_dialog_denom layout, whose root is a LinearLayout. Both inflate
 * overloads finish in bind. bind returns a binding only when all four views are found and
 * otherwise throws NullPointerException with the first missing view's resource name.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentDialogDenomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCloseDialog;

  @NonNull
  public final RecyclerView rvDenom;

  @NonNull
  public final View separatorHorizontal;

  @NonNull
  public final TextView tvHeader;

  public FragmentDialogDenomBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCloseDialog, @NonNull RecyclerView rvDenom,
      @NonNull View separatorHorizontal, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.ivCloseDialog = ivCloseDialog;
    this.rvDenom = rvDenom;
    this.separatorHorizontal = separatorHorizontal;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogDenomBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, leaving the caller to place getRoot where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogDenomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root rather than parent, so bind gets the right view.
    // addView then attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_denom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogDenomBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The checked order is close icon, list, separator, header. If only tv_header is absent, the
    // three earlier lookups succeed and the message names tv_header.
    missingId: {
      id = R.id.iv_close_dialog;
      AppCompatImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.rv_denom;
      RecyclerView rvDenom = ViewBindings.findChildViewById(rootView, id);
      if (rvDenom == null) {
        break missingId;
      }

      id = R.id.separator_horizontal;
      View separatorHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (separatorHorizontal == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new FragmentDialogDenomBinding((LinearLayout) rootView, ivCloseDialog, rvDenom,
          separatorHorizontal, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
