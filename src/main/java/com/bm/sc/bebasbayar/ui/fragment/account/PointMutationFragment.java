/*
 * Shows the current merchant's reward point history as a vertical list, filled by a chain of paged
 * API requests. The first request, at offset 0, switches the adapter to its loading state and
 * replaces the list. Each later page is merged in with appendUniqueList. After every successful
 * page, the next page of 10 is requested while the offset is below the reported total_rows and the
 * fragment is still attached. While the fragment is hidden it remembers the first fully visible
 * row, and it scrolls back there when shown again.
 */
package com.bm.sc.bebasbayar.ui.fragment.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.PointMutationEntity;
import com.bm.sc.bebasbayar.adapter.list.PointMutationAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as the adapter's invoker, so the adapter can reach the host activity, but it ignores any
 * adapter results.
 */
public class PointMutationFragment extends BaseDialogFragment implements AdapterInvoker<PointMutationEntity> {
    public PointMutationAdapter adapter;
    public AppSession session;

    public LinearLayoutManager layoutManager;
    /**
     * Index of the first fully visible row, saved on hide and restored on show; 0 until the
     * fragment is first hidden.
     */
    public int scrollPosition = 0;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new AppSession(getActivity());
        adapter = new PointMutationAdapter(this);
    }

    @Override
    public String getFragmentName() {
        return getClass().getSimpleName();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_point_mutation;
    }

    @Override
    public Bundle setupDefaultBundle(Object... params) {
        return null;
    }

    @Override
    public Activity getInvokerActivity() {
        return getActivity();
    }

    @Override
    public void adapterResult(BaseAdapter invoker, PointMutationEntity entity, int type) {

    }

    /**
     * Cleared in onDetach so that the paging chain in loadMutations stops issuing requests once
     * the fragment leaves its activity.
     */
    public boolean active = true;

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rv_point_mutation);
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Starts with no header and without the loading state, so the list is blank until the
        // first response arrives.
        adapter.setHeader(null);
        adapter.setLoadingState(false);

        loadMutations(0);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This hint can arrive before onViewCreated has set up the list, so there is nothing to
        // save or restore yet.
        if(recyclerView == null || layoutManager == null){
            return;
        }

        if(!isVisibleToUser) {
            // Returns NO_POSITION (-1) when no row is fully visible, and that value is later
            // passed to scrollToPosition.
            scrollPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        } else {
            recyclerView.scrollToPosition(scrollPosition);
        }
    }

    @Override
    public void onDetach() {
        // Set before the superclass call so a response that arrives after detaching will not chain
        // another page.
        active = false;
        super.onDetach();
    }

    /**
     * load mutations
     */
    public final void loadMutations(final int offset){
        BaseMessage message = new APIMessageWrapper();
        message.setItem("to", session.retrieve("prop:app:merchantid"));
        message.setItem("from", session.retrieve("prop:app:merchantid"));
        message.setItem("offset", offset);
        message.setItem("limit", 10);
        message.setItem("via", "BBVIUITUBP");
        message.setItem("appid", "lorneto");
        message.setItem("app_id", "SPEEDCASH");
        message.setItem("uuid", Device.getDeviceUUID(getContext()));
        message.setItem("version_code", 291);
        message.setItem("version_name", "2.0.6");

        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, "reward-point/get-point-mutation");
        composer.setIs_encrypted(false);
        composer.setIs_cancelable(false);
        composer.setIs_show_progress(false);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
                // Only the first page shows the loading state; later pages load silently behind
                // the rows already shown.
                if(offset == 0){
                    adapter.setLoadingState(true);
                }
            }

            @Override
            public void backgroundProcess(long bytesRead, long contentLength, boolean done) {

            }

            @SuppressWarnings("unchecked")
            @Override
            public void afterProcess(BaseMessage result) {
                ArrayList<PointMutationEntity> list = new ArrayList<>();
                // Any rc other than "00" counts as a failure and adds no rows.
                if(Var.toString(result.getItem("rc"), "").equals("00")){
                    for(HashMap<String, Object> entry : (ArrayList<HashMap<String, Object>>)result.getItem("data")){
                        PointMutationEntity entity = new PointMutationEntity();
                        entity.setKeterangan((String)entry.get("keterangan"));
                        entity.setDate(DateTime.parse((String)entry.get("date"), "yyyy-MM-dd HH:mm", "dd-MMMM-yyyy HH:mm"));
                        entity.setTotal(Var.toInt(entry.get("total"), 0));
                        entity.setSisa_poin(Var.toInt(entry.get("last_point_tujuan"), 0));
                        // Marks the row as a credit when the receiving side ("tujuan") is this
                        // merchant's own id; otherwise it is a debit.
                        entity.setKredit(Var.toString(entry.get("tujuan"), "").equals(session.retrieve("prop:app:merchantid")));

                        list.add(entity);
                    }

                    if(offset > 0){
                        adapter.appendUniqueList(list);
                    } else {
                        adapter.updateList(list);
                    }

                    // Example with total_rows 25: offsets 0, 10 and 20 each pass this check,
                    // offset 30 is then requested, and at 30 the chain stops because 30 is not
                    // below 25.
                    if(offset < Var.toInt(result.getItem("total_rows"), 0)){
                        if(active){
                            loadMutations(offset + 10);
                        }
                    }
                } else {
                    // A failed first page still clears the list, which ends the loading state; a
                    // failed later page leaves the shown rows untouched and ends the chain.
                    if(offset == 0) {
                        adapter.updateList(list);
                    }
                }
            }
        });

        MessageSender messageSender = new MessageSender(getActivity(), composer);
        messageSender.setRequestMessage(message);
        messageSender.execute();
    }
}
