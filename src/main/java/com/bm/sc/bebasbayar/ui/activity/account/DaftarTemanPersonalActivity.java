/*
 * Shows the user's personal downline list and lets them request an upgrade for any listed outlet.
 * onCreate binds a RecyclerView to DaftarTemanAdapter and then starts two independent asynchronous
 * loads: an API fetch for the invite banner, which also sets upgradekanTemanEnable, and a GET
 * request for the downline list, which fills the adapter. Because neither load waits for the
 * other, each one pushes the current upgradekanTemanEnable to the adapter, so the flag reaches it
 * whichever response lands last. Tapping an item opens a dialog; confirming it dismisses the
 * dialog and posts an upgrade message built from session credentials.
 */
package com.bm.sc.bebasbayar.ui.activity.account;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.DaftarTemanEntity;
import com.bm.sc.bebasbayar.adapter.list.DaftarTemanAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.MPMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.UpgradeMessage;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Mapper;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DaftarTemanPersonalActivity extends BaseActivity {

    /**
     * Filled with downline entries by loadDownlineList and told by both loaders whether upgrading
     * is enabled.
     */
    public DaftarTemanAdapter adapter;
    /**
     * Only ever set to 1 here, so updateList always receives false for its second argument.
     */
    public int count;
    /**
     * Defaults to false and stays false until a banner response carries
     * is_upgradekan_teman_enable.
     */
    public boolean upgradekanTemanEnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        count = 1;

        RecyclerView rv_daftar_teman = findViewById(R.id.rv_daftar_teman_personal);
        adapter = new DaftarTemanAdapter(this);

        // The callback is attached before the adapter goes into the list, so every item tap is
        // routed to showUpgradeDialog.
        adapter.setCallback(createItemCallback());

        rv_daftar_teman.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off so the list hands its scrolling to the parent layout.
        rv_daftar_teman.setNestedScrollingEnabled(false);
        rv_daftar_teman.setAdapter(adapter);

        // Both calls only start requests, and their responses may arrive in either order.
        loadAjakTemanUpgrade();
        loadDownlineList();

    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_daftar_teman;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    private void loadAjakTemanUpgrade() {
        ApiConfig.fetchAjakTemanUpgrade(this, (httpSC, responses) -> applyAjakTemanInfo(httpSC, responses));
    }

    private void applyAjakTemanInfo(int statusCode, String responses) {

        // Var.toString maps a null response to "null", so a null body and a literal "null" body
        // are both treated as no banner. Because of the short-circuit, isEmpty() only runs on a
        // non-null string.
        if (Var.toString(responses, "null").equalsIgnoreCase("null") || responses.isEmpty()) {

            upgradekanTemanEnable = false;

        } else {

            Map<String, Object> response = Mapper.jsonToMap(responses);

            TextView tv_ajak_teman_title = findViewById(R.id.tv_ajak_teman_title);
            TextView tv_ajak_teman_content = findViewById(R.id.tv_ajak_teman_content);
            TextView tv_ajak_teman_trx = findViewById(R.id.tv_ajak_teman_trx);

            String content_title = Var.toString(response.get("title"), "");
            String content_transaksi = Var.toString(response.get("content"), "");
            String content_trx = Var.toString(response.get("content_transaksi"), "");

            // API 24 and later use the flagged fromHtml overload; older versions fall back to the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                // FROM_HTML_MODE_LEGACY is 0, so OR-ing it with FROM_HTML_MODE_COMPACT leaves the
                // compact mode.
                tv_ajak_teman_title.setText(Html.fromHtml(content_title, Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_MODE_LEGACY));
                // The JSON "content" field is inserted into the text_ajak_teman_trx string
                // template before the HTML is parsed.
                tv_ajak_teman_content.setText(Html.fromHtml(getString(R.string.text_ajak_teman_trx, content_transaksi), Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_MODE_LEGACY));
                tv_ajak_teman_trx.setText(Html.fromHtml(content_trx, Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_MODE_LEGACY));

            } else {

                tv_ajak_teman_title.setText(Html.fromHtml(content_title));
                tv_ajak_teman_content.setText(Html.fromHtml(getString(R.string.text_ajak_teman_trx, content_transaksi)));
                tv_ajak_teman_trx.setText(Html.fromHtml(content_trx));

            }

            // Without a LinkMovementMethod, links parsed from content_transaksi would show but not
            // respond to taps.
            tv_ajak_teman_trx.setMovementMethod(LinkMovementMethod.getInstance());
            // A missing or unreadable key leaves upgrading disabled.
            upgradekanTemanEnable = Var.toBoolean(response.get("is_upgradekan_teman_enable"), false);

        }

        // Runs on both branches, so an empty banner response explicitly pushes false to the
        // adapter.
        adapter.setUpgradekanTemanEnable(upgradekanTemanEnable);
        adapter.notifyDataSetChanged();

    }

    public final DaftarTemanAdapter.Callback createItemCallback() {
        return entity -> showUpgradeDialog(entity);
    }

    public final void loadDownlineList() {

        // Form-encoded GET to the affiliate downline path on the alternate MP route; the device
        // UUID is added twice, once as a string and once as the raw object.
        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_MP_ALT, "ro/affiliate/list_downline_personal");
        messageComposer.setRequest_method("GET");
        messageComposer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        messageComposer.addMessage("user_id", appSession.retrieve("prop:app:merchantid"));
        messageComposer.addMessage("user_uuid", Device.getDeviceUUID(this).toString());
        messageComposer.addMessage("via", "BBVIUITUBP");
        messageComposer.addMessage("app_id", "SPEEDCASH");
        messageComposer.addMessage("appid", "lorneto");
        messageComposer.addMessage("uuid", Device.getDeviceUUID(this));
        messageComposer.addMessage("version_code", Integer.valueOf(291));
        messageComposer.addMessage("version_name", "2.0.6");
        messageComposer.setIs_show_progress(true);
        messageComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long i, long l, boolean b) {

            }

            @Override
            public void afterProcess(BaseMessage messageIn) {

                APIMessageWrapper wrapper = new APIMessageWrapper(messageIn);

                ArrayList<DaftarTemanEntity> entities = new ArrayList<>();

                // On a non-OK reply the adapter is left as it was, so any earlier list stays
                // visible.
                if (wrapper.isOK()) {

                    // Each element is read as a map; a missing field becomes an empty string.
                    ArrayList<HashMap<String, Object>> items = Var.toArrayList(wrapper.getData());

                    for (HashMap<String, Object> item : items) {

                        DaftarTemanEntity entity = new DaftarTemanEntity();

                        entity.setId_outlet(Var.toString(item.get("id_outlet"), ""));
                        entity.setNama_pemilik(Var.toString(item.get("nama_pemilik"), ""));
                        entity.setNotelp_pemilik(Var.toString(item.get("notelp_pemilik"), ""));
                        // Every entry from this endpoint is tagged "personal".
                        entity.setLevel("personal");

                        entities.add(entity);

                    }

                    // With count at 1, count > 1 is false here.
                    adapter.updateList(entities, count > 1);
                    // Reapplies the flag in case the banner response already arrived before the
                    // list.
                    adapter.setUpgradekanTemanEnable(upgradekanTemanEnable);

                }
            }
        });

        MessageSender messageSender = new MessageSender(DaftarTemanPersonalActivity.this, messageComposer);
        messageSender.execute();

    }

    public final void showUpgradeDialog(DaftarTemanEntity entity) {

        // Inflated without a parent; DialogPlus applies the width and height set below.
        View viewDialog = LayoutInflater.from(this).inflate(R.layout.widget_daftarkan_teman, null, false);

        DialogPlus dialog = DialogPlus
                .newDialog(this)
                .setContentHolder(new ViewHolder(viewDialog))
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(true)
                .setOnCancelListener(DialogPlus::dismiss)
                .setContentBackgroundResource(R.color.colorTransparent)
                .setGravity(Gravity.CENTER)
                .create();

        // The holder view and its children are looked up only after show(), and the click
        // listeners are wired to them there.
        dialog.show();

        View holderView = dialog.getHolderView();

        TextView tv_upgradekan_content = holderView.findViewById(R.id.tv_upgradekan_content);
        TextView tv_btn_upgradekan = holderView.findViewById(R.id.tv_btn_upgradekan);

        View iv_upgradekan_close = holderView.findViewById(R.id.iv_upgradekan_close);
        // Closing dismisses the dialog without sending any request.
        iv_upgradekan_close.setOnClickListener(view -> dismissDialog(dialog, view));

        tv_upgradekan_content.setText(Compat.Html_fromHtml(getString(R.string.upgradekan_content)));
        // The tapped entity is captured here, so confirming upgrades the outlet that opened this
        // dialog.
        tv_btn_upgradekan.setOnClickListener(view -> confirmUpgrade(dialog, entity, view));

    }

    public static void dismissDialog(DialogPlus dialog, View view) {

        dialog.dismiss();

    }

    public final void confirmUpgrade(DialogPlus dialog, DaftarTemanEntity entity, View view) {

        // The dialog closes before the request starts, so only the request's progress indicator
        // remains on screen.
        dialog.dismiss();
        requestUpgrade(entity);

    }

    public final void requestUpgrade(DaftarTemanEntity entity) {

        // The merchant id, PIN and token from the session become the credentials of the upgrade
        // message.
        String merchantid = appSession.retrieve("prop:app:merchantid");
        String merchantpin = appSession.retrieve("prop:app:merchantpin");
        String token = appSession.retrieve("prop:app:token");

        MPMessage messageIn = new UpgradeMessage(merchantid, merchantpin, token);

        // Slot 0 carries a fixed code and slot 5 the target outlet id, while the product code
        // names the upgrade product.
        messageIn.setAdditional_dataValue(0, "103");
        messageIn.setAdditional_dataValue(5, entity.getId_outlet());
        messageIn.setIncludesValue("product_code", "UPGRDREF");

        // The path is empty because the body is supplied separately through setRequestMessage
        // before execute.
        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_MP, "");
        messageComposer.setIs_credential(true);
        messageComposer.setIs_show_progress(true);
        messageComposer.setRequest_method("POST");
        messageComposer.setData_type(MessageComposer.FORMAT_JSON);
        messageComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long progress, long maxprogress, boolean cancel) {

            }

            @Override
            public void afterProcess(BaseMessage messageIn) {

                MPMessageWrapper wrapper = new MPMessageWrapper(messageIn);
                // Shows the server's description, with wrapper.isOK() passed alongside it as the
                // success flag.
                Affinity.info(DaftarTemanPersonalActivity.this, wrapper.isOK(), wrapper.getMessageDescription());

            }
        });

        MessageSender messageSender = new MessageSender(this, messageComposer);
        messageSender.setRequestMessage(messageIn);
        messageSender.execute();

    }

}
