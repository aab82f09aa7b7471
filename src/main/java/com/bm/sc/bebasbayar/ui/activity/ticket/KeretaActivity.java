/*
 * Collects a train or Railink search (origin, destination, travel date and adults and babies) and
 * launches the schedule screen with those values in a Bundle. onCreate makes sure the station list
 * JSON is cached in the data session, fetching it first when it is empty, and only then runs
 * setupViews, which parses it for the default route labels. Station choice opens a bottom
 * DialogPlus whose FlexibleAdapter list is filtered by this activity's TextWatcher; a tapped row
 * goes through onOptionChoosen, which tags the chosen code onto the origin or destination field.
 * The date is kept as a yyyyMMdd tag on trainDateHolder, and the search button reads the route and
 * date back from those view tags.
 */
package com.bm.sc.bebasbayar.ui.activity.ticket;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.setting.session.DataSession;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.activity.info.OpenWebViewActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.bebasbayar.ui.fragment.pesawat.AirportFragment;
import com.bm.sc.bebasbayar.ui.fragment.ticket.VerticalCalendarFragment;
import com.bm.sc.bebasbayar.ui.widget.NumberPicker;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Mapper;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Train and Railink ticket search screen.
 */
public class KeretaActivity extends BaseActivity
        implements DatePickerDialog.OnDateSetListener, OptionListFragment.OnOptionChoosenListener, TextWatcher,
        FlexibleAdapter.OnItemClickListener , CalendarAdapterMultiMonth.CalendarMultiMonthAdapterCallback {

    /**
     * Key for the Railink flag in launch extras, in saved instance state and in the Bundle passed
     * to the schedule screen.
     */
    public static final String IS_RAILINK = "is:railink";
    /**
     * Mode value compared with the "data:tag" entry of the station dialog bundle; only this mode
     * fills the list with stations.
     */
    public static final String STATION_MODE = "station";

    /**
     * Fallback mode used when the station dialog bundle has no "data:tag" entry; it yields an
     * empty item list.
     */
    public static final String AIRPORT_MODE = "airport";
    public final int defaultFlag = 0;
    public Spinner adultSpinner;
    public Spinner babySpinner;
    public View trainDateHolder;
    public EditText inputOrigin;
    public EditText inputDestination;
    public EditText inputDate;
    public EditText inputPassenger;
    public DialogPlus stationDialog;
    public DialogPlus calendarDialog;
    /**
     * Last calendar returned by the vertical calendar fragment.
     */
    public Calendar selectedCalendar;
    public TextView stationLabel;

    /**
     * URL and title for the info link, filled by applyWebviewConfig from the remote config and
     * used when the info container is tapped.
     */
    public String webviewUrl;
    public String webviewTitle;

    /**
     * Chosen in setupViews from saved state or launch extras; switches titles, default route,
     * button text and whether the route fields open the station dialog.
     */
    public boolean railinkMode;
    /**
     * Adapter over airportItems, rebuilt each time the station dialog opens and filtered from
     * afterTextChanged.
     */
    public AirportAdapter airportAdapter;
    /**
     * Backing list of the station adapter; showStationDialog clears and refills it, so it keeps
     * the previous items when that method gets no bundle.
     */
    public final ArrayList<IFlexible> airportItems = new ArrayList<>();
    /**
     * Request code of the open station dialog (origin or destination), read from its bundle and
     * handed to onOptionChoosen when a row is tapped.
     */
    public int resultCode;
    /**
     * Summary text built in setupViews from the starting counts, reused by confirmPassengers for
     * the one-adult, no-baby case.
     */
    public String passengerSummary;
    /**
     * Short date label from applyDate (day, short month name, year), sent with the search.
     */
    public String dateLabel;

    /**
     * Running counters the picker listeners compare with each new picker value to tell an increase
     * from a decrease.
     */
    public int adultAdjust = 0;
    public int babyAdjust = 0;

    /**
     * Passenger counts kept across passenger dialogs; a dialog starts from these and the search
     * reads them.
     */
    public int adultCount = 1;
    public int babyCount = 0;

    /**
     * Holds the row views of component_list_station so bindViewHolder can fill them without
     * repeated lookups.
     */
    public static class AirportViewHolder extends FlexibleViewHolder {

        public final View clp_bg;
        public final ImageView clp_drawable;
        public final ImageView clp_cursor;
        public final TextView clp_name;
        public final TextView clp_sub_name;
        public final TextView clp_price;

        public AirportViewHolder(View view, FlexibleAdapter flexibleAdapter) {
            super(view, flexibleAdapter);
            clp_bg = view.findViewById(R.id.clp_bg);
            clp_drawable = view.findViewById(R.id.clp_drawable);
            clp_cursor = view.findViewById(R.id.clp_cursor);
            clp_name = view.findViewById(R.id.clp_name);
            clp_sub_name = view.findViewById(R.id.clp_sub_name);
            clp_price = view.findViewById(R.id.clp_price);
        }
    }

    /**
     * One station row. Equality and hashCode use only the code, so two rows with the same code
     * count as the same item to the adapter.
     */
    public static class AirportEntity extends AbstractFlexibleItem<AirportViewHolder>
            implements IFilterable<String> {

        public final String code;
        public final String name;
        public final String subtitle;
        public final String group;
        public final int iconRes;

        public AirportEntity(String code, String name, String subtitle, String group, int iconRes) {
            this.code = code;
            this.name = name;
            this.subtitle = subtitle;
            this.group = group;
            this.iconRes = iconRes;
        }

        @Override
        public AirportViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> flexibleAdapter) {
            return new AirportViewHolder(view, flexibleAdapter);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof AirportEntity && code.equals(((AirportEntity) o).code) ;
        }

        @Override
        public int hashCode() {
            return code.hashCode();
        }

        /**
         * Matches when the group, subtitle or name contains the query ignoring case, or when the
         * code equals the whole query ignoring case; for a code of ABC the query "ab" matches only
         * through the other fields.
         */
        @Override
        public boolean filter(String filter) {
            return group.toLowerCase().contains(filter.toLowerCase())
                    || code.equalsIgnoreCase(filter.toLowerCase())
                    || subtitle.toLowerCase().contains(filter.toLowerCase())
                    || name.toLowerCase().contains(filter.toLowerCase());
        }

        @Override
        public int getLayoutRes() {
            return R.layout.component_list_station;
        }

        @Override
        public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter,
                                   final AirportViewHolder holder, int position, final List<Object> payloads) {

            holder.clp_name.setText(name + " - " +code);
            // The subtitle line is made visible only when the name is not empty; its visibility is
            // not reset otherwise.
            if (!name.isEmpty()) {
                holder.clp_sub_name.setVisibility(View.VISIBLE);
                holder.clp_sub_name.setText(subtitle);
            }
            holder.clp_drawable.setImageResource(iconRes);

        }
    }
    /**
     * Header row holder; the extra true argument is passed to FlexibleViewHolder's constructor for
     * header use.
     */
    public static class AirportHeaderViewHolder extends FlexibleViewHolder {

        public final TextView titleView;

        public AirportHeaderViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter, true);
            titleView = view.findViewById(R.id.text_view);
        }
    }

    /**
     * Adapter that hides the section headers again once a filter is cleared, so headers show only
     * while searching is active.
     */
    public static class AirportAdapter extends FlexibleAdapter<IFlexible> {

        public AirportAdapter(@Nullable ArrayList<IFlexible> items,
                              @Nullable Object listeners) {
            super(items, listeners);
        }

        /**
         * Runs after each filter pass; with no filter text left, setHeadersShown(false) brings the
         * list back to its header-free start state.
         */
        @Override
        public void onPostFilter() {
            super.onPostFilter();

            if(!hasFilter()) {
                setHeadersShown(false);
            }
        }

    }

    /**
     * Section header carrying a group title; it also passes the filter when the title contains the
     * query ignoring case.
     */
    public static class AirportHeader extends AbstractHeaderItem<AirportHeaderViewHolder>
            implements IFilterable<String> {

        public final String title;


        public AirportHeader(String text) {
            this.title = text;
        }

        /**
         * Headers are equal by title, so each group key in the station map gives one header
         * identity.
         */
        @Override
        public boolean equals(Object inObject) {
            return inObject instanceof AirportHeader && ((AirportHeader) inObject).title.equals(title) ;
        }

        @Override
        public int hashCode() {
            return title.hashCode();
        }

        @Override
        public int getLayoutRes() {
            return R.layout.component_airport_header;
        }

        @Override
        public AirportHeaderViewHolder createViewHolder(View view,
                                                        FlexibleAdapter<IFlexible> adapter) {
            return new AirportHeaderViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter,
                                   final AirportHeaderViewHolder holder, int position, final List<Object> payloads) {

            holder.titleView.setText(title);
        }

        @Override
        public boolean filter(String constraint) {
            return title.toLowerCase().contains(constraint.toLowerCase());
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_kereta;
    }

    @Override
    public String getClassSimpleName() {
        return "kereta";
    }

    @Override
    public String getWikiNameSpace() {
        return "panduan_transaksi:tiket:kereta";
    }

    /**
     * Views can be set up only once the station cache is present, because setupViews parses it for
     * the default route labels.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Empty cache: fetch first and let the callback run setupViews; otherwise set up at once
        // with the cached list.
        if (dataSession.retrieve("prop:temp:station").isEmpty()) {
            fetchStations((code, result) -> onStationsFetched(savedInstanceState, code, result));
        } else {
            setupViews(savedInstanceState);
        }
    }


    /**
     * Binds the form, restores the Railink flag, fills default route, passenger summary and
     * today's date, and wires every click target to onClick.
     */
    public final void setupViews(@Nullable Bundle savedInstanceState) {
        // Parses the cached station JSON into a map that is looked up by station code to label the
        // default origin and destination.
        HashMap<String, String> stationMap =
                MessageParser.parseKeretaRoute(dataSession.retrieve("prop:temp:station"));

        inputOrigin = findViewById(R.id.input_origin);
        inputDestination = findViewById(R.id.input_destination);
        inputDate = findViewById(R.id.input_tgl_berangkat);
        inputPassenger = findViewById(R.id.input_penumpang);
        ApiConfig.fetchConfig(this, R.xml.bb_info_ticket, "bb_info_ticket", this::applyWebviewConfig);
        // Starts from the current counts, which are 1 adult and 0 babies on a fresh activity.
        passengerSummary = "Dewasa " + adultCount + ", Bayi " + babyCount;
        inputPassenger.setText(passengerSummary);

        inputDate.setOnClickListener(this);
        inputPassenger.setOnClickListener(this);

        // Saved state takes priority over launch extras, so the mode survives recreation; with
        // neither, the screen is in train mode.
        if (savedInstanceState != null) {
            railinkMode = savedInstanceState.getBoolean(IS_RAILINK, false);
        } else {
            Bundle extras = getIntent().getExtras();
            railinkMode = extras != null && extras.getBoolean(IS_RAILINK, false);
        }

        ActionBar actionBar = getSupportActionBar();
        TextView headerTv = findViewById(R.id.train_header_tv);

        String defaultOrigin;
        String defaultDestination;


        // Only train mode lets the route fields open the station dialog; Railink keeps a fixed
        // route and removes the fields' drawables.
        if (!railinkMode) {
            inputOrigin.setOnClickListener(this);
            inputDestination.setOnClickListener(this);

            headerTv.setText(R.string.tiket_kereta_paling_murah);
            if (actionBar != null) {
                actionBar.setTitle(R.string.tiket_kereta_api);
            }
            // The stored preference is expected as "origin::destination"; a missing part becomes
            // an empty string through getIgnoreBound's default.
            String route = configSession.retrieveMap("prop:conf:preference", "kereta");
            String[] routeArray = route.split("::");
            defaultOrigin = Var.getIgnoreBound(routeArray, 0, "");
            defaultDestination = Var.getIgnoreBound(routeArray, 1, "");
        } else {
            headerTv.setText(R.string.tiket_kereta_paling_murah_railink);
            inputOrigin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            inputDestination.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            if (actionBar != null) {
                actionBar.setTitle(R.string.app_railink);
            }
            // Railink always starts with these two fixed codes.
            defaultOrigin = "MDN";
            defaultDestination = "KNM";
        }
        // An empty default leaves the field untagged, so the search later reports the missing
        // station.
        if (!defaultOrigin.isEmpty()) {
            WidgetHelper.setProductIdTag(inputOrigin, defaultOrigin,
                    TicketingHelper.toTitleCase(stationMap.get(defaultOrigin)));
        }
        if (!defaultDestination.isEmpty()) {
            WidgetHelper.setProductIdTag(inputDestination, defaultDestination,
                    TicketingHelper.toTitleCase(stationMap.get(defaultDestination)));
        }

        // passenger spinners; warn when there are more babies than adults
        adultSpinner = findViewById(R.id.input_passenger_adult);
        babySpinner = findViewById(R.id.input_passenger_baby);

        // Shows the baby warning whenever the selected baby count is above the adult count, e.g. 1
        // adult with 2 babies.
        babySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Spinner values that are not numbers count as 0 through Var.toInt's default.
                int adultCount = Var.toInt(adultSpinner.getSelectedItem(), 0);
                int babyCount = Var.toInt(babySpinner.getSelectedItem(), 0);
                findViewById(R.id.passenger_baby_warning)
                        .setVisibility(babyCount > adultCount ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        trainDateHolder = findViewById(R.id.train_date_holder);
        trainDateHolder.setOnClickListener(this);

        ((TextView) findViewById(R.id.btn_search)).setText(
                (railinkMode) ? "Cari Tiket Railink" : "Cari Tiket Kereta");
        findViewById(R.id.btn_search).setOnClickListener(this);
        findViewById(R.id.train_route_swap).setOnClickListener(this);

        findViewById(R.id.bottomview_etiket_container).setOnClickListener(this);
        findViewById(R.id.bottomview_info_container).setOnClickListener(this);

        View retrieveLink = findViewById(R.id.train_retrieve_data);
        // The retrieve link is clickable only while a train booking is cached in the data session.
        if(!dataSession.retrieve("prop:temp:train:book").isEmpty()){
            retrieveLink.setOnClickListener(this);
        }

        Calendar now = Calendar.getInstance();
        DatePickerDialog.newInstance(this, now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH));

        // Today's date is applied so the date tag is never empty on first display.
        applyDate(now);

        findViewById(R.id.divider_wv_content);
    }

    /**
     * Callback of the ticket info config fetch; a null response leaves webviewUrl and webviewTitle
     * unchanged.
     */
    public final void applyWebviewConfig(int status, String response) {

        // Missing url_webview or title_webview keys fall back to the literal defaults in the
        // Var.toString calls.
        if (response != null) {
            Map<String, Object> configMap = Mapper.jsonToMap(response);
            webviewUrl = Var.toString(configMap.get("url_webview"), "https://www.ticketing.example/");
            webviewTitle = Var.toString(configMap.get("title_webview"), "Info");
        }
    }

    /**
     * Adult picker listener. When the value passed is at or below babyAdjust it is treated as a
     * decrease, and if babies are then not fewer than adults the baby picker is pulled down to
     * that value; otherwise babyAdjust rises while the value is at most 4. A value of 0 forces
     * adults back to 1 before adultCount is read from the picker.
     */
    public final void adjustAdultPicker(NumberPicker babyPicker, NumberPicker adultPicker, int adjusment) {
        if (babyAdjust >= adjusment) {
            if (babyAdjust >= 1) {
                babyAdjust -= 1;

                // E.g. 2 adults and 2 babies, adults lowered to 1: the baby picker is set to 1 so
                // babies never outnumber adults.
                if (babyPicker.getCurrentQuantity() >= adultPicker.getCurrentQuantity()) {
                    babyCount = adjusment;
                    babyPicker.setCurrentQuantity(adjusment);
                    babyPicker.setTextCurrentQuantity(babyCount);
                }
            }
        } else {
            if (adjusment <= 4) {
                babyAdjust += 1;
            }
        }

        if (adjusment == 0) {
            adultCount = 1;
            adultPicker.setCurrentQuantity(1);
        }
        // adultCount always ends as the picker's own value, whatever branch ran.
        adultCount = adultPicker.getCurrentQuantity();
    }

    /**
     * Baby picker listener. At or below adultAdjust is treated as a decrease and just lowers the
     * counter; a rise up to 4 that passes adultCount lifts the adult picker to the same value so
     * babies never exceed adults.
     */
    public final void adjustBabyPicker(NumberPicker adultPicker, NumberPicker babyPicker, int adjusment) {

        if (adultAdjust >= adjusment) {
            if (adultAdjust >= 1) {
                adultAdjust -= 1;
            }
        } else {
            if (adjusment <= 4) {
                // Example: 1 adult, babies from 1 to 2; adultAdjust 1 is below 2 and adultCount 1
                // is below 2, so adults become 2 and both counters go up by one.
                if (adultCount >= adjusment) {
                    adultAdjust += 1;
                } else {
                    adultAdjust += 1;
                    babyAdjust += 1;
                    adultCount = adjusment;
                    adultPicker.setCurrentQuantity(adjusment);
                    adultPicker.setTextCurrentQuantity(adultCount);

                    // Enables the adult minus button and recolours the picker, since the new adult
                    // count is above its minimum of 1.
                    if (adultCount > adultPicker.getMinQuantity()) {
                        adultPicker.setMinusEnable(true);
                        adultPicker.setColour(true, adultCount < adultPicker.getMaxQuantity());
                    }
                }
            }
        }

        // babyCount is taken from the picker so it matches what the dialog shows.
        babyCount = babyPicker.getCurrentQuantity();
    }

    /**
     * Writes the passenger summary into the form field and closes the dialog; nothing happens
     * while the field is not bound yet.
     */
    public final void confirmPassengers(AlertDialog chooseNumberOfPassengerDialog, View view) {
        if (inputPassenger != null) {

            // One adult and no babies reuses the summary text from setupViews; any other mix
            // builds "Dewasa N, Bayi M".
            if (adultCount == 1 && babyCount == 0) {
                inputPassenger.setText(passengerSummary);
            } else {
                String summary = "Dewasa " + adultCount + ", Bayi " + babyCount;
                inputPassenger.setText(summary);
            }

            chooseNumberOfPassengerDialog.dismiss();
        }
    }

    /**
     * Fetch callback from onCreate; the response arguments are ignored because the stations are
     * already stored in the data session.
     */
    public final void onStationsFetched(Bundle savedInstanceState, int response, Object responseObject) {

        setupViews(savedInstanceState);
    }

    /**
     * Requests the station list unencrypted, cacheable and with a progress view, then stores it as
     * JSON under prop:temp:station before calling nextAction.
     */
    public final void fetchStations(BBCallback nextAction) {

        MessageComposer composer = new MessageComposer(MessageComposer.TO_MP_ALT, "stations");
        composer.setIs_encrypted(false);
        composer.setIs_show_progress(true);
        composer.setIs_cacheable(true);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

                // Clears the old cache before the request, so a stale list is not read while this
                // one loads.
                dataSession.remove("prop:temp:station");
            }

            @Override
            public void backgroundProcess(long current, long percent, boolean is_success) {

            }

            @Override
            public void afterProcess(BaseMessage result) {

                // The result map is stored as a JSON string; showStationDialog and setupViews both
                // parse this key.
                dataSession.store("prop:temp:station",
                        Var.toString(Mapper.mapToJSON(result.getMap()), ""));


                // The callback always gets status 0 and a null result; callers read the data from
                // the session instead.
                if (nextAction != null) {
                    nextAction.do_callback(0, null);
                }
            }
        });

        new MessageSender(this, composer).execute();
    }

    /**
     * Callback of Affinity.isInternalUrl: an active result opens the in-app web view with url and
     * title extras, any other opens the URL through Affinity.open_url.
     */
    public final void openInfoUrl(String urlString, String title, int status, Boolean active) {

        if (active) {
            Bundle bundle = new Bundle();
            bundle.putString("url", urlString);
            bundle.putString("title", title);

            Intent intent = new Intent(KeretaActivity.this, OpenWebViewActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {

            Affinity.open_url(KeretaActivity.this, urlString);
        }
    }

    @Override
    public boolean isEligibleForFavorit() {
        return true;
    }

    /**
     * Dispatches every click registered in setupViews by view id; ids not handled here go to
     * BaseActivity.
     */
    @Override
    public void onClick(View view) {

        // Only reachable in train mode, since Railink never sets these click listeners.
        if (view.getId() == R.id.input_origin || view.getId() == R.id.input_destination) {
            boolean isOriginType = view.getId() == R.id.input_origin;
            AirportFragment airportFragment = new AirportFragment();
            // 54345 and 43234 are the request codes for origin and destination
            airportFragment.setArguments(airportFragment.setupDefaultBundle(
                    isOriginType ? "Pilih kota/stasiun keberangkatan" :"Pilih kota/stasiun tujuan",
                    STATION_MODE, isOriginType, isOriginType ? 54345 : 43234));
            // The fragment is used only to build the arguments; the dialog shown is this
            // activity's DialogPlus, which reads the mode, origin flag and request code from that
            // bundle.
            showStationDialog(airportFragment.getArguments());
        } else if (view.getId() == R.id.train_retrieve_data) {
            Affinity.purge(KeretaActivity.this, KeretaBookingActivity.class);

        } else if (view.getId() == R.id.train_date_holder) {
            pilihTanggalBerangkat();
        } else if (view.getId() == R.id.input_tgl_berangkat) {
            pilihTanggalBerangkat();
        } else if (view.getId() == R.id.train_route_swap) {
            // The origin values are saved first because the next call overwrites them with the
            // destination's.
            String originProductId = WidgetHelper.getProductIdTag(inputOrigin);
            Editable originLabel = inputOrigin.getText();

            WidgetHelper.setProductIdTag(inputOrigin, WidgetHelper.getProductIdTag(inputDestination),
                    inputDestination.getText());
            WidgetHelper.setProductIdTag(inputDestination, originProductId, originLabel);

        } else if (view.getId() == R.id.btn_search) {
            // Route and date are read from view tags, not from the visible text.
            String origin = WidgetHelper.getProductIdTag(inputOrigin);
            String destination = WidgetHelper.getProductIdTag(inputDestination);
            String outboundDate = WidgetHelper.getProductIdTag(trainDateHolder);
            int adultCount = Var.toInt(this.adultCount, 0);
            int infantCount = 0;
            int babyCount = Var.toInt(this.babyCount, 0);

            // Works out to the larger of adults and babies: 2 adults and 3 babies gives 3, 4
            // adults and 1 baby gives 4; above 4 the search is refused.
            int infantNilai = babyCount > adultCount ? (babyCount - adultCount) + adultCount :
                    adultCount;
            int totalPassenger = adultCount + babyCount;
            // Checks run in order: origin, destination, date, same station, passenger limit; only
            // the first failure is shown.
            if (origin.isEmpty()) {
                String message = getString(R.string.train_err_empty_departure);
                Affinity.info(this, false, message);
            } else if (destination.isEmpty()) {
                String message = getString(R.string.train_err_empty_arrival);
                Affinity.info(this, false, message);
            } else if (outboundDate.isEmpty()) {
                String message = getString(R.string.train_err_empty_date);
                Affinity.info(this, false, message);
            } else if (origin.equals(destination)) {
                String message = getString(R.string.train_err_same_station);
                Affinity.info(this, false, message);
            }else if(infantNilai > 4) {
                String message = getString(R.string.train_err_passenger_limit_exceed, 4);
                Affinity.info(this, false, message);
            } else {

                Bundle fragmentTarget = new Bundle();

                // Values go out under numeric string keys; the infant count is always 0 here while
                // babies travel under their own key.
                fragmentTarget.putInt(String.valueOf(18), adultCount);
                fragmentTarget.putInt(String.valueOf(19), infantCount);
                fragmentTarget.putInt(String.valueOf(20), babyCount);
                fragmentTarget.putInt(String.valueOf(85), totalPassenger);

                // cari
                fragmentTarget.putString(String.valueOf(10), origin);
                fragmentTarget.putString(String.valueOf(11), destination);

                fragmentTarget.putString(String.valueOf(12), outboundDate);
                fragmentTarget.putString(String.valueOf(97), dateLabel);

                fragmentTarget.putBoolean(IS_RAILINK, railinkMode);

                // Launches the schedule screen with the Bundle built above.
                Affinity.launch(KeretaActivity.this, KeretaScheduleActivity.class, fragmentTarget);
            }

        }else if (view.getId() == R.id.input_penumpang) {
            showPassengerDialog();
        } else if (view.getId() == R.id.bottomview_etiket_container) {
            Affinity.launch(KeretaActivity.this, TrainListTicket.class);
        } else if (view.getId() == R.id.bottomview_info_container) {
            openInfo(webviewUrl, webviewTitle);
        } else {
            super.onClick(view);
        }


    }


    /**
     * Builds the passenger dialog from the stored counts, limits adults to 1..4 and babies to
     * 0..4, and links the two pickers through the adjust methods.
     */
    public final void showPassengerDialog() {
        View viewInflated =
                View.inflate(KeretaActivity.this,
                        R.layout.widget_passenger_train, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(KeretaActivity.this);
        builder.setView(viewInflated);
        final AlertDialog chooseNumberOfPassengerDialog = builder.create();
        Objects.requireNonNull(chooseNumberOfPassengerDialog.getWindow())
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The dialog is shown before the picker lookups because its content views exist only after
        // show.
        chooseNumberOfPassengerDialog.show();

        final NumberPicker adultPicker =
                chooseNumberOfPassengerDialog.findViewById(R.id.plane_change_adult);
        Objects.requireNonNull(adultPicker).setMinQuantity(1);
        adultPicker.setStartQuantity(1);
        adultPicker.setCurrentQuantity(adultCount);
        adultPicker.setTextCurrentQuantity(adultCount);
        adultPicker.setMaxQuantity(4);

        // The minus button and colour are enabled only when a count starts above its picker's
        // minimum.
        if (adultCount > adultPicker.getMinQuantity()) {
            adultPicker.setMinusEnable(true);
            adultPicker.setColour(true,
                    adultCount < adultPicker.getMaxQuantity());
        }

        final NumberPicker babyPicker =
                chooseNumberOfPassengerDialog.findViewById(R.id.plane_change_baby);
        Objects.requireNonNull(babyPicker).setMinQuantity(0);
        babyPicker.setCurrentQuantity(babyCount);
        babyPicker.setTextCurrentQuantity(babyCount);
        babyPicker.setMaxQuantity(4);

        if (babyCount > babyPicker.getMinQuantity()) {
            babyPicker.setMinusEnable(true);
            babyPicker.setColour(true,
                    babyCount < babyPicker.getMaxQuantity());
        }

        LinearLayout linLayout =
                chooseNumberOfPassengerDialog.findViewById(R.id.line_save_passeger);
        TextView tv_adult = Objects.requireNonNull(chooseNumberOfPassengerDialog.findViewById(R.id.plane_adult));
        tv_adult.setText(Compat.Html_fromHtml(getString(R.string.plane_label_dewasa_)));
        TextView tv_baby = Objects.requireNonNull(chooseNumberOfPassengerDialog.findViewById(R.id.plane_baby));
        tv_baby.setText(Compat.Html_fromHtml(getString(R.string.plane_label_bayi)));


        // Each picker's listener gets the other picker as well, so one change can correct the
        // other count.
        adultPicker.setListener(
                (adjusment) -> adjustAdultPicker(babyPicker, adultPicker, adjusment));
        babyPicker.setListener((adjusment) -> adjustBabyPicker(adultPicker, babyPicker, adjusment));

        // Tapping the save row commits the counts to the form and closes the dialog.
        Objects.requireNonNull(linLayout).setOnClickListener((v) -> {

            confirmPassengers(chooseNumberOfPassengerDialog, v);

        });
    }

    /**
     * Lets Affinity.isInternalUrl decide how the info URL is opened; openInfoUrl acts on its
     * answer.
     */
    public final void openInfo(String urlString, String title) {
        Affinity.isInternalUrl(this, urlString,
                (status, active) -> openInfoUrl(urlString, title, status, active));
    }

    /**
     * Month is the zero-based value from the picker, as java.util.Calendar expects; time-of-day
     * stays at the current moment.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int dayOfMonth) {
        Calendar now = Calendar.getInstance();
        now.set(Calendar.YEAR, year);
        now.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        now.set(Calendar.MONTH, month);

        applyDate(now);
    }

    /**
     * Opens the vertical calendar fragment; the picked date comes back through onCalendarPicked.
     */
    public void pilihTanggalBerangkat() {
        VerticalCalendarFragment f = VerticalCalendarFragment.newInstance();
        f.setOnDialogClosingListener(this::onCalendarPicked);
        f.show(getSupportFragmentManager(), "date_option");
    }

    /**
     * Keeps the picked calendar and refreshes the label, field and date tag from it.
     */
    public final void onCalendarPicked(Calendar current) {
        selectedCalendar = current;
        applyDate(current);
    }

    /**
     * Single place that turns a Calendar into the sent dateLabel, the displayed weekday text and
     * the yyyyMMdd tag the search reads.
     */
    public final void applyDate(Calendar current) {

        // set Label
        dateLabel = current.get(Calendar.DATE) + " " + current.getDisplayName(Calendar.MONTH,
                Calendar.SHORT, Locale.getDefault()) + " " + current.get(Calendar.YEAR);

        inputDate.setText(current.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG,
                Locale.getDefault()) + ", " + current.get(Calendar.DATE) + " " +
                current.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault())
                + " " + current.get(Calendar.YEAR));

        // The tag is zero-padded as yyyyMMdd, so a day of 5 ends in 05; the empty second argument
        // is the label passed to setProductIdTag.
        WidgetHelper.setProductIdTag(trainDateHolder, DateTime.format(current.getTime(), "yyyyMMdd"), "");
    }

    /**
     * Builds and shows the bottom station picker; the bundle sets origin or destination, the list
     * mode and the request code for the pick.
     */
    public final void showStationDialog(@Nullable Bundle savedInstanceState) {
        final View stationDialogView =
                LayoutInflater.from(this).inflate(R.layout.fragment_station, null, false);

        stationDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(stationDialogView))
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)  // or any custom width ie: 300
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)  // or any custom height ie: 300
                .setMargin(0, 100, 0, 0)
                .setCancelable(true)
                .setOnCancelListener((stationDialog) -> dismissDialog(stationDialog))
                .setOnDismissListener(dialog -> hideKeyboard(dialog))
                .setContentBackgroundResource(R.drawable.bb_background_transparent_rectangle_top)
                .setGravity(Gravity.BOTTOM)
                .create();

        // With a null bundle the dialog acts as destination, keeps the old items and the old
        // resultCode.
        boolean isOriginType = false;
        if (savedInstanceState != null) {

            isOriginType = savedInstanceState.getBoolean("origin:tag", false);

            String modeType = savedInstanceState.getString("data:tag", AIRPORT_MODE);
            BaseSession dataSessionOf = new DataSession(this);

            // A local list shadows the field inside this block; the field is refilled from it
            // below, and the adapter later uses the field.
            ArrayList<IFlexible> airportItems = new ArrayList<>();
            if (modeType.equals(STATION_MODE)) {
                HashMap<String, Object> stationListMap =
                        Mapper.jsonToMap(dataSessionOf.retrieve("prop:temp:station"));

                for (Map.Entry<String, Object> item : stationListMap.entrySet()) {
                    // Entries with a String value are skipped; any other value is cast to a list
                    // of city maps and becomes a header plus one row per city.
                    if (!(item.getValue() instanceof String)) {

                        airportItems.add(new AirportHeader(item.getKey()));

                        @SuppressWarnings("unchecked")
                        ArrayList<HashMap<String, Object>> cities =
                                (ArrayList<HashMap<String, Object>>) item.getValue();

                        for (HashMap<String, Object> city : cities) {
                            String code = Var.toString(city.get("city_code"), "");
                            String cityName = TicketingHelper.toTitleCase(
                                    Var.toString(city.get("city_name"), ""));
                            String subname = TicketingHelper.toTitleCase(
                                    "STASIUN " + Var.toString(city.get("city_name"), ""));
                            String group = item.getKey();

                            // The name passed is "Stasiun " plus the city in title case and the
                            // subtitle is the plain city name; origin rows get the train icon,
                            // destination rows the subway icon.
                            AirportEntity airportEntity = new AirportEntity(code, subname, cityName, group,
                                    (isOriginType) ? R.drawable.ic_train_black_24dp :
                                                R.drawable.ic_subway_black_24dp);

                            airportItems.add(airportEntity);

                            StringBuilder sb = new StringBuilder();
                            sb.append("onCreate: ").append(cityName);
                        }
                    }
                }
            }

            // Clear and addAll keep the same list instance the adapter is built on.
            try {
                this.airportItems.clear();
                this.airportItems.addAll(airportItems);
            } catch (ClassCastException e) {
            }

            // Without "rescode:tag" in the bundle this reads 0, which onOptionChoosen ignores.
            resultCode = savedInstanceState.getInt("rescode:tag");
        }

        RecyclerView recycleView =  stationDialogView.findViewById(R.id.recycler_view);
        recycleView.setLayoutManager(new LinearLayoutManager(this));

        // This refers to the field list, as the local one is out of scope; the activity is passed
        // as listener, which routes taps to onItemClick.
        airportAdapter = new AirportAdapter(airportItems, this);
        airportAdapter.setDisplayHeadersAtStartUp(true);
        airportAdapter.setStickyHeaders(true);
        // Headers start hidden and appear only while a filter is active; AirportAdapter hides them
        // again when the filter is cleared.
        airportAdapter.setHeadersShown(false);

        recycleView.setAdapter(airportAdapter);

        TextView searchEditText = stationDialogView.findViewById(R.id.fo_recycler_search);
        // Typing in the search box filters through afterTextChanged.
        searchEditText.addTextChangedListener(this);

        // The holder view is read after show, and the search box gets focus with the soft keyboard
        // requested.
        stationDialog.show();

        View dialogHolderView = stationDialog.getHolderView();
        ImageView clearSearch = dialogHolderView.findViewById(R.id.fo_recycler_clear);
        TextView labelFilterStation = dialogHolderView.findViewById(R.id.textViewFilter);
        stationLabel = dialogHolderView.findViewById(R.id.textViewStasiunPopuler);
        EditText searchBox = dialogHolderView.findViewById(R.id.fo_recycler_search);

        searchBox.requestFocus();
        getApplicationContext();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchBox,
                InputMethodManager.SHOW_IMPLICIT);

        // The clear icon closes the station dialog.
        clearSearch.setOnClickListener(this::dismissStationDialog);

        if (isOriginType) {
            labelFilterStation.setText(getString(R.string.stasiun_asal));
            searchBox.setHint(getString(R.string.cari_stasiun_asal));

        } else {
            labelFilterStation.setText(getString(R.string.stasiun_tujuan));
            searchBox.setHint(getString(R.string.cari_stasiun_tujuan));
        }
    }

    /**
     * Cancel listener of the station dialog; dismissing also runs hideKeyboard.
     */
    public static void dismissDialog(DialogPlus stationDialog) {
        stationDialog.dismiss();
    }

    public final void dismissStationDialog(View view) {
        stationDialog.dismiss();
    }

    /**
     * Hides the soft keyboard from whatever view has focus; with no focused view it does nothing.
     */
    public final void hideKeyboard(DialogPlus view) {
        View focus = getCurrentFocus();

        if (focus != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Uses the whole text as the filter and sets the section label to the generic station text
     * after the first keystroke.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        airportAdapter.setFilter(editable.toString());
        airportAdapter.filterItems();

        stationLabel.setText(getString(R.string.stasiun));
    }

    /**
     * Acts only on the two station request codes; 54345 fills the origin field, 43234 the
     * destination, each with the code tag and display name.
     */
    @Override
    public void onOptionChoosen(OptionListFragment sender, int resultCode, ProdukListEntity result) {
        if (resultCode == 54345 || resultCode == 43234) {
            boolean isOrigin = resultCode == 54345;
            WidgetHelper
                    .setProductIdTag(isOrigin ? inputOrigin : inputDestination, result.getCode(),
                            result.getName());
            // Also updates the icon next to the chosen field from the picked entity.
            WidgetHelper.setProductIdDrawable((ImageView) findViewById(isOrigin ?
                    R.id.ffl_origin :
                    R.id.ffl_destination), result);
        }
    }

    /**
     * Saves the Railink flag so setupViews restores the same mode after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

        savedInstanceState.putBoolean(IS_RAILINK, isRailink());
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Back closes an open station dialog first and leaves the screen only when none is showing.
     */
    @Override
    public void onBackPressed() {
        if (stationDialog != null && stationDialog.isShowing()) {
            this.stationDialog.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    public boolean isRailink() {
        return railinkMode;
    }

    /**
     * Header rows are ignored; a station row is handed to onOptionChoosen with the request code
     * saved when the dialog opened, then the dialog closes.
     */
    @Override
    public boolean onItemClick(View view, int position) {
        IFlexible item = airportAdapter.getItem(position);
        if(item instanceof AirportEntity) {
            AirportEntity entity = (AirportEntity) item;

            // The shown name becomes "subtitle (code)", the subtitle being the city name.
            ProdukListEntity option =
                    new ProdukListEntity(entity.code, entity.subtitle + " (" +entity.code + ")");

            onOptionChoosen(null, resultCode, option);
            stationDialog.dismiss();
            return false;
        }
        return false;
    }

    /**
     * Calendar adapter callback: applies the picked date the same way as the other pickers, then
     * dismisses calendarDialog.
     */
    @Override
    public void onClickCalendarMultiMonth(Date data) {
        Calendar current = Calendar.getInstance();
        current.setTime(data);

        applyDate(current);

        calendarDialog.dismiss();
    }
}
