/*
 * Shows the details of an existing plane booking and lets the user pay it, keep it for later, top
 * up their balance or apply a voucher. onCreate reads the booking from the intent extras into
 * ticketData, loads airport names from the data session and sets up the pay and hold buttons, then
 * calls fetchBookingDetail. That request's callback stores the response in message and, on
 * success, calls bindBookingDetails, which parses the booking record, fills the views and computes
 * the amounts. The route dialog, the passenger dialog and the voucher picker all read state set by
 * bindBookingDetails, so they are only wired once it has run. A voucher result feeds back through
 * onActivityResult into discount and the total.
 */
package com.bm.sc.bebasbayar.ui.activity.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.holder.TicketDataHolder;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.MessageParser;
import com.bm.sc.bebasbayar.helper.TicketingHelper;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.mp.PesawatMessage;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.activity.cash.DepositActivity;
import com.bm.sc.bebasbayar.ui.activity.list.OptionVoucherListActivity;
import com.bm.sc.bebasbayar.ui.fragment.kereta.TrainDetailPassengerFragment;
import com.bm.sc.bebasbayar.ui.fragment.ticket.plane.DetailRutePlaneFragment2;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.android.OnSingleClickListener;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Locales;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;

public class PlaneBookingDetailActivity extends BaseActivity {

    /**
     * Latest booking response, set in the fetch callback before any view is bound; showRouteDetail
     * reads its includes.
     */
    private PesawatMessage message;
    /**
     * Total-to-pay label, looked up once in onCreate and rewritten whenever the total changes.
     */
    private TextView totalPayView;
    /**
     * Product id taken from the booking record and sent to the voucher picker.
     */
    private String productId;
    /**
     * Ticket price before the admin fee and discount; it is also the price sent to the voucher
     * picker.
     */
    private double nominal;
    private double adminFee;
    /**
     * Always recomputed as nominal + adminFee - discount rather than adjusted step by step, so
     * each write reflects the current parts.
     */
    private double nominalTotal;
    /**
     * Booking discount plus any chosen voucher amount.
     */
    private double discount;

    /**
     * Airport code to display name, parsed from the cached route text in onCreate; codes that are
     * not found are shown as the raw code.
     */
    private HashMap airportNames;
    private TicketDataHolder ticketData;
    /**
     * One map per passenger, rebuilt on each bind and handed to the passenger dialog.
     */
    private ArrayList passengers;

    /**
     * Opens the route dialog using the flight_route and flight_detail includes of the last
     * response; it is reachable only after bindBookingDetails has wired the flight view, so
     * message is already set.
     */
    private void showRouteDetail() {
        final ArrayList route = Var.toArrayList(message.getIncludes().get("flight_route"));
        final HashMap detailRoute = Var.toHashMap(message.getIncludes().get("flight_detail"));

        Bundle bundle = new Bundle();
        bundle.putSerializable("flight_detail",detailRoute);
        bundle.putSerializable("flight_route",route);

        DetailRutePlaneFragment2 detailRuteFragment = DetailRutePlaneFragment2.newInstance();
        detailRuteFragment.setArguments(bundle);
        detailRuteFragment.show(getSupportFragmentManager(), "detail_route");
    }

    /**
     * The argument only decides whether the discount row is shown and what amount it displays; the
     * total is recomputed from the fields. When the amount is not positive, the row is hidden and
     * the total label is left as it was.
     */
    private void updateDiscount(double nominal) {
        if (nominal > 0) {
            // Example: nominal 1,000,000, adminFee 5,000 and discount 20,000 give a total of
            // 985,000.
            setNominalTotal(getNominal() + adminFee - getDiscount());
            findViewById(R.id.ticket_detail_discount_container).setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.ticket_discount_amount)).setText(Locales.moneyNoFraction(Var.toString(nominal, "0")));
            totalPayView.setText(Locales.moneyNoFraction(Var.toString(getNominalTotal(), "0")));
        } else {
            findViewById(R.id.ticket_detail_discount_container).setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    /**
     * Leaves for the plane menu only when the dialog callback's second argument is true; otherwise
     * the user stays on this screen.
     */
    private void navigateToPlaneMenu(int which, Boolean hidden) {
        if (hidden) {
            Affinity.purge(PlaneBookingDetailActivity.this, PlaneActivity.class);
        }
    }

    /**
     * Runs after the payment info dialog closes; when the flag is true it moves on to the success
     * screen with the booking type, discount info, reference id and a pending flag taken from
     * isWaiting.
     */
    private void navigateToBookingSuccess(PesawatMessage message, int which, Boolean hidden) {
        if (hidden) {
            new StringBuilder().append("onClick: ").append(message.isPending());
            Bundle bundle = new Bundle();
            bundle.putString("book_type", "Pesawat");
            bundle.putString("discount_info", Var.toString(message.getDiscountInfo(), ""));
            bundle.putString("reff_id", Var.toString(message.getReff_id(), ""));
            bundle.putBoolean("is_pending",
                    Var.toBoolean(message.isWaiting(), false));
            Affinity.purge(PlaneBookingDetailActivity.this, BookingSuccessActivity.class, bundle);
        }
    }

    /**
     * A null result shows nothing. A waiting (pending) result uses dialog style 2 and any other
     * result uses style 1, and both route their close callback to the success navigation.
     */
    private void showPaymentInfo(int reqCode, final PesawatMessage message) {
        if (message != null) {
            int dialogStyle = message.isWaiting() ? 2 : 1;
            Affinity.info(PlaneBookingDetailActivity.this, dialogStyle,
                    getString(R.string.title_info), message.getMessageDescription(),
                    (which, hidden) -> navigateToBookingSuccess(message, which, hidden));
        }
    }

    /**
     * Caches the airline config response under the airplane-details key, skipping absent, empty or
     * literal "null" responses so that no unusable value is stored.
     */
    private void storeAirplaneDetails(int responseCode, String response) {
        String parsed = Var.toString(response, "null");
        if (!parsed.equalsIgnoreCase("null") && !response.isEmpty()) dataSession.store("prop:temp:airplane:details", response);
    }

    private void bindBookingDetails() {
        // The booking record in additional data field 47 is a semicolon-separated list read by
        // position; each read below passes its own fallback for fields the record lacks.
        String[] rawAdditionalData = message.getValueFromAdditional_data(47).split(";");
        productId = Var.getIgnoreBound(rawAdditionalData, 6, "-");
        String departureDate = Var.getIgnoreBound(rawAdditionalData, 20, "-");

        // The airline is matched against the first route entry, which is the outbound leg when
        // there is a return flight.
        ArrayList<HashMap> route = Var.toArrayList(message.getIncludes().get("flight_route"));
        HashMap<String, String> airplaneDetail = route.get(0);
        ProdukListEntity airline = new ProdukListEntity();
        HashMap<String, ProdukListEntity> airlinesMap = TicketingHelper.getAirlinesMapFromFirebase(dataSession);

        // Case-insensitive match on airplane_code; if nothing matches, airline stays a new empty
        // entity, and if several keys match, the last one visited wins.
        for (String key : airlinesMap.keySet()) {
            String currentAirplaneCode = Var.toString(airplaneDetail.get("airplane_code"), "");
            if (currentAirplaneCode.equalsIgnoreCase(key)) {
                airline = airlinesMap.get(key);
            }
        }

        //set airplane logo
        ImageView planeLogo = findViewById(R.id.plane_detail_logo_iv);
        // The same drawable is used as both placeholder and error image, so a missing or failed
        // logo still shows a picture, sized to the current bounds of the view.
        RequestOptions opt = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.img_powered_by_sc)
                .error(R.drawable.img_powered_by_sc)
                .override(planeLogo.getWidth(), planeLogo.getHeight());
        assert airline != null;
        Glide.with(PlaneBookingDetailActivity.this).load(airline.getDrawable_url())
                .apply(opt)
                .into(planeLogo);

        //set airline name and departure date
        String airplaneCode = Var.toString(airline.getName(), "");
        TextView ticketDate = findViewById(R.id.plane_detail_ticket_date);
        ticketDate.setText(airplaneCode + " " + departureDate);

        // Position 2 of the record holds the booking code shown to the user.
        String bookingCode = Var.getIgnoreBound(rawAdditionalData, 2, "-");
        TextView bookingCodeView = findViewById(R.id.plane_detail_booking_code);
        bookingCodeView.setText(bookingCode);

        //set depart - transit/arrive airport
        int airplaneCategory = Var.toInt(message.getValueFromAdditional_data(71), 0);
        TextView departureTime = findViewById(R.id.plane_detail_departure_time);
        TextView arrivalTime = findViewById(R.id.plane_detail_arrival_time);
        TextView departureAirport = findViewById(R.id.plane_detail_departure_airport);
        TextView arrivalAirport = findViewById(R.id.plane_detail_arrival_airport);

        StringBuilder rawDepartureTime, rawArrivalTime;
        if (airplaneCategory > 1) {
            // Date position 18 joined to a time with a space, to match the yyyy-MM-dd HH:mm input
            // pattern below.
            rawDepartureTime = new StringBuilder(
                    Var.getIgnoreBound(rawAdditionalData, 18, "00:00")
                            .concat(" ")
                            .concat(Var.getIgnoreBound(rawAdditionalData, 21, "-"))
            );
            rawArrivalTime = new StringBuilder(
                    Var.getIgnoreBound(rawAdditionalData, 18, "00:00")
                            .concat(" ")
                            .concat(Var.getIgnoreBound(rawAdditionalData, 46, "-"))
            );
        } else if (airplaneCategory > 0) {
            rawDepartureTime = new StringBuilder(
                    Var.getIgnoreBound(rawAdditionalData, 18, "00:00")
                            .concat(" ")
                            .concat(Var.getIgnoreBound(rawAdditionalData, 21, "-"))
            );
            rawArrivalTime = new StringBuilder(
                    Var.getIgnoreBound(rawAdditionalData, 18, "00:00")
                            .concat(" ")
                            .concat(Var.getIgnoreBound(rawAdditionalData, 37, "-"))
            );
        } else {
            rawDepartureTime = new StringBuilder(
                    Var.getIgnoreBound(rawAdditionalData, 18, "00:00")
                            .concat(" ")
                            .concat(Var.getIgnoreBound(rawAdditionalData, 21, "-"))
            );
            rawArrivalTime = new StringBuilder(
                    Var.getIgnoreBound(rawAdditionalData, 18, "00:00")
                            .concat(" ")
                            .concat(Var.getIgnoreBound(rawAdditionalData, 22, "-"))
            );
        }

        // Both timestamps are reformatted from yyyy-MM-dd HH:mm to dd MMM yyyy HH:mm for display.
        String formattedDepartureDate = DateTime.convert(
                Var.toString(rawDepartureTime, ""),
                "yyyy-MM-dd HH:mm",
                "dd MMM yyyy HH:mm");
        String formattedArrivalDate = DateTime.convert(
                Var.toString(rawArrivalTime, ""),
                "yyyy-MM-dd HH:mm",
                "dd MMM yyyy HH:mm");

        // Positions 10 and 11 hold the origin and destination codes, which are used to look up
        // display names.
        String departure = Var.getIgnoreBound(rawAdditionalData, 10, "-");
        String arrival = Var.getIgnoreBound(rawAdditionalData, 11, "-");
        String departureApCode = Var.toString(airportNames.get(departure), departure);
        String arrivalApCode = Var.toString(airportNames.get(arrival), arrival);

        departureTime.setText(formattedDepartureDate);
        arrivalTime.setText(formattedArrivalDate);
        // The regex drops everything from the first comma onwards, so "Name, City" is shown as
        // "Name".
        departureAirport.setText(departureApCode.replaceAll(",+.*", ""));
        arrivalAirport.setText(arrivalApCode.replaceAll(",+.*", ""));

        // With two route entries, the arrival label is overwritten with the second leg's departure
        // date (yyyyMMdd input) followed by its arrival time.
        if (route.size() == 2) {
            final HashMap<String, String> returnFlightRoute = route.get(1);
            arrivalTime.setText(
                    DateTime.convert(
                            Var.toString(returnFlightRoute.get("date_departure"), ""), "yyyyMMdd", "dd MMM yyyy")
                            + " "
                            + Var.toString(returnFlightRoute.get("time_arrive"), "")
            );
        }

        //set countdown
        String countdown = Var.getIgnoreBound(rawAdditionalData, 16, "");
        // The payment deadline at position 16 is converted from dd/MMM/yyyy HH:mm to dd MMM yyyy -
        // HH:mm.
        String convertedDate = DateTime.convert(countdown,"dd/MMM/yyyy HH:mm","dd MMM yyyy - HH:mm");
        TextView bookingCountdown = findViewById(R.id.plane_detail_booking_countdown);
        bookingCountdown.setText(convertedDate);

        //set passengers count
        passengers =  new ArrayList<>();

        // The summary counts come from the additional data list by index (16 adult, 17 infant, 18
        // child), not from the semicolon record.
        final int adultCount = Var.toInt(message.getAdditional_datas().get(16), 0);
        final int infantCount = Var.toInt(message.getAdditional_datas().get(17), 0);
        final int childCount = Var.toInt(message.getAdditional_datas().get(18), 0);

        String separatorWord = ":";
        // Position 30 holds the passenger records separated by "#", with each record's parts
        // separated by ":"; an empty field still yields one record, filled with the defaults.
        String[] details = Var.getIgnoreBound(rawAdditionalData, 30, "").split("#");

        // Maps passenger title codes to the labels shown; an unknown code falls back to the label
        // for MR.
        HashMap<String, String> mapTitle = new HashMap<>();

        mapTitle.put("MRS", "Nyonya");
        mapTitle.put("MR", "Tuan");
        mapTitle.put("MS", "Nona");
        mapTitle.put("MSTR", "Tuan");
        mapTitle.put("MISS", "Nona");

        // Maps passenger category codes to labels; an unknown code counts as adult.
        HashMap<String, String> mapCategory = new HashMap<>();
        mapCategory.put("ADT", "Dewasa");
        mapCategory.put("CHD", "Anak");
        mapCategory.put("INF", "Bayi");

        String paxType, paxTitle, paxName, paxId, paxPhone;
        // Numbering is kept per category and starts at 1, so the types ADT, ADT, INF are numbered
        // 1, 2, 1.
        int numAdult = 1;
        int numInfant = 1;
        int numChild = 1;
        for (String detail : details) {
            String[] parsedDetails = detail.split(separatorWord);

            // Record parts by position: 0 category, 1 title, 2 and 3 the two name parts joined by
            // a space, 5 id, 6 phone.
            paxType = Var.toString(mapCategory.get(Var.getIgnoreBound(parsedDetails, 0, "-")), "Dewasa");
            paxTitle = Var.toString(mapTitle.get(Var.getIgnoreBound(parsedDetails, 1, "-")), "Tuan");
            paxName = Var.getIgnoreBound(parsedDetails, 2, "-") + " " + Var.getIgnoreBound(parsedDetails, 3, "-");
            paxId = Var.getIgnoreBound(parsedDetails, 5, "-");
            paxPhone = Var.getIgnoreBound(parsedDetails, 6, "-");

            HashMap<String, Object> passenger = new HashMap<>();
            // The comparison is on the mapped label, not the raw code, so it must match the values
            // put into mapCategory.
            if (paxType.equalsIgnoreCase("bayi")) {
                passenger.put("pax_number", numInfant);
                numInfant++;
            } else if (paxType.equalsIgnoreCase("anak")) {
                passenger.put("pax_number", numChild);
                numChild++;
            } else {
                passenger.put("pax_number", numAdult);
                numAdult++;
            }

            passenger.put("pax_type", paxType);
            passenger.put("pax_id", paxId);
            passenger.put("pax_name", paxName);
            passenger.put("pax_phone", paxPhone);
            passenger.put("pax_title", paxTitle);
            // Marks the entries for the shared passenger dialog, which is also used for train
            // bookings.
            passenger.put("is_airplane", true);

            passengers.add(passenger);
        }

        // Picks the summary text: both children and infants, children only, infants only, or
        // adults only; the infant-only and adult-only texts reuse the train strings.
        String summaryWord = (childCount > 0 && infantCount > 0)
                ? getString(R.string.ticket_plane_passenger_include_child_baby,
                Var.toString(adultCount, "1"),
                Var.toString(childCount, "0"),
                Var.toString(infantCount, "0"))
                : (childCount > 0 && infantCount == 0)
                ? getString(R.string.ticket_plane_passenger_include_child,
                Var.toString(adultCount, "1"),
                Var.toString(childCount, "0"))
                : (childCount == 0 && infantCount > 0)
                ? getString(R.string.ticket_train_passenger_include_infant,
                Var.toString(adultCount, "1"),
                Var.toString(infantCount, "0"))
                : getString(R.string.ticket_train_passenger,
                Var.toString(adultCount, "1"));

        TextView passengerSummary = findViewById(R.id.plane_detail_passenger_summary);
        passengerSummary.setText(summaryWord);

        // Uses a single-click listener so that rapid taps do not open the same dialog more than
        // once.
        findViewById(R.id.plane_detail_passenger_button).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                final TrainDetailPassengerFragment fragment = new TrainDetailPassengerFragment();
                fragment.setArguments(TrainDetailPassengerFragment.getBundle(passengers));
                fragment.show(getSupportFragmentManager(), "list_passenger_detail");
            }
        });
        findViewById(R.id.plane_detail_flight).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                showRouteDetail();
            }
        });

        //set nominals
        setDiscount(Var.toDouble(ticketData.getDiscount(), 0));
        setNominal(Var.toDouble(Var.getIgnoreBound(rawAdditionalData, 25, "0"), 0));
        adminFee = Var.toDouble(Var.getIgnoreBound(rawAdditionalData, 26, "0"), 0);
        String userBalance = Var.toString(appSession.retrieve("prop:app:balance"), "");

        // Computed once here for the initial display; updateDiscount recomputes it again only when
        // the discount is positive.
        setNominalTotal(getNominal() + adminFee - getDiscount());
        totalPayView.setText(Locales.moneyNoFraction(Var.toString(getNominalTotal(), "0")));
        updateDiscount(getDiscount());

        ((TextView)findViewById(R.id.ticket_detail_total_price)).setText(Locales.moneyNoFraction(Var.toString(getNominal(), "0")));
        ((TextView)findViewById(R.id.ticket_detail_admin)).setText(Locales.moneyNoFraction(Var.toString(Var.toInt(adminFee, 0), "0")));
        ((TextView)findViewById(R.id.ticket_detail_balance_tv)).setText(Locales.moneyNoFraction(userBalance));

        // A balance below the total swaps pay and hold for top-up and shows the shortfall styling;
        // a balance equal to the total counts as enough. This runs after onCreate's paid/unpaid
        // setup, so these visibility settings are the ones left on screen. Example: a balance of
        // 900,000 against a total of 985,000 shows top-up.
        if (Var.toDouble(userBalance, 0.0) < getNominalTotal()) {
            findViewById(R.id.btn_payment_container).setVisibility(View.GONE);
            findViewById(R.id.btn_hold_booking_container).setVisibility(View.GONE);
            findViewById(R.id.btn_topup_container).setVisibility(View.VISIBLE);
            findViewById(R.id.ticket_balance_insufficient).setVisibility(View.VISIBLE);
            findViewById(R.id.ticket_detail_balance_container).setBackgroundResource(R.drawable.panel_light_red_rounded);
            ((TextView)findViewById(R.id.ticket_detail_balance_label)).setTextColor(
                    ContextCompat.getColor(this, R.color.colorLevelPremium));
            ((TextView)findViewById(R.id.ticket_detail_balance_tv)).setTextColor(
                    ContextCompat.getColor(this, R.color.colorLevelPremium));
            ((TextView)findViewById(R.id.ticket_balance_insufficient)).setTextColor(
                    ContextCompat.getColor(this, R.color.colorLevelPremium));
            // The top-up listener is set only here, because the button is only visible when the
            // balance is short.
            findViewById(R.id.btn_topup).setOnClickListener(this);
        } else {
            findViewById(R.id.btn_payment_container).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_hold_booking_container).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_topup_container).setVisibility(View.GONE);
            findViewById(R.id.ticket_balance_insufficient).setVisibility(View.GONE);
            findViewById(R.id.ticket_detail_balance_container).setBackgroundResource(R.drawable.panel_transparent_rounded_thin_lightgray);
            ((TextView)findViewById(R.id.ticket_detail_balance_label)).setTextColor(
                    ContextCompat.getColor(this, R.color.colorInvoice));
            ((TextView)findViewById(R.id.ticket_detail_balance_tv)).setTextColor(
                    ContextCompat.getColor(this, R.color.colorInvoice));
        }

        // With touch-mode focus turned off, the first tap on the voucher field fires onClick and
        // opens the picker instead of focusing the field for typing.
        findViewById(R.id.ticket_detail_voucher_et).setOnClickListener(this);
        findViewById(R.id.ticket_detail_voucher_et).setFocusableInTouchMode(false);
    }

    /**
     * Requests the booking detail as step 2, using the merchant id, PIN and token from the app
     * session, with the airline code as product code and the reference id and booking code as
     * includes.
     */
    private void fetchBookingDetail() {
        PesawatMessage messageSend = new PesawatMessage(
                appSession.retrieve("prop:app:merchantid"),
                appSession.retrieve("prop:app:merchantpin"),
                appSession.retrieve("prop:app:token"));
        messageSend.setProductCode(ticketData.getMaskapai());
        messageSend.setStep(2);
        messageSend.setAdditional_dataValue(19, "05");

        messageSend.setIncludesValue("reff_id", ticketData.getReffid());
        messageSend.setIncludesValue("customer_id_1", ticketData.getBookcode());

        // Device location is requested just before the device log is read into field 109.
        Device.getAddressLocation(this);
        messageSend.setAdditional_dataValue(109, Device.getLogDevice(this));

        // The request is sent as encrypted JSON POST with credentials attached and a progress
        // indicator shown.
        MessageComposer mc = new MessageComposer(MessageComposer.TO_MP, "");
        mc.setRequest_method("POST");
        mc.setData_type(MessageComposer.FORMAT_JSON);
        mc.setIs_credential(true);
        mc.setIs_encrypted(true);
        mc.setIs_show_progress(true);
        mc.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long total, long current, boolean isFinish) {

            }

            @Override
            public void afterProcess(BaseMessage result) {
                // The response is stored before it is checked, so message holds failed replies
                // too.
                message = new PesawatMessage(result);
                if (!message.isOK()) {
                    // A failed reply shows a warning whose close callback finishes this screen,
                    // since there is nothing to show.
                    Affinity.info(
                            PlaneBookingDetailActivity.this,
                            -1,
                            getString(R.string.title_warning),
                            message.getMessageDescription(),
                            (which, hidden) -> finishActivity(which, hidden)
                    );
                } else {
                    bindBookingDetails();
                }
            }
        });

        MessageSender messageSender = new MessageSender(this, mc);
        messageSender.setRequestMessage(messageSend);
        messageSender.execute();
    }

    private void finishActivity(int which, Boolean hidden) {
        finish();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_plane_booking_detail;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        new StringBuilder().append("onActivityResult: ").append(resultCode);
        // Matches the value sent as requestCode in the voucher picker bundle, checked here against
        // resultCode; the returned intent must carry kode_voucher, and nominal_voucher defaults to
        // 0.
        if (resultCode == 62591) {
            String codeVoucher = data.getStringExtra("kode_voucher");
            double nominalVoucher = data.getDoubleExtra("nominal_voucher", 0);

            // The voucher amount is added to the booking's own discount, replacing any voucher
            // picked earlier.
            setDiscount(Var.toDouble(ticketData.getDiscount(), 0) + nominalVoucher);
            updateDiscount(getDiscount());

            ((TextView)findViewById(R.id.ticket_detail_voucher_et)).setText(codeVoucher);
            // Stored on ticketData, which is what the pay button hands to the payment helper.
            ticketData.setVoucher_code(codeVoucher);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Bookings flagged for purge must confirm before leaving; the confirm callback decides
        // whether to go to the plane menu.
        if (ticketData.ispurge()) {
            Affinity.confirm(PlaneBookingDetailActivity.this,
                    "Konfirmasi Pindah Halaman",
            "Apakah Anda yakin akan kembali ke Menu Pesawat?\nData booking masih dapat dilihat di Menu " +
                            getString(R.string.title_activity_list_booking_plane),
                    (which, hidden) -> navigateToPlaneMenu(which, hidden));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // Payment is delegated to the ticketing helper, and its result comes back into
        // showPaymentInfo.
        if (view.getId() == R.id.btn_pay) {
            TicketingHelper.prePesawatDoPay(PlaneBookingDetailActivity.this,
                    ticketData,
                    (reqCode, message) -> showPaymentInfo(reqCode, message));
        } else if (view.getId() == R.id.btn_hold_booking) {
            // Holding the booking goes through the same exit path as Back, including its
            // confirmation.
            onBackPressed();
        } else if (view.getId() == R.id.btn_topup) {
            Affinity.purge(PlaneBookingDetailActivity.this, DepositActivity.class);
        } else if (view.getId() == R.id.ticket_detail_voucher_et) {
            Bundle b = new Bundle();
            b.putString("idProduk", productId);
            b.putString("group", "pesawat");
            // The voucher list receives the ticket price without the admin fee or discount.
            b.putDouble("harga", getNominal());
            b.putInt("requestCode", 62591);
            Affinity.listen(PlaneBookingDetailActivity.this,
                    OptionVoucherListActivity.class,
                    0, b);
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Highlights step 2 of the ticketing step indicator.
        TextView secondStepTextView = findViewById(R.id.ticketing_second_step_tv);
        ImageView secondStepImageView = findViewById(R.id.ticketing_second_step_iv);
        secondStepTextView.setTextColor(getResources().getColor(R.color.colorInvoice));
        secondStepImageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_step_number_2_cyan));

        totalPayView = findViewById(R.id.ticket_detail_total_pay);
        Bundle extras = getIntent().getExtras();

        // Without extras nothing is loaded or fetched, and the screen keeps its layout defaults.
        if (extras != null) {
            ticketData = new TicketDataHolder(extras);

            String rawRoute = Var.toString(dataSession.retrieve("prop:temp:route"), "");
            airportNames = MessageParser.parsePesawatRoute(rawRoute);

            // The airline config is fetched only when nothing is cached yet, and the callback
            // stores it for later use.
            String airplaneResponse = dataSession.retrieve("prop:temp:airplane:details");
            if (airplaneResponse.isEmpty()) {
                ApiConfig.fetchConfig(
                        PlaneBookingDetailActivity.this,
                        R.xml.bb_maskapai_map,
                        "bb_maskapai_map",
                        (code, response) -> storeAirplaneDetails(code, response)
                );
            }

            // Pay and hold are shown and wired only for unpaid bookings; bindBookingDetails later
            // sets their visibility again based on the balance.
            if (!ticketData.isHaspaid()) {
                findViewById(R.id.btn_payment_container).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_hold_booking_container).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_pay).setOnClickListener(this);
                findViewById(R.id.btn_hold_booking).setOnClickListener(this);
            } else {
                findViewById(R.id.btn_payment_container).setVisibility(View.GONE);
                findViewById(R.id.btn_hold_booking_container).setVisibility(View.GONE);
            }
            fetchBookingDetail();
        }
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getNominal() {
        return nominal;
    }

    public void setNominal(double nominal) {
        this.nominal = nominal;
    }

    /**
     * Written only through setNominalTotal, from bindBookingDetails and updateDiscount.
     */
    public double getNominalTotal() {
        return nominalTotal;
    }

    public void setNominalTotal(double nominalTotal) {
        this.nominalTotal = nominalTotal;
    }

}
