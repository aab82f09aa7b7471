/*
 * Lists the merchant's deposit tickets and opens a ticket screen when one is tapped. The status
 * passed in the intent extras selects the title and the filter. onResume reloads the list with
 * loadDeposits each time the screen comes back into view, and the request's callback fills the
 * shared items list and hands it to ticketAdapter. The adapter calls back into adapterResult with
 * the tapped row's map and an int. adapterResult turns that row into a Bundle for either
 * TiketDepositDetailActivity or TiketDepositActivity.
 */
package com.bm.sc.bebasbayar.ui.activity.cash;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.list.TicketAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.EventHelper;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.DepositMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.android.ViewAnimator;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Plays the AdapterInvoker role for TicketAdapter, so taps arrive as HashMap rows from the same
 * maps the API returned.
 */
public class ListDepositActivity extends BaseActivity implements AdapterInvoker<HashMap<String, Object>> {

    /**
     * -1 means every deposit is listed; any other value, including the default 0 when the activity
     * starts without extras, lists only open, unexpired tickets.
     */
    public int status;
    public TicketAdapter ticketAdapter;
    /**
     * Refilled on every load: it is cleared in preProcess, then either filled item by item or
     * replaced by the response list.
     */
    public ArrayList<HashMap<String, Object>> items = new ArrayList<>();
    public AppSession session;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_list_deposit;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getIntent().getExtras();

        EventHelper.sendAllEvents(this, "screen_view", "ListDeposit");

        session = new AppSession(this);

        RecyclerView rvDeposit = findViewById(R.id.rv_point_mutation);
        rvDeposit.setLayoutManager(new SmoothScrollLinearLayoutManager(this));
        rvDeposit.setNestedScrollingEnabled(false);
        ticketAdapter = new TicketAdapter(this);

        ViewAnimator viewAnimator = ViewAnimator.createAnimator(rvDeposit);
        ticketAdapter.setViewAnimator(viewAnimator);

        rvDeposit.setAdapter(ticketAdapter);

        if (args != null) {
            // Bundle.getInt returns 0 when the key is absent, so an intent carrying some other
            // extra still ends up in filtered mode.
            status = args.getInt("status");

            if (getToolbar() != null) {
                if (status == -1) {
                    setTitle("Daftar Deposit ");
                } else {
                    setTitle("Daftar Deposit Aktif");
                }
            }
        } else {
            if (getToolbar() != null) setTitle("Daftar Deposit");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The reload runs here rather than in onCreate so a ticket that was paid or expired on
        // another screen drops off when the user returns.
        loadDeposits(status);
    }

    @Override
    public void onDestroy() {
        // The adapter's refresh timer runs on its own thread and would outlive the screen.
        ticketAdapter.stopTimer();
        super.onDestroy();
    }

    /**
     * Builds a credentialed, form-encoded GET to merchant/ldeposit, carrying the merchant id from
     * the session and the device UUID. The progress dialog is turned off because the adapter's
     * loading state stands in for it. The filter uses the status parameter captured by the
     * callback, not the field, although onResume passes the field's value.
     */
    public final void loadDeposits(final int status) {
        final MessageComposer mc = new MessageComposer(MessageComposer.TO_API, "merchant/ldeposit");
        mc.setRequest_method("GET");
        mc.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        mc.setIs_credential(true);
        mc.setIs_show_progress(false);
        mc.addMessage("status", status);
        mc.addMessage("id", session.retrieve("prop:app:merchantid"));
        mc.addMessage("via", "BBVIUITUBP");
        mc.addMessage("app_id", "SPEEDCASH");
        mc.addMessage("appid", "lorneto");
        mc.addMessage("uuid", Device.getDeviceUUID(this));
        mc.addMessage("version_code", 291);
        mc.addMessage("version_name", "2.0.6");
        mc.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
                // Clearing before the request means a failed response leaves the list empty
                // instead of showing the previous results.
                items.clear();
                ticketAdapter.setLoadingState(true);
            }

            @Override
            public void backgroundProcess(long l, long l1, boolean b) {}

            @Override
            public void afterProcess(BaseMessage baseMessage) {
                APIMessageWrapper wrapper = new APIMessageWrapper(baseMessage);
                if (wrapper.isOK()) {
                    // In filtered mode a row survives only when status_deposit reads exactly "0"
                    // and DateTime.isInTime accepts its time_expired. A missing expiry is passed
                    // to the parser as "-".
                    if (status != -1) {
                        for (HashMap<String, Object> item : wrapper.getData()) {
                            boolean available = Var.toString(item.get("status_deposit"), "").equals("0");
                            Date dateAv = DateTime.parse(Var.toString(item.get("time_expired"), "-"), "yyyy-MM-dd HH:mm:ss");

                            if (available && DateTime.isInTime(dateAv))
                                items.add(item);
                        }
                    } else {
                        // This swaps in the response's own list object, so the next preProcess
                        // clears that object.
                        items = wrapper.getData();
                    }
                }
                // Runs on success and on failure alike, so the adapter always leaves its loading
                // state with whatever items holds.
                ticketAdapter.updateList(items);
            }
        });

        new MessageSender(this, mc).execute();
    }

    @Override
    public void adapterResult(BaseAdapter baseAdapter, HashMap<String, Object> item, int i) {
        final Bundle bundle = new Bundle();
        String namabank = Var.toString(item.get("nama_bank"), "");
        String nominal = Var.toString(item.get("nominal"), "");
        String time = Var.toString(item.get("time_request"), "");
        Var.toString(item.get("keterangan"), "");
        String deposit_status = Var.toString(item.get("status_deposit"), "");
        String idDeposit = Var.toString(item.get("id_deposit"), "");
        String upload_url = Var.toString(item.get("url"), "");

        if (i == 0) {
            bundle.putString("title:tag", "Top Up Saldo");
            // Strips the "BANK " prefix from the displayed name, so a name such as "BANK X"
            // becomes "X".
            bundle.putString("nama:bank", namabank.replace("BANK ", ""));
            bundle.putString("id:dep", idDeposit);
            bundle.putString("rek:nama", Var.toString(item.get("namarekening"), ""));
            Affinity.launch(ListDepositActivity.this, TiketDepositDetailActivity.class, bundle);
        } else {
            if (namabank.contains("BANK")) namabank = namabank.replace("BANK ", "");
            // Turns a formatted amount into a plain decimal, for example "Rp 1.500.000,-" → "Rp
            // 1500000,-" → "Rp 1500000.00" → "1500000.00". Amounts without the "Rp " prefix pass
            // through unchanged.
            if (nominal.contains("Rp "))
                nominal = nominal.replace(".", "").replace(",-", ".00").replace("Rp ", "");
            int icon = 0;
            // The match uses the name after prefix stripping, so it must equal one of these labels
            // exactly. Any other name falls back to the generic deposit icon.
            switch (namabank) {
                case "BCA":
                    icon = R.drawable.ic_bca;
                    break;
                case "MANDIRI":
                    icon = R.drawable.ic_mandiri;
                    break;
                case "BNI":
                    icon = R.drawable.ic_bni;
                    break;
                case "BRI":
                    icon = R.drawable.ic_bri;
                    break;
                case "FASTPAY":
                    icon = R.drawable.bb_fastpay;
                    break;
                case "MANDIRI 24JAM":
                    icon = R.drawable.bb_mandiri_24_jam;
                    break;
                case "INDOMARET":
                    icon = R.drawable.bb_indomart;
                    break;
                default:
                    icon = R.drawable.ic_deposit_bank;
                    break;
            }

            // The message is built only to fill its additional-data slots at fixed positions and
            // to read its generated reff_id and transmission time. It is never sent from here.
            DepositMessage dm = new DepositMessage("", "", "", "", "");
            dm.setAdditional_dataValue(0, namabank);
            dm.setAdditional_dataValue(1, nominal);
            dm.setAdditional_dataValue(3, Var.toString(item.get("payment_code"), ""));
            dm.setAdditional_dataValue(4, "IDR");
            dm.setAdditional_dataValue(9, Var.toString(item.get("idoutlet"), ""));
            dm.setAdditional_dataValue(10, "0");
            dm.setAdditional_dataValue(12, Var.toString(item.get("nomerrekening"), ""));
            // A second form of the same amount with one trailing decimal, for example "1500000.00"
            // becomes "1500000.0".
            dm.setAdditional_dataValue(13, nominal.replace(".00", ".0"));
            dm.setAdditional_dataValue(14, Var.toString(item.get("namarekening"), ""));
            dm.setAdditional_dataValue(15, Var.toString(item.get("id_deposit"), ""));
            bundle.putInt("img:icon", icon);
            bundle.putStringArrayList("add:data", dm.getAdditional_datas());
            // reff_id and transmission_datetime come from the freshly built DepositMessage, not
            // from the tapped row.
            bundle.putString("reff:id", dm.getValueFromIncludes("reff_id"));
            // Reformats the message's yyyyMMddHHmmss timestamp into the yyyy-MM-dd HH:mm:ss form
            // used by the other date strings in the bundle.
            bundle.putString("date:time", DateTime.parse(Var.toString(dm.getItem("transmission_datetime"), ""), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));
            bundle.putString("dep:status", deposit_status);
            bundle.putString("time:req", time);
            bundle.putString("upload:url", upload_url);
            bundle.putString("title:tag", "Top Up Saldo");
            bundle.putString("rek:nama", Var.toString(item.get("namarekening"), ""));
            bundle.putString("time:exp", Var.toString(item.get("time_expired"), ""));

            Affinity.launch(ListDepositActivity.this, TiketDepositActivity.class, bundle);
        }
    }

    @Override
    public Activity getInvokerActivity() {
        return this;
    }
}
