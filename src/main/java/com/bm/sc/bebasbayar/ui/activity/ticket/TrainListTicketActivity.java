/*
 * Shows a list of paid train tickets and opens a chosen one as an e-ticket. A list passed in
 * through the intent extras (built by getBundle) is shown as is; when that list is empty, the
 * activity asks the API for tickets from one month ago up to today. Tapping a date label opens a
 * calendar dialog that replaces startDate or endDate, and the search button clears the list,
 * installs a fresh adapter and fetches again for the chosen range. The API callback turns each
 * response row into a ListTicketEntity, appends it to ticketList, then pushes the whole list to
 * the adapter and shows or hides the not-found view. Tapping a ticket stores it in selectedTicket,
 * checks storage or media permission, and opens the invoice web view either at once or after the
 * permission result arrives.
 */
package com.bm.sc.bebasbayar.ui.activity.ticket;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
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
import com.bm.sc.bebasbayar.adapter.list.TrainEticketAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.fragment.ticket.VerticalCalendarFragment;
import com.bm.sc.bebasbayar.ui.fragment.ticket.WebViewEticketFragment;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class TrainListTicketActivity extends BaseActivity implements TrainEticketAdapter.Callback {


    /**
     * Raw list shared by the intent input, the API callback and the adapter; searchTickets empties
     * it and the callback appends to it.
     */
    public ArrayList ticketList;
    /**
     * Set in setupViews to one month before now, later replaced by clones of the calendars the
     * date dialog returns.
     */
    public Calendar startDate;
    public Calendar endDate;
    /**
     * Replaced on every search, so the API callback reaches it through getTicketAdapter at the
     * moment results arrive instead of holding an earlier instance.
     */
    public TrainEticketAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Written by onClickDetail and read by detailTicket, possibly only after a permission dialog
     * has come back.
     */
    public ListTicketEntity selectedTicket;


    @Override
    public int getLayoutResource() {
        return R.layout.activity_train_list_eticket;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        if (getIntent().getExtras() != null) {
            ticketList = Var.toArrayList(getIntent().getExtras().getSerializable("list_ticket_data"));
        } else {
            ticketList = new ArrayList<>();
        }
        // Must run before the empty-list branch below, because it is what sets startDate and
        // endDate used to build the request dates.
        setupViews();

        this.adapter = new TrainEticketAdapter(this);
        recyclerView = findViewById(R.id.rv_eticket_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setCallback(this);

        // An empty list triggers a fetch; opened on the 15th of a month, the request covers the
        // 15th of the previous month through today, both sent as yyyy-MM-dd strings.
        if (ticketList.size() == 0) {
            String startDateStr = DateTime.format(startDate.getTime(), "yyyy-MM-dd");
            String endDateStr = DateTime.format(endDate.getTime(), "yyyy-MM-dd");
            // The not-found view is shown first and then hidden by preProcess once the request
            // starts.
            this.findViewById(R.id.not_found_view).setVisibility(View.VISIBLE);
            this.loadTrainTickets(startDateStr, endDateStr);
        } else {
            this.findViewById(R.id.not_found_view).setVisibility(View.GONE);
            adapter.updateList(ticketList);
        }

        this.recyclerView.setAdapter(adapter);

        this.findViewById(R.id.btn_to_home_plae).setOnClickListener(v -> onNavigationClick(v));
    }

    /**
     * Starts the range at one month before now and ends it now, shows both as d MMM yyyy, and
     * wires every date view to one listener.
     */
    private void setupViews() {
        this.startDate = Calendar.getInstance();
        this.startDate.add(Calendar.MONTH, -1);
        this.endDate = Calendar.getInstance();
        AppCompatButton btnSearch = findViewById(R.id.btn_submit_filter);
        TextView tvStartDate = findViewById(R.id.tv_date_start);
        TextView tvLabelStart = findViewById(R.id.tv_label_start);
        TextView tvEndDate = findViewById(R.id.tv_date_end);
        TextView tvLabelEnd = findViewById(R.id.tv_label_end);

        ImageView ivStartDate = findViewById(R.id.iv_date_start_filter);
        ImageView ivEndDate = findViewById(R.id.iv_date_end_filter);

        tvStartDate.setText(DateTime.format(startDate.getTime(), "d MMM yyyy"));
        tvEndDate.setText(DateTime.format(endDate.getTime(), "d MMM yyyy"));

        // One listener serves all six views; showDatePicker tells start from end by the id of the
        // clicked view.
        View.OnClickListener dateListener = v -> showDatePicker(tvStartDate, tvEndDate, v);
        tvStartDate.setOnClickListener(dateListener);
        ivStartDate.setOnClickListener(dateListener);
        tvLabelStart.setOnClickListener(dateListener);

        tvEndDate.setOnClickListener(dateListener);
        ivEndDate.setOnClickListener(dateListener);
        tvLabelEnd.setOnClickListener(dateListener);
        btnSearch.setOnClickListener(v -> searchTickets(v));
    }

    /**
     * Stores a clone, so the field does not share its Calendar object with the one the dialog
     * handed back.
     */
    private void updateStartDate(TextView textView, Calendar calendar) {
        textView.setText(com.bm.sc.util.format.DateTime.format(calendar.getTime(), "d MMM yyyy"));
        this.startDate = (Calendar) calendar.clone();
    }

    public final void updateEndDate(TextView textView, Calendar calendar) {
        textView.setText(com.bm.sc.util.format.DateTime.format(calendar.getTime(), "d MMM yyyy"));
        this.endDate = (Calendar) calendar.clone();
    }

    /**
     * Each of three view ids per side picks which date is edited; a view with any other id does
     * nothing. When the stored date is null it is set to now, but that new value is not passed to
     * the dialog. Both branches configure the dialog the same way and show it under the same tag,
     * and only the closing listener decides which field and label change.
     */
    public final void showDatePicker(TextView tvStartDate, TextView tvEndDate, View v) {
        if (v.getId() == R.id.tv_date_start || v.getId() == R.id.iv_date_start_filter || v.getId() == R.id.tv_label_start) {
            VerticalCalendarFragment frag;
            if (this.startDate != null) {
                frag = VerticalCalendarFragment.newInstance();
                frag.setCalendar(this.startDate);
            } else {
                this.startDate = Calendar.getInstance();
                frag = VerticalCalendarFragment.newInstance();
            }
            frag.setBackward(true);
            frag.setMonthRange(2);
            frag.setOnDialogClosingListener((calendar) -> {
                updateStartDate(tvStartDate, calendar);
            });
            frag.show(getSupportFragmentManager(), "date_option");
        } else if (v.getId() == R.id.tv_date_end || v.getId() == R.id.iv_date_end_filter || v.getId() == R.id.tv_label_end) {
            VerticalCalendarFragment frag;
            if (this.endDate != null) {
                frag = VerticalCalendarFragment.newInstance();
                frag.setCalendar(this.endDate);
            } else {
                this.endDate = Calendar.getInstance();
                frag = VerticalCalendarFragment.newInstance();
            }
            frag.setBackward(true);
            frag.setMonthRange(2);
            frag.setOnDialogClosingListener((calendar) -> {
                updateEndDate(tvEndDate, calendar);
            });
            frag.show(getSupportFragmentManager(), "date_option");
        }
    }


    /**
     * Callers build the extras with this; the key must match the one read in onCreate.
     */
    public static Bundle getBundle(ArrayList<ListTicketEntity> ticketList) {
        Bundle yourExtrasBundle = new Bundle();
        yourExtrasBundle.putSerializable("list_ticket_data", ticketList);
        return yourExtrasBundle;
    }

    private void onNavigationClick(View v) {
        this.onBackPressed();
    }

    /**
     * Empties the shared list and attaches a new adapter so old rows disappear before the new
     * response is appended to the now empty list.
     */
    public final void searchTickets(View v) {
        this.ticketList.clear();
        adapter = new TrainEticketAdapter(this);
        adapter.setCallback(this);
        recyclerView.setAdapter(adapter);
        String StartDateStr = DateTime.format(this.startDate.getTime(), "yyyy-MM-dd");
        String EndDateStr = DateTime.format(this.endDate.getTime(), "yyyy-MM-dd");
        this.loadTrainTickets(StartDateStr, EndDateStr);
    }

    /**
     * Sends an unencrypted, credential-free GET with form-encoded fields: the outlet id from the
     * app session, the two yyyy-MM-dd dates and two fixed identifiers. Results are handled
     * asynchronously in afterProcess.
     */
    private void loadTrainTickets(String startDate, String endDate) {
        BaseMessage rm = new APIMessageWrapper();
        rm.setItem("id_outlet", appSession.retrieve("prop:app:merchantid"));
        rm.setItem("date_start", startDate);
        rm.setItem("date_end", endDate);
        rm.setItem("via", "BBVIUITUBP");
        rm.setItem("app_id", "SPEEDCASH");

        MessageComposer mc = new MessageComposer(MessageComposer.TO_API, "ticketing/get_train_paid");
        mc.setIs_credential(false);
        mc.setIs_encrypted(false);
        mc.setRequest_method("GET");
        mc.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        mc.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
                findViewById(R.id.not_found_view).setVisibility(View.GONE);
            }

            @Override
            public void backgroundProcess(long total, long current, boolean isUpdating) {

            }

            @Override
            public void afterProcess(BaseMessage result) {
                APIMessageWrapper rmw = new APIMessageWrapper(result);
                if (rmw.isOK()) {
                    // Each row is a HashMap; missing text fields become empty strings and missing
                    // numbers become zero.
                    ArrayList datas = rmw.getData();
                    for (int i = 0; i < datas.size(); i++) {
                        HashMap<String, Object> map = (HashMap<String, Object>) datas.get(i);
                        String STRarrivalTime = Var.toString(map.get("arrival_time"), "");
                        String STRdepartureTime = Var.toString(map.get("departure_time"), "");
                        String STRbookExpired = Var.toString(map.get("book_expired"), "");
                        // Times arrive as twelve-digit strings read as year, month, day, hour and
                        // minute.
                        Date arrivalTime = DateTime.parse(STRarrivalTime, "yyyyMMddHHmm");
                        Date departureTime = DateTime.parse(STRdepartureTime, "yyyyMMddHHmm");
                        Date book_expired = DateTime.parse(STRbookExpired, "yyyyMMddHHmm");
                        ListTicketEntity lte = new ListTicketEntity();
                        lte.setAirplane_name(Var.toString(map.get("airplane_details"), ""));
                        lte.setArrival_time(arrivalTime);
                        lte.setBook_code(Var.toString(map.get("book_code"), ""));
                        lte.setBook_expired(book_expired);
                        lte.setCity_dest(Var.toString(map.get("city_dest"), ""));
                        lte.setCity_org(Var.toString(map.get("city_org"), ""));
                        lte.setCount_adult(Var.toInt(map.get("count_adult"), 0));
                        lte.setCount_child(Var.toInt(map.get("count_child"), 0));
                        // The response key count_baby fills the infant count.
                        lte.setCount_infant(Var.toInt(map.get("count_baby"), 0));
                        lte.setDeparture_time(departureTime);
                        lte.setId_transaksi(Var.toLong(map.get("id_transaksi"), 0l));
                        lte.setPax(Var.toString(map.get("pax"), ""));
                        lte.setPax_name(Var.toString(map.get("pax_name"), ""));
                        lte.setTotal_discount(Var.toDouble(map.get("total_discount"), 0d));
                        lte.setTotal_nominal(Var.toDouble(map.get("total_nominal"), 0d));
                        lte.setTrain_name(Var.toString(map.get("train_name"), ""));
                        lte.setFlight_code(Var.toString(map.get("flight_code"), ""));
                        // Appends through the static accessor, so rows go into whatever list the
                        // activity holds when the response arrives.
                        getTicketList(TrainListTicketActivity.this).add(lte);
                    }
                    // The adapter receives the full list once after the loop, then the not-found
                    // view follows the list size: zero rows shows it, any rows hide it.
                    getTicketAdapter(TrainListTicketActivity.this).updateList(getTicketList(TrainListTicketActivity.this));
                    if (getTicketList(TrainListTicketActivity.this).size() > 0) {
                        TrainListTicketActivity.this.findViewById(R.id.not_found_view).setVisibility(View.GONE);
                    } else {
                        TrainListTicketActivity.this.findViewById(R.id.not_found_view).setVisibility(View.VISIBLE);
                    }
                } else {
                    getSimpleClassName(TrainListTicketActivity.this);
                    String errDescription = rmw.getResponse_description();
                    // A failed response leaves the list as it was and only shows the not-found
                    // view.
                    TrainListTicketActivity.this.findViewById(R.id.not_found_view).setVisibility(View.VISIBLE);
                }
            }
        });
        MessageSender ms = new MessageSender(this, mc);
        ms.setRequestMessage(rm);
        ms.execute();
    }

    /**
     * Needs selectedTicket to be set. For transaction id 123 the viewer URL is the configured
     * invoice base plus invoice/tiket/kai/123?lite=true, and the PDF URL is the same base with
     * ispdf=pdf and that viewer URL, URL-encoded, in the url parameter.
     */
    public void detailTicket() {
        ConfigSession cs = new ConfigSession(this);
        String url_param = cs.retrieveMap("prop:conf:url", "invoice");
        String invoiceURL = url_param + "invoice/tiket/kai/" + selectedTicket.getId_transaksi() + "?lite=true";
        String invoiceURLPdf = cs.retrieveMap("prop:conf:url", "invoice") + "?ispdf=pdf&url=" + URLEncoder.encode(invoiceURL);
        WebViewEticketFragment Eticket = new WebViewEticketFragment();
        // The dialog gets a title, both URLs, the transaction id as text and a false flag.
        Eticket.setArguments(Eticket.setupDefaultBundle("E-Ticket", invoiceURL, invoiceURLPdf, Var.toString(Long.valueOf(selectedTicket.getId_transaksi()), ""), Boolean.FALSE));
        Eticket.show(getSupportFragmentManager(), "eticket");
    }


    @Override
    public void onClickDetail(int position, ListTicketEntity entity) {
        selectedTicket = entity;
        if (Build.VERSION.SDK_INT >= 33) {
            if (!Affinity.isPermissionGranted(this, Manifest.permission.READ_MEDIA_IMAGES)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 446);
            } else {
                detailTicket();
            }
        } else {
            if (!Affinity.isPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE) && !Affinity.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 446);
            } else {
                detailTicket();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.dialog, menu);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 446 is handled, and only the first result is checked:
        // READ_MEDIA_IMAGES on API 33 and above, READ_EXTERNAL_STORAGE below. A denial leaves the
        // screen as it was, with no message.
        if (requestCode == 446) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                detailTicket();
            }
        }
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    /**
     * Static accessors read the fields at call time, which lets the anonymous callback see the
     * list and adapter installed by the latest search.
     */
    public static ArrayList getTicketList(TrainListTicketActivity activity) {
        return activity.ticketList;
    }

    public static TrainEticketAdapter getTicketAdapter(TrainListTicketActivity activity) {
        return activity.adapter;
    }

    public static String getSimpleClassName(TrainListTicketActivity activity) {
        return activity.getClassSimpleName();
    }
}
