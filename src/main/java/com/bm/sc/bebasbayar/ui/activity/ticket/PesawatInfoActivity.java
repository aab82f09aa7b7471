/*
 * Shows the details of one flight offer and lets the user book it, check its price, or close. The
 * route, date, price, airline and each flight leg are all read from the launching intent's extras.
 * onCreate builds pesawatMessage, airlineMap and airportNames from the bundle and stored session
 * data, then showRouteDetails parses the flight string into one AirplaneRoute2Entity per leg for
 * an AirplaneRoute2Adapter. Which action button appears depends on whether a price was passed and
 * whether the trip is a return trip. A price check started from onClick ends in handlePriceResult,
 * which reuses the priceText and position set earlier and sets the activity result with the new
 * price.
 */
package com.bm.sc.bebasbayar.ui.activity.ticket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.AirplaneRoute2Entity;
import com.bm.sc.bebasbayar.adapter.entity.AirplaneRouteEntity;
import com.bm.sc.bebasbayar.adapter.entity.PlaneScheduleEntity;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.list.AirplaneRoute2Adapter;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.MessageParser;
import com.bm.sc.bebasbayar.helper.TicketingHelper;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.message.mp.PesawatMessage;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Locales;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class PesawatInfoActivity extends BaseActivity implements AdapterInvoker<AirplaneRoute2Entity> {
    public static final String PRODUCT_TAG  = "product:tag";
    public static final String ROUTES_TAG   = "routes:tag";
    public static final String FLIGHT_TAG   = "flight:tag";
    public static final String PRICE_TAG    = "price:tag";
    public static final String RO_TAG       = "ro:tag";
    public static final String POSITION_TAG = "position:tag";

    /**
     * Set by showRouteDetails; handlePriceResult writes the checked price into it, and the button
     * that starts that check only gets its listener in showRouteDetails.
     */
    public TextView priceText;
    /**
     * Row index passed in under POSITION_TAG; it stays -1 when absent and is sent back in the
     * result intent.
     */
    public int position = -1;

    public PesawatMessage pesawatMessage;
    /**
     * Holds ProdukListEntity values keyed either by product code or by product code, '_' and a
     * two-character flight prefix.
     */
    public HashMap airlineMap;
    /**
     * Maps airport codes to display names, parsed from the session entry "prop:temp:route".
     */
    public HashMap airportNames;

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_pesawat_info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing can be shown, so a warning is raised whose dismissal callback
        // finishes the activity.
        if (bundle != null) {

            pesawatMessage  = TicketingHelper.getPesawatMessageFromBundle(this, bundle);

            airlineMap      = TicketingHelper.getMaskapaiMap();
            airportNames    = MessageParser.parsePesawatRoute(dataSession.retrieve("prop:temp:route"));
            position        = bundle.getInt(POSITION_TAG, position);

            showRouteDetails(bundle);
        } else {
            Affinity.info(this, 2,
                    getString(R.string.title_warning), getString(R.string.plane_err_empty_data),
                    (code, resp) -> PesawatInfoActivity.this.onEmptyDataDismissed(code, resp));
        }
    }

    /**
     * Fills the screen from the bundle; a missing product stops here with a warning whose
     * dismissal finishes the activity.
     */
    private void showRouteDetails(Bundle bundle) {
        ProdukListEntity product    = bundle.getParcelable(PRODUCT_TAG);
        if(product==null) {
            Affinity.info(this, 2,
                    getString(R.string.title_warning), getString(R.string.plane_err_empty_data),
                    (code, resp) -> PesawatInfoActivity.this.onWarningDismissed(code, resp));
            return;
        }

        String price            = bundle.getString(PRICE_TAG, "");
        // isReturnTrip only matters at the end of this method, where it decides which action
        // buttons are visible.
        boolean isReturnTrip    = bundle.getBoolean(RO_TAG, false);

        //Route
        String route = Var.toString(airportNames.get(bundle.getString(String.valueOf(12))), "n/a")+" - "+
                Var.toString(airportNames.get(bundle.getString(String.valueOf(13))),  "n/a");
        ((TextView) findViewById(R.id.plane_info_route)).setText(route);

        //Date
        String date = bundle.getString(String.valueOf(14));
        // The bundle value under key "14" is read as yyyy-MM-dd and rewritten with full weekday
        // and month names.
        date = DateTime.parse(date, "yyyy-MM-dd", "EEEE, dd MMMM yyyy");
        ((TextView) findViewById(R.id.plane_info_date)).setText(date);

        //Price
        priceText = findViewById(R.id.plane_info_price);
        // An empty price shows "-"; otherwise Locales.money formats the amount and "/org" is
        // appended, the same form handlePriceResult uses.
        if(price.isEmpty()){
            priceText.setText("-");
        }else {
            priceText.setText(Locales.money(price)+"/org");
        }

        //Airplane
        ProdukListEntity prefixAirline;
        // A product without a logo takes it from the airlineMap entry for its code; requireNonNull
        // throws NullPointerException when that code has no entry.
        if (Objects.requireNonNull(product).getDrawable_resid()==null) {
            prefixAirline = (ProdukListEntity) airlineMap.get(product.getCode());
            product.setDrawable_res(Objects.requireNonNull(prefixAirline).getDrawable_resid());
        }
        int airline_logo        = Var.toInt(product.getDrawable_resid(), 0);
        String airline_name     = product.getName();

        //Routes
        ArrayList<AirplaneRoute2Entity> routes = new ArrayList<>();
        // Legs are joined by '>'; an empty or missing FLIGHT_TAG still yields one empty leg,
        // because splitting "" gives [""].
        String[] flights                    = bundle.getString(FLIGHT_TAG, "").split(">");
        String prevFlightNumber             = "";
        for (int i = 0; i < flights.length; i++) {
            String[] flight = flights[i].trim().split(" ");
            String flightNumber;
            int indexFlightTime, indexArrivalAirport, indexAirport;
            // Tokens within a leg are separated by single spaces. With more than four tokens the
            // flight number spans two tokens: "XY 123 AAA BBB 06:00-08:50" gives flight "XY123",
            // from AAA, to BBB and time "06:00-08:50". With four or fewer tokens the number is one
            // token and each index shifts down by one.
            if (flight.length>4) {
                flightNumber =  Var.getIgnoreBound(flight, 0, "") + Var.getIgnoreBound(flight, 1, "");
                indexFlightTime = 4;
                indexArrivalAirport = 3;
                indexAirport = 2;
            } else {
                flightNumber = Var.getIgnoreBound(flight, 0, "");
                indexFlightTime = 3;
                indexArrivalAirport = 2;
                indexAirport = 1;
            }

            // The time token is split on '-' into take-off and landing times, with "-" passed as
            // the default for a missing piece.
            String[] time = Var.getIgnoreBound(flight, indexFlightTime, "-").split("-");
            String takeOffTime = Var.getIgnoreBound(time, 0, "-");
            String landingTime = Var.getIgnoreBound(time, 1, "-");

            //Replace airline if multi-ticket
            if(i>0){
                // From the second leg on, a flight number that differs from the previous leg's
                // builds a key from the product code, '_' and the number's first two characters,
                // or nothing when the number has two characters or fewer. Code "P" with "XY123"
                // gives "P_XY". A match replaces name and logo for this leg, and because the
                // variables persist, for later legs too.
                if(!prevFlightNumber.equals(flightNumber)) {
                    String csubstr = flightNumber.length()>2? flightNumber.substring(0,2) : "";
                    String key = product.getCode()+"_"+csubstr;
                    if(airlineMap.containsKey(key)){
                        ProdukListEntity prefix = (ProdukListEntity) airlineMap.get(key);
                        airline_name = Objects.requireNonNull(prefix).getName();
                        airline_logo = Var.toInt(prefix.getDrawable_resid(), 0);
                    }
                }
            }

            //Take off route
            String fromCode = Var.getIgnoreBound(flight, indexAirport, "-");
            // An airport code with no entry in airportNames is shown as the code itself.
            String fromName = Var.toString(airportNames.get(fromCode), fromCode);

            AirplaneRouteEntity departureRoute = new AirplaneRouteEntity(1);
            departureRoute.setTime(takeOffTime);
            departureRoute.setFlight_number(flightNumber);
            departureRoute.setAirport(fromName);
            if(i > 0) {
                // routes gets exactly one entry per leg, so index i-1 is the previous leg, and its
                // landing time is stored on this departure.
                departureRoute.setPrevious_route_last_time(routes.get(i-1).getArrival().getTime());
            }

            //Landing route
            String toCode = Var.getIgnoreBound(flight, indexArrivalAirport, "-");
            String toName = Var.toString(airportNames.get(toCode), toCode);

            AirplaneRouteEntity landingRoute = new AirplaneRouteEntity(2);
            landingRoute.setTime(landingTime);
            landingRoute.setFlight_number(flightNumber);
            landingRoute.setAirport(toName);

            //Set init value
            AirplaneRoute2Entity airplaneEntity = new AirplaneRoute2Entity(flightNumber, airline_name);
            airplaneEntity.setAirline_logo(airline_logo);
            airplaneEntity.setDeparture(departureRoute);
            airplaneEntity.setArrival(landingRoute);

            routes.add(airplaneEntity);
            prevFlightNumber = flightNumber;
        }
        AirplaneRoute2Adapter routeAdapter = new AirplaneRoute2Adapter(this);
        routeAdapter.updateList(routes);

        RecyclerView routeListRView = findViewById(R.id.plane_flight_route);
        routeListRView.setLayoutManager(new LinearLayoutManager(this));
        routeListRView.setNestedScrollingEnabled(false);
        routeListRView.setAdapter(routeAdapter);

        // The book button shows only with a known price on a one-way trip, and the price-check
        // button only with no price on a one-way trip. On a return trip neither button shows.
        findViewById(R.id.plane_info_action).setVisibility(price.isEmpty()||isReturnTrip?View.GONE:View.VISIBLE);
        findViewById(R.id.plane_info_action).setOnClickListener(this);

        findViewById(R.id.plane_info_action_2).setVisibility(price.isEmpty()&&!isReturnTrip?View.VISIBLE:View.GONE);
        findViewById(R.id.plane_info_action_2).setOnClickListener(this);

        // The close button gets its listener whatever the price or trip type.
        findViewById(R.id.plane_info_action_3).setOnClickListener(this);
    }
    @Override
    public String getClassSimpleName() {
        return "pesawatinfo";
    }

    @Override
    public Activity getInvokerActivity() {
        return this;
    }

    /**
     * Both dismissal callbacks ignore their arguments and only finish the activity.
     */
    private void onEmptyDataDismissed(int code, Boolean isConfirmed) {
        finish();
    }
    public final void onWarningDismissed(int code, Boolean isConfirmed) {
        finish();
    }

    @Override
    public void adapterResult(BaseAdapter adapter, AirplaneRoute2Entity entry, int what) {

    }

    /**
     * Callback of the price check, which reads the price from slot 67; an empty or "0" value
     * leaves the screen unchanged. Otherwise it shows the price, swaps the check button for the
     * book button, and sets RESULT_OK carrying "price" and the launch position. The activity stays
     * open, so the result is delivered when it later finishes.
     */
    public final void handlePriceResult(int code, PesawatMessage message) {
        String balance = message.getValueFromAdditional_data(67);
        if(!balance.isEmpty()&&!balance.equals("0")) {
            priceText.setText(Locales.money(balance)+"/org");

            findViewById(R.id.plane_info_action).setVisibility(View.VISIBLE);
            findViewById(R.id.plane_info_action_2).setVisibility(View.GONE);

            Intent intent = new Intent();
            intent.putExtra("price", balance);
            intent.putExtra("position", position);
            setResult(RESULT_OK, intent);
        }
    }

    @Override
    public void onClick(View view) {
        // Extras are read again on each click rather than kept from onCreate.
        Bundle bundle = getIntent().getExtras();
        if(view.getId()==R.id.plane_info_action) {
            // Booking forwards the full launch extras unchanged to PesawatFormActivity.
            Affinity.launch(this, PesawatFormActivity.class, getIntent().getExtras());
        }else if(view.getId()==R.id.plane_info_action_2) {
            if(bundle==null) return;
            ProdukListEntity product = (ProdukListEntity) bundle.getSerializable(PRODUCT_TAG);
            if(product==null) return;
            String[] routes = bundle.getStringArray(ROUTES_TAG);
            // The schedule entry is built from the product and the ROUTES_TAG array with an empty
            // string and a 0.0 price, and the check's reply is routed into handlePriceResult.
            PlaneScheduleEntity planeEntity = new PlaneScheduleEntity(product, "", routes, 0.0);
            TicketingHelper.pesawatCheckPrice(this, pesawatMessage, planeEntity, (code, message) -> PesawatInfoActivity.this.handlePriceResult(code, message));
        }else if(view.getId()==R.id.plane_info_action_3) {
            finish();
        }else {
            // Clicks on any other view go to BaseActivity's handling.
            super.onClick(view);
        }
    }



}
