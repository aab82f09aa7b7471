/*
 * Single-choice list of strings. The chosen row gets the cyan rounded background and every other
 * row the white one. A tap records the holder's adapter position as selectedPosition, refreshes
 * all rows so the old choice turns white again, then reports the item to Callback if one is set.
 * updateList and clearList change the items and redraw everything.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class RbBPJSAdapter extends RecyclerView.Adapter<RbBPJSAdapter.AdapterHolder> {
    public ArrayList<String> items;
    public Callback callback;
    /**
     * -1 means nothing is chosen, so no row matches and every row starts white. For example, after
     * tapping row 2 and then row 0, only row 0 is cyan.
     */
    public int selectedPosition = -1;

    public RbBPJSAdapter(Context context) {
    }

    @NotNull
    @Override
    public AdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_rb_bpjs, parent, false);
        return new AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterHolder holder, int position) {
        holder.getDateText().setText(items.get(position));

        // The background is set in both branches, so a recycled view never keeps the cyan look of
        // the row it showed before.
        if (position == selectedPosition) {
            holder.getDateText().setBackgroundResource(R.drawable.panel_cyan_rounded);
        } else {
            holder.getDateText().setBackgroundResource(R.drawable.panel_white_rounded);
        }

        // The listener sits on the date text view, so only taps on that view select the row.
        holder.getDateText().setOnClickListener(view -> onItemClicked(holder, position, view));
    }

    public final void onItemClicked(AdapterHolder holder, int position, View view) {
        selectedPosition = holder.getAdapterPosition();
        // A full refresh is needed because both the old and the new selected rows must be rebound
        // to swap their backgrounds.
        notifyDataSetChanged();
        if (callback != null) {
            callback.onClickData(position, items.get(position), holder.getDateText());
        }
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    /**
     * The first call adopts the passed list itself. Later calls empty the backing list and copy
     * the new items in.
     */
    public void updateList(final ArrayList<String> items) {
        if (this.items == null) {
            this.items = items;
        } else {
            this.items.clear();
            this.items.addAll(items);
        }

        notifyDataSetChanged();
    }

    /**
     * Keeps the list object but empties it; it does nothing to the list if none was ever set, yet
     * still refreshes.
     */
    public void clearList() {
        if (items != null) {
            items.clear();
        }

        notifyDataSetChanged();
    }

    public void setCallback(final Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onClickData(int position, String data, View view);
    }

    public static class AdapterHolder extends RecyclerView.ViewHolder {
        public final TextView dateText;

        public AdapterHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.tv_date_ubp);
        }

        public TextView getDateText() {
            return dateText;
        }
    }
}
