/*
 * A bottom sheet that shares the "text" argument through Facebook, WhatsApp, Telegram or the
 * system chooser. Each button registered in onViewCreated, including close, goes to onClick, which
 * picks the target by view id and then always dismisses the sheet.
 */
package com.bm.sc.bebasbayar.ui.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ShareSheetDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // requireArguments throws if the sheet was shown without arguments; a missing "text" key
        // becomes an empty string.
        Bundle b = requireArguments();
        String txt = b.getString("text", "");
        String target = "";
        // suc starts true, so the close button and the "other" branch never show the failure
        // toast; only the three direct senders can set it false.
        boolean suc = true;
        if (v.getId() == R.id.rasha_share_fb) {
            target = "Facebook";
            suc = Affinity.send_fb(getActivity(), txt, "Share " + getString(R.string.app_name) + " via FB");
        } else if (v.getId() == R.id.rasha_share_wa) {
            target = "Whatsapp";
            suc = Affinity.send_wa(getActivity(), txt, "");
        } else if (v.getId() == R.id.rasha_share_tg) {
            target = "Telegram";
            suc = Affinity.send_telegram(getActivity(), txt, "");
        } else if (v.getId() == R.id.rasha_share_other) {
            target = "Aplikasi Lain";
            Affinity.send_general(requireActivity(), txt, getString(R.string.app_name), "Pilih tujuan share");
        }
        if (!suc) {
            Affinity.toast(getActivity(), "Tidak dapat mengirim tautan melalui " + target);
        }
        // Dismisses after every click, whether or not the share succeeded.
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sheet_share, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The close button has no branch in onClick, so it falls through straight to dismiss.
        view.findViewById(R.id.btn_close).setOnClickListener(this);
        view.findViewById(R.id.rasha_share_fb).setOnClickListener(this);
        view.findViewById(R.id.rasha_share_tg).setOnClickListener(this);
        view.findViewById(R.id.rasha_share_wa).setOnClickListener(this);
        view.findViewById(R.id.rasha_share_other).setOnClickListener(this);
    }
}
