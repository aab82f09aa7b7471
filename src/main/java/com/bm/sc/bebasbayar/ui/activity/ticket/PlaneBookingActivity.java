/*
 * Shows the details of one plane booking and lets the user pay, hold the booking, top up the
 * balance or apply a voucher. onCreate builds a TicketDataHolder from the intent extras, loads
 * airport names from the session, fetches the airline map when none is cached and then calls
 * requestBookingInfo. The step-2 reply becomes bookingMessage, and populateBookingDetails fills
 * the views from its semicolon-separated additional data 47 and its "flight_route" include. The
 * money fields nominal, adminFee, discount and nominalTotal are shared by populateBookingDetails,
 * refreshDiscount and onActivityResult, where the total is always nominal plus adminFee minus
 * discount.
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
import java.util.Objects;

public class PlaneBookingActivity extends BaseActivity {

    /**
     * Reply to requestBookingInfo. It stays null until afterProcess runs, and
     * populateBookingDetails and showRouteDetail read it, so neither may run before the reply
     * arrives.
     */
    public PesawatMessage bookingMessage;
    /**
     * Airport code to display name, parsed in onCreate from the stored route text. Lookups fall
     * back to the code itself.
     */
    public HashMap airportNames;
    /**
     * nominal is the ticket price from field 25 and adminFee comes from field 26. discount is the
     * booking discount plus any voucher. nominalTotal is nominal + adminFee - discount, for
     * example 1,000,000 + 5,000 - 50,000 = 955,000.
     */
    public double nominal, nominalTotal, discount, adminFee;
    /**
     * Rows built from field 30, one HashMap per passenger, handed to TrainDetailPassengerFragment
     * when the passenger button is tapped.
     */
    public ArrayList passengers;
    /**
     * Taken from field 6 and sent as "idProduk" when the voucher list is opened.
     */
    public String productId;
    /**
     * Bound in onCreate before the request is sent, so populateBookingDetails and refreshDiscount
     * can write the total into it.
     */
    public TextView totalPriceView;
    /**
     * Built from the intent extras in onCreate. When there are no extras it stays null and no
     * booking request is sent.
     */
    public TicketDataHolder ticketData;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_plane_booking;
    }

    /**
     * Reads every booking value by position from additional data 47 split on ';'. Each read
     * through Var.getIgnoreBound supplies its own fallback, such as "-" or "0". Runs only from the
     * OK branch of the booking reply.
     */
    private void populateBookingDetails(){
        String[] paramBookingMessages = bookingMessage.getValueFromAdditional_data(47).split(";");
        productId = Var.getIgnoreBound(paramBookingMessages,6,"-");
        // Field 20 is appended after the airline name in the header text.
        String wa_num = Var.getIgnoreBound(paramBookingMessages,20,"-");


        // The first route supplies the airline code for the logo and name, so the route list must
        // hold at least one entry.
        ArrayList<HashMap> flights = Var.toArrayList(bookingMessage.getIncludes().get("flight_route"));
        HashMap routeDetail = flights.get(0);


        // Default used when no cached airline code matches; the Glide request below then shows the
        // error drawable if the load fails.
        ProdukListEntity flightProvider = new ProdukListEntity();
        HashMap<String, ProdukListEntity> flightProviderList = TicketingHelper.getAirlinesMapFromFirebase(dataSession);
            // Skipped if no airline map is cached. The key match ignores case and the last match
            // wins. With no match, flightProvider stays a blank entity.
            if (flightProviderList != null)
            for (String key : Objects.requireNonNull(flightProviderList).keySet()){
                if(Var.toString(routeDetail.get("airplane_code"),"").equalsIgnoreCase(key)){
                    flightProvider = flightProviderList.get(key);
                }
            }


        ImageView flight_logo_iv = findViewById(R.id.plane_detail_logo_iv);
        // The target size is the logo view's current width and height.
        Glide.with(this)
                .load(flightProvider.getDrawable_url())
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.img_powered_by_sc)
                        .error(R.drawable.img_powered_by_sc)
                        .override(flight_logo_iv.getWidth(),flight_logo_iv.getHeight())
                )
                .into(flight_logo_iv);

        ((TextView) findViewById(R.id.plane_detail_ticket_date)).setText(Var.toString(flightProvider.getName(),"").concat(" ").concat(wa_num));


        // Field 2 is shown as the booking code.
        String kode = Var.getIgnoreBound(paramBookingMessages,2,"-");
        ((TextView) findViewById(R.id.plane_detail_booking_code)).setText(kode);




        // totalFlight, from additional data 71, picks which field supplies the second part of the
        // arrival text. Above 1 it is field 46, exactly 1 it is field 37, and 0 or less it is
        // field 22. The departure always joins field 18 and field 21. For example, totalFlight 2
        // gives field 18, a space, then field 46.
        int totalFlight = Var.toInt(bookingMessage.getValueFromAdditional_data(71),0);
        TextView departure_time_tv = findViewById(R.id.plane_detail_departure_time);
        TextView arrival_time_tv = findViewById(R.id.plane_detail_arrival_time);
        TextView departure_airport_tv = findViewById(R.id.plane_detail_departure_airport);
        TextView arrival_airport_tv = findViewById(R.id.plane_detail_arrival_airport);

        StringBuilder departure_date_raw;
        StringBuilder arrival_date_raw;
        String departure_date;
        String arrival_date;
        if(totalFlight > 1){
            departure_date_raw = new StringBuilder(Var.getIgnoreBound(paramBookingMessages,18,"00:00")
                    .concat(" ").concat
                            (Var.getIgnoreBound(paramBookingMessages,21,"-")));

            arrival_date_raw = new StringBuilder(Var.getIgnoreBound(paramBookingMessages,18,"00:00")
                    .concat(" ").concat
                            (Var.getIgnoreBound(paramBookingMessages,46,"-")));

        }else if(totalFlight > 0){
            departure_date_raw = new StringBuilder(Var.getIgnoreBound(paramBookingMessages,18,"00:00")
                    .concat(" ").concat
                            (Var.getIgnoreBound(paramBookingMessages,21,"-")));
            arrival_date_raw = new StringBuilder(Var.getIgnoreBound(paramBookingMessages,18,"00:00")
                    .concat(" ").concat
                            (Var.getIgnoreBound(paramBookingMessages,37,"-")));
        }else{
            departure_date_raw = new StringBuilder(Var.getIgnoreBound(paramBookingMessages,18,"00:00")
                    .concat(" ").concat
                            (Var.getIgnoreBound(paramBookingMessages,21,"-")));

            arrival_date_raw = new StringBuilder(Var.getIgnoreBound(paramBookingMessages,18,"00:00")
                    .concat(" ").concat
                            (Var.getIgnoreBound(paramBookingMessages,22,"-")));
        }

        // Both strings are parsed as "yyyy-MM-dd HH:mm" and shown as "dd MMM yyyy HH:mm".
        departure_date = DateTime.convert(Var.toString(departure_date_raw
                ,""),"yyyy-MM-dd HH:mm","dd MMM yyyy HH:mm");
        arrival_date = DateTime.convert(Var.toString(arrival_date_raw
                ,""),"yyyy-MM-dd HH:mm","dd MMM yyyy HH:mm");

        departure_time_tv.setText(departure_date);
        arrival_time_tv.setText(arrival_date);


        // Fields 10 and 11 hold the origin and destination codes. When a code has no entry in
        // airportNames, the code itself is shown.
        String origin = Var.getIgnoreBound(paramBookingMessages,10,"-");
        String destination = Var.getIgnoreBound(paramBookingMessages,11,"-");
        String origin_airport = Var.toString(airportNames.get(origin),origin);
        String destination_airport = Var.toString(airportNames.get(destination),destination);
        // The regex removes everything from the first comma to the end, so "Name, City" is shown
        // as "Name".
        departure_airport_tv.setText(origin_airport.replaceAll(",+.*",""));
        arrival_airport_tv.setText(destination_airport.replaceAll(",+.*",""));


        // Replaces the arrival text set above with the route's own date_arrive (yyyyMMdd) and
        // time_arrive. One route uses route 0, two routes use route 1, the last leg. With more
        // than two routes the field-based value stays.
        if(flights.size() == 1){
            arrival_time_tv.setText(DateTime.convert(
                    Var.toString(routeDetail.get("date_arrive"),"")
                            ,"yyyyMMdd","dd MMM yyyy") + " " +
                    Var.toString(routeDetail.get("time_arrive"),""));
        }else if(flights.size() == 2){
            HashMap routeDetail2 = flights.get(1);
            arrival_time_tv.setText(DateTime.convert(
                    Var.toString(routeDetail2.get("date_arrive"),"")
                            ,"yyyyMMdd","dd MMM yyyy") + " " +
                    Var.toString(routeDetail2.get("time_arrive"),""));
        }




        // Field 16 is reformatted from "dd/MMM/yyyy HH:mm" to "dd MMM yyyy - HH:mm" for the
        // payment countdown view.
        String countdown_time = Var.getIgnoreBound(paramBookingMessages,16,"");
        String countdown_time_final = DateTime.convert(countdown_time, "dd/MMM/yyyy HH:mm","dd MMM yyyy - HH:mm");

        TextView booking_countdown_tv = findViewById(R.id.plane_detail_booking_countdown);
        booking_countdown_tv.setText(countdown_time_final);


        // Rebuilt on each call so the rows are not added twice.
        passengers = new ArrayList();

        // Additional data 16, 17 and 18 give the adult, child and infant counts. They feed only
        // the summary text, not the passenger rows.
        int adultCount = Var.toInt(bookingMessage.getAdditional_datas().get(16),0);
        int childCount = Var.toInt(bookingMessage.getAdditional_datas().get(17),0);
        int infantCount = Var.toInt(bookingMessage.getAdditional_datas().get(18),0);


        // Each '#'-separated passenger is ':'-separated: 0 type, 1 title, 2 and 3 name parts
        // joined by a space, 5 ID, 6 phone. An empty field still splits into one element, so one
        // row typed Dewasa with title Tuan is added.
        String paramTrainPassenger[] = Var.getIgnoreBound(paramBookingMessages,30,"").split("#");

        // Title codes map to Indonesian honorifics, and an unknown code becomes "Tuan".
        HashMap titleList = new HashMap();
        titleList.put("MRS","Nyonya");
        titleList.put("MR","Tuan");
        titleList.put("MS","Nona");
        titleList.put("MSTR","Tuan");
        titleList.put("MISS","Nona");

        // ADT, CHD and INF map to adult, child and infant labels. An unknown type becomes "Dewasa"
        // and is numbered as an adult.
        HashMap paxTypeList = new HashMap();
        paxTypeList.put("ADT","Dewasa");
        paxTypeList.put("CHD","Anak");
        paxTypeList.put("INF","Bayi");


        // Each type is numbered separately from 1 in list order, so ADT, ADT, INF gives 1, 2, 1.
        int counterAdult = 1, counterBaby = 1, counterChild = 1;
        for(String passenger: paramTrainPassenger){
            String[] attr = passenger.split(":");
            String paxType = Var.toString(paxTypeList.get
                    (Var.getIgnoreBound(attr,0,"-")),"Dewasa");
            String paxTitle = Var.toString(titleList.get(
                    Var.getIgnoreBound(attr,1,"-")),"Tuan");
            String paxName = Var.getIgnoreBound(attr,2,"-") +
                    " " + Var.getIgnoreBound(attr,3,"-");
            String paxID = Var.getIgnoreBound(attr,5,"-");
            String paxWA = Var.getIgnoreBound(attr,6,"-");
            HashMap passengerDetail = new HashMap();
            if(paxType.equalsIgnoreCase("bayi")){
                passengerDetail.put("pax_number",counterBaby++);
            }else if(paxType.equalsIgnoreCase("anak")){
                passengerDetail.put("pax_number",counterChild++);
            }else{
                passengerDetail.put("pax_number",counterAdult++);
            }
            passengerDetail.put("pax_type",paxType);
            passengerDetail.put("pax_id",paxID);
            passengerDetail.put("pax_name",paxName);
            passengerDetail.put("pax_phone",paxWA);
            passengerDetail.put("pax_title",paxTitle);
            passengerDetail.put("is_airplane",true);

            passengers.add(passengerDetail);
        }

        // Chooses the string resource by which of the infant and child counts are non-zero. The
        // adult count is always included.
        String passenger_idle = "";
        if(infantCount > 0 && childCount > 0){
            passenger_idle = getString(R.string.ticket_plane_passenger_include_child_baby,
                    Var.toString(adultCount,"1"),
                    Var.toString(infantCount,"0"),
                    Var.toString(childCount,"0"));
        }else if(infantCount > 0 && childCount == 0){
            passenger_idle = getString(R.string.ticket_train_passenger_include_infant,
                    Var.toString(adultCount,"1"),
                    Var.toString(infantCount,"0"));
        }else if(infantCount == 0 && childCount > 0){
            passenger_idle = getString(R.string.ticket_train_passenger_include_child,
                    Var.toString(adultCount,"1"),
                    Var.toString(childCount,"0"));
        }else {
            passenger_idle = getString(R.string.ticket_train_passenger,
                    Var.toString(adultCount,"1"));
        }


        ((TextView) findViewById(R.id.plane_detail_passenger_summary)).setText(passenger_idle);
        // The click reads the passengers field at tap time, so it shows the rows built by the
        // latest call.
        findViewById(R.id.plane_detail_passenger_button).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                TrainDetailPassengerFragment trainDetailPassengerFragment = new TrainDetailPassengerFragment();
                trainDetailPassengerFragment.setArguments(TrainDetailPassengerFragment.getBundle(passengers));
                trainDetailPassengerFragment.show(getSupportFragmentManager(),"list_passenger_detail");
            }
        });
        findViewById(R.id.plane_detail_flight).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                showRouteDetail();
            }
        });

        // Only the booking's own discount applies here. onActivityResult adds a voucher to it
        // later.
        setDiscount(Var.toDouble(ticketData.getDiscount(),0));
        setNominal(Var.toDouble(Var.getIgnoreBound(paramBookingMessages,25,"0"),0));
        adminFee = Var.toDouble(Var.getIgnoreBound(paramBookingMessages,26,"0"),0);
        String appBalance = Var.toString(appSession.retrieve("prop:app:balance"),"");
        // For example, a price of 500,000, an admin fee of 7,500 and a discount of 0 give 507,500.
        setNominalTotal(getNominal()+adminFee-getDiscount());
        totalPriceView.setText(Locales.moneyNoFraction(Var.toString(getNominalTotal(), "0")));

        // Recomputes the same total and shows the discount row only when the discount is above
        // zero.
        refreshDiscount(getDiscount());
        ((TextView)findViewById(R.id.ticket_detail_total_price))
                .setText(Locales.moneyNoFraction(Var.toString(getNominal(),"0")));
        ((TextView)findViewById(R.id.ticket_detail_admin))
                .setText(Locales.moneyNoFraction(Var.toString(Var.toInt(adminFee,0),"0")));

        ((TextView)findViewById(R.id.ticket_detail_balance_tv))
                .setText(Locales.moneyNoFraction(appBalance));

        // A missing or unparsable balance counts as 0, so any positive total selects the top-up
        // layout.
        if(Var.toDouble(appBalance,0) < getNominalTotal()){
            findViewById(R.id.btn_payment_container).setVisibility(View.GONE);
            findViewById(R.id.btn_hold_booking_container).setVisibility(View.GONE);
            findViewById(R.id.btn_topup_container).setVisibility(View.VISIBLE);

            findViewById(R.id.ticket_balance_insufficient).setVisibility(View.VISIBLE);
            findViewById(R.id.ticket_detail_balance_container).setBackgroundResource(R.drawable.panel_light_red_rounded);
            ((TextView)findViewById(R.id.ticket_detail_balance_label)).setTextColor(ContextCompat.getColor(this,R.color.colorLevelPremium));
            ((TextView)findViewById(R.id.ticket_detail_balance_tv)).setTextColor(ContextCompat.getColor(this,R.color.colorLevelPremium));
            ((TextView)findViewById(R.id.ticket_balance_insufficient)).setTextColor(ContextCompat.getColor(this,R.color.colorLevelPremium));
            // btn_topup gets its listener only in this branch, the only one that makes it visible.
            findViewById(R.id.btn_topup).setOnClickListener(this);

        }else{
            // With enough balance, the pay and hold buttons show only for an unpaid booking,
            // matching onCreate.
            findViewById(R.id.btn_payment_container).setVisibility(ticketData.isHaspaid() ? View.GONE : View.VISIBLE);
            findViewById(R.id.btn_hold_booking_container).setVisibility(ticketData.isHaspaid() ? View.GONE : View.VISIBLE);
            findViewById(R.id.btn_topup_container).setVisibility(View.GONE);
            findViewById(R.id.ticket_balance_insufficient).setVisibility(View.GONE);
            findViewById(R.id.ticket_detail_balance_container).setBackgroundResource(R.drawable.panel_transparent_rounded_thin_lightgray);
            ((TextView)findViewById(R.id.ticket_detail_balance_label)).setTextColor(ContextCompat.getColor(this,R.color.colorInvoice));
            ((TextView)findViewById(R.id.ticket_detail_balance_tv)).setTextColor(ContextCompat.getColor(this,R.color.colorInvoice));
        }

        //FITUR VOUCHER
        findViewById(R.id.ticket_detail_voucher_et).setOnClickListener(this);
        // Not focusable in touch mode, so a tap reaches onClick and opens the voucher list instead
        // of a keyboard.
        findViewById(R.id.ticket_detail_voucher_et).setFocusableInTouchMode(false);
    }

    /**
     * Sends a step-2 plane message built from the merchant credentials and ticketData's airline
     * code, reff_id and booking code. Additional data 19 is fixed to "05" and 109 carries the
     * device log. The message goes as an encrypted, credentialed JSON POST with a progress
     * indicator.
     */
    private void requestBookingInfo() {
        PesawatMessage requestMessage;
        requestMessage = new PesawatMessage(
                appSession.retrieve("prop:app:merchantid"),
                appSession.retrieve("prop:app:merchantpin"),
                appSession.retrieve("prop:app:token")
        );
        requestMessage.setProductCode(ticketData.getMaskapai());
        requestMessage.setStep(2);
        requestMessage.setAdditional_dataValue(19, "05");
        requestMessage.setIncludesValue("reff_id",ticketData.getReffid());
        requestMessage.setIncludesValue("customer_id_1",ticketData.getBookcode());

        Device.getAddressLocation(this);
        requestMessage.setAdditional_dataValue(109,Device.getLogDevice(this));
        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_MP, "");
        messageComposer.setRequest_method("POST");
        messageComposer.setData_type(MessageComposer.FORMAT_JSON);
        messageComposer.setIs_credential(true);
        messageComposer.setIs_encrypted(true);
        messageComposer.setIs_show_progress(true);
        messageComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
            }

            @Override
            public void backgroundProcess(long l, long l1, boolean b) {

            }

            @Override
            public void afterProcess(BaseMessage baseMessage) {
                // An OK reply fills the screen. Any other reply shows its description in a warning
                // dialog that closes the activity on dismiss.
                bookingMessage = new PesawatMessage(baseMessage);
                if(bookingMessage.isOK()){
                    PlaneBookingActivity.this.populateBookingDetails();
                } else {
                    Affinity.info(PlaneBookingActivity.this, -1,
                            getString(R.string.title_warning), bookingMessage.getMessageDescription(),
                            (i, aBoolean) -> finishOnDismiss(i, aBoolean));
                }
            }

            // Ignores both arguments and always finishes, so the screen is never left without
            // booking data.
            private void finishOnDismiss(int i, Boolean aBoolean) {
                PlaneBookingActivity.this.finish();
            }
        });
        MessageSender messageSender = new MessageSender(this, messageComposer);
        messageSender.setRequestMessage(requestMessage);
        messageSender.execute();

    }
    /**
     * Passes the route list and the "flight_detail" map to the bottom sheet as Serializable
     * arguments. It is reached only through the listener that populateBookingDetails attaches, so
     * bookingMessage is set by then.
     */
    public final void showRouteDetail(){
        ArrayList<HashMap> flights = Var.toArrayList(bookingMessage.getIncludes().get("flight_route"));
        HashMap flightDetails = Var.toHashMap(bookingMessage.getIncludes().get("flight_detail"));

        Bundle bundle = new Bundle();
        bundle.putSerializable("flight_detail", flightDetails);
        bundle.putSerializable("flight_route", flights);

        DetailRutePlaneFragment2 bottomSheetRoute = DetailRutePlaneFragment2.newInstance();
        bottomSheetRoute.setArguments(bundle);
        bottomSheetRoute.show(getSupportFragmentManager(),"detail_route");
    }
    /**
     * The argument only decides visibility and the shown amount. The total is recomputed from the
     * discount field, and every caller passes getDiscount(). At zero the total view is left as it
     * was.
     */
    public final void refreshDiscount(double discount){

        if(discount > 0) {
            setNominalTotal(getNominal()+adminFee-getDiscount());
            findViewById(R.id.ticket_detail_discount_container).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.ticket_discount_amount))
                    .setText(Locales.moneyNoFraction(Var.toString(discount,"0")));
            totalPriceView.setText(Locales.moneyNoFraction(Var.toString(getNominalTotal(), "0")));

        }else{
            findViewById(R.id.ticket_detail_discount_container).setVisibility(View.GONE);
        }
    }
    /**
     * Runs only when the dialog returns true. It opens BookingSuccessActivity with the book type,
     * discount info, reff id and pending flag. The pending flag is read from isWaiting(), with
     * false as the fallback.
     */
    public final void openBookingSuccess(PesawatMessage successBooking, int i, Boolean aBoolean) {
        if(aBoolean) {
            new StringBuilder().append("onClick: ").append(successBooking.isPending());
            Bundle bundle = new Bundle();
            bundle.putString("book_type", "Pesawat");
            bundle.putString("discount_info", Var.toString(successBooking.getDiscountInfo(),""));
            bundle.putString("reff_id", Var.toString(successBooking.getReff_id(),""));
            bundle.putBoolean("is_pending", Var.toBoolean(successBooking.isWaiting(),false));
            Affinity.purge(this, BookingSuccessActivity.class,bundle);
        }
    }
    /**
     * A null response does nothing. A waiting response uses dialog type 2, any other type 1, and
     * the dialog's result goes on to openBookingSuccess.
     */
    public final void handlePrePayResult(int i, PesawatMessage prePayResponse) {
        if(prePayResponse!=null) {
            int type = 1;
            if (prePayResponse.isWaiting()) {
                type = 2;
            }
            Affinity.info(this, type, getString(R.string.title_info),
                    prePayResponse.getMessageDescription(), (i1, aBoolean)
                            -> openBookingSuccess(prePayResponse,i1,aBoolean));
        }
    }
    /**
     * Opens PlaneActivity only when the back confirmation is accepted.
     */
    private void returnToPlaneMenu(int i, Boolean aBoolean) {
        if(aBoolean) {
            Affinity.purge(this, PlaneActivity.class);
        }
    }
    /**
     * Stores the map under the same key that onCreate checks, so later visits skip the fetch. A
     * null string becomes "null" and fails the check before isEmpty is reached.
     */
    private void storeAirplaneDetails(int i, String s) {
        // keep the fetched airline map only when it holds real content
        if (!Var.toString(s, "null").equalsIgnoreCase("null") && !s.isEmpty()) {
            dataSession.store("prop:temp:airplane:details", s);
        }
    }

    /**
     * Only the result code is checked, not the request code. The discount is rebuilt from
     * ticketData's own discount each time: a booking discount of 20,000 with a 30,000 voucher
     * gives 50,000, and a later 10,000 voucher gives 30,000. The code is also stored in
     * ticketData, which btn_pay passes to TicketingHelper.prePesawatDoPay.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        new StringBuilder().append("onActivityResult: ").append(resultCode);
        // Matches the 62591 that onClick puts in the voucher bundle. The voucher amount is added
        // to the booking's own discount, so a second voucher replaces the first.
        if (resultCode == 62591) {
            String kodePromo = data.getStringExtra("kode_voucher");
            double discount = data.getDoubleExtra("nominal_voucher",0);

            setDiscount(Var.toDouble(ticketData.getDiscount(),0)+discount);
            refreshDiscount(getDiscount());
            ((TextView)findViewById(R.id.ticket_detail_voucher_et)).setText(kodePromo);
            ticketData.setVoucher_code(kodePromo);
        }else{
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    /**
     * When ticketData.ispurge() is true, leaving needs a confirmation and then goes to
     * PlaneActivity. The hold-booking button also goes through this path.
     */
    @Override
    public void onBackPressed() {
        if(ticketData.ispurge()) {
            Affinity.confirm(this,"Konfirmasi Pindah Halaman",
                    "Apakah Anda yakin akan kembali ke Menu Pesawat?\nData booking " +
                            "masih dapat dilihat di Menu "+
                            getString(R.string.title_activity_list_booking_plane),
                    (i, aBoolean) -> returnToPlaneMenu(i,aBoolean));
        }else {
            super.onBackPressed();
        }
    }
    /**
     * Marks step 2 of the ticketing progress and binds the total view before the request runs.
     * Every booking-dependent step runs only when the intent has extras.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        TextView tv = findViewById(R.id.ticketing_second_step_tv);
        ImageView iv = findViewById(R.id.ticketing_second_step_iv);
        tv.setTextColor(getResources().getColor(R.color.colorInvoice));
        iv.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_step_number_2_cyan));

        totalPriceView = findViewById(R.id.ticket_detail_total_pay);

        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            ticketData = new TicketDataHolder(bundle);

            String routeMessage = Var.toString(dataSession.retrieve("prop:temp:route"),"");
            airportNames = MessageParser.parsePesawatRoute(routeMessage);

            // When no airline map is cached, it is fetched and handed to storeAirplaneDetails.
            // populateBookingDetails reads airline data through
            // TicketingHelper.getAirlinesMapFromFirebase.
            if(dataSession.retrieve("prop:temp:airplane:details").isEmpty()){
                ApiConfig.fetchConfig(this, R.xml.bb_maskapai_map, "bb_maskapai_map",
                        (i, s) -> storeAirplaneDetails(i, s));
            }

            // For an unpaid booking the pay and hold buttons are shown and wired here.
            // populateBookingDetails hides them again if the balance is short.
            if(!ticketData.isHaspaid()) {
                findViewById(R.id.btn_payment_container).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_hold_booking_container).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_pay).setOnClickListener(this);
                findViewById(R.id.btn_hold_booking).setOnClickListener(this);
            }else{
                findViewById(R.id.btn_payment_container).setVisibility(View.GONE);
                findViewById(R.id.btn_hold_booking_container).setVisibility(View.GONE);
            }
            requestBookingInfo();

        }
    }

    /**
     * Routes the button taps. Hold booking reuses the back-press confirmation. The voucher list
     * gets the product id, the group "pesawat", the ticket price without the admin fee or
     * discount, and the request code that onActivityResult matches. Any other view goes to
     * BaseActivity.
     */
    @Override
    public void onClick(View view){
        if(view.getId() == R.id.btn_pay) {
            TicketingHelper.prePesawatDoPay(this, ticketData, (i,message)
                    -> handlePrePayResult(i, message));

        } else if(view.getId() == R.id.btn_hold_booking) {
            onBackPressed();

        }else if(view.getId() == R.id.btn_topup) {
            Affinity.purge(this, DepositActivity.class);

        } else if(view.getId() == R.id.ticket_detail_voucher_et){
            Bundle bundleVoucher = new Bundle();
            bundleVoucher.putString("idProduk",productId);
            bundleVoucher.putString("group","pesawat");
            bundleVoucher.putDouble("harga",getNominal());
            bundleVoucher.putInt("requestCode",62591);
            Affinity.listen(this, OptionVoucherListActivity.class,0,bundleVoucher);
        }else {
            super.onClick(view);
        }
    }

    /**
     * The setters do not recompute the total, so any change to the price or discount must be
     * followed by setNominalTotal.
     */
    public double getNominal () { return nominal; }
    public void setNominal ( double nominal){ this.nominal = nominal; }
    public double getDiscount () { return discount; }
    public void setDiscount ( double discount){ this.discount = discount; }
    public double getNominalTotal () { return nominalTotal; }
    public void setNominalTotal ( double nominalTotal){ this.nominalTotal = nominalTotal; }

}
