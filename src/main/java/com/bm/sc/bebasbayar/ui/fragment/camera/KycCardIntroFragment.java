/*
 * Inflates the ID card intro and keeps its start button's enabled state tied to the terms
 * checkbox. Pressing start runs the Runnable the host supplied, so the next screen is chosen
 * outside this fragment.
 */
package com.bm.sc.bebasbayar.ui.fragment.camera;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bm.sc.bebasbayar.R;

/**
 * First KYC step: what the ID card check needs. Start is enabled once the terms box is ticked.
 */
public class KycCardIntroFragment extends Fragment {

    /**
     * Supplied by the host; while it is null, start does nothing even when enabled.
     */
    private Runnable introNavigate;

    public static KycCardIntroFragment newInstance() {
        return new KycCardIntroFragment();
    }

    public void setIntroNavigate(Runnable introNavigate) {
        this.introNavigate = introNavigate;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_kyc_card_intro, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View start = view.findViewById(R.id.btn_start);
        CheckBox terms = view.findViewById(R.id.regis_tos_cb3);
        // The initial state comes from the checkbox itself, so a box restored as ticked enables
        // start at once; the listener below keeps the two in step afterwards.
        start.setEnabled(terms.isChecked());
        terms.setOnCheckedChangeListener((button, checked) -> start.setEnabled(checked));
        start.setOnClickListener(v -> {
            if (introNavigate != null) introNavigate.run();
        });
    }
}
