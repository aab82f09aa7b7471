/*
 * A searchable dialog list of ProdukListEntity items. The caller packs a result code, title, item
 * list and sort flag through setupDefaultBundle; onCreate unpacks them into fields, and
 * onViewCreated shows the items in a ProdukListAdapter. An EditText (through afterTextChanged) and
 * a SearchView each rebuild the shown list from the full item list, matching code or name without
 * regard to case. Tapping an item reports it to the parent fragment or activity through
 * OnOptionChoosenListener and dismisses the dialog.
 */
package com.bm.sc.bebasbayar.ui.fragment.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.list.ProdukListAdapter;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.util.android.ViewAnimator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class OptionListFragment extends BaseDialogFragment
        implements AdapterInvoker<ProdukListEntity>, TextWatcher {
    public ProdukListAdapter adapter;
    public EditText searchField;

    /**
     * The full unfiltered list. The filters build new lists for the adapter and never modify this
     * one.
     */
    public final ArrayList<ProdukListEntity> items = new ArrayList<>();

    public String title = "";
    /**
     * Sent back with the chosen item so a listener serving several option dialogs can tell which
     * one answered.
     */
    public int resultCode = 0;

    public interface OnOptionChoosenListener {
        void onOptionChoosen(OptionListFragment dlgOption, int rescode, ProdukListEntity item);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        if(bundle != null) {
        Serializable serializable = bundle.getSerializable("data:tag");
        // The list is cleared before the cast. If "data:tag" is not an ArrayList, the swallowed
        // ClassCastException leaves items empty and skips sorting.
        try {
            items.clear();
            if(serializable != null)
                items.addAll((ArrayList<ProdukListEntity>) serializable);
            if(bundle.getBoolean("sort:tag", false))
                Collections.sort(items);
        } catch(ClassCastException e) {
                // Do nothing
        }

        // Missing keys fall back to 0 and "", so the SearchView hint is empty when no title was
        // given.
        resultCode = bundle.getInt("rescode:tag", 0);
        title = bundle.getString("title:tag", "");
        bundle.getBoolean("isbankexist:tag", false);

        }
    }

    @Override
    public String getFragmentName() {
        return getClass().getSimpleName();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_option_list_product_1;
    }

    @Override
    public Activity getInvokerActivity() {
        return getActivity();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final RecyclerView recyclerView = view.findViewById(R.id.fo_recycler_container);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        adapter = new ProdukListAdapter(this);
        adapter.setViewAnimator(ViewAnimator.createAnimator(recyclerView));
        adapter.updateList(items);
        recyclerView.setAdapter(adapter);

        // The clear button is routed to onClick below.
        view.findViewById(R.id.fo_recycler_clear).setOnClickListener(this);

        searchField = view.findViewById(R.id.fo_recycler_search);
        searchField.addTextChangedListener(this);

        SearchView searchView = (SearchView) view.findViewById(R.id.fo_recycler_search_);
        // The SearchView takes focus on open and shows the title as its hint.
        searchView.requestFocus();
        searchView.setQueryHint(title);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {

                // With "p" as the query: an enabled item with code "P1" matches and is shown. A
                // disabled item with code "PL2" also matches but is left out. An empty query shows
                // every item, disabled ones included.
                String query2 = query.toLowerCase(Locale.getDefault());
                ArrayList<ProdukListEntity> list = new ArrayList<>();
                for (ProdukListEntity entity : items) {
                    boolean b = entity.getCode().toLowerCase(Locale.getDefault()).contains(query2) ||
                            entity.getName().toLowerCase(Locale.getDefault()).contains(query2);
                    if (!query2.isEmpty()) {
                        if (b && entity.is_enabled())
                            list.add(entity);
                    } else
                        list.add(entity);
                }

                adapter.updateList(list);
                adapter.notifyDataSetChanged();

                // Returning false leaves SearchView to its default handling.
                return false;

            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Returning false lets the SearchView clear and close as usual.
                return false;
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Clearing the text fires afterTextChanged with an empty string, which restores the full
        // list.
        if(view.getId() == R.id.fo_recycler_clear)
            searchField.setText("");
        else
            super.onClick(view);
    }

    @Override
    public Bundle setupDefaultBundle(Object... objects) {
        Bundle bundle = new Bundle();
        if (objects.length > 0) {
            if (objects[0] instanceof Integer)
                bundle.putInt("rescode:tag", (Integer) objects[0]);
        }
        if (objects.length > 1) {
            if (objects[1] instanceof String)
                bundle.putString("title:tag", objects[1].toString());
        }
        if (objects.length > 2) {
            if (objects[2] instanceof Serializable)
                bundle.putSerializable("data:tag", (Serializable) objects[2]);
        }
        if (objects.length > 3) {
            if (objects[3] instanceof Boolean)
                bundle.putBoolean("sort:tag", (Boolean) objects[3]);
        }
        return bundle;
    }

    @Override
    public void adapterResult(BaseAdapter adapter, ProdukListEntity item, int position) {
        // The parent fragment wins over the activity. If neither implements the listener, the tap
        // is ignored and the dialog stays open.
        OnOptionChoosenListener listener = null;
        if (getParentFragment() instanceof OnOptionChoosenListener) {
            listener = (OnOptionChoosenListener) getParentFragment();
        } else if (getActivity() instanceof OnOptionChoosenListener) {
            listener = (OnOptionChoosenListener) getActivity();
        }
        if (listener != null) {
            listener.onOptionChoosen(this, resultCode, item);
            dismiss();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Do nothing
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Uses the same rule as the SearchView filter. The two inputs ignore each other's text, so
        // whichever changed last decides the shown list.
        String query2 = editable.toString().toLowerCase(Locale.getDefault());
        ArrayList<ProdukListEntity> list = new ArrayList<>();
        for(ProdukListEntity entity : items) {
            boolean b = entity.getCode().toLowerCase(Locale.getDefault()).contains(query2) ||
                    entity.getName().toLowerCase(Locale.getDefault()).contains(query2);
            if(!query2.isEmpty()) {
                if(b && entity.is_enabled())
                    list.add(entity);
            } else
                list.add(entity);
        }
        adapter.updateList(list);
        adapter.notifyDataSetChanged();
    }
}
