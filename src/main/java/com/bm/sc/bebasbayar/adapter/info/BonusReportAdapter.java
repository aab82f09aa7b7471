/*
 * Report adapter for affiliate bonus entries, built on ReportingAdapter. setListData first
 * reshapes each raw row. It reformats the dates and tries to split the description into agent,
 * product and customer id, stored in added columns 6 to 9 with a flag in column 6. Binding and
 * onSearch both branch on that flag to pick which columns to show and search. The two search
 * events update an optional total-points label around each server search.
 */
package com.bm.sc.bebasbayar.adapter.info;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.ReportingAdapter;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.message.mp.ReportingMessage;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Locales;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BonusReportAdapter extends ReportingAdapter implements View.OnClickListener {

    /**
     * Set from outside and may be null; both search events skip it when it is.
     */
    public TextView totalPoinText;

    public BonusReportAdapter(AdapterInvoker<ArrayList<String>> invoker) {
        super(invoker);
    }

    @Override
    public int getLayoutInflated() {
        return R.layout.component_bonus_report;
    }

    @Override
    public String getTableCode() {
        return "bonus_komisi_afiliasi";
    }

    @Override
    public int getSortCol() {
        return 1;
    }

    @Override
    public String getWikiNamespace() {
        return "panduan_transaksi:laporan:bonus";
    }

    @Override
    public String getSortOrder() {
        return "desc";
    }

    @Override
    public boolean isReverseOrder() {
        return false;
    }

    @Override
    public int getTitleRes() {
        return R.string.app_bonus_report;
    }

    @Override
    public View getHeaderView() {
        return this.header;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View v, int type) {
        return new BonusReportHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindLayoutInflated(RecyclerView.ViewHolder holder, int position) {
        ArrayList<String> entry = this.collection.get(position);
        BonusReportHolder viewHolder = (BonusReportHolder) holder;

        // Flag "1" means setListData split the description, so agent, product and customer id come
        // from columns 7 to 9. Otherwise the raw description in column 5 is shown and the other
        // two get "-".
        if (entry.get(6).equals("1")) {
            viewHolder.nameText.setText(Compat.Html_fromHtml(entry.get(7)));
            viewHolder.productText.setText(Compat.Html_fromHtml(entry.get(8)));
            viewHolder.idPelText.setText(Compat.Html_fromHtml(entry.get(9)));
        } else {
            viewHolder.nameText.setText(Compat.Html_fromHtml(entry.get(5)));
            viewHolder.productText.setText("-");
            viewHolder.idPelText.setText("-");
        }
        // Column 1 already holds the "dd MMMM yyyy" text made by setListData.
        String tgl_trx="Tanggal Transaksi: "+entry.get(1);
        viewHolder.dateText.setText(Compat.Html_fromHtml(tgl_trx));

        viewHolder.nominalText.setText(Locales.money(entry.get(4), ""));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void beforeSearchEvent() {
        // Shows a "..." placeholder while the search runs, replaced by afterSearchEvent.
        if (this.totalPoinText != null) {
            this.totalPoinText.setText("Total Poin Bulan Ini:\n...");
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void afterSearchEvent(ReportingMessage response) {
        if (this.totalPoinText != null) {
            // The total is updated only when the response carries "total_poin". Without it, the
            // "..." placeholder stays.
            if (response.getItem("total_poin") != null) {
                this.totalPoinText.setText("Total Poin Bulan Ini:\n"+Locales.money(Var.toString(response.getItem("total_poin"),""),""));
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    public static class BonusReportHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView productText;
        public final TextView idPelText;
        public final TextView nominalText;
        public final TextView dateText;

        public BonusReportHolder(View view) {
            super(view);
            this.nameText= view.findViewById(R.id.cbbr_name);
            this.productText= view.findViewById(R.id.cbbr_product);
            this.idPelText= view.findViewById(R.id.cbbr_id_pel);
            this.nominalText= view.findViewById(R.id.cbbr_nominal);
            this.dateText = view.findViewById(R.id.cbbr_date);
        }
    }

    @Override
    public void onSearch(String cari) {
        this.collection.clear();
        if (!cari.trim().isEmpty()) {
            String orig = cari.toLowerCase(Locale.getDefault());
            String barcaps=cari.toUpperCase(Locale.getDefault());
            // Highlight the search text literally, case-insensitively
            String regex = "(?i)" + Pattern.quote(cari);
            String highlight = "<b>" + Matcher.quoteReplacement(barcaps) + "</b>";
            for (ArrayList<String> data : this.master_collection) {
                String tgl=data.get(1);
                String ket=data.get(5);
                String agen=data.get(7);
                String produk=data.get(8);
                String idpel=data.get(9);
                boolean fixtgl;

                // Split rows are searched on agent, product and customer id, and other rows on the
                // description. Every row is also searched on its date, at 705.
                if(data.get(6).equals("1")){
                    if(agen.toLowerCase(Locale.getDefault()).contains(orig) ||
                            produk.toLowerCase(Locale.getDefault()).contains(orig) ||
                            idpel.toLowerCase(Locale.getDefault()).contains(orig)){
                        fixtgl=true;
                    }else{
                        fixtgl=false;
                    }
                }else{
                    fixtgl = ket.toLowerCase(Locale.getDefault()).contains(orig);
                }

                if(tgl.toLowerCase(Locale.getDefault()).contains(orig) || fixtgl){
                    // The row is copied before highlighting, so master_collection keeps plain
                    // text. Only the columns that were searched for the row's type get bold
                    // uppercase matches.
                    ArrayList<String> item=new ArrayList<>(data);

                    item.set(1, tgl.replaceAll(regex, highlight));
                    if(data.get(6).equals("1")){
                        item.set(7, agen.replaceAll(regex, highlight));
                        item.set(8, produk.replaceAll(regex, highlight));
                        item.set(9, idpel.replaceAll(regex, highlight));
                    }else{
                        item.set(5, ket.replaceAll(regex, highlight));
                    }

                    this.collection.add(item);
                }
            }
        } else {
            this.collection.addAll(this.master_collection);
        }

        this.notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setListData(ArrayList<ArrayList<String>> list) {
        // Each row is changed in place, and its columns 6 to 9 are inserted with add. Any columns
        // already at 6 or beyond move right, so a row must pass through here only once. For
        // example, "bonus upline dari AGEN1 untuk trx PULSA10 [0812]" gives flag "1", agent
        // "AGEN1", product "PULSA10 " and customer id "0812".
        for (ArrayList<String> item : list) {
            // Column 6 flags whether the description could be split into agent (7), product (8) and customer id (9)
            String ket = item.get(5);
            // The embedded "tgl." date and the "bonus upline dari" prefix are removed first, so
            // that they don't end up inside the agent text.
            ket=ket.replaceAll("tgl\\.\\s?[0-9]{4}-[0-9]{2}-[0-9]{2}","");
            ket=ket.replaceAll("(?i)bonus\\supline\\sdari\\s+","");
            Pattern p1 = Pattern.compile("\\[([0-9A-Za-z\\-/])+]");
            Matcher m1 = p1.matcher(ket);

            Pattern p2 = Pattern.compile("\\s+untuk\\strx\\s+");
            Matcher m2 = p2.matcher(ket);

            // A split needs both a bracketed id of letters, digits, "-" or "/" and the " untuk trx
            // " separator. m1 is tested first, so m1.group() is valid inside the branch.
            if(m1.find() && m2.find()){
                ket=ket.replaceAll("\\[([0-9A-Za-z\\-/])+]","");
                ket=ket.replaceAll("\\s+untuk\\strx\\s+","::");
                String[] detail=ket.split("::");
                // Only the first bracketed id is used as the customer id.
                String idpel_fix=m1.group().replace("[","").replace("]","");

                item.add(6, "1");
                // Text before the separator becomes the agent, and text after it the product; "-"
                // is passed as the default for each.
                item.add(7, Var.getIgnoreBound(detail, 0, "-"));
                item.add(8, Var.getIgnoreBound(detail, 1, "-"));
                item.add(9, idpel_fix);
            }else{
                item.add(6, "0");
                item.add(7, "-");
                item.add(8, "-");
                item.add(9, "-");
            }
            // Dates change from "yyyy-MM-dd HH:mm:ss" to "dd MMMM yyyy", as in "2024-01-05
            // 10:00:00" to "05 January 2024" in an English locale.
            item.set(1, DateTime.parse(item.get(1),"yyyy-MM-dd HH:mm:ss","dd MMMM yyyy"));

            String valid_sd=Var.toString(item.get(2), "");
            // A column 2 that is empty or holds the text "null" is stored as "" instead of being
            // parsed.
            if (valid_sd.isEmpty() || valid_sd.equalsIgnoreCase("null")) {
                item.set(2,"");
            }else {
                item.set(2, DateTime.parse(valid_sd, "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy"));
            }
        }

        // The reshaped rows are handed to ReportingAdapter only after every row has been
        // processed.
        super.setListData(list);
    }
}
