/*
 * Lists the merchant's coin redemption history, split by coin type through a two-option radio
 * group. onCreate attaches an empty adapter, sends one GET request to koin/rapor_redeem_koin and
 * wires the radio group. On a successful reply the rows are stored in the items field and the Koin
 * filter is applied. Each later radio change calls applyFilter again on the same stored rows,
 * without a new request. applyFilter restyles both radio buttons, copies out the rows whose
 * tipe_koin matches, and sets the adapter's type before handing it the list, so an empty result
 * shows that type's empty layout, whose button opens ListKoinActivity.
 */
package com.bm.sc.bebasbayar.ui.activity.koin;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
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

public class HistoryRedeemKoinActivity extends BaseActivity implements AdapterInvoker<HashMap<String, Object>> {
    /**
     * Full unfiltered reply rows; filtering only copies matching entries out of it and leaves it
     * unchanged.
     */
    public ArrayList items;
    /**
     * Created once in onCreate and reused by every filter change.
     */
    public HistoryRedeemKoinAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new HistoryRedeemKoinAdapter(this);
        RecyclerView rvHistoryRedeem = findViewById(R.id.rv_history_redeem_koin);
        rvHistoryRedeem.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before the request, so the list view has an adapter even if the
        // reply fails.
        rvHistoryRedeem.setAdapter(adapter);
        fetchHistory();
        RadioGroup rgKoinType = findViewById(R.id.rg_koin_type);
        // Each check change refilters the stored rows locally instead of fetching again.
        rgKoinType.setOnCheckedChangeListener((group, checkedId) -> onTypeChecked(group, checkedId));
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_history_redeem_koin;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    private void fetchHistory() {
        MessageComposer msg = new MessageComposer(MessageComposer.TO_API, "koin/rapor_redeem_koin");
        msg.setRequest_method("GET");
        msg.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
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
                if (api.isOK()) {
                    // The rows must be stored before selectType runs so the Koin filter sees them;
                    // the Koin filter is applied here whichever radio button is checked.
                    setItems(HistoryRedeemKoinActivity.this, api.getData());
                    selectType(HistoryRedeemKoinActivity.this, "Koin");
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

    @Override
    public void adapterResult(BaseAdapter adapter, HashMap<String, Object> obj, int tag) {
        // Do nothing
    }

    @Override
    public Activity getInvokerActivity() {
        return this;
    }

    /**
     * Static helpers let the anonymous callback write the field and apply a filter on the given
     * activity.
     */
    public static void setItems(HistoryRedeemKoinActivity activity, ArrayList obj) {
        activity.items = obj;
    }

    public static void selectType(HistoryRedeemKoinActivity activity, String type) {
        activity.applyFilter(type);
    }

    public final void onTypeChecked(RadioGroup group, int checkedId) {
        // Only rb_koin_black maps to Koin; any other checked id, including the -1 RadioGroup
        // reports when cleared, selects Koin Emas.
        if (checkedId == R.id.rb_koin_black) {
            applyFilter("Koin");
        } else {
            applyFilter("Koin Emas");
        }
    }

    public final void applyFilter(String type) {
        // Both typefaces are loaded from the assets named by string resources on every call; the
        // selected button gets the bold face in white and the other the regular face in DoveGray.
        Typeface clarity = Typeface.createFromAsset(getAssets(), getString(R.string.font_bold));
        Typeface clarityLight = Typeface.createFromAsset(getAssets(), getString(R.string.font_reguler));
        // Only the exact value Koin Emas styles the blue button as selected; any other type, Koin
        // included, styles the black one.
        if (type.equals("Koin Emas")) {
            RadioButton rbBlack = findViewById(R.id.rb_koin_black);
            rbBlack.setTextColor(getResources().getColor(R.color.DoveGray));
            rbBlack.setTypeface(clarityLight, Typeface.NORMAL);
            RadioButton rbBlue = findViewById(R.id.rb_koin_blue);
            rbBlue.setTextColor(getResources().getColor(R.color.White));
            rbBlue.setTypeface(clarity, Typeface.BOLD);
        } else {
            RadioButton rbBlack = findViewById(R.id.rb_koin_black);
            rbBlack.setTextColor(getResources().getColor(R.color.White));
            rbBlack.setTypeface(clarity, Typeface.BOLD);
            RadioButton rbBlue = findViewById(R.id.rb_koin_blue);
            rbBlue.setTextColor(getResources().getColor(R.color.DoveGray));
            rbBlue.setTypeface(clarityLight, Typeface.NORMAL);
        }
        ArrayList selected = new ArrayList();
        // items stays null until the first request succeeds
        if (items != null) {
            // Matching is exact and case-sensitive on tipe_koin, and a row without the key
            // compares as an empty string and is dropped. Example: rows typed Koin, Koin Emas,
            // Koin under filter Koin give a two-row list.
            for (Object o : items) {
                HashMap item = (HashMap) o;
                String value = Var.toString(item.get("tipe_koin"), "");
                if (value.equals(type)) {
                    selected.add(item);
                }
            }
        }
        // The type is set before updateList so that, when the filtered list is empty,
        // getLayoutEmpty picks the layout for this type.
        adapter.setType(type);
        adapter.updateList(selected);
    }

    public static class HistoryRedeemKoinAdapter extends BaseAdapter {
        /**
         * Current filter type, read by getLayoutEmpty; it stays null until applyFilter first runs.
         */
        public String type;

        public HistoryRedeemKoinAdapter(AdapterInvoker invoker) {
            super(invoker);
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public int getLayoutInflated() {
            return R.layout.component_history_redeem_koin;
        }

        @Override
        public RecyclerView.ViewHolder getViewHolder(View view, int viewType) {
            // View type 1 gets the data row holder; any other view type gets the empty-state
            // holder.
            if (viewType == 1) {
                return new ViewHolder(view);
            } else {
                return new EmptyViewHolder(view);
            }
        }

        public static class EmptyViewHolder extends RecyclerView.ViewHolder {
            public EmptyViewHolder(@NonNull View item) {
                super(item);
                Button btnRedeemEmpty = item.findViewById(R.id.btn_koin_redeem_empty);
                // The button is looked up in whatever layout was inflated; if it is absent, no
                // click handler is set.
                if (btnRedeemEmpty != null) {
                    btnRedeemEmpty.setOnClickListener(view -> openKoinList(item, view));
                }
            }

            public static void openKoinList(View view, View onClick) {
                // The view's context is cast to Activity to launch ListKoinActivity, so the row
                // must be inflated from an activity context.
                Affinity.launch((Activity) view.getContext(), ListKoinActivity.class);
            }
        }

        @Override
        public int getLayoutEmpty() {
            // Only the exact type Koin uses the plain empty layout; Koin Emas and any other value
            // use the gold one.
            if (type.equals("Koin")) {
                return R.layout.component_list_empty_history_redeem_koin;
            }
            return R.layout.component_list_empty_history_redeem_koin_emas;
        }

        @Override
        public boolean isInvokerAccepted(AdapterInvoker invoker) {
            return invoker.getInvokerActivity() != null;
        }

        @Override
        public void bindLayoutInflated(RecyclerView.ViewHolder holder, int position) {
            HashMap items = (HashMap) collection.get(position);
            // Only data rows are filled; an empty-state holder stays as inflated.
            if (holder instanceof ViewHolder) {
                ViewHolder viewHolder = (ViewHolder) holder;
                TextView content = ViewHolder.getContent(viewHolder);
                String strContent = Var.toString(items.get("content"), "");
                content.setText(Compat.Html_fromHtml(strContent));
                TextView date = ViewHolder.getDate(viewHolder);
                String odlDate = Var.toString(items.get("datetime"), "");
                String newDate = DateTime.parse(odlDate, "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy, HH:mm");
                date.setText(newDate + " WIB");
                // Same last-row rule: with two rows size is 1, so only position 1 hides its
                // divider.
                int size = collection.size() - 1;
                View divider = ViewHolder.getDivider(viewHolder);
                divider.setVisibility(position == size ? View.GONE : View.VISIBLE);
            }
        }

        /**
         * Unlike the earning list, a redeem row holds no icon view, only content, date and
         * divider.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {
            public final TextView content;
            public final TextView date;
            public final View divider;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                content = itemView.findViewById(R.id.tv_history_redeem_koin_content);
                date = itemView.findViewById(R.id.tv_history_redeem_koin_date);
                divider = itemView.findViewById(R.id.divider_component_history_redeem_koin);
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
        }
    }
}
