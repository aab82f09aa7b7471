/*
 * Handles a successful voucher check for the booking payment dialog by subtracting the voucher
 * amount from the booking price and showing the result in that dialog. It also stores the accepted
 * code on the adapter. It then swaps the voucher entry form for the applied-voucher views, the
 * reverse of BookingSearchAdapter.resetVoucherForm.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.view.View;
import android.widget.TextView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.VoucherHelper;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;

import java.util.HashMap;

public class VoucherApplyCallback implements VoucherHelper.VoucherCallback {
    private final BookingSearchAdapter adapter;
    private final String total;
    private final View view;
    private final String voucherCode;

    public VoucherApplyCallback(BookingSearchAdapter adapter, String total, String voucherCode, View view) {
        this.adapter = adapter;
        this.total = total;
        this.voucherCode = voucherCode;
        this.view = view;
    }

    @Override
    public void onVoucherSucces(BaseMessage result) {
        // The result's data map supplies nominal_voucher, which is read with a 0.0 fallback.
        HashMap data = (HashMap) result.getItem("data");

        double voucher = Var.toDouble((data.get("nominal_voucher")), 0.0);

        // A total of 500000 with a 50000 voucher shows 450000 in total_pay2 and 50000 in the
        // voucher line. total must parse as a number, because Double.parseDouble throws
        // NumberFormatException otherwise.
        double total2 = Double.parseDouble(total) - voucher;
        Affinity.info(BookingSearchAdapter.getInvoker(adapter).getInvokerActivity(), true, "Voucher berhasil ditambahkan");
        BookingSearchAdapter.setVoucherCode(adapter, voucherCode);

        TextView tv_voucher = view.findViewById(R.id.voucher);
        tv_voucher.setText(Locales.money(voucher));

        TextView tv_total2 = view.findViewById(R.id.total_pay2);
        tv_total2.setText(Locales.money(total2));

        view.findViewById(R.id.voucher_layout).setVisibility(View.VISIBLE);
        view.findViewById(R.id.layout_form_voucher).setVisibility(View.GONE);
        view.findViewById(R.id.voucher_delete).setVisibility(View.VISIBLE);
    }

    @Override
    public void onVoucherCancel() {
    }

    @Override
    public void onVoucherFailed() {
    }
}
