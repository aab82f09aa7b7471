/*
 * Shows a list of data packages through a PerzonaAdapter. getInstance stores a title and a product
 * list in the arguments, and onCreate copies them into the fields. onCreateView then builds a
 * vertical RecyclerView and gives the list to the adapter with a fixed row style. The host
 * activity is cast to AdapterInvoker for the adapter, so it must implement that interface.
 */
package com.bm.sc.bebasbayar.ui.fragment.ubp.paketdata;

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
import com.bm.sc.bebasbayar.adapter.list.PerzonaAdapter;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;

public class FragmentPaketData extends Fragment {

    public static FragmentPaketData getInstance(String title, ArrayList<PulsaEntity> arrayList) {
        FragmentPaketData fragmentPulsa = new FragmentPaketData();

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putParcelableArrayList("allDataPulsa", arrayList);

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
        final ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_paket_data, container, false);
        RecyclerView recyclerView = rootView.findViewById(R.id.paket_data_list_produk);

        final SmoothScrollLinearLayoutManager linearLayoutManager = new SmoothScrollLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the list does not pass its scroll events to a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);

        // The row style is fixed at 3 here, while FragmentPulsa derives it from the title.
        int viewType = 3;

        String headingUpperCase = title.toUpperCase();

        BaseAdapter perzonaAdapter = new PerzonaAdapter((AdapterInvoker) getActivity(), viewType);
        recyclerView.setAdapter(perzonaAdapter);

        // The list read in onCreate is handed to the adapter as it stands.
        perzonaAdapter.updateList(productList);

        return rootView;
    }
}
