/*
 * Shows the details of one flight booking and lets the user pay, print, send by SMS, apply a
 * voucher or go back to the flight menu. onCreate reads the booking from the intent extras into a
 * TicketDataHolder and picks the paid, issued or unpaid panel. It then calls requestBookingUpdate,
 * which sends an encrypted JSON request and stores the reply in the pesawatMessage field. The
 * reply's additional data field 47 is a semicolon-separated record that refreshBooking splits into
 * route legs, passengers and prices. onClick and the voucher callback read that same stored reply,
 * so they only work after the response has arrived.
 */
package com.bm.sc.bebasbayar.ui.activity.ticket;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.AirplaneRoute2Entity;
import com.bm.sc.bebasbayar.adapter.entity.AirplaneRouteEntity;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.holder.TicketDataHolder;
import com.bm.sc.bebasbayar.adapter.list.AirplaneRoute2Adapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.MessageParser;
import com.bm.sc.bebasbayar.helper.TicketingHelper;
import com.bm.sc.bebasbayar.helper.VoucherHelper;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.mp.PesawatMessage;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.activity.cash.DepositActivity;
import com.bm.sc.bebasbayar.ui.widget.BabushkaText;
import com.bm.sc.bebasbayar.ui.widget.DCStepper;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Locales;

import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Activity for one booking that also acts as the AdapterInvoker for the route list adapter, whose
 * result callback it ignores.
 */
public class BookingDetailActivity extends BaseActivity implements AdapterInvoker<AirplaneRoute2Entity> {

    /**
     * Booking values taken from the intent extras in onCreate: reference id, booking code, airline
     * code, paid, issued and purge flags, discount and voucher code.
     */
    public TicketDataHolder ticketDataHolder;
    /**
     * Last reply from requestBookingUpdate; it stays null until the response arrives, and
     * refreshBooking and onClick read from it.
     */
    public PesawatMessage pesawatMessage;
    /**
     * routeMap maps airport codes to display names, parsed from the session route data; airlineMap
     * maps airline keys to ProdukListEntity and is used to name and show the logo of a different
     * carrier on a transit leg.
     */
    public HashMap routeMap, airlineMap;

    /**
     * Dialog callback from the SMS helper: the SMS button is hidden only when the helper reports
     * true; the int argument is not used.
     */
    private void hideSmsButton(int which, Boolean bool) {
        if (bool) {
            findViewById(R.id.booking_fab_sms).setVisibility(View.GONE);
        }
    }

    /**
     * Confirmation callback for the toolbar arrow: on true it returns to PlaneActivity through
     * Affinity.purge, otherwise the user stays on this screen.
     */
    private void returnToPlaneMenu(int which, Boolean bool) {
        if (bool) {
            Affinity.purge(this, PlaneActivity.class);
        }
    }

    /**
     * Toolbar navigation handler: it asks for confirmation only when the booking is flagged for
     * purge, and otherwise delegates to onBackPressed, which then takes the plain back path
     * because the same flag is false.
     */
    private void confirmExit(View v) {
        if (ticketDataHolder.ispurge())
            Affinity.confirm(this, "Konfirmasi Pindah Halaman",
                    "Apakah Anda yakin akan kembali ke Menu Pesawat?\nData booking masih dapat dilihat di Menu " +
                            getString(R.string.app_search_pesawat), this::returnToPlaneMenu);
        else
            onBackPressed();
    }

    /**
     * Callback for the error dialogs; it closes the screen whatever the dialog returns.
     */
    private void finishActivity(int which, Boolean bool) {
        finish();
    }

    /**
     * Same behaviour as returnToPlaneMenu, used by onBackPressed.
     */
    public final void leaveToPlaneMenu(int which, Boolean bool) {
        if (bool) Affinity.purge(this, PlaneActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras there is no booking to show, so the else branch shows a warning and
        // finishes the activity once the dialog is closed.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            new StringBuilder().append("onCreate: ").append(bundle);
            ticketDataHolder = new TicketDataHolder(bundle);
            // The route string comes from the session under "prop:temp:route"; an empty string is
            // used when it is absent, and it is parsed into the airport code to name map.
            String route = Var.toString(dataSession.retrieve("prop:temp:route"), "");
            routeMap = MessageParser.parsePesawatRoute(route);
            airlineMap = TicketingHelper.getMaskapaiMap();
            // Exactly one of three panels stays visible: paid (print buttons), issued (report), or
            // unpaid (deposit, SMS, print, pay and check buttons). The paid flag is checked first,
            // so a booking that is both paid and issued shows the paid panel.
            if (ticketDataHolder.isHaspaid()) {
                findViewById(R.id.booking_panel_paid).setVisibility(View.VISIBLE);
                findViewById(R.id.booking_panel_unpaid).setVisibility(View.GONE);
                findViewById(R.id.booking_panel_report).setVisibility(View.GONE);
                findViewById(R.id.btn_cetak_etiket).setOnClickListener(this);
                findViewById(R.id.btn_cetak_struk).setOnClickListener(this);
            } else if (ticketDataHolder.issued()) {
                findViewById(R.id.booking_panel_report).setVisibility(View.VISIBLE);
                findViewById(R.id.booking_panel_paid).setVisibility(View.GONE);
                findViewById(R.id.booking_panel_unpaid).setVisibility(View.GONE);
            } else {
                findViewById(R.id.booking_panel_unpaid).setVisibility(View.VISIBLE);
                findViewById(R.id.booking_panel_report).setVisibility(View.GONE);
                findViewById(R.id.booking_panel_paid).setVisibility(View.GONE);
                findViewById(R.id.booking_fab_deposit).setOnClickListener(this);
                findViewById(R.id.booking_fab_sms).setOnClickListener(this);
                findViewById(R.id.booking_fab_print).setOnClickListener(this);
                findViewById(R.id.btn_pay).setOnClickListener(this);
                findViewById(R.id.btn_check_booking).setOnClickListener(this);
            }
            ((DCStepper) findViewById(R.id.booking_stepper))
                    .setCurrent_position(ticketDataHolder.isHaspaid() ? 1 : 0);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(ticketDataHolder.isHaspaid() ? R.string.plane_step_etiket : R.string.app_booking_pesawat);
            }
            // Overrides the toolbar arrow so it goes through the same purge confirmation as the
            // back button.
            getToolbar().setNavigationOnClickListener(this::confirmExit);
            // The screen is first drawn from the extras alone; route, passenger and price details
            // appear only after this request returns.
            requestBookingUpdate();
        } else {
            Affinity.info(this, 2, getString(R.string.title_warning),
                    getString(R.string.plane_err_empty_data), this::finishActivity);
        }
    }

    /**
     * Builds and sends a POST request to the MP endpoint with credentials, encryption and a
     * progress indicator, using the merchant id, PIN and token from the app session. The airline
     * code, reference id and booking code come from ticketDataHolder. The response is handled
     * asynchronously in afterProcess.
     */
    public final void requestBookingUpdate() {
        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_MP, "");
        messageComposer.setRequest_method("POST");
        messageComposer.setData_type(MessageComposer.FORMAT_JSON);
        messageComposer.setIs_credential(true);
        messageComposer.setIs_encrypted(true);
        messageComposer.setIs_show_progress(true);

        PesawatMessage pesawatMessage = new PesawatMessage(
                appSession.retrieve("prop:app:merchantid"),
                appSession.retrieve("prop:app:merchantpin"),
                appSession.retrieve("prop:app:token")
        );

        // The step number and the value "05" in additional data slot 19 are sent as shown; their
        // meaning is defined by the receiving service.
        pesawatMessage.setProductCode(ticketDataHolder.getMaskapai());
        pesawatMessage.setStep(2);
        pesawatMessage.setAdditional_dataValue(19, "05");
        pesawatMessage.setIncludesValue("reff_id", ticketDataHolder.getReffid());
        pesawatMessage.setIncludesValue("customer_id_1", ticketDataHolder.getBookcode());

        messageComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long l, long l1, boolean b) {

            }

            @Override
            public void afterProcess(BaseMessage baseMessage) {
                // Stores the reply in the activity field; the local pesawatMessage above only
                // holds the request.
                BookingDetailActivity.this.pesawatMessage = new PesawatMessage(baseMessage);
                // On success the screen is filled from the reply; on failure both action panels
                // are hidden and a dialog shows the server's message, and closing that dialog
                // finishes the activity.
                if (BookingDetailActivity.this.pesawatMessage.isOK()) {
                    refreshBooking();
                } else {
                    findViewById(R.id.booking_panel_paid).setVisibility(View.GONE);
                    findViewById(R.id.booking_panel_unpaid).setVisibility(View.GONE);
                    Affinity.info(BookingDetailActivity.this, -1, getString(R.string.title_warning),
                            BookingDetailActivity.this.pesawatMessage.getMessageDescription(), (dialog, which) -> finishActivity(dialog, which));
                }
            }
        });

        MessageSender sender = new MessageSender(this, messageComposer);
        sender.setRequestMessage(pesawatMessage);
        sender.execute();
    }

    /**
     * Fills the screen from field 47 of the reply. Missing positions fall back to defaults through
     * Var.getIgnoreBound, so a short record shows "-" or 0 instead of throwing. Field 71 gives the
     * transit count, which decides how many legs are built: 0 gives origin (pos 10) to destination
     * (pos 11); 1 gives 10 to 32, then 32 to 11; 2 gives 10 to 32, 32 to 41, then 41 to 11.
     */
    public final void refreshBooking() {
        String data47 = pesawatMessage.getValueFromAdditional_data(47);
        String[] parse47 = data47.split(";");
        new StringBuilder().append("parseResponse: ").append(Var.toString(pesawatMessage.getValueFromAdditional_data(47), ""));
        // The departure date is stored as yyyy-MM-dd and shown as a full weekday and month name,
        // e.g. 2024-03-05 becomes "Tuesday, 05 March 2024" in an English locale.
        String tanggal = Var.getIgnoreBound(parse47, 18, "0-0-0");

        ((TextView) findViewById(R.id.booking_date)).setText(DateTime.parse(tanggal, "yyyy-MM-dd", "EEEE, dd MMMM yyyy"));
        String bookCode = Var.getIgnoreBound(parse47, 2, "-");
        ((TextView) findViewById(R.id.booking_code)).setText(bookCode);

        int transit = Var.toInt(pesawatMessage.getValueFromAdditional_data(71), 0);
        ArrayList<AirplaneRoute2Entity> routeList = new ArrayList<>();
        // The airline entry is looked up by the booking's airline code; when it is not found, the
        // name falls back to "-" and the logo to a generic flight icon.
        ProdukListEntity maskapai = TicketingHelper.getMaskapaiMap().get(ticketDataHolder.getMaskapai());
        AirplaneRouteEntity airlineRouteEntity = new AirplaneRouteEntity(0);
        airlineRouteEntity.setAirline(maskapai != null ? maskapai.getName() : "-");
        airlineRouteEntity.setAirline_logo(maskapai != null ? maskapai.getDrawable_resid() : R.drawable.ic_flight_black_48dp);
        String flightNo = Var.getIgnoreBound(parse47, 20, "-");
        String time1 = Var.getIgnoreBound(parse47, 21, "-");

        AirplaneRouteEntity departureRouteEntity = new AirplaneRouteEntity(1);
        departureRouteEntity.setTime(time1);
        departureRouteEntity.setFlight_number(flightNo);
        // Each airport shows its name from routeMap when the code is known, and otherwise the raw
        // code itself.
        departureRouteEntity.setAirport(Var.toString(routeMap.get(Var.getIgnoreBound(parse47, 10, "-")), Var.getIgnoreBound(parse47, 10, "-")));

        String time2 = Var.getIgnoreBound(parse47, 22, "-");
        String stTransitTime1 = Var.getIgnoreBound(parse47, 36, "-");
        String stTransitTime2 = Var.getIgnoreBound(parse47, 37, "-");

        AirplaneRouteEntity arrivalRouteEntity = new AirplaneRouteEntity(2);
        arrivalRouteEntity.setTime(time2);
        arrivalRouteEntity.setFlight_number(flightNo);
        // With a transit the first leg ends at the transit airport at position 32 instead of the
        // final destination at position 11.
        if (transit == 0)
            arrivalRouteEntity.setAirport(Var.toString(routeMap.get(Var.getIgnoreBound(parse47, 11, "-")), Var.getIgnoreBound(parse47, 11, "-")));
        else
            arrivalRouteEntity.setAirport(Var.toString(routeMap.get(Var.getIgnoreBound(parse47, 32, "-")), Var.getIgnoreBound(parse47, 32, "-")));

        AirplaneRoute2Entity airplaneRoute2Entity1 = new AirplaneRoute2Entity(flightNo, airlineRouteEntity.getAirline());
        airplaneRoute2Entity1.setAirline_logo(airlineRouteEntity.getAirline_logo());
        airplaneRoute2Entity1.setDeparture(departureRouteEntity);
        airplaneRoute2Entity1.setArrival(arrivalRouteEntity);

        routeList.add(airplaneRoute2Entity1);

        String flightNo1;

        // First transit leg: from here flightNo holds the second flight number (position 33) and
        // flightNo1 keeps the first. When they differ, the carrier key is the airline code plus
        // "_" plus the first two letters of the second flight number, e.g. code "XX" and flight
        // "AB123" give "XX_AB". If airlineMap has that key, the leg is labelled "Transit" with
        // that carrier's name and logo; otherwise it keeps the main airline.
        if (transit > 0) {
            flightNo1 = flightNo;
            flightNo = Var.getIgnoreBound(parse47, 33, "-");

            AirplaneRoute2Entity airplaneRoute2Entity2 = new AirplaneRoute2Entity(flightNo1, airlineRouteEntity.getAirline());
            AirplaneRouteEntity logoRouteEntity = airlineRouteEntity;

            if (!flightNo1.equals(flightNo) && maskapai != null) {
                // The two-letter prefix is taken only when the flight number is longer than two
                // characters; otherwise the key ends with "_" alone.
                String airlineCode2 = maskapai.getCode() + "_" + (flightNo.length() > 2 ? flightNo.substring(0, 2) : "");
                if (airlineMap.containsKey(airlineCode2)) {
                    ProdukListEntity maskapai2 = (ProdukListEntity) airlineMap.get(airlineCode2);
                    AirplaneRouteEntity airlineRouteEntity2 = new AirplaneRouteEntity(0);
                    airlineRouteEntity2.setAirline("Transit\n" + maskapai2.getName());
                    airlineRouteEntity2.setAirline_logo(maskapai2.getDrawable_resid());
                    airplaneRoute2Entity2 = new AirplaneRoute2Entity(flightNo1, airlineRouteEntity2.getAirline());
                    logoRouteEntity = airlineRouteEntity2;
                } else {
                    new AirplaneRouteEntity(3).setVoid_info("Transit");
                }
            } else new AirplaneRouteEntity(3).setVoid_info("Transit");

            AirplaneRouteEntity departureRouteEntity2 = new AirplaneRouteEntity(1);
            departureRouteEntity2.setTime(stTransitTime1);
            departureRouteEntity2.setFlight_number(flightNo);
            departureRouteEntity2.setAirport(Var.toString(routeMap.get(Var.getIgnoreBound(parse47, 32, "-")), Var.getIgnoreBound(parse47, 32, "-")));
            // The previous leg's arrival time is passed so the adapter can relate this departure
            // to the earlier arrival.
            departureRouteEntity2.setPrevious_route_last_time(time2);

            AirplaneRouteEntity arrivalRouteEntity2 = new AirplaneRouteEntity(2);
            arrivalRouteEntity2.setTime(stTransitTime2);
            arrivalRouteEntity2.setFlight_number(flightNo);
            // With one transit this leg ends at the final destination (position 11); with two it
            // ends at the second transit airport (position 41). The transit == 0 case cannot
            // happen inside this block.
            int posTransitAirport = transit == 0 ? 11 : (transit == 1) ? 11 : 41;
            arrivalRouteEntity2.setAirport(Var.toString(routeMap.get(Var.getIgnoreBound(parse47, posTransitAirport, "-")), Var.getIgnoreBound(parse47, posTransitAirport, "-")));
            airplaneRoute2Entity2.setAirline_logo(logoRouteEntity.getAirline_logo());
            airplaneRoute2Entity2.setDeparture(departureRouteEntity2);
            airplaneRoute2Entity2.setArrival(arrivalRouteEntity2);

            routeList.add(airplaneRoute2Entity2);
        }

        //Transit 2
        if (transit > 1) {

            String time1Transit2 = Var.getIgnoreBound(parse47, 45, "-");
            String time2Transit2 = Var.getIgnoreBound(parse47, 46, "-");
            flightNo1 = Var.getIgnoreBound(parse47, 42, "-");

            AirplaneRoute2Entity airplaneRoute2Entity2 = new AirplaneRoute2Entity(flightNo, airlineRouteEntity.getAirline());
            AirplaneRouteEntity logoRouteEntity = airlineRouteEntity;
            if (!flightNo.equals(flightNo1) && maskapai != null) {
                String airlineCode2 = maskapai.getCode() + "_" + (flightNo1.length() > 2 ? flightNo1.substring(0, 2) : "");
                if (airlineMap.containsKey(airlineCode2)) {
                    ProdukListEntity maskapai2 = (ProdukListEntity) airlineMap.get(airlineCode2);
                    AirplaneRouteEntity airlineRouteEntity2 = new AirplaneRouteEntity(0);
                    airlineRouteEntity2.setAirline("Transit\n" + maskapai2.getName());
                    airlineRouteEntity2.setAirline_logo(maskapai2.getDrawable_resid());
                    airplaneRoute2Entity2 = new AirplaneRoute2Entity(flightNo, airlineRouteEntity2.getAirline());
                    logoRouteEntity = airlineRouteEntity2;
                } else {
                    new AirplaneRouteEntity(3).setVoid_info("Transit");
                }
            } else new AirplaneRouteEntity(3).setVoid_info("Transit");

            AirplaneRouteEntity departureRouteEntity2 = new AirplaneRouteEntity(1);
            departureRouteEntity2.setTime(time1Transit2);
            departureRouteEntity2.setFlight_number(flightNo1);
            departureRouteEntity2.setAirport(Var.toString(routeMap.get(Var.getIgnoreBound(parse47, 41, "-")), Var.getIgnoreBound(parse47, 41, "-")));
            // This leg follows the first transit leg, so its previous arrival time is that leg's
            // arrival time at position 37.
            departureRouteEntity2.setPrevious_route_last_time(stTransitTime2);

            AirplaneRouteEntity arrivalRouteEntity2 = new AirplaneRouteEntity(2);
            arrivalRouteEntity2.setTime(time2Transit2);
            arrivalRouteEntity2.setFlight_number(flightNo1);
            arrivalRouteEntity2.setAirport(Var.toString(routeMap.get(Var.getIgnoreBound(parse47, 11, "-")), Var.getIgnoreBound(parse47, 11, "-")));
            airplaneRoute2Entity2.setAirline_logo(logoRouteEntity.getAirline_logo());
            airplaneRoute2Entity2.setDeparture(departureRouteEntity2);
            airplaneRoute2Entity2.setArrival(arrivalRouteEntity2);

            routeList.add(airplaneRoute2Entity2);
        }

        RecyclerView airlineRouteList = findViewById(R.id.booking_route);
        airlineRouteList.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off on both lists so they scroll with the outer layout
        // instead of on their own.
        airlineRouteList.setNestedScrollingEnabled(false);
        BaseAdapter adapter = new AirplaneRoute2Adapter(this);

        adapter.updateList(routeList);
        airlineRouteList.setAdapter(adapter);

        ArrayList<Passenger> passengers = new ArrayList<>();
        // Passengers are "#"-separated at position 30, and each is ":"-separated as type, title,
        // first name, last name and, for infants and children, a birth date.
        String[] data30 = Var.getIgnoreBound(parse47, 30, "").split("#");

        String dt;
        // Maps the title codes to short Indonesian honorifics; an unknown or missing title falls
        // back to "Tn".
        HashMap title = new HashMap();
        title.put("MRS", "Ny");
        title.put("MR", "Tn");
        title.put("MS", "Nn");
        title.put("MSTR", "Tn");
        title.put("MISS", "Nn");
        // Each passenger type is numbered on its own, starting at 1, e.g. ADT, CHD, ADT gives
        // Dewasa 1, Anak 1, Dewasa 2.
        int bayi = 1, anak = 1, dewasa = 1;
        String[] parsePassanger;
        for (String passanger : data30) {
            parsePassanger = passanger.split(":");
            // For example "ADT:MRS:ANA:SARI" gives "Ny. ANA SARI" and "ADT" as the type.
            dt = Var.toString(title.get(Var.getIgnoreBound(parsePassanger, 1, "-")), "Tn") + ". "
                    + Var.getIgnoreBound(parsePassanger, 2, "-") + " "
                    + Var.getIgnoreBound(parsePassanger, 3, "-");

            Passenger pass = new Passenger();
            // A missing type defaults to ADT, and any type other than INF or CHD is counted as an
            // adult.
            pass.passengerType = Var.getIgnoreBound(parsePassanger, 0, "ADT");
            String stType;
            String birthDate = "";
            if (pass.passengerType.equalsIgnoreCase("INF")) {
                stType = "<b>Penumpang Bayi " + bayi;
                pass.passengerNumber = bayi++;
                // A birth date is shown only when the entry has more than three parts. It is
                // parsed as day/full month name/year in the device locale and shown as "dd MMMM
                // yyyy"; on a parse failure only the date line is left out.
                if (parsePassanger.length > 3) {
                    DateFormat sdf = new SimpleDateFormat("dd/MMMM/yyyy", Locale.getDefault());
                    try {
                        birthDate = "<br>Tanggal lahir: "
                                + DateTime.format(sdf.parse(Var.getIgnoreBound(parsePassanger, 4, "0/0/0")), "dd MMMM yyyy");
                    } catch (ParseException e) {
                        // an unparsable birth date is left out
                    }
                }
            } else if (pass.passengerType.equalsIgnoreCase("CHD")) {
                stType = "<b>Penumpang Anak " + anak;
                pass.passengerNumber = anak++;
                if (parsePassanger.length > 3) {
                    DateFormat sdf = new SimpleDateFormat("dd/MMMM/yyyy", Locale.getDefault());
                    try {
                        birthDate = "<br>Tanggal lahir: "
                                + DateTime.format(sdf.parse(Var.getIgnoreBound(parsePassanger, 4, "0/0/0")), "dd MMMM yyyy");
                    } catch (ParseException e) {
                        // an unparsable birth date is left out
                    }
                }
            } else {
                stType = "<b>Penumpang Dewasa " + dewasa;
                pass.passengerNumber = dewasa++;
            }
            // The passenger card's HTML puts the bold type and number on one line, then the name,
            // then the optional birth date line.
            pass.html = stType + "</b><br>" + dt + birthDate;
            passengers.add(pass);
        }

        RecyclerView dtPassanger = findViewById(R.id.booking_passenger);
        dtPassanger.setLayoutManager(new LinearLayoutManager(this));
        dtPassanger.setNestedScrollingEnabled(false);
        dtPassanger.setAdapter(new PassengerAdapter(passengers));

        String hargaTotal = Var.getIgnoreBound(parse47, 25, "0");
        String biayaAdmin = Var.getIgnoreBound(parse47, 26, "0");
        // The amount due is ticket price plus admin fee minus the holder's discount, formatted as
        // money with all whitespace removed, e.g. 500000 + 5000 - 10000 gives the formatted
        // 495000.
        String nominalBayar = Locales.money(Var.toInt(hargaTotal, 0) + Var.toInt(biayaAdmin, 0) - Var.toInt(ticketDataHolder.getDiscount(), 0))
                .replaceAll("\\s", "");
        // The passenger count at position 7 defaults to 1 when missing.
        int numOfPessanger = Var.toInt(Var.getIgnoreBound(parse47, 7, "1"), 1);
        int pricePerPassenger = (Var.toInt(hargaTotal, 0) + Var.toInt(biayaAdmin, 0)) / numOfPessanger;
        ((TextView) findViewById(R.id.price_admin)).setText(biayaAdmin);
        ((TextView) findViewById(R.id.price_total)).setText(nominalBayar);

        new StringBuilder().append("parseResponse: ").append(nominalBayar);

        String code = pesawatMessage.getValueFromIncludes("product_code");
        // The cashback request uses the reply's product code and the price before discount; its
        // result arrives later in showCashback.
        double price = Var.toDouble(hargaTotal, 0) + Var.toDouble(biayaAdmin, 0);
        TicketingHelper.getCashback(this, code, price, this::showCashback);

        // After the reply, an issued booking hides the unpaid panel and deposit area and shows the
        // report panel when it is not paid. An unpaid, unissued booking gets the payment deadline
        // from field 60 in bold red and the voucher button.
        if (ticketDataHolder.issued()) {
            findViewById(R.id.booking_panel_unpaid).setVisibility(View.GONE);
            findViewById(R.id.layout_deposit).setVisibility(View.GONE);
            if (!ticketDataHolder.isHaspaid()) {
                findViewById(R.id.booking_panel_report).setVisibility(View.VISIBLE);
                setTitle(getString(R.string.plane_step_etiket));
            }
        } else if (!ticketDataHolder.isHaspaid()) {
            BabushkaText babushkaText = (BabushkaText) findViewById(R.id.booking_due);
            babushkaText.addPiece(new BabushkaText.Piece.Builder("Batas Akhir Pembayaran: ").build());
            babushkaText.addPiece(new BabushkaText.Piece.Builder(pesawatMessage.getValueFromAdditional_data(60))
                    .style(Typeface.BOLD).textColor(0xffff0000).build());
            babushkaText.display();
            findViewById(R.id.btn_voucher_container).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_plane_voucher).setOnClickListener(this);
        }
    }

    /**
     * The route adapter's results are not acted on.
     */
    @Override
    public void adapterResult(BaseAdapter adapter, AirplaneRoute2Entity object, int result) {

    }

    /**
     * The hardware back button asks for the same confirmation as the toolbar when the booking is
     * flagged for purge; confirming returns to PlaneActivity.
     */
    @Override
    public void onBackPressed() {
        if (ticketDataHolder.ispurge())
            Affinity.confirm(this, "Konfirmasi Pindah Halaman",
                    "Apakah Anda yakin akan kembali ke Menu Pesawat?\nData booking masih dapat dilihat di Menu " +
                            getString(R.string.app_search_pesawat), this::leaveToPlaneMenu);
        else
            super.onBackPressed();
    }

    /**
     * Handles every button this screen registers. The reference id and field 47 are read from the
     * stored reply, so a tap before the reply arrives finds pesawatMessage still null. Ids not
     * matched here go to BaseActivity.
     */
    @Override
    public void onClick(View v) {
        String bookCode = pesawatMessage.getValueFromIncludes("reff_id");
        if (v.getId() == R.id.booking_fab_deposit) {
            Affinity.launch(this, DepositActivity.class);
        } else if (v.getId() == R.id.booking_fab_sms) {
            // Sends the booking code from position 0 of field 47, falling back to the reference
            // id; the SMS button is hidden once the helper reports true.
            TicketingHelper.pesawatSendSMS(this, Var.getIgnoreBound(pesawatMessage.getValueFromAdditional_data(47).split(";"), 0,
                    bookCode), this::hideSmsButton);
        } else if ((v.getId() == R.id.btn_cetak_etiket ||
                v.getId() == R.id.booking_fab_print ||
                v.getId() == R.id.btn_cetak_struk)) {
            // All three print buttons share this branch. Stars in the receipt text are turned into
            // line breaks before the emptiness check.
            String e_ticket = pesawatMessage.getE_tiket();
            String struks = pesawatMessage.getStruks().replace("*", "\n");

            // An e-ticket PDF is downloaded only from the e-ticket button on a paid booking whose
            // e-ticket text is present and is not the "not found" marker; any other case falls
            // back to the receipt when its text is not empty.
            if (v.getId() == R.id.btn_cetak_etiket && ticketDataHolder.isHaspaid() &&
                    !e_ticket.isEmpty() && !e_ticket.equalsIgnoreCase("TIDAK DITEMUKAN ETIKET")) {
                String id = ticketDataHolder.getReffid();

                String fileName = "BebasBayar - E-Tiket " + bookCode + ".pdf";
                // The invoice page URL for this reference id is built with "https" replaced by
                // "http" and a lite flag, then URL-encoded and passed as the url parameter of the
                // invoice endpoint with ispdf=pdf.
                String url = configSession.retrieveMap("prop:conf:url", "invoice").replace("https", "http") + "invoice/tiket/pesawat/" + id + "?lite=true";
                Affinity.download_file(this, fileName, configSession.retrieveMap("prop:conf:url", "invoice") + "?ispdf=pdf&url=" + URLEncoder.encode(url));
            } else if (!struks.isEmpty()) {
                Affinity.download_struk(this, bookCode);
            }
        } else if (v.getId() == R.id.btn_pay) {
            // the pay button does nothing here
        } else if (v.getId() == R.id.btn_check_booking) {
            // Clears back to BookingSearchActivity and hands it this booking's code and airline.
            Affinity.purge(this, BookingSearchActivity.class, BookingSearchActivity.getComposedBundle(
                    ticketDataHolder.getBookcode(), ticketDataHolder.getMaskapai()
            ));
        } else if (v.getId() == R.id.btn_plane_voucher) {
            // The voucher button toggles: with a voucher applied it hides the voucher rows, resets
            // the total's colour, clears the code and restores the button text; without one it
            // opens the voucher dialog.
            if (ticketDataHolder.getVoucher_code() != null && !ticketDataHolder.getVoucher_code().isEmpty()) {
                findViewById(R.id.layout_price_voucher).setVisibility(View.GONE);
                findViewById(R.id.divider_price_voucher).setVisibility(View.GONE);
                findViewById(R.id.layout_price_total_after_voucher).setVisibility(View.GONE);
                findViewById(R.id.divider_price_total_after_voucher).setVisibility(View.GONE);
                ((TextView) findViewById(R.id.price_total)).setTextColor(
                        ResourcesCompat.getColor(getResources(), R.color.colorNominal, null));
                ticketDataHolder.setVoucher_code("");
                ((Button) findViewById(R.id.btn_plane_voucher)).setText(getString(R.string.btn_voucher));
            } else {
                String data47 = pesawatMessage.getValueFromAdditional_data(47);
                String[] parse47 = data47.split(";");
                String hargaTotal = Var.getIgnoreBound(parse47, 25, "0");
                String biayaAdmin = Var.getIgnoreBound(parse47, 26, "0");
                // The voucher dialog gets the undiscounted total of ticket price plus admin fee.
                int nominal = Var.toInt(hargaTotal, 0) + Var.toInt(biayaAdmin, 0);
                VoucherHelper.showDialog(this, pesawatMessage.getValueFromIncludes("product_code"), nominal, new VoucherHelper.VoucherCallback() {
                    @Override
                    public void onVoucherSucces(BaseMessage baseMessage) {
                        Affinity.info(BookingDetailActivity.this, true,
                                Var.toString(baseMessage.getItem("keterangan"), "Voucher tersedia"));
                        // The success payload holds the amounts in "data"; the shown total after
                        // voucher is the server's nominal minus nominal_voucher, e.g. 505000 -
                        // 25000 = 480000.
                        HashMap hashMap = (HashMap) baseMessage.getItem("data");
                        double nominal = Var.toDouble(hashMap.get("nominal"), 0);
                        double nominalVoucher = Var.toDouble(hashMap.get("nominal_voucher"), 0);
                        findViewById(R.id.layout_price_voucher).setVisibility(View.VISIBLE);
                        findViewById(R.id.divider_price_voucher).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.price_voucher)).setText(Locales.money(nominalVoucher));

                        findViewById(R.id.layout_price_total_after_voucher).setVisibility(View.VISIBLE);
                        findViewById(R.id.divider_price_total_after_voucher).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.price_total_after_voucher)).setText(Locales.money(nominal - nominalVoucher));
                        ((TextView) findViewById(R.id.price_total)).setTextColor(
                                ResourcesCompat.getColor(getResources(), R.color.colorHeading, null));

                        // The voucher code is kept only when the payload has a detail_voucher map;
                        // it is what the toggle above checks on the next tap.
                        hashMap = (HashMap) hashMap.get("detail_voucher");
                        if (hashMap != null) {
                            ticketDataHolder.setVoucher_code(hashMap.get("kode_voucher").toString());
                        }
                        ((Button) findViewById(R.id.btn_plane_voucher)).setText(getString(R.string.btn_voucher_delete));
                    }

                    // A failed or cancelled voucher dialog leaves the screen unchanged.
                    @Override
                    public void onVoucherFailed() {

                    }

                    @Override
                    public void onVoucherCancel() {

                    }
                });
            }

        } else super.onClick(v);
    }

    @Override
    public String getClassSimpleName() {
        // Identifier this activity reports to BaseActivity.
        return "bookingdetail";
    }

    @Override
    public Activity getInvokerActivity() {
        return this;
    }

    @Override
    public int getLayoutResource() {
        // Layout inflated by BaseActivity; every view id used here must exist in it.
        return R.layout.activity_booking_detail2;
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
     * Cashback callback: a positive amount shows the cashback row and divider with the formatted
     * amount, while zero, negative or non-numeric values hide them.
     */
    public final void showCashback(int which, Object object) {
        double amount = Var.toDouble(object, 0);
        if (amount > 0) {
            findViewById(R.id.layout_cashback).setVisibility(View.VISIBLE);
            findViewById(R.id.divider_cashback).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cashback)).setText(Locales.money(amount));
        } else {
            findViewById(R.id.layout_cashback).setVisibility(View.GONE);
            findViewById(R.id.divider_cashback).setVisibility(View.GONE);
        }
    }

    /**
     * One passenger row; only html is shown, while number and type record how it was counted.
     */
    public static class Passenger {
        public int passengerNumber;
        public String passengerType;
        public String html;
    }

    /**
     * Adapter for the passenger list that builds each row in code as a card holding a text view
     * and a divider, in that order.
     */
    public class PassengerAdapter extends RecyclerView.Adapter {
        public final ArrayList items;
        public final int padding;
        public final int drawablePadding;

        public PassengerAdapter(ArrayList items) {
            this.items = items;
            // Both paddings divide the pixel size of bb_large_padding by the screen density, e.g.
            // 32 px at density 2.0 gives 16, which is then used as a pixel value.
            padding = (int) (getResources().getDimension(R.dimen.bb_large_padding) / getResources().getDisplayMetrics().density);
            drawablePadding = (int) (getResources().getDimension(R.dimen.bb_large_padding) / getResources().getDisplayMetrics().density);
        }

        public void bindItem(PassengerViewHolder holder, int pos) {
            Passenger entity = (Passenger) items.get(pos);
            // The stored HTML is turned into styled text so the bold type line renders.
            holder.text.setText(Compat.Html_fromHtml(entity.html));
        }

        @Override
        public PassengerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());

            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setCompoundDrawablePadding(drawablePadding);
            View divider = new View(parent.getContext());
            divider.setBackgroundColor(ResourcesCompat.getColor(parent.getResources(), R.color.colorDivider, null));
            // A minimum height of 1 gives the divider a thin line even though it has no content.
            divider.setMinimumHeight(1);

            CardView cardView = new CardView(new ContextThemeWrapper(parent.getContext(), R.style.bb_card));
            cardView.addView(textView, new FrameLayout.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
            // The text view is added first and the divider second; PassengerViewHolder depends on
            // this child order.
            cardView.addView(divider, new ViewGroup.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));

            return new PassengerViewHolder(cardView);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((PassengerViewHolder) holder, position);
        }
    }

    /**
     * Holder that finds its views by position in the card: child 0 is the text and child 1 the
     * divider, as onCreateViewHolder adds them.
     */
    public static class PassengerViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;
        public final View divider;

        public PassengerViewHolder(ViewGroup itemView) {
            super(itemView);
            text = (TextView) itemView.getChildAt(0);
            divider = itemView.getChildAt(1);
        }
    }
}
