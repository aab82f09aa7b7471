/*
 * Shows the user's reward point total and two links. The total is read from the "poin" argument
 * that setupDefaultBundle stores. One link opens the point mutation list and the other opens a
 * popup on how points work. Both open on the activity's fragment manager and leave this dialog
 * open under them.
 */
package com.bm.sc.bebasbayar.ui.fragment.dialog;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.bebasbayar.ui.fragment.account.PointMutationFragment;

import org.jetbrains.annotations.NotNull;

public class RewardPointDetailDialog
        extends BaseDialogFragment
{

    @Override
    public String getFragmentName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_reward_detail;
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        final ImageView historyarrow = view.findViewById(R.ViewIds.rd_history_arrow);
        // Both arrows are tinted with colorAccent using SRC_ATOP, which keeps each icon's shape
        // and replaces its color.
        historyarrow.setColorFilter(
                ResourcesCompat.getColor(
                        this.getResources(), R.color.colorAccent, null), PorterDuff.Mode.SRC_ATOP);

        final ImageView howtoarrow = view.findViewById(R.ViewIds.rd_howto_arrow);
        howtoarrow.setColorFilter(
                ResourcesCompat.getColor(
                        this.getResources(), R.color.colorAccent, null), PorterDuff.Mode.SRC_ATOP);

        int totalPoin = 0;
        // Without arguments, or without the key, the total shows as 0.
        if(getArguments()!=null) totalPoin = getArguments().getInt("poin", 0);
        final TextView detailPoinCount = view.findViewById(R.ViewIds.detail_poin_count);
        detailPoinCount.setText(totalPoin+"");

        view.findViewById(R.ViewIds.rd_layout_history).setOnClickListener(this);
        view.findViewById(R.ViewIds.rd_layout_howto).setOnClickListener(this);

    }

    /**
     * Expects an Integer at index 0; a missing or non-Integer argument throws, because the cast is
     * unchecked. The title is always set to a fixed string.
     */
    @Override
    public Bundle setupDefaultBundle(Object... objects)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("poin", (int) objects[0]);
        String s = ""+bundle.getInt("poin");
        bundle.putString("title:tag","Informasi Poin");
        return bundle;
    }

    @Override
    public void onClick(View v) {
        // The new dialogs are shown with the activity's support fragment manager, so
        // requireActivity throws if this dialog is no longer attached.
        if (v.getId() == R.ViewIds.rd_layout_history){
            PointMutationFragment fragment = new PointMutationFragment();
            fragment.show(requireActivity().getSupportFragmentManager(), "Daftar Mutasi Poin");
        }else if (v.getId() == R.ViewIds.rd_layout_howto){
            RewardPointPopup fragment = new RewardPointPopup();
            // The popup builds its own default arguments; none are passed from here.
            fragment.setArguments(fragment.setupDefaultBundle());
            fragment.show(requireActivity().getSupportFragmentManager(), "Popup Detail Poin");
        }
        else super.onClick(v);

    }
}
