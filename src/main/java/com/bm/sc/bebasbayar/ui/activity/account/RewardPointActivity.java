/*
 * Shows the merchant's redeemed reward-point vouchers in a vertical list and offers a help dialog
 * from the options menu. onCreate wires a RecyclerView to a MyVoucherListAdapter and then calls
 * loadRedeemedVouchers, which sends an unencrypted API request with no progress indicator. Its
 * afterProcess callback rebuilds the shared vouchers list from the response rows and pushes it to
 * the adapter, or gives the adapter an empty list when the response is not OK. The adapter must
 * exist before the request is sent, because the callback writes to it.
 */
package com.bm.sc.bebasbayar.ui.activity.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.VoucherEntity;
import com.bm.sc.bebasbayar.adapter.list.MyVoucherListAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.BBCallback;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.fragment.cash.InvoiceHelpFragment;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RewardPointActivity extends BaseActivity implements AdapterInvoker<VoucherEntity> {

    /**
     * Created in onCreate before the first load starts; afterProcess replaces its content with
     * either the parsed vouchers or an empty list.
     */
    private MyVoucherListAdapter adapter;
    /**
     * Reused across loads and cleared at the start of every response, so it holds only the latest
     * response's vouchers; this same list object is what the adapter receives.
     */
    private final ArrayList<VoucherEntity> vouchers = new ArrayList<>();

    @Override
    public String getClassSimpleName() {
        return "rewardpoint";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        RecyclerView recyclerView = findViewById(R.id.rv_myreward);

        RecyclerView.LayoutManager layoutManager = new SmoothScrollLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the list does not run its own nested scroll inside the
        // screen layout.
        recyclerView.setNestedScrollingEnabled(false);

        this.adapter = new MyVoucherListAdapter(this);
        recyclerView.setAdapter(adapter);

        // The first load needs no follow-up action, so no callback is passed.
        this.loadRedeemedVouchers(null);

    }

    /**
     * Fetches redeemed vouchers for the merchant id stored in the app session; target, when
     * non-null, gets do_callback(0, null) only after a successful response has been applied to the
     * adapter.
     */
    private void loadRedeemedVouchers(BBCallback target) {

        final RewardPointActivity self = this;

        // Request fields go on this message, which is attached to the sender below rather than to
        // the composer.
        BaseMessage message = new APIMessageWrapper();

        message.setItem("id_outlet", this.appSession.retrieve("prop:app:merchantid"));
        message.setItem("via", "BBVIUITUBP");
        message.setItem("appid", "lorneto");
        message.setItem("app_id", "SPEEDCASH");
        message.setItem("uuid", Device.getDeviceUUID(this));
        message.setItem("version_code", 291);
        message.setItem("version_name", "2.0.6");

        MessageComposer composer = new MessageComposer(MessageComposer.TO_API,
                "reward-point/get-redeemed-vouchers");

        composer.setIs_show_progress(false);
        composer.setIs_encrypted(false);

        composer.setMessageProcess(new MessageProcess() {

            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long readed, long filesize, boolean success) {

            }

            @Override
            public void afterProcess(BaseMessage response) {

                APIMessageWrapper wrapper = new APIMessageWrapper(response);

                // Cleared before the status check, so a failed response also drops the previously
                // loaded vouchers from the field.
                self.vouchers.clear();

                if (wrapper.isOK()) {

                    // Each data row becomes one voucher; caption, image and the numeric fields use
                    // Var fallbacks (empty string or 0), while the other fields are cast directly
                    // and stay null when their key is missing.
                    for (HashMap<String, Object> map : wrapper.getData()) {

                        VoucherEntity voucher = new VoucherEntity();

                        voucher.setCaption(Var.toString(map.get("caption"), ""));
                        voucher.setImage(Var.toString(map.get("image"), ""));
                        voucher.setType((String) map.get("type"));
                        voucher.setPoin(Var.toInt(map.get("point"), 0));
                        voucher.setDescription((String) map.get("description"));
                        voucher.setInstruction((String) map.get("instruction"));
                        voucher.setSk((String) map.get("sk"));
                        voucher.setDate_expired((String) map.get("expired"));
                        voucher.setRate(Var.toInt(map.get("rate"), 0));
                        voucher.setRateSubmitted(Var.toInt(map.get("rate_submitted"), 0));
                        voucher.setProducts((List) map.get("products"));
                        voucher.setRated(Var.toInt(map.get("rated"), 0));
                        voucher.setCode((String) map.get("redeem_code"));
                        voucher.setKode_voucher((String) map.get("kode_voucher"));
                        voucher.setMenu_page((String) map.get("menu_page"));

                        // Every voucher from this endpoint is marked as not pulsa.
                        voucher.setIsPulsa(false);

                        self.vouchers.add(voucher);

                    }

                    self.adapter.updateList(self.vouchers);

                    if (target != null)
                        target.do_callback(0, null);

                } else {

                    // On a failed response the list is emptied and target is not called.
                    self.adapter.updateList(new ArrayList<>());

                }

            }

        });

        MessageSender sender = new MessageSender(this, composer);
        sender.setRequestMessage(message);
        sender.execute();

    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_reward2;
    }

    /**
     * Adapter events are ignored on this screen.
     */
    @Override
    public void adapterResult(BaseAdapter adapter, VoucherEntity entity, int code) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The help item is looked up in the menu built by the super call, which must contain
        // menu_item_help.
        boolean result = super.onCreateOptionsMenu(menu);

        MenuItem item = menu.findItem(R.id.menu_item_help);

        item.setVisible(true);
        // Clicks on the help item go to showHelp instead of the generic item-selection path.
        item.setOnMenuItemClickListener(this::showHelp);

        return result;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public Activity getInvokerActivity() {
        return this;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    /**
     * Opens the help dialog with the default bundle for the reward-point guide key; returning true
     * marks the menu click as handled.
     */
    private boolean showHelp(MenuItem item) {

        InvoiceHelpFragment instance = new InvoiceHelpFragment();

        Bundle bundle = instance.setupDefaultBundle("bb_panduan_reward_point");
        instance.setArguments(bundle);
        instance.show(getSupportFragmentManager(), "Cara Tukar Poin BebasBayar");

        return true;
    }

}
