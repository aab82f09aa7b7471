/*
 * Shows transaction report entries in a RecyclerView, and shows a single empty-history row when
 * there are none. masterItems holds every entry loaded by addList, while items holds what is on
 * screen. Each filter method rebuilds items from masterItems, refreshes the list and reports a
 * count through a BBCallback. onBindViewHolder picks an icon, colours and tap behaviour from the
 * entry's product group, category and status. Taps go to the Callback set by setCallback, which
 * receives either the shown list with a position or a serial number reduced to digits.
 */
package com.bm.sc.bebasbayar.adapter.info;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.TransactionReportEntity;
import com.bm.sc.bebasbayar.iface.BBCallback;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Locales;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public class TransactionNewAdapter extends RecyclerView.Adapter<TransactionNewAdapter.TransactionHolder> {
    public final Context context;
    /**
     * items is the displayed subset and the list handed to Callback.onClickCu; masterItems keeps
     * the full loaded set so a filter can be undone by filtering again.
     */
    public final ArrayList items,  masterItems;
    /**
     * Set at construction but public and not final; at bind time it only switches the date text
     * between visible and invisible.
     */
    public boolean showTime;
    /**
     * Resolved once from resources so binding does not look the colours up for every row.
     */
    public final int colorPlus, colorMinus, colorWarning, colorGrey;
    /**
     * May stay null; both tap handlers check it before use.
     */
    public Callback callback;

    public TransactionNewAdapter(Context context,boolean showTime){
        this.context    = context;
        this.colorPlus =  ResourcesCompat.getColor(context.getResources(), R.color.colorNominalPlus, null);
        this.colorMinus = ResourcesCompat.getColor(context.getResources(), R.color.colorNominalMinus, null);
        this.colorWarning = ResourcesCompat.getColor(context.getResources(), R.color.colorButtonWarning, null);
        this.colorGrey = ResourcesCompat.getColor(context.getResources(), R.color.colorGrey, null);

        items   = new ArrayList();
        masterItems = new ArrayList();
        this.showTime = showTime;
    }
    /**
     * Passes the whole displayed list plus the position captured when the row was bound, so the
     * receiver reads the entry itself.
     */
    private void onItemClick(int position, View v) {
        if (callback!=null)
            callback.onClickCu(position, items);
    }


    /**
     * With clear false, both lists are emptied before the new entries are added, so the data is
     * replaced. With clear true, the entries are appended to what is already there. Both lists get
     * the same entries, so an active filter is dropped.
     */
    public void addList(ArrayList<TransactionReportEntity> list, boolean clear){
        if (!clear)
            items.clear();

        items.addAll(list);
        if (!clear)
            masterItems.clear();

        masterItems.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties only the displayed list; masterItems keeps its entries, so a later filter call can
     * bring them back.
     */
    public void clearList(){
        if (items!=null)
            items.clear();

        notifyDataSetChanged();
    }

    /**
     * Keeps only the digits of the serial number, e.g. "SN: 12-34 56" becomes "123456", the same
     * digits the row shows.
     */
    public final void onCopySerialClick(TransactionReportEntity items, View v){
        if (callback!=null)
            callback.onCopySN(items.getSerial_number().replaceAll("[^0-9]",""));
    }

    /**
     * Case-insensitive substring match on the product name, run over masterItems. An empty keyword
     * restores every entry; otherwise, e.g., "pul" keeps an entry whose product is "Pulsa 10rb".
     */
    public void filtered(String filterKeyword, BBCallback<Integer> productCount) {
        ArrayList filteredItems = new ArrayList();
        if (filterKeyword.isEmpty()) {
            this.items.clear();
            this.items.addAll(this.masterItems);
        } else {
            String filtered = filterKeyword.toLowerCase();
            ArrayList ip = this.masterItems;
            Iterator iterator = ip.iterator();

            while(iterator.hasNext()) {
                TransactionReportEntity p = (TransactionReportEntity)iterator.next();
                if (p.getProduk().toLowerCase().contains(filtered)) {
                    filteredItems.add(p);
                }
            }

            this.items.clear();
            this.items.addAll(filteredItems);
        }

        this.notifyDataSetChanged();
        productCount.do_callback(0, filteredItems.size());
    }

    public void filteredPembayaran(BBCallback<Integer> productCount) {
        ArrayList filteredItems = new ArrayList();
        Iterator iterator = this.masterItems.iterator();

        while (iterator.hasNext()) {
            TransactionReportEntity p = (TransactionReportEntity) iterator.next();
            // Keeps each entry whose group id is none of the ten listed ones, ignoring case. These
            // are the nine groups that get their own icon in onBindViewHolder, plus 28.
            if (!p.getId_group_produk().equalsIgnoreCase("37") &&
                    !p.getId_group_produk().equalsIgnoreCase("40") &&
                    !p.getId_group_produk().equalsIgnoreCase("38") &&
                    !p.getId_group_produk().equalsIgnoreCase("39") &&
                    !p.getId_group_produk().equalsIgnoreCase("41") &&
                    !p.getId_group_produk().equalsIgnoreCase("42") &&
                    !p.getId_group_produk().equalsIgnoreCase("100") &&
                    !p.getId_group_produk().equalsIgnoreCase("23") &&
                    !p.getId_group_produk().equalsIgnoreCase("28") &&
                    !p.getId_group_produk().equalsIgnoreCase("29")) {
                filteredItems.add(p);
            }
        }

        this.items.clear();
        this.items.addAll(filteredItems);
        this.notifyDataSetChanged();
        productCount.do_callback(0, filteredItems.size());
    }

    public void filteredTarikSaldo(BBCallback<Integer> productCount) {
        ArrayList filteredItems = new ArrayList();
        Iterator iterator = this.masterItems.iterator();

        while(iterator.hasNext()) {
            TransactionReportEntity p = (TransactionReportEntity)iterator.next();
            // Both conditions must hold: product id SCCOINDMRT, and a category containing
            // "pengeluaran" in any case.
            if (p.getId_produk().equalsIgnoreCase("SCCOINDMRT") && p.getKategori().toLowerCase().contains("pengeluaran")) {
                filteredItems.add(p);
            }
        }

        this.items.clear();
        this.items.addAll(filteredItems);
        this.notifyDataSetChanged();
        productCount.do_callback(0, filteredItems.size());
    }

    public void filteredTiketPerjalanan(BBCallback<Integer> productCount) {
        ArrayList filteredItems = new ArrayList();

        for(Iterator iterator = this.masterItems.iterator(); iterator.hasNext(); ) {
            TransactionReportEntity p = (TransactionReportEntity) iterator.next();
            // The empty if-branch skips every group other than 23 and 29, so only those two groups
            // reach the else and are kept.
            if (!p.getId_group_produk().equalsIgnoreCase("23") &&
                    !p.getId_group_produk().equalsIgnoreCase("29")) {
            } else {
                filteredItems.add(p);
            }
        }

        this.items.clear();
        this.items.addAll(filteredItems);
        this.notifyDataSetChanged();
        productCount.do_callback(0, filteredItems.size());
    }

    public void filteredTransferBank(BBCallback<Integer> productCount) {
        ArrayList filteredItems = new ArrayList();
        Iterator iterator = this.masterItems.iterator();

        while(iterator.hasNext()) {
            TransactionReportEntity p = (TransactionReportEntity)iterator.next();
            // An entry is kept when its product id equals any one of these three codes, ignoring
            // case.
            if (p.getId_produk().equalsIgnoreCase("SCCOTACIMB") ||
                    p.getId_produk().equalsIgnoreCase("SCCOBIFAST") ||
                    p.getId_produk().equalsIgnoreCase("SCCOCIMB")) {
                filteredItems.add(p);
            }
        }

        this.items.clear();
        this.items.addAll(filteredItems);
        this.notifyDataSetChanged();
        productCount.do_callback(0, filteredItems.size());
    }

    public void filteredTransferKeTeman(BBCallback<Integer> productCount) {
        ArrayList filteredItems = new ArrayList();
        Iterator iterator = this.masterItems.iterator();

        while(iterator.hasNext()) {
            TransactionReportEntity p = (TransactionReportEntity)iterator.next();
            // Groups 37 and 40 are the same groups that onBindViewHolder splits into outgoing and
            // incoming icons by category.
            if (p.getId_group_produk().equalsIgnoreCase("37") ||
                    p.getId_group_produk().equalsIgnoreCase("40")) {
                filteredItems.add(p);
            }
        }

        this.items.clear();
        this.items.addAll(filteredItems);
        this.notifyDataSetChanged();
        productCount.do_callback(0, filteredItems.size());
    }

    @Override
    public int getItemCount(){
        // With no entries the count is 1, not 0, so the adapter shows one placeholder row; e.g. a
        // filter with no matches shows the empty-history row instead of a blank list.
        return items!=null&&items.size()>0?items.size():1;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Type 1 means real entries and type 0 the placeholder. Every position gets the same type,
        // because the choice depends only on whether items is empty.
        return (items!=null&&items.size()>0)?1:0;
    }

    @Override
    public void onBindViewHolder(TransactionHolder holder, int position)
    {
        // Placeholder rows of type 0 need no binding, so only real entries are filled in.
        if(holder.getItemViewType()==1){
            TransactionReportEntity datum   = (TransactionReportEntity) items.get(position);
            // Default icon for any group not matched below, e.g. group 28.
            int resImg   = R.drawable.ic_history_transaksi_tagihan;
            String statusFlag = datum.getStatus();



            // Groups 37 and 40 depend on the category: PENGELUARAN and PEMASUKAN get different
            // icons, and any other category keeps the default. A "gagal" status switches each
            // branch to a disabled variant, except group 39, which has none.
            if ((datum.getId_group_produk().equals("37") || datum.getId_group_produk().equals("40")) && datum.getKategori().equalsIgnoreCase("PENGELUARAN")){
                resImg = R.drawable.ic_history_transaksi_keluar;
                if (statusFlag.equalsIgnoreCase("gagal"))
                    resImg = R.drawable.ic_history_transaksi_keluar_disable;
            } else if ((datum.getId_group_produk().equals("37") || datum.getId_group_produk().equals("40")) && datum.getKategori().equalsIgnoreCase("PEMASUKAN")){
                resImg = R.drawable.ic_history_transaksi_masuk;
                if (statusFlag.equalsIgnoreCase("gagal"))
                    resImg = R.drawable.ic_history_transaksi_masuk_disable;
            } else if (datum.getId_group_produk().equals("38")){
                resImg = R.drawable.ic_history_transaksi_top_up;
                if (statusFlag.equalsIgnoreCase("gagal"))
                    resImg = R.drawable.ic_history_transaksi_top_up_disable;
            } else if (datum.getId_group_produk().equals("39")){
                resImg = R.drawable.ic_history_transaksi_qris;
            } else if (datum.getId_group_produk().equals("41") || datum.getId_group_produk().equals("42")){
                resImg = R.drawable.ic_history_transaksi_transfer_bank;
                if (statusFlag.equalsIgnoreCase("gagal"))
                    resImg = R.drawable.ic_history_transaksi_transfer_disable;
            }else if (datum.getId_group_produk().equals("100")){
                resImg = R.drawable.ic_history_transaksi_masuk;
                if (statusFlag.equalsIgnoreCase("gagal"))
                    resImg = R.drawable.ic_history_transaksi_masuk_disable;
            } else if (datum.getId_group_produk().equals("23") || datum.getId_group_produk().equals("29")){
                resImg = R.drawable.ic_history_transaksi_travel;
                if (statusFlag.equalsIgnoreCase("gagal"))
                    resImg = R.drawable.ic_history_transaksi_travel_disable;
            }

            // Loads the local drawable at its full size in ARGB_8888 and lets Glide cache it on
            // disk.
            Glide.with(context)
                    .load(resImg)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .override(Target.SIZE_ORIGINAL)
                    .into(holder.icon);

            // The stored timestamp must follow the pattern yyyy-MM-dd HH:mm:ss, including seconds,
            // to be parsed.
            Date transactionTime = DateTime.parse(datum.getWaktu_transaksi(), "yyyy-MM-dd HH:mm:ss");
            DateTime.format(transactionTime, "yyyy-MM-dd HH:mm");


            // This SimpleDateFormat uses the device's default locale, so month abbreviations
            // follow the system language; the row shows only day, month and year.
            DateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");

            holder.productName.setText(datum.getProduk());
            if (statusFlag.equalsIgnoreCase("gagal"))
                holder.productName.setTextColor(Color.GRAY);

            // The customer field is compared with the literal text "null", not a null reference;
            // such rows hide the field but keep its space.
            if (datum.getPelanggan().equals("null")){
                holder.customerId.setVisibility(View.INVISIBLE);
            } else{
                holder.customerId.setText(Var.toString(datum.getPelanggan(), ""));
                if (statusFlag.equalsIgnoreCase("gagal"))
                    holder.customerId.setTextColor(Color.GRAY);
            }

            holder.dateTime.setText(dateFormat.format(transactionTime));
            if (showTime){
                holder.dateTime.setVisibility(View.VISIBLE);
            }else {
                holder.dateTime.setVisibility(View.INVISIBLE);
            }

            holder.nominal.setText(Locales.moneyNoFraction(Var.toString(datum.getNominal(), "")));
            if (statusFlag.equalsIgnoreCase("gagal"))
                holder.nominal.setTextColor(Color.GRAY);

            holder.status.setText(statusFlag);
            if (statusFlag.equalsIgnoreCase("gagal"))
                holder.status.setTextColor(Color.GRAY);

            // A non-empty serial number is reduced to digits and placed into the
            // transaction_report_serial_number string, which is rendered as HTML. An empty one
            // removes the view from the layout.
            if (!datum.getSerial_number().isEmpty()){
                String s = datum.getSerial_number().replaceAll("[^0-9]","");
                holder.serialNumber.setText(Compat.Html_fromHtml(context.getString(R.string.transaction_report_serial_number, s)));

            } else{
                holder.serialNumber.setVisibility(View.GONE);
            }




            // The colours set here override the grey set earlier. "sukses" hides the status text
            // and uses colorPlus; "dalam proses" uses colorWarning; any other status uses
            // colorMinus. "gagal" ends with colorGrey and a struck-through nominal.
            if(statusFlag.equalsIgnoreCase("sukses")){
                holder.status.setTextColor(colorPlus);
                holder.status.setVisibility(View.GONE);
                holder.nominal.setTextColor(colorPlus);
            } else if(statusFlag.equalsIgnoreCase("dalam proses")){
                holder.status.setTextColor(colorWarning);
                holder.nominal.setTextColor(colorWarning);
            } else{
                holder.status.setTextColor(colorMinus);
                holder.nominal.setTextColor(colorMinus);
                if (statusFlag.equalsIgnoreCase("gagal")){
                    holder.status.setTextColor(colorGrey);
                    holder.nominal.setTextColor(colorGrey);
                    holder.nominal.setPaintFlags(holder.nominal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }


            // Taps are enabled for "dalam proses" and "gagal" entries. They are also enabled for
            // "sukses" entries whose product name contains neither "komisi" nor "poin" in any
            // case, so a successful "Poin Reward" row gets none. PEMASUKAN entries get no tap
            // handlers.
            if ((statusFlag.equalsIgnoreCase("sukses") && (!datum.getProduk().toLowerCase().contains("komisi") && !datum.getProduk().toLowerCase().contains("poin")))
                    || statusFlag.equalsIgnoreCase("dalam proses") || statusFlag.equalsIgnoreCase("gagal")) {

                if (datum.getKategori().equalsIgnoreCase("PEMASUKAN")) {
                    datum.getId_produk();
                    holder.itemView.setOnClickListener(null);
                    holder.serialNumber.setOnClickListener(null);
                }else {
                    // A row tap opens the entry through the callback; a tap on the serial number
                    // copies its digits.
                    holder.itemView.setOnClickListener(v->onItemClick(position, v));
                    holder.serialNumber.setOnClickListener(view -> {
                        onCopySerialClick(datum, view);
                    });
                }
            }
            else {
                // Listeners are cleared explicitly because holders are recycled and would
                // otherwise keep a handler from an earlier row.
                holder.itemView.setOnClickListener(null);
                holder.serialNumber.setOnClickListener(null);
            }
        }
    }

    @Override
    public @NotNull TransactionHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType)
    {
        // viewType 0 inflates the empty-history layout; both layouts use TransactionHolder.
        if(viewType!=1){
            View view  = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.component_list_empty_history_transaksi,parent,false);
            return new TransactionHolder(view);
        }
        View view  = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.component_trx_report2,parent,false);
        return new  TransactionHolder(view);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Looks up the row views once per holder so that binding does not search the layout again.
     */
    public static class TransactionHolder extends RecyclerView.ViewHolder {
        public final TextView dateTime, productName, customerId, nominal, serialNumber, status;
        public final ImageView icon;

        public TransactionHolder(View v) {
            super(v);
            this.dateTime   = v.findViewById(R.id.trx_datetime);
            this.customerId = v.findViewById(R.id.trx_idpel);
            this.nominal    = v.findViewById(R.id.trx_nominal);
            this.productName = v.findViewById(R.id.trx_name);
            this.status     = v.findViewById(R.id.trx_status);
            this.serialNumber = v.findViewById(R.id.trx_sn);
            this.icon = v.findViewById(R.id.ic_history);
        }
    }

    /**
     * Receives row taps: onClickCu gets the bound position with the displayed list, and onCopySN
     * gets the serial number reduced to digits.
     */
    public interface Callback {
        void onClickCu(int pos, ArrayList<TransactionReportEntity> items);
        void onCopySN(String serialNumber);
    }
}
