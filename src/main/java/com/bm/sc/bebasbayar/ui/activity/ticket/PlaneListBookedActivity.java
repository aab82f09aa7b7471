/*
 * Lists the user's plane bookings and lets them search a date range. On create, the date filter
 * defaults to the last two months, and the list is filled from a JSON booking list cached in the
 * app session. If no airline details are cached in the data session, a config fetch is started and
 * its result is stored for later runs. Tapping any start or end date view opens a calendar dialog
 * that writes back into `startDate` or `endDate`. The search button sends both dates to
 * `TicketingHelper`, and `onBookingsLoaded` then either replaces the list or shows the not-found
 * view.
 */
package com.bm.sc.bebasbayar.ui.activity.ticket;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.ListTicketEntity;
import com.bm.sc.bebasbayar.adapter.list.ListBookedPlaneAdapter;
import com.bm.sc.bebasbayar.helper.TicketingHelper;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.fragment.ticket.VerticalCalendarFragment;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaneListBookedActivity extends BaseActivity
{
    @Override
    public int getLayoutResource ()
    {
        return R.layout.activity_plane_list_booked;
    }

    @Override
    public String getWikiNameSpace ()
    {
        return null;
    }

    @Override
    public boolean isEligibleForFavorit ()
    {
        return false;
    }
    /**
     * View and filter state shared by the handlers below; the select handlers replace `startDate`
     * and `endDate` with clones rather than mutating them.
     */
    public TextView startDateText, endDateText;
    public Calendar startDate, endDate;
    public RecyclerView bookingList;
    public ListBookedPlaneAdapter adapter;
    /**
     * Builds only the date filter; the list and adapter are not created until `loadBookings`,
     * which `onBookingsLoaded` depends on.
     */
    public final void initViews()
    {
        startDate = Calendar.getInstance();
        // The default range runs from two calendar months before now up to now.
        startDate.add(Calendar.MONTH, -2);
        endDate= Calendar.getInstance();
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

        // All six views (the text, icon and label for each end of the range) share one handler,
        // which decides by view id which date to edit.
        View.OnClickListener onFinish = this::onDateFieldClicked;
        startDateText.setOnClickListener(onFinish);
        ivstartdate.setOnClickListener(onFinish);
        tvLBClabel.setOnClickListener(onFinish);
        endDateText.setOnClickListener(onFinish);
        ivenddate.setOnClickListener(onFinish);
        tvEDAlabel.setOnClickListener(onFinish);

        AppCompatButton btn = findViewById(R.id.btn_submit_filter);
        btn.setOnClickListener((View v) ->
        {
            onSearchClicked(v);
        });
    }
    public final void loadBookings()
    {
        // The cached list goes through `parseBookings`, which yields an empty list when the JSON
        // cannot be parsed.
        String s = appSession.retrieve("list:booking:plane");
        ArrayList<ListTicketEntity> tmp = parseBookings(s);
        // Details are fetched only while nothing is cached; `onMaskapaiConfigFetched` stores a
        // usable result, so later opens skip the fetch.
        String sDetails  = dataSession.retrieve("prop:temp:airplane:details");
        if(sDetails.isEmpty()){
            ApiConfig.fetchConfig(this, R.xml.bb_maskapai_map,
                    "bb_maskapai_map", this::onMaskapaiConfigFetched);
        }
        bookingList = findViewById(R.id.rv_booking_list);
        adapter = new ListBookedPlaneAdapter(this);
        adapter.updateList(tmp);
        bookingList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        bookingList.setNestedScrollingEnabled(false);
        bookingList.setAdapter(adapter);
    }
    /**
     * Returns a raw list of `ListTicketEntity`. Any missing key makes a `getString`/`getInt` call
     * throw `JSONException`, which is caught outside the loop. Entries parsed before the bad one
     * are therefore kept and every later one is dropped.
     */
    public final ArrayList parseBookings(String s)
    {
        ArrayList<ListTicketEntity> s1 = new ArrayList<>();
        try {
            JSONArray jArray  = new JSONArray(s);
            for(int i = 0; i < jArray.length(); i++){
                JSONObject jWAL = (JSONObject)jArray.get(i);
                ListTicketEntity entity = new ListTicketEntity();
                entity.setArrival_time_str(jWAL.getString("arrival_time_str"));
                entity.setBook_code(jWAL.getString("book_code"));
                entity.setBook_expired_str(jWAL.getString("book_expired_str"));
                entity.setCity_dest(jWAL.getString("city_dest"));
                entity.setCity_org(jWAL.getString("city_org"));
                entity.setCount_adult(jWAL.getInt("count_adult"));
                entity.setCount_child(jWAL.getInt("count_child"));
                entity.setCount_infant(jWAL.getInt("count_infant"));
                entity.setDeparture_time_str(jWAL.getString("departure_time_str"));
                entity.setId_transaksi(jWAL.getLong("id_transaksi"));
                entity.setPax(jWAL.getString("pax"));
                entity.setPax_name(jWAL.getString("pax_name"));
                entity.setTotal_discount(jWAL.getDouble("total_discount"));
                entity.setTotal_nominal(jWAL.getDouble("total_nominal"));
                entity.setTrain_name(jWAL.getString("train_name"));
                entity.setMaskapai_code(jWAL.getString("maskapai_code"));
                entity.setFlight_code(jWAL.getString("flight_code"));

                // Arrival and departure are twelve-digit year-to-minute strings, while expiry uses
                // a day-month-name-year text format, so each is parsed with its own pattern.
                Date dAT = DateTime.parse(entity.getArrival_time_str(), "yyyyMMddHHmm");
                Date dDT = DateTime.parse(entity.getDeparture_time_str(), "yyyyMMddHHmm");
                Date dBE = DateTime.parse(entity.getBook_expired_str(), "d-MMM-yyyy HH:mm");
                entity.setArrival_time(dAT);
                entity.setDeparture_time(dDT);
                entity.setBook_expired(dBE);
                s1.add(entity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return s1;
    }
    public final void onStartDateSelected(Calendar c)
    {
        startDateText.setText(
                DateTime.format(c.getTime(), "d MMM yyyy"));
        // The dialog's calendar is cloned so that later changes to that object do not silently
        // shift the stored start date.
        startDate = (Calendar) c.clone();
    }
    public final void onEndDateSelected(Calendar c)
    {
        endDateText.setText(
                DateTime.format(c.getTime(), "d MMM yyyy"));
        endDate = (Calendar) c.clone();
    }
    public final void onDateFieldClicked (View v)
    {
        // The two blocks are separate `if`s, but each view id belongs to only one of them, so a
        // click opens a single dialog.
        if(v.getId() == R.id.tv_date_start || v.getId() == R.id.iv_date_start_filter || v.getId() == R.id.tv_label_start)
        {
            Calendar c = startDate;
            VerticalCalendarFragment vcf;
            // After `initViews` this field is non-null; the else path only resets it to now and
            // opens the dialog without a preset date.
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
            vcf.setOnDialogClosingListener(
                    (Calendar date) ->
                    {
                        onStartDateSelected(date);
                    } );
            // Both pickers share the fragment tag "date_option".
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
            vcf.setOnDialogClosingListener(
                    (Calendar date) ->
                    {
                        onEndDateSelected(date);
                    } );
            vcf.show(getSupportFragmentManager(), "date_option");
        }
    }
    /**
     * The range is sent exactly as chosen, formatted as yyyy-MM-dd; the two dates are not compared
     * with each other.
     */
    public final void onSearchClicked(View v)
    {
        String startd = DateTime.format(startDate.getTime(), "yyyy-MM-dd");
        String endd = DateTime.format(endDate.getTime(), "yyyy-MM-dd");
        searchBookings(startd,endd);
    }
    private void onNavigationClick(View v)
    {
        onBackPressed();
    }
    /**
     * `state` is ignored. A value is stored only when it is neither null, the literal "null" nor
     * empty.
     */
    public final void onMaskapaiConfigFetched(int state, String arg)
    {
        // Only cache a real, non-empty configuration
        if(!Var.toString(arg,"null").equalsIgnoreCase("null") && !arg.isEmpty()){
            dataSession.store("prop:temp:airplane:details", arg);
        }
    }
    /**
     * On success the adapter's list is cleared and replaced. On any other state the list is hidden
     * and the not-found view is shown, while the adapter keeps its old rows.
     */
    public final void onBookingsLoaded(int state, ArrayList arg)
    {
        if (state == TicketingHelper.CALLBACK_SUCCESS) {
            adapter.clearList();
            adapter.updateList(arg);
            findViewById(R.id.not_found_view).setVisibility(View.GONE);
            bookingList.setVisibility(View.VISIBLE);
        } else {
            ListTicketEntity e = (ListTicketEntity) arg.get(0);
            bookingList.setVisibility(View.GONE);
            findViewById(R.id.not_found_view).setVisibility(View.VISIBLE);
        }
    }
    public final void searchBookings(String startDatel, String endDatel)
    {
        // Results arrive through `onBookingsLoaded`.
        TicketingHelper.getListBookingPlane(this, startDatel ,endDatel , true, this::onBookingsLoaded);
    }
    @Override
    public void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // `initViews` runs before `loadBookings`, so the filter is populated before the list is
        // built.
        initViews();
        loadBookings();
        // The home button simply behaves like back.
        findViewById(R.id.btn_to_home_plae).setOnClickListener(v ->
        {
            onNavigationClick(v);
        });
    }
}
