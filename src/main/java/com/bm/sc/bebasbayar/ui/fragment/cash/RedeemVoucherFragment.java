/*
 * Bottom sheet that shows a voucher's code, subject and amount as read-only fields and redeems
 * that code when the exchange button is pressed. The arguments are read in onViewCreated, which
 * fills the shared requestCode and voucherCode fields. onClick uses voucherCode to send a POST
 * through MessageSender. The reply goes to a VoucherResultProcessor holding this fragment, which
 * reads requestCode back through getRequestCode. On success it notifies the host and dismisses the
 * sheet.
 */
package com.bm.sc.bebasbayar.ui.fragment.cash;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

public class RedeemVoucherFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Implemented by the parent fragment or the activity; VoucherResultProcessor checks them in
     * that order. It passes requestCode and a bundle holding is_success and desc.
     */
    public interface OnDialogDismissListener {
        void onDialogDismiss(int reqCode, Bundle result);
    }

    /**
     * The two keys written here are the ones onViewCreated reads back. The map is looked up for
     * voucher_code, subject and nominal.
     */
    public static Bundle getBundle(int reqCode, HashMap<String, String> voucherData) {
        Bundle result = new Bundle();
        result.putInt("reqcode:tag", reqCode);
        result.putSerializable("data_voucher", Var.toHashMap(voucherData));
        return result;
    }

    /**
     * Set from the arguments in onViewCreated and reported back to the dismiss listener through
     * getRequestCode. Without voucher arguments it keeps the int default of 0.
     */
    public int requestCode;
    /**
     * Filled in onViewCreated from the voucher map and read by onClick to decide whether a redeem
     * request is sent.
     */
    public String voucherCode;

    @Override
    public int getTheme() {
        return R.style.bottom_sheet_dialog_theme;
    }

    /**
     * Runs from the show listener, once the sheet's container view exists. It puts the sheet in
     * the collapsed state and makes it non-hideable, so dragging it down cannot hide it. If the
     * container is not found, nothing is changed.
     */
    private static void expandBottomSheet(@NonNull final DialogInterface dialog) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        View parentLayout = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (parentLayout == null) {
            return;
        }
        BottomSheetBehavior.from(parentLayout).setState(BottomSheetBehavior.STATE_COLLAPSED);
        BottomSheetBehavior.from(parentLayout).setHideable(false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close_dialog) {
            if (getDialog() != null) {
                getDialog().dismiss();
            }
        } else if (v.getId() == R.id.btn_exchange) {
            // An empty code shows a warning and sends no request.
            if (voucherCode.isEmpty()){
                Affinity.info(getActivity(), false, "Kolom kode voucher tidak boleh kosong!");
            }else {
                redeemVoucher(voucherCode);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_redeem_voucher, container, false);

        // requestFeature only takes effect before the window's content is set, which is why the
        // window is set up here rather than later.
        if (getDialog() != null && getDialog().getWindow() != null){
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().setOnShowListener(dialog -> expandBottomSheet(dialog));
        }

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HashMap<String, String> voucherData = null;
        // Arguments are only used when the voucher map is present. Otherwise an empty map is used,
        // so the lookups below show blank fields and requestCode stays unchanged.
        if (getArguments() != null && getArguments().getSerializable("data_voucher") != null){
            requestCode = Var.toInt(getArguments().getInt("reqcode:tag"), 0);
            voucherData = Var.toHashMap(getArguments().getSerializable("data_voucher"));
        }else {
            voucherData = new HashMap<String, String>();
        }
        TextInputEditText voucherCodeTie = view.findViewById(R.id.kode_voucher_tie);
        TextInputEditText subjectTie = view.findViewById(R.id.subjek_voucher_tie);
        TextInputEditText nominalTie = view.findViewById(R.id.nominal_tie);

        // The amount is parsed as a double and then truncated by the int cast; for example,
        // 15000.75 becomes 15000. It is then formatted with no fraction digits.
        int nominal = (int) Var.toDouble(Var.toString(voucherData.get("nominal"), ""), 0);
        voucherCode = Var.toString(voucherData.get("voucher_code"), "");
        voucherCodeTie.setText(Var.toString(voucherData.get("voucher_code"), ""));
        subjectTie.setText(Var.toString(voucherData.get("subject"), ""));
        nominalTie.setText(Locales.moneyNoFraction(Var.toString(nominal, "")));

        // All three fields are display-only, so the code that gets redeemed is always the one
        // taken from the arguments.
        voucherCodeTie.setEnabled(false);
        subjectTie.setEnabled(false);
        nominalTie.setEnabled(false);

        view.findViewById(R.id.iv_close_dialog).setOnClickListener(this);
        view.findViewById(R.id.btn_exchange).setOnClickListener(this);

    }

    /**
     * Sends a form-encoded POST to merchants/voucher/redeem with credentials, a progress indicator
     * and no encryption. The request carries the voucher code, the merchant id stored in the
     * session and a fixed via value. The new VoucherResultProcessor receives the reply.
     */
    public final void redeemVoucher(String voucherCode) {
        BaseSession session = new AppSession(getActivity());
        BaseMessage messageRequest = new APIMessageWrapper();
        messageRequest.setItem("voucher", voucherCode);
        messageRequest.setItem("id", session.retrieve("prop:app:merchantid"));
        messageRequest.setItem("via", "BBVIUITUBP");
        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_API, "merchants/voucher/redeem");
        messageComposer.setRequest_method("POST");
        messageComposer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        messageComposer.setIs_credential(true);
        messageComposer.setIs_show_progress(true);
        messageComposer.setIs_encrypted(false);
        messageComposer.setMessageProcess(new VoucherResultProcessor(this));
        MessageSender messageSender = new MessageSender(getActivity(), messageComposer);
        messageSender.setRequestMessage(messageRequest);
        messageSender.execute();
    }

    /**
     * Static accessor that VoucherResultProcessor uses to pass the request code on to the dismiss
     * listener.
     */
    public static int getRequestCode(RedeemVoucherFragment fragment) {
        return fragment.requestCode;
    }
}
