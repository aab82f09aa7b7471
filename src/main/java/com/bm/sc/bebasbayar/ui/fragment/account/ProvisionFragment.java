/*
 * Fragment with no state or logic of its own that only inflates the fragment_provision layout and
 * returns it as its view.
 */
package com.bm.sc.bebasbayar.ui.fragment.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bm.sc.bebasbayar.R;

public class ProvisionFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_provision, container, false);
        return view;
    }
}
