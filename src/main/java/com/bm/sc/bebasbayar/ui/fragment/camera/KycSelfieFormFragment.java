/*
 * Inflates the selfie form, starts the inherited camera flow from its camera button and, on next,
 * either shows a message when no photo has been taken yet or passes the inherited photoFile to the
 * host's listener. Unlike the card step, it does not let the user move on without a photo.
 */
package com.bm.sc.bebasbayar.ui.fragment.camera;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;

import java.io.File;

/** KYC selfie step: takes the selfie photo and hands its file to the listener on next. */
public class KycSelfieFormFragment extends KycPhotoFragment {

    public interface SelfieFormListener {
        void onSelfieFileReceived(File selfieFile);
    }

    /**
     * Set by the host; when it is null, next does nothing once a photo exists.
     */
    private SelfieFormListener listener;

    public static KycSelfieFormFragment newInstance() {
        return new KycSelfieFormFragment();
    }

    public void setSelfieFormListener(SelfieFormListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_kyc_selfie_form, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_open_camera).setOnClickListener(v -> openCamera());
        view.findViewById(R.id.btn_next).setOnClickListener(v -> {
            // Checked before the listener, so a missing photo is reported even when no listener
            // has been set.
            if (photoFile == null) {
                Affinity.info(requireActivity(), false, "Foto selfie belum diambil");
            } else if (listener != null) {
                listener.onSelfieFileReceived(photoFile);
            }
        });
    }
}
