/*
 * Shows a flight itinerary as a vertical timeline, one row per AirplaneRoute2Entity, supplied
 * through setCollection. cityNameMap is loaded once in the constructor and turns airport codes
 * into city labels. dataSession provides the stored city data used to pick provinces for the
 * duration calculation. Each bind styles the two timeline markers and loads the airline logo from
 * a URL with Glide. It also shows the transit row for legs after the first and formats each leg's
 * departure and arrival dates.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.AirplaneRoute2Entity;
import com.bm.sc.bebasbayar.adapter.entity.AirplaneRouteEntity;
import com.bm.sc.bebasbayar.helper.MessageParser;
import com.bm.sc.bebasbayar.helper.TicketingHelper;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.setting.session.DataSession;
import com.bm.sc.util.common.Var;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.vipulasri.timelineview.TimelineView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

public class AirplaneRouteDetailAdapter extends RecyclerView.Adapter<AirplaneRouteDetailAdapter.RouteDetailViewHolder> {
    public final DataSession dataSession;
    /**
     * Raw map keyed by airport code. When a code is missing, the row shows the code itself instead
     * of a city name.
     */
    public final HashMap cityNameMap;
    public final Activity activity;
    /**
     * Raw list, so onBindViewHolder has to cast each element back to AirplaneRoute2Entity.
     */
    public ArrayList items;

    public AirplaneRouteDetailAdapter(Activity activity) {
        this.activity = activity;
        dataSession = new DataSession(activity);
        new ConfigSession(activity);
        cityNameMap = TicketingHelper.getMapCityNameByCode(activity);
    }

    public void buildDateSchedule(String date){
        try {
            SimpleDateFormat sdfMySQL = new SimpleDateFormat("yyyy-MM-dd");
            Date tmpDate = sdfMySQL.parse(date);

            Calendar calStart = Calendar.getInstance();
            calStart.setTime(Objects.requireNonNull(tmpDate));
            Calendar dateStart = (Calendar) calStart.clone();
        } catch (ParseException e) {
            e.printStackTrace();
            Calendar dateStart = (Calendar) Calendar.getInstance().clone();
        }
    }

    public void setOnRouteListener(OnRouteDetailListener listener) {
    }

    @Override
    public int getItemCount() {
        // items stays null until setCollection is called.
        return items == null ? 0 : items.size();
    }

    public void setCollection(ArrayList<AirplaneRoute2Entity> collection) {
        // Keeps the caller's list itself rather than a copy, so the caller's later edits appear on
        // the next refresh.
        items = collection;
        // Full refresh. There are no per-item change notifications.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RouteDetailViewHolder holder, int position) {
        holder.timelineTop.initLine(position);
        // The start and end connector lines use the same light blue colour.
        holder.timelineTop.setEndLineColor(ResourcesCompat.getColor(activity.getResources(), R.color.light_blue, null), position);
        holder.timelineTop.setStartLineColor(ResourcesCompat.getColor(activity.getResources(), R.color.light_blue, null), position);
        holder.timelineTop.setMarker(AppCompatResources.getDrawable(activity, R.drawable.ic_circle_blue));
        holder.timelineBottom.setMarker(AppCompatResources.getDrawable(activity, R.drawable.ic_circle_dot_blue));

        // The cast fails if a list element is not an AirplaneRoute2Entity.
        AirplaneRoute2Entity entity = (AirplaneRoute2Entity) items.get(position);
        AirplaneRouteEntity start = entity.getDeparture();
        AirplaneRouteEntity end = entity.getArrival();
        String transitDuration = "";
        // Same rule as the other route adapters: the transit wait appears only when the previous
        // leg's last time is non-empty.
        if (start.getPrevious_route_last_time() != null && !start.getPrevious_route_last_time().equals(""))
            transitDuration = TicketingHelper.getDuration(start.getPrevious_route_last_time(), start.getTime());

        // The same drawable is used as the placeholder and the error image. The request is sized
        // to the icon's size at bind time.
        Glide.with(activity).load(entity.getDrawableUrl()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.img_powered_by_sc).error(R.drawable.img_powered_by_sc).override(holder.airlineIcon.getWidth(), holder.airlineIcon.getHeight())).into(holder.airlineIcon);
        holder.airlineName.setText(String.format("%s %s", entity.getAirline(), entity.getFlight_number()));
        // Hides the whole transit block, not just the text, on the first leg.
        holder.transitContainer.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
        holder.transitText.setText(String.format("%s %s", activity.getString(R.string.plane_transit_note, start.getAirport()), transitDuration));
        holder.routeStart.setText(start.getTime());
        // Var.toString falls back to the raw airport code when the city map has no entry for it.
        holder.startLabel.setText(Var.toString(cityNameMap.get(start.getAirport()), start.getAirport()));
        holder.routeEnd.setText(end.getTime());
        holder.endLabel.setText(Var.toString(cityNameMap.get(end.getAirport()), end.getAirport()));

        // Province lookups for both ends use the city data stored under "prop:temp:city". The
        // result is passed to getDuration together with the two times.
        int selisihWaktu = TicketingHelper.getSelisihWaktu(dataSession, MessageParser.getProvinceByCity(dataSession.retrieve("prop:temp:city"), start.getAirport()), MessageParser.getProvinceByCity(dataSession.retrieve("prop:temp:city"), end.getAirport()));
        holder.duration.setText(TicketingHelper.getDuration(start.getTime(), end.getTime(), selisihWaktu));

        String dateStartString = null;
        String dateEndString = null;
        // Day without padding plus a short month name, in the device locale.
        @SuppressLint("SimpleDateFormat") DateFormat df = new SimpleDateFormat("d MMM", Locale.getDefault());
        // If getCalendarFlight() returns null or formatting throws, the catch stores "-". The
        // finally block then writes whatever dateStartString holds, so the view ends up with
        // either the formatted date or "-".
        try{
            dateStartString = df.format(start.getCalendarFlight().getTime());
            holder.dateStart.setText(dateStartString);
        }catch (Exception e){
            holder.dateStart.setText("-");
            dateStartString = "-";
        } finally {
            holder.dateStart.setText(dateStartString);
        }

        // Same fallback pattern for the arrival date: the finally block writes the formatted date
        // or "-".
        try{
            dateEndString = df.format(end.getCalendarFlight().getTime());
            holder.dateEnd.setText(dateEndString);
        }catch (Exception e){
            holder.dateEnd.setText("-");
            dateEndString = "-";
        } finally {
            holder.dateEnd.setText(dateEndString);
        }
    }

    @NonNull
    @Override
    public RouteDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the row to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_airplane_route_detail, parent, false);
        return new RouteDetailViewHolder(view);
    }

    /**
     * Holds the timeline markers, the transit block, and the text views for the times, city labels
     * and dates of one leg.
     */
    public static class RouteDetailViewHolder extends RecyclerView.ViewHolder {
        public final TimelineView timelineTop;
        public final TimelineView timelineBottom;
        public final View transitContainer;
        public final ImageView airlineIcon;
        public final TextView transitText;
        public final TextView airlineName;
        public final TextView routeStart;
        public final TextView routeEnd;
        public final TextView duration;
        public final TextView startLabel;
        public final TextView endLabel;
        public final TextView dateStart;
        public final TextView dateEnd;

        public RouteDetailViewHolder(View v) {
            super(v);
            timelineTop = v.findViewById(R.ViewIds.timeline_top);
            timelineBottom = v.findViewById(R.ViewIds.timeline_bottom);
            transitContainer = v.findViewById(R.ViewIds.cl_transite);

            airlineIcon = v.findViewById(R.ViewIds.cra_maskapai_icon);
            transitText = v.findViewById(R.ViewIds.cra_transite);
            airlineName = v.findViewById(R.ViewIds.cra_maskapai_name);
            routeStart = v.findViewById(R.ViewIds.cra_route_start);
            routeEnd = v.findViewById(R.ViewIds.cra_route_end);
            duration = v.findViewById(R.ViewIds.cra_duration);

            startLabel = v.findViewById(R.ViewIds.tv_start_label);
            endLabel = v.findViewById(R.ViewIds.tv_end_label);

            dateStart = v.findViewById(R.ViewIds.cra_date_start);
            dateEnd = v.findViewById(R.ViewIds.cra_date_end);
        }
    }

    public interface OnRouteDetailListener {
        void onFlightDuration(int initSelisih, int duration);
    }
}
