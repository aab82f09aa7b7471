/*
 * Shows the merchant's saved bills in a swipe-to-refresh list and pays a chosen bill through the
 * inherited transaction flow. loadSavedBills turns the saved_bill response rows into
 * ListInquiryEntity objects for the adapter. The row delete and toggle buttons send their own
 * requests to the merchant/trx endpoints. Tapping a row stores it in selectedEntity and calls
 * doTransaction. An inquiry is sent first, then onTransactionDone keeps the reference, admin fee,
 * total and discount for the later payment message. Because of this order, selectedEntity must be
 * set before getTransactionMessage or onTransactionDone run.
 */
package com.bm.sc.bebasbayar.ui.activity.info;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ListInquiryEntity;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.list.ListInquiryAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.MPMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.RepaymentMessage;
import com.bm.sc.bebasbayar.ui.activity.TransactionActivity;
import com.bm.sc.bebasbayar.ui.activity.cash.DepositActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment1;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment2;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;

public class ListInquiryActivity extends TransactionActivity implements AdapterInvoker<ListInquiryEntity>, SwipeRefreshLayout.OnRefreshListener, ListInquiryAdapter.Callback {

    /**
     * Created in onCreate with this activity as its callback, so row delete and toggle taps come
     * back to onClickDelete and onClickUpdate.
     */
    public  ListInquiryAdapter adapter;
    /**
     * Set only in adapterResult; read by getTransactionMessage and onTransactionDone, which have
     * no null guard, so a row must be tapped before any transaction step.
     */
    public ListInquiryEntity selectedEntity;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Copied from the selected bill's total when an inquiry succeeds, and sent as nominal_total in
     * the later payment request.
     */
    public double nominalTotal;
    /**
     * Sends an encrypted, credentialed JSON POST to merchant/trx/delete naming the saved bill by
     * idPdk, with a progress indicator shown. The reply only produces a toast: a fixed success
     * text, or the server's description on failure. The list is not touched here.
     */
    public final void deleteInquiry(String idPdk){
        BaseMessage reqHandler = new APIMessageWrapper();
        reqHandler.setItem("idPdk", idPdk);
        reqHandler.setItem("via", "BBVIUITUBP");
        reqHandler.setItem("appid", "lorneto");
        reqHandler.setItem("app_id", "SPEEDCASH");
        reqHandler.setItem("uuid", Device.getDeviceUUID(this));
        reqHandler.setItem("version_code", 291);
        reqHandler.setItem("version_name", "2.0.6");
        MessageComposer msgComposer = new MessageComposer(MessageComposer.TO_API, "merchant/trx/delete");
        msgComposer.setRequest_method("POST");
        msgComposer.setData_type(MessageComposer.FORMAT_JSON);
        msgComposer.setIs_credential(true);
        msgComposer.setIs_encrypted(true);
        msgComposer.setIs_show_progress(true);
        // Only afterProcess does work; the pre- and background hooks are left empty.
        MessageProcess messageProcess = new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage message) {
                final APIMessageWrapper res = new APIMessageWrapper(message);
                if (res.isOK()) {
                    Affinity.toast(ListInquiryActivity.this,"hapus data berhasil");
                }else {
                    Affinity.toast(ListInquiryActivity.this,res.getMessageDescription());
                }
            }

            @Override
            public void backgroundProcess(long progress, long total, boolean is_downloading) {

            }
        };
        msgComposer.setMessageProcess(messageProcess);
        MessageSender msgSender = new MessageSender(this, msgComposer);
        msgSender.setRequestMessage(reqHandler);
        msgSender.execute();
    }
    /**
     * deleteInquiry and loadSavedBills each send their own request here. The reload starts at once
     * rather than from the delete reply, so the two replies can arrive in either order.
     */
    @Override
    public void onClickDelete(int pos, ListInquiryEntity entity) {
        deleteInquiry(entity.getId());
        loadSavedBills();
    }
    /**
     * Same request shape as deleteInquiry, sent to merchant/trx/update with an extra status field
     * and no progress indicator. The reply is only reported by a toast, and the list is not
     * reloaded.
     */
    public final void updateStatus(String idPdk, String status) {
        BaseMessage reqHandler = new APIMessageWrapper();
        reqHandler.setItem("idPdk", idPdk);
        reqHandler.setItem("status", status);
        reqHandler.setItem("via", "BBVIUITUBP");
        reqHandler.setItem("appid", "lorneto");
        reqHandler.setItem("app_id", "SPEEDCASH");
        reqHandler.setItem("uuid", Device.getDeviceUUID(this));
        reqHandler.setItem("version_code", 291);
        reqHandler.setItem("version_name", "2.0.6");
        MessageComposer msgComposer = new MessageComposer(MessageComposer.TO_API, "merchant/trx/update");
        msgComposer.setRequest_method("POST");
        msgComposer.setData_type(MessageComposer.FORMAT_JSON);
        msgComposer.setIs_credential(true);
        msgComposer.setIs_encrypted(true);
        msgComposer.setIs_show_progress(false);
        MessageProcess messageProcess = new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage message) {
                final APIMessageWrapper res = new APIMessageWrapper(message);
                if (res.isOK()) {
                    Affinity.toast(ListInquiryActivity.this,"update notif berhasil");
                }else {
                    Affinity.toast(ListInquiryActivity.this,res.getMessageDescription());
                }
            }

            @Override
            public void backgroundProcess(long progress, long total, boolean is_downloading) {

            }
        };
        msgComposer.setMessageProcess(messageProcess);
        MessageSender msgSender = new MessageSender(this, msgComposer);
        msgSender.setRequestMessage(reqHandler);
        msgSender.execute();
    }

    @Override
    public void onClickUpdate(int pos, ListInquiryEntity entity) {
        // Flips the bill's active flag. An is_active of "1" sends "0", and any other text,
        // including the empty string that loadSavedBills uses for a missing key, sends "1".
        if (entity.getIs_active().equals("1")){
            updateStatus(entity.getId(), "0");
        }else{
            updateStatus(entity.getId(), "1");
        }
    }
    /**
     * Row tap: remember the bill, then start the inherited transaction flow. The false argument
     * marks the step as unconfirmed, so getTransactionMessage builds an inquiry.
     */
    @Override
    public void adapterResult(BaseAdapter adapterView, ListInquiryEntity dataSelected, int id) {
        selectedEntity = dataSelected;
        doTransaction(false, null);
    }

    @Override
    public BaseMessage getTransactionMessage(boolean is_payment_confirmed) {
        // Merchant id, PIN and token come from appSession, and the product id comes from the
        // selected bill. Both bill info fields go in twice, as additional data slots 0 and 1 and
        // as customer_id_1 and customer_id_2.
        RepaymentMessage internal_msg = new RepaymentMessage(appSession.retrieve("prop:app:merchantid"), appSession.retrieve("prop:app:merchantpin"), appSession.retrieve("prop:app:token"), selectedEntity.getIdProduk());
        internal_msg.setAdditional_dataValue(0, selectedEntity.getBillinfo1());
        internal_msg.setIncludesValue("customer_id_1", selectedEntity.getBillinfo1());
        internal_msg.setAdditional_dataValue(1, selectedEntity.getBillinfo2());
        internal_msg.setIncludesValue("customer_id_2", selectedEntity.getBillinfo2());
        internal_msg.setIncludesValue("discount", String.valueOf(selectedEntity.getNominalUp()));
        // A confirmed payment reuses inq_reff_id and inq_nominal_admin captured by
        // onTransactionDone on the inquiry reply. Without a successful inquiry first, those values
        // stay as they were before.
        if (is_payment_confirmed) {
            internal_msg.setProcessing_code("PAY");
            internal_msg.setIncludesValue("reff_id", inq_reff_id);
            internal_msg.setIncludesValue("amount", String.valueOf(selectedEntity.getNominal()));
            internal_msg.setIncludesValue("nominal_total", Var.toString(Double.valueOf(nominalTotal), ""));
            internal_msg.setIncludesValue("admin", inq_nominal_admin);
            // jenis_struk is sent only when a voucher code is set; otherwise the key is left out.
            if (getKode_voucher() != null) {
                internal_msg.setIncludesValue("jenis_struk", getKode_voucher());
            }
        } else {
            internal_msg.setProcessing_code("INQ");
            internal_msg.setIncludesValue("amount", String.valueOf(selectedEntity.getNominal()));
        }
        return internal_msg;
    }
    @Override
    public int getViewResource() {
        return R.layout.activity_list_inquiry;
    }

    @Override
    public Activity getInvokerActivity() {
        return this;
    }

    @Override
    public boolean overridePaymentActivity() {
        return true;
    }

    @Override
    public void resetForm(boolean is_keep_form_state_active) {

    }



    /**
     * After a successful inquiry (not a payment), keeps what the payment step needs. It takes the
     * amount and total from the stored bill rather than the reply, and reads reff_id and admin
     * from the reply's includes, using "" when absent. The reply's amount and discount are then
     * overwritten with the bill's own values before it is returned. Failed replies and payment
     * replies pass through unchanged.
     */
    @Override
    public MPMessage onTransactionDone(boolean is_payment_confirmed, BaseMessage MSG_RESULT) {
        final RepaymentMessage response = new RepaymentMessage(MSG_RESULT);
        if (response.isOK() && !is_payment_confirmed) {
            inq_nominal = String.valueOf(selectedEntity.getNominal());
            nominalTotal = selectedEntity.getNominalTotal();
            response.setIncludesValue("amount", inq_nominal);
            inq_reff_id = Var.toString(response.getIncludes().get("reff_id"), "");
            inq_nominal_admin = Var.toString(response.getIncludes().get("admin"), "");
            // nominal_up is an int on the entity, so it goes through a string to become the
            // inherited double discount. For example, 2000 becomes 2000.0, and unparsable text
            // falls back to 0.
            discount = Var.toDouble(String.valueOf(selectedEntity.getNominalUp()), 0);

            String value = Var.toString(discount, "");
            response.setIncludesValue("discount", value);
        }
        return response;
    }
    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean isEnabledVoucher() {
        return false;
    }

    @Override
    public boolean isMainSubscriberId() {
        return false;
    }

    @Override
    public int getMainProductLogoResId() {
        return 0;
    }

    @Override
    public void onTransactionPrepare(boolean is_payment) {

    }

    @Override
    public String getSelectedProductCode() {
        return null;
    }

    @Override
    public void onShowcaseFinished() {

    }

    @Override
    public boolean isNeedToDisplayShowcase() {
        return false;
    }

    @Override
    public void onOptionChoosen(OptionListFragment source, int choosen_value_id, ProdukListEntity la) {

    }

    @Override
    public void optionChoosen(OptionListFragment1 source, int choosen_value_id, ProdukListEntity la) {

    }

    @Override
    public void optionChoosen1(OptionListFragment2 source, int choosen_value_id, ProdukListEntity la) {

    }
    /**
     * The line_info_sp view opens the deposit screen. Every other click goes to the base
     * activity's handler.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.line_info_sp){
            Affinity.launch(this, DepositActivity.class);
        }
        else {
            super.onClick(v);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Tagihan");
        // The inherited low-balance container is hidden on this screen.
        balance_insufficient_container.setVisibility(View.GONE);
        // swipeRefresh must be assigned before loadSavedBills runs, because that method's reply
        // handler calls setRefreshing on it.
        swipeRefresh = findViewById(R.id.swipe_container);
        findViewById(R.id.line_info_sp).setOnClickListener(this);
        final RecyclerView rv_my_bill = findViewById(R.id.rv_my_bill);
        rv_my_bill.setLayoutManager(new SmoothScrollLinearLayoutManager(this));
        rv_my_bill.setNestedScrollingEnabled(false);
        adapter = new  ListInquiryAdapter(this);
        adapter.setCallback(this);
        rv_my_bill.setAdapter(adapter);
        loadSavedBills();
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        // Posted to run after the view is laid out, clearing any refresh indicator left showing
        // while the first load runs.
        swipeRefresh.post(() -> stopRefreshing());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.inquiry, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_list_inquiry) {
            Affinity.info(this, true, "Riwayat Tagihan Saya");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Fetches the saved bills with a GET to the TO_MP_ALT target, using form-encoded parameters
     * added straight to the composer (no request message is set). No progress dialog is shown; the
     * swipe indicator is the only sign of loading.
     */
    public final void loadSavedBills() {
        MessageComposer msgComposer = new MessageComposer(MessageComposer.TO_MP_ALT, "ro/customer/saved_bill");
        msgComposer.setRequest_method("GET");
        msgComposer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        msgComposer.addMessage("user_id", appSession.retrieve("prop:app:merchantid"));
        msgComposer.addMessage("user_uuid", Device.getDeviceUUID(this).toString());
        msgComposer.addMessage("via", "BBVIUITUBP");
        msgComposer.addMessage("app_id", "SPEEDCASH");
        msgComposer.addMessage("appid", "lorneto");
        msgComposer.addMessage("uuid", Device.getDeviceUUID(this));
        // The device UUID is sent twice, once as a string under user_uuid and once as the raw
        // object under uuid.
        msgComposer.addMessage("version_code", Integer.valueOf(291));
        msgComposer.addMessage("version_name", "2.0.6");
        msgComposer.setIs_show_progress(false);
        MessageProcess messageProcess = new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage message) {
                final APIMessageWrapper res = new APIMessageWrapper(message);
                if (res.isOK()) {
                    ArrayList<ListInquiryEntity> dataSet = new ArrayList<>();
                    ArrayList<HashMap<String, Object>> data_map = res.getData();
                    // Each returned map becomes one entity. Text fields default to "" when a key
                    // is missing, and every bill starts with isPaid "0".
                    for (HashMap<String, Object> m : data_map) {
                        ListInquiryEntity entity = new ListInquiryEntity();
                        entity.setId(Var.toString(m.get("id"), ""));
                        entity.setId_outlet(Var.toString(m.get("id_outlet"), ""));
                        entity.setIdProduk(Var.toString(m.get("id_produk"), ""));
                        entity.setId_pel(Var.toString(m.get("id_pel"), ""));
                        entity.setCreated_date(Var.toString(m.get("created_date"), ""));
                        entity.setIs_active(Var.toString(m.get("is_active"),""));
                        entity.setId_pel2(Var.toString(m.get("id_pel2"), ""));
                        entity.setNamaProduk(Var.toString(m.get("nama_produk"), ""));
                        entity.setBillinfo1(Var.toString(m.get("bill_info1"), ""));
                        entity.setBillinfo2(Var.toString(m.get("bill_info2"), ""));
                        entity.setBillinfo3(Var.toString(m.get("bill_info3"), ""));
                        entity.setBillinfo4(Var.toString(m.get("bill_info4"), ""));
                        // Amounts are read as doubles and cast to int, which truncates: 12500.75
                        // becomes 12500. A missing key uses the fallback 0. A whole amount comes from
                        // JSON as an Integer, which Var.toDouble reads as 0, so each is read as text.
                        entity.setNominalUp((int) Var.toDouble(Var.toString(m.get("nominal_up"), "0"),0));
                        entity.setNominal((int) Var.toDouble(Var.toString(m.get("nominal"), "0"), 0));
                        entity.setNominalAdmin((int) Var.toDouble(Var.toString(m.get("nominal_admin"), "0"), 0));
                        entity.setNominalTotal((int) Var.toDouble(Var.toString(m.get("nominal_total"), "0"), 0));
                        entity.setImage(Var.toString(m.get("image"), ""));
                        entity.setIsPaid("0");
                        dataSet.add(entity);
                    }
                    // Both branches clear the refresh indicator. A failed reply replaces the list
                    // with an empty one instead of keeping the old rows.
                    swipeRefresh.setRefreshing(false);
                    adapter.updateList(dataSet);
                }else {
                    swipeRefresh.setRefreshing(false);
                    adapter.updateList(new ArrayList<>());
                }
            }

            @Override
            public void backgroundProcess(long progress, long total, boolean is_downloading) {

            }
        };
        msgComposer.setMessageProcess(messageProcess);
        MessageSender msgSender = new MessageSender(this, msgComposer);
        msgSender.execute();
    }

    /**
     * Pull-to-refresh simply reloads from the server.
     */
    @Override
    public void onRefresh() {
        loadSavedBills();
    }
    /**
     * Null-guarded because it is posted from onCreate and could run before swipeRefresh is
     * assigned.
     */
    public final void stopRefreshing() {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }
}
