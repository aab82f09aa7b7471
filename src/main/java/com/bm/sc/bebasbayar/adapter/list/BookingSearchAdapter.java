/*
 * Lists flight bookings and offers detail, payment and refund actions for each row. Each row is
 * one semicolon-separated string whose fields are read by position. The constructor loads an
 * airline map for icons and names, plus a route map parsed from a session value that turns route
 * codes into display names. The payment dialog is built in showPaymentDialog and can also be
 * reached statically through startPaymentDialog. A voucher entered there is checked through
 * VoucherHelper; VoucherApplyCallback updates the dialog and stores the code in the shared
 * voucherCode field, and resetVoucherForm undoes that.
 */
package com.bm.sc.bebasbayar.adapter.list;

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
import com.bm.sc.bebasbayar.ui.activity.ticket.BookingSearchActivity;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Locales;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.Date;
import java.util.HashMap;

import unnamed.BookingPaymentListener;

public class BookingSearchAdapter extends BaseAdapter<String, BookingSearchAdapter.BookingHolder> {
    /**
     * Holds the last voucher accepted in a payment dialog. It is one value for the whole adapter:
     * VoucherApplyCallback sets it through setVoucherCode, and it is reset to empty when the
     * voucher is removed.
     */
    public String voucherCode = "";
    /**
     * Keyed either by airline code alone or by airline code, underscore and flight prefix; the
     * values are cast to ProdukListEntity to get an icon and a name.
     */
    public final HashMap airlineMap;
    /**
     * Maps the route codes in the booking fields to display names; it is parsed from the session
     * value, with an empty string used when none is stored.
     */
    public final HashMap routeMap;

    public BookingSearchAdapter(AdapterInvoker<String> invoker) {
        super(invoker);

        airlineMap = TicketingHelper.getMaskapaiMap();

        DataSession dataSession = new DataSession(invoker.getInvokerActivity());
        String routeString = Var.toString(dataSession.retrieve("prop:temp:route"), "");
        routeMap = MessageParser.parsePesawatRoute(routeString);
    }

    @Override
    public boolean isInvokerAccepted(AdapterInvoker<String> invoker) {
        // Only a BookingSearchActivity may host this adapter.
        return (invoker.getInvokerActivity() instanceof BookingSearchActivity);
    }

    @Override
    public BookingHolder getViewHolder(View view, int viewType) {
        return new BookingHolder(view);
    }

    @Override
    public int getLayoutInflated() {
        return R.layout.component_search_booking;
    }

    @Override
    public void bindLayoutInflated(BookingHolder holder, final int position) {
        // Fields are read by index, and each read supplies its own fallback value.
        final String[] data = collection.get(position).split(";");

        String status = Var.getIgnoreBound(data, 34, "");
        String payStatus = Var.getIgnoreBound(data, 36, "");
        String desc = Var.getIgnoreBound(data, 33, "-");

        final String date = Var.getIgnoreBound(data, 4, "-");
        final String timeDepart = Var.getIgnoreBound(data, 21, "-");
        final String timeArrive = Var.getIgnoreBound(data, 22, "-");

        final String airlineCode = Var.getIgnoreBound(data, 37, "-");
        final String orderID = Var.getIgnoreBound(data, 0, "-");
        final String bookCode = Var.getIgnoreBound(data, 2, "-");
        // A route code with no entry in routeMap is shown as the raw code.
        final String origin = Var.toString(routeMap.get(Var.getIgnoreBound(data, 10, "-")), Var.getIgnoreBound(data, 10, "-"));
        final String destination = Var.toString(routeMap.get(Var.getIgnoreBound(data, 11, "-")), Var.getIgnoreBound(data, 11, "-"));
        final String diskonPrice = Var.getIgnoreBound(data, 38, "");

        final boolean statusIssued = status.equals("ISSUED");
        // A booking counts as successful only when it is issued and its pay status is 00; both
        // flags are passed to the detail screen.
        final boolean isSuccess = statusIssued && payStatus.equals("00");

        int drawableFlight = R.drawable.ic_flight_black_48dp;

        String flightMaskapai = Var.getIgnoreBound(data, 20, "-");

        // Only the first two characters of the flight field go into the icon key. For airline code
        // XX and flight AB123, the key XX_AB is tried first and then XX alone; if neither is
        // found, the generic flight icon stays.
        if (flightMaskapai.length() > 2) {
            flightMaskapai = flightMaskapai.substring(0, 2);
        }

        if (airlineMap.get(airlineCode + "_" + flightMaskapai) != null) {
            drawableFlight = ((ProdukListEntity) airlineMap.get(airlineCode + "_" + flightMaskapai)).getDrawable_resid();
        } else if (airlineMap.get(airlineCode) != null) {
            drawableFlight = ((ProdukListEntity) airlineMap.get(airlineCode)).getDrawable_resid();
        }
        holder.icon.setImageResource(drawableFlight);
        holder.departTime.setText(date + " " + timeDepart);
        holder.arriveTime.setText(date + " " + timeArrive);
        holder.bookCode.setText(bookCode);
        holder.bookDate.setText("Tgl Booking: " + Var.getIgnoreBound(data, 5, "-"));
        holder.origin.setText(origin);
        holder.destination.setText(destination);
        final String price = Var.getIgnoreBound(data, 8, "0");
        // The shown price subtracts field 38 from field 8, each parsed with a 0.0 fallback, so
        // 500000 minus 25000 displays 475000.
        final double priceDiskon = Var.toDouble(price, 0.0) - Var.toDouble(diskonPrice, 0.0);
        holder.price.setText(Locales.money(priceDiskon));
        holder.status.setText(desc);

        // The passenger count sums fields 12, 13 and 14; for 2, 1 and 0 the row shows 3.
        int pax = Var.toInt(Var.getIgnoreBound(data, 12, "0"), 0) + Var.toInt(Var.getIgnoreBound(data, 13, "0"), 0) + Var.toInt(Var.getIgnoreBound(data, 14, "0"), 0);
        final String paxs = String.valueOf(pax);
        holder.paxCount.setText(paxs);
        holder.detailButton.setVisibility(View.VISIBLE);

        holder.detailButton.setOnClickListener(v -> {
            openBookingDetail(diskonPrice, airlineCode, bookCode, orderID, isSuccess, statusIssued, v);
        });

        // Payment is offered only when the status is BOOKING in any letter case and the pay status
        // is 00. The listener receives the field-8 price, not the discounted price shown in the
        // row. The else branch also clears the listener, so a recycled holder cannot pay for an
        // earlier booking.
        if (status.equalsIgnoreCase("BOOKING") && payStatus.equals("00")) {
            holder.paymentButton.setVisibility(View.VISIBLE);
            holder.paymentButton.setOnClickListener(new BookingPaymentListener(this, drawableFlight, airlineCode, bookCode, paxs, origin, destination, date + " " + timeDepart, price));
        } else {
            holder.paymentButton.setVisibility(View.GONE);
            holder.paymentButton.setOnClickListener(null);
        }

        // The refund deadline joins field 18 with the departure time and is parsed with a
        // date-only pattern.
        String lastDate = Var.getIgnoreBound(data, 18, "-") + " " + Var.getIgnoreBound(data, 21, "-");

        // Refund appears only for an issued booking whose description lacks REFUND and whose
        // deadline is still in the future.
        if (status.equalsIgnoreCase("ISSUED") && !desc.contains("REFUND") && DateTime.parse(lastDate, "yyyy-MM-dd").after(new Date())) {
            holder.refundButton.setVisibility(View.VISIBLE);
            holder.refundButton.setOnClickListener(v -> openRefund(airlineCode, bookCode, orderID, v));
        } else {
            holder.refundButton.setVisibility(View.GONE);
        }


        holder.controlView.setVisibility(View.VISIBLE);
    }

    public final void openBookingDetail(String diskonPrice, String airlineCode, String bookCode, String orderID, boolean isSuccess, boolean statusIssued, View v) {
        // Starts BookingDetailActivity through Affinity.listen with a request code and a bundle
        // from TicketDataHolder that carries the discount, the codes and the status flags.
        Affinity.listen(invoker.getInvokerActivity(), BookingDetailActivity.class, 49023, TicketDataHolder.composeBookingBundle(diskonPrice, airlineCode, bookCode, orderID, isSuccess, false, statusIssued));
    }

    /**
     * Static forwarder to showPaymentDialog for callers that hold only an adapter reference.
     */
    public static void startPaymentDialog(BookingSearchAdapter adapter, int drawableFlight, String airlineCode, String bookCode, String paxs, String origin, String destination, String date, String price, View view) {
        adapter.showPaymentDialog(drawableFlight, airlineCode, bookCode, paxs, origin, destination, date, price, view);
    }

    public final void applyVoucher(View holderView, String airlineCode, String price, View view) {
        // Reads the code from the voucher field of the payment dialog; an entry that is blank or
        // only whitespace shows a message instead of being checked.
        String getVoucher = ((EditText) holderView.findViewById(R.id.pulsa_field_voucher)).getText().toString();

        if (getVoucher.trim().isEmpty()) {
            Affinity.info(invoker.getInvokerActivity(), false, "Mohon isikan kode voucher terlebih dahulu");
        } else {
            // The price string is converted to an int with a 0 fallback for the check; on success
            // VoucherApplyCallback rewrites the dialog's totals and stores the code.
            VoucherHelper.checkVoucher(invoker.getInvokerActivity(), getVoucher, airlineCode, Var.toInt(price, 0), new VoucherApplyCallback(this, price, getVoucher, holderView));
        }
    }

    public final void confirmRemoveVoucher(View holderView, String price, View view) {
        Affinity.confirm(invoker.getInvokerActivity(), "Konfirmasi Hapus Voucher", "Anda yakin akan menghapus voucher?", (o, response) -> resetVoucherForm(holderView, price, o, response));
    }

    /**
     * Runs as the confirm callback, and a negative answer leaves the dialog untouched. A positive
     * answer shows the voucher form again, hides the applied-voucher views, clears voucherCode and
     * restores the undiscounted price text.
     */
    public final void resetVoucherForm(View holderView, String price, int o, Boolean response) {
        if (response) {
            holderView.findViewById(R.id.layout_form_voucher).setVisibility(View.VISIBLE);
            holderView.findViewById(R.id.voucher_delete).setVisibility(View.GONE);
            holderView.findViewById(R.id.voucher_layout).setVisibility(View.GONE);
            voucherCode = "";

            TextView total = holderView.findViewById(R.id.pulsa_total);
            total.setText(Locales.money(price));
        }
    }

    public final void showPaymentDialog(int drawableFlight, final String airlineCode, String bookCode, final String paxs, String origin, String destination, String date, final String price, final View view) {
        final View dialogHolder = View.inflate(invoker.getInvokerActivity(), R.layout.dialog_payment, null);
        final String package_code_booking = airlineCode;

        DialogPlus dialog = DialogPlus.newDialog(invoker.getInvokerActivity())
                .setContentHolder(new ViewHolder(dialogHolder))
                .setGravity(Gravity.BOTTOM)
                .create();

        // The show is posted to run after 500 ms on this thread's looper, so the code below fills
        // in the logo, name, detail, totals and button listeners before the dialog appears.
        new Handler().postDelayed(() -> showDialog(dialog), 500);

        View holderView = dialog.getHolderView();
        ((ImageView) holderView.findViewById(R.id.product_logo)).setImageDrawable(AppCompatResources.getDrawable(invoker.getInvokerActivity(), drawableFlight));

        TextView product_name = holderView.findViewById(R.id.product_name);
        // The name lookup uses the airline code alone. With no entry for it, the code itself is
        // shown.
        product_name.setText(airlineMap.get(package_code_booking) != null ? ((ProdukListEntity) airlineMap.get(package_code_booking)).getName() : package_code_booking);

        TextView product_detail = holderView.findViewById(R.id.product_detail);
        product_detail.setText("Kode booking " + bookCode + ", " + paxs + " pax\n" + origin + " - " + destination + "\n" + date);

        // Both totals start at the undiscounted price; total_pay2 is the one VoucherApplyCallback
        // later replaces with the price less the voucher.
        TextView pulsa_total = holderView.findViewById(R.id.total_pay);
        pulsa_total.setText(Locales.money(price));

        pulsa_total = holderView.findViewById(R.id.total_pay2);
        pulsa_total.setText(Locales.money(price));

        // The cashback amount arrives through a callback, and showCashback writes it into the
        // dialog.
        TicketingHelper.getCashback(invoker.getInvokerActivity(), airlineCode, Var.toDouble(price, 0.0), (o, response) -> showCashback(holderView, o, response));

        holderView.findViewById(R.id.btn_pay).setOnClickListener(BookingSearchAdapter::onPayClick);

        // Applying and removing a voucher both work on dialogHolder, the inflated content view,
        // and both carry the undiscounted price.
        holderView.findViewById(R.id.btn_voucher).setOnClickListener(v -> applyVoucher(dialogHolder, airlineCode, price, v));

        dialogHolder.findViewById(R.id.voucher_delete).setOnClickListener(v -> confirmRemoveVoucher(dialogHolder, price, v));
    }

    public static void showCashback(View holderView, int o, Object response) {
        TextView tv_budget = holderView.findViewById(R.id.cashback);
        // The response is converted with a 0.0 fallback before being formatted as money.
        tv_budget.setText(Locales.money(Var.toDouble(response, 0.0)));
    }

    public static void onPayClick(View v) {
    }

    public static void showDialog(DialogPlus dialog) {
        dialog.show();
    }

    public final void openRefund(final String code_pesawat, String kodeBooking, String orderID, View v) {
        Affinity.listen(invoker.getInvokerActivity(), BookingRefundActivity.class, 49011, BookingRefundActivity.getComposedBundle(code_pesawat, kodeBooking, orderID));
    }

    /**
     * These static accessors let VoucherApplyCallback set the voucher code and reach the invoker's
     * activity.
     */
    public static void setVoucherCode(BookingSearchAdapter adapter, String voucherCode) {
        adapter.voucherCode = voucherCode;
    }

    public static AdapterInvoker getInvoker(BookingSearchAdapter adapter) {
        return adapter.invoker;
    }

    /**
     * Looks up the row's views once per holder, so each bind only sets values and listeners.
     */
    public static class BookingHolder extends RecyclerView.ViewHolder {

        public final ImageView icon;
        public final TextView bookCode;
        public final TextView bookDate;
        public final TextView origin;
        public final TextView destination;
        public final TextView departTime;
        public final TextView arriveTime;
        public final TextView price;
        public final TextView status;
        public final TextView paxCount;
        public final Button refundButton;
        public final Button paymentButton;
        public final Button detailButton;
        public final View controlView;

        public BookingHolder(View view) {
            super(view);
            this.bookCode = view.findViewById(R.id.csb_bookcode);
            this.status = view.findViewById(R.id.csb_status);
            this.departTime = view.findViewById(R.id.csb_date_time_depart);
            this.origin = view.findViewById(R.id.csb_origination);
            this.arriveTime = view.findViewById(R.id.csb_date_time_arrive);
            this.destination = view.findViewById(R.id.csb_destination);
            this.price = view.findViewById(R.id.csb_price);
            this.paxCount = view.findViewById(R.id.csb_pax);
            this.bookDate = view.findViewById(R.id.csb_bookdate);
            this.icon = view.findViewById(R.id.csb_icon);
            this.refundButton = view.findViewById(R.id.btn_refund);
            this.paymentButton = view.findViewById(R.id.btn_payment);
            this.detailButton = view.findViewById(R.id.btn_detail);
            this.controlView = view.findViewById(R.id.csb_control);
        }
    }
}
