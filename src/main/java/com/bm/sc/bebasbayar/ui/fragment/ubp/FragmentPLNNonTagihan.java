/*
 * Shows a fixed screen: the fragment only inflates its layout and has no listeners, data or state
 * of its own.
 */
package com.bm.sc.bebasbayar.ui.fragment.ubp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bm.sc.bebasbayar.R;

public class FragmentPLNNonTagihan extends Fragment {

	public FragmentPLNNonTagihan() {
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_pln_non_tagihan, container, false);

        return v;
    }
}
