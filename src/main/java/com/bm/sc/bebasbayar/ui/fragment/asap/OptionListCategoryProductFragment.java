/*
 * Dialog that lists AsapCategoryProductEntity items passed in its arguments, filters them as the
 * user types, and reports the tapped item to a listener before closing. setupDefaultBundle packs
 * the result code, title, data and sort flag, and onCreate reads them back into items.
 * onViewCreated wires the adapter, clear button and search box, afterTextChanged refilters on each
 * edit, and adapterResult delivers the choice to the parent fragment or activity.
 */
package com.bm.sc.bebasbayar.ui.fragment.asap;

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
import com.bm.sc.bebasbayar.adapter.entity.asap.AsapCategoryProductEntity;
import com.bm.sc.bebasbayar.adapter.list.AsapCategoryProductAdapter;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.util.android.ViewAnimator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class OptionListCategoryProductFragment extends BaseDialogFragment implements AdapterInvoker<AsapCategoryProductEntity>, TextWatcher {

    /**
     * Receives the dialog, the result code taken from the arguments, and the chosen entity. A host
     * can use the code to tell which picker answered.
     */
    public interface OnSelectedCategoryProductListener {
        void onSelectedCategoryProduct (com.bm.sc.bebasbayar.ui.fragment.asap.OptionListCategoryProductFragment _OptionListCategoryProductFragment, int _resultcode, AsapCategoryProductEntity _OptionEntity);
    }

    /**
     * Holds the full list for the dialog's lifetime. Filtering passes new lists to the adapter and
     * never changes this one.
     */
    public final ArrayList items = new ArrayList();
    public AsapCategoryProductAdapter adapter;
    /**
     * Stays 0 when the arguments carry no "rescode:tag".
     */
    public int resultCode = 0;
    public EditText searchInput;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_option_list;
    }

    @Override
    public String getFragmentName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable mitems = bundle.getSerializable("data:tag");
            try {
                // Clearing first keeps a repeated onCreate from adding the same items twice.
                items.clear();
                if (mitems != null)
                    items.addAll((ArrayList<AsapCategoryProductEntity>) mitems);
                // Sorting uses the entities' natural order. A ClassCastException from the cast or
                // the sort is swallowed, leaving items empty after a failed cast and keeping what
                // was already added after a failed sort.
                if (bundle.getBoolean("sort:tag", false))
                    Collections.sort(items);
            } catch (ClassCastException cce) {}
            // Read outside the try, so the result code survives even when the data cannot be used.
            resultCode = bundle.getInt("rescode:tag", 0);
            bundle.getBoolean("isbankexist:tag", false);
        }
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView container = view.findViewById(R.id.fo_recycler_container);
        container.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new AsapCategoryProductAdapter(this);
        adapter.setViewAnimator(ViewAnimator.createAnimator(container));
        // The adapter starts with the full unfiltered list.
        adapter.updateList(items);
        container.setAdapter(adapter);

        View clear = view.findViewById(R.id.fo_recycler_clear);
        // The clear button is routed to this class's onClick. Other clicks fall through to the
        // base class.
        clear.setOnClickListener(this);
        searchInput = view.findViewById(R.id.fo_recycler_search);
        // Every edit, including the clear button's setText(""), ends in afterTextChanged.
        searchInput.addTextChangedListener(this);
    }

    @Override
    public Bundle setupDefaultBundle(Object... param) {
        Bundle bundle = new Bundle();
        if(param.length > 0 && param[0] instanceof Integer)
            bundle.putInt("rescode:tag", (Integer) param[0]);
        if(param.length > 1 && param[1] instanceof String)
            bundle.putString("title:tag", param[1].toString());
        if(param.length > 2 && param[2] instanceof Serializable)
            bundle.putSerializable("data:tag", (Serializable) param[2]);
        if(param.length > 3 && param[3] instanceof Boolean)
            bundle.putBoolean("sort:tag", (Boolean) param[3]);
        return bundle;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fo_recycler_clear){
            searchInput.setText("");
        }else super.onClick(view);
    }

    @Override
    public void adapterResult(BaseAdapter source, AsapCategoryProductEntity entity, int result) {
        OnSelectedCategoryProductListener listener = getParentFragment() instanceof OnSelectedCategoryProductListener ? (OnSelectedCategoryProductListener) getParentFragment() :
                getActivity() instanceof OnSelectedCategoryProductListener ? (OnSelectedCategoryProductListener) getActivity() : null;
        if (listener != null){
            listener.onSelectedCategoryProduct(this, resultCode, entity);
            dismiss();
        }
    }

    @Override
    public Activity getInvokerActivity() {
        return getActivity();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both sides are lowercased with the default locale, so matching is a case-insensitive
        // substring test on the category name. For example, "mak" keeps "Makanan", and an empty
        // key keeps every item.
        final String key = s.toString().toLowerCase(Locale.getDefault());
        ArrayList<AsapCategoryProductEntity> list = new ArrayList<>();
        for (AsapCategoryProductEntity asapCategoryProductEntity : (ArrayList<AsapCategoryProductEntity>) items) {
            boolean valid = asapCategoryProductEntity.getProdukCategory().toLowerCase(Locale.getDefault()).contains(key);
            if (key.isEmpty() || valid)
                list.add(asapCategoryProductEntity);
        }

        // The adapter gets a new filtered list each time, so items stays whole for later searches.
        adapter.updateList(list);
        adapter.notifyDataSetChanged();

    }
}
