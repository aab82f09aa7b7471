/*
 * Inflates the card form and wires two buttons: one starts the inherited camera flow, the other
 * reads three text fields at click time and passes them, together with the inherited photoFile, to
 * the listener the host set. photoFile is filled in only by KycPhotoFragment's result handling, so
 * it is passed as it stands, null if no photo has come back yet.
 */
package com.bm.sc.bebasbayar.ui.fragment.camera;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bm.sc.bebasbayar.R;

import java.io.File;

/**
 * KYC ID card step: a photo of the card plus the name, ID number and birth date (dd/MM/yyyy)
 * written on it, handed to the listener on next.
 */
public class KycCardFormFragment extends KycPhotoFragment {

    public interface CardFragmentListener {
        void onCardCaptured(File idcardFile, String birthdate, String name, String idNumber);
    }

    /**
     * Set by the host after creation; while it is null the next button does nothing.
     */
    private CardFragmentListener listener;

    public static KycCardFormFragment newInstance() {
        return new KycCardFormFragment();
    }

    public void setCardFragmentListener(CardFragmentListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_kyc_card_form, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_open_camera).setOnClickListener(v -> openCamera());
        view.findViewById(R.id.btn_next).setOnClickListener(v -> {
            if (listener != null) {
                // The fields are read when next is pressed, so edits made after taking the photo
                // are included.
                listener.onCardCaptured(photoFile, text(view, R.id.input_birthdate),
                        text(view, R.id.input_name), text(view, R.id.input_idcard));
            }
        });
    }

    /**
     * Looks the field up under the given root on each call and returns its text trimmed, or an
     * empty string when getText() is null; e.g. " 3201 " becomes "3201".
     */
    private static String text(View root, int id) {
        EditText input = root.findViewById(id);
        return input.getText() == null ? "" : input.getText().toString().trim();
    }
}
