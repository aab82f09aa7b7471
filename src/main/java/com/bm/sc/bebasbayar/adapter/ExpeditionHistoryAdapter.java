/*
 * Shows a list of ExpeditionEntity records as a vertical timeline with date, message, optional
 * position and a two-part status label. getItemViewType asks TimelineView for a type from the
 * row's position and the item count. RecyclerView passes that type to onCreateViewHolder, and the
 * holder hands it to the timeline marker, so each row's line shape fits its place in the list. The
 * holder builds its two-piece status label once with placeholder text, and onBindViewHolder only
 * rewrites the piece texts and redraws. The list reference given to the constructor is kept as is.
 */
package com.bm.sc.bebasbayar.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.ExpeditionEntity;
import com.bm.sc.bebasbayar.ui.widget.BabushkaText;
import com.bm.sc.util.format.DateTime;
import com.github.vipulasri.timelineview.TimelineView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ExpeditionHistoryAdapter extends RecyclerView.Adapter<ExpeditionHistoryAdapter.ExpeditionViewHolder> {
    public final List entities;

    public static class ExpeditionViewHolder extends RecyclerView.ViewHolder {
        public final BabushkaText statusText;
        public final TextView dateTimeText;
        public final TextView messageText;
        public final TextView positionText;
        public final TimelineView timeline;

        public ExpeditionViewHolder(View itemView, int viewType) {
            super(itemView);
            statusText = itemView.findViewById(R.id.exp_name);
            // Piece 0 holds the status in bold coloured text and piece 1 holds exp_name in bold
            // white on grey. onBindViewHolder addresses them by these indexes, so the order of the
            // two addPiece calls must stay.
            statusText.addPiece(new BabushkaText.Piece.Builder("-").style(Typeface.BOLD).textColor(Color.parseColor("#009688")).build());
            statusText.addPiece(new BabushkaText.Piece.Builder("-").backgroundColor(Color.GRAY).textColor(Color.WHITE).style(Typeface.BOLD).build());
            statusText.display();
            dateTimeText = itemView.findViewById(R.id.exp_date_time);
            messageText = itemView.findViewById(R.id.exp_pesan);
            positionText = itemView.findViewById(R.id.exp_position);

            timeline = itemView.findViewById(R.id.exp_marker);
            // viewType comes from getItemViewType, and RecyclerView only reuses a holder for rows
            // of the same type, so the line shape set here stays right after recycling.
            timeline.initLine(viewType);
        }
    }

    public ExpeditionHistoryAdapter(List<ExpeditionEntity> entities) {
        this.entities = entities;
    }

    @NotNull
    @Override
    public ExpeditionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent and wrapped straight into a holder; the suppression silences the
        // lint warning about the null root.
        @SuppressLint("InflateParams") View view = View.inflate(parent.getContext(), R.layout.component_expedition_history, null);
        return new ExpeditionViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(ExpeditionHistoryAdapter.ExpeditionViewHolder holder, int position) {
        // The cast is needed because the field is a raw List.
        ExpeditionEntity expeditionEntity = (ExpeditionEntity) entities.get(position);
        holder.dateTimeText.setText(DateTime.format(expeditionEntity.getWaktu(), "dd-MM-yyyy HH:mm"));
        holder.messageText.setText(expeditionEntity.getPesan());
        // An empty position or the literal text "null" in any case hides the row. Visibility is
        // set in both branches because a recycled holder may still carry the previous row's state.
        if (expeditionEntity.getPosisi().isEmpty() || expeditionEntity.getPosisi().equalsIgnoreCase("null")) {
            holder.positionText.setVisibility(View.GONE);
        } else {
            holder.positionText.setVisibility(View.VISIBLE);
            holder.positionText.setText(expeditionEntity.getPosisi());
        }
        // The trailing and leading spaces pad each piece inside its background, and display() must
        // run after setText for the new text to show.
        holder.statusText.getPiece(0).setText(expeditionEntity.getStatus() + " ");
        holder.statusText.getPiece(1).setText(" " + expeditionEntity.getExp_name() + " ");
        holder.statusText.display();
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows nothing instead of failing.
        return entities != null ? entities.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on both position and count, so it tells the first, last and middle rows
        // apart and the marker line ends at the top and bottom of the list.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }
}
