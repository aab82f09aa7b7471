/*
 * Shows transaction report rows on top of ReportingAdapter, whose collection and master_collection
 * hold the shown rows and the full set. Each row is an ArrayList of columns addressed by the IDX_
 * constants. onSearch rebuilds collection from master_collection, copying each matching row with
 * the search text wrapped in bold tags and recording the plain original in plainRows. Binding
 * strips those tags before it tests status and product, and taps hand the plain row to the
 * invoker, so highlighting only changes what is displayed.
 */
package com.bm.sc.bebasbayar.adapter.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.ReportingAdapter;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TransactionReportAdapter extends ReportingAdapter {
    /**
     * Column positions inside each row list; index 0 is not read here.
     */
    public final static int IDX_TRX_REFF = 1;
    public final static int IDX_TRX_DATE = 2;
    public final static int IDX_PRODUCT = 3;
    public final static int IDX_NOTE = 4;
    public final static int IDX_NOMINAL = 5;
    public final static int IDX_STATUS = 6;
    // Highlighted search copies mapped to their plain rows, so a tap hands on the unmarked row.
    private final Map<ArrayList, ArrayList> plainRows = new IdentityHashMap<>();

    public TransactionReportAdapter(AdapterInvoker invoker){
        super(invoker);
    }

    @Override
    public boolean isReverseOrder(){
        return false;
    }

    @Override
    public String getWikiNamespace(){
        return "panduan_transaksi:laporan:tagihan";
    }

    @Override
    public String getTableCode(){
        return "payment";
    }

    /**
     * The icon tap and the row tap report the same thing: the unhighlighted row and its bound
     * position.
     */
    public final void onCuClick(ArrayList list, int position, View v){
        invoker.adapterResult(this, plainRow(list), position);
    }

    public final void onRowClick(ArrayList list, int position, View v){
        invoker.adapterResult(this, plainRow(list), position);
    }

    /**
     * Identity lookup: a highlighted copy maps to its original, while rows taken straight from
     * master_collection are not keys and come back unchanged. An identity map is needed because
     * ArrayList equality compares contents, so two rows with equal text would otherwise share one
     * key.
     */
    private ArrayList plainRow(ArrayList list){
        ArrayList plain = plainRows.get(list);
        return plain != null ? plain : list;
    }
    @Override
    public int getLayoutInflated(){
        return R.layout.component_trx_report;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View v, int type){
        return new ReportViewHolder(v);
    }

    @Override
    public void bindLayoutInflated(RecyclerView.ViewHolder holder, int position){
        ArrayList list    = collection.get(position);

        ReportViewHolder pHolder    = (ReportViewHolder) holder;

        // Status and product may carry bold tags from a search, e.g. filter "suk" turns "sukses"
        // into "<b>SUK</b>ses", which stripBold reduces to "SUKses", still equal to "sukses"
        // ignoring case. A status of "1" also counts as success.
        String status   = (String) list.get(IDX_STATUS);
        String product  = (String) list.get(IDX_PRODUCT);
        boolean isSuccess   = stripBold(status).equalsIgnoreCase("sukses") ||
                stripBold(status).equals("1");


        pHolder.name.setText(Compat.Html_fromHtml( product));
        pHolder.note.setText(Compat.Html_fromHtml((String) list.get(IDX_NOTE )));
        pHolder.date.setText(Compat.Html_fromHtml((String) list.get(IDX_TRX_DATE )));
        pHolder.nominal.setText(Locales.money(Var.toDouble(list.get(IDX_NOMINAL),0.0)));
        pHolder.status.setText(Compat.Html_fromHtml(status));

        if(isSuccess){
            pHolder.status.setTextColor(colorPlus);
            pHolder.nominal.setTextColor(colorPlus);
        }else{
            pHolder.status.setTextColor(colorMinus);
            pHolder.nominal.setTextColor(colorMinus);
        }

        // Only successful rows whose product lacks "komisi" and "poin" in any case get the icon
        // and tap handlers. Other rows clear both, because holders are recycled, and INVISIBLE
        // keeps the icon's space so rows stay aligned.
        if (isSuccess && (!stripBold(product).toLowerCase().contains("komisi") && !stripBold(product).toLowerCase().contains("poin"))) {

             pHolder.cuIcon.setVisibility(View.VISIBLE);
             pHolder.cuIcon.setOnClickListener(v->onCuClick(list,position,v));
             pHolder.itemView.setOnClickListener(v->onRowClick(list,position,v));
        } else {
             pHolder.cuIcon.setVisibility(View.INVISIBLE);
             pHolder.cuIcon.setOnClickListener(null);
             pHolder.itemView.setOnClickListener(null);
        }
    }

    /**
     * Removes only the lowercase <b> and </b> tags, the exact form onSearch inserts.
     */
    private static String stripBold(String s){
        return s.replace("<b>", "").replace("</b>", "");
    }

    @Override
    public View getHeaderView(){
        return this.header;
    }

    @Override
    public int getTitleRes(){
        return R.string.app_trx_report;
    }

    @Override
    public void onSearch(String filter) {
        // plainRows is reset along with collection so it maps only the copies now shown. A blank
        // or whitespace-only filter restores every row; otherwise a row is kept when any of five
        // text columns contains the filter, ignoring case.
        collection.clear();
        plainRows.clear();
        if(!filter.trim().isEmpty()){
            String filter_lc    = filter.toLowerCase(Locale.getDefault());
            String filter_uc    = filter.toUpperCase(Locale.getDefault());
            // search text is matched literally, not as a regular expression
            String pattern      = "(?i)" + Pattern.quote(filter);
            // Each match is replaced by the upper-cased filter rather than the original text, e.g.
            // filter "pul" turns "Pulsa" into "<b>PUL</b>sa". quoteReplacement keeps a $ or
            // backslash in the filter literal.
            String replacement  = Matcher.quoteReplacement("<b>"+ filter_uc +"</b>");
            for(ArrayList<String> item : master_collection){
                String name    = item.get(IDX_TRX_REFF);
                String note    = item.get(IDX_TRX_DATE);
                String code    = item.get(IDX_PRODUCT);
                String prod   = item.get(IDX_NOTE);
                String stat   = item.get(IDX_STATUS);
                if(name.toLowerCase(Locale.getDefault()).contains(filter_lc) ||
                        code.toLowerCase(Locale.getDefault()).contains(filter_lc) ||
                        note.toLowerCase(Locale.getDefault()).contains(filter_lc) ||
                        prod.toLowerCase(Locale.getDefault()).contains(filter_lc) ||
                        stat.toLowerCase(Locale.getDefault()).contains(filter_lc)){
                    // Working on a copy keeps master_collection free of markup, so later searches
                    // start from the plain text.
                    ArrayList addedItem = new ArrayList<>(item);
                    addedItem.set(IDX_TRX_REFF, name.replaceAll(pattern, replacement));
                    addedItem.set(IDX_TRX_DATE, note.replaceAll(pattern, replacement));
                    addedItem.set(IDX_PRODUCT, code.replaceAll(pattern, replacement));
                    addedItem.set(IDX_NOTE, prod.replaceAll(pattern, replacement));
                    addedItem.set(IDX_STATUS, stat.replaceAll(pattern, replacement));

                    collection.add(addedItem);
                    plainRows.put(addedItem, item);
                }
            }
        } else{
            collection.addAll(master_collection);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getSortCol()
    {
        return IDX_TRX_DATE;
    }

    @Override
    public String getSortOrder() {
        return "desc";
    }

    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        public final TextView name, note, date, nominal, status;
        public final ImageView cuIcon;

        public ReportViewHolder(View v) {
            super(v);
            this.name  = v.findViewById(R.id.ctr_name);
            this.note = v.findViewById(R.id.ctr_note);
            this.date = v.findViewById(R.id.ctr_date);
            this.nominal = v.findViewById(R.id.ctr_nominal);
            this.status  = v.findViewById(R.id.ctr_status);
            this.cuIcon = v.findViewById(R.id.ctr_cu);
        }
    }
}
