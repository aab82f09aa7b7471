/*
 * Shows a vertical list of recent bill history entries loaded from "ro/customer/history_billinfo"
 * and reports the one the user taps. onCreate reads the arguments, onViewCreated builds a
 * ProdukHistoryAdapter, and onActivityCreated sends a GET request whose callback fills entities
 * and hands them to that adapter. afterTextChanged narrows the displayed rows by code or name,
 * building a new list each time and leaving entities untouched. A selection goes, tagged with
 * resCode, to the parent fragment or activity that implements OptionChoosenListener1. The request
 * callback uses adapter, so the view must be created before onActivityCreated runs.
 */
package com.bm.sc.bebasbayar.ui.fragment.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.bm.sc.bebasbayar.adapter.list.ProdukHistoryAdapter;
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
import java.util.Locale;

public class OptionListFragment2 extends Fragment implements AdapterInvoker<ProdukListEntity>, TextWatcher {

    /**
     * When true, data is sent as a product group id with is_pulsa 1; when false, as a single
     * product id with is_pulsa 0.
     */
    public boolean groupMode;
    public String data;
    /**
     * Code chosen by the caller and returned with every selection so one listener can tell several
     * lists apart.
     */
    public int resCode = 0;
    public ProdukHistoryAdapter adapter;
    /**
     * Complete result of the last load; the text filter reads it and never changes it, so clearing
     * the search can restore every row.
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

        adapter = new ProdukHistoryAdapter(this);
        adapter.setViewAnimator(ViewAnimator.createAnimator(rv));
        rv.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = this.getArguments();
        // Without arguments the fields keep their initial values: groupMode false, data null and
        // resCode 0.
        if (b == null) {
            return;
        }
        groupMode = b.getBoolean("dddd:tag", false);
        data = b.getString("data:tag", "");
        int sort = b.getInt("sort:tag", R.mipmap.ic_launcher_round);
        resCode = b.getInt("rescode:tag", 0);
    }

    /**
     * Packs positional values into arguments: index 0 is resCode (Integer), 1 groupMode (Boolean),
     * 2 data (String) and 3 sort (Integer). A missing or wrongly typed position is skipped and
     * onCreate uses its default; for example setupDefaultBundle(3, false, "55") gives resCode 3,
     * single-product mode and data "55".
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
        MessageComposer mc = new MessageComposer(MessageComposer.TO_MP_ALT, "ro/customer/history_billinfo");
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
        // Asks the endpoint for at most 10 history rows.
        mc.addMessage("limit", 10);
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
                        String idpel = Var.toString(m.get("id_pelanggan"), "");
                        // Rows whose id_pelanggan is missing or empty are left out.
                        if (idpel.isEmpty()) {
                            continue;
                        }

                        String cust = Var.toString(m.get("nama_pelanggan"), "");
                        String time = Var.toString(m.get("tanggal"), "");
                        String product = Var.toString(m.get("produk"), "");
                        String imageurl = Var.toString(m.get("image_url"), "");
                        // Every kept row also gets its date, product and image URL from tanggal,
                        // produk and image_url; any absent field becomes an empty string.
                        ProdukListEntity entity = new ProdukListEntity(idpel, cust);
                        entity.setTime(time);
                        entity.setProduk(product);
                        entity.setDrawable_url(imageurl);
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
        OptionChoosenListener1 listener1 = null;
        if (getParentFragment() instanceof OptionChoosenListener1) {
            listener1 = (OptionChoosenListener1) getParentFragment();
        }
        else if (getActivity() instanceof OptionChoosenListener1) {
            listener1 = (OptionChoosenListener1) getActivity();
        }

        if (listener1 != null) {
            listener1.optionChoosen1(this, this.resCode, value);
        }
    }

    @Override public Activity getInvokerActivity() {
        return getActivity();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Lower-casing both the search text and each field with the default locale makes the match
        // case-insensitive.
        String search = s.toString().toLowerCase(Locale.getDefault());

        final ArrayList<ProdukListEntity> result = new ArrayList<>();
        ProdukListEntity obj;
        for (ProdukListEntity itr : this.entities) {
            obj = itr;
            boolean contain_code = obj.getCode().toLowerCase(Locale.getDefault()).contains(search);
            boolean contain_name = obj.getName().toLowerCase(Locale.getDefault()).contains(search);
            // An empty search keeps every entry; otherwise an entry stays only if its code or name
            // contains the text, so "081" keeps an entry with code "08123" and drops one with code
            // "0215".
            if (!(search.length() == 0 || contain_code || contain_name)) {
                continue;
            }
            result.add(obj);
        }

        // The adapter gets the filtered copy, so entities still holds all rows for the next change
        // of text.
        adapter.updateList(result);
        adapter.notifyDataSetChanged();
    }

    public interface OptionChoosenListener1 {
        void optionChoosen1(OptionListFragment2 frg, int resCode, ProdukListEntity entity);
    }

}
