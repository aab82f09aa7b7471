/*
 * Shows a fixed page by inflating the fragment_how_work layout, with no behaviour of its own.
 */
package com.bm.sc.bebasbayar.ui.fragment.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bm.sc.bebasbayar.R;

public class HowWorkFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_how_work, container, false);
    }
}
