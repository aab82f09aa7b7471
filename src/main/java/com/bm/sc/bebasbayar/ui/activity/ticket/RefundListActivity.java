/*
 * Shows the user's plane refund requests. On create, the airline map is loaded and a list with its
 * adapter is set up. An authenticated GET request then fetches up to 100 refund records for the
 * stored merchant id. Each usable record is matched to its airline entry for a display name and
 * icon, and the batch replaces the adapter's list. Rows are drawn by a `ProdukListAdapter`
 * subclass that shows a contact-support price text, and taps on a row are not handled.
 */
package com.bm.sc.bebasbayar.ui.activity.ticket;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.list.ProdukListAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.TicketingHelper;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.util.android.ViewAnimator;
import com.bm.sc.util.common.Var;

import java.util.ArrayList;
import java.util.HashMap;

public class RefundListActivity extends BaseActivity implements AdapterInvoker<ProdukListEntity> {
    @Override
    public int getLayoutResource() {
        return R.layout.activity_list_refund;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    /**
     * Keyed by product id; values are read back as `ProdukListEntity`.
     */
    public HashMap maskapaiMap;
    public RefundListActivity.RefundListAdapter adapter;
    
    /**
     * Static accessors that the anonymous `MessageProcess` below uses to reach the activity's
     * fields.
     */
    public static HashMap maskapaiMap(RefundListActivity activity) {
        return activity.maskapaiMap;
    }
    
    public static RefundListActivity.RefundListAdapter adapter(RefundListActivity activity) {
        return activity.adapter;
    }
    
    /**
     * Needs `maskapaiMap` and `adapter` set first, since `afterProcess` reads both; `onCreate`
     * keeps that order.
     */
    public final void loadRefunds() {
        MessageComposer mc = new MessageComposer(MessageComposer.TO_API, "pesawat/getDataRefund");
        mc.setRequest_method("GET");
        mc.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        mc.setIs_credential(true);
        mc.addMessage("id", appSession.retrieve("prop:app:merchantid"));
        // Only the first page of 100 records, starting at offset 0, is requested.
        mc.addMessage("limit", "100");
        mc.addMessage("offset", "0");
        mc.setMessageProcess(new MessageProcess() {
            
            @Override
            public void preProcess() {
                RefundListActivity.adapter(RefundListActivity.this).setLoadingState(true);
            }
            
            @Override
            public void backgroundProcess(long l, long l1, boolean bl) {
            }
            
            @Override
            public void afterProcess(BaseMessage msg) {
                APIMessageWrapper aMW = new APIMessageWrapper(msg);
                ArrayList<ProdukListEntity> tmp = new ArrayList();
                // When the response is not OK, `tmp` stays empty and the list is still replaced
                // with it, leaving no rows.
                if(aMW.isOK()) {
                    for (HashMap i : aMW.getData()) {
                        String kodeMaskapai = Var.toString(i.get("id_produk"), "");
                        String bookingCode  = Var.toString(i.get("kode_booking"), "");
                        // Records lacking a booking code or product id are skipped, and so are ids
                        // not found in the map.
                        if(!bookingCode.isEmpty() && !kodeMaskapai.isEmpty()) {
                            ProdukListEntity pLE  = (ProdukListEntity) RefundListActivity.maskapaiMap(RefundListActivity.this).get(kodeMaskapai);
                            if (pLE == null) {continue;}
                            // Two specific airline codes get a combined name covering several
                            // carriers; every other code uses the entry's own name.
                            String maskapaiName = pLE .getCode().equals("TPJT")? "Lion Air, Wings Air, atau Batik Air" :
                                    pLE .getCode().equals("TPSJ") ? "Sriwijaya Air atau Nam Air" : pLE .getName();

                            // The row's code holds the refund status, defaulting to "0", and its
                            // name reads "booking code - airline name".
                            ProdukListEntity plE = new ProdukListEntity(
                                        Var.toString(i.get("status"), "0"), bookingCode + " - " + maskapaiName);
                            plE.setSubname(Var.toString(i.get("submitter_catatan"), ""));
                            // The icon is taken from the matched airline entry.
                            plE.setDrawable_res(pLE.getDrawable_resid());
                            tmp.add(plE);
                        }
                    }
                }
                RefundListActivity.adapter(RefundListActivity.this).updateList(tmp);
            }
        });

        MessageSender ms = new MessageSender(this, mc);
        ms.execute();
    }
    
    @Override
    public Activity getInvokerActivity() {
        return this;
    }
    
    /**
     * Left empty, so selecting a row has no effect.
     */
    @Override
    public void adapterResult(BaseAdapter baseAdapter, ProdukListEntity e, int i) {
    }
    
    @Override
    public String getClassSimpleName() {
        return "refundlist";
    }

    @Override
    public void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Loaded before `loadRefunds` because the response handler looks up every record in this
        // map.
        maskapaiMap = TicketingHelper.getMaskapaiMap();
        RecyclerView rv  = (RecyclerView) findViewById(R.id.refund_list_data);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RefundListActivity.RefundListAdapter(this);
        adapter.setViewAnimator(ViewAnimator.createAnimator(rv));
        rv.setAdapter(adapter);
        loadRefunds();
    }

    /**
     * Reuses the product list rows for refunds: each row gets a fixed "Hubungi CS" price text and
     * a "Status: " label, with the cursor hidden.
     */
    public static class RefundListAdapter extends ProdukListAdapter {
        public RefundListAdapter(AdapterInvoker ai) {
            super(ai);
            Resources resources      = ai.getInvokerActivity().getResources();
            int add   = ResourcesCompat.getColor(resources, R.color.colorButtonDanger, null);
            int remove   = ResourcesCompat.getColor(resources, R.color.colorButtonSuccess, null);
            int gray      = ResourcesCompat.getColor(resources, R.color.colorHeading2, null);
        }

        @Override
        public void bindLayoutInflated(ProdukListAdapter.ViewHolder vh, int i) {
            // The base binding runs first, and the overrides below then replace its cursor and
            // price display.
            super.bindLayoutInflated(vh, i);
            ProdukListEntity pe = collection.get(i);
            String keyName              = pe.getCode();
            // `INVISIBLE` rather than `GONE` keeps the cursor's space, so the row layout does not
            // shift.
            vh.clp_cursor.setVisibility(View.INVISIBLE);
            vh.setPriceText("Hubungi CS", "Status: ","");
        }
    }
}
