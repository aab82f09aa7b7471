/*
 * A dialog with a single finish button, shown at the end of the KYC flow. Tapping the button opens
 * BottomNavigationActivity through Affinity.purge while the fragment is attached to an activity,
 * and otherwise just dismisses the dialog. onCreateView inflates the layout directly, which is the
 * same one getLayoutResource names. setupDefaultBundle returns null, so the dialog takes no
 * parameters.
 */
package com.bm.sc.bebasbayar.ui.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.ui.activity.BottomNavigationActivity;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;

public class DialogFinishKYCFragment extends BaseDialogFragment {

    public static DialogFinishKYCFragment newInstance() {
        return new DialogFinishKYCFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view built by the superclass is discarded, and the layout inflated on the next line
        // is the one returned.
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_dialog_finish_kyc, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((Button) view.findViewById(R.id.btn_finish)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requireActivity throws IllegalStateException when the fragment is detached, so
                // this check makes the dismiss branch the fallback.
                if (getActivity() != null && isAdded()) {
                    Affinity.purge(requireActivity(), BottomNavigationActivity.class);
                } else {
                    dismiss();
                }
            }
        });


    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_dialog_finish_kyc;
    }

    @Override
    public Bundle setupDefaultBundle(Object... parameters) {
        // Returns null rather than an empty Bundle, because the dialog reads no arguments.
        return null;
    }
}
