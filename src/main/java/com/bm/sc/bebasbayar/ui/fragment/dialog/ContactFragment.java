/*
 * A plain fragment that only inflates the contact picker layout and has no logic of its own.
 */
package com.bm.sc.bebasbayar.ui.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bm.sc.bebasbayar.R;

public class ContactFragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Passing false leaves adding the view to the container to the fragment manager.
        View view = inflater.inflate(R.layout.fragment_contact_picker, container, false);
        return view;
    }
}
