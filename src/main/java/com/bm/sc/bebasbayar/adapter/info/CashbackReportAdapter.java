/*
 * Shows the cashback report table, whose rows are string lists handed over by ReportingAdapter.
 * setListData rewrites each row before passing it to the superclass: it inserts a flag at column
 * 6, a cleaned name at column 7 and a customer id at column 8, and it reformats the dates in
 * columns 1 and 2. bindLayoutInflated picks columns 7 and 8 or column 5 by that flag. onSearch
 * filters master_collection into collection and wraps matches in bold tags, which is why every
 * bound text is passed through Compat.Html_fromHtml. afterSearchEvent writes the monthly total
 * into totalView when both are present.
 */
package com.bm.sc.bebasbayar.adapter.info;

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

public class CashbackReportAdapter extends ReportingAdapter {
    /**
     * Set from outside; afterSearchEvent only writes to it when it is not null.
     */
    public TextView totalView;

    public CashbackReportAdapter(AdapterInvoker<ArrayList<String>> invoker) {
        super(invoker);
    }

    @Override
    public void bindLayoutInflated(RecyclerView.ViewHolder holder, int index) {
        ArrayList<String> item = this.collection.get(index);
        CashbackReportHolder holder1 = (CashbackReportHolder) holder;
        // A flag of "1" means setListData found a bracketed id and a prefix, so the cleaned name
        // and the extracted id are shown; otherwise the raw description is shown with "-" as the
        // id.
        if(item.get(6).equals("1")){
            holder1.name.setText(Compat.Html_fromHtml(item.get(7)));
            holder1.idPel.setText(Compat.Html_fromHtml(item.get(8)));
        }else{
            holder1.name.setText(Compat.Html_fromHtml(item.get(5)));
            holder1.idPel.setText("-");
        }

        // Parsed as HTML because onSearch may have put bold tags into the date.
        String date_text = "Tanggal Transaksi: "+item.get(1);
        holder1.date.setText(Compat.Html_fromHtml(date_text));
        holder1.nominal.setText(Locales.money(item.get(4)));

    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view, int viewType) {
        return new CashbackReportHolder(view);
    }

    /**
     * collection is rebuilt from master_collection on every call, and a blank query restores all
     * rows. A row is kept when its date contains the query, or when the name column that applies
     * to it does: column 5 for unflagged rows, column 7 or 8 for flagged ones. The emptiness check
     * uses the trimmed query, but matching uses the query as typed.
     */
    @Override
    public void onSearch(String query) {
        this.collection.clear();
        if (!query.trim().isEmpty()) {
            String queryLowerCase = query.toLowerCase(Locale.getDefault());
            String queryUpperCase = query.toUpperCase(Locale.getDefault());
            // The search text is highlighted as literal text, not as a pattern
            String queryRegex = "(?i)" + Pattern.quote(query);
            // quoteReplacement makes any $ or \ in the query literal, and each match is replaced
            // by the query in upper case, so "ab" in "xAbx" becomes "x<b>AB</b>x".
            String highlight = Matcher.quoteReplacement("<b>" + queryUpperCase + "</b>");
            for (ArrayList<String> item : this.master_collection) {
                String tanggal = item.get(1);
                String name = item.get(5);
                String name1 = item.get(7);
                String name2 = item.get(8);
                boolean isKomisi = item.get(6).equals("1");
                if (
                        !tanggal.toLowerCase(Locale.getDefault()).contains(queryLowerCase) &&
                        ((!isKomisi && !name.toLowerCase(Locale.getDefault()).contains(queryLowerCase)) ||
                        (isKomisi && !name1.toLowerCase(Locale.getDefault()).contains(queryLowerCase) && !name2.toLowerCase(Locale.getDefault()).contains(queryLowerCase)))
                ) continue;

                // The copy keeps the master row free of highlight tags for later searches.
                ArrayList<String> newArr = new ArrayList<>(item);
                // The date is highlighted on every kept row, even when the match was found in a
                // name.
                tanggal = tanggal.replaceAll(queryRegex, highlight);

                newArr.set(1, tanggal);

                if (isKomisi) {
                    name1 = name1.replaceAll(queryRegex, highlight);
                    name2 = name2.replaceAll(queryRegex, highlight);

                    newArr.set(7, name1);
                    newArr.set(8, name2);
                } else {
                    name = name.replaceAll(queryRegex, highlight);

                    newArr.set(5, name);
                }

                this.collection.add(newArr);
            }
        } else {
            this.collection.addAll(this.master_collection);
        }

        this.notifyDataSetChanged();
    }

    @Override
    public View getHeaderView() {
        return this.header;
    }

    @Override
    public int getLayoutInflated() {
        return R.layout.component_cashback_report;
    }

    @Override
    public String getSortOrder() {
        return "desc";
    }

    @Override
    public int getSortCol() {
        // Column 1 holds the transaction date.
        return 1;
    }

    @Override
    public String getTableCode() {
        return "bonus_komisi_trx";
    }

    @Override
    public int getTitleRes() {
        return R.string.app_cashback_report;
    }

    @Override
    public String getWikiNamespace() {
        return "panduan_transaksi:laporan:bonus";
    }

    @Override
    public boolean isReverseOrder() {
        return false;
    }

    @Override
    public void afterSearchEvent(ReportingMessage message) {
        // The total is shown only when the response carries a total_cashback item.
        if (this.totalView != null && message.getItem("total_cashback") != null) {
            this.totalView.setText("Total Cashback Bulan Ini: " + Locales.money(Var.toString(message.getItem("total_cashback"), "")));
        }
    }

    @Override
    public void setListData(ArrayList<ArrayList<String>> list) {
        for (ArrayList<String> item : list) {
            // Strips a "tgl." date stamp of the form yyyy-mm-dd from the description before any
            // parsing.
            String name = item.get(5).replaceAll("tgl\\.\\s?[0-9]{4}-[0-9]{2}-[0-9]{2}", "");

            Matcher idMatcher = Pattern.compile("\\[([0-9A-Za-z\\-/])+]").matcher(name);
            // Because | binds loosest, this pattern matches either "komisi" anywhere or "poin"
            // followed by a whitespace character, "transaksi" and spaces.
            Matcher prefixMatcher = Pattern.compile("(?i)(komisi)|(poin)\\stransaksi\\s+").matcher(name);

            // Both patterns must match. For example, "Poin transaksi [X1/2] Pulsa" loses the
            // prefix and then the bracket, leaving " Pulsa" as the name. Because idMatcher was
            // built on the string before these removals, group() still returns "[X1/2]", which
            // becomes the id "X1/2".
            if (idMatcher.find() && prefixMatcher.find()) {
                name = name.replaceAll("(?i)(komisi)|(poin)\\stransaksi\\s+", "");
                name = name.replaceAll("\\[([0-9A-Za-z\\-/])+]", "");
                String idPel = idMatcher.group().replace("[", "").replace("]", "");
                // add inserts at the index and shifts any later columns right, so each row must
                // have at least six entries.
                item.add(6, "1");
                item.add(7, name);
                item.add(8, idPel);
            } else {
                item.add(6, "0");
                item.add(7, "-");
                item.add(8, "-");
            }

            String tanggal = item.get(1);

            // The date keeps day, month name and year, and the time is dropped.
            item.set(1, DateTime.parse(tanggal, "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy"));

            String tanggal2 = Var.toString(item.get(2), "");

            // An empty value, or the literal text "null", is stored as an empty string.
            if (tanggal2.isEmpty() || tanggal2.equalsIgnoreCase("null")) {
                item.set(2, "");
            } else {
                item.set(2, DateTime.parse(tanggal2, "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy"));
            }
        }

        // The rows are rewritten first, so the superclass receives the extra columns.
        super.setListData(list);
    }

    public static class CashbackReportHolder extends RecyclerView.ViewHolder {
        public final TextView idPel;
        public final TextView name;
        public final TextView date;
        public final TextView nominal;

        public CashbackReportHolder(View itemView) {
            super(itemView);

            this.name = itemView.findViewById(R.ViewIds.cccr_name);
            this.idPel = itemView.findViewById(R.ViewIds.cccr_id_pel);
            this.nominal = itemView.findViewById(R.ViewIds.cccr_nominal);
            this.date = itemView.findViewById(R.ViewIds.cccr_date);
        }
    }
}
