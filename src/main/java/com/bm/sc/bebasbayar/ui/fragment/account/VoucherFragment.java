/*
 * Requests the outlet's vouchers from the API, turns each returned map into a VoucherEntity, and
 * shows them in a RecyclerView as up to two group rows: one for saldoType vouchers and one for the
 * rest. newInstance stores the list type and merchant id as arguments, and onCreateView reads them
 * and calls loadVouchers. The afterProcess callback of that request fills saldoVouchers,
 * trxVouchers and voucherTypeList and hands the groups to VoucherTypeAdapter. setUserVisibleHint
 * rebuilds the same groups from the kept lists when the page is shown again, without sending a new
 * request.
 */
package com.bm.sc.bebasbayar.ui.fragment.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.VoucherEntity;
import com.bm.sc.bebasbayar.adapter.entity.VoucherTypeEntity;
import com.bm.sc.bebasbayar.adapter.list.VoucherTypeAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the adapter's invoker. adapterResult is empty, so a tap on a group row causes no action
 * in this class.
 */
public class VoucherFragment extends Fragment implements AdapterInvoker<VoucherTypeEntity> {

    /**
     * TYPE_VOUCHERS selects the get-vouchers endpoint. Any other type, including this one, selects
     * the redeemed-vouchers endpoint and the purchased-field mapping in afterProcess.
     */
    public static final int TYPE_MY_VOUCHER = 1;
    public static final int TYPE_VOUCHERS = 2;
    public ViewGroup container;
    public RecyclerView recyclerView;
    public int type;
    public String merchantId;
    public VoucherTypeAdapter typeAdapter;
    /**
     * Both voucher lists stay null until the first "00" answer arrives, and setUserVisibleHint
     * relies on that to skip rebuilding before any data exists.
     */
    public ArrayList trxVouchers, saldoVouchers, voucherTypeList;
    /**
     * Only saldoType is compared against each voucher's type. Every other type goes to
     * trxVouchers, and voucherType serves only as the id of that group row.
     */
    public final String saldoType = "VCRSALDO", voucherType = "SCVOUCHER";

    /**
     * Values go into the arguments Bundle rather than fields, so the fragment framework restores
     * them when it recreates the fragment.
     */
    public static VoucherFragment newInstance(int type, String merchantId) {
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        arguments.putString("merchant_id", merchantId);

        VoucherFragment voucher = new VoucherFragment();
        voucher.setArguments(arguments);
        return voucher;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the view returned from onCreateView
        // itself.
        this.container = (ViewGroup) inflater.inflate(R.layout.fragment_voucher, container, false);
        this.recyclerView = this.container.findViewById(R.id.container_voucher_type);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is created before loadVouchers so the request callback always has a target
        // to update.
        typeAdapter = new VoucherTypeAdapter(this);
        this.recyclerView.setAdapter(typeAdapter);

        Bundle arguments = getArguments();
        // Without arguments no request is sent and the list is shown empty.
        if (arguments != null){
            this.type = arguments.getInt("type");
            this.merchantId = arguments.getString("merchant_id");
            loadVouchers();
        } else typeAdapter.updateList(new ArrayList());

        return this.container;
    }

    @Override
    public void adapterResult(BaseAdapter adapter, VoucherTypeEntity entity, int result) {

    }

    @Override
    public Activity getInvokerActivity() {
        return getActivity();
    }

    public final void loadVouchers() {
        // Fixed client fields and the device UUID go with the outlet id in every request of both
        // types.
        BaseMessage baseMessage = new APIMessageWrapper();
        baseMessage.setItem("id_outlet", merchantId);
        baseMessage.setItem("via", "BBVIUITUBP");
        baseMessage.setItem("appid", "lorneto");
        baseMessage.setItem("app_id", "SPEEDCASH");
        baseMessage.setItem("uuid", Device.getDeviceUUID(getContext()));
        baseMessage.setItem("version_code", 291);
        baseMessage.setItem("version_name", "2.0.6");


        // Progress display and encryption are both turned off for this call.
        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_API, this.type == TYPE_VOUCHERS ? "reward-point/get-vouchers" : "reward-point/get-redeemed-vouchers");
        messageComposer.setIs_show_progress(false);
        messageComposer.setIs_encrypted(false);
        messageComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
            }

            @Override
            public void afterProcess(BaseMessage basemessage) {
                // The user may have left before the answer came; a detached fragment shows nothing.
                if (!isAdded()) return;

                // The group list is reset before the rc check, so a failed or non-"00" answer ends
                // in an empty list at updateList. saldoVouchers and trxVouchers keep their earlier
                // contents in that case.
                voucherTypeList = new ArrayList();
                final ConfigSession configSession;
                if (basemessage.getItem("rc") != null && basemessage.getItem("rc").equals("00")) {
                    configSession = new ConfigSession(VoucherFragment.this.getInvokerActivity());
                    // Each image name is appended to this prefix. For example, a prefix P and an
                    // image "a.png" give "Pa.png", and a missing image gives just P.
                    final String imageUrl = configSession.retrieveMap("prop:conf:url", "static_landing");

                    ArrayList<HashMap> voucherList = (ArrayList<HashMap>) basemessage.getItem("data");

                    saldoVouchers = new ArrayList();
                    trxVouchers = new ArrayList();
                    // Var.toString and Var.toInt give "" or 0 for missing values. The direct
                    // String casts leave a field null when its key is absent.
                    for (HashMap map : voucherList){
                        VoucherEntity voucherEntity = new VoucherEntity();
                        voucherEntity.setCaption(Var.toString(map.get("caption"), ""));
                        voucherEntity.setImage(imageUrl + Var.toString(map.get("image"), ""));
                        voucherEntity.setType((String) map.get("type"));
                        voucherEntity.setPoin(Var.toInt(map.get("point"), 0));
                        voucherEntity.setDescription((String) map.get("description"));
                        voucherEntity.setInstruction((String) map.get("instruction"));
                        voucherEntity.setSk((String) map.get("sk"));
                        voucherEntity.setRate(Var.toInt(map.get("rate"), 0));
                        voucherEntity.setRateSubmitted(Var.toInt(map.get("rate_submitted"), 0));
                        voucherEntity.setProducts((List) map.get("products"));
                        // Redeemed vouchers take their code from "redeem_code" plus the rating and
                        // menu fields. Purchasable vouchers take "code" and "expired" instead.
                        if(VoucherFragment.this.type == TYPE_MY_VOUCHER){
                            voucherEntity.setRated(Var.toInt(map.get("rated"), 0));
                            voucherEntity.setCode((String) map.get("redeem_code"));
                            voucherEntity.setKode_voucher((String) map.get("kode_voucher"));
                            voucherEntity.setMenu_page((String) map.get("menu_page"));
                            voucherEntity.setPurchased(true);
                        }else {
                            voucherEntity.setCode((String) map.get("code"));
                            voucherEntity.setDate_expired((String) map.get("expired"));
                            voucherEntity.setPurchased(false);

                        }

                        if (voucherEntity.getType().equals(saldoType))
                            saldoVouchers.add(voucherEntity);
                        else
                            trxVouchers.add(voucherEntity);
                    }

                    // Saldo comes first, then the transaction group, and an empty group is left
                    // out. For example, 3 saldo and 5 other vouchers give two rows with counts 3
                    // and 5, while 0 and 5 give a single row.
                    if (saldoVouchers.size() > 0){
                        VoucherTypeEntity typeEntity = new VoucherTypeEntity(saldoType, getResources().getString(R.string.reward_point_type_saldo), saldoVouchers.size());
                        typeEntity.setData(saldoVouchers);
                        voucherTypeList.add(typeEntity);
                    }
                    if (trxVouchers.size() > 0){
                        VoucherTypeEntity typeEntity = new VoucherTypeEntity(voucherType, getResources().getString(R.string.reward_point_type_trx), trxVouchers.size());
                        typeEntity.setData(trxVouchers);
                        voucherTypeList.add(typeEntity);
                    }
                }

                typeAdapter.updateList(voucherTypeList);
            }

            @Override
            public void backgroundProcess(long current, long total, boolean indeterminate) {
            }
        });

        MessageSender messageSender = new MessageSender(getActivity(), messageComposer);
        messageSender.setRequestMessage(baseMessage);
        messageSender.execute();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && this.recyclerView != null && trxVouchers != null && saldoVouchers != null){
            voucherTypeList = new ArrayList();
            if (saldoVouchers.size() > 0){
                VoucherTypeEntity typeEntity = new VoucherTypeEntity(saldoType, getResources().getString(R.string.reward_point_type_saldo), saldoVouchers.size());
                typeEntity.setData(saldoVouchers);
                voucherTypeList.add(typeEntity);
            }
            if (trxVouchers.size() > 0){
                VoucherTypeEntity typeEntity = new VoucherTypeEntity(voucherType, getResources().getString(R.string.reward_point_type_trx), trxVouchers.size());
                typeEntity.setData(trxVouchers);
                voucherTypeList.add(typeEntity);
            }

            typeAdapter.updateList(voucherTypeList);
        }
    }
}
