/*
 * Backs a RecyclerView of transfer report rows with two lists: masterList holds every loaded item,
 * and displayList holds either a copy of it or a filtered subset. addList fills both lists,
 * filtered rebuilds displayList from masterList, and each change ends with notifyDataSetChanged.
 * When displayList is empty the adapter reports one row of view type 0, which inflates an
 * empty-state layout and is never bound; otherwise every row is type 1 and is filled from the
 * entity at its position. A tap on a bound row passes its position and displayList to the
 * registered Callback.
 */
package com.bm.sc.bebasbayar.adapter.info;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.TransferReportEntity;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Locales;

import java.util.ArrayList;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public class TransferAdapter extends RecyclerView.Adapter<TransferAdapter.TransferHolder> {

    /**
     * Receives the tapped position together with the display list, so the position indexes the
     * filtered rows rather than masterList.
     */
    public interface Callback {
        void onClickCu(int pos, ArrayList<TransferReportEntity> arrayItems);
    }
    public final Boolean alwaysTrue = Boolean.TRUE;
    /**
     * Positions handed to the RecyclerView always refer to displayList; masterList is only read
     * when filtering.
     */
    public final ArrayList<TransferReportEntity> displayList, masterList;
    public final String placeholder = "";
    /**
     * Stays null until setCallback is called; clicks are ignored while it is null.
     */
    public Callback callback;

    public TransferAdapter (Context context) {
        Resources resources = context.getResources();
        ResourcesCompat.getColor(resources, R.color.colorNominalPlus, null);
        ResourcesCompat.getColor(resources, R.color.colorNominalMinus, null);
        displayList = new ArrayList<>();
        masterList = new ArrayList<>();
    }

    private void notifyCallbackClick (int pos, View view) {
        // Taps that arrive before a callback is set, or after it is set back to null, are dropped.
        if (callback != null) {
            callback.onClickCu(pos, displayList);
        }
    }

    /**
     * When isReset is false both lists are cleared first, so the new items replace what was held;
     * when it is true the items are appended to both. masterList gets the same items so that an
     * empty filter can restore them later.
     */
    public void addList (ArrayList<TransferReportEntity> array, boolean isReset) {
        if (!isReset) { displayList.clear(); }
        displayList.addAll(array);
        if (!isReset) { masterList.clear(); }
        masterList.addAll(array);
        notifyDataSetChanged();
    }

    public void clearList () {
        // Only displayList is emptied; masterList keeps its items, so filtered with an empty query
        // shows them again, and meanwhile getItemCount reports the single empty-state row.
        if (displayList != null) { displayList.clear(); }
        notifyDataSetChanged();
    }

    public void filtered (String query) {
        // An empty query copies all of masterList back. Otherwise an item is kept when keterangan,
        // id_outlet, id_transaksi, id_produk or nama_pemilik contains the query, with both sides
        // lowercased, so the query "AB" matches a name "xabz".
        if (query.isEmpty()) {
            displayList.clear();
            displayList.addAll(masterList);
        } else {
            String lowerQuery = query.toLowerCase();
            ArrayList<TransferReportEntity> reportList = new ArrayList<>();
            for (TransferReportEntity item : masterList) {
                if (item.getKeterangan().toLowerCase().contains(lowerQuery)
                        || item.getId_outlet().toLowerCase().contains(lowerQuery)
                        || item.getId_transaksi().toLowerCase().contains(lowerQuery)
                        || item.getId_produk().toLowerCase().contains(lowerQuery)
                        || item.getNama_pemilik().toLowerCase().contains(lowerQuery)) {
                    reportList.add(item);
                }
            }
            // Matches are collected in a separate list first and then swapped into displayList,
            // because the loop reads masterList and not displayList.
            displayList.clear();
            displayList.addAll(reportList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty or null displayList still yields one row so the empty-state layout can appear;
        // a list of three items yields three rows.
        return displayList != null && displayList.size() > 0 ? displayList.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether there is data, never on position: 1 for every item row
        // and 0 for the single empty-state row.
        return displayList != null && displayList.size() > 0 ? 1 : 0;
    }

    @Override
    public void onBindViewHolder (TransferHolder holder, final int position) {
        int viewType = holder.getItemViewType();
        // A type 0 row is left untouched, because displayList has no entry at position 0 to bind.
        if (viewType == 1) {
            TransferReportEntity item = displayList.get(position);
            // The timestamp is parsed with seconds and shown without them, so 13:45:07 is
            // displayed as 13:45.
            Date datetime = DateTime.parse(item.getWaktu_transaksi(), "yyyy-MM-dd HH:mm:ss");
            String strdate = DateTime.format(datetime, "yyyy-MM-dd HH:mm");
            String note = Var.toString(item.getKeterangan(), "");
            // A missing note, or the literal text "null", hides the note view; any other note is
            // rendered as HTML.
            if (note.isEmpty() || note.equalsIgnoreCase("null")) {
                holder.nameView.setText("");
                holder.nameView.setVisibility(View.GONE);
            } else {
                holder.nameView.setText(Compat.Html_fromHtml(note));
                holder.nameView.setVisibility(View.VISIBLE);
            }
            // Shows the outlet id in parentheses, then the owner name and then the product,
            // separated by spaces.
            holder.idPelView.setText(String.format("(%s) %s", item.getId_outlet(), item.getNama_pemilik()) + " " + item.getProduk());
            holder.dateTimeView.setText(strdate);
            holder.statusView.setText("No Reff: "+ item.getId_transaksi());
            holder.nominalView.setText(Locales.money(Var.toInt(item.getNominal(), 0)));
            // The listener captures the position at bind time; each list change calls
            // notifyDataSetChanged, which rebinds the rows, so the captured position keeps
            // pointing into the current displayList.
            holder.itemView.setOnClickListener(v -> {
                notifyCallbackClick(position, v);
            });
        }
    }

    @NotNull
    @Override
    public TransferHolder onCreateViewHolder (@NotNull ViewGroup parent, int viewType) {
        // Any type other than 1 gets the empty-state layout; both layouts are wrapped in the same
        // TransferHolder.
        if (viewType != 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_list_empty, parent, false);
            return new TransferHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_transfer_report1, parent, false);
            return new TransferHolder(view);
        }
    }


    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public static class TransferHolder extends RecyclerView.ViewHolder {

        public final TextView dateTimeView, idPelView, statusView, snView, nominalView;

        public final TextView nameView;

        /**
         * Looks up each view once when the holder is created. onBindViewHolder reads these fields
         * only for view type 1, so the fields of an empty-state holder are never used.
         */
        public TransferHolder (View itemView) {
            super(itemView);
            dateTimeView = itemView.findViewById(R.ViewIds.trx_datetime);
            idPelView    = itemView.findViewById(R.ViewIds.trx_idpel);
            nominalView  = itemView.findViewById(R.ViewIds.trx_nominal);
            nameView     = itemView.findViewById(R.ViewIds.trx_name);
            statusView   = itemView.findViewById(R.ViewIds.trx_status);
            snView       = itemView.findViewById(R.ViewIds.trx_sn);
        }
    }

}
