/*
 * Binds the component_transfer_bank_new layout: inflate creates the view tree and bind checks for
 * the two required children, tab_name and tab_new_icon, before building the holder. The
 * tabParentLayout field is the root LinearLayout itself, so it is always the same object as
 * rootView. A missing child makes bind throw instead of returning a partial holder.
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

public final class ComponentTransferBankNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tabName;

  @NonNull
  public final LinearLayout tabNewIcon;

  @NonNull
  public final LinearLayout tabParentLayout;

  public ComponentTransferBankNewBinding(@NonNull LinearLayout rootView, @NonNull TextView tabName,
      @NonNull LinearLayout tabNewIcon, @NonNull LinearLayout tabParentLayout) {
    this.rootView = rootView;
    this.tabName = tabName;
    this.tabNewIcon = tabNewIcon;
    this.tabParentLayout = tabParentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTransferBankNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTransferBankNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.component_transfer_bank_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTransferBankNewBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, id still holds the id that was not found, and control jumps to the throw
    // after this block.
    missingId: {
      id = R.id.tab_name;
      TextView tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      id = R.id.tab_new_icon;
      LinearLayout tabNewIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabNewIcon == null) {
        break missingId;
      }

      // Cast rather than looked up, and done after both child checks, so a root of the wrong type
      // is only detected once both children have been found.
      LinearLayout tabParentLayout = (LinearLayout) rootView;

      return new ComponentTransferBankNewBinding((LinearLayout) rootView, tabName, tabNewIcon,
          tabParentLayout);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
