/*
 * Report adapter for balance mutations, built on ReportingAdapter. Each row is a list of string
 * columns from the shared collection. Binding shows name and date as HTML and strips highlight
 * tags from the description. It then derives short initials from the description for a round text
 * icon, and shows the larger of two amount columns with a coloured arrow. onSearch rebuilds the
 * collection from master_collection and bolds each match. A tap shows the description as plain
 * text.
 */
package com.bm.sc.bebasbayar.adapter.info;

import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.ReportingAdapter;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.ui.widget.TextDrawable;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BalanceReportAdapter extends ReportingAdapter {

    /**
     * Each pattern needs a keyword, whitespace, and an uppercase or digit code ended by whitespace
     * or, for SCPI, a semicolon. For example, "UBP AB12 " gives the initials "AB12" once "UBP" and
     * the spaces are removed.
     */
    public final Pattern scpiPattern;
    public final Pattern depositPattern;
    public final Pattern ubpPattern;
    public final int colorHeading;

    public BalanceReportAdapter(AdapterInvoker invoker) {
        super(invoker);
        this.ubpPattern = Pattern.compile("UBP\\s[A-Z0-9]+\\s");
        this.depositPattern = Pattern.compile("DEPOSIT\\s[A-Z0-9]+\\s");
        this.scpiPattern = Pattern.compile("SCPI\\s[A-Z0-9]+;");

        // Background colour for the round initials icon, resolved once from the invoker's
        // activity.
        this.colorHeading=ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.colorHeading2,null);
    }

    @Override
    public int getLayoutInflated() {
        return R.layout.component_balance_report;
    }

    /**
     * Fixed report settings returned to ReportingAdapter: table code, sort on column 1 in
     * descending order, help namespace and title resource.
     */
    @Override
    public String getTableCode() {
        return "mutasi_saldo";
    }

    @Override
    public int getSortCol() {
        return 1;
    }

    @Override
    public String getWikiNamespace() {
        return "panduan_transaksi:laporan:mutasi";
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
        return R.string.app_balance_report;
    }

    @Override
    public void bindLayoutInflated(RecyclerView.ViewHolder holder, int position) {
        // Columns: 1 date, 2 name, 3 description as HTML, 4 and 5 the two amounts compared below.
        ArrayList<String> entry = this.collection.get(position);
        BalanceReportHolder viewHolder = (BalanceReportHolder) holder;

        viewHolder.nameText.setText(Compat.Html_fromHtml(entry.get(2)));
        viewHolder.dateText.setText(Compat.Html_fromHtml(entry.get(1)));

        String keterangan = "";
        String inisial = null;

        // onSearch may have wrapped matches in <b> tags. They are removed first, so the uppercase
        // code patterns still match. For example, "UBP <b>AB</b>12 " becomes "UBP AB12 " again.
        keterangan = entry.get(3).replace("<b>", "").replace("</b>", "");

        // Checks run in a fixed order. The UBP, DEPOSIT and SCPI codes win over keywords. A bare
        // "DEPOSIT" then becomes "DEP"; KOMISI, POIN or BONUS become "BONUS"; TRANSFER DANA or
        // TARIK DANA become "CO"; TRANSFER INTERNAL becomes "SCTI". Anything else leaves null.
        Matcher ubpMatcher = ubpPattern.matcher(keterangan);
        if (ubpMatcher.find()) {
            inisial = ubpMatcher.group().replace("UBP","").replace(" ","");
        } else {
            Matcher depMatcher = depositPattern.matcher(keterangan);
            if (depMatcher.find()) {
                inisial = depMatcher.group().replace("DEPOSIT","").replace(" ","");
            } else {
                Matcher scpiMatcher = scpiPattern.matcher(keterangan);
                if (scpiMatcher.find()) {
                    inisial = scpiMatcher.group().replace("SCPI","").replace(" ","");
                } else if (keterangan.contains("DEPOSIT")) {
                    inisial = "DEP";
                } else if (keterangan.contains("KOMISI")) {
                    inisial = "BONUS";
                } else if (keterangan.contains("POIN")) {
                    inisial = "BONUS";
                } else if (keterangan.contains("BONUS")) {
                    inisial = "BONUS";
                } else if (keterangan.contains("TRANSFER DANA")) {
                    inisial = "CO";
                } else if (keterangan.contains("TARIK DANA")) {
                    inisial = "CO";
                } else if (keterangan.contains("TRANSFER INTERNAL")) {
                    inisial = "SCTI";
                }
            }
        }


        if (inisial != null) {
            TextDrawable.IShapeBuilder builder = TextDrawable.builder()
                    .beginConfig()
                    .fontSize(21)
                    .toUpperCase()
                    .bold()
                    .endConfig();

            viewHolder.icon.setImageDrawable(builder.buildRound(inisial, this.colorHeading));
        } else {
            // Holders are recycled, so the icon is cleared to stop a row without initials from
            // showing a previous row's icon.
            viewHolder.icon.setImageDrawable(null);
        }

        // Both columns are parsed as doubles with 0 as the fallback. Column 5 is shown with the
        // minus colour and a red up arrow only when it is strictly larger. For example, 0 against
        // 25000 shows 25000 in red, while ties show column 4 in green.
        if (Var.toDouble(entry.get(4),0) < Var.toDouble(entry.get(5),0)){
            viewHolder.nominalText.setText(Locales.money(entry.get(5)));
            viewHolder.nominalText.setTextColor(this.colorMinus);

            viewHolder.pointerIcon.setImageResource(R.drawable.ic_up_arrow_black);
            viewHolder.pointerIcon.setColorFilter(ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.Red_pastel_1,null));
        }else {
            viewHolder.nominalText.setText(Locales.money(entry.get(4)));
            viewHolder.nominalText.setTextColor(this.colorPlus);

            viewHolder.pointerIcon.setImageResource(R.drawable.ic_down_arrow_black);
            viewHolder.pointerIcon.setColorFilter(ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.Green_pastel_1,null));
        }

        // The unstripped description is kept for the dialog. showHtmlInfo renders any highlight
        // tags away.
        final String produkSaldoStr = entry.get(3);
        viewHolder.itemView.setOnClickListener(v-> showHtmlInfo(produkSaldoStr, v));
    }

    /**
     * Parses the HTML, then passes its plain-text form to Affinity.info on the invoker's activity.
     * The view argument is not read.
     */
    public final void showHtmlInfo(String message, View view){
        boolean fromHtml;
        Spanned message2;
        message2 = Compat.Html_fromHtml(message);
        fromHtml = true;

        Affinity.info(invoker.getInvokerActivity(), fromHtml, message2.toString());
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View v, int type) {
        return new BalanceReportHolder(v);
    }

    @Override
    public View getHeaderView() {
        return this.header;
    }

    /**
     * Keeps rows whose date, name or description contains the query, ignoring case. Matches in
     * those three columns are replaced with the bold uppercase query. For example, "abc" turns
     * "Xabcd" into "X<b>ABC</b>d". A blank query restores every master row unchanged.
     */
    @Override
    public void onSearch(String cari) {
        this.collection.clear();
        if (!cari.trim().isEmpty()) {
            String orig = cari.toLowerCase(Locale.getDefault());
            String barcaps=cari.toUpperCase(Locale.getDefault());
            // Highlight the search text literally, case-insensitively
            String regex = "(?i)" + Pattern.quote(cari);
            // Pattern.quote and quoteReplacement keep characters such as "." or "$" in the query
            // literal, both when matching and when substituting.
            String highlight = "<b>" + Matcher.quoteReplacement(barcaps) + "</b>";
            for (ArrayList<String> data : this.master_collection) {
                String tgl=data.get(1);
                String agen=data.get(2);
                String ket=data.get(3);

                if(tgl.toLowerCase(Locale.getDefault()).contains(orig) ||
                        agen.toLowerCase(Locale.getDefault()).contains(orig) ||
                        ket.toLowerCase(Locale.getDefault()).contains(orig)){
                    // The row is copied, so the highlight tags never reach master_collection and a
                    // later search starts from clean text.
                    ArrayList<String> item=new ArrayList<>(data);

                    item.set(1, tgl.replaceAll(regex, highlight));
                    item.set(2, agen.replaceAll(regex, highlight));
                    item.set(3, ket.replaceAll(regex, highlight));

                    this.collection.add(item);
                }
            }
        } else {
            this.collection.addAll(this.master_collection);
        }

        this.notifyDataSetChanged();
    }

    public static class BalanceReportHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView dateText;
        public final TextView nominalText;
        public final ImageView pointerIcon;
        public final ImageView icon;

        public BalanceReportHolder(View view) {
            super(view);

            this.nameText = view.findViewById(R.id.cbr_name);
            this.dateText = view.findViewById(R.id.cbr_date);
            this.nominalText= view.findViewById(R.id.cbr_nominal);
            this.pointerIcon= view.findViewById(R.id.cbr_pointer);
            this.icon= view.findViewById(R.id.cbr_icon);
        }
    }

}
