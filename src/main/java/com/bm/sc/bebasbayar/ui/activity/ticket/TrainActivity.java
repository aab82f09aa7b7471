/*
 * Runs the train ticket search form, where the user picks an origin station, a destination
 * station, a departure date and the number of adults and infants. The form needs the station list
 * cached in the session, so onCreate either builds it at once or fetches the list and builds it
 * from the callback. initUi sets default stations and today's date and starts a config fetch whose
 * result can show a web banner and a card for resuming a booking. The search button checks the
 * form and opens the schedule screen with a bundle keyed by numeric strings. Railink mode locks
 * the route to fixed stations. Nested row, item and adapter types provide a filterable station
 * list whose clicks feed the same choice handler as the station picker.
 */
package com.bm.sc.bebasbayar.ui.activity.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.CalendarAdapterMultiMonth;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.MessageParser;
import com.bm.sc.bebasbayar.helper.TicketingHelper;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.iface.BBCallback;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.activity.info.OpenWebViewActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.bebasbayar.ui.fragment.ticket.AirportStationFragment;
import com.bm.sc.bebasbayar.ui.fragment.ticket.VerticalCalendarFragment;
import com.bm.sc.bebasbayar.ui.fragment.ticket.train.PassengerCountTrainFragment;
import com.bm.sc.util.android.OnSingleClickListener;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Mapper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textfield.TextInputEditText;
import com.orhanobut.dialogplus.DialogPlus;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Takes dates from the date picker dialog and the multi-month calendar, station choices from
 * option lists, typed text to filter the station adapter, and clicks on station list rows.
 */
public class TrainActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, OptionListFragment.OnOptionChoosenListener, TextWatcher, FlexibleAdapter.OnItemClickListener, CalendarAdapterMultiMonth.CalendarMultiMonthAdapterCallback {

    /**
     * Passed to AirportStationFragment as its mode when a station picker is opened.
     */
    public static final String STATION_MODE ="station" ;
    /**
     * Key read from saved instance state or intent extras to pick Railink mode, and written into
     * the search bundle sent to the schedule screen.
     */
    public static final String IS_RAILINK ="is:railink" ;
    public static final String AIRPORT_MODE ="airport" ;

    /**
     * afterTextChanged filters this adapter, and onItemClick reads the clicked row from it.
     */
    private AirportAdapter airportAdapter;
    @Override
    public int getLayoutResource() { return R.layout.activity_train; }
    @Override
    public String getClassSimpleName() { return "kereta"; }
    @Override
    public String getWikiNameSpace() { return "panduan_transaksi:tiket:kereta"; }
    @Override
    public boolean isEligibleForFavorit() { return true; }

    /**
     * Null until the date input is first tapped; after that it holds the date last chosen in the
     * vertical calendar, so the calendar reopens on it.
     */
    private Calendar departureCalendar;
    /**
     * Readable date in "EEEE, dd MMM yyyy" form, shown in the date input and sent as key "97" with
     * a search.
     */
    private String selectedDate;
    private TextInputEditText originInput, destinationInput, dateInput, passengerInput;
    /**
     * Its tag holds the departure date as yyyyMMdd, which the search reads as the date code.
     */
    private View dateView;
    private boolean railinkMode;
    private String passengerSummary;
    /**
     * The form starts at one adult and no infants.
     */
    private int adultCount = 1, babyCount = 0;

    /**
     * Minutes a stored booking stays resumable, from the config; onConfigFetched uses 30 when it
     * is not a number.
     */
    private String expiredMinutes;
    private String webImageUrl;
    private String webViewTitle;
    private String webUrl;
    private ImageView webImage;
    private TextView webTitle;
    private View bookingCard;

    /**
     * Request code given to onOptionChoosen when a station row is clicked; it decides whether
     * origin or destination is set.
     */
    private int optionRequestCode;
    private DialogPlus routeDialog;
    private DialogPlus dateDialog;
    /**
     * Map handed to the passenger picker. It is rebuilt each time the picker opens and refilled by
     * setPassengerCounts.
     */
    private HashMap passengerCounts;

    /**
     * Needs "prop:temp:station" already in the session, because default station names are looked
     * up from the parsed list.
     */
    private void initUi(Bundle savedInstanceState) {
        String origin_default, destination_default;

        // Populate data derivates
        new StringBuilder().append("initUI: list station : ").append(dataSession.retrieve("prop:temp:station"));
        // Maps each station code to its name; used only to label the default origin and
        // destination.
        HashMap<String, String> stations = MessageParser.parseKeretaRoute(dataSession.retrieve("prop:temp:station"));

        originInput = (TextInputEditText) findViewById(R.id.input_origin);
        destinationInput = (TextInputEditText) findViewById(R.id.input_destination);
        dateInput = (TextInputEditText) findViewById(R.id.input_tgl_berangkat);
        passengerInput = (TextInputEditText) findViewById(R.id.input_penumpang);
        webImage = (ImageView) findViewById(R.id.ic_img_web);
        webTitle = (TextView) findViewById(R.id.tv_title_web);
        bookingCard = findViewById(R.id.cv_booking);

        // onConfigFetched writes to the web title, image and booking card, so those views are
        // looked up before the fetch starts.
        loadConfig();


        passengerSummary = "Dewasa " + adultCount + ", Bayi " + babyCount;
        passengerInput.setText(passengerSummary);

        // Pre-set
        dateInput.setOnClickListener(clickListener);
        passengerInput.setOnClickListener(clickListener);

        // Saved state comes before intent extras so the mode survives recreation; with neither,
        // the form runs in normal mode.
        if ( savedInstanceState != null ) {
            railinkMode = savedInstanceState.getBoolean(IS_RAILINK, false);
        }
        else {
            Bundle extras = getIntent().getExtras();
            railinkMode = extras != null && extras.getBoolean(IS_RAILINK, false);
        }

        ActionBar toolbar = getSupportActionBar();


        if ( !railinkMode ) {
            originInput.setOnClickListener(clickListener);
            destinationInput.setOnClickListener(clickListener);

            if ( toolbar != null ) {
                toolbar.setTitle(R.string.tiket_kereta_api);
            }

            // The "kereta" preference is split on "::" into origin and destination codes. For
            // example "::BD" gives an empty origin, which becomes SGU, and the destination BD. An
            // empty destination is kept, and the destination is then left unlabelled.
            String[] default_stations = configSession.retrieveMap("prop:conf:preference", "kereta").split("::");

            origin_default = Var.getIgnoreBound(default_stations, 0, "SGU");
            if ( origin_default.isEmpty() ) {
                origin_default = "SGU";
            }
            destination_default = Var.getIgnoreBound(default_stations, 1, "GMR");
        }
        else {
            // Railink mode removes the input icons and sets no click listeners, so the route stays
            // fixed at MDN to KNM.
            originInput.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            destinationInput.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);

            if ( toolbar != null ) {
                toolbar.setTitle(R.string.app_railink);
            }

            origin_default = "MDN";
            destination_default = "KNM";
        }

        if (!origin_default.isEmpty()){
            // The input's tag holds the station code and its text holds the title-cased station
            // name.
            WidgetHelper.setProductIdTag(originInput, origin_default, TicketingHelper.toTitleCase(stations.get(origin_default)));
        }

        if (!destination_default.isEmpty()){
            WidgetHelper.setProductIdTag(destinationInput, destination_default, TicketingHelper.toTitleCase(stations.get(destination_default)));
        }

        dateView = findViewById(R.id.input_date);
        // These views send clicks to this activity's onClick, not to clickListener.
        dateView.setOnClickListener(this);
        ((TextView)findViewById(R.id.btn_search)).setText(railinkMode ? "Cari Tiket Railink" : "Cari Tiket Kereta");
        findViewById(R.id.btn_search).setOnClickListener(this);
        findViewById(R.id.train_route_swap).setOnClickListener(this);
        findViewById(R.id.cv_eticket).setOnClickListener(this);

        Calendar calendar = Calendar.getInstance();
        DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // The form opens with today's date selected.
        displayDate(calendar);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no cached station list, UI setup waits for the fetch callback, because initUi needs
        // station names.
        if ( this.dataSession.retrieve("prop:temp:station").isEmpty() ) {
            loadRouteStations((option, msg) -> this.onRouteLoaded(savedInstanceState, option, msg));
        } else {
            this.initUi(savedInstanceState);
        }


        // On the cached path this runs after initUi and overrides its title. On the fetch path,
        // onRouteLoaded applies it again after initUi.
        Bundle bundle = getIntent().getExtras();
        if(bundle !=null){
            String tittle = bundle.getString("tittle");
            if(getToolbar() !=null && tittle !=null){
                Objects.requireNonNull(getSupportActionBar()).setTitle(tittle);
            }
        }
    }

    private void displayDate(Calendar calendar) {
        // Writes both forms of the date: readable text in the input and the compact yyyyMMdd code
        // in the date view's tag, which the search sends as key "12".
        selectedDate = DateTime.format(calendar.getTime(), "EEEE, dd MMM yyyy");

        dateInput.setText(selectedDate);
        WidgetHelper.setProductIdTag(dateView, DateTime.format(calendar.getTime(), "yyyyMMdd"), "");
    }

    /**
     * Handles taps on the station, date and passenger inputs; the search, swap and card buttons go
     * through onClick instead.
     */
    private final OnSingleClickListener clickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            getApplicationContext();
            if ( v.getId()== R.id.input_origin || v.getId()== R.id.input_destination) {
                // Request codes telling the origin picker from the destination picker
                int option = v.getId()== R.id.input_origin ? 54345 : 43234;
                String tittle_option = v.getId()== R.id.input_origin ? "Pilih kota/stasiun keberangkatan" : "Pilih kota/stasiun tujuan";
                AirportStationFragment airportStationFragment = AirportStationFragment.newInstance();
                // The third argument is true only for the origin picker; the option code comes
                // back through onOptionChoosen.
                Bundle argument = airportStationFragment.setupDefaultBundle(tittle_option, STATION_MODE, (option == 54345), option);
                airportStationFragment.setArguments(argument);
                airportStationFragment.show(getSupportFragmentManager(),"route_option");
            }
            else if (v.getId() == R.id.input_tgl_berangkat)
            {

               VerticalCalendarFragment verticalCalendarFragment;
                // A date chosen earlier is handed to the calendar. On the first open only the
                // current time is stored, and the calendar gets no date.
                if ( departureCalendar != null ) {
                    Calendar calendar = departureCalendar;

                    verticalCalendarFragment = VerticalCalendarFragment.newInstance();
                    verticalCalendarFragment.setCalendar(calendar);
                }
                else {
                    departureCalendar = Calendar.getInstance();
                    verticalCalendarFragment = VerticalCalendarFragment.newInstance();
                }

                verticalCalendarFragment.setHeaderLabel("Pilih Tanggal Keberangkatan");
                // On close, the chosen date is kept for the next open and shown in the form.
                verticalCalendarFragment.setOnDialogClosingListener((Calendar dialogCalendar) -> {
                    departureCalendar = dialogCalendar;
                    displayDate(dialogCalendar);
                });
                verticalCalendarFragment.show(getSupportFragmentManager(), "date_option");
            }
            else if (v.getId()== R.id.input_penumpang) {
                openPassengerPicker();
            }
        }
    };

    private void openPassengerPicker() {
        // Copies the current counts into a new map before the picker opens; the picker reports
        // saved counts back through setPassengerCounts.
        passengerCounts = new HashMap<>();
        passengerCounts.put("adult", adultCount);
        passengerCounts.put("baby", babyCount);

        PassengerCountTrainFragment passengerCountFragment = PassengerCountTrainFragment.newInstance(this, passengerCounts);
        passengerCountFragment.setOnSaveListener((adults, babies) -> {
            this.setPassengerCounts(adults, babies);
        });

        passengerCountFragment.show(getSupportFragmentManager(), "route_option");
    }

    /**
     * The option and msg arguments are ignored. The UI is built first, then the custom title from
     * the "tittle" extra is set, so it replaces the title that initUi set.
     */
    private void onRouteLoaded(final Bundle savedInstanceState, int option, Object msg) {
        this.initUi(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if(bundle !=null){
            String tittle = bundle.getString("tittle");
            if(getToolbar() !=null && tittle !=null){
                Objects.requireNonNull(getSupportActionBar()).setTitle(tittle);
            }
        }
    }
    /**
     * Sends an unencrypted, cacheable request with no progress indicator. On success it calls the
     * callback with 0 and null. On failure it shows a message and never calls the callback, so the
     * form is not built.
     */
    private void loadRouteStations(BBCallback icallback) {
        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, "ticketing/get_rute_train");
        composer.setIs_encrypted(false);
        composer.setIs_show_progress(false);
        composer.setIs_cacheable(true);

        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void afterProcess(BaseMessage message) {
                APIMessageWrapper wrapper = new APIMessageWrapper(message);

                if (wrapper.isOK()) {
                    // Only the first data element is read; it is stored whole as the station JSON
                    // that initUi later parses.
                    HashMap<String, Object> element = wrapper.getData().get(0);
                    // Throws if the response element has no "Stasiun Populer" entry, before
                    // anything is stored.
                    ArrayList<String> favorites = Var.toArrayList(Objects.requireNonNull(element.get("Stasiun Populer")));

                    dataSession.store("prop:temp:station", Var.toString(Mapper.mapToJSON(element), ""));
                    dataSession.store("prop:temp:station:favorit", Var.toString(Mapper.collectionToJSON(favorites), ""));

                    if ( icallback != null )   icallback.do_callback(0, null);
                }
                else {
                    Affinity.info(TrainActivity.this, false, "Gagal memuat daftar stasiun");
                }
            }

            @Override
            public void preProcess() {
                // Both cache keys are cleared before the request, so a failed fetch leaves no old
                // station list behind.
                dataSession.remove("prop:temp:station");
                dataSession.remove("prop:temp:station:favorit");
            }

            @Override
            public void backgroundProcess(long progress, long progress_max, boolean indeterminate) {

            }
        });

        MessageSender sender = new MessageSender( this, composer);
        sender.execute();
    }


    private void loadConfig() {
        // Fetches the train ticket info config and passes its code and message to onConfigFetched.
        ApiConfig.fetchConfig (this, R.xml.sc_info_ticket_train, "sc_info_ticket_train", (respondCode, msg) -> {
            onConfigFetched(respondCode, msg);
        });
    }

    private void onConfigFetched( int option, String msg) {
        String json = Var.toString(msg, "null");
        String empty_json = "null";

        // A missing, empty or literal "null" response returns early, leaving the web banner and
        // the booking card untouched.
        if ( json.equalsIgnoreCase(empty_json) || json.isEmpty() ) {
            return;
        }

        Map<String, Object> mapConfigs = Mapper.jsonToMap(json);

        webUrl = Var.toString(mapConfigs.get("url_webview"), "");
        webViewTitle = Var.toString(mapConfigs.get("title_webview"), "");
        webImageUrl = Var.toString(mapConfigs.get("url_img"), "");
        expiredMinutes = Var.toString(mapConfigs.get("expired_booked_session_in_minutes"), "");

        // The banner is shown only when both title and image URL are present; a URL alone only
        // makes the title and image clickable.
        if ( !webViewTitle.isEmpty() && !webImageUrl.isEmpty() ) {
            webTitle.setText(webViewTitle);

            // Skips the disk and memory caches so the image is loaded again each time; the same
            // drawable serves as placeholder and error image.
            Glide.with(this).load(webImageUrl).apply(new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.ic_dot_white_yellow)
                    .error(R.drawable.ic_dot_white_yellow)
            ).into(webImage);

            findViewById(R.id.group_web).setVisibility(View.VISIBLE);
        }

        if ( !webUrl.isEmpty() ) {
            View.OnClickListener listener = v -> {
                onWebClick(v);
            };

            webTitle.setOnClickListener(listener);
            webImage.setOnClickListener(listener);
        }


        // The booking card shows only when a stored booking exists and its timestamp is positive
        // and no older than the limit. For example, with expiredMinutes "15" the limit is 900000
        // ms, so a booking saved 10 minutes ago (diff 600000) shows the card.
        if ( !this.dataSession.retrieve("prop:temp:train:book").isEmpty() ) {
            long expired = Var.toLong(dataSession.retrieve("train:book:expired"), 0L);
            long diff = System.currentTimeMillis() - expired;
            long MINUTES = 60 * 1000;
            long limit = Var.toInt(expiredMinutes, 30) * MINUTES;

            if ( expired >0 && diff <= limit ) {
                bookingCard.setVisibility(View.VISIBLE);
                bookingCard.setOnClickListener(this);
            }
        }
    }

    private void onWebClick(View v) {
        // Opens the configured web page under the configured title.
        this.openWebView(webUrl, webViewTitle);
    }

    private void openWebView(String url, String title) {
        // OpenWebViewActivity receives the page as the "url" and "title" extras.
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);

        Intent open_browser = new Intent(this, OpenWebViewActivity.class);
        open_browser.putExtras(bundle);
        startActivity(open_browser);
    }



    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Starts from the current moment, so the time of day stays as now. monthOfYear is
        // zero-based, as Calendar expects.
        Calendar departure = Calendar.getInstance();
        departure.set(Calendar.YEAR, year);
        departure.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        departure.set(Calendar.MONTH, monthOfYear);
        displayDate(departure);
    }

    @Override
    public void onOptionChoosen(OptionListFragment dialog, int option, ProdukListEntity choosen) {
        boolean is_origin = option == 54345;
        boolean is_destination = option == 43234;

        if ( is_origin || is_destination ) {
            TextInputEditText correspond = is_origin ? originInput : destinationInput;
            ImageView correspondIcon = (ImageView) findViewById(is_origin ? R.id.ffl_origin : R.id.ffl_destination);

            // Stores the chosen code in the tag and its name as the text, and updates the icon
            // next to the matching input.
            WidgetHelper.setProductIdTag(correspond, choosen.getCode(), choosen.getName()) ;
            WidgetHelper.setProductIdDrawable(correspondIcon, choosen);
        }
    }
    /**
     * Needs openPassengerPicker to have created passengerCounts first. The summary it writes has
     * the form "2 Dewasa; 1 Bayi", while initUi writes "Dewasa 1, Bayi 0".
     */
    private void setPassengerCounts(int adultCount, int babyCount){
        this.adultCount = adultCount;
        this.babyCount = babyCount;

        passengerCounts.clear();
        passengerCounts.put("adult", this.adultCount);
        passengerCounts.put("baby", this.babyCount);

        this.passengerSummary = this.adultCount + " Dewasa; " + this.babyCount + " Bayi";

        passengerInput.setText(passengerSummary);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // The typed text becomes the adapter's filter, and each AirportEntity.filter call decides
        // whether its row stays visible.
        airportAdapter.setFilter(s.toString());
        airportAdapter.filterItems();
    }


    public boolean isRailink() {
        return this.railinkMode;
    }

    @Override
    public void onBackPressed() {
        if( routeDialog != null && routeDialog.isShowing() ){
            routeDialog.dismiss();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if ( v.getId() == R.id.train_route_swap) {
            // The origin's code and text are read first so they can be written to the destination
            // after the origin is overwritten.
            String iso_origin = WidgetHelper.getProductIdTag(originInput) ;
            Editable text_origin = originInput.getText();

            WidgetHelper.setProductIdTag(originInput, WidgetHelper.getProductIdTag(destinationInput), destinationInput.getText());
            WidgetHelper.setProductIdTag(destinationInput, iso_origin, text_origin);
            return;
        }
        else if ( v.getId() == R.id.btn_search ) {
            String origin = WidgetHelper.getProductIdTag(originInput) ;
            String destination = WidgetHelper.getProductIdTag(destinationInput) ;
            String tanggal_keberangkatan = WidgetHelper.getProductIdTag(dateView);
            // Child count is always 0 and the passenger total is adults plus infants. With 3
            // adults and 2 infants the total is 5 and the larger count is 3, which passes the
            // limit of 4. With 1 adult and 5 infants the larger count is 5 and the search is
            // rejected.
            int adult = Var.toInt(adultCount,0);
            int child = 0;
            int inf = Var.toInt(babyCount, 0);
            int candidate_passenger = adult + inf;
            // The larger of the adult and infant counts
            int easy_adult = inf > adult ? ((inf - adult) + adult) : adult;
            int MAX_PASSENGER_PER_BOOKING = 4;

            // Checks run in order: origin, destination, date, same station, passenger limit. Only
            // the first failure is reported.
            if ( origin.isEmpty() ) {
                Affinity.info(this, false, getString(R.string.train_err_empty_departure));
            }
            else if ( destination.isEmpty() ) {
                Affinity.info(this, false, getString(R.string.train_err_empty_arrival));
            }
            else if ( tanggal_keberangkatan.isEmpty() ) {
                Affinity.info(this, false, getString(R.string.train_err_empty_date));
            }
            else if ( origin.equals(destination) ) {
                Affinity.info(this, false, getString(R.string.train_err_same_station));
            }
            else if ( easy_adult > MAX_PASSENGER_PER_BOOKING) {
                Affinity.info(this, false, getString(R.string.train_err_passenger_limit_exceed, MAX_PASSENGER_PER_BOOKING));
            }
            else {
                Bundle bundle = new Bundle();
                // The schedule screen gets each value under a numeric string key along with the
                // Railink flag.
                bundle.putInt("18", adult);
                bundle.putInt("19", child);
                bundle.putInt("20", inf);
                bundle.putInt("85", candidate_passenger);
                bundle.putString("10", origin);
                bundle.putString("11", destination);
                bundle.putString("12", tanggal_keberangkatan);
                bundle.putString("97", selectedDate);
                bundle.putBoolean(IS_RAILINK, railinkMode);

                Affinity.launch(this, TrainScheduleActivity.class, bundle);
            }

            return;
        }
        else if ( v.getId() == R.id.cv_eticket ) {
            Affinity.launch(this, TrainListTicketActivity.class);
            return;
        }
        else if ( v.getId() == R.id.cv_booking ) {
            Affinity.purge(this, TrainBookingActivity.class);
            return;
        }

        // Clicks not handled above go to BaseActivity.
        super.onClick(v);
    }


    /**
     * Holds the views of one component_list_station row; bindViewHolder fills the name, sub-name
     * and icon.
     */
    public static class AirportViewHolder extends FlexibleViewHolder {

        public final View clp_bg;
        public final ImageView clp_drawable;
        public final ImageView clp_cursor;
        public final TextView clp_name;
        public final TextView clp_sub_name;
        public final TextView clp_price;

        public AirportViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            clp_bg = view.findViewById(R.id.clp_bg);
            clp_drawable = (ImageView) view.findViewById(R.id.clp_drawable);
            clp_cursor = (ImageView) view.findViewById(R.id.clp_cursor);
            clp_name = (TextView) view.findViewById(R.id.clp_name);
            clp_sub_name = (TextView) view.findViewById(R.id.clp_sub_name);
            clp_price = (TextView) view.findViewById(R.id.clp_price);
        }
    }

    /**
     * One station row. Equality and hash code use only the code, so two entries with the same code
     * are equal.
     */
    public static class AirportEntity extends AbstractFlexibleItem<AirportViewHolder> implements IFilterable<String> {

        public final String code;
        public final String name;
        public final String subName;
        public final String keywords;
        public final int iconResId;

        @Override
        public boolean equals(Object obj) {
            return ( obj instanceof AirportEntity ) && ( this.code.equals(((AirportEntity) obj).code) );
        }

        @Override
        public int hashCode() {
            return this.code.hashCode();
        }

        public AirportEntity(String code, String name, String subName, String keywords, int iconResId) {
            this.code = code;
            this.name = name;
            this.subName = subName;
            this.keywords = keywords;
            this.iconResId = iconResId;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.component_list_station;
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, AirportViewHolder holder, int position, List<Object> payloads) {
            // Shows the name as "Name - CODE" and hides the sub-name line when it is empty.
            holder.clp_name.setText(this.name + " - " + this.code);

            if (!subName.isEmpty()) {
                holder.clp_sub_name.setVisibility(View.VISIBLE);
                holder.clp_sub_name.setText(this.subName);
            } else {
                holder.clp_sub_name.setVisibility(View.GONE);
            }

            holder.clp_drawable.setImageResource(this.iconResId);
        }

        @Override
        public AirportViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            return new AirportViewHolder(view, adapter);
        }

        @Override
        public boolean filter(String constraint) {
            // The constraint is lowercased once. It matches on a substring of the keywords,
            // sub-name or name, or on the whole code. For example "gmr" matches code GMR, while
            // "gm" matches only through the other fields.
            constraint = constraint.toLowerCase();

            return this.keywords.toLowerCase().contains(constraint) || this.code.equalsIgnoreCase(constraint)
                    || this.subName.toLowerCase().contains(constraint) || this.name.toLowerCase().contains(constraint);
        }

    }

    /**
     * Station list adapter that hides section headers when the filter is cleared.
     */
    public static class AirportAdapter extends FlexibleAdapter<IFlexible> {

        public AirportAdapter(@Nullable ArrayList<IFlexible> items, @Nullable Object listeners) {
            super(items, listeners);
        }

        @Override
        public void onPostFilter() {
            super.onPostFilter();
            // Hide headers when no filter is active
            if (!this.hasFilter()) {
                setHeadersShown(false);
            }
        }
    }

    @Override
    public boolean onItemClick(View view, int i) {
        // Rows that are not AirportEntity are ignored. A station row becomes a choice labelled
        // "subName (CODE)", goes through the stored request code, and then the route dialog is
        // dismissed. The method always returns false.
        IFlexible item = this.airportAdapter.getItem(i);
        if (item instanceof AirportEntity) {
            AirportEntity airportItem = (AirportEntity) item;

            ProdukListEntity prod = new ProdukListEntity(airportItem.code, airportItem.subName+" ("+airportItem.code+")");

            onOptionChoosen(null, this.optionRequestCode, prod);

            routeDialog.dismiss();
        }

        return false;
    }

    @Override
    public void onClickCalendarMultiMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        displayDate(calendar);
        this.dateDialog.dismiss();
    }
}
