/*
 * Keeps the values one booking row had when its listener was built. On each click, it hands them
 * with the tapped view to the adapter's static openPaymentDialog, so the adapter builds the
 * dialog.
 */
package unnamed;

import android.view.View;

import com.bm.sc.bebasbayar.adapter.list.BookingSearchNewAdapter;

/**
 * Opens the payment dialog of one booking row of BookingSearchNewAdapter.
 */
public class PaymentClickListener implements View.OnClickListener {
    private final BookingSearchNewAdapter adapter;
    private final int resid;
    /**
     * All of these are Strings, so the compiler cannot catch two swapped at construction. They are
     * forwarded in the same order they arrive.
     */
    private final String airlineCode, bookingCode, bookAmount, origination, destination, dateDepart, totalPayment;

    public PaymentClickListener(BookingSearchNewAdapter adapter, int resid, String airlineCode, String bookingCode, String bookAmount, String origination, String destination, String dateDepart, String totalPayment) {
        this.adapter = adapter;
        this.resid = resid;
        this.airlineCode = airlineCode;
        this.bookingCode = bookingCode;
        this.bookAmount = bookAmount;
        this.origination = origination;
        this.destination = destination;
        this.dateDepart = dateDepart;
        this.totalPayment = totalPayment;
    }

    @Override
    public void onClick(View view) {
        BookingSearchNewAdapter.openPaymentDialog(adapter, resid, airlineCode, bookingCode, bookAmount, origination, destination, dateDepart, totalPayment, view);
    }
}
