/*
 * Shows transfer report rows for either the receive or the send direction, working on the
 * inherited collection and master_collection. processToDataTables turns each server map into a
 * string list with fixed slots: 0 outlet id, 1 transaction id, 2 time, 3 note, 4 nominal, 5 owner
 * name, 6 product id, 7 receipt. bindLayoutInflated renders these slots, and onSearch rebuilds
 * collection from master_collection with the matched text wrapped in bold tags. Tapping a row or
 * its icon opens the stored receipt in a StrukFragment when slot 7 has one; otherwise
 * requestReprint asks the server for the receipt and then shows the same dialog.
 */
package com.bm.sc.bebasbayar.adapter.info;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.ReportingAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;
import com.bm.sc.bebasbayar.message.mp.ReportingMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.ui.fragment.dialog.StrukFragment;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TransferReportAdapter extends ReportingAdapter {

    /**
     * getOption maps this flag to "receive" or "send", and requestReprint sends that value in
     * additional-data slot 4.
     */
    public final boolean receive;

    public TransferReportAdapter (AdapterInvoker<ArrayList<String>> invoker, boolean receive) {
        super(invoker);
        this.receive = receive;
    }

    private void requestReprint (final String productCode, final String reffId) {
        // The merchant id, pin and token are read from the app session under their prop:app keys.
        // The request names the "cu_transfer" operation in slot 0, the direction in slot 4 and the
        // reference id in slot 5.
        BaseSession session = new AppSession(invoker.getInvokerActivity());
        String mId    = session.retrieve("prop:app:merchantid");
        String mPin   = session.retrieve("prop:app:merchantpin");
        String mToken = session.retrieve("prop:app:token");
        MPMessage requestMessage = new ReportingMessage(mId, mPin, mToken);
        requestMessage.setAdditional_dataValue(0, "cu_transfer");
        requestMessage.setAdditional_dataValue(4, getOption());
        requestMessage.setAdditional_dataValue(5, reffId);

        MessageComposer composer = new MessageComposer(MessageComposer.TO_MP, "");
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setRequest_method("POST");
        composer.setIs_credential(true);
        composer.setIs_encrypted(true);
        composer.setIs_show_progress(true);
        // Only afterProcess acts. A successful response shows the returned receipt through
        // showStruk with the same product code and reference id; any other response shows its
        // description in an info message.
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {}

            @Override
            public void backgroundProcess(long rCode, long iCode, boolean isLocal) {}

            @Override
            public void afterProcess(BaseMessage responseMessage) {
                ReportingMessage message = new ReportingMessage(responseMessage);
                if (message.isOK()) {
                    showStruk(productCode, reffId, message.getStruks());
                } else {
                    Affinity.info(invoker.getInvokerActivity(), false, message.getMessageDescription());
                }
            }
        });

        // The sender wraps the composer, takes the request and runs it; the result comes back
        // through the afterProcess callback above.
        MessageSender sender = new MessageSender(invoker.getInvokerActivity(), composer);
        sender.setRequestMessage(requestMessage);
        sender.execute();
    }

    /**
     * The dialog gets two forms of the receipt: the raw HTML, and plain text where "<br>", "<br/>"
     * and "<br />" become line breaks and "&nbsp;" a space. The break pattern is case-sensitive,
     * so "<BR>" stays as is.
     */
    private void showStruk (String productCode, String reffId, String struk) {
        StrukFragment fragment = new StrukFragment();
        Bundle arguments = fragment.setupDefaultBundle(
            productCode,
            reffId,
            struk.replaceAll("<br\\s?/?>", "\n").replace("&nbsp;", " "),
            struk
        );
        fragment.setArguments(arguments);
        // The invoker's activity is cast to AppCompatActivity to reach its support fragment
        // manager, and the dialog is shown under the tag "CetakUlang".
        fragment.show(((AppCompatActivity)invoker.getInvokerActivity()).getSupportFragmentManager(), "CetakUlang");
    }

    @Override
    public void bindLayoutInflated (RecyclerView.ViewHolder holder, int i) {
        // The row may be a search copy, so slots 0, 1, 2, 3 and 5 can carry <b> tags. Those fields
        // go through Html_fromHtml, which renders the bold instead of showing the tags.
        final ArrayList<String> itemList = collection.get(i);
        ReportHolder viewHolder = (ReportHolder) holder;

        String note = Var.toString(itemList.get(3), "");
        // A note that is empty or is the literal text "null" hides the note view.
        if (note.isEmpty() || note.equalsIgnoreCase("null")) {
            viewHolder.noteView.setText("");
            viewHolder.noteView.setVisibility(View.GONE);
        } else {
            viewHolder.noteView.setText(Compat.Html_fromHtml(note));
            viewHolder.noteView.setVisibility(View.VISIBLE);
        }

        viewHolder.nameView.setText(Compat.Html_fromHtml(String.format("(%s) %s", itemList.get(0), itemList.get(5))));
        viewHolder.dateView.setText(Compat.Html_fromHtml(itemList.get(2)));
        viewHolder.reffIdView.setText(Compat.Html_fromHtml("No Reff: " + itemList.get(1)));
        // The nominal is parsed as a double, with 0.0 as the fallback, before money formatting.
        viewHolder.nominalView.setText(Locales.money(Var.toDouble(itemList.get(4), 0.0D)));
        // When slot 7 holds no receipt, or holds the text "null", both the icon and the row call
        // requestReprint. A stored receipt is shown directly, with no server call. The listeners
        // are set on every bind so that a recycled holder always acts on its current row.
        if (itemList.get(7).isEmpty() || itemList.get(7).equalsIgnoreCase("null")) {
            viewHolder.cuView.setOnClickListener(v -> onReprintButtonClick(itemList, v));
            viewHolder.itemView.setOnClickListener(v -> onRowReprintClick(itemList, v));
        } else {
            viewHolder.cuView.setOnClickListener(v -> onStrukButtonClick(itemList, v));
            viewHolder.itemView.setOnClickListener(v -> onRowStrukClick(itemList, v));
        }

    }

    @Override
    public RecyclerView.ViewHolder getViewHolder (View view, int i) {
        return new ReportHolder(view);
    }

    /**
     * Icon taps and row taps follow the same path; each pair of handlers differs only in the view
     * it is attached to.
     */
    public final void onStrukButtonClick (ArrayList<String> v, View e) {
        showStruk(v.get(6), rawReffId(v), v.get(7));
    }

    public final void onRowStrukClick (ArrayList<String> v, View e) {
        showStruk(v.get(6), rawReffId(v), v.get(7));
    }

    public final void onReprintButtonClick (ArrayList<String> v, View e) {
        requestReprint(v.get(6), rawReffId(v));
    }

    public final void onRowReprintClick (ArrayList<String> v, View e) {
        requestReprint(v.get(6), rawReffId(v));
    }

    // Search results carry the unmarked reference id in slot 8.
    private static String rawReffId (ArrayList<String> v) {
        // Rows built by processToDataTables have exactly eight slots, so only the copies made by
        // onSearch reach slot 8. Reading slot 1 of such a copy would pass on the bold markup.
        return v.size() > 8 ? v.get(8) : v.get(1);
    }


    @Override
    public boolean asDataTables () {
        return false;
    }

    @Override
    public View getHeaderView () {
        return null;
    }

    @Override
    public int getLayoutInflated () {
        return R.layout.component_transfer_report;
    }

    @Override
    public int getSortCol () {
        return 0;
    }

    @Override
    public String getSortOrder () {
        return "";
    }

    @Override
    public String getTableCode () {
        return "list_transfer";
    }

    @Override
    public String getOption () {
        // requestReprint reads this value as well, so both directions need to be values that the
        // server accepts.
        return receive ? "receive" : "send";
    }

    @Override
    public int getTitleRes () {
        return R.string.app_transfer_receive_report;
    }

    @Override
    public String getWikiNamespace () {
        return null;
    }

    @Override
    public boolean isReverseOrder () {
        return false;
    }


    @Override
    public void onSearch (String qterm) {
        // collection is rebuilt from master_collection on every call, so searches never stack. A
        // blank or whitespace-only term shows every row.
        collection.clear();
        if (qterm.trim().isEmpty()) {
            collection.addAll(master_collection);
        } else {
            // highlight is used for the contains test, and bolder is the text placed inside the
            // bold tags, so a matched span is displayed in the query's upper case: for "ab",
            // "xAbc" becomes "x<b>AB</b>c".
            String highlight = qterm.toLowerCase(Locale.getDefault());
            String bolder = qterm.toUpperCase(Locale.getDefault());;
            // the search term is matched literally, not as a regular expression
            String pattern = "(?i)" + Pattern.quote(qterm);
            // quoteReplacement keeps any "$" or "\" in the term literal in the replacement text.
            String replacement = Matcher.quoteReplacement("<b>"+bolder+"</b>");
            for (ArrayList<String> itemList : master_collection) {
                String s1 = itemList.get(1); //No Reff
                String s2 = itemList.get(2); // Waktu
                String s5 = itemList.get(5); // Nama pemilik
                String s0 = itemList.get(0); // Id Outet
                String s3 = itemList.get(3); // Keterangan
                // Only slots 1, 2, 5, 0 and 3 are searched; the nominal, the product id and the
                // receipt are not.
                boolean hasFilter = false;
                hasFilter |= s1.toLowerCase(Locale.getDefault()).contains(highlight);
                hasFilter |= s2.toLowerCase(Locale.getDefault()).contains(highlight);
                hasFilter |= s5.toLowerCase(Locale.getDefault()).contains(highlight);
                hasFilter |= s0.toLowerCase(Locale.getDefault()).contains(highlight);
                hasFilter |= s3.toLowerCase(Locale.getDefault()).contains(highlight);
                if (hasFilter) {
                    // The row is copied so that master_collection keeps its unmarked values for
                    // later searches.
                    ArrayList<String> items = new ArrayList<>(itemList);
                    s1 = s1.replaceAll(pattern, replacement);
                    s2 = s2.replaceAll(pattern, replacement);
                    s5 = s5.replaceAll(pattern, replacement);
                    s0 = s0.replaceAll(pattern, replacement);
                    s3 = s3.replaceAll(pattern, replacement);

                    items.set(1, s1);
                    items.set(2, s2);
                    items.set(5, s5);
                    items.set(0, s0);
                    items.set(3, s3);
                    // The original reference id is appended as slot 8, so the reprint path never
                    // sends the bold markup.
                    items.add(itemList.get(1));

                    collection.add(items);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ArrayList<ArrayList<String>> processToDataTables (ArrayList<HashMap> array) {
        // Each map becomes an eight-slot list in the order that bindLayoutInflated and onSearch
        // read. An absent key falls back to "", so an empty slot 7 means there is no stored
        // receipt.
        ArrayList<ArrayList<String>> converted = new ArrayList<>();
        for (HashMap item : array) {
            ArrayList<String> list = new ArrayList<>();
            list.add(0, Var.toString(item.get("id_outlet"), ""));
            list.add(1, Var.toString(item.get("id_transaksi"), ""));
            list.add(2, Var.toString(item.get("waktu_transaksi"), ""));
            list.add(3, Var.toString(item.get("keterangan"), ""));
            list.add(4, Var.toString(item.get("nominal"), ""));
            list.add(5, Var.toString(item.get("nama_pemilik"), ""));
            list.add(6, Var.toString(item.get("id_produk"), ""));
            list.add(7, Var.toString(item.get("struk"), ""));
            converted.add(list);
        }
        return converted;
    }

    /**
     * Holds the views of one report row; cuView is the icon that triggers the receipt or reprint
     * action.
     */
    public static class ReportHolder extends RecyclerView.ViewHolder {

        public final TextView nameView, noteView, dateView, reffIdView, nominalView;
        public final ImageView cuView;

        public ReportHolder (View itemView) {
            super(itemView);

            nameView  = itemView.findViewById(R.ViewIds.ctr_name);
            noteView  = itemView.findViewById(R.ViewIds.ctr_note); //Keterangan
            dateView  = itemView.findViewById(R.ViewIds.ctr_date);
            reffIdView = itemView.findViewById(R.ViewIds.ctr_reff_id);
            nominalView = itemView.findViewById(R.ViewIds.ctr_nominal);
            cuView      = itemView.findViewById(R.ViewIds.ctr_cu);

        }

    }

}
