/*
 * Lists the payment codes passed in by BPJSTKActivity and runs a two-step lookup on the one
 * chosen. Each "code.mode" string becomes a BPJSInquiryEntity in a RecyclerView, and a tap calls
 * adapterResult, which sends doBpjsInquiryPC. An OK reply is stamped with the code in slot 12 and
 * passed with the NIK to BPJSHelper.getDataPeserta. The listing reply then opens the pay, invoice
 * or reregister screen depending on slot 55 of the nested "msg_inquiry" message. paymentCode is
 * the state shared between sending a request and handling its reply.
 */
package com.bm.sc.bebasbayar.ui.activity.ubp.bpjstk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.BPJSInquiryEntity;
import com.bm.sc.bebasbayar.adapter.list.BPJSInquiryAdapter;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.BPJSHelper;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.BBCallback;
import com.bm.sc.bebasbayar.message.mp.BPJSMessage;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.util.common.Var;

import java.util.ArrayList;

public class BPJSTKInquiryActivity extends BaseActivity implements AdapterInvoker<BPJSInquiryEntity>, BBCallback<BPJSMessage> {
    public String nik;
    /**
     * Held as a raw ArrayList so it can be stored with putStringArrayList; its items are cast to
     * String when parsed.
     */
    public ArrayList additionalDatas;
    /**
     * Overwritten by every parsed entry and by every tap, so it holds the code of the most recent
     * request, or "" when the list is empty.
     */
    public String paymentCode = "";

    /**
     * The keys written here are the ones read back in onCreate and written in onSaveInstanceState.
     */
    public static Bundle composeBundle(String nik, ArrayList<String> datas) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("add:data:tag", datas);
        bundle.putString("nik:tag", nik);
        return bundle;
    }

    @CallSuper
    @Override
    public void onClick(View v) {
        if (v.getId() == R.ViewIds.bpjs_inq_button) {
            // Sends the current paymentCode with mode 3; right after onCreate that is the code of
            // the last list entry.
            BPJSHelper.doBpjsInquiryPC(this, paymentCode, 3, this);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        // Saved state takes priority over intent extras, and with neither the screen starts with
        // an empty NIK and an empty list.
        if (saveInstanceState != null) {
            nik = saveInstanceState.getString("nik:tag", "");
            additionalDatas = saveInstanceState.getStringArrayList("add:data:tag");
        } else {
            Bundle extra = getIntent().getExtras();
            if (extra != null) {
                nik = extra.getString("nik:tag", "");
                additionalDatas = extra.getStringArrayList("add:data:tag");
            } else {
                nik = "";
                additionalDatas = new ArrayList();
            }
        }
        ArrayList<BPJSInquiryEntity> list = new ArrayList<>();
        for (String data : (ArrayList<String>) additionalDatas) {
            // Each entry is split on '.', with "0" and "T" given as the fallbacks for missing
            // slots; "123.1" gives code "123" and "1", while "123" alone gets "T" as its second
            // value.
            String[] dataSlots = data.split("\\.");
            // The assignment inside the constructor call updates paymentCode as each entry is
            // parsed.
            list.add(new BPJSInquiryEntity(paymentCode = Var.getIgnoreBound(dataSlots, 0, "0"), Var.getIgnoreBound(dataSlots, 1, "T")));
        }
        //adapter
        BaseAdapter adapter = new BPJSInquiryAdapter(this);
        adapter.updateList(list);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.ViewIds.bpjs_recycler_container);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("nik:tag", nik);
        // Written before super so the NIK and raw entries come back through the saved-state branch
        // of onCreate.
        outState.putStringArrayList("add:data:tag", additionalDatas);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_bpjstk_inquiry;
    }

    @Override
    public Activity getInvokerActivity() {
        return this;
    }

    @Override
    public void adapterResult(BaseAdapter adapter, BPJSInquiryEntity entity, int position) {
        //proses listing BPJS
        paymentCode = entity.getKode_bayar();
        // The tapped entity's own mode is sent; the inquiry button always sends 3.
        BPJSHelper.doBpjsInquiryPC(this, paymentCode, entity.getMode(), this);
    }

    @Override
    public void do_callback(int bbcode, BPJSMessage parameter) {
        if (bbcode == R.ViewIds.bpjstk_inquiry_pc_callback) { //penngecekan id kode bayar
            if (parameter.isOK()) {
                //BPJS Listing
                parameter.setAdditional_dataValue(12, paymentCode);
                BPJSHelper.getDataPeserta(this, parameter, nik, this);
            } else {
                Affinity.info(this, false, parameter.getMessageDescription());
            }
        } else if (bbcode == R.ViewIds.bpjstk_listing_callback) {
            if (parameter.isOK()) {
                //extract additional data
                ArrayList<String> tempArrList;
                int inquiry_mode = 3;
                // If "msg_inquiry" is missing or of another type, the contribution list is empty
                // and the mode stays 3.
                if (parameter.getItem("msg_inquiry") instanceof BPJSMessage) {
                    BPJSMessage messages = (BPJSMessage) parameter.getItem("msg_inquiry");
                    tempArrList = messages.getAdditional_datas();
                    // An unreadable slot 55 also falls back to 3, which leads to the reregister
                    // branch.
                    inquiry_mode = Var.toInt(messages.getValueFromAdditional_data(55), 3);
                } else tempArrList = new ArrayList<>();
                // Slot 26 keeps only the text before the first '|', with null treated as ""; for
                // example, "AB|CD" becomes "AB".
                parameter.setAdditional_dataValue(26, Var.getIgnoreBound(Var.toString(parameter.getSuccessValue(26), "").split("\\|"), 0, ""));
                parameter.setAdditional_dataValue(10, parameter.getSuccessValue(15));
                // Slot 12 is rewritten only for mode 1, the pay path.
                if (inquiry_mode == 1) {
                    parameter.setAdditional_dataValue(12, paymentCode);
                }
                if (inquiry_mode == 1) {
                    // Mode 1 finishes this screen after opening payment, mode 2 opens the invoice
                    // and keeps this list open, and any other mode opens reregistration.
                    Affinity.launch(this, BPJSTKPayActivity.class, BPJSTKPayActivity.composeBundle(parameter.getAdditional_datas(), tempArrList));
                    finish();
                    return;
                } else if (inquiry_mode == 2) {
                    Affinity.launch(this, BPJSTKInvoiceActivity.class, BPJSTKInvoiceActivity.composeBundle(parameter.getAdditional_datas(), tempArrList, parameter.getMessageDescription()));
                    return;
                } else {
                    Affinity.launch(this, BPJSTKReregisterActivity.class, BPJSTKReregisterActivity.composeBundle(parameter.getAdditional_datas()));
                }
            } else {
                Affinity.info(this, false, parameter.getMessageDescription());
            }
        }
    }

    @Override
    public String getWikiNameSpace() {
        return "panduan_transaksi:ubp:bpjs";
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }
}
