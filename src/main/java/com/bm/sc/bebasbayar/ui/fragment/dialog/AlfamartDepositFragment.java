/*
 * Dialog fragment showing step-by-step Alfamart deposit instructions. BaseDialogFragment supplies
 * the layout through getLayoutResource and the toolbar through getToolbarLayout. onViewCreated
 * sets a fixed title and fills five labels from HTML string resources, the second formatted with
 * the phone number saved in the session under "prop:app:handphone".
 */
package com.bm.sc.bebasbayar.ui.fragment.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.util.android.Compat;

import org.jetbrains.annotations.NotNull;

public class AlfamartDepositFragment extends BaseDialogFragment {

    @Override
    public String getFragmentName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_deposit_alfamart;
    }

    @Override
    public Bundle setupDefaultBundle(Object... objects) {
        // No default arguments: null is returned whatever objects are passed.
        return null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires getToolbarLayout to return an androidx Toolbar.
        Toolbar toolbar = (Toolbar) getToolbarLayout();
        toolbar.setTitle("Deposit Alfamart");

        TextView labelInst1 = (TextView) view.findViewById(R.id.alfa_inst_label_1);
        labelInst1.setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_alfa_1)));

        TextView labelInst2 = (TextView) view.findViewById(R.id.alfa_inst_label_2);
        // A new AppSession is built from the host activity just to read the stored phone number
        // for the second instruction.
        labelInst2.setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_alfa_2,
                new AppSession(getActivity()).retrieve("prop:app:handphone"))));

        TextView labelInst3 = (TextView) view.findViewById(R.id.alfa_inst_label_3);
        labelInst3.setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_alfa_3)));

        TextView labelInst4 = (TextView) view.findViewById(R.id.alfa_inst_label_4);
        labelInst4.setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_alfa_4)));

        TextView labelInst5 = (TextView) view.findViewById(R.id.alfa_inst_label_5);
        labelInst5.setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_alfa_5)));
    }
}
