/*
 * Handles the reply to the voucher redeem request; preProcess and backgroundProcess do nothing,
 * and afterProcess does the work. A successful reply is reported to the host of the redeem
 * fragment, and then the sheet is closed. A reply with code 02 and feature id 1017 shows a warning
 * whose callback opens a testimony dialog. Any other failure shows the server's message
 * description.
 */
package com.bm.sc.bebasbayar.ui.fragment.cash;

import android.os.Bundle;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.TestimonyFragment;
import com.bm.sc.util.common.Var;

public class VoucherResultProcessor implements MessageProcess {
    /**
     * The sheet that sent the request; it is used for its dialog, its host and its child fragment
     * manager.
     */
    public final RedeemVoucherFragment fragment;

    public VoucherResultProcessor(RedeemVoucherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void preProcess() {

    }

    @Override
    public void backgroundProcess(long l, long l1, boolean b) {

    }

    @Override
    public void afterProcess(BaseMessage baseMessage) {
        APIMessageWrapper respMsg = new APIMessageWrapper(baseMessage);
        if (respMsg.isOK()){
            if (fragment.getDialog() != null) {
                RedeemVoucherFragment.OnDialogDismissListener listener = null;
                // The parent fragment is preferred over the activity. If neither implements the
                // listener, the sheet stays open even after a successful reply.
                if (fragment.getParentFragment() instanceof RedeemVoucherFragment.OnDialogDismissListener) {
                    listener = (RedeemVoucherFragment.OnDialogDismissListener) fragment.getParentFragment();
                } else if (fragment.getActivity() instanceof RedeemVoucherFragment.OnDialogDismissListener) {
                    listener = (RedeemVoucherFragment.OnDialogDismissListener) fragment.getActivity();
                }
                if (listener != null) {
                    Bundle data = new Bundle();
                    // Always true on this path, because this branch is only reached when isOK() is
                    // true.
                    data.putBoolean("is_success", respMsg.isOK());
                    data.putString("desc", Var.toString(respMsg.getMap().get("keterangan"), ""));
                    listener.onDialogDismiss(RedeemVoucherFragment.getRequestCode(fragment), data);
                    fragment.getDialog().dismiss();
                }
            }
        }else if(respMsg.getResponse_code().equals("02")){
            String idFitur = Var.toString(respMsg.getItem("idfitur"), "");
            if (idFitur.equals("1017")){
                Affinity.info(fragment.getActivity(), 2,
                        fragment.getString(R.string.title_warning),
                        respMsg.getMessageDescription(),
                        (reqCode, result) -> showTestimonyDialog(reqCode, result));
            }else {
                Affinity.info(fragment.getActivity(), false, respMsg.getMessageDescription());
            }
        }
        else {
            Affinity.info(fragment.getActivity(), false, respMsg.getMessageDescription());
        }
    }

    /**
     * The reqCode and result from the warning callback are ignored. The testimony dialog is shown
     * in the redeem sheet's child fragment manager under a fixed tag, with a DialogClosingCallback
     * attached.
     */
    private void showTestimonyDialog(int reqCode, Boolean result) {
        BaseDialogFragment dialog = new TestimonyFragment();
        dialog.setOnDialogClosingListener(new DialogClosingCallback(this));
        dialog.show(fragment.getChildFragmentManager(), "testimoni-voucher");

    }
}
