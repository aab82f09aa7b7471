/*
 * Captures one booking row's flight drawable, airline, booking code, passengers, route, date and
 * price when it is built. On click, it passes them with the tapped view to the adapter's static
 * startPaymentDialog.
 */
package unnamed;

import android.view.View;

import com.bm.sc.bebasbayar.adapter.list.BookingSearchAdapter;

/**
 * Opens the payment dialog of one booking row of BookingSearchAdapter.
 */
public class BookingPaymentListener implements View.OnClickListener {
    private final BookingSearchAdapter adapter;
    private final int drawableFlight;
    /**
     * All fields are final, so a listener keeps the values of the row it was built for. A row
     * bound to other data needs a new listener.
     */
    private final String airlineCode, bookCode, paxs, origin, destination, date, price;

    public BookingPaymentListener(BookingSearchAdapter adapter, int drawableFlight, String airlineCode, String bookCode, String paxs, String origin, String destination, String date, String price) {
        this.adapter = adapter;
        this.drawableFlight = drawableFlight;
        this.airlineCode = airlineCode;
        this.bookCode = bookCode;
        this.paxs = paxs;
        this.origin = origin;
        this.destination = destination;
        this.date = date;
        this.price = price;
    }

    @Override
    public void onClick(View view) {
        BookingSearchAdapter.startPaymentDialog(adapter, drawableFlight, airlineCode, bookCode, paxs, origin, destination, date, price, view);
    }
}
