/*
 * Shows a selectable grid of bank icons for manual registration and keeps its own raw list rather
 * than using the base adapter. updateList supplies the data. onBindViewHolder draws the selected
 * index with a cyan panel and a checkmark. A tap on an icon moves the selection, rebinds all rows,
 * and passes the entity and the icon view to an optional Callback.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.BankRegisterEntity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class BankManualRegisAdapter extends RecyclerView.Adapter<BankManualRegisAdapter.AdapterHolder> {
    public Callback callback;
    /**
     * -1 matches no position, so no icon is selected until the first tap.
     */
    public int selectedPosition = -1;
    /**
     * This is a raw list: elements are cast to BankRegisterEntity when read, so it must hold only
     * that type.
     */
    public ArrayList items;

    /**
     * The first call adopts the caller's list by reference, and later calls clear that same list
     * and refill it. The identity check skips the copy when the same list is passed again, because
     * clear would empty it before addAll could read from it.
     */
    public void updateList(ArrayList<BankRegisterEntity> list) {
        if (items == null)
            items = list;
        else if (items != list) {
            items.clear();
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public BankManualRegisAdapter(Context ctx) {

    }

    @NotNull
    @Override
    public AdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.component_scfeature_register, parent, false);

        return new AdapterHolder(view);
    }

    private void onItemClick(AdapterHolder holder, int position, View v) {
        // The adapter position is stored for the highlight. notifyDataSetChanged then redraws the
        // previously selected icon as unselected.
        selectedPosition = holder.getAdapterPosition();
        notifyDataSetChanged();
        // The entity is read at the position captured at bind time, and the callback is optional.
        if (callback != null)
            callback.onClickData(position, (BankRegisterEntity) items.get(position), holder.getIconView());
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(AdapterHolder holder, int position) {
        BankRegisterEntity br = (BankRegisterEntity) items.get(position);
        holder.getIconView().setImageResource(br.getResId());
        // Both branches set the background and the checkmark, because recycled holders keep their
        // last state.
        if (position == selectedPosition) {
            holder.getIconView().setBackgroundResource(R.drawable.panel_cyan_rounded);
            holder.getChecklistView().setVisibility(View.VISIBLE);
        } else {
            holder.getIconView().setBackgroundResource(R.drawable.panel_white_rounded);
            holder.getChecklistView().setVisibility(View.GONE);
        }
        holder.getIconView().setOnClickListener((view)->onItemClick(holder, position, view));
    }

    @Override
    public int getItemCount() {
        // Returns zero until the first updateList call, so an adapter attached early shows an
        // empty grid.
        if (items != null)
            return items.size();
        else
            return 0;
    }

    public interface Callback {
        void onClickData(int position, BankRegisterEntity entity, View view);
    }

    public static class AdapterHolder extends RecyclerView.ViewHolder {
        private final ImageView iconView;
        private final ImageView checklistView;

        public AdapterHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.scf_icon);
            checklistView = view.findViewById(R.id.scf_checklist);
        }

        ImageView getIconView() {
            return iconView;
        }

        ImageView getChecklistView() {
            return checklistView;
        }
    }
}
