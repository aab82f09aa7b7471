/*
 * Binds one flight leg per row from AirplaneRoute2Entity items held in the BaseAdapter collection.
 * Each row shows the airline logo and name, the departure and arrival times with their airports,
 * an optional transit note, and the flight duration. The duration uses a value from
 * TicketingHelper.getSelisihWaktu, which is worked out from the provinces of the two airports.
 * Those provinces are looked up in the city data that dataSession holds under "prop:temp:city".
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.AirplaneRoute2Entity;
import com.bm.sc.bebasbayar.adapter.entity.AirplaneRouteEntity;
import com.bm.sc.bebasbayar.helper.MessageParser;
import com.bm.sc.bebasbayar.helper.TicketingHelper;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.setting.session.DataSession;

public class AirplaneRoute2Adapter extends BaseAdapter<AirplaneRoute2Entity, AirplaneRoute2Adapter.RouteViewHolder> {
    /**
     * Read on every bind to get the stored city data used for province lookups.
     */
    public final DataSession dataSession;

    public AirplaneRoute2Adapter(AdapterInvoker<AirplaneRoute2Entity> invoker) {
        super(invoker);
        dataSession = new DataSession(invoker.getInvokerActivity());
    }

    @Override
    public boolean isInvokerAccepted(AdapterInvoker<AirplaneRoute2Entity> invoker) {
        // Rejects invokers with no activity, because the constructor and every bind need that
        // activity.
        return invoker.getInvokerActivity() != null;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindLayoutInflated(RouteViewHolder holder, int position) {
        AirplaneRoute2Entity entity = collection.get(position);
        AirplaneRouteEntity start = entity.getDeparture();
        AirplaneRouteEntity end = entity.getArrival();
        String transitDuration = "";
        // The transit wait is computed only when the departure holds the previous leg's last time.
        // Otherwise the transit text ends with an empty string.
        if (start.getPrevious_route_last_time() != null && !start.getPrevious_route_last_time().equals(""))
            transitDuration = TicketingHelper.getDuration(start.getPrevious_route_last_time(), start.getTime());

        // setImageResource means getAirline_logo must return a drawable resource id, not a URL.
        holder.airlineIcon.setImageResource(entity.getAirline_logo());
        holder.airlineName.setText(entity.getAirline() + " " + entity.getFlight_number());
        // The transit note is hidden on the first leg (position 0) and shown on every later leg.
        // Its text is still set on every row.
        holder.transitText.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
        holder.transitText.setText(invoker.getInvokerActivity().getString(R.string.plane_transit_note, start.getAirport()) + " " + transitDuration);
        // Time on the first line and the airport on the second.
        holder.routeStart.setText(start.getTime() + "\n" + start.getAirport());
        holder.routeEnd.setText(end.getTime() + "\n" + end.getAirport());

        // Both airports are looked up against the same stored city data. The resulting int is
        // passed to getDuration together with the two times.
        int selisihWaktu = TicketingHelper.getSelisihWaktu(dataSession, MessageParser.getProvinceByCity(dataSession.retrieve("prop:temp:city"), start.getAirport()), MessageParser.getProvinceByCity(dataSession.retrieve("prop:temp:city"), end.getAirport()));
        holder.duration.setText(TicketingHelper.getDuration(start.getTime(), end.getTime(), selisihWaktu));
    }

    @Override
    public RouteViewHolder getViewHolder(View v, int viewType) {
        return new RouteViewHolder(v);
    }

    @Override
    public int getLayoutInflated() {
        return R.layout.component_route_airline_2;
    }

    /**
     * Holds the row's views from component_route_airline_2, so bind does not look them up again.
     */
    public static class RouteViewHolder extends RecyclerView.ViewHolder {
        public final ImageView airlineIcon;
        public final TextView transitText;
        public final TextView airlineName;
        public final TextView routeStart;
        public final TextView routeEnd;
        public final TextView duration;

        public RouteViewHolder(View v) {
            super(v);
            airlineIcon = v.findViewById(R.ViewIds.cra_maskapai_icon);
            transitText = v.findViewById(R.ViewIds.cra_transite);
            airlineName = v.findViewById(R.ViewIds.cra_maskapai_name);
            routeStart = v.findViewById(R.ViewIds.cra_route_start);
            routeEnd = v.findViewById(R.ViewIds.cra_route_end);
            duration = v.findViewById(R.ViewIds.cra_duration);
        }
    }
}
