/*
 * Binds semicolon-delimited booking records into list rows and opens a bottom payment dialog for
 * bookings that are still unpaid. Each record string is split on ";" and read by field index, with
 * a default for any missing field. Airline names and icons come from the airline map, and city
 * labels come from the route map. The two maps are built once in the constructor. The dialog's
 * voucher buttons pass through `applyVoucher` and `VoucherApplyNewCallback`, which write the
 * accepted code into the shared `voucherCode` field; removing the voucher resets that field to
 * empty.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.holder.TicketDataHolder;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.MessageParser;
import com.bm.sc.bebasbayar.helper.TicketingHelper;
import com.bm.sc.bebasbayar.helper.VoucherHelper;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.setting.session.DataSession;
import com.bm.sc.bebasbayar.ui.activity.ticket.BookingDetailActivity;
import com.bm.sc.bebasbayar.ui.activity.ticket.BookingRefundActivity;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Locales;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.Date;
import java.util.HashMap;

import unnamed.PaymentClickListener;

public class BookingSearchNewAdapter extends BaseAdapter<Object, BookingSearchNewAdapter.BookingViewHolder> {

    /**
     * Keys in `airlineMap` are either an airline code or an airline code plus "_" plus a
     * two-character suffix, and its values are `ProdukListEntity`. `routeMap` maps a route code to
     * a display label; if a lookup misses, the raw code is shown.
     */
    public final HashMap airlineMap, routeMap;
    /**
     * One code is shared by every dialog this adapter opens. It is set on voucher success and
     * cleared on confirmed removal.
     */
    public String voucherCode = "";

    public BookingSearchNewAdapter(AdapterInvoker<Object> target) {
        super(target);
        airlineMap = TicketingHelper.getMaskapaiMap();
        // The route text is read from the session key "prop:temp:route". If that key holds
        // nothing, an empty string is parsed instead.
        routeMap = MessageParser.parsePesawatRoute(Var.toString(new DataSession(target.getInvokerActivity()).retrieve("prop:temp:route"), ""));
    }

    // Static entry points for listeners and callbacks declared outside this class.
    public static void openPaymentDialog(BookingSearchNewAdapter adapter, int resid, String airlineCode, String bookCode, String bookAmount, String origination, String destination, String date, String totalPayment, View view) {
        adapter.showPaymentDialog(resid, airlineCode, bookCode, bookAmount, origination, destination, date, totalPayment, view);
    }

    /**
     * Lets the voucher callback store the accepted code without going through a setter on the
     * instance.
     */
    public static void setVoucherCode(BookingSearchNewAdapter adapter, String voucherCode) {
        adapter.voucherCode = voucherCode;
    }

    /**
     * Gives outside callers the invoker so they can reach its activity, for example to show a
     * message.
     */
    public static AdapterInvoker getInvoker(BookingSearchNewAdapter adapter) {
        return adapter.invoker;
    }

    /**
     * Inflates the payment layout and wraps it in a bottom-gravity DialogPlus. It then fills the
     * logo, name, booking summary and totals, starts the cashback lookup and wires the three
     * buttons. `vw` and the holder view returned by the dialog are both used to look up the same
     * child ids.
     */
    private void showPaymentDialog(int resid, String airlineCode, String bookCode, String bookAmount, String origination, String destination, String date, String totalPayment, View view) {
        View vw = View.inflate(invoker.getInvokerActivity(), R.layout.dialog_payment, null);
        final DialogPlus dialogPlus = DialogPlus.newDialog(invoker.getInvokerActivity())
                .setContentHolder(new ViewHolder(vw))
                .setGravity(Gravity.BOTTOM)
                .create();
        // Showing the dialog is delayed by 500 ms on the current thread's looper. The fields below
        // are filled straight away, before it appears.
        new Handler().postDelayed(() -> showDialog(dialogPlus), 500);
        View convertView = dialogPlus.getHolderView();
        ((ImageView) convertView.findViewById(R.id.product_logo)).setImageDrawable(AppCompatResources.getDrawable(invoker.getInvokerActivity(), resid));
        ((TextView) convertView.findViewById(R.id.product_name)).setText(airlineMap.get(airlineCode) != null ? ((ProdukListEntity) airlineMap.get(airlineCode)).getName() : airlineCode);
        ((TextView) convertView.findViewById(R.id.product_detail)).setText("Kode booking " + bookCode + ", " + bookAmount + " pax\n" +
                origination + " - " + destination + "\n" +
                date);
        ((TextView) convertView.findViewById(R.id.total_pay)).setText(Locales.money(totalPayment));
        ((TextView) convertView.findViewById(R.id.total_pay2)).setText(Locales.money(totalPayment));
        // The cashback amount comes back asynchronously and is written into the dialog's cashback
        // text. A non-numeric value is shown as 0.
        TicketingHelper.getCashback(invoker.getInvokerActivity(), airlineCode, Var.toDouble(totalPayment, 0.0), (responeCode, value) -> showCashback(convertView, responeCode, value));
        convertView.findViewById(R.id.btn_pay).setOnClickListener(view1 -> onPayClicked(view1));
        // Gets the dialog content view, so the voucher callback can update its total and toggle
        // its voucher rows.
        convertView.findViewById(R.id.btn_voucher).setOnClickListener(view12 -> applyVoucher(vw, airlineCode, totalPayment, view12));
        // Deleting a voucher first asks for confirmation. Only a positive answer resets the
        // voucher state.
        vw.findViewById(R.id.voucher_delete).setOnClickListener(vieww -> confirmRemoveVoucher(vw, totalPayment, vieww));
    }

    @SuppressLint("SetTextI18n")
    private void removeVoucher(View view, String totalPayment, int which, Boolean positive) {
        // Turns the dialog back to its no-voucher state: the input form is shown, the
        // applied-voucher row and delete button are hidden, and the total goes back to the
        // undiscounted amount.
        if (positive) {
            view.findViewById(R.id.layout_form_voucher).setVisibility(View.VISIBLE);
            view.findViewById(R.id.voucher_delete).setVisibility(View.GONE);
            view.findViewById(R.id.voucher_layout).setVisibility(View.GONE);
            voucherCode = "";
            ((TextView) view.findViewById(R.id.pulsa_total)).setText(Locales.money(totalPayment));
        }
    }

    private void confirmRemoveVoucher(View vw, String totalPayment, View view) {
        Affinity.confirm(
                invoker.getInvokerActivity(),
                "Konfirmasi Hapus Voucher",
                "Anda yakin akan menghapus voucher?",
                (which, positive) -> removeVoucher(vw, totalPayment, which, positive));
    }

    private void applyVoucher(View view, String airlineCode, String totalPayment, View vw) {
        String myVoucher = ((EditText) view.findViewById(R.id.pulsa_field_voucher)).getText().toString();
        // A blank or whitespace-only code only shows a message. Otherwise the code is checked
        // against the airline and the total, with the total parsed as an int and defaulting to 0.
        if (myVoucher.trim().isEmpty()) Affinity.info(invoker.getInvokerActivity(), false, "Mohon isikan kode voucher terlebih dahulu");
        else VoucherHelper.checkVoucher(invoker.getInvokerActivity(), myVoucher, airlineCode, Var.toInt(totalPayment, 0), new VoucherApplyNewCallback(this, totalPayment, myVoucher, view));
    }

    private void onPayClicked(View view) {
    }

    /**
     * Fills the cashback field. The `code` argument is not used.
     */
    private static void showCashback(View view, int code, Object value) {((TextView) view.findViewById(R.id.cashback)).setText(Locales.money(Var.toDouble(value, 0)));}

    private static void showDialog(DialogPlus dialogPlus) { dialogPlus.show(); }

    private void openRefund(String airlineCode, String bookingCode, String flightVoucherNumber, View view) {
        // Hands off to the refund screen with request code 49011 and a bundle built from the
        // airline, booking and flight voucher numbers.
        Affinity.listen(invoker.getInvokerActivity(), BookingRefundActivity.class, 49011,
                BookingRefundActivity.getComposedBundle(airlineCode, bookingCode, flightVoucherNumber));
    }

    private void openBookingDetail(String diskonortax, String airlineCode, String bookingCode, String flightVoucherNumber, boolean isBooking, boolean isIssued, View view) {
        // Opens booking details with request code 49023. The literal `false` fills one of the
        // bundle's flags no matter what the row holds.
        Affinity.listen(invoker.getInvokerActivity(), BookingDetailActivity.class, 49023,
                TicketDataHolder.composeBookingBundle(diskonortax, airlineCode, bookingCode, flightVoucherNumber, isBooking, false, isIssued));
    }

    @Override
    public boolean isInvokerAccepted(AdapterInvoker<Object> invoker) { return true; }

    @Override
    public void bindLayoutInflated(BookingViewHolder holder, int position) {
        // Each item's `toString()` is expected to be one ";"-separated record. `getIgnoreBound`
        // returns the given default when an index is past the end of the array, so short records
        // still bind.
        String[] item = collection.get(position).toString().split(";");
        final String bookingStatus = Var.getIgnoreBound(item, 34, "");
        final String statusIssued = Var.getIgnoreBound(item, 36, "");
        final String refundStatus = Var.getIgnoreBound(item, 33, "-");
        // The departure text joins field 4 and field 21 with a space. Later, any "-" in it is
        // shown as a space.
        final String dateDepart = Var.getIgnoreBound(item, 4, "-") + " " + Var.getIgnoreBound(item, 21, "-");
        final String bookDate = Var.getIgnoreBound(item, 4, "-");
        final String date = Var.getIgnoreBound(item, 22, "-");
        final String airlineCode = Var.getIgnoreBound(item, 37, "-");
        final String flightVoucherNumber = Var.getIgnoreBound(item, 0, "-");
        final String bookingCode = Var.getIgnoreBound(item, 2, "-");
        // Fields 10 and 11 hold route codes. Each is shown through `routeMap` when it has an
        // entry, and as the raw code when it does not.
        final String origination = Var.toString(routeMap.get(Var.getIgnoreBound(item, 10, "-")), Var.getIgnoreBound(item, 10, "-"));
        final String destination = Var.toString(routeMap.get(Var.getIgnoreBound(item, 11, "-")), Var.getIgnoreBound(item, 11, "-"));
        final String diskonortax = Var.getIgnoreBound(item, 38, "");
        final boolean isIssued = bookingStatus.equals("ISSUED");
        // `isBooking` is true only when the status is exactly "ISSUED" and field 36 is "00". The
        // check is case-sensitive, unlike the button checks below.
        final boolean isBooking = isIssued && statusIssued.equals("00");
        String temp = Var.getIgnoreBound(item, 20, "-");
        // Field 20 is cut to at most two characters to build the specific icon key. For example,
        // airline "XX" with field 20 "AB123" tries key "XX_AB".
        if (temp.length() > 2) { temp = temp.substring(0, 2); }
        int resid = R.drawable.ic_flight_black_48dp;
        // The icon is picked by trying the suffixed key first, then the bare airline code, and
        // finally the default flight icon.
        if (airlineMap.get(airlineCode + "_" + temp) != null) { resid = ((ProdukListEntity) airlineMap.get(airlineCode + "_" + temp)).getDrawable_resid(); }
        else if (airlineMap.get(airlineCode) != null) { resid = ((ProdukListEntity) airlineMap.get(airlineCode)).getDrawable_resid(); }
        // Every "/" in the pay-by date from field 16 is shown as a space.
        String limitPayDate = Var.getIgnoreBound(item, 16, "-").replace("/", " ");
        holder.icon.setImageResource(resid);
        holder.departTime.setText(dateDepart.replace("-", " "));
        holder.limitPayDate.setText(limitPayDate);
        holder.bookCode.setText(bookingCode);
        holder.bookDate.setText(Var.getIgnoreBound(item, 5, "-").replace("-", " "));
        holder.origin.setText(origination);
        holder.destination.setText(destination);
        // The listed price is field 8 minus field 38, with non-numeric values counting as 0. For
        // example, 150000 and 10000 show 140000.
        double price = Var.toDouble(Var.getIgnoreBound(item, 8, "0"), 0.0);
        double diskon = Var.toDouble(diskonortax, 0.0);
        price = price - diskon;
        holder.price.setText(Locales.money(price));
        // The passenger count is the sum of fields 12, 13 and 14. For example, "2", "1" and "0"
        // give "3".
        final String bookAmount = String.valueOf(
                Var.toInt(Var.getIgnoreBound(item, 12, "0"), 0) +
                        Var.toInt(Var.getIgnoreBound(item, 13, "0"), 0) +
                        Var.toInt(Var.getIgnoreBound(item, 14, "0"), 0));
        // The payment dialog gets the raw field 8 amount, not the discounted price shown in the
        // row.
        final String totalPayment = Var.getIgnoreBound(item, 8, "0");
        final int drawable = resid;
        holder.detailButton.setVisibility(View.VISIBLE);
        holder.detailButton.setOnClickListener(view1 -> openBookingDetail(diskonortax, airlineCode, bookingCode, flightVoucherNumber, isBooking, isIssued, view1));
        // Payment is offered only for status "BOOKING" (any case) with field 36 equal to "00". In
        // every other case the listener is removed so a recycled holder cannot open a dialog for
        // an earlier row.
        if (bookingStatus.equalsIgnoreCase("BOOKING") && statusIssued.equals("00")) {
            holder.paymentButton.setVisibility(View.VISIBLE);
            holder.paymentButton.setOnClickListener(new PaymentClickListener(this, drawable, airlineCode, bookingCode, bookAmount, origination, destination, dateDepart, totalPayment));
        } else {
            holder.paymentButton.setVisibility(View.GONE);
            holder.paymentButton.setOnClickListener(null);
        }
        // Refund is offered for "ISSUED" bookings whose field 33 does not contain "REFUND", and
        // only while the date built from fields 18 and 21 is still in the future.
        if (bookingStatus.equalsIgnoreCase("ISSUED") && !refundStatus.contains("REFUND") && DateTime.parse(Var.getIgnoreBound(item, 18, "-") + " " + Var.getIgnoreBound(item, 21, "-"), "yyyy-MM-dd").after(new Date())) {
            holder.refundButton.setVisibility(View.VISIBLE);
            holder.refundButton.setOnClickListener(view1 -> openRefund(airlineCode, bookingCode, flightVoucherNumber, view1));
        } else {
            holder.refundButton.setVisibility(View.GONE);
        }
        holder.controlView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutInflated() { return R.layout.component_search_new_booking; }

    @Override
    public BookingViewHolder getViewHolder(View v, int type) { return new BookingViewHolder(v); }

    /**
     * Caches the row's child views by id once per inflated row, so binding does not repeat the
     * lookups.
     */
    public static class BookingViewHolder extends RecyclerView.ViewHolder {
        public final TextView bookCode, departTime, origin, limitPayDate, destination, price, bookDate;
        public final ImageView icon; public final Button refundButton, paymentButton, detailButton; public final View controlView;

        public BookingViewHolder(View itemView) {
            super(itemView);
            bookCode = itemView.findViewById(R.id.csb_bookcode);
            departTime = itemView.findViewById(R.id.csb_date_time_depart);
            origin = itemView.findViewById(R.id.csb_origination);
            limitPayDate = itemView.findViewById(R.id.csb_limitpay_bookdate);
            destination = itemView.findViewById(R.id.csb_destination);
            price = itemView.findViewById(R.id.csb_price);
            bookDate = itemView.findViewById(R.id.csb_bookdate);
            icon = itemView.findViewById(R.id.csb_icon);
            refundButton = itemView.findViewById(R.id.btn_refund);
            paymentButton = itemView.findViewById(R.id.btn_payment);
            detailButton = itemView.findViewById(R.id.btn_detail);
            controlView = itemView.findViewById(R.id.csb_control);
        }
    }
}
