/*
 * Shows the confirmation screen after a train or plane booking. onCreate fills the step markers,
 * the journey details and one row per passenger from the launching Intent's extras, then routes
 * both buttons to onClick. The bookType, reffId and isPending fields set there steer later
 * actions. Back navigation uses them to pick which screen to return to. The download button either
 * shows an info dialog, for a pending "pesawat" booking, or builds the ticket and PDF URLs, asks
 * for storage or media permissions and opens the e-ticket dialog, either at once or after
 * onRequestPermissionsResult sees request code 446 granted.
 */
package com.bm.sc.bebasbayar.ui.activity.ticket;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.TrainPassengerEntity;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.TicketingHelper;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.fragment.kereta.TrainDetailPassengerFragment;
import com.bm.sc.bebasbayar.ui.fragment.ticket.WebViewEticketFragment;
import com.github.vipulasri.timelineview.TimelineView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TrainBookingSuccessActivity extends BaseActivity {
    /**
     * Built by prepareTicketDownload and read by downloadTiket; still null until the download
     * button has been tapped once.
     */
    public String ticketUrl;
    /**
     * Taken from the "reff_id" extra, or empty when there are no extras; it forms the last path
     * segment of the invoice URL.
     */
    public String reffId;
    /**
     * Only takes effect together with the "pesawat" book type, where it relabels the download
     * button and swaps the download for an info dialog.
     */
    public boolean isPending = false;
    /**
     * Raw list whose elements are cast to TrainPassengerEntity wherever they are read; it stays
     * null when the "listPaxAllPassenger" extra is absent.
     */
    public ArrayList passengers;
    /**
     * Compared case-insensitively with "pesawat"; any other value, including the empty default,
     * takes the train branch everywhere it is checked.
     */
    public String bookType;
    public String pdfUrl;

    /**
     * Callback for the pending-ticket info dialog: it returns to PlaneListTicketActivity only when
     * the dialog reports true.
     */
    private void purgeToPlaneList(int requestCode, Boolean result) {
        if (result)
            Affinity.purge(this, PlaneListTicketActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView es_step_2 = (TextView) findViewById(R.ViewIds.ticketing_second_step_tv);
        TextView es_step_3 = (TextView) findViewById(R.ViewIds.ticketing_third_step_tv);
        TextView discountInfoTextView = (TextView) findViewById(R.ViewIds.eticket_discount_info_tv);
        TextView labelSuccessBook = (TextView) findViewById(R.ViewIds.label_success_book_tv);
        ImageView es_step_2_iv = (ImageView) findViewById(R.ViewIds.ticketing_second_step_iv);
        ImageView es_step_3_iv = (ImageView) findViewById(R.ViewIds.ticketing_third_step_iv);

        // Steps two and three get the invoice colour and cyan number icons, so the step header
        // shows all three steps as reached.
        es_step_2.setTextColor(getResources().getColor(R.color.colorInvoice));
        es_step_3.setTextColor(getResources().getColor(R.color.colorInvoice));
        es_step_2_iv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_step_number_2_cyan));
        es_step_3_iv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_step_number_3_cyan));

        dataSession.retrieve("prop:temp:train:book");

        // Without extras, the detail views keep their layout text and the three fields below get
        // safe defaults, so later equalsIgnoreCase calls never run on null.
        if(getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            bundle.getString("discount_info", "");

            bookType = bundle.getString("book_type", "");
            reffId = bundle.getString("reff_id", "");
            isPending = bundle.getBoolean("is_pending", false);

            String departureStation =  bundle.getString("departInfo","");
            String departDateTime =bundle.getString("depDateTime","");

            String trainName = bundle.getString("trainName","");
            String trainClass = bundle.getString("trainClass","");
            String bookingDate = bundle.getString("bookingDate","");
            String bookingCode = bundle.getString("bookingCode","");
            String start = bundle.getString("start","");
            String end = bundle.getString("end","");

            String arrivalStation = bundle.getString("arriveInfo","");
            String arrivalDateTime = bundle.getString("arvDateTime","");
            String subClass = bundle.getString("subClass","");

            // May be null; addPassengerViews guards against that, and detail taps can only come
            // from rows that it created.
            passengers = bundle.getParcelableArrayList("listPaxAllPassenger");

            ((TextView)findViewById(R.ViewIds.train_detail_departure_station)).setText(departureStation);
            ((TextView)findViewById(R.ViewIds.train_detail_departure_time)).setText(departDateTime);

            ((TextView)findViewById(R.ViewIds.train_detail_name_tv)).setText(getString(R.string.ticket_train_name_only, trainName));
            ((TextView)findViewById(R.ViewIds.train_detail_class_tv)).setText(getString(R.string.ticket_train_class_only, trainName, trainClass, subClass));
            ((TextView)findViewById(R.ViewIds.train_detail_ticket_date)).setText(bookingDate);
            ((TextView)findViewById(R.ViewIds.train_detail_book_code)).setText(bookingCode);
            ((TextView)findViewById(R.ViewIds.cps_total_time_form)).setText(TicketingHelper.getDuration(start, end));

            ((TextView)findViewById(R.ViewIds.train_detail_arrival_station)).setText(arrivalStation);
            ((TextView)findViewById(R.ViewIds.train_detail_arrival_time)).setText(arrivalDateTime);
            ((TextView)findViewById(R.ViewIds.tv_booking_code)).setText(bookingCode);
        } else {
            bookType = "";
            reffId = "";
            isPending = false;
        }

        // Same condition as the dialog branch in onClick, so the relabelled button matches what
        // the tap will do.
        if (bookType.equalsIgnoreCase("pesawat") && isPending) {
            ((TextView)findViewById(R.ViewIds.eticket_dl_btn)).setText("Lihat Detail");
        }

        labelSuccessBook.setText(getString(R.string.ticket_success_book_label, bookType));

        TimelineView marker1 = (TimelineView)findViewById(R.ViewIds.marker_start);
        TimelineView marker2 = (TimelineView)findViewById(R.ViewIds.marker_end);

        // The start marker is drawn with both line segments in light blue and a plain circle, and
        // the end marker with a dotted circle.
        marker1.initLine(0);
        marker1.setEndLineColor(ResourcesCompat.getColor(getResources(),R.color.light_blue,null), 0);
        marker1.setStartLineColor(ResourcesCompat.getColor(getResources(),R.color.light_blue,null), 0);
        marker1.setMarker(AppCompatResources.getDrawable(this, R.drawable.ic_circle_blue));

        marker2.setMarker(AppCompatResources.getDrawable(this, R.drawable.ic_circle_dot_blue));

        // Has to run after passengers is assigned above, or no rows would be added.
        addPassengerViews();

        // The activity is the listener for both buttons; onClick tells them apart by view id.
        findViewById(R.ViewIds.eticket_more_btn).setOnClickListener(this);
        findViewById(R.ViewIds.eticket_dl_btn).setOnClickListener(this);
    }

    private void addPassengerViews() {
        LinearLayout panelAdult = (LinearLayout)findViewById(R.ViewIds.train_booking_passenger_adult_panel);

        // Clears the panel first, so calling this again rebuilds the rows instead of adding
        // duplicates.
        panelAdult.removeAllViews();

        for (int i = 0; passengers != null && i < passengers.size(); i++) {
            TrainPassengerEntity passenger = (TrainPassengerEntity)passengers.get(i);

            LayoutInflater inflater = LayoutInflater.from(TrainBookingSuccessActivity.this);
            View passengerViewGroup = inflater.inflate(R.layout.widget_booking_train_passenger, null, false);

            View btnChangeSeat = passengerViewGroup.findViewById(R.ViewIds.button_change_seat);
            TextView tvPassengerType = (TextView) passengerViewGroup.findViewById(R.ViewIds.tv_passenger_type);
            TextView tvSeatInfo = (TextView) passengerViewGroup.findViewById(R.ViewIds.tv_seat_info);
            View viewDetail = passengerViewGroup.findViewById(R.ViewIds.tv_detail);

            // Rows are numbered from one and first labelled adult; for example, i = 0 gives
            // "Penumpang 1 (Dewasa)". Infants are relabelled below.
            String passengerTypeText = "Penumpang " + String.valueOf(i + 1) + " (Dewasa)";
            tvPassengerType.setText(passengerTypeText);
            // Seat text is class, wagon/column and number; for example, class "X", wagon "2",
            // column "A" and number "5" give "X 2/A 5".
            tvSeatInfo.setText(String.format("%s %s/%s %s",
                    passenger.getTrainClass(),
                    passenger.getWagonNumber(),
                    passenger.getSeatCol(),
                    passenger.getSeatNum()));
            panelAdult.addView(passengerViewGroup);

            // The lambda needs an effectively final copy of the loop index; it is used as the
            // position in passengers.
            int finalI = i;
            viewDetail.setOnClickListener(view -> {
                openPassengerDetail(passenger, finalI, view);
            });

            // For an infant, the label suffix is swapped and the seat line is hidden, as no seat
            // is shown for an infant.
            if (passenger.getPaxType().equals("infant")) {
                passengerTypeText = passengerTypeText.replace(" (Dewasa)", " (Bayi)") ;
                tvSeatInfo.setVisibility(View.GONE);
                tvPassengerType.setText(passengerTypeText);
            }

            // Seats cannot be changed once booked.
            btnChangeSeat.setVisibility(View.GONE);
            btnChangeSeat.setOnClickListener(null);
        }
    }

    /**
     * Wraps the list through the fragment's own bundle helper and shows it as a dialog tagged
     * "list_passenger_detail".
     */
    private void showPassengerDetailFragment(ArrayList paxAll) {
        TrainDetailPassengerFragment ltypFragment = new TrainDetailPassengerFragment();
        Bundle bdl = TrainDetailPassengerFragment.getBundle(paxAll);

        ltypFragment.setArguments(bdl);
        ltypFragment.show(getSupportFragmentManager(), "list_passenger_detail");
    }

    private void prepareTicketDownload() {
        // Both branches start from the "invoice" entry of the "prop:conf:url" config map and
        // differ only in the path segment, "pesawat" or "kai". pdfUrl passes the URL-encoded
        // ticketUrl as the url query parameter on the same base.
        if(bookType.equalsIgnoreCase("pesawat")) {
            ticketUrl = configSession.retrieveMap("prop:conf:url", "invoice") +
                    "invoice/tiket/pesawat/" + reffId + "?lite=true";

            pdfUrl = configSession.retrieveMap("prop:conf:url", "invoice") +
                    "?ispdf=pdf&url=" +
                    URLEncoder.encode(ticketUrl);

        } else {
            ticketUrl = configSession.retrieveMap("prop:conf:url", "invoice") +
                    "invoice/tiket/kai/" + reffId + "?lite=true";

            pdfUrl = configSession.retrieveMap("prop:conf:url", "invoice") +
                    "?ispdf=pdf&url=" +
                    URLEncoder.encode(ticketUrl);
        }

        // On Android 13 and later, only READ_MEDIA_IMAGES is checked, though all three permissions
        // are requested together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!Affinity.isPermissionGranted(this, Manifest.permission.READ_MEDIA_IMAGES)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{ Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE },
                        446);
            } else {
                downloadTiket();
            }
        } else {
            // Below Android 13, the request is made only when neither read nor write storage is
            // granted; if either one is granted, the download goes ahead.
            if (!Affinity.isPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                    !Affinity.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE },
                        446);
            } else {
                downloadTiket();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first grant result is checked. On Android 13 and later that is
        // READ_MEDIA_IMAGES, and below that it is READ_EXTERNAL_STORAGE, so a denial here leaves
        // nothing shown.
        if (requestCode == 446) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadTiket();
            }
        }
    }

    /**
     * Builds a one-element list describing the tapped passenger, reading its fields from
     * passengers at index. From a row that is the same object as item.
     */
    public final void openPassengerDetail(TrainPassengerEntity item, int index, View view) {
        ArrayList<Map<String, String>> paxAll = new ArrayList<>();
        HashMap<String, String> passenger = new HashMap<>();

        // For infants, pax_name keeps only the ASCII letters of the name and pax_id only its
        // digits. For example, "Ana Putri 0102" becomes "AnaPutri" and "0102"; spaces are dropped
        // too.
        if( item.getPaxType().equals("infant")) {
            passenger.put("pax_name", ((TrainPassengerEntity) passengers.get(index)).getPaxName().replaceAll("[^a-zA-Z]", ""));
            passenger.put("pax_id", ((TrainPassengerEntity) passengers.get(index)).getPaxName().replaceAll("[^0-9]", ""));
        } else {
            passenger.put("pax_name", ((TrainPassengerEntity) passengers.get(index)).getPaxName());
            passenger.put("pax_id", ((TrainPassengerEntity) passengers.get(index)).getPaxId());
        }
        passenger.put("pax_phone", ((TrainPassengerEntity) passengers.get(index)).getPaxPhone());
        passenger.put("trainClass", ((TrainPassengerEntity) passengers.get(index)).getTrainClass());
        passenger.put("wagonNumber", ((TrainPassengerEntity) passengers.get(index)).getWagonNumber());
        // One-based, matching the row label number.
        passenger.put("pax_number", String.valueOf(index + 1));
        // Only the seat column is passed here; the seat number is not in the map.
        passenger.put("pax_seat", ((TrainPassengerEntity) passengers.get(index)).getSeatCol());
        passenger.put("pax_type", ((TrainPassengerEntity) passengers.get(index)).getPaxType());

        paxAll.add(passenger);
        showPassengerDetailFragment(paxAll);
    }

    /**
     * Depends on prepareTicketDownload having set ticketUrl and pdfUrl, which happens on every
     * path that reaches this method.
     */
    public void downloadTiket() {
        WebViewEticketFragment wvf = new WebViewEticketFragment();
        Bundle bdl = wvf.setupDefaultBundle("E-Ticket", ticketUrl, pdfUrl, reffId);

        wvf.setArguments(bdl);
        wvf.show(getSupportFragmentManager(), "eticket");
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_train_booking_success;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    /**
     * Inflates the shared dialog menu and returns true so that it is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.dialog, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Does not call super. Plane bookings return to PlaneActivity, and others to TrainActivity
        // with "is:railink" set to false.
        if(bookType.equalsIgnoreCase("pesawat")) {
            Affinity.purge(this, PlaneActivity.class);
        } else {
            Bundle bdl = new Bundle();

            bdl.putBoolean("is:railink", false);
            Affinity.purge(this, TrainActivity.class, bdl);
        }
    }

    @Override
    public void onClick(View view) {
        // The "more" button acts exactly like back. Any other view id is passed on to
        // BaseActivity.
        if(view.getId() == R.ViewIds.eticket_more_btn)
            onBackPressed();
        else if (view.getId() == R.ViewIds.eticket_dl_btn) {
            if (bookType.equalsIgnoreCase("pesawat") && isPending) {
                // A pending plane ticket cannot be download yet, so the user is told to check the
                // E-Ticket menu later. The dialog result then decides whether to return to the
                // ticket list.
                Affinity.info(this,
                        2,
                        getString(R.string.title_info),
                        "E-Ticket sedang dalam proses, silakan cek secara berkala di menu E-Ticket",
                        (i, result) -> purgeToPlaneList(i, result));
            } else {
                prepareTicketDownload();
            }
        }
        else super.onClick(view);
    }
}
