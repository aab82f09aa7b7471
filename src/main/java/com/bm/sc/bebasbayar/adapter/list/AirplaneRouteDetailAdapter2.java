/*
 * Shows a flight itinerary on the same timeline row layout as AirplaneRouteDetailAdapter, but each
 * item is a string-keyed map instead of an entity. Dates, times, origin, destination, transit info
 * and duration are read straight from map keys. The "yyyyMMdd" dates are reformatted as day and
 * short month. On every bind, the airline name and logo URL are found by matching the map's
 * "airplane_code" against the airline map that TicketingHelper builds from dataSession.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.Context;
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
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.helper.TicketingHelper;
import com.bm.sc.bebasbayar.setting.session.DataSession;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.vipulasri.timelineview.TimelineView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class AirplaneRouteDetailAdapter2 extends RecyclerView.Adapter<AirplaneRouteDetailAdapter2.RouteDetailViewHolder2> {
    public final Context context;

    /**
     * Not final: onBindViewHolder recreates it if it has been set to null.
     */
    public DataSession dataSession;
    /**
     * Raw list. Either null or the first list passed to updateList.
     */
    public ArrayList items;

    public AirplaneRouteDetailAdapter2(Context context){
        this.context = context;
        dataSession = new DataSession(context);
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void updateList(ArrayList<HashMap<String, Object>> items){
        // The first call adopts the caller's list. A later call with a different list clears that
        // first list and copies the new items into it, so the first caller's list is overwritten.
        // A call with the same list only triggers a refresh.
        if (this.items == null)
            this.items = items;
        else if (this.items != items){
            this.items.clear();
            this.items.addAll(items);
        }

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RouteDetailViewHolder2 holder, int position) {
        holder.timelineTop.initLine(position);
        holder.timelineTop.setEndLineColor(ResourcesCompat.getColor(context.getResources(), R.color.light_blue, null), position);
        holder.timelineTop.setStartLineColor(ResourcesCompat.getColor(context.getResources(), R.color.light_blue, null), position);
        holder.timelineTop.setMarker(AppCompatResources.getDrawable(context, R.drawable.ic_circle_blue));
        holder.timelineBottom.setMarker(AppCompatResources.getDrawable(context, R.drawable.ic_circle_dot_blue));

        // Unchecked cast. Every element is expected to be a HashMap<String, Object>.
        HashMap<String, Object> map = (HashMap<String, Object>) items.get(position);
        String dateDeparture = Var.toString(map.get("date_departure"),"");
        String dateArrive = Var.toString(map.get("date_arrive"),"");
        // Missing dates arrive here as "" because of the defaults on the lines above.
        dateDeparture = DateTime.convert(dateDeparture, "yyyyMMdd", "dd MMM");
        dateArrive = DateTime.convert(dateArrive, "yyyyMMdd", "dd MMM");

        holder.transitContainer.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
        // Origin and destination show "-" when absent. The other text fields show an empty string.
        holder.startLabel.setText(Var.toString(map.get("origin"),"-"));
        holder.endLabel.setText(Var.toString(map.get("destination"),"-"));
        holder.transitText.setText(Var.toString(map.get("info_transit"),""));
        holder.duration.setText(Var.toString(map.get("flight_duration"),""));
        holder.routeStart.setText(Var.toString(map.get("time_departure"),""));
        holder.routeEnd.setText(Var.toString(map.get("time_arrive"),""));

        holder.dateStart.setText(dateDeparture);
        holder.dateEnd.setText(dateArrive);

        // Guards against dataSession having been cleared, because the airline lookup below needs
        // it.
        if(dataSession == null){
            dataSession = new DataSession(context);
        }

        // Starts as an empty ProdukListEntity. When no airline code matches, the name and logo URL
        // come from this object through the Var.toString defaults.
        ProdukListEntity entity = new ProdukListEntity();
        // The airline map is fetched again on every bind. requireNonNull throws if it is null.
        HashMap<String, ProdukListEntity> onMap = TicketingHelper.getAirlinesMapFromFirebase(dataSession);
        // Compares every key, ignoring case. If more than one key matches, the last one reached in
        // HashMap order wins.
        for (String key : Objects.requireNonNull(onMap).keySet()){
            // get airlines name
            if (Var.toString(map.get("airplane_code"),"").equalsIgnoreCase(key)){
                // A key mapped to null makes entity null, and the requireNonNull calls below then
                // throw.
                entity = onMap.get(key);
            }
        }

        // Airline name and flight number joined by a space. Either one falls back to "-".
        String text_airline = Var.toString(Objects.requireNonNull(entity).getName(),"-")
                .concat(" ").concat(Var.toString(map.get("flight_number"),"-"));
        String imageUrl = Var.toString(Objects.requireNonNull(entity).getDrawable_url(), "");

        holder.airlineName.setText(text_airline);
        // The same drawable is used as the placeholder and the error image. The image is sized to
        // the icon at bind time.
        Glide.with(context).load(imageUrl).apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.img_powered_by_sc)
                .error(R.drawable.img_powered_by_sc)
                .override(holder.airlineIcon.getWidth(), holder.airlineIcon.getHeight())
        ).into(holder.airlineIcon);
    }

    @NonNull
    @Override
    public RouteDetailViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same row layout as AirplaneRouteDetailAdapter.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_airplane_route_detail, parent, false);
        return new RouteDetailViewHolder2(view);
    }

    /**
     * View lookups for one leg of the component_airplane_route_detail row.
     */
    public static class RouteDetailViewHolder2 extends RecyclerView.ViewHolder {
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

        public RouteDetailViewHolder2(View v) {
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
}
