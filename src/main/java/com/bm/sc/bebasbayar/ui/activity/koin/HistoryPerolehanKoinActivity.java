/*
 * Shows the coin-earning history of the merchant outlet in a list. On creation the activity sends
 * one GET request to the koin/rapor_transaksi_koin API endpoint, passing the outlet id from the
 * app session plus fixed app and device fields. When the reply is OK, the callback builds a fresh
 * HistoryPerolehanKoinAdapter, gives it the returned rows, and attaches it with a linear layout to
 * the RecyclerView. A reply that is not OK leaves the list without an adapter. Each row is a map
 * whose content, datetime and tipe_koin keys the nested adapter draws into its view holder.
 */
package com.bm.sc.bebasbayar.ui.activity.koin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;

import java.util.ArrayList;
import java.util.HashMap;

public class HistoryPerolehanKoinActivity extends BaseActivity implements AdapterInvoker<HashMap<String, Object>> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request is sent once per onCreate, so a recreated activity fetches the history
        // again.
        fetchHistory();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_history_perolehan_koin;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    public final void fetchHistory() {
        MessageComposer msg = new MessageComposer(MessageComposer.TO_API, "koin/rapor_transaksi_koin");
        msg.setRequest_method("GET");
        msg.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        // The outlet id is read from the session under prop:app:merchantid, so it must have been
        // stored there before this screen opens.
        msg.addMessage("id_outlet", appSession.retrieve("prop:app:merchantid"));
        msg.addMessage("app_id", "BBVIUITUBP");
        msg.addMessage("limit", Integer.valueOf(26));
        msg.addMessage("app_id", "SPEEDCASH");
        msg.addMessage("appid", "lorneto");
        msg.addMessage("uuid", Device.getDeviceUUID(this));
        msg.addMessage("version_code", Integer.valueOf(291));
        msg.addMessage("version_name", "2.0.6");
        msg.setIs_show_progress(true);
        msg.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
                // Do nothing
            }

            @Override
            public void backgroundProcess(long bytes, long contentLength, boolean done) {
                // Do nothing
            }

            @Override
            public void afterProcess(BaseMessage msg) {
                APIMessageWrapper api = new APIMessageWrapper(msg);
                // Only a reply the wrapper marks OK fills the list; any other reply shows nothing
                // and raises no message here.
                if (api.isOK()) {
                    ArrayList<HashMap<String, Object>> data = api.getData();
                    // A new adapter is built on every successful reply, so a repeated fetch
                    // replaces the list instead of appending to it.
                    final BaseAdapter adapter = new HistoryPerolehanKoinAdapter(HistoryPerolehanKoinActivity.this);
                    adapter.updateList(data);
                    RecyclerView rv = findViewById(R.id.rv_history_perolehan_koin);
                    rv.setAdapter(adapter);
                    rv.setLayoutManager(new LinearLayoutManager(HistoryPerolehanKoinActivity.this));
                }
            }
        });
        MessageSender io = new MessageSender(this, msg);
        io.execute();
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    /**
     * Row callbacks from the adapter are ignored on this screen.
     */
    @Override
    public void adapterResult(BaseAdapter adapter, HashMap<String, Object> obj, int tag) {
        // Do nothing
    }

    @Override
    public Activity getInvokerActivity() {
        return this;
    }

    public static class HistoryPerolehanKoinAdapter extends BaseAdapter {
        public HistoryPerolehanKoinAdapter(AdapterInvoker invoker) {
            super(invoker);
        }

        @Override
        public int getLayoutInflated() {
            return R.layout.component_history_perolehan_koin;
        }

        @Override
        public ViewHolder getViewHolder(View view, int viewType) {
            return new ViewHolder(view);
        }

        /**
         * Fills one row from the map at position: HTML content, a reformatted date with a literal
         * WIB suffix, an icon chosen by coin type, and a divider hidden on the last row.
         */
        public void bindViewHolder(ViewHolder holder, int position) {
            HashMap items = (HashMap) collection.get(position);
            TextView content = ViewHolder.getContent(holder);
            // Each lookup is given an empty-string fallback, so a map without the key yields empty
            // text.
            String strContent = Var.toString(items.get("content"), "");
            content.setText(Compat.Html_fromHtml(strContent));
            TextView date = ViewHolder.getDate(holder);
            String odlDate = Var.toString(items.get("datetime"), "");
            // The server pattern yyyy-MM-dd HH:mm:ss is rewritten as day, full month name, year
            // and time; the exact text comes from DateTime.parse.
            String newDate = DateTime.parse(odlDate, "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy, HH:mm");
            date.setText(newDate + " WIB");
            ImageView icon = ViewHolder.getIcon(holder);
            String tipeKoin = Var.toString(items.get("tipe_koin"), "");
            // Only the exact string Koin selects the regular coin icon; any other value, including
            // an empty or missing tipe_koin, gets the blue icon.
            if (tipeKoin.equals("Koin")) {
                icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_koin_biasa));
            } else {
                icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_blue_koin));
            }
            int pos = position;
            // size is the last index: with three rows it is 2, so only position 2 hides its
            // divider and rows 0 and 1 show it.
            int size = collection.size() - 1;
            View divider = ViewHolder.getDivider(holder);
            divider.setVisibility(pos == size ? View.GONE : View.VISIBLE);
        }

        @Override
        public boolean isInvokerAccepted(AdapterInvoker invoker) {
            // An invoker is accepted only when it can supply an activity; this activity returns
            // itself, so it passes.
            return invoker.getInvokerActivity() != null;
        }

        @Override
        public void bindLayoutInflated(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because getViewHolder returns this ViewHolder for every view type.
            bindViewHolder((ViewHolder) holder, position);
        }

        /**
         * Looks up the four row views once at construction, so binding a row does no view search.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {
            public final TextView content;
            public final TextView date;
            public final View divider;
            public final ImageView icon;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                content = itemView.findViewById(R.id.tv_history_perolehan_koin_content);
                date = itemView.findViewById(R.id.tv_history_perolehan_koin_date);
                divider = itemView.findViewById(R.id.divider_component_history_perolehan_koin);
                icon = itemView.findViewById(R.id.iv_history_perolehan_koin);
            }

            public static TextView getDate(ViewHolder holder) {
                return holder.date;
            }

            public static TextView getContent(ViewHolder holder) {
                return holder.content;
            }

            public static View getDivider(ViewHolder holder) {
                return holder.divider;
            }

            public static ImageView getIcon(ViewHolder holder) {
                return holder.icon;
            }
        }
    }
}
