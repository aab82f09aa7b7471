/*
 * RecyclerView adapter for balance mutation entities. It keeps an unfiltered master list and a
 * visible list, and a search filters the second from the first. When nothing is visible it shows a
 * single empty-state row. Otherwise each row shows product, mutation date and amount, coloured and
 * labelled Debit or Kredit. Tapping a row turns its HTML description into plain text and shows it
 * through Affinity.info on the stored activity.
 */
package com.bm.sc.bebasbayar.adapter.info;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.BalanceReportEntity;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public class BalanceAdapter extends RecyclerView.Adapter<BalanceAdapter.BalanceHolder> {

    /**
     * Colour ints are resolved from resources once in the constructor, so binding does no resource
     * lookups.
     */
    public final int colorMinus;
    public final int colorPlus;
    public final Pattern scpiPattern;
    public final Pattern depositPattern;
    public final Pattern ubpPattern;
    /**
     * visibleList backs what the RecyclerView draws. masterList is the full data set that
     * filtered() rebuilds from.
     */
    public final ArrayList<BalanceReportEntity> visibleList;
    public final ArrayList<BalanceReportEntity> masterList;
    public final Activity activity;

    public BalanceAdapter(Context context, Activity activity) {
        // Each pattern needs its keyword, one whitespace and an uppercase or digit code, then a
        // closing whitespace or, for SCPI, a semicolon.
        this.ubpPattern = Pattern.compile("UBP\\s[A-Z0-9]+\\s");
        this.depositPattern = Pattern.compile("DEPOSIT\\s[A-Z0-9]+\\s");
        this.scpiPattern = Pattern.compile("SCPI\\s[A-Z0-9]+;");
        this.activity = activity;
        this.colorPlus =ResourcesCompat.getColor(context.getResources(), R.color.colorNominalPlus,null);
        this.colorMinus =ResourcesCompat.getColor(context.getResources(), R.color.colorNominalMinus,null);
        ResourcesCompat.getColor(context.getResources(), R.color.colorHeading2,null);
        this.visibleList = new ArrayList<>();
        this.masterList = new ArrayList<>();
    }


    /**
     * With clear false, both lists are emptied first and then refilled from list. With clear true,
     * the rows are appended to what is already there. The same rows always go into both lists, so
     * a filter must be reapplied after this call.
     */
    public void addList(ArrayList<BalanceReportEntity> list, boolean clear) {
        if (!clear) this.visibleList.clear();
        this.visibleList.addAll(list);
        if (!clear) this.masterList.clear();
        this.masterList.addAll(list);

        notifyDataSetChanged();
    }

    /**
     * The HTML is parsed and then flattened with toString, which drops its markup, so the dialog
     * gets plain text. The view argument is not read.
     */
    public final void showHtmlInfo(String message, View view){
        boolean fromHtml;
        Spanned message2;
        message2 = Compat.Html_fromHtml(message);
        fromHtml = true;

        Affinity.info(this.activity, fromHtml, message2.toString());
    }

    /**
     * Only the visible list is emptied. masterList keeps its rows, so a later filtered("") brings
     * them back.
     */
    public void clearList() {
        if (visibleList != null){
            visibleList.clear();
        }

        notifyDataSetChanged();
    }

    /**
     * A case-insensitive substring match on getProduk. For example, "pln" keeps an item whose
     * product is "Token PLN 20rb". An empty query restores every master row. The query must not be
     * null.
     */
    public void filtered(String cari) {
        if (cari.isEmpty()) {
            this.visibleList.clear();
            this.visibleList.addAll(masterList);
        } else {
            ArrayList<BalanceReportEntity> fil = new ArrayList<>();

            String q = cari.toLowerCase();

            for (BalanceReportEntity item : masterList) {
                if (item.getProduk().toLowerCase().contains(q)) {
                    fil.add(item);
                }
            }

            this.visibleList.clear();
            this.visibleList.addAll(fil);
        }

        notifyDataSetChanged();
    }

    @NotNull
    @Override
    public BalanceHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view;

        // Type 1 inflates the real row layout; any other type inflates the empty-list placeholder.
        if (viewType != 1){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_list_empty, parent, false);
            return new BalanceHolder(view);
        }else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_balance_report1, parent, false);
            return new BalanceHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list holds anything, not on position. Every row is
        // type 1 when there is data, and the single placeholder row is type 0 otherwise.
        if (this.visibleList != null && this.visibleList.size() > 0) {
            return 1;
        } else {
            return 0;
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final BalanceHolder holder, int position) {
        // The placeholder row has no data to bind, so type 0 is left as inflated.
        if (holder.getItemViewType() == 1) {
            BalanceReportEntity data = visibleList.get(position);
            String keterangan = "";

            holder.customerNumberText.setText(data.getProduk());
            holder.datetimeText.setText(data.getTgl_mutasi());

            keterangan = data.getProduk2();

            // keterangan is reassigned below, so it can't be captured by the lambda. This final
            // copy keeps the full original description for the click dialog.
            final String produkSaldoStr = keterangan;

            Matcher ubpMatcher = ubpPattern.matcher(keterangan);
            if (ubpMatcher.find()) {
                keterangan = ubpMatcher.group().replace("UBP","").replace(" ","");
            } else {
                Matcher depMatcher = depositPattern.matcher(keterangan);
                if (depMatcher.find()) {
                    keterangan = depMatcher.group().replace("DEPOSIT","").replace(" ","");
                } else {
                    Matcher scpiMatcher = scpiPattern.matcher(keterangan);
                    if (scpiMatcher.find()) {
                        keterangan = scpiMatcher.group().replace("SCPI","").replace(" ","");
                    } else if (keterangan.contains("DEPOSIT")) {
                    } else if (keterangan.contains("KOMISI")) {
                    } else if (keterangan.contains("POIN")) {
                    } else if (keterangan.contains("BONUS")) {
                    } else if (keterangan.contains("TRANSFER DANA")) {
                    } else if (keterangan.contains("TARIK DANA")) {
                    } else if (keterangan.contains("TRANSFER INTERNAL")) {
                    }
                }
            }


            // Both amounts are parsed as ints with 0 as the fallback. A row is a debit only when
            // the debit is strictly larger. For example, kredit 0 and debit 5000 give "Debit" in
            // the minus colour, while equal amounts fall to "Kredit".
            if (Var.toInt(data.getKredits(),0) < Var.toInt(data.getDebits(),0)){
                holder.nominalText.setText(Locales.money(data.getDebits()));
                holder.nominalText.setTextColor(colorMinus);

                holder.statusText.setText("Debit");
                holder.statusText.setTextColor(colorMinus);
            }else {
                holder.nominalText.setText(Locales.money(data.getKredits()));
                holder.nominalText.setTextColor(colorPlus);

                holder.statusText.setText("Kredit");
                holder.statusText.setTextColor(colorPlus);
            }

            holder.itemView.setOnClickListener(v-> showHtmlInfo(produkSaldoStr, v));
        }
    }


    @Override
    public int getItemCount() {
        // Reports one item when the list is empty, so that the empty-state row from
        // onCreateViewHolder is drawn.
        return (visibleList != null && visibleList.size() > 0) ? visibleList.size() : 1;
    }

    public void setCallback(Callback callback) {

    }


    public static class BalanceHolder extends RecyclerView.ViewHolder{
        public final TextView customerNumberText;
        public final TextView datetimeText;
        public final TextView nominalText;
        public final TextView statusText;

        public BalanceHolder(View itemView) {
            super(itemView);
            datetimeText = itemView.findViewById(R.id.trx_datetime);
            customerNumberText = itemView.findViewById(R.id.trx_idpel);
            nominalText = itemView.findViewById(R.id.trx_nominal);
            statusText = itemView.findViewById(R.id.trx_status);
        }
    }

    public interface Callback {

        void onClickCu(int position, ArrayList<BalanceReportEntity> list);
    }

}
