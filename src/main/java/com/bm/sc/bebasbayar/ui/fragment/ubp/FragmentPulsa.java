/*
 * Shows one tab of pulsa products as a vertical list. getInstance packs a title and a product list
 * into the arguments, onCreate reads them back into the fields, and onCreateView picks a row style
 * from the title and hands the list to a PulsaAdapter. The host activity is cast to AdapterInvoker
 * for the adapter, so it must implement that interface.
 */
package com.bm.sc.bebasbayar.ui.fragment.ubp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.PulsaEntity;
import com.bm.sc.bebasbayar.adapter.list.PulsaAdapter;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;

public class FragmentPulsa extends Fragment {

    public static FragmentPulsa getInstance(String title, ArrayList<PulsaEntity> arrayList) {
        FragmentPulsa fragmentPulsa = new FragmentPulsa();

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putParcelableArrayList("allDataPulsa",arrayList);

        fragmentPulsa.setArguments(args);

        return fragmentPulsa;
    }

    /**
     * These defaults stay in place when the fragment has no arguments.
     */
    public ArrayList<PulsaEntity> productList = new ArrayList<>();
    public String title = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            productList = getArguments().getParcelableArrayList("allDataPulsa");
            title = getArguments().getString("title");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        final ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_pulsa_list_product, container, false);
        RecyclerView recyclerView = rootView.findViewById(R.id.pulsa_list_produk);

        final SmoothScrollLinearLayoutManager linearLayoutManager = new SmoothScrollLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the list does not pass its scroll events to a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);

        // The row style defaults to 1. A title containing DATA or INTERNET gives 3, and SMS gives
        // 2. For example, "Paket SMS Data" gives 3, because the DATA test runs first.
        int viewType = 1;

        // Upper-casing makes the keyword tests below case-insensitive.
        String headingUpperCase = title.toUpperCase();

        if (headingUpperCase.contains("DATA") || headingUpperCase.contains("INTERNET")) {
            viewType = 3;
        } else if (headingUpperCase.contains("SMS")) {
            viewType = 2;
        }

        BaseAdapter pulsaAdapter = new PulsaAdapter((AdapterInvoker) getActivity(),viewType);
        recyclerView.setAdapter(pulsaAdapter);

        // The list read in onCreate is handed to the adapter as it stands.
        pulsaAdapter.updateList(productList);

        return rootView;
    }
}
