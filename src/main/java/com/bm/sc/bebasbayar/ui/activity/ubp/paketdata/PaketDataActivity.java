/*
 * Lists data-package providers in a two-column grid and routes a tap to the next screen. onCreate
 * wires the adapter and calls loadProviders, whose response rebuilds providers and refills the
 * adapter. A tapped provider whose group name matches a fixed name, ignoring case, is stored in
 * selectedProvider and goes through two dialogs. The first dialog's callback runs
 * loadTelkomselVouchers, which fills telAreas and opens the area dialog, and the area chosen there
 * reaches openVoucherPackages. Every other provider opens PaketDataRegulerActivity directly with
 * type "DATA".
 */
package com.bm.sc.bebasbayar.ui.activity.ubp.paketdata;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.ProviderEntity;
import com.bm.sc.bebasbayar.adapter.list.PaketDataProviderAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.api.ListPulsaGameMessage;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.fragment.ubp.paketdata.ListTelAreaFragment;
import com.bm.sc.bebasbayar.ui.fragment.ubp.paketdata.ListTelFragment;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Mapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaketDataActivity extends BaseActivity {
    /**
     * Created in onCreate before the first loadProviders call, so the response callback finds it
     * set.
     */
    public PaketDataProviderAdapter adapter;
    /**
     * Rebuilt from scratch on each successful provider response and null until the first one
     * arrives.
     */
    public ArrayList providers;
    /**
     * Area entries for the fixed-name provider, reassigned only when a voucher response contains
     * that provider. Otherwise the previous list stays and is shown again, or the error message
     * appears if it is still empty.
     */
    public ArrayList telAreas = new ArrayList();
    /**
     * Set only in onProviderSelected for the fixed-name provider. Both dialog methods and
     * openVoucherPackages read it without a null check, so it must be set before they run.
     */
    public ProviderEntity selectedProvider;

    @Override
    public String getClassSimpleName() {
        return PaketDataActivity.class.getSimpleName();
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_paket_data;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    // ===================
    // ACTIVITY EVENT
    // ===================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onSwipe
        getSupportFragmentManager();
        // Pulling down reloads the whole provider list through onProvidersRefresh.
        final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_provider);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            onProvidersRefresh(swipeRefreshLayout);
        });

        RecyclerView rvProvider = (RecyclerView) findViewById(R.id.rv_provider);
        rvProvider.setLayoutManager(new GridLayoutManager(this, 2));
        rvProvider.setNestedScrollingEnabled(false);

        // set adapter
        adapter = new PaketDataProviderAdapter(this);
        // Each tap is forwarded with its position, entity and view, though onProviderSelected uses
        // only the entity.
        adapter.setCallback((pos, entity, view) -> onProviderSelected(pos, entity, view));
        rvProvider.setAdapter(adapter);

        // load providers
        this.loadProviders();

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            // The caller's title travels under the key "tittle" as spelled here. It replaces the
            // action bar title only when a toolbar exists, and requireNonNull throws if the
            // support action bar is then missing.
            String tittle = bundle.getString("tittle");
            if (getToolbar() != null && tittle != null) {
                ActionBar supportActionBar = getSupportActionBar();
                Objects.requireNonNull(supportActionBar);
                supportActionBar.setTitle(tittle);
            }
        }


    }

    public final void loadProviders() {
        // Builds a GET request to the paket-data products path, with the device UUID and two fixed
        // labels as parameters.
        MessageComposer mc = new MessageComposer(MessageComposer.TO_MP_ALT, "dashboard/products/paket-data");
        mc.setRequest_method("GET");
        mc.setIs_show_progress(true);
        mc.addMessage("user_uuid", Device.getDeviceUUID(this).toString());
        mc.addMessage("via", "BBVIUITUBP");
        mc.addMessage("app_id", "SPEEDCASH");
        mc.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
            }

            @Override
            public void backgroundProcess(long progress, long max, boolean completed) {
            }

            @Override
            public void afterProcess(BaseMessage result) {
                final APIMessageWrapper mwResult = new APIMessageWrapper(result);

                // On success, every element of the data list is cast to a HashMap and four keys
                // are copied, including the capitalised "Prefix" key. An element of any other type
                // fails the cast with a ClassCastException.
                if (mwResult.isOK()) {
                    providers = new ArrayList();
                    for (int i = 0; i < mwResult.getData().size(); i++) {
                        ProviderEntity provider = new ProviderEntity();
                        provider.setGroupProduk(Var.toString(((HashMap) mwResult.getData().get(i)).get("group_produk"), ""));
                        provider.setIdGroupProduk(Var.toString(((HashMap) mwResult.getData().get(i)).get("id_group_produk"), ""));
                        provider.setImageUrl(Var.toString(((HashMap) mwResult.getData().get(i)).get("image_url"), ""));
                        provider.setPrefix(Var.toString(((HashMap) mwResult.getData().get(i)).get("Prefix"), ""));
                        providers.add(provider);
                    }
                    // The list handed over is always newly built, so entries from an earlier
                    // response are not carried into it.
                    adapter.updateList(providers);
                } else {
                    // A non-OK response leaves providers and the adapter as they were and shows
                    // the coming-soon warning string.
                    Affinity.info(PaketDataActivity.this, false, getString(R.string.warning_feature_coming_soon));
                }

            }
        });
        new MessageSender(this, mc).execute();
    }


    public final void loadTelkomselVouchers() {
        // The request carries the merchant id from the app session and asks for type "DATA". It is
        // sent without credentials.
        ListPulsaGameMessage req = new ListPulsaGameMessage(appSession.retrieve("prop:app:merchantid"));
        req.setItem("type", "DATA");
        MessageComposer mc = new MessageComposer(MessageComposer.TO_API, req.getPathArea());
        mc.setIs_show_progress(true);
        mc.setIs_credential(false);
        mc.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {}

            @Override
            public void backgroundProcess(long progress, long max, boolean completed) {}
            @Override
            public void afterProcess(BaseMessage result) {
                result.toString();
                try {
                    // A missing "result" key or a value of the wrong type raises JSONException,
                    // which is handled at the bottom.
                    JSONArray jsonArray = Mapper.mapToJSON(result.getMap()).getJSONArray("result");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject e = jsonArray.getJSONObject(i);
                        // If several entries match the fixed name, the last one's vouchers win,
                        // because telAreas is reassigned for each match.
                        if (e.getString( "provider" ).equalsIgnoreCase("telkomsel")) {
                            JSONArray jsonVoucher = e.getJSONArray("jenis_voucher");
                                telAreas = new ArrayList();
                            for (int j = 0; j < jsonVoucher.length(); j++) {
                                String type = jsonVoucher.getString(j);
                                ProviderEntity providerEntity = new ProviderEntity();
                                providerEntity.setGroupProduk(type);
                                // Each voucher type becomes an entity named after the type string,
                                // with an id built from its index j and an empty prefix.
                                providerEntity.setIdGroupProduk(Var.toString(j, "1"));
                                providerEntity.setImageUrl("https://storage.googleapis.com/static-es/provider/telkomsel.png");
                                providerEntity.setPrefix("");
                                telAreas.add(providerEntity);
                            }
                        }
                    }

                    // An empty list, from an empty voucher array or from no match before any
                    // earlier success, shows the connection error instead of the dialog.
                    if (telAreas.size() > 0) {
                        showTelAreaDialog();
                    } else {
                        Affinity.info(PaketDataActivity.this, false, getString(R.string.error_connection_response));
                    }

                } catch (JSONException e) {
                    getClassSimpleName();
                    Objects.requireNonNull(e.getMessage());
                    // Any parse failure ends in the same connection-error message as an empty
                    // result.
                    Affinity.info(PaketDataActivity.this, false, getString(R.string.error_connection_response));
                }

            }
        });
        MessageSender msgSender = new MessageSender(this, mc);
        msgSender.setRequestMessage(req);

        msgSender.execute();

    }

    public final void onProvidersRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setRefreshing(true);
        loadProviders();
        swipeRefreshLayout.setRefreshing(false);
    }

    public final void onProviderSelected(int position, ProviderEntity entity, View view) {
        if (entity.getGroupProduk().equalsIgnoreCase("telkomsel")) {
            selectedProvider = entity;
            showTelProviderDialog();
        } else {
            // Non-matching providers go straight to the regular package screen with type "DATA"
            // and the provider's own id.
            Bundle params = PaketDataRegulerActivity.getPaketDataBundle(entity.getGroupProduk(), "DATA", entity.getIdGroupProduk());
            Affinity.launch(this, PaketDataRegulerActivity.class, params);
        }

    }

    public final void showTelProviderDialog() {
        ListTelFragment dialog = ListTelFragment.newInstance( selectedProvider.getGroupProduk(),
                selectedProvider.getIdGroupProduk());
        // Confirming the first dialog fetches the voucher areas. The area dialog opens only after
        // that response arrives.
        dialog.setCallBackEvent(() -> { loadTelkomselVouchers(); });
        dialog.show(getSupportFragmentManager(), "info");

    }

    public final void showTelAreaDialog() {
        // Passes the current telAreas list, and the chosen area comes back through the callback as
        // a ProviderEntity.
        ListTelAreaFragment dialog = ListTelAreaFragment.newInstance(telAreas, selectedProvider.getGroupProduk());
        dialog.setCallBackEvent((data) -> {
            ProviderEntity entity = data;
            openVoucherPackages( entity );
        });
        dialog.show(getSupportFragmentManager(), "info");
    }

    public final void openVoucherPackages( ProviderEntity entity ) {
        // Combines the stored provider's name and id with the chosen area's name under type
        // "voucher". This is a four-argument form, unlike the three-argument call used for other
        // providers.
        Bundle params = PaketDataRegulerActivity.getPaketDataBundle(selectedProvider.getGroupProduk(), "voucher",
                entity.getGroupProduk(), selectedProvider.getIdGroupProduk() );
        Affinity.launch(this, PaketDataRegulerActivity.class, params);

    }
}
