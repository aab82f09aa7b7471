/*
 * Listener attached to the testimony dialog that VoucherResultProcessor opens; it keeps a
 * reference to that processor, and its closing and closed callbacks have empty bodies.
 */
package com.bm.sc.bebasbayar.ui.fragment.cash;

import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;

public class DialogClosingCallback implements BaseDialogFragment.OnDialogClosingListener {

    public final VoucherResultProcessor processor;

    public DialogClosingCallback(VoucherResultProcessor voucherResultProcessor) {
        this.processor = voucherResultProcessor;
    }

    @Override
    public void onDialogClosing(BaseDialogFragment dialog, Object result) {

    }

    @Override
    public void onDialogClosed(BaseDialogFragment dialog) {

    }
}
