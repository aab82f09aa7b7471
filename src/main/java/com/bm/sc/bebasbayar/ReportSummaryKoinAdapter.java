/*
 * Shows coin report rows, each a HashMap holding an HTML "content" string and a "tipe_koin" type.
 * Rows are appended with addItem, which refreshes the whole list. onCreateViewHolder inflates the
 * row layout and stores the parent's context, which onBindViewHolder later uses to load the coin
 * icon, so binding relies on a holder having been created first.
 */
package com.bm.sc.bebasbayar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.util.android.Compat;
import com.bm.sc.util.common.Var;

import java.util.ArrayList;
import java.util.HashMap;

public class ReportSummaryKoinAdapter extends RecyclerView.Adapter<ReportSummaryKoinAdapter.ViewHolder>{
    public Context context;
    /**
     * Raw list whose elements are cast back to HashMap<String, Object> on bind, so any other
     * element type fails there.
     */
    public final ArrayList items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        HashMap<String, Object> item = (HashMap<String, Object>) items.get(position);

        // A missing content value becomes an empty string before HTML parsing.
        holder.contentText.setText(Compat.Html_fromHtml(Var.toString(item.get("content"), "")));

        // Only the exact string "Koin" selects the regular coin icon; any other value, including a
        // missing type, shows the blue icon.
        if(Var.toString(item.get("tipe_koin"), "").equals("Koin")){
            holder.koinIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_koin_biasa));
        }else{
            holder.koinIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_blue_koin));
        }

        // Only the last row hides its divider; recycled holders must show it again
        if(position == getItemCount() - 1)
            holder.divider.setVisibility(View.GONE);
        else
            holder.divider.setVisibility(View.VISIBLE);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_list_report_summary_koin, parent, false);
        return new ViewHolder(view);
    }

    public void addItem(HashMap<String, Object> item) {
        items.add(item);

        // Redraws every row on each append, which also lets the previously last row show its
        // divider again.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView koinIcon;
        public final TextView contentText;
        public final View divider;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            koinIcon = itemView.findViewById(R.id.iv_koin_report);
            contentText = itemView.findViewById(R.id.tv_koin_report);
            divider = itemView.findViewById(R.id.divider_koin_report);
        }
    }
}
