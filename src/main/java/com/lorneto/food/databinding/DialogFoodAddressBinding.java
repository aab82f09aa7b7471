/*
 * Binds the dialog_food_address layout, a LinearLayout holding a search EditText, a RecyclerView
 * and a title TextView. inflate builds the view tree, and bind resolves the three children by id.
 * Callers therefore get either a binding whose fields are all non-null or an exception naming the
 * first absent view. The class only holds these references and attaches no listeners, so any link
 * between typed text and list contents lives with the holder of the binding.
 */
package com.lorneto.food.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.food.R;

public final class DialogFoodAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etAddrSearch;

  @NonNull
  public final RecyclerView rvAddrSearch;

  @NonNull
  public final TextView tvTitleAddr;

  public DialogFoodAddressBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddrSearch,
      @NonNull RecyclerView rvAddrSearch, @NonNull TextView tvTitleAddr) {
    this.rootView = rootView;
    this.etAddrSearch = etAddrSearch;
    this.rvAddrSearch = rvAddrSearch;
    this.tvTitleAddr = tvTitleAddr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFoodAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFoodAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. addView is called on parent when attachToParent is
    // true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_food_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFoodAddressBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so the error names the one that is missing.
    int id;
    missingId: {
      // et_addr_search is checked first, so a layout missing both it and rv_addr_search reports
      // only et_addr_search.
      id = R.id.et_addr_search;
      EditText etAddrSearch = ViewBindings.findChildViewById(rootView, id);
      if (etAddrSearch == null) {
        break missingId;
      }

      id = R.id.rv_addr_search;
      RecyclerView rvAddrSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvAddrSearch == null) {
        break missingId;
      }

      id = R.id.tv_title_addr;
      TextView tvTitleAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAddr == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogFoodAddressBinding((LinearLayout) rootView, etAddrSearch, rvAddrSearch,
          tvTitleAddr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
