/*
 * Inflates the selfie intro layout and, when start is pressed, runs the Runnable the host set
 * through setIntroNavigate; unlike the card intro, no checkbox gates the button.
 */
package com.bm.sc.bebasbayar.ui.fragment.camera;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bm.sc.bebasbayar.R;

/** KYC step before the selfie: how to take it; start goes on to the selfie form. */
public class KycSelfieIntroFragment extends Fragment {

    /**
     * Null until the host sets it; until then start does nothing.
     */
    private Runnable introNavigate;

    public static KycSelfieIntroFragment newInstance() {
        return new KycSelfieIntroFragment();
    }

    public void setIntroNavigate(Runnable introNavigate) {
        this.introNavigate = introNavigate;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_kyc_selfie_intro, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The field is read at click time, so a Runnable set after the view exists still takes
        // effect.
        view.findViewById(R.id.btn_start).setOnClickListener(v -> {
            if (introNavigate != null) introNavigate.run();
        });
    }
}
