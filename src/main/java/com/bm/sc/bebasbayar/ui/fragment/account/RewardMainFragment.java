/*
 * Shows the reward screen: the outlet's point balance, a catalogue of vouchers that can be bought
 * with points, and the vouchers already redeemed. onViewCreated sends the points and
 * redeemed-voucher requests, and the points reply then sends the catalogue request. Each request
 * carries the merchant id from AppSession and the device UUID, and each reply callback fills the
 * shared view fields. Adapter callbacks come back through adapterResult. It either confirms a
 * redemption, whose reply RedeemVoucherProcess handles, or opens the voucher detail screen.
 */
package com.bm.sc.bebasbayar.ui.fragment.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.GridSpacingItemDecoration;
import com.bm.sc.bebasbayar.adapter.entity.VoucherEntity;
import com.bm.sc.bebasbayar.adapter.list.MyVoucherAdapter;
import com.bm.sc.bebasbayar.adapter.list.VoucherAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.RedeemVoucherMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.activity.account.DetailVoucherActivity;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.RewardPointDetailDialog;
import com.bm.sc.bebasbayar.ui.fragment.dialog.VoucherRedeemListDialog;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RewardMainFragment extends Fragment
        implements View.OnClickListener, AdapterInvoker<VoucherEntity> {
    public AppSession session;
    public TextView pointText;
    public ViewGroup rootView;
    public VoucherAdapter voucherAdapter;
    public RecyclerView voucherList;
    public RecyclerView myVoucherList;
    public RelativeLayout myVoucherMore;
    public Button myVoucherCountButton;
    public MyVoucherAdapter myVoucherAdapter;
    public final String balanceKey = "VCRSALDO";
    public final String voucherKey = "SCVOUCHER";
    /**
     * Last balance from the points reply, set to 0 when that reply is not OK. It is passed to the
     * points detail dialog.
     */
    public int points = 0;
    /**
     * Replaced with a new list on every redeemed-voucher reply, so it stays empty when the reply
     * fails. It is handed as-is to VoucherRedeemListDialog.
     */
    public ArrayList redeemedVouchers;

    public RewardMainFragment() {
    }

    /**
     * Asks the API for the outlet's point balance, with a progress indicator and without
     * encryption. Its reply drives the rest of the screen's first load.
     */
    private void loadPoints() {
        // prepare message
        BaseMessage request = new APIMessageWrapper();
        request.setItem("id_outlet", session.retrieve("prop:app:merchantid"));
        request.setItem("via", "YOUR_VIA_CODE");
        request.setItem("appid", "YOUR_APPID");
        request.setItem("app_id", "YOUR_APP_ID");
        request.setItem("uuid", Device.getDeviceUUID(getContext()));
        request.setItem("version_code", 291);
        request.setItem("version_name", "2.0.6");

        String url = "reward-point/get-point";
        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, url);
        composer.setIs_show_progress(true);
        composer.setIs_encrypted(false);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage aResponse) {
                APIMessageWrapper msgw = new APIMessageWrapper(aResponse);

                if (msgw.isOK()) {
                    // A missing or unparseable "data" value becomes 0 through the Var.toInt
                    // default.
                    points = Var.toInt(aResponse.getItem("data"), 0);
                }else{
                    points = 0;
                }
                pointText.setText(requireActivity().getString(R.string.reward_count_poin, String.valueOf(points)));
                // The raw "data" item goes to the catalogue adapter whether or not the reply was
                // OK.
                voucherAdapter.setAria_data(aResponse.getItem("data"));
                // The catalogue is requested only here, after the balance has arrived.
                loadVouchers();
                // The detail label gets its click listener only after a points reply, so the
                // dialog opens with a loaded balance.
                rootView.findViewById(R.id.vi_label_detil).setOnClickListener(RewardMainFragment.this);
            }

            @Override
            public void backgroundProcess(long progressValue, long totalValue, boolean updateLabel) {

            }
        });
        MessageSender sender = new MessageSender(getActivity(), composer);
        sender.setRequestMessage(request);
        sender.execute();
    }

    /**
     * Fetches the voucher catalogue without a progress dialog. It is public so it can be triggered
     * from the points reply.
     */
    public final void loadVouchers() {
        // prepare message
        BaseMessage request = new APIMessageWrapper();
        request.setItem("id_outlet", session.retrieve("prop:app:merchantid"));
        request.setItem("via", "YOUR_VIA_CODE");
        request.setItem("appid", "YOUR_APPID");
        request.setItem("app_id", "YOUR_APP_ID");
        request.setItem("uuid", Device.getDeviceUUID(getContext()));
        request.setItem("version_code", 291);
        request.setItem("version_name", "2.0.6");

        String url = "reward-point/get-vouchers";
        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, url);
        composer.setIs_show_progress(false);
        composer.setIs_encrypted(false);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
                // Puts the catalogue adapter into its loading state while the request runs.
                voucherAdapter.setLoadingState(true);
            }

            @Override
            public void afterProcess(BaseMessage response) {
                // Null is checked first because a reply without "rc" counts as a failure.
                if (response.getItem("rc") != null && response.getItem("rc").equals("00")) {

                    ArrayList<VoucherEntity> vouchers = new ArrayList<>();
                    // The "data" item is assumed to be a list of string-keyed maps, one per
                    // voucher.
                    List<HashMap<String,Object>> vouchersMap = (ArrayList) response.getItem("data");
                    for (HashMap<String, Object> map : vouchersMap) {
                        VoucherEntity voucher = new VoucherEntity();
                        voucher.setCaption(Var.toString(map.get("caption"),""));
                        voucher.setImage(Var.toString(map.get("image"),""));
                        voucher.setType((String) map.get("type"));
                        // Numeric fields fall back to 0 and caption and image fall back to "". The
                        // other fields are cast directly and may be null.
                        voucher.setPoin(Var.toInt(map.get("point"),0));
                        voucher.setDescription((String) map.get("description"));
                        voucher.setInstruction((String) map.get("instruction"));
                        voucher.setSk((String) map.get("sk"));
                        voucher.setRate(Var.toInt(map.get("rate"),0));
                        voucher.setRateSubmitted(Var.toInt(map.get("rate_submitted"),0));
                        voucher.setProducts((List) map.get("products"));
                        // Catalogue entries take their code from "code", while redeemed entries
                        // read "redeem_code".
                        voucher.setCode((String) map.get("code"));
                        voucher.setDate_expired((String) map.get("expired"));
                        // Marks the voucher as not yet bought, which is how catalogue entries
                        // differ from redeemed ones.
                        voucher.setPurchased(false);
                        vouchers.add(voucher);
                    }

                    // On success the list becomes a two-column staggered grid, where 1 is the
                    // vertical orientation, with 30-pixel gaps and no edge spacing.
                    voucherList.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
                    int spanCount = 2;
                    int spacing = 30;
                    boolean includeEdge = false;
                    voucherList.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
                    voucherAdapter.updateList(vouchers);
                }else{
                    // On failure the list goes back to a single column and gets an empty list,
                    // which ends the loading state.
                    voucherList.setLayoutManager(new LinearLayoutManager(getActivity()));
                    ArrayList<VoucherEntity> dummyVouchers = new ArrayList<VoucherEntity>();
                    voucherAdapter.updateList(dummyVouchers);
                }
            }

            @Override
            public void backgroundProcess(long progressValue, long totalValue, boolean updateLabel) {

            }
        });
        MessageSender sender = new MessageSender(getActivity(), composer);
        sender.setRequestMessage(request);
        sender.execute();
    }

    /**
     * Fetches the vouchers this outlet has already redeemed. It runs on first load and again from
     * RedeemVoucherProcess after a successful redemption.
     */
    public final void loadRedeemedVouchers() {
        // prepare message
        BaseMessage request = new APIMessageWrapper();
        request.setItem("id_outlet", session.retrieve("prop:app:merchantid"));
        request.setItem("via", "YOUR_VIA_CODE");
        request.setItem("appid", "YOUR_APPID");
        request.setItem("app_id", "YOUR_APP_ID");
        request.setItem("uuid", Device.getDeviceUUID(getContext()));
        request.setItem("version_code", 291);
        request.setItem("version_name", "2.0.6");

        String url = "reward-point/get-redeemed-vouchers";
        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, url);
        composer.setIs_show_progress(false);
        composer.setIs_encrypted(false);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage response) {
                redeemedVouchers = new ArrayList<>();
                // If "rc" is missing or not "00", the list stays empty and the visible views keep
                // what they showed before.
                if (response.getItem("rc") != null) {
                    if (response.getItem("rc").equals("00")) {
                        ArrayList<HashMap<String, Object>> redeemedVouchersData = (ArrayList) response.getItem("data");
                        for (HashMap<String, Object> map : redeemedVouchersData) {
                            VoucherEntity voucher = new VoucherEntity();
                            voucher.setCaption(Var.toString(map.get("caption"),""));
                            voucher.setImage(Var.toString(map.get("image"),""));
                            voucher.setType((String) map.get("type"));
                            voucher.setPoin(Var.toInt(map.get("point"),0));
                            voucher.setDescription((String) map.get("description"));
                            voucher.setInstruction((String) map.get("instruction"));
                            voucher.setSk((String) map.get("sk"));
                            voucher.setRate(Var.toInt(map.get("rate"),0));
                            voucher.setRateSubmitted(Var.toInt(map.get("rate_submitted"),0));
                            voucher.setProducts((List) map.get("products"));
                            voucher.setRated(Var.toInt(map.get("rated"),0));
                            voucher.setCode((String) map.get("redeem_code"));
                            voucher.setKode_voucher((String) map.get("kode_voucher"));
                            voucher.setMenu_page((String) map.get("menu_page"));
                            // Redeemed entries are marked as bought. Unlike catalogue entries they
                            // also carry rated, kode_voucher and menu_page.
                            voucher.setPurchased(true);
                            voucher.setPurchased(true);
                            redeemedVouchers.add(voucher);
                        }
                        // Up to three vouchers are shown inline. From four on, only a count button
                        // is shown. For example, 3 vouchers give a three-row list, and 5 vouchers
                        // hide the list and show a button labelled "5".
                        if (redeemedVouchers.size() < 4) {
                            myVoucherMore.setVisibility(View.GONE);
                            myVoucherList.setVisibility(View.VISIBLE);
                            // resupply data
                            myVoucherAdapter = new MyVoucherAdapter(RewardMainFragment.this);
                            myVoucherList.setAdapter(myVoucherAdapter);
                            myVoucherAdapter.setHeader(null);
                            myVoucherAdapter.setLoadingState(false);
                            myVoucherAdapter.clear();
                            myVoucherAdapter.updateList(redeemedVouchers);
                        }else{
                            myVoucherMore.setVisibility(View.VISIBLE);
                            myVoucherList.setVisibility(View.GONE);
                            // The label is the number of items in the reply, which matches
                            // redeemedVouchers.
                            myVoucherCountButton.setText(redeemedVouchersData.size() + "");
                            // The click listener is attached only when the button becomes visible.
                            myVoucherCountButton.setOnClickListener(RewardMainFragment.this);
                        }
                    }
                }
            }

            @Override
            public void backgroundProcess(long progressValue, long totalValue, boolean updateLabel) {

            }
        });
        MessageSender sender = new MessageSender(getActivity(), composer);
        sender.setRequestMessage(request);
        sender.execute();
    }

    /**
     * Lets adapters and RedeemVoucherProcess reach the hosting activity. It is null if the
     * fragment is detached.
     */
    @Override
    public Activity getInvokerActivity() {
        return getActivity();
    }

    @Override
    public void onClick(View v){
        // Opens the points detail dialog with the current balance.
        if(v.getId() == R.id.vi_label_detil){
            RewardPointDetailDialog p = new RewardPointDetailDialog();
            p.setArguments(p.setupDefaultBundle(points));
            p.setOnDialogClosingListener(new BaseDialogFragment.OnDialogClosingListener() {
                @Override
                public void onDialogClosing(BaseDialogFragment dialog, Object result) {
                    ((FragmentPagerAdapterActions) requireActivity()).setPage(Var.toInt(result,0));
                }

                @Override
                public void onDialogClosed(BaseDialogFragment dialog) {

                }
            });
            p.show(requireActivity().getSupportFragmentManager(), "Informasi Koin");

        }else if(v.getId() == R.id.vm_my_voucher_count){
            VoucherRedeemListDialog dialog = new VoucherRedeemListDialog();
            dialog.setArguments(dialog.setupDefaultBundle("Kode Voucher", redeemedVouchers));
            dialog.show(requireActivity().getSupportFragmentManager(), "Kode Voucher");
        }
    }

    /**
     * The session and the catalogue adapter are created before the view. onCreateView attaches the
     * adapter, and the load methods read the session.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new AppSession(getActivity());
        voucherAdapter = new VoucherAdapter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.reward_main, container, false);
        pointText = rootView.findViewById(R.id.my_voucher);
        voucherList = rootView.findViewById(R.id.voucher_list);
        // A single-column layout is used until a successful catalogue reply switches it to a grid.
        voucherList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is turned off so the catalogue scrolls with its enclosing layout rather
        // than on its own.
        voucherList.setNestedScrollingEnabled(false);
        voucherList.setAdapter(voucherAdapter);
        voucherAdapter.setHeader(null);
        voucherAdapter.setLoadingState(false);

        // my voucher
        myVoucherList = rootView.findViewById(R.id.vm_my_voucher);
        myVoucherList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        myVoucherMore = rootView.findViewById(R.id.vm_my_voucher_more);
        myVoucherCountButton = rootView.findViewById(R.id.vm_my_voucher_count);

        return rootView;
    }

    /**
     * Both loads start only after the view exists, since their callbacks write straight into the
     * bound views.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadPoints();
        loadRedeemedVouchers();
    }

    /**
     * Sends the redemption only when the user confirmed. confirm is unboxed, so it must not be
     * null. The request carries the merchant id, PIN and token from the session plus the voucher
     * code. It goes to the MP endpoint as a non-cancelable JSON POST, and RedeemVoucherProcess
     * handles the reply.
     */
    public final void redeemVoucher(VoucherEntity voucher, int button, Boolean confirm) {
        if (confirm) {
            RedeemVoucherMessage request = new RedeemVoucherMessage(
                    session.retrieve("prop:app:merchantid"),
                    session.retrieve("prop:app:merchantpin"),
                    session.retrieve("prop:app:token"),
                    voucher.getCode()
            );
            MessageComposer composer = new MessageComposer(MessageComposer.TO_MP, "");
            composer.setRequest_method("POST");
            composer.setIs_cancelable(false);
            composer.setData_type(MessageComposer.FORMAT_JSON);
            composer.setMessageProcess(new RedeemVoucherProcess(this, voucher));
            MessageSender sender = new MessageSender(getActivity(), composer);
            sender.setRequestMessage(request);
            sender.execute();
        }
    }

    /**
     * Adapter action 1 asks the user to confirm a redemption, showing the point cost and caption,
     * and passes the answer to redeemVoucher. Any other action opens DetailVoucherActivity with
     * the voucher stored as a parcelable under "voucher" and request code 1611.
     */
    @Override
    public void adapterResult(BaseAdapter invoker, VoucherEntity result, int what) {
        if(what == 1){
            Affinity.confirm(getActivity(), getString(R.string.title_confirm_voucher),
                    getString(R.string.confirm_redeem, result.getPoin() + "", result.getCaption()),
                    (button, confirm) -> redeemVoucher(result, button, confirm));
        }else{
            Bundle b = new Bundle();
            b.putParcelable("voucher", result);
            Affinity.listen(getActivity(),
                    DetailVoucherActivity.class,
                    1611,
                    b);
        }
    }

    /**
     * The host activity must implement this so the points dialog's result can switch the visible
     * page.
     */
    public interface FragmentPagerAdapterActions{
        void setPage(int position);
    }
}
