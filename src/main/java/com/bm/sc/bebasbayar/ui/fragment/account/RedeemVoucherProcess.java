/*
 * Handles the server reply to a voucher redemption that RewardMainFragment.redeemVoucher sends. On
 * response code "00" it shows a success dialog with a button that reloads the fragment's redeemed
 * list and copies the voucher code. Any other code shows the reply's description as a failure. The
 * fragment and the redeemed entity are kept so the dialog can use the activity, the resources and
 * the voucher caption.
 */
package com.bm.sc.bebasbayar.ui.fragment.account;

import android.widget.Button;

import androidx.core.content.res.ResourcesCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.VoucherEntity;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.mp.MPMessageWrapper;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.common.Var;

import java.util.ArrayList;

public class RedeemVoucherProcess implements MessageProcess {
    public final RewardMainFragment fragment;
    public final VoucherEntity entity;

    public RedeemVoucherProcess(RewardMainFragment fragment, VoucherEntity entity) {
        this.fragment = fragment;
        this.entity = entity;
    }

    /**
     * Runs when the success dialog's button is pressed. It reloads the fragment's redeemed
     * vouchers first so the new voucher shows up there, then passes the code and an Indonesian
     * confirmation text to Affinity.copy.
     */
    private void copyCode(String code, int button, Boolean confirm) {
        fragment.loadRedeemedVouchers();
        Affinity.copy(fragment.getInvokerActivity(), code, "Kode voucher " + code + " tersalin");
    }

    /**
     * Only the first of the three dialog buttons is restyled: it gets a copy label in mixed case
     * and the colorNominal background.
     */
    private void styleCopyButton(Button button1, Button button2, Button button3) {
        button1.setText("Salin kode voucher");
        button1.setAllCaps(false);
        button1.setBackgroundColor(ResourcesCompat.getColor(fragment.getResources(), R.color.colorNominal, null));
    }

    @Override
    public void afterProcess(BaseMessage response) {
        MPMessageWrapper msgw = new MPMessageWrapper(response);
        ArrayList voucherReceipt = msgw.getAdditional_datas();

        // The "" default sends a missing response_code to the failure branch instead of calling
        // equals on null.
        if (Var.toString(response.getItem("response_code"),"").equals("00")) {
            // The voucher code is read from the second additional datum, index 1, only on success.
            String code = (String) voucherReceipt.get(1);
            Affinity.info(fragment.getActivity(), R.drawable.ic_bb_reward, "Penukaran Koin Sukses",
                    Compat.Html_fromHtml(fragment.getString(R.string.info_redeem_voucher_sukses,
                            voucherReceipt.get(1), entity.getCaption())),
                    (button, confirm) -> copyCode(code, button, confirm),
                    (button1, button2, button3) -> styleCopyButton(button1, button2, button3));
        }else{
            // For any other code, the description (the server's, or the connection error's) is shown
            // as a failure message.
            Affinity.info(fragment.getActivity(), false, msgw.getMessageDescription());
        }
    }

    /**
     * This request has no progress reporting and no work before it is sent, so both hooks are
     * empty.
     */
    @Override
    public void backgroundProcess(long progressValue, long totalValue, boolean updateLabel) {

    }

    @Override
    public void preProcess() {

    }
}
