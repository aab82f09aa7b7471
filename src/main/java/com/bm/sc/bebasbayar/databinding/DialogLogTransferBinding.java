/*
 * Binds the dialog_log_transfer layout: a LinearLayout root with four text fields, a top bar
 * LinearLayout and its icon, and a RecyclerView for the transfer log. inflate builds the tree and
 * calls bind; bind looks up the seven children in declaration order and constructs the binding
 * only when all are found. Each child reference is final and set once, so a binding always
 * reflects the tree it was built from. If a child is absent, the search stops there and a
 * NullPointerException names that child's resource.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class DialogLogTransferBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView field1;

  @NonNull
  public final TextView field2;

  @NonNull
  public final TextView field3;

  @NonNull
  public final TextView field4;

  @NonNull
  public final LinearLayout navTop;

  @NonNull
  public final ImageView navTopIcon;

  @NonNull
  public final RecyclerView rvLogTransfer;

  /**
   * Assigns the seven child views and the root as they are; bind is the path that makes sure none
   * is null.
   */
  public DialogLogTransferBinding(@NonNull LinearLayout rootView, @NonNull TextView field1,
      @NonNull TextView field2, @NonNull TextView field3, @NonNull TextView field4,
      @NonNull LinearLayout navTop, @NonNull ImageView navTopIcon,
      @NonNull RecyclerView rvLogTransfer) {
    this.rootView = rootView;
    this.field1 = field1;
    this.field2 = field2;
    this.field3 = field3;
    this.field4 = field4;
    this.navTop = navTop;
    this.navTopIcon = navTopIcon;
    this.rvLogTransfer = rvLogTransfer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and it requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_log_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogTransferBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the error path reports the first child not found; if
    // nav_top is absent, field1 through field4 succeed, the block is left at nav_top, and
    // nav_top_icon and rv_log_transfer are never searched.
    missingId: {
      id = R.ViewIds.field1;
      TextView field1 = ViewBindings.findChildViewById(rootView, id);
      if (field1 == null) {
        break missingId;
      }

      id = R.ViewIds.field2;
      TextView field2 = ViewBindings.findChildViewById(rootView, id);
      if (field2 == null) {
        break missingId;
      }

      id = R.ViewIds.field3;
      TextView field3 = ViewBindings.findChildViewById(rootView, id);
      if (field3 == null) {
        break missingId;
      }

      id = R.ViewIds.field4;
      TextView field4 = ViewBindings.findChildViewById(rootView, id);
      if (field4 == null) {
        break missingId;
      }

      id = R.ViewIds.nav_top;
      LinearLayout navTop = ViewBindings.findChildViewById(rootView, id);
      if (navTop == null) {
        break missingId;
      }

      id = R.ViewIds.nav_top_icon;
      ImageView navTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (navTopIcon == null) {
        break missingId;
      }

      id = R.ViewIds.rv_log_transfer;
      RecyclerView rvLogTransfer = ViewBindings.findChildViewById(rootView, id);
      if (rvLogTransfer == null) {
        break missingId;
      }

      // Reached only when all seven lookups return views; the cast requires a LinearLayout root.
      return new DialogLogTransferBinding((LinearLayout) rootView, field1, field2, field3, field4,
          navTop, navTopIcon, rvLogTransfer);
    }
    // Converts the failing id into its resource name so that the thrown message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
