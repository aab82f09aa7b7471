/*
 * Base fragment that keeps a typed reference to its host while attached, plus a flag for whether
 * its view currently exists. onAttach stores the host only when it is a BaseActivity, so activity
 * stays null under any other host, and onDetach clears it. onCreateView resets viewDestroyed to
 * false and onDestroyView sets it to true, so late callbacks can check isViewDestroyed before
 * touching views.
 */
package com.bm.sc.bebasbayar.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bm.sc.bebasbayar.ui.BaseActivity;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Null before attach, after detach, and under a host that is not a BaseActivity.
     */
    public BaseActivity activity;
    /**
     * Starts false, so a fragment whose view was never created also reads as not destroyed.
     */
    public boolean viewDestroyed;

    public BaseActivity getBaseActivity() {
        return activity;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
    }

    /**
     * No click handling by default; subclasses override this.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewDestroyed = true;
    }

    @Override
    public void onDetach() {
        activity = null;
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sets the window's soft-input mode when there is a window, then hides an open keyboard through
     * the input method. requireActivity throws if the fragment is detached.
     */
    public void hideKeyboard() {
        if (requireActivity().getWindow() != null) {
            requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        if (requireActivity().getCurrentFocus() != null && requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) != null) {
            View view = requireActivity().getCurrentFocus();
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(Objects.requireNonNull(view).getWindowToken(), 0);
        }
    }

    public boolean isViewDestroyed(){
        return viewDestroyed;
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewDestroyed = false;
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
