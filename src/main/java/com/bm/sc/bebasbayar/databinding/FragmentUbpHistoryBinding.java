/*
 * Connects the fragment_ubp_history layout to its ConstraintLayout root, a RecyclerView and a
 * SearchView. The inflate methods create the tree and pass it to bind, which looks up both ids in
 * order and throws a NullPointerException naming the first one not found.
 */
package com.bm.sc.bebasbayar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.sc.bebasbayar.R;

public final class FragmentUbpHistoryBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView foRecyclerContainer;

    @NonNull
    public final SearchView foRecyclerSearch;

    public FragmentUbpHistoryBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView foRecyclerContainer, @NonNull SearchView foRecyclerSearch) {
        this.rootLayout = rootLayout;
        this.foRecyclerContainer = foRecyclerContainer;
        this.foRecyclerSearch = foRecyclerSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentUbpHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUbpHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's LayoutParams are generated from it. The root
        // itself is attached by addView below, so bind receives the layout's root rather than the
        // parent.
        View root = inflater.inflate(R.layout.fragment_ubp_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUbpHistoryBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error names the first missing view.
        int id;
        missingId: {
            // id is assigned before each lookup. If fo_recycler_container is missing, the break
            // leaves id on it, and fo_recycler_search is never looked up.
            id = R.ViewIds.fo_recycler_container;
            RecyclerView foRecyclerContainer = ViewBindings.findChildViewById(rootView, id);
            if (foRecyclerContainer == null) {
                break missingId;
            }

            id = R.ViewIds.fo_recycler_search;
            SearchView foRecyclerSearch = ViewBindings.findChildViewById(rootView, id);
            if (foRecyclerSearch == null) {
                break missingId;
            }

            // Reached only when both views were found. The cast requires the layout's root to be a
            // ConstraintLayout and throws ClassCastException otherwise.
            return new FragmentUbpHistoryBinding((ConstraintLayout) rootView, foRecyclerContainer,
                    foRecyclerSearch);
        }
        // id holds the failed lookup, and its package:type/entry resource name goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
