/*
 * Binds the R.layout.asap_menu_holder layout to its ConstraintLayout root and four named children:
 * a Guideline, two TextViews and a separator View. inflate builds the tree and passes it to bind,
 * which resolves each child by id. bind either returns a fully populated binding or throws, naming
 * the first id it could not find.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class AsapMenuHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvAddMore;

  @NonNull
  public final TextView tvLookAll;

  @NonNull
  public final View vAsapItemSeparator;

  /**
   * No checks are made here, so every field is non-null only when bind is the caller.
   */
  public AsapMenuHolderBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull TextView tvAddMore, @NonNull TextView tvLookAll,
      @NonNull View vAsapItemSeparator) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.tvAddMore = tvAddMore;
    this.tvLookAll = tvLookAll;
    this.vAsapItemSeparator = vAsapItemSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsapMenuHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsapMenuHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and only added to parent when asked, so passing true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.asap_menu_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsapMenuHolderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: guideline first,
      // v_asap_item_separator last.
      id = R.ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.ViewIds.tv_add_more;
      TextView tvAddMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMore == null) {
        break missingId;
      }

      id = R.ViewIds.tv_look_all;
      TextView tvLookAll = ViewBindings.findChildViewById(rootView, id);
      if (tvLookAll == null) {
        break missingId;
      }

      id = R.ViewIds.v_asap_item_separator;
      View vAsapItemSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vAsapItemSeparator == null) {
        break missingId;
      }

      // The cast is unchecked and runs after all the lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      return new AsapMenuHolderBinding((ConstraintLayout) rootView, guideline, tvAddMore, tvLookAll,
          vAsapItemSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException instead of being left as a null field,
    // which keeps every public field safe to dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
