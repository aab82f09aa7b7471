/*
 * Shows outlet bank options as icons in a RecyclerView with a single selection. A tap records the
 * holder's adapter position in selectedPosition, and a full refresh redraws the rows so that only
 * that row has the cyan panel and a visible checkmark. Then onClickOutlet is called on the
 * Callback, if one was set through setCallback. Items come from updateList, which keeps the first
 * list object passed and later swaps its contents.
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

public class DepositTransferOutletAdapter extends RecyclerView.Adapter<DepositTransferOutletAdapter.AdapterHolder> {
    public ArrayList<BankRegisterEntity> items;
    public Callback callback;
    /**
     * Starts at NO_POSITION (-1), which matches no row, so nothing is highlighted before the first
     * tap; updateList leaves it unchanged.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    public DepositTransferOutletAdapter(Context context) {
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void updateList(ArrayList<BankRegisterEntity> list){
        if (this.items == null){
            // Skipped for the same object, because clear would empty it before addAll copies from
            // it.
            this.items = list;
        } else if (this.items != list) {
            this.items.clear();
            this.items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public final void onItemClick(AdapterHolder holder, int position, View view) {
        // Full refresh is needed so the previously selected row also loses its highlight.
        selectedPosition = holder.getAdapterPosition();
        notifyDataSetChanged(); // Update tampilan pada RecyclerView

        if (callback != null) {
            // Called after the selection is stored, with the holder's icon as the view.
            callback.onClickOutlet(position, items.get(position), holder.getIcon());
        }
    }

    @Override
    public void onBindViewHolder(AdapterHolder holder, int position) {
        BankRegisterEntity entity = items.get(position);

        holder.getIcon().setImageResource(entity.getResId());

        // Both branches set the background and checkmark, so a recycled holder never keeps another
        // row's highlight.
        if (position == selectedPosition) {
            holder.getIcon().setBackgroundResource(R.drawable.panel_cyan_rounded);
            holder.getChecklist().setVisibility(View.VISIBLE);

        } else {
            holder.getIcon().setBackgroundResource(R.drawable.panel_white_rounded);
            holder.getChecklist().setVisibility(View.GONE);
        }

        // The listener is replaced on each bind, so the tap refers to the row now shown.
        holder.getIcon().setOnClickListener(view -> onItemClick(holder, position, view));
    }

    @NotNull
    @Override
    public AdapterHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.component_va_register, viewGroup, false);
        return new AdapterHolder(view);
    }

    // BEAN

    public static class AdapterHolder extends RecyclerView.ViewHolder {
        public final ImageView icon, checklist;

        public AdapterHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.scf_icon);
            checklist = itemView.findViewById(R.id.scf_checklist);
        }

        public ImageView getIcon() {
            return icon;
        }

        public ImageView getChecklist() {
            return checklist;
        }
    }

    // CALLBACK

    public interface Callback {
        void onClickOutlet(int position, BankRegisterEntity entity, View view);
    }
}
