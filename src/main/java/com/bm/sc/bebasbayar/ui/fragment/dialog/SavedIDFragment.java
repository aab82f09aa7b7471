/*
 * A plain fragment with no behaviour of its own: it only inflates the fragment_saved_id layout.
 */
package com.bm.sc.bebasbayar.ui.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bm.sc.bebasbayar.R;

public class SavedIDFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_saved_id, container, false);
    }
}
