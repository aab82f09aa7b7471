/*
 * Runs the flight-ticket search screen: it loads route data (from the session or from two network
 * requests), fills the origin, destination, passenger and date fields, checks them and launches
 * the schedule search. onCreate either calls initUI directly or defers it until the route
 * request's callback fires, so every view field is null until initUI has run. The passenger
 * counts, the selected date and the airport codes live in fields and in view tags, and onClick
 * reads them back when the user searches. The screen also shows a count of recent bookings and a
 * configurable info card that opens a web page. It subscribes to bus events only between onStart
 * and onStop.
 */
package com.bm.sc.bebasbayar.ui.activity.ticket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.TicketingHelper;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.BBCallback;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.BusMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.PesawatMessage;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.activity.info.OpenWebViewActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.bebasbayar.ui.fragment.ticket.AirportStationFragment;
import com.bm.sc.bebasbayar.ui.fragment.ticket.VerticalCalendarFragment;
import com.bm.sc.bebasbayar.ui.fragment.ticket.plane.PassengerCountPlaneFragment;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.android.OnSingleClickListener;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Mapper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click listener for most buttons and as the option callback for the airport
 * picker dialogs, which report back through onOptionChoosen.
 */
public class PlaneActivity extends BaseActivity implements AdapterInvoker<Object>, OptionListFragment.OnOptionChoosenListener {

    /**
     * Result code checked in onActivityResult. An OK result passes the returned message to
     * adapterResult.
     */
    public static final int BOOKING_DETAIL_REQUEST_CODE = 49023;
    /**
     * An OK result with this code re-runs the search by clicking the search button
     * programmatically.
     */
    public static final int BOOKING_REFUND_REQUEST_CODE = 49011;

    /**
     * Splits the stored favourite route preference into departure and destination codes, and joins
     * the booking and plane codes passed to adapterResult.
     */
    public static final String SEPARATOR = "::";

    TextView notificationCountView;
    View dateView;
    /**
     * Holds the current adult/child/baby counts under the keys "adult", "child" and "baby". It is
     * handed to the passenger dialog as its starting values and rebuilt on each save.
     */
    HashMap passengerCounts;
    /**
     * Filled by loadFavoriteAirports. Index 0 prefills the origin, and index 1 prefills the
     * destination only when exactly two entries exist.
     */
    ArrayList airportList = new ArrayList<>();
    TextInputEditText originInput;
    TextInputEditText destinationInput;
    TextInputEditText passengerInput;
    TextInputEditText dateInput;
    /**
     * Number of recent bookings from loadBookingList. Below 1, the booking icons show a message
     * instead of opening the booking list.
     */
    private int bookingCount = 0;
    /**
     * Starts at one adult and no children or babies, so the first summary reads "1 Dewasa; 0 Anak;
     * 0 Bayi".
     */
    private int adultCount = 1;
    private int childCount = 0;
    private int babyCount = 0;
    /**
     * Last date chosen through displayDate. The calendar dialog opens on this date.
     */
    Calendar selectedDate;
    private String webUrl;
    private String webTitle;
    private String webImageUrl;
    private String passengerSummary;

    @Override
    public Activity getInvokerActivity() {
        return PlaneActivity.this;
    }

    @Override
    public String getWikiNameSpace() {
        return "panduan_transaksi:tiket:pesawat";
    }

    @Override
    public String getClassSimpleName() {
        return "pesawat";
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_plane;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return true;
    }

    /**
     * The booking session is cleared on every entry, before any data loads. When cached route data
     * is present, no network requests are made and the UI is built at once.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appSession.clearBookingPlaneSession();

        TicketingHelper.setAirlinesFromFirebase(this);

        // initUI is reached through the callback only when the route API request succeeds. If it
        // fails, the input fields are never set up.
        if (dataSession.retrieve("prop:temp:route").isEmpty()) {
            requestAirplaneData((i, o) -> onRouteLoaded(i, o));
        } else {
            initUI();
        }

        // An optional "tittle" extra replaces the action bar title, but only when a toolbar
        // exists.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String title = extras.getString("tittle");
            if (getToolbar() != null && title != null) {
                ActionBar actionBar = getSupportActionBar();
                Objects.requireNonNull(actionBar).setTitle(title);
            }
        }
    }

    /**
     * Delivered on the main thread while registered. Only type 1 events are handled, and they
     * store the balance as a string, defaulting to "0".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage event) {
        if (event.getEventType() == 1) {
            appSession.store("prop:app:balance", Var.toString(event.getBalance(), "0"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Checks the request code before the result code, so an unknown request code falls through
        // to the base class whatever its result.
        if (requestCode == BOOKING_DETAIL_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                String msg = data.getStringExtra("MESSAGE");
                adapterResult(null, msg, 0);
            }
        } else if (requestCode == BOOKING_REFUND_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // Clicking the button runs the same validation as a user tap, so a refund result
                // searches again only if the current fields are still valid.
                findViewById(R.id.btn_search).performClick();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void adapterResult(BaseAdapter adapter, Object results, int status) {

    }

    /**
     * Dispatches on view id. The search branch validates the fields in a fixed order and reports
     * only the first failure.
     */
    @Override
    public void onClick(View v) {
        // Swaps both the hidden code tag and the visible text of the two route fields, holding the
        // origin's values in temporaries first.
        if (v.getId() == R.id.plane_route_swap) {
            String tmp = WidgetHelper.getProductIdTag(originInput);
            Editable tmpSubtitle = originInput.getText();
            WidgetHelper.setProductIdTag(originInput, WidgetHelper.getProductIdTag(destinationInput), destinationInput.getText());
            WidgetHelper.setProductIdTag(destinationInput, tmp, tmpSubtitle);
        } else if (v.getId() == R.id.btn_search) {
            // Airport codes come from the tags set by setProductIdTag, and the date from the tag
            // that displayDate puts on dateView, not from the displayed text.
            TicketingHelper.getAirport(dataSession, false, this);
            String from = WidgetHelper.getProductIdTag(originInput);
            String to = WidgetHelper.getProductIdTag(destinationInput);
            String date = WidgetHelper.getProductIdTag(dateView);
            int adult = Var.toInt(adultCount, 0);
            int child = Var.toInt(childCount, 0);
            int baby = Var.toInt(babyCount, 0);
            String asalSubtitle = originInput.getEditableText().toString();
            String tujuanSubtitle = destinationInput.getEditableText().toString();
            String dateSubtitle = dateInput.getEditableText().toString();
            String paxSubtitle = passengerInput.getEditableText().toString();
            // The summary uses semicolons on screen but is passed on with commas, e.g. "2 Dewasa;
            // 1 Anak; 0 Bayi" becomes "2 Dewasa, 1 Anak, 0 Bayi".
            paxSubtitle = paxSubtitle.replace(";", ",");

            if (from.isEmpty()) {
                Affinity.info(this, false, getString(R.string.plane_err_empty_departure));
            } else if (to.isEmpty()) {
                Affinity.info(this, false, getString(R.string.plane_err_empty_arrival));
            } else if (date.isEmpty()) {
                Affinity.info(this, false, getString(R.string.plane_err_empty_date));
            } else if (from.equals(to)) {
                Affinity.info(this, false, getString(R.string.plane_err_same_airport));
            } else if ((adult + child) > 6) {
                Affinity.info(this, false, getString(R.string.plane_err_pax_limit));
            } else if (adult < child || adult < baby) {
                Affinity.info(this, false, getString(R.string.plane_err_pax_less_adult));
            } else {
                // The same date string is stored under both keys 15 and 14. The passenger counts
                // go in as ints and the display titles as strings.
                Bundle data = new Bundle();
                data.putString(String.valueOf(12), from);
                data.putString(String.valueOf(13), to);
                data.putString(String.valueOf(15), date);
                data.putString(String.valueOf(14), date);
                data.putInt(String.valueOf(16), adult);
                data.putInt(String.valueOf(17), child);
                data.putInt(String.valueOf(18), baby);
                data.putString("title:origin", asalSubtitle);
                data.putString("title:dest", tujuanSubtitle);
                data.putString("dsubtitle", dateSubtitle);
                data.putString("psubtitle", paxSubtitle);

                Affinity.launch(this, PlaneScheduleActivity.class, data);
            }
        } else if (v.getId() == R.id.iv_my_booking || v.getId() == R.id.notification_count) {
            if (bookingCount < 1) {
                Affinity.info(this, false, "Anda belum melakukan booking");
            } else {
                Affinity.launch(this, PlaneListBookedActivity.class);
            }
        } else if (v.getId() == R.id.label_refund || v.getId() == R.id.iv_refund) {
            Affinity.launch(this, RefundListActivity.class);
        } else if (v.getId() == R.id.btn_info || v.getId() == R.id.tv_title_web || v.getId() == R.id.cv_web_info) {
            openWebView(webUrl, webTitle);
        } else if (v.getId() == R.id.iv_ticket || v.getId() == R.id.label_ticket) {
            Affinity.launch(this, PlaneListTicketActivity.class);
        } else {
            super.onClick(v);
        }
    }

    /**
     * Sends two independent requests. Only the second one calls cb, and only when its response is
     * OK.
     */
    private void requestAirplaneData(BBCallback cb) {
        PesawatMessage requestAirplane = new PesawatMessage(
                appSession.retrieve("prop:app:merchantid"),
                appSession.retrieve("prop:app:merchantpin"),
                appSession.retrieve("prop:app:token")
        );

        requestAirplane.setProductCode("AIRPORT");
        Device.getAddressLocation(this);
        requestAirplane.setAdditional_dataValue(109, Device.getLogDevice(this));
        // The first request goes to the MP endpoint as encrypted JSON with credentials and with
        // the device log at additional-data slot 109.
        MessageComposer composer = new MessageComposer(MessageComposer.TO_MP, "");
        composer.setRequest_method("POST");
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setIs_show_progress(false);
        composer.setIs_credential(true);
        composer.setIs_encrypted(true);

        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
                // Old values are removed before sending, so a failed response leaves these keys
                // empty rather than stale.
                dataSession.remove("prop:temp:maskapai");
                dataSession.remove("prop:temp:route");
                dataSession.remove("prop:temp:maskapai:config");
            }

            @Override
            public void afterProcess(BaseMessage msg) {
                PesawatMessage gate = new PesawatMessage(msg);
                if (gate.isOK()) {
                    // Values are stored only on an OK response, taken from additional-data slots
                    // 22, 47 and 25.
                    dataSession.store("prop:temp:maskapai", gate.getValueFromAdditional_data(22));
                    dataSession.store("prop:temp:route", gate.getValueFromAdditional_data(47));
                    dataSession.store("prop:temp:maskapai:config", gate.getValueFromAdditional_data(25));
                }
            }

            @Override
            public void backgroundProcess(long it, long size, boolean done) {

            }
        });
        MessageSender sender = new MessageSender(PlaneActivity.this, composer);
        sender.setRequestMessage(requestAirplane);
        sender.execute();

        // The second request goes to the route API, unencrypted and cacheable, and supplies the
        // favourite and domestic route lists.
        MessageComposer composer1 = new MessageComposer(MessageComposer.TO_API, "ticketing/get_rute_airplane");
        composer1.setIs_cacheable(true);
        composer1.setIs_show_progress(false);
        composer1.setIs_encrypted(false);
        composer1.setMessageProcess(new MessageProcess() {

            @Override
            public void preProcess() {
                dataSession.remove("prop:temp:route:favorit");
            }

            @Override
            public void afterProcess(BaseMessage msg) {

                APIMessageWrapper response = new APIMessageWrapper(msg);
                if (response.isOK()) {
                    // Reads list_rute from the first data element. requireNonNull throws if
                    // list_rute or its "Indonesia" map is missing.
                    HashMap data = (HashMap) response.getData().get(0);
                    data = (HashMap) data.get("list_rute");
                    Objects.requireNonNull(data);
                    HashMap domestik = (HashMap) data.get("Indonesia");
                    ArrayList destinasi_populer = (ArrayList) data.get("Destinasi Populer");

                    // The popular-destination list is saved as JSON for loadFavoriteAirports to
                    // read back in initUI.
                    dataSession.store("prop:temp:route:favorit", Mapper.collectionToJSON(destinasi_populer).toString());

                    Objects.requireNonNull(domestik);
                    dataSession.store("prop:temp:route:domestik", Mapper.mapToJSON((Map) domestik).toString());

                    // Fires only after both route keys are stored, so initUI sees the favourite
                    // list.
                    cb.do_callback(1, null);
                }
            }

            @Override
            public void backgroundProcess(long it, long size, boolean done) {

            }
        });
        MessageSender sender1 = new MessageSender(PlaneActivity.this, composer1);
        sender1.setRequestMessage(new APIMessageWrapper());
        sender1.execute();
    }

    /**
     * The callback's status and result are ignored. Reaching this method is enough to build the
     * UI.
     */
    private void onRouteLoaded(int status, Object results) {
        initUI();
    }

    private void openWebView(String url, String title) {

        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);

        Intent intent = new Intent(this, OpenWebViewActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Order matters: loadFavoriteAirports must fill airportList before the origin and destination
     * prefill reads it, and displayDate needs dateInput and dateView assigned first.
     */
    private void initUI() {

        loadFavoriteAirports();

        notificationCountView = findViewById(R.id.notification_count);
        notificationCountView.setText(Var.toString(bookingCount, "0"));
        notificationCountView.setOnClickListener(this);
        findViewById(R.id.iv_my_booking).setOnClickListener(this);

        originInput = findViewById(R.id.input_origin);
        originInput.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                AirportStationFragment transStationFragment = AirportStationFragment.newInstance();
                // Request id 54345 tags this dialog as the origin picker. onOptionChoosen matches
                // on it.
                Bundle bundle = transStationFragment.setupDefaultBundle("Pilih kota/bandara keberangkatan", "airport", true, 54345);
                transStationFragment.setArguments(bundle);
                // The dialog is shown through a transaction that first removes the same instance,
                // then adds it under the tag "route_option".
                transStationFragment.show(getSupportFragmentManager().beginTransaction().remove(transStationFragment), "route_option");
            }
        });

        if (airportList.size() > 0) {
            AirportStationFragment.AirportEntity selected_airport = (AirportStationFragment.AirportEntity) airportList.get(0);
            String subscriber_id = selected_airport.getAirport_city() + " (" + selected_airport.getAirport_id() + ")";
            WidgetHelper.setProductIdTag(originInput, selected_airport.getAirport_id(), subscriber_id);
        }
        destinationInput = findViewById(R.id.input_destination);
        destinationInput.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                AirportStationFragment airportStationFragment = AirportStationFragment.newInstance();
                // Request id 43234 marks the destination picker.
                Bundle bundle = airportStationFragment.setupDefaultBundle("Pilih kota/bandara tujuan", "airport", false, 43234);
                airportStationFragment.setArguments(bundle);
                airportStationFragment.show(getSupportFragmentManager().beginTransaction().remove(airportStationFragment), "route_option");
            }
        });
        if (airportList.size() > 0 && airportList.size() == 2) {
            AirportStationFragment.AirportEntity selected_airport = (AirportStationFragment.AirportEntity) airportList.get(1);
            String subscriber_id = selected_airport.getAirport_city() + " (" + selected_airport.getAirport_id() + ")";
            WidgetHelper.setProductIdTag(destinationInput, selected_airport.getAirport_id(), subscriber_id);
        }

        TextView tv_title_web = (TextView) findViewById(R.id.tv_title_web);
        View cv_web_info = findViewById(R.id.cv_web_info);
        ImageView img_web = (ImageView) findViewById(R.id.ic_img_web);

        tv_title_web.setOnClickListener(this);
        cv_web_info.setOnClickListener(PlaneActivity.this);
        // The config callback is skipped when the value is null, the text "null" or empty. Missing
        // keys fall back to a default URL, the title "Info" and a default image.
        ApiConfig.fetchConfig(PlaneActivity.this, R.xml.sc_info_ticket_plane,
                "sc_info_ticket_plane", (i, o) -> {
                    if (!Var.toString(o, "null").equalsIgnoreCase("null") && !o.isEmpty()) {
                        String data_json = o;
                        Map data = Mapper.jsonToMap(data_json);

                        webUrl = Var.toString(data.get("url_webview"), "https://www.payapp.example/");
                        webTitle = Var.toString(data.get("title_webview"), "Info");
                        webImageUrl = Var.toString(data.get("url_img"), "https://www.payapp.example/images/top-up-e-money-ovo-gopay-shopee-dapat-diskon.png");

                        if (!webTitle.isEmpty() && !webImageUrl.isEmpty()) {
                            tv_title_web.setText(webTitle);

                            // Disk and memory caching are both turned off, so the image is fetched
                            // again each time. The same drawable shows while loading and on error.
                            Glide.with(this)
                                    .load(webImageUrl)
                                    .apply(new RequestOptions()
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .skipMemoryCache(true)
                                            .placeholder(R.drawable.ic_dot_white_yellow)
                                            .error(R.drawable.ic_dot_white_yellow))
                                    .into(img_web);
                        }
                    }
                });

        passengerCounts = new HashMap();
        passengerCounts.put("adult", adultCount);
        passengerCounts.put("child", childCount);
        passengerCounts.put("baby", babyCount);
        passengerInput = findViewById(R.id.input_passanger_pesawat);
        passengerInput.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                PassengerCountPlaneFragment passengerCountPlaneFragment = PassengerCountPlaneFragment.newInstance();
                passengerCountPlaneFragment.setPaxData(passengerCounts);
                // On save, the counts, the shared map and the field text are all replaced
                // together, so the next dialog opens with the saved values.
                passengerCountPlaneFragment.setOnSaveListener((adult, child, baby) -> {
                    adultCount = adult;
                    childCount = child;
                    babyCount = baby;

                    passengerCounts.clear();
                    passengerCounts.put("adult", adultCount);
                    passengerCounts.put("child", childCount);
                    passengerCounts.put("baby", babyCount);
                    passengerSummary = adultCount + " Dewasa" + "; " + childCount + " Anak; " + babyCount + " Bayi";

                    passengerInput.setText(passengerSummary);
                });
                // The dialog is shown after a 300 ms delay on the UI thread, not immediately
                // inside the click.
                new Handler().postDelayed(() -> {
                    PlaneActivity.this.runOnUiThread(() -> passengerCountPlaneFragment.show(getSupportFragmentManager().beginTransaction().remove(passengerCountPlaneFragment), "title"));
                }, 300);

            }
        });
        passengerSummary = adultCount + " Dewasa" + "; " + childCount + " Anak; " + babyCount + " Bayi";
        passengerInput.setText(passengerSummary);

        dateView = findViewById(R.id.input_date);
        dateView.setOnClickListener(this);
        dateInput = findViewById(R.id.input_tanggal_pesawat);
        dateInput.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                VerticalCalendarFragment verticalCalendarFragment;
                if (selectedDate != null) {
                    Calendar cal = selectedDate;
                    verticalCalendarFragment = VerticalCalendarFragment.newInstance();
                    verticalCalendarFragment.setCalendar(cal);
                } else {
                    selectedDate = Calendar.getInstance();
                    verticalCalendarFragment = VerticalCalendarFragment.newInstance();
                }
                verticalCalendarFragment.setHeaderLabel("Pilih Tanggal Keberangkatan");
                // Each date chosen in the dialog goes through displayDate, which updates both the
                // visible text and the tag that search reads.
                verticalCalendarFragment.setOnDialogClosingListener(cal -> {
                    displayDate(cal);
                });
                new Handler().postDelayed(() -> {
                    PlaneActivity.this.runOnUiThread(() -> verticalCalendarFragment.show(getSupportFragmentManager().beginTransaction().remove(verticalCalendarFragment), "date_option"));
                }, 100);
            }
        });

        findViewById(R.id.btn_search).setOnClickListener(this);
        findViewById(R.id.plane_route_swap).setOnClickListener(this);

        // Defaults the departure date to today, so the date check in search passes without user
        // input.
        displayDate(Calendar.getInstance());

        // When extras exist, the booking code and the plane code are joined with SEPARATOR (e.g.
        // "ABC::XY") and passed to adapterResult, even if both are empty.
        Bundle data = getIntent().getExtras();
        if (data != null) {
            String bookCode = data.getString("book:code:tag", "");
            String planeCode = data.getString("plane:tag", "");
            adapterResult(null, bookCode + SEPARATOR + planeCode, 0);
        }

        findViewById(R.id.btn_info).setOnClickListener(this);
        findViewById(R.id.iv_ticket).setOnClickListener(this);
        findViewById(R.id.label_ticket).setOnClickListener(this);
        findViewById(R.id.iv_refund).setOnClickListener(this);
        findViewById(R.id.label_refund).setOnClickListener(this);

        loadBookingList();
    }

    /**
     * Builds airportList from the saved preference and the favourite route JSON. Entries are added
     * in the order of the favourite list, not in the order of the preference.
     */
    private void loadFavoriteAirports() {

        // The preference has the form "departure::destination". A missing part becomes "" and then
        // matches nothing.
        String conf = configSession.retrieveMap("prop:conf:preference", "pesawat");
        String[] codes = conf.split(SEPARATOR);

        String departureId = Var.getIgnoreBound(codes, 0, "");
        String destinationId = Var.getIgnoreBound(codes, 1, "");

        ArrayList<HashMap> airportMapList = (ArrayList<HashMap>) Mapper.jsonToList(dataSession.retrieve("prop:temp:route:favorit"));
        for (HashMap data : airportMapList) {

            String id = Var.toString(data.get("airport_id"), "");
            String name = Var.toString(data.get("nama_kota"), "");
            String title = Var.toString(data.get("nama_bandara"), "");

            // A favourite whose id equals either preferred code, ignoring case, is added. An id
            // that equals both codes is added only once.
            if (!departureId.isEmpty() && id.equalsIgnoreCase(departureId)) {
                AirportStationFragment.AirportEntity airportEntityArray = new AirportStationFragment.AirportEntity(id, title, name, "Destinasi Populer", 0, true);
                airportList.add(airportEntityArray);
            } else if (!destinationId.isEmpty() && id.equalsIgnoreCase(destinationId)) {
                AirportStationFragment.AirportEntity airportEntityArray = new AirportStationFragment.AirportEntity(id, title, name, "Destinasi Populer", 0, true);
                airportList.add(airportEntityArray);
            }

            // Fallback: while the list is still empty, the first favourite whose city name
            // contains Surabaya or Jakarta is added. Later preference matches can still be
            // appended after it.
            if (airportList.isEmpty()) {
                if (name.contains("Surabaya") || name.contains("Jakarta")) {
                    AirportStationFragment.AirportEntity airportEntityArray = new AirportStationFragment.AirportEntity(id, title, name, "Destinasi Populer", 0, true);
                    airportList.add(airportEntityArray);
                }
            }
        }
    }

    @Override
    public void onOptionChoosen(OptionListFragment optionListFragment, int id, ProdukListEntity produk) {
        if (id == 54345 || id == 43234) {
            boolean isOrigin = id == 54345;
            TextInputEditText input = (isOrigin ? originInput : destinationInput);
            WidgetHelper.setProductIdTag(input, produk.getCode(), produk.getName());
            WidgetHelper.setProductIdDrawable((ImageView) findViewById(isOrigin ? R.id.ffl_origin : R.id.ffl_destination), produk);

        }
    }

    /**
     * Shows a long label such as "Monday, 05 Feb 2024" and stores "2024-02-05" as the tag on
     * dateView, which the search sends.
     */
    private void displayDate(Calendar date) {
        dateInput.setText(DateTime.format(date.getTime(), "EEEE, dd MMM yyyy"));

        this.selectedDate = date;
        WidgetHelper.setProductIdTag(dateView, DateTime.format(date.getTime(), "yyyy-MM-dd"), "");
    }


    @Override
    public void onStart() {
        super.onStart();
        // The check prevents a second registration when onStart runs while already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here means balance events are received only while the screen is visible.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Asks for bookings from 30 days before today up to today, both in yyyy-MM-dd form.
     */
    private void loadBookingList() {

        Date startDate = Calendar.getInstance().getTime();

        TicketingHelper.getListBookingPlane(this, DateTime.getCalculatedDate("yyyy-MM-dd", -30)
                , DateTime.format(startDate, "yyyy-MM-dd")
                , false, (i, o) -> {
                    onBookingsLoaded(i, o);

                });
    }

    private void onBookingsLoaded(int status, ArrayList result) {
        // On failure the count and the stored list stay as they were. On success the badge shows
        // the list size and the list is saved as JSON under "list:booking:plane".
        if (status == TicketingHelper.CALLBACK_SUCCESS) {
            bookingCount = result.size();
            notificationCountView.setText(Var.toString(bookingCount, "0"));

            String list = Mapper.listToJsonString(result);
            appSession.store("list:booking:plane", list);
        }
    }
}
