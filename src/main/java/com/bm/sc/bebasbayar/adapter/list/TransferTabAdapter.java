/*
 * Renders a row of transfer tabs from a list of names and highlights the selected one. On a tap it
 * reports the position, a type string and the tab name to the changeTab listener. selectedPosition
 * decides which row gets the primary background and white text. A tap updates it and rebinds every
 * row, so only one tab stays highlighted. setSelected_position changes the selection without
 * rebinding, so it takes effect on the next updateList or notify.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class TransferTabAdapter extends RecyclerView.Adapter<TransferTabAdapter.TransferTabHolder> {
    public int selectedPosition = 0;
    public ArrayList items;
    public changeTab tabListener;
    public final Context context;

    public TransferTabAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * The selection comes from the holder's current adapter position, while the type comes from
     * the position captured at bind time. Tab 0 reports "withdraw" and every other tab reports
     * "cashout", so a tap on position 2 sends "cashout". setCallback must be called before the
     * first tap.
     */
    public final void onTabClick(TransferTabHolder holder, int position, String name, View view) {
        selectedPosition = holder.getAdapterPosition();
        notifyDataSetChanged();

        if (position == 0) {
            tabListener.onChangeTab(position, "withdraw", name);
        } else {
            tabListener.onChangeTab(position, "cashout", name);
        }

    }

    /**
     * The first call keeps the caller's list itself. Later calls with another list clear that same
     * list and refill it.
     */
    public void updateList(ArrayList<String> tabItems) {
        if (items == null) {
            items = tabItems;
        } else if (items != tabItems) {
            items.clear();
            items.addAll(tabItems);
        }

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(TransferTabHolder holder, int position) {
        String name = (String) items.get(position);

        // The new-icon marker is hidden on every row.
        holder.newIcon.setVisibility(View.GONE);
        holder.tabName.setText(name);
        // Recycled holders get both the background and the text colour set in each branch, so no
        // styling carries over from a previous row.
        if (position == selectedPosition) {
            holder.tabLayout.setBackgroundResource(R.drawable.panel_primary_rounded);
            holder.tabName.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.White, null));
        } else {
            holder.tabLayout.setBackgroundResource(R.drawable.panel_white_rounded_thin);
            holder.tabName.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.DoveGray, null));
        }

        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener((v) -> {
            onTabClick(holder, position, name, v);
        });
    }

    @NotNull
    @Override
    public TransferTabHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.component_transfer_bank_new, parent, false);

        return new TransferTabHolder(v);
    }

    public void setCallback(changeTab tabListener) {
        this.tabListener = tabListener;
    }

    /**
     * Does not call notify, so rows already on screen keep their old highlight until they are
     * rebound.
     */
    public void setSelected_position(int selected_position) {
        this.selectedPosition = selected_position;
    }

    public static class TransferTabHolder extends RecyclerView.ViewHolder {
        public final TextView tabName;
        public final View newIcon;
        public final View tabLayout;

        public TransferTabHolder(View rootView) {
            super(rootView);

            this.tabName = rootView.findViewById(R.ViewIds.tab_name);
            this.newIcon = rootView.findViewById(R.ViewIds.tab_new_icon);
            this.tabLayout = rootView.findViewById(R.ViewIds.tab_parent_layout);
        }
    }

    public interface changeTab {
        void onChangeTab(int position, String type, String name);
    }
}
