/*
 * Shows a bottom sheet with an SMS button and two WhatsApp groups, and reports the user's choice
 * to an IChooseOtp listener. Which WhatsApp group appears depends on both the wa_mode argument and
 * the OTP type given through setScOtpTypeEntity, and at most one of the two is visible. The
 * listener and the OTP type are held only in fields, so set them after newInstance and before the
 * sheet is shown.
 */
package com.bm.sc.bebasbayar.ui.fragment.bonjour;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.ScOtpTypeEntity;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.ui.activity.account.LiveChatActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Lets the user pick how the OTP for "phone" is delivered: SMS always, and WhatsApp (a drafted
 * message or a notification, per the OTP type) only when the number uses WhatsApp (waMode 1).
 */
public class ChooseOtpFragment extends BottomSheetDialogFragment {

    /**
     * Callbacks for the three delivery choices, one for each button.
     */
    public interface IChooseOtp {
        void onSms();

        void onWaDraft();

        void onWaNotif();
    }

    private IChooseOtp chooseOtp;
    /**
     * Read once in onViewCreated; if it is unset, the type counts as empty and both WhatsApp
     * groups stay hidden.
     */
    private ScOtpTypeEntity otpType;

    /**
     * Stores phone and wa_mode in the fragment arguments, which the framework keeps across
     * fragment recreation.
     */
    public static ChooseOtpFragment newInstance(String phone, int waMode) {
        ChooseOtpFragment fragment = new ChooseOtpFragment();
        Bundle args = new Bundle();
        args.putString("phone", phone);
        args.putInt("wa_mode", waMode);
        fragment.setArguments(args);
        return fragment;
    }

    public void setScOtpTypeEntity(ScOtpTypeEntity otpType) {
        this.otpType = otpType;
    }

    public void setImplementsChooseOtp(IChooseOtp chooseOtp) {
        this.chooseOtp = chooseOtp;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choose_otp, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any wa_mode other than 1, or missing arguments, hides both WhatsApp groups.
        boolean whatsApp = getArguments() != null && getArguments().getInt("wa_mode") == 1;
        String type = otpType != null ? otpType.getType() : "";
        view.findViewById(R.id.group_wa_draft).setVisibility(
                whatsApp && ScOtpTypeEntity.TYPE_WA_MESSAGE.equals(type) ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.group_wa_notif).setVisibility(
                whatsApp && ScOtpTypeEntity.TYPE_WA_NOTIFICATION.equals(type) ? View.VISIBLE : View.GONE);

        // Each button maps to a channel number that choose handles.
        view.findViewById(R.id.button_sms).setOnClickListener(v -> choose(0));
        view.findViewById(R.id.button_wa_draft).setOnClickListener(v -> choose(1));
        view.findViewById(R.id.button_wa_notif).setOnClickListener(v -> choose(2));
        // Back closes the sheet without calling the listener.
        view.findViewById(R.id.acib_back).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.toolbar_help_container).setOnClickListener(
                v -> Affinity.launch(requireActivity(), LiveChatActivity.class));
    }

    private void choose(int channel) {
        // The sheet closes before the callback runs, and it closes even when no listener is set.
        dismiss();
        if (chooseOtp == null) return;
        // 0 means SMS, 1 means the WhatsApp draft, and any other value means the WhatsApp
        // notification.
        if (channel == 0) chooseOtp.onSms();
        else if (channel == 1) chooseOtp.onWaDraft();
        else chooseOtp.onWaNotif();
    }
}
