/*
 * Gives typed access to a layout rooted in a ConstraintLayout holding a button, an ImageView, a
 * SearchView and a RecyclerView. inflate builds the views and passes the root to bind. bind looks
 * up four child ids in order and casts the root right after the first lookup. It then calls the
 * constructor with the root in two positions, as rootConstraintLayout and clAccount.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentCashoutHistory3Binding implements ViewBinding {
  public final AppCompatButton btnInqRekening3;

  /**
   * Same instance as rootConstraintLayout; bind casts the root into it instead of looking it up by
   * id.
   */
  public final ConstraintLayout clAccount;

  public final ImageView foRecyclerClear2;

  public final SearchView foRecyclerSearch;

  public final RecyclerView rvListCashout;

  public final ConstraintLayout rootConstraintLayout;

  public FragmentCashoutHistory3Binding(ConstraintLayout rootConstraintLayout,
      AppCompatButton btnInqRekening3, ConstraintLayout clAccount, ImageView foRecyclerClear2,
      SearchView foRecyclerSearch, RecyclerView rvListCashout) {
    this.rootConstraintLayout = rootConstraintLayout;
    this.btnInqRekening3 = btnInqRekening3;
    this.clAccount = clAccount;
    this.foRecyclerClear2 = foRecyclerClear2;
    this.foRecyclerSearch = foRecyclerSearch;
    this.rvListCashout = rvListCashout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootConstraintLayout;
  }

  @NonNull
  public static FragmentCashoutHistory3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashoutHistory3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the layout root, not the parent, is returned with parent-derived
    // params; addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cashout_history3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashoutHistory3Binding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    // If btn_inq_rekening3 and fo_recycler_clear2 are found but fo_recycler_search is absent, id
    // holds R.id.fo_recycler_search at the break, and rv_list_cashout is never looked up.
    missingId: {
      id = R.id.btn_inq_rekening3;
      AppCompatButton btnInqRekening3 = ViewBindings.findChildViewById(rootView, id);
      if (btnInqRekening3 == null) {
        break missingId;
      }

      // The root cast runs only once btn_inq_rekening3 was found. A wrong root type then throws
      // ClassCastException before the other three ids are checked.
      ConstraintLayout clAccount = (ConstraintLayout) rootView;

      id = R.id.fo_recycler_clear2;
      ImageView foRecyclerClear2 = ViewBindings.findChildViewById(rootView, id);
      if (foRecyclerClear2 == null) {
        break missingId;
      }

      id = R.id.fo_recycler_search;
      SearchView foRecyclerSearch = ViewBindings.findChildViewById(rootView, id);
      if (foRecyclerSearch == null) {
        break missingId;
      }

      id = R.id.rv_list_cashout;
      RecyclerView rvListCashout = ViewBindings.findChildViewById(rootView, id);
      if (rvListCashout == null) {
        break missingId;
      }

      // The root is cast a second time for the first argument, so rootConstraintLayout and
      // clAccount end up as one object.
      return new FragmentCashoutHistory3Binding((ConstraintLayout) rootView, btnInqRekening3, clAccount,
          foRecyclerClear2, foRecyclerSearch, rvListCashout);
    }
    // The exception text uses the resource name of the first missing id, turned from its number by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
