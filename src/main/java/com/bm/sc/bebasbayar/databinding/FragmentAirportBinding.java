/*
 * Binds the fragment_airport layout: a LinearLayout root holding an ImageView, an EditText and a
 * RecyclerView, found under the fo_recycler_clear, fo_recycler_search and recycler_view ids.
 * inflate builds the tree and hands it to bind, which returns one object with all three views or
 * throws, naming the first id that is absent.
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

public final class FragmentAirportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView foRecyclerClear;

  /**
   * An EditText under fo_recycler_search here, while the airport station binding expects a
   * SearchView under the same id; the lookup's cast fails with ClassCastException if the layout
   * holds the other type.
   */
  @NonNull
  public final EditText foRecyclerSearch;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentAirportBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView foRecyclerClear, @NonNull EditText foRecyclerSearch,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.foRecyclerClear = foRecyclerClear;
    this.foRecyclerSearch = foRecyclerSearch;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAirportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAirportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_airport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAirportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.fo_recycler_clear;
      ImageView foRecyclerClear = ViewBindings.findChildViewById(rootView, id);
      if (foRecyclerClear == null) {
        break missingId;
      }

      id = R.ViewIds.fo_recycler_search;
      EditText foRecyclerSearch = ViewBindings.findChildViewById(rootView, id);
      if (foRecyclerSearch == null) {
        break missingId;
      }

      id = R.ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a LinearLayout for the cast
      // to pass.
      return new FragmentAirportBinding((LinearLayout) rootView, foRecyclerClear, foRecyclerSearch,
          recyclerView);
    }
    // If recycler_view alone is missing, id already holds that id from the last step, so the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
