/*
 * Handles the reply to a coin redeem request sent from IncomeBonusFragment, using the fragment and
 * redeemed entity given to its constructor. On success it shows a congratulation dialog, and
 * closing that dialog reloads the balances. On failure it shows either the dedicated failed dialog
 * or the server's message.
 */
package com.bm.sc.bebasbayar.ui.fragment.home;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.KoinEntity;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.mp.MPMessageWrapper;
import com.bm.sc.util.android.Compat;

public class RedeemKoinMessageProcess implements MessageProcess {
    private KoinEntity entity;
    private IncomeBonusFragment fragment;

    public RedeemKoinMessageProcess(IncomeBonusFragment fragment, KoinEntity entity) {
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public void preProcess() {

    }

    @Override
    public void afterProcess(BaseMessage messageResult) {
        // Returns early once the fragment's view is gone, so no dialog is built on a screen that
        // no longer exists.
        if(IncomeBonusFragment.isFragmentViewGoneSafe(fragment))
            return;

        MPMessageWrapper wrapper = new MPMessageWrapper(messageResult);
        if (wrapper.isOK()) {
            // The success text is built from the entity's result label, and closing the dialog
            // calls onRedeemDialogClosed.
            Affinity.info(fragment.getActivity(), R.drawable.ic_bb_reward, "SELAMAT!!!", String.valueOf(Compat.Html_fromHtml(fragment.getString(R.string.info_redeem_koin_sukses, entity.getResult_label()))), (column, result) -> {
                onRedeemDialogClosed(column, result);
            });
        } else {
            // Response code "06" gets the custom failed dialog; any other failure shows the
            // server's description in a plain info dialog.
            if (wrapper.getResponse_code().equals("06")) {
                IncomeBonusFragment.showRedeemFailedDialog(fragment);
            } else {
                Affinity.info(fragment.getActivity(), false, wrapper.getMessageDescription());
            }
        }
    }

    private void onRedeemDialogClosed(int column, Boolean result) {
        // Reloads the balances so they reflect the redeem; the dialog's column and result are not
        // read.
        IncomeBonusFragment.reloadKoinSummary(fragment);
    }

    @Override
    public void backgroundProcess(long courrentStatus, long totalStatus, boolean finished) {

    }
}
