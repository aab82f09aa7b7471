/*
 * Handles the result of a voucher check made from the payment dialog of a
 * `BookingSearchNewAdapter`. It holds the adapter, the undiscounted total as a string, the entered
 * code and the dialog's content view. On success it shows a confirmation, stores the code on the
 * adapter through its static setter, writes the discount and the reduced total into the dialog,
 * and swaps the voucher input form for the applied-voucher row with its delete button. The failure
 * and cancel handlers leave the dialog as it is.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.VoucherHelper;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;

import java.util.HashMap;

public class VoucherApplyNewCallback implements VoucherHelper.VoucherCallback {

    public final BookingSearchNewAdapter adapter;
    public final String price;
    public final String voucherCode;
    public final View view;

    public VoucherApplyNewCallback(BookingSearchNewAdapter adapter, String price, String voucherCode, View view) {
        this.adapter = adapter;
        this.price = price;
        this.voucherCode = voucherCode;
        this.view = view;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onVoucherSucces(BaseMessage data) {
        // The discount is read from the "nominal_voucher" entry of the response's "data" map, and
        // a non-numeric value counts as 0. The total is the stored price minus that discount. For
        // example, "150000" with 20000 gives 130000.
        double nominalVoucher = Var.toDouble(((HashMap) data.getItem("data")).get("nominal_voucher"), 0);
        final double total = Double.parseDouble(price) - nominalVoucher;
        Affinity.info(BookingSearchNewAdapter.getInvoker(adapter).getInvokerActivity(), true, "Voucher berhasil ditambahkan");
        // Saving the code on the adapter is what makes the voucher count as applied, since a
        // confirmed removal in the adapter resets it to empty.
        BookingSearchNewAdapter.setVoucherCode(adapter, voucherCode);
        ((TextView) view.findViewById(R.id.voucher)).setText(Locales.money(nominalVoucher));
        ((TextView) view.findViewById(R.id.total_pay2)).setText(Locales.money(total));
        // Mirrors the adapter's removal step in reverse: the applied row and delete button are
        // shown, and the input form is hidden.
        view.findViewById(R.id.voucher_layout).setVisibility(View.VISIBLE);
        view.findViewById(R.id.layout_form_voucher).setVisibility(View.GONE);
        view.findViewById(R.id.voucher_delete).setVisibility(View.VISIBLE);
    }

    @Override
    public void onVoucherFailed() {

    }

    @Override
    public void onVoucherCancel() {

    }
}
