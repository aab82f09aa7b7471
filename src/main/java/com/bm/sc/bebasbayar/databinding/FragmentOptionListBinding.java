/*
 * Binds the fragment_option_list layout to typed fields: a LinearLayout root that holds a clear
 * ImageView, a RecyclerView and a search EditText. Both inflate overloads end in bind. bind
 * resolves each child by its id and then passes all of them to the constructor, so a built
 * instance has every field set. A layout that lacks one of the ids makes bind throw a
 * NullPointerException that names that id.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentOptionListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView foRecyclerClear;

  @NonNull
  public final RecyclerView foRecyclerContainer;

  @NonNull
  public final EditText foRecyclerSearch;

  public FragmentOptionListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView foRecyclerClear, @NonNull RecyclerView foRecyclerContainer,
      @NonNull EditText foRecyclerSearch) {
    this.rootView = rootView;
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
  public static FragmentOptionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the new root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach false even when attachToParent is true, so parent only supplies
    // layout params and the add is done explicitly below; attachToParent true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_option_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below, with id
    // still set to the id of that lookup.
    missingId: {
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

      // The cast throws ClassCastException unless rootView is a LinearLayout, so bind expects the
      // root of this layout.
      return new FragmentOptionListBinding((LinearLayout) rootView, foRecyclerClear,
          foRecyclerContainer, foRecyclerSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
