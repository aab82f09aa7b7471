/*
 * Lists title and content pairs for a QR receipt detail. Each item is a map read by the keys
 * "title" and "content", and Var.toString turns each value into text with an empty-string
 * fallback. addAll replaces the whole backing list with the given items.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.util.common.Var;

import java.util.ArrayList;
import java.util.HashMap;

public class QRStrukDetailAdapter extends RecyclerView.Adapter<QRStrukDetailAdapter.ViewHolder> {
    /**
     * The list is final, so its contents are replaced in place rather than swapping in the
     * caller's list.
     */
    public final ArrayList<HashMap<String, Object>> items = new ArrayList<>();

    public QRStrukDetailAdapter() {
    }

    public void addAll(ArrayList<HashMap<String, Object>> items) {
        // Clearing first makes a repeated call replace the rows instead of appending. The items
        // are copied in, and the caller's list is not kept.
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.titleText.setText(Var.toString(items.get(position).get("title"), ""));
        holder.contentText.setText(Var.toString(items.get(position).get("content"), ""));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_list_qr_struk_detail, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView contentText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_qr_detail_title);
            contentText = itemView.findViewById(R.id.tv_qr_detail_content);
        }
    }
}
