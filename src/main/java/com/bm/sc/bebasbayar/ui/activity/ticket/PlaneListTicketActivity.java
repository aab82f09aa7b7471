/*
 * Lists the user's issued plane tickets for a date range and lets them open an e-ticket or request
 * a refund. On create, the filter defaults to the last month and a search runs immediately. Later
 * searches use the dates picked in calendar dialogs. The last queried range is kept as strings so
 * a ticket tap can repeat the same query. The adapter calls back into `onClickDetail` and
 * `onClickRefund`. A detail tap either refreshes the list or, once storage or media permission is
 * held, opens the e-ticket in a web view fragment.
 */
package com.bm.sc.bebasbayar.ui.activity.ticket;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.ListTicketEntity;
import com.bm.sc.bebasbayar.adapter.list.ListTicketPlaneAdapter;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.TicketingHelper;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.fragment.ticket.VerticalCalendarFragment;
import com.bm.sc.bebasbayar.ui.fragment.ticket.WebViewEticketFragment;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;

public class PlaneListTicketActivity extends BaseActivity implements ListTicketPlaneAdapter.Callback {
    @Override
    public int getLayoutResource() {
        return R.layout.activity_plane_list_ticket;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    public TextView startDateText, endDateText;
    public Calendar startDate, endDate;
    public RecyclerView ticketList;
    public ListTicketPlaneAdapter adapter;
    /**
     * Starts empty and is only handed to the adapter as its initial list; results from
     * `onTicketsLoaded` go straight to the adapter.
     */
    public final ArrayList    entries    = new ArrayList();
    /**
     * The last range sent to `loadTickets`, in yyyy-MM-dd; `onClickDetail` reuses it to refresh.
     */
    public String             startDateValue, endDateValue;
    /**
     * Set before a permission request so that `downloadTiketPesawat` can still read it when
     * `onRequestPermissionsResult` fires later.
     */
    public ListTicketEntity   selectedTicket;

    private void initDateFilter() {
        startDate = Calendar.getInstance();
        // The default range runs from one calendar month before now up to now.
        startDate.add(Calendar.MONTH, -1);
        endDate = Calendar.getInstance();
        startDateText = findViewById(R.id.tv_date_start);
        ImageView ivstartdate = findViewById(R.id.iv_date_start_filter);
        TextView tvLBClabel = findViewById(R.id.tv_label_start);
        endDateText = findViewById(R.id.tv_date_end);
        ImageView ivenddate = findViewById(R.id.iv_date_end_filter);
        TextView tvEDAlabel = findViewById(R.id.tv_label_end);
        startDateText.setText(DateTime.format(startDate.getTime(),
                "d MMM yyyy"));
        endDateText.setText(DateTime.format(endDate.getTime(),
                "d MMM yyyy"));

        // The text, icon and label of each end share one handler that dispatches by view id.
        View.OnClickListener onFinish = this::onDateFieldClicked;
        startDateText.setOnClickListener(onFinish);
        ivstartdate.setOnClickListener(onFinish);
        tvLBClabel.setOnClickListener(onFinish);
        endDateText.setOnClickListener(onFinish);
        ivenddate.setOnClickListener(onFinish);
        tvEDAlabel.setOnClickListener(onFinish);

        AppCompatButton btn = findViewById(R.id.btn_submit_filter);
        btn.setOnClickListener((View v) -> {
            onSearchClicked(v);
        });
    }

    /**
     * Must run before any load result arrives, because `onTicketsLoaded` uses `adapter` and
     * `ticketList`.
     */
    private void initList()
    {
        ticketList = findViewById(R.id.rv_booking_list);
        adapter    = new ListTicketPlaneAdapter(this);
        adapter.updateList(entries);
        ticketList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ticketList.setNestedScrollingEnabled(false);
        // Registers this activity for the detail and refund callbacks.
        adapter.setCallback(this);
        ticketList.setAdapter(adapter);
    }

    public final void onStartDateSelected(Calendar c)
    {
        startDateText.setText(DateTime.format(c.getTime(), "d MMM yyyy"));
        // The clone stops later changes to the dialog's calendar from moving the stored start
        // date.
        startDate = (Calendar) c.clone();
    }

    private void onEndDateSelected(Calendar c)
    {
        endDateText.setText(DateTime.format(c.getTime(), "d MMM yyyy"));
        endDate = (Calendar) c.clone();
    }

    public final void onDateFieldClicked (View v)
    {
        // Only one of the two blocks matches a given view id, so a click opens one dialog.
        if(v.getId() == R.id.tv_date_start || v.getId() == R.id.iv_date_start_filter || v.getId() == R.id.tv_label_start)
        {
            Calendar c = startDate;
            VerticalCalendarFragment vcf;
            // `startDate` is set in `initDateFilter`; the else branch just resets it to now and
            // opens the dialog unpreset.
            if(c != null)
            {
                vcf = VerticalCalendarFragment.newInstance();
                vcf.setCalendar(c);
            }
            else
            {
                startDate = Calendar.getInstance();
                vcf = VerticalCalendarFragment.newInstance();
            }
            vcf.setBackward(true);
            vcf.setMonthRange(2);
            vcf.setOnDialogClosingListener(
                    (Calendar date) ->
                    {
                        onStartDateSelected(date);
                    } );
            vcf.show(getSupportFragmentManager(), "date_option");
        }
        if(v.getId() == R.id.tv_date_end || v.getId() == R.id.iv_date_end_filter || v.getId() == R.id.tv_label_end)
        {
            VerticalCalendarFragment vcf;
            Calendar c = endDate;
            if(c != null)
            {
                vcf = VerticalCalendarFragment.newInstance();
                vcf.setCalendar(c);
            }
            else
            {
                endDate= Calendar.getInstance();
                vcf = VerticalCalendarFragment.newInstance();
            }
            vcf.setBackward(true);
            vcf.setMonthRange(2);
            vcf.setOnDialogClosingListener(
                    (Calendar date) ->
                    {
                        onEndDateSelected(date);
                    } );
            vcf.show(getSupportFragmentManager(), "date_option");
        }
    }

    private void onSearchClicked(View v)
    {
        // Storing these values, not just passing them, makes this range the one a later refresh
        // repeats.
        startDateValue = DateTime.format(startDate.getTime(), "yyyy-MM-dd");
        endDateValue   = DateTime.format(endDate.getTime(), "yyyy-MM-dd");
        loadTickets(startDateValue, endDateValue);
    }

    private void loadTickets(String startDatel, String endDatel) {
        TicketingHelper.getListTicketPlane(this, startDatel, endDatel, this::onTicketsLoaded);
    }

    /**
     * On success the list is cleared and refilled. On any other state the list is hidden and the
     * not-found view is shown, while the adapter keeps its old rows.
     */
    public final void onTicketsLoaded(int state, ArrayList arg)
    {
        if (state == TicketingHelper.CALLBACK_SUCCESS) {
            adapter.clearList();
            adapter.updateList(arg);
            findViewById(R.id.not_found_view).setVisibility(View.GONE);
            ticketList.setVisibility(View.VISIBLE);
        } else {
            ticketList.setVisibility(View.GONE);
            findViewById(R.id.not_found_view).setVisibility(View.VISIBLE);
        }
    }

    private void onNavigationClick(View v)
    {
        onBackPressed();
    }

    /**
     * Requires `selectedTicket` to be set.
     */
    public void downloadTiketPesawat()
    {
        BaseSession configSession = new ConfigSession(this);
        // For a transaction id of 123 the path is "invoice/tiket/pesawat/123?lite=true", appended
        // to the "invoice" entry of the "prop:conf:url" map. The second URL is the same base with
        // "?ispdf=pdf&url=" plus the URL-encoded primary URL.
        String tmpUrl       = "invoice/tiket/pesawat/"+selectedTicket.getId_transaksi() + "?lite=true";
        String urlPrimary   = configSession.retrieveMap("prop:conf:url", "invoice") + tmpUrl;
        String urlRedundant = configSession.retrieveMap("prop:conf:url", "invoice") + "?"+ "ispdf=pdf&url="+ URLEncoder.encode(urlPrimary);

        WebViewEticketFragment wvtf = new WebViewEticketFragment();
        // The bundle carries the title, both URLs, the transaction id as text and a `TRUE` flag.
        Bundle b = wvtf.setupDefaultBundle("E-Ticket", urlPrimary, urlRedundant,
                Var.toString(Long.valueOf(selectedTicket.getId_transaksi()),""), Boolean.TRUE);
        wvtf.setArguments(b);
        wvtf.show(getSupportFragmentManager(), "eticket");
    }

    @Override
    public void onClickDetail(int position, ListTicketEntity e)
    {
        // An issued status of "3" (compared ignoring case) does not open anything; it re-runs the
        // last query with the stored range.
        if (e.getIssued_status().equalsIgnoreCase("3")) {
            loadTickets(startDateValue, endDateValue);
        } else {
            selectedTicket = e;
            // On API 33 and above, access is gated on `READ_MEDIA_IMAGES`; older versions check
            // the storage permissions instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!Affinity.isPermissionGranted(this, Manifest.permission.READ_MEDIA_IMAGES)) {
                    ActivityCompat.requestPermissions(
                            this,
                            new String[]{
                                    Manifest.permission.READ_MEDIA_IMAGES,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            },
                            446);
                } else {
                    downloadTiketPesawat();
                }
            } else {
                // Below API 33 the request is made only when neither storage permission is held;
                // if either one is granted, the download starts directly.
                if (!Affinity.isPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        && !Affinity.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(
                            this,
                            new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            },
                            446);
                } else {
                    downloadTiketPesawat();
                }
            }
        }
    }

    @Override
    public void onClickRefund(ListTicketEntity Booking)
    {
        // Only the part before the first underscore is sent, so "AB_X" becomes "AB"; codes without
        // an underscore pass unchanged.
        String maskapai_code = Booking.getMaskapai_code().contains("_") ? Booking.getMaskapai_code().split("_")[0] : Booking.getMaskapai_code();
        // Starts `BookingRefundActivity` with request code 49011 and a bundle of the airline code,
        // booking code and transaction id as a string.
        Affinity.listen(this, BookingRefundActivity.class,
                49011,
                BookingRefundActivity.getComposedBundle( maskapai_code, Booking.getBook_code(), String.valueOf(Booking.getId_transaksi())));
    }

    @Override
    public void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initDateFilter();
        initList();
        // The initial values use the same format as `onSearchClicked`, so a refresh before any
        // search still has a range to repeat.
        startDateValue = DateTime.format(startDate.getTime(), "yyyy-MM-dd");
        endDateValue   = DateTime.format(endDate.getTime(), "yyyy-MM-dd");
        loadTickets(startDateValue, endDateValue);
        // The home button simply behaves like back.
        findViewById(R.id.btn_to_home_plae).setOnClickListener(v ->
        {
            onNavigationClick(v);
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked: on API 33+ that is `READ_MEDIA_IMAGES`, and on older
        // versions `READ_EXTERNAL_STORAGE`. A denial does nothing.
        if (requestCode == 446 && grantResults.length > 0 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            downloadTiketPesawat();
        }
    }
}
