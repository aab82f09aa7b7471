/*
 * Declares a dialog for train seat details that supplies only its layout resource to
 * BaseDialogFragment. Its lifecycle overrides just call the superclass, and setupDefaultBundle
 * returns null for any parameters, so this fragment carries no arguments of its own.
 */
package com.bm.sc.bebasbayar.ui.fragment.kereta;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;

import org.jetbrains.annotations.NotNull;

public class TrainDetailSeatFragment extends BaseDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void onViewCreated (@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_train_detail_seat;
    }

    @Override
    public Bundle setupDefaultBundle(Object... params) {
        return null;
    }
}
