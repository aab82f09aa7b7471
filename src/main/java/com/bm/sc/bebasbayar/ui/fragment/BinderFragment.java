/*
 * Base fragment whose view comes from a ViewBinding built by the subclass's getBinder. binder is
 * non-null only between onCreateView and onDestroyView.
 */
package com.bm.sc.bebasbayar.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

public abstract class BinderFragment<VB extends ViewBinding> extends BaseFragment {
    protected VB binder;
    public abstract VB getBinder(@NotNull LayoutInflater inflater);
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binder = getBinder(inflater);
        return binder.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the binding does not outlive its view.
        binder = null;
    }
}
