/*
 * Shows a searchable list of ProdukListEntity items in a dialog and hands the item the user picks
 * back to a host. onCreate copies the list and a result code from the arguments built by
 * setupDefaultBundle. onViewCreated binds that list to a ProdukListPulsaAdapter and wires the
 * SearchView so each text change filters the copy by id, product and name. A pick arrives through
 * adapterResult, which forwards the item and result code to a parent fragment or activity
 * implementing UbpHistoryListener, then closes the dialog.
 */
package com.bm.sc.bebasbayar.ui.fragment.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.list.ProdukListPulsaAdapter;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.util.android.ViewAnimator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class UbpHistoryFragment extends BaseDialogFragment implements AdapterInvoker<ProdukListEntity>, TextWatcher {
    private SearchView searchView;
    private ProdukListPulsaAdapter adapter;

    /**
     * Full, unfiltered source list; each filter pass builds a new list from it and never changes
     * it.
     */
    private final ArrayList<ProdukListEntity> items = new ArrayList<>();
    /**
     * Passed back unchanged to the listener with the chosen item; stays 0 when the arguments have
     * no "rescode:tag".
     */
    private int resultCode = 0;

    /**
     * Applies the same filter as the SearchView listener in onViewCreated, but reads the query
     * from an Editable.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        String search = editable.toString().toLowerCase(Locale.getDefault());
        ArrayList<ProdukListEntity> temp = new ArrayList<>();
        for(ProdukListEntity prod : items) {
            boolean fm = prod.getIdPel1().toLowerCase(Locale.getDefault()).contains(search) ||
                        prod.getProduk().toLowerCase(Locale.getDefault()).contains(search) ||
                        prod.getName().toLowerCase(Locale.getDefault()).contains(search);
            // An empty query lists every item, disabled ones included. Otherwise an item must be
            // enabled and have a case-insensitive substring match in any of the three fields.
            // Example: the query "abc" keeps an enabled item named "ABC Store" but drops the same
            // item when it is disabled.
            if(search.isEmpty() || (fm && prod.is_enabled()))
                temp.add(prod);
        }

        adapter.updateList(temp);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence cs, int i, int i1, int i2) {}

    @Override
    public void onTextChanged(CharSequence cs, int i, int i1, int i2) {}

    @Override
    public String getFragmentName() {
        return getClass().getSimpleName();
    }

    @Override
    public Activity getInvokerActivity() {
        return getActivity();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_ubp_history;
    }

    @Override
    public void onClick(View view) {
        // Clearing the query without submitting still fires onQueryTextChange, which restores the
        // full list.
        if(view.getId() == R.id.fo_recycler_clear)
            searchView.setQuery("", false);
        else
            super.onClick(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle temp = getArguments();
        if(temp != null) {
            Serializable arr = temp.getSerializable("data:tag");
            // A missing list makes requireNonNull throw, and a non-ArrayList value fails the cast.
            // Both are swallowed, leaving items empty because it was cleared first.
            try {
                items.clear();
                items.addAll((ArrayList<ProdukListEntity>) Objects.requireNonNull(arr));
            } catch (ClassCastException | NullPointerException ignored) {}

            resultCode = temp.getInt("rescode:tag", 0);
        }
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView rvProduk = view.findViewById(R.id.fo_recycler_container);

        LinearLayoutManager lm = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvProduk.setLayoutManager(lm);
        adapter = new ProdukListPulsaAdapter(this);
        adapter.setViewAnimator(ViewAnimator.createAnimator(rvProduk));

        // The adapter starts with the full list, before any search text exists.
        adapter.updateList(items);
        rvProduk.setAdapter(adapter);

        searchView = view.findViewById(R.id.fo_recycler_search);
        // Focus goes to the search box as soon as the view is set up.
        searchView.requestFocus();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit handling to the SearchView; filtering already
                // happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                String search = s.toLowerCase(Locale.getDefault());
                ArrayList<ProdukListEntity> temp = new ArrayList<>();
                for(ProdukListEntity prod : items) {
                    boolean fm = prod.getIdPel1().toLowerCase(Locale.getDefault()).contains(search) ||
                            prod.getProduk().toLowerCase(Locale.getDefault()).contains(search) ||
                            prod.getName().toLowerCase(Locale.getDefault()).contains(search);
                    if(search.isEmpty() || (fm && prod.is_enabled()))
                        temp.add(prod);
                }

                adapter.updateList(temp);
                adapter.notifyDataSetChanged();
                // Returning false lets the SearchView apply its default handling as well.
                return false;
            }
        });
        searchView.setOnCloseListener(this::clearSearch);
    }

    @Override
    public Bundle setupDefaultBundle(Object... objects) {
        Bundle bundle = new Bundle();

        // Arguments are positional: request id, title, item list, then sort flag. A value of the
        // wrong type is skipped, and later positions are still checked.
        if (objects.length > 0)
            if(objects[0] instanceof Integer)                       // request id
                bundle.putInt("rescode:tag", (int) objects[0]);
        if (objects.length > 1)
            if(objects[1] instanceof String)                        // title (String)
                bundle.putString("title:tag", objects[1].toString());
        // Only the Serializable check is made here; onCreate does the cast to a list.
        if (objects.length > 2)
            if(objects[2] instanceof Serializable)                  // data list (ArrayList<ProdukListEntity>)
                bundle.putSerializable("data:tag", (Serializable) objects[2]);
        if (objects.length > 3)
            if(objects[3] instanceof Boolean)                         // sort flag
                bundle.putBoolean("sort:tag", (boolean) objects[3]);

        return bundle;
    }

    /**
     * Used as the close listener: empties the query, which restores the full list, and returns
     * false so the SearchView still performs its own close behavior.
     */
    private boolean clearSearch() {
        searchView.setQuery("", false);
        return false;
    }

    @Override
    public void adapterResult(BaseAdapter returner, ProdukListEntity label, int rescode) {
        // The parent fragment is preferred over the activity. If neither implements the interface,
        // the pick is ignored and the dialog stays open.
        UbpHistoryListener listener = null;

        if(getParentFragment() instanceof UbpHistoryListener)
            listener = ((UbpHistoryListener)getParentFragment());
        else if(getActivity() instanceof UbpHistoryListener)
            listener = ((UbpHistoryListener)getActivity());

        if(listener != null) {
            // The listener runs before dismiss is called, while this fragment is still attached.
            listener.onUbpHistoryChoosen(this, resultCode, label);
            dismiss();
        }
    }

    /**
     * Implemented by the host that opened the dialog, to receive the picked item along with the
     * result code it passed in.
     */
    public interface UbpHistoryListener {
        void onUbpHistoryChoosen(UbpHistoryFragment source, int resultCode, ProdukListEntity item);
    }
}
