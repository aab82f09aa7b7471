/*
 * Binds the voucher list layout, whose LinearLayout root holds a search EditText, a clear
 * ImageView, a RecyclerView container and a TextView named btnUse. inflate builds
 * R.layout.activity_voucher_list and passes the tree to bind. bind requires all four children and
 * throws a NullPointerException naming the first absent id. The binding sets no adapter, listener
 * or text; callers wire those on the final fields.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class ActivityVoucherListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnUse;

  @NonNull
  public final ImageView foRecyclerClear;

  @NonNull
  public final RecyclerView foRecyclerContainer;

  @NonNull
  public final EditText foRecyclerSearch;

  public ActivityVoucherListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnUse,
      @NonNull ImageView foRecyclerClear, @NonNull RecyclerView foRecyclerContainer,
      @NonNull EditText foRecyclerSearch) {
    this.rootView = rootView;
    this.btnUse = btnUse;
    this.foRecyclerClear = foRecyclerClear;
    this.foRecyclerContainer = foRecyclerContainer;
    this.foRecyclerSearch = foRecyclerSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params without attaching; the manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_voucher_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherListBinding bind(@NonNull View rootView) {
    // Holds the id looked up last, so the error path can name the exact view that was not found.
    int id;
    // Lookups run in declaration order and each null breaks out, so with several views missing
    // only the first, btn_use before the rest, is reported.
    missingId: {
      id = R.id.btn_use;
      TextView btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.fo_recycler_clear;
      ImageView foRecyclerClear = ViewBindings.findChildViewById(rootView, id);
      if (foRecyclerClear == null) {
        break missingId;
      }

      id = R.id.fo_recycler_container;
      RecyclerView foRecyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (foRecyclerContainer == null) {
        break missingId;
      }

      id = R.id.fo_recycler_search;
      EditText foRecyclerSearch = ViewBindings.findChildViewById(rootView, id);
      if (foRecyclerSearch == null) {
        break missingId;
      }

      // Reached only when all four children exist; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityVoucherListBinding((LinearLayout) rootView, btnUse, foRecyclerClear,
          foRecyclerContainer, foRecyclerSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
