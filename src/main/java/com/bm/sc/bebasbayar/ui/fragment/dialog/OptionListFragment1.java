/*
 * Shows a vertical list of saved bill entries fetched from the "ro/customer/saved_billinfo"
 * endpoint and reports the one the user taps. onCreate reads the arguments built by
 * setupDefaultBundle into groupMode, data, sort and resCode, onViewCreated creates the adapter,
 * and onActivityCreated then sends a GET request whose callback fills entities and pushes them to
 * that adapter. A tap arrives through adapterResult and is passed on with resCode to the parent
 * fragment or activity that implements OptionChoosenListener. The callback uses adapter, so the
 * view must be created before the request is sent.
 */
package com.bm.sc.bebasbayar.ui.fragment.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.list.ProdukListAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.android.ViewAnimator;
import com.bm.sc.util.common.Var;

import java.util.ArrayList;
import java.util.HashMap;

public class OptionListFragment1 extends Fragment implements AdapterInvoker<ProdukListEntity> {

    /**
     * When true, data is sent as a product group id and the request carries is_pulsa 1; when
     * false, data is sent as a single product id with is_pulsa 0.
     */
    public boolean groupMode;
    public String data;
    /**
     * Code chosen by the caller and handed back with every selection, so one listener can tell
     * several lists apart.
     */
    public int resCode = 0;
    public ProdukListAdapter adapter;
    /**
     * Drawable resource id set on every loaded entry; it defaults to R.mipmap.ic_launcher_round
     * when the argument is absent.
     */
    public int sort;
    /**
     * Final list that is cleared and refilled in place on each load rather than replaced.
     */
    public final ArrayList<ProdukListEntity> entities = new ArrayList<>();

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_option_list1, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView rv = view.findViewById(R.ViewIds.fo_recycler_container1);
        rv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        adapter = new ProdukListAdapter(this);
        adapter.setViewAnimator(ViewAnimator.createAnimator(rv));
        rv.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its initial value: groupMode false, data null,
        // resCode 0 and sort 0.
        Bundle b = this.getArguments();
        if (b == null) {
            return;
        }
        groupMode = b.getBoolean("dddd:tag", false);
        data = b.getString("data:tag", "");
        sort = b.getInt("sort:tag", R.mipmap.ic_launcher_round);
        resCode = b.getInt("rescode:tag", 0);
    }

    /**
     * Packs positional values into arguments: index 0 is resCode (Integer), 1 groupMode (Boolean),
     * 2 data (String) and 3 sort (Integer). A missing or wrongly typed position is skipped, so
     * onCreate falls back to its default; for example setupDefaultBundle(7, true, "12") gives
     * resCode 7, group mode, data "12" and the launcher icon as sort.
     */
    public Bundle setupDefaultBundle(Object... data) {
        Bundle b = new Bundle();
        if (data.length > 0 && data[0] instanceof Integer) {
            b.putInt("rescode:tag", (int) data[0]);
        }
        if (data.length > 1 && data[1] instanceof Boolean) {
            b.putBoolean("dddd:tag", (boolean) data[1]);
        }
        if (data.length > 2 && data[2] instanceof String) {
            b.putString("data:tag", data[2].toString());
        }
        if (data.length > 3 && data[3] instanceof Integer) {
            b.putInt("sort:tag", (int) data[3]);
        }
        return b;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Parameters go out form-encoded, unencrypted and without a progress indicator.
        MessageComposer mc = new MessageComposer(MessageComposer.TO_MP_ALT, "ro/customer/saved_billinfo");
        mc.setRequest_method("GET");
        mc.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        if (this.groupMode) {
            mc.addMessage("id_group_produk", this.data);
        }
        else {
            mc.addMessage("id_produk", this.data);
        }
        // The user id is the merchant id stored in the app session.
        mc.addMessage("user_id", new AppSession(this.getActivity()).retrieve("prop:app:merchantid"));
        mc.addMessage("user_uuid", Device.getDeviceUUID(this.getActivity()).toString());
        mc.addMessage("via", "YOUR_VIA_CODE");
        mc.addMessage("is_pulsa", this.groupMode ? 1 : 0);
        mc.addMessage("app_id", "YOUR_APP_ID");
        mc.addMessage("appid", "YOUR_APPID");
        mc.addMessage("uuid", Device.getDeviceUUID(getContext()));
        mc.addMessage("version_code", 291);
        mc.addMessage("version_name", "2.0.6");
        mc.setIs_show_progress(false);
        mc.setIs_encrypted(false);

        mc.setMessageProcess(new MessageProcess() {
            @Override
            public void backgroundProcess(long last_read, long length, boolean isUpload) {
            }

            @Override
            public void preProcess() {
                // Emptying the shared list here keeps rows from an earlier load from piling up
                // when afterProcess appends.
                entities.clear();
            }

            @Override
            public void afterProcess(BaseMessage response) {
                APIMessageWrapper wrapper = new APIMessageWrapper(response);

                // On a failed response nothing is added, yet the adapter still receives the
                // now-empty list, so no rows are shown.
                if (wrapper.isOK()) {
                    for (HashMap<String, Object> m : wrapper.getData()) {
                        String idpel = Var.toString(m.get("id_pel"), "");
                        // Rows whose id_pel is missing or empty are left out.
                        if (idpel.isEmpty()) {
                            continue;
                        }

                        String cust = Var.toString(m.get("nama_pelanggan"), "");
                        ProdukListEntity entity = new ProdukListEntity(idpel, idpel);
                        entity.setDrawable_res(sort);
                        entities.add(entity);
                    }
                }

                adapter.updateList(entities);
            }
        });

        MessageSender sender = new MessageSender(getActivity(), mc);
        sender.execute();
    }

    @Override
    public void adapterResult(BaseAdapter caller, ProdukListEntity value, int action) {
        // A parent fragment that implements the listener takes precedence over the activity; if
        // neither does, the tap is ignored, and action is not used either way.
        OptionChoosenListener listener = null;
        if (getParentFragment() instanceof  OptionChoosenListener) {
            listener = (OptionChoosenListener) getParentFragment();
        }
        else if (getActivity() instanceof OptionChoosenListener) {
            listener = (OptionChoosenListener) getActivity();
        }

        if (listener != null) {
            listener.optionChoosen(this, this.resCode, value);
        }
    }

    @Override public Activity getInvokerActivity() {
        return getActivity();
    }

    public interface OptionChoosenListener {
        void optionChoosen(OptionListFragment1 frg, int resCode, ProdukListEntity entity);
    }

}
