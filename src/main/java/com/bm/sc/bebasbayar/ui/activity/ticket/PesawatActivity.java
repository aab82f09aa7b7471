/*
 * Flight-ticket search screen that gathers an origin, a destination, a date and passenger counts,
 * then hands them to the schedule screen. On creation it either reuses cached route data or first
 * fetches airline, route and popular-destination data with two parallel requests, and builds the
 * UI only once both finish. View tags set through WidgetHelper hold the chosen airport codes and
 * the `yyyy-MM-dd` date, and the search button reads them back from there. The passenger dialog
 * keeps the adult, child and baby counts in fields. A separate "my booking" tab queries the last
 * 30 days of bookings into the list adapter.
 */
package com.bm.sc.bebasbayar.ui.activity.ticket;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.list.BookingSearchNewAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.Buttonizer;
import com.bm.sc.bebasbayar.helper.MessageParser;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.BBCallback;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.BusMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.PesawatMessage;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.bebasbayar.ui.fragment.account.CalendarFragment3;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.bebasbayar.ui.fragment.pesawat.AirportFragment;
import com.bm.sc.bebasbayar.ui.widget.NumberPicker;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.ViewAnimator;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Mapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PesawatActivity extends BaseActivity implements AdapterInvoker<Object>, OptionListFragment.OnOptionChoosenListener {
    /**
     * Request codes passed back through onActivityResult, which handles each of these two
     * differently.
     */
    public static final int BOOKING_DETAIL_REQUEST_CODE = 49023;
    public static final int BOOKING_REFUND_REQUEST_CODE = 49011;
    /**
     * Joins two tags into one string, both in the stored route preference and in the strings
     * forwarded to adapterResult.
     */
    public static final String SEPARATOR = "::";
    public final int initialFlag = 0;
    public EditText originInput, destinationInput, passengerInput;
    /**
     * Its product-id tag holds the selected date as `yyyy-MM-dd`; the date picker and the search
     * validation both read it from here.
     */
    public View dateHolder;
    /**
     * Defaults give one adult and no children or babies, which matches the summary text built in
     * initUI.
     */
    public int passengerTotal = 0, adultCount = 1, childCount = 0, babyCount = 0;
    public View bookingInfoLine, departureInfoLine;
    public BookingSearchNewAdapter searchAdapter;
    public String passengerSummary;

    /**
     * Shows the weekday, day, short month and year in the default locale, and stores the same date
     * as a `yyyy-MM-dd` tag on dateHolder for later parsing.
     */
    private void showSelectedDate(Calendar calendar) {
        ((EditText) findViewById(R.id.input_tanggal_pesawat)).setText(String.format("%s %s %s %s", calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()), calendar.get(Calendar.DATE), calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()), calendar.get(Calendar.YEAR)));

        WidgetHelper.setProductIdTag(dateHolder, DateTime.format(calendar.getTime(), "yyyy-MM-dd"), "");
    }

    /**
     * Queries bookings between two `yyyy-MM-dd` dates, using step 2 of the AIRPORT product, and
     * fills searchAdapter with the rows that come back.
     */
    private void searchFlights(String origin, String destination, String fromDate, String toDate) {

        PesawatMessage request = new PesawatMessage(appSession.retrieve("prop:app:merchantid"), appSession.retrieve("prop:app:merchantpin"), appSession.retrieve("prop:app:token"));
        request.setProductCode("AIRPORT");

        request.setStep(2);

        request.setAdditional_dataValue(19, "04");

        request.setAdditional_dataValue(22, origin);
        request.setAdditional_dataValue(23, destination);
        request.setAdditional_dataValue(24, fromDate);
        request.setAdditional_dataValue(25, toDate);

        MessageComposer composer = new MessageComposer(MessageComposer.TO_MP, "");
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setRequest_method("POST");
        composer.setIs_credential(true);
        composer.setIs_encrypted(true);
        composer.setIs_show_progress(false);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
                // The adapter is switched to visible and loading before sending, so the list area
                // shows progress while the request runs.
                Buttonizer.loading((Button) findViewById(R.id.btn_search));
                searchAdapter.setLoadingState(true);
                searchAdapter.setHiddenState(false);
            }

            @Override
            public void backgroundProcess(long bytes, long sent, boolean done) {

            }

            @Override
            public void afterProcess(BaseMessage response) {
                Buttonizer.reset((Button) findViewById(R.id.btn_search));
                PesawatMessage result = new PesawatMessage(response);

                if (result.isOK()) {
                    // get data list
                    ArrayList<String> rows = new ArrayList<>(Arrays.asList(Var.arrayFilter(result.getValueFromAdditional_data(47).split("\\|"))));
                    // redraw
                    searchAdapter.updateList(new ArrayList<>(rows));
                } else {
                    // On failure the list is cleared only in the dialog's callback, so the old
                    // rows stay on screen until the warning is acknowledged.
                    Affinity.info(PesawatActivity.this, -1, PesawatActivity.this.getString(R.string.title_warning), result.getMessageDescription(), (tag, bol) -> {
                        searchAdapter.updateList(new ArrayList<>());
                    });
                }
            }
        });
        MessageSender sender = new MessageSender(this, composer);
        sender.setRequestMessage(request);
        sender.execute();
    }

    private void initUI() {
        // The route cache must already be filled (see onCreate); it maps an airport tag to the
        // label shown in the inputs.
        HashMap<String, String> routes = MessageParser.parsePesawatRoute(dataSession.retrieve("prop:temp:route"));

        // The saved preference has the form origin::destination. Index 0 and index 1 are read with
        // an empty-string fallback, so an empty or one-part preference leaves one or both inputs
        // unset.
        String[] prefs = configSession.retrieveMap("prop:conf:preference", "pesawat").split(PesawatActivity.SEPARATOR);
        String originTag = Var.getIgnoreBound(prefs, 0, "");
        String destinationTag = Var.getIgnoreBound(prefs, 1, "");

        // from
        originInput = findViewById(R.id.input_origin);
        originInput.setOnClickListener(this);

        if (!originTag.isEmpty()) {
            WidgetHelper.setProductIdTag(originInput, originTag, routes.get(originTag));
        }

        // to
        destinationInput = findViewById(R.id.input_destination);
        destinationInput.setOnClickListener(this);

        if (!destinationTag.isEmpty()) {
            WidgetHelper.setProductIdTag(destinationInput, destinationTag, routes.get(destinationTag));
        }

        // passanger
        passengerInput = findViewById(R.id.input_passanger_pesawat);
        passengerInput.setOnClickListener(this);
        // The default summary is kept in a field so that onPassengerSaved can reuse it when the
        // counts are back to one adult.
        passengerSummary = adultCount + " Dewasa; " + childCount + " Anak; " + babyCount + " Bayi";
        passengerInput.setText(passengerSummary);

        dateHolder = findViewById(R.id.plane_date_holder1);
        dateHolder.setOnClickListener(this);

        findViewById(R.id.input_tanggal_pesawat).setOnClickListener(this);

        findViewById(R.id.ffl_ticket_plane).setOnClickListener(this);
        findViewById(R.id.ffl_my_booking_plane).setOnClickListener(this);

        bookingInfoLine = findViewById(R.id.line_info_booking_plane);
        departureInfoLine = findViewById(R.id.line_info_departure);

        findViewById(R.id.btn_search).setOnClickListener(this);

        // action
        findViewById(R.id.plane_route_swap).setOnClickListener(this);

        // date
        showSelectedDate(Calendar.getInstance());

        // init search adapter
        RecyclerView absSearchResult = findViewById(R.id.abs_search_data);
        absSearchResult.setLayoutManager(new LinearLayoutManager(this));
        absSearchResult.setNestedScrollingEnabled(false);

        // search
        searchAdapter = new BookingSearchNewAdapter(this);
        searchAdapter.setViewAnimator(ViewAnimator.createAnimator(absSearchResult));
        // The result list starts hidden and is revealed by searchFlights' preProcess.
        searchAdapter.setHiddenState(true);
        absSearchResult.setAdapter(searchAdapter);
        // When launched with extras, the booking-code tag and the plane tag are joined with
        // SEPARATOR and forwarded as one string.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            adapterResult(null, extras.getString("book:code:tag", "") + SEPARATOR + extras.getString("plane:tag", ""), 0);
        }
    }

    /**
     * Fires two independent requests. The callback runs once, after both have completed, whether
     * or not they succeeded.
     */
    public final void loadRouteData(BBCallback callback) {
        // A one-element array is used so the anonymous callbacks can decrement a shared counter.
        // Each afterProcess decrements it once, so whichever response arrives second fires the
        // callback.
        final int[] pending = {2};
        // airline and route data
        PesawatMessage request = new PesawatMessage(appSession.retrieve("prop:app:merchantid"), appSession.retrieve("prop:app:merchantpin"), appSession.retrieve("prop:app:token"));
        request.setProductCode("AIRPORT");

        MessageComposer composer = new MessageComposer(MessageComposer.TO_MP, "");
        composer.setRequest_method("POST");
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setIs_show_progress(false);
        composer.setIs_credential(true);
        composer.setIs_encrypted(true);

        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
                // Cached keys are cleared before the request, so a failed response leaves them
                // empty rather than stale.
                dataSession.remove("prop:temp:maskapai");
                dataSession.remove("prop:temp:route");
                dataSession.remove("prop:temp:maskapai:config");
            }

            @Override
            public void backgroundProcess(long bytes, long sent, boolean done) {

            }

            @Override
            public void afterProcess(BaseMessage response) {


                PesawatMessage result = new PesawatMessage(response);

                if (result.isOK()) {
                    // local cache
                    dataSession.store("prop:temp:maskapai", result.getValueFromAdditional_data(22));
                    dataSession.store("prop:temp:route", result.getValueFromAdditional_data(47));
                    dataSession.store("prop:temp:maskapai:config", result.getValueFromAdditional_data(25));
                }
                if (--pending[0] == 0) callback.do_callback(1, null);
            }
        });
        MessageSender sender = new MessageSender(this, composer);
        sender.setRequestMessage(request);
        sender.execute();

        // The second request goes to the API endpoint unencrypted and is marked cacheable, unlike
        // the first.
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
            public void backgroundProcess(long bytes, long sent, boolean done) {

            }

            @Override
            public void afterProcess(BaseMessage response) {
                APIMessageWrapper result = new APIMessageWrapper(response);

                if (result.isOK()) {
                    // Only the first data row is read. Its `list_rute` map is expected to contain
                    // an "Indonesia" map and a "Destinasi Populer" list, which are stored as JSON
                    // strings.
                    HashMap<String, Object> row = result.getData().get(0);
                    HashMap<String, Object> list = (HashMap<String, Object>) row.get("list_rute");

                    HashMap<String, ArrayList<HashMap<String, Object>>> domestikRows = (HashMap<String, ArrayList<HashMap<String, Object>>>) list.get("Indonesia");
                    ArrayList<HashMap<String, Object>> favoritRow = (ArrayList<HashMap<String, Object>>) list.get("Destinasi Populer");

                    dataSession.store("prop:temp:route:favorit", Mapper.collectionToJSON(favoritRow).toString());
                    dataSession.store("prop:temp:route:domestik", Mapper.mapToJSON((Map) domestikRows).toString());

                }
                // The callback runs once both requests have finished, whatever their outcome.
                if (--pending[0] == 0) callback.do_callback(1, null);
            }
        });
        MessageSender sender1 = new MessageSender(this, composer1);
        sender1.setRequestMessage(new APIMessageWrapper());
        sender1.execute();
    }

    /**
     * Callback target for loadRouteData: the UI is built only after both route requests have
     * completed.
     */
    public final void onRouteLoaded(int initial_flag, Object data) {
        initUI();
    }

    /**
     * Moves passengerTotal by one step: down when the total is already at least i, otherwise up.
     * For example, a total of 0 with i = 1 becomes 1. The adult count itself is set directly to i.
     */
    public final void onAdultCountChanged(int i) {
        if (passengerTotal >= i) {
            passengerTotal--;
        } else {
            passengerTotal++;
        }

        adultCount = i;
    }

    /**
     * Same one-step adjustment of passengerTotal as for adults, then stores the child count.
     */
    public final void onChildCountChanged(int i) {
        if (passengerTotal >= i) {
            passengerTotal--;
        } else {
            passengerTotal++;
        }

        childCount = i;
    }

    /**
     * Same one-step adjustment of passengerTotal as for adults, then stores the baby count.
     */
    public final void onBabyCountChanged(int i) {
        if (passengerTotal >= i) {
            passengerTotal--;
        } else {
            passengerTotal++;
        }

        babyCount = i;
    }

    /**
     * With exactly one adult and no others, the summary prepared in initUI is reused; any other
     * combination rebuilds the text from the current counts. The dialog is dismissed only when
     * passengerInput exists.
     */
    public final void onPassengerSaved(AlertDialog dialog, View v) {
        if (passengerInput != null) {
            if (adultCount == 1 && childCount == 0 && babyCount == 0) {
                passengerInput.setText(passengerSummary);
            } else {
                String summary = adultCount + " Dewasa; " + childCount + " Anak; " + babyCount + " Bayi";
                passengerInput.setText(summary);
            }

            dialog.dismiss();
        }
    }

    /**
     * Builds the passenger dialog. Each picker allows 0 to 6, and the save button writes the
     * summary back through onPassengerSaved.
     */
    public final void showPassengerDialog() {
        View view = View.inflate(this, R.layout.widget_passenger_plane, null);

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setView(view);
        AlertDialog alertDialog = alert.create();
        Window window = alertDialog.getWindow();
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog is shown before its child views are looked up, because findViewById on an
        // AlertDialog returns null until its content has been installed.
        alertDialog.show();

        NumberPicker adult = alertDialog.findViewById(R.id.plane_change_adult);
        Objects.requireNonNull(adult).setMinQuantity(0);
        adult.setMaxQuantity(6);

        NumberPicker child = alertDialog.findViewById(R.id.plane_change_child);
        Objects.requireNonNull(child).setMinQuantity(0);
        child.setMaxQuantity(6);

        NumberPicker baby = alertDialog.findViewById(R.id.plane_change_baby);
        Objects.requireNonNull(baby).setMinQuantity(0);
        baby.setMaxQuantity(6);

        LinearLayout save = alertDialog.findViewById(R.id.line_save_passeger);
        TextView label_adult = alertDialog.findViewById(R.id.plane_adult);
        Objects.requireNonNull(label_adult).setText(Compat.Html_fromHtml(getString(R.string.plane_label_dewasa)));
        TextView label_child = alertDialog.findViewById(R.id.plane_child);
        Objects.requireNonNull(label_child).setText(Compat.Html_fromHtml(getString(R.string.plane_label_anak)));
        TextView label_baby = alertDialog.findViewById(R.id.plane_baby);
        Objects.requireNonNull(label_baby).setText(Compat.Html_fromHtml(getString(R.string.plane_label_bayi)));

        adult.setListener(i -> onAdultCountChanged(i));

        // The counts are reset from the pickers' starting quantities each time the dialog opens,
        // so earlier choices are replaced by those values.
        adultCount = adult.getStartQuantity();

        child.setListener(i -> onChildCountChanged(i));

        childCount = child.getStartQuantity();

        baby.setListener(i -> onBabyCountChanged(i));

        babyCount = baby.getStartQuantity();

        Objects.requireNonNull(save).setOnClickListener(v -> onPassengerSaved(alertDialog, v));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A result from booking detail forwards its `MESSAGE` extra to adapterResult. A refund
        // result clicks the search button again, which reruns validation and the launch of the
        // schedule screen. Other codes go to the base class.
        if (requestCode == BOOKING_DETAIL_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                String inputString = data.getStringExtra("MESSAGE");
                adapterResult(null, inputString, 0);
            }
        } else if (requestCode == BOOKING_REFUND_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                findViewById(R.id.btn_search).performClick();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View view) {
        // Origin and destination share one airport picker. The two flag values are what
        // onOptionChoosen later checks to decide which input receives the choice.
        if (view.getId() == R.id.input_origin || view.getId() == R.id.input_destination) {
            boolean isOrigin = view.getId() == R.id.input_origin;

            AirportFragment fragment = new AirportFragment();
            fragment.setArguments(fragment.setupDefaultBundle(
                    isOrigin ? "Pilih kota/bandara keberangkatan" : "Pilih kota/bandara tujuan",
                    "airport",
                    isOrigin,
                    isOrigin ? 54345 : 43234
            ));

            fragment.show(getSupportFragmentManager(), "route_option");
        } else if (view.getId() == R.id.plane_date_holder1 || view.getId() == R.id.input_tanggal_pesawat) {
            // date picker

            // current
            Calendar now = Calendar.getInstance();

            // max. next 5 years
            Calendar max = Calendar.getInstance();
            max.add(Calendar.YEAR, 5);

            // holder date
            Calendar storedDate = Calendar.getInstance();
            // Preselects the date currently held in dateHolder's tag. The selectable range runs
            // from now to five years ahead.
            storedDate.setTime(DateTime.parse(WidgetHelper.getProductIdTag(dateHolder), "yyyy-MM-dd"));

            // calendar
            CalendarFragment3 fragment = new CalendarFragment3();
            fragment.setArguments(fragment.setupDefaultBundle(now.getTimeInMillis(), max.getTimeInMillis(), storedDate.getTimeInMillis()));
            fragment.setOnDialogClosingListener(new BaseDialogFragment.OnDialogClosingListener() {
                @Override
                public void onDialogClosing(BaseDialogFragment dialogFragment, Object data) {
                    showSelectedDate((Calendar) data);
                }

                @Override
                public void onDialogClosed(BaseDialogFragment dialogFragment) {

                }
            });

            fragment.show(getSupportFragmentManager(), "TAG");

        } else if (view.getId() == R.id.plane_route_swap) {
            // The origin tag and text are saved before the origin is overwritten with the
            // destination's values, then written to the destination.
            String from = WidgetHelper.getProductIdTag(originInput);
            Editable fromLabel = originInput.getText();

            WidgetHelper.setProductIdTag(originInput, WidgetHelper.getProductIdTag(destinationInput), destinationInput.getText());
            WidgetHelper.setProductIdTag(destinationInput, from, fromLabel);
        } else if (view.getId() == R.id.btn_search) {
            // check
            String origin = WidgetHelper.getProductIdTag(originInput);
            String destination = WidgetHelper.getProductIdTag(destinationInput);
            String date = WidgetHelper.getProductIdTag(dateHolder);

            // Checks run in order and only the first failure is shown. The pax limit counts adults
            // and children only, so 4 adults and 3 children (7) fails, while babies are excluded.
            // An adult count below the child count or below the baby count also fails: 2 adults
            // with 3 children is rejected.
            int adult = Var.toInt(adultCount, 0);
            int child = Var.toInt(childCount, 0);
            int baby = Var.toInt(babyCount, 0);

            if (origin.isEmpty()) {
                Affinity.info(this, false, getString(R.string.plane_err_empty_departure));
            } else if (destination.isEmpty()) {
                Affinity.info(this, false, getString(R.string.plane_err_empty_arrival));
            } else if (date.isEmpty()) {
                Affinity.info(this, false, getString(R.string.plane_err_empty_date));
            } else if (origin.equals(destination)) {
                Affinity.info(this, false, getString(R.string.plane_err_same_airport));
            } else if ((adult + child) > 6) {
                Affinity.info(this, false, getString(R.string.plane_err_pax_limit));
            } else if (adult < 1 || adult < child || adult < baby) {
                Affinity.info(this, false, getString(R.string.plane_err_pax_less_adult));
            } else {

                // Search parameters travel under numeric string keys 12 to 18. The single chosen
                // date is stored under both 14 and 15.
                Bundle arg = new Bundle();
                arg.putString(String.valueOf(12), origin);
                arg.putString(String.valueOf(13), destination);
                arg.putString(String.valueOf(15), date);
                arg.putString(String.valueOf(14), date);
                arg.putInt(String.valueOf(16), adult);
                arg.putInt(String.valueOf(17), child);
                arg.putInt(String.valueOf(18), baby);
                Affinity.launch(this, PesawatScheduleActivity.class, arg);
            }

        } else if (view.getId() == R.id.ffl_ticket_plane) {
            bookingInfoLine.setVisibility(View.GONE);
            departureInfoLine.setVisibility(View.VISIBLE);

        } else if (view.getId() == R.id.ffl_my_booking_plane) {
            // The "my booking" tab lists bookings from 30 days ago up to today. Empty origin and
            // destination are passed to searchFlights.
            bookingInfoLine.setVisibility(View.VISIBLE);
            departureInfoLine.setVisibility(View.GONE);

            Date now = Calendar.getInstance().getTime();
            String dayAgo = DateTime.getCalculatedDate("yyyy-MM-dd", -30);
            String hint = "onClick: " + dayAgo + " " + DateTime.format(now, "yyyy-MM-dd");
            searchFlights("", "", dayAgo, DateTime.format(now, "yyyy-MM-dd"));

        } else if (view.getId() == R.id.input_passanger_pesawat) {
            showPassengerDialog();

        } else
            // default action
            super.onClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration is guarded because EventBus throws if the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // validate
        if (dataSession.retrieve("prop:temp:route").isEmpty()) {
            loadRouteData(((initial_flag, data) -> {
                this.onRouteLoaded(initial_flag, data);
            }));
        } else {
            // setup
            initUI();
        }

        WebView webView = findViewById(R.id.wv_content_pesawat);
        View view = findViewById(R.id.divider_wv_content);
        WidgetHelper.setUBPWebView(webView, view, "PESAWAT", appSession, this);
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the registration in onCreate, so the destroyed activity
        // stops receiving bus events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage event) {
        // Only event type 1 is handled: its balance is stored as a string, with "0" as the
        // fallback.
        if (event.getEventType() == 1) {
            appSession.store("prop:app:balance", Var.toString(Double.valueOf(event.getBalance()), "0"));
        }
    }

    @Override
    public void onOptionChoosen(OptionListFragment dialog, int initial_flag, ProdukListEntity data) {
        // Accepts only the two flags set in onClick. The chosen code and name go into the matching
        // input, and the item's drawable is set on the icon beside that input.
        if (initial_flag == 54345 || initial_flag == 43234) {
            boolean isOrigin = initial_flag == 54345;

            EditText target = isOrigin ? originInput : destinationInput;

            WidgetHelper.setProductIdTag(target, data.getCode(), data.getName());
            WidgetHelper.setProductIdDrawable((ImageView) findViewById(isOrigin ? R.id.ffl_origin : R.id.ffl_destination), data);
        }
    }

    @Override
    public void adapterResult(BaseAdapter adapter, Object data, int initial_flag) {

    }
    @Override
    public int getLayoutResource() {
        // Layout supplying all the view ids looked up in this class.
        return R.layout.activity_pesawat;
    }

    @Override
    public String getClassSimpleName() {
        return "pesawat";
    }

    @Override
    public String getWikiNameSpace() {
        // Namespace string returned for this screen's guide page.
        return "panduan_transaksi:tiket:pesawat";
    }

    @Override
    public boolean isEligibleForFavorit() {
        return true;
    }

    @Override
    public Activity getInvokerActivity() {
        // Satisfies AdapterInvoker by returning this activity.
        return this;
    }
}
