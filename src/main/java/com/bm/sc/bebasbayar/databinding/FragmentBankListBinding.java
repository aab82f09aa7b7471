/*
 * Gives typed access to a layout rooted in a ConstraintLayout that holds a RecyclerView, a
 * SearchView and a FrameLayout. inflate creates the views and passes the root to bind. bind looks
 * up the three children by id in a fixed order, then casts the root and hands everything to the
 * constructor. The root is stored twice, as rootConstraintLayout and linearLayout7. A missing
 * child ends binding with a NullPointerException naming that child's resource.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentBankListBinding implements ViewBinding {
  public final RecyclerView foRecyclerContainer;

  public final SearchView foRecyclerSearch;

  public final FrameLayout frameLayout2;

  /**
   * Same instance as rootConstraintLayout; bind casts the root into it rather than looking it up
   * by id.
   */
  public final ConstraintLayout linearLayout7;

  public final ConstraintLayout rootConstraintLayout;

  public FragmentBankListBinding(ConstraintLayout rootConstraintLayout,
      RecyclerView foRecyclerContainer, SearchView foRecyclerSearch, FrameLayout frameLayout2,
      ConstraintLayout linearLayout7) {
    this.rootConstraintLayout = rootConstraintLayout;
    this.foRecyclerContainer = foRecyclerContainer;
    this.foRecyclerSearch = foRecyclerSearch;
    this.frameLayout2 = frameLayout2;
    this.linearLayout7 = linearLayout7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootConstraintLayout;
  }

  @NonNull
  public static FragmentBankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false keeps the returned view the layout
    // root with parent-derived layout params; addView then attaches it only when asked, and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankListBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    // Lookups run recycler, search, frame. If the SearchView is absent, id still holds
    // R.id.fo_recycler_search when the break lands. Only that first missing id is reported, and
    // frameLayout2 is never looked up.
    missingId: {
      id = R.id.fo_recycler_container;
      RecyclerView foRecyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (foRecyclerContainer == null) {
        break missingId;
      }

      id = R.id.fo_recycler_search;
      SearchView foRecyclerSearch = ViewBindings.findChildViewById(rootView, id);
      if (foRecyclerSearch == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      // The cast comes only after all three lookups pass. A missing child is therefore reported
      // before a wrong root type raises ClassCastException.
      ConstraintLayout linearLayout7 = (ConstraintLayout) rootView;

      return new FragmentBankListBinding(linearLayout7, foRecyclerContainer, foRecyclerSearch, frameLayout2,
              linearLayout7);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
