/*
 * Shows a static help screen: onCreateView first makes the host activity's status bar transparent
 * and then inflates the help layout without attaching it, leaving attachment to the fragment
 * manager.
 */
package com.bm.sc.bebasbayar.ui.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.util.android.Compat;

public class HelpsFragment extends Fragment {
    public String TAG = "HelpFragmentTag";

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        //set status bar trasparent
        Compat.setTransparantStatusBar(HelpsFragment.this.getActivity());

        return inflater.inflate(R.layout.fragment_helps, container, false);
    }

}
