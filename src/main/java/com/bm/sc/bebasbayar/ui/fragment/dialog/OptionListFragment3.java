/*
 * Dialog that lists a caller-supplied set of entries under a search box, reports the entry the
 * user picks and then closes itself. onCreate copies the serializable list under "data:tag" into
 * items, and onViewCreated shows all of them, wires the clear button and attaches this fragment as
 * the search box's TextWatcher. Each text change refilters items into a new list for the adapter,
 * matching on id, product or name. A tap is passed with resCode to the parent fragment or activity
 * implementing OnOptionChoosenListener, after which the dialog is dismissed.
 */
package com.bm.sc.bebasbayar.ui.fragment.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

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

public class OptionListFragment3 extends BaseDialogFragment implements AdapterInvoker<ProdukListEntity>, TextWatcher {

    public int resCode = 0;
    public ProdukListPulsaAdapter adapter;
    /**
     * Complete list from the arguments; filtering reads it and never changes it.
     */
    public final ArrayList<ProdukListEntity> items = new ArrayList<>();

    public EditText searchInput;

    @Override public int getLayoutResource() {
        return R.layout.fragment_option_list_1;
    }

    @Override
    public void onClick(View v) {
        // Clearing the text fires afterTextChanged with an empty search, which shows every item
        // again.
        if (v.getId() == R.ViewIds.fo_recycler_clear) {
            searchInput.setText("");
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = this.getArguments();
        if (b == null) {
            return;
        }

        // items is emptied first, so when data is absent or not an ArrayList the exception is
        // swallowed and the list stays empty. The cast is unchecked, so element types are not
        // verified here.
        Serializable dta = b.getSerializable("data:tag");
        try {
            this.items.clear();
            Objects.requireNonNull(dta);
            this.items.addAll((ArrayList<ProdukListEntity>) dta);
        } catch (ClassCastException | NullPointerException e) { }

        resCode = b.getInt("rescode:tag", 0);
    }

    @Override public Activity getInvokerActivity() {
        return getActivity();
    }

    @Override
    public String getFragmentName() {
        return getClass().getSimpleName();
    }

    @Override
    public Bundle setupDefaultBundle(Object... data) {
        Bundle b = new Bundle();
        if (data.length > 0 && data[0] instanceof Integer) {
            b.putInt("rescode:tag", (int) data[0]);
        }
        if (data.length > 1 && data[1] instanceof String) {
            b.putString("title:tag", data[1].toString());
        }
        if (data.length > 2 && data[2] instanceof Serializable) {
            b.putSerializable("data:tag", (Serializable) data[2]);
        }
        if (data.length > 3 && data[3] instanceof Boolean) {
            b.putBoolean("sort:tag", (boolean) data[3]);
        }
        return b;
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView rv = view.findViewById(R.ViewIds.fo_recycler_container);
        rv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapter = new ProdukListPulsaAdapter(this);
        adapter.setViewAnimator(ViewAnimator.createAnimator(rv));
        // The list is filled before the adapter is attached, so every item is visible before any
        // search.
        adapter.updateList(items);
        rv.setAdapter(adapter);

        view.findViewById(R.ViewIds.fo_recycler_clear).setOnClickListener(this);

        searchInput = view.findViewById(R.ViewIds.fo_recycler_search);
        searchInput.addTextChangedListener(this);
    }

    @Override
    public void adapterResult(BaseAdapter caller, ProdukListEntity value, int action) {
        // A parent fragment that implements the listener takes precedence over the activity;
        // action is not used.
        OnOptionChoosenListener listener = null;
        if (getParentFragment() instanceof OnOptionChoosenListener) {
            listener = (OnOptionChoosenListener) getParentFragment();
        }
        else if (getActivity() instanceof OnOptionChoosenListener) {
            listener = (OnOptionChoosenListener) getActivity();
        }

        if (listener != null) {
            listener.onOptionChoosen3(this, this.resCode, value);

            // automatic close dialog
            this.dismiss();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String search = s.toString().toLowerCase(Locale.getDefault());

        final ArrayList<ProdukListEntity> result = new ArrayList<>();
        ProdukListEntity obj;
        for (ProdukListEntity itr : this.items) {
            obj = itr;
            // An entry matches if its id, product or name contains the lower-cased search text.
            boolean contain_code = obj.getIdPel1().toLowerCase(Locale.getDefault()).contains(search);
            boolean contain_group_code = obj.getProduk().toLowerCase(Locale.getDefault()).contains(search);
            boolean contain_name = obj.getName().toLowerCase(Locale.getDefault()).contains(search);
            if (!(search.length() == 0 || contain_code || contain_group_code || contain_name)) {
                continue;
            }

            // A non-empty search also drops disabled entries, while an empty search shows all of
            // them, disabled ones included; for example, typing a product name that only a
            // disabled entry contains hides it, and clearing the box brings it back.
            if (search.length() == 0 || obj.is_enabled()) {
                result.add(obj);
            }
        }

        adapter.updateList(result);
        adapter.notifyDataSetChanged();
    }

    public interface OnOptionChoosenListener {
        void onOptionChoosen3(OptionListFragment3 frg, int resCode, ProdukListEntity entity);
    }

}
