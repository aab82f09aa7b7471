/*
 * Loads the data-package providers from the server and shows them in a two-column grid.
 * onViewCreated sets up pull-to-refresh, the grid and its adapter, then calls loadProviders.
 * loadProviders sends a GET request through MessageComposer and MessageSender. Its callback stops
 * the refresh spinner, turns each returned row into a ProviderEntity and replaces the adapter's
 * list. Tapping a provider named telkomsel goes to the Event given to setEvent, and any other
 * provider opens PaketDataRegulerActivity.
 */
package com.bm.sc.bebasbayar.ui.fragment.ubp.paketdata;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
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
import com.bm.sc.bebasbayar.ui.activity.ubp.paketdata.PaketDataRegulerActivity;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;

import java.util.ArrayList;
import java.util.HashMap;

public class ListProviderFragment extends Fragment {

    /**
     * Stored in onAttach and used for the device UUID, the grid, the adapter, the sender and,
     * through a cast to Activity, for launching screens.
     */
    public Context context;
    /**
     * setEvent must be called before a telkomsel provider is tapped, because onProviderClicked
     * calls this without a null check.
     */
    public Event event;
    public PaketDataProviderAdapter providerAdapter;
    /**
     * Replaced with a new list on each successful load and never appended to.
     */
    public ArrayList<ProviderEntity> providers;

    public ListProviderFragment() {
    }

    public static ListProviderFragment newInstance() {
        return new ListProviderFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_list_provider, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SwipeRefreshLayout swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_provider);
        // A pull runs the same request again, and afterProcess turns the spinner off when the
        // reply arrives.
        swipeRefreshLayout.setOnRefreshListener(() -> refreshProviders(swipeRefreshLayout));

        RecyclerView providerRecycleVIew = view.findViewById(R.id.rv_provider);
        providerRecycleVIew.setLayoutManager(new GridLayoutManager(context, 2));
        providerRecycleVIew.setNestedScrollingEnabled(false);

        // The adapter is created before loadProviders runs, because the reply handler writes into
        // it.
        providerAdapter = new PaketDataProviderAdapter(context);
        providerAdapter.setCallback((i, providerEntity, cellView) -> onProviderClicked(i, providerEntity, cellView));

        providerRecycleVIew.setAdapter(providerAdapter);

        loadProviders();
    }

    private void loadProviders() {
        // Each addMessage pair becomes a parameter of this GET request. The progress dialog is
        // turned off, so only the swipe spinner shows activity during a refresh.
        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_MP_ALT, "dashboard/products/paket-data");
        messageComposer.setRequest_method("GET");
        messageComposer.setIs_show_progress(false);
        messageComposer.addMessage("user_uuid", Device.getDeviceUUID(context).toString());
        messageComposer.addMessage("via", "BBVIUITUBP");
        messageComposer.addMessage("app_id", "SPEEDCASH");

        messageComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long progress, long total, boolean is_finished) {

            }

            @Override
            public void afterProcess(BaseMessage resultMessage) {
                // getView is null once the fragment's view is gone before the reply arrives, and
                // the spinner lookup is then skipped.
                View root = getView();
                if (root != null) {
                    SwipeRefreshLayout swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_provider);
                    swipeRefreshLayout.setRefreshing(false);
                }
                APIMessageWrapper paketDataDTO = new APIMessageWrapper(resultMessage);

                // On a failed reply nothing changes, so the grid keeps its previous list.
                if (paketDataDTO.isOK()) {
                    providers = new ArrayList<>();

                    // Each data entry is read as a HashMap. Its four keys are read by their exact
                    // names, including the capitalised "Prefix", with "" passed as the fallback
                    // for every field.
                    for (int i = 0; i < paketDataDTO.getData().size(); i++) {
                        ProviderEntity e = new ProviderEntity();
                        e.setGroupProduk(Var.toString(((HashMap) paketDataDTO.getData().get(i)).get("group_produk"), ""));
                        e.setIdGroupProduk(Var.toString(((HashMap) paketDataDTO.getData().get(i)).get("id_group_produk"), ""));
                        e.setImageUrl(Var.toString(((HashMap) paketDataDTO.getData().get(i)).get("image_url"), ""));
                        e.setPrefix(Var.toString(((HashMap) paketDataDTO.getData().get(i)).get("Prefix"), ""));
                        providers.add(e);
                    }

                    // The whole list is replaced in one call, so a refresh never duplicates
                    // entries.
                    providerAdapter.updateList(providers);
                }
            }
        });

        MessageSender messageSender = new MessageSender(context, messageComposer);
        messageSender.execute();
    }

    private void refreshProviders(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setRefreshing(true);

        loadProviders();
    }

    private void onProviderClicked(int position, ProviderEntity providerEntity, View cellView) {
        // The name test ignores case, so "Telkomsel" and "TELKOMSEL" both go to the event. Any
        // other provider opens the regular screen with its group name, the category "DATA" and its
        // group id.
        if (providerEntity.getGroupProduk().equalsIgnoreCase("telkomsel")) {
            event.onClick(providerEntity);
        } else {
            Bundle param = PaketDataRegulerActivity.getPaketDataBundle(providerEntity.getGroupProduk(), "DATA", providerEntity.getIdGroupProduk());
            // This needs the attached context to be an Activity.
            Affinity.launch((Activity) context, PaketDataRegulerActivity.class, param);
        }
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public interface Event {
        void onClick(ProviderEntity providerEntity);
    }
}
