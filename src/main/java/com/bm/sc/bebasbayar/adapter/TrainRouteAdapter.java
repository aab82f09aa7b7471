/*
 * Draws a train journey as a vertical timeline, one row per TrainRouteEntity. The entity's own
 * view type (0 to 3) picks the marker drawable and which texts are filled and which views show.
 * RecyclerView's view type is separate: it comes from TimelineView from the row's position and the
 * list size, and it only shapes the timeline line when a holder is created. The four marker
 * drawables are loaded once in the constructor and handed to every row.
 */
package com.bm.sc.bebasbayar.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.TrainRouteEntity;
import com.github.vipulasri.timelineview.TimelineView;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class TrainRouteAdapter extends RecyclerView.Adapter<TrainRouteAdapter.TrainRouteViewHolder> {

    /**
     * Holds the list passed to the constructor, not a copy. Changes the caller makes show up once
     * the adapter is notified. The items are cast to TrainRouteEntity when bound.
     */
    public final ArrayList entities;

    public final Drawable headerMarker;
    public final Drawable stationMarker;
    public final Drawable departMarker;
    public final Drawable arriveMarker;

    public TrainRouteAdapter(Context context, ArrayList<TrainRouteEntity> entities) {
        this.entities = entities;

        // The header and station markers load the same resource, so those two row kinds show the
        // same marker.
        stationMarker = AppCompatResources.getDrawable(context, R.drawable.bb_marker_station_full);
        headerMarker = AppCompatResources.getDrawable(context, R.drawable.bb_marker_station_full);
        departMarker = AppCompatResources.getDrawable(context, R.drawable.bb_marker_train_depart);
        arriveMarker = AppCompatResources.getDrawable(context, R.drawable.bb_marker_train_arrive);
    }

    @NotNull
    @Override
    public TrainRouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the RecyclerView without attaching, so the row's own root layout params
        // are kept.
        final View inflated = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_route_train, parent, false);

        // The viewType here is TimelineView's position-based type from getItemViewType, not the
        // entity's view type.
        return new TrainRouteViewHolder(inflated, viewType);
    }

    @Override
    public void onBindViewHolder(@NotNull TrainRouteViewHolder viewHolder, int position) {
        TrainRouteEntity entity = (TrainRouteEntity) entities.get(position);

        // view types: 0 header, 1 depart, 2 arrive, 3 station with train
        boolean depart = entity.getView_type() == 1;
        boolean arrive = entity.getView_type() == 2;

        // Type 3 sets the time and train. Types 1 and 2 set the time and station. Any other value,
        // including 0, is drawn as a header with only the duration info.
        if (entity.getView_type() == 3) {
            // marker
            viewHolder.timeline.setMarker(stationMarker);
            // time
            viewHolder.time.setText(entity.getTime());
            // train
            viewHolder.trainIcon.setImageResource(entity.getTrain_logo());
            viewHolder.trainName.setText(entity.getTrain());
        } else if (depart || arrive) {
            // marker
            viewHolder.timeline.setMarker(depart ? departMarker : arriveMarker);
            // time
            viewHolder.time.setText(entity.getTime());
            // station
            viewHolder.stationCode.setText(entity.getStation_code());
            viewHolder.station.setText(entity.getStation());
        } else {
            // marker
            viewHolder.timeline.setMarker(headerMarker);
            // info
            viewHolder.info.setText(entity.getDuration_info());
        }

        // Visibility is set on every bind because holders are recycled across entity types. For
        // type 0, time and trainRow are INVISIBLE, card is GONE and voidView is VISIBLE. For type
        // 1 or 2, time and card are VISIBLE, trainRow is INVISIBLE and voidView is GONE. For type
        // 3, time and trainRow are VISIBLE and card and voidView are GONE.
        viewHolder.time.setVisibility(entity.getView_type() != 0 ? View.VISIBLE : View.INVISIBLE);
        viewHolder.trainRow.setVisibility(entity.getView_type() == 3 ? View.VISIBLE : View.INVISIBLE);
        viewHolder.card.setVisibility(!depart && !arrive ? View.GONE : View.VISIBLE);
        viewHolder.voidView.setVisibility(entity.getView_type() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView pools holders by this type, so a holder is only reused for rows with the
        // same position type, and the line drawn once by initLine stays right.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    public static class TrainRouteViewHolder extends RecyclerView.ViewHolder {

        public final TextView time;
        public final TextView station;
        public final TextView stationCode;
        public final View trainRow;
        public final ImageView trainIcon;
        public final TextView trainName;
        public final View card;
        public final TimelineView timeline;
        public final TextView info;
        public final View voidView;

        public TrainRouteViewHolder(View itemView, int viewType) {
            super(itemView);

            // ui
            trainIcon = itemView.findViewById(R.id.crt_train_icon);

            // marker
            timeline = itemView.findViewById(R.id.crt_marker);
            // Runs once per holder, so the line shape depends only on the position type the holder
            // was created for.
            timeline.initLine(viewType);

            // info
            time = itemView.findViewById(R.id.crt_time);
            trainName = itemView.findViewById(R.id.crt_train_name);
            info = itemView.findViewById(R.id.crt_info);
            stationCode = itemView.findViewById(R.id.crt_station_code);
            station = itemView.findViewById(R.id.crt_station);
            trainRow = itemView.findViewById(R.id.crt_train);
            card = itemView.findViewById(R.id.crt_card);
            voidView = itemView.findViewById(R.id.crt_void);
        }
    }
}
