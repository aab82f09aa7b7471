/*
 * Shows a list of cash-withdrawal tokens in a RecyclerView, with an empty-state text shown instead
 * when there are none. The first list comes from a JSON string in the arguments bundle, parsed in
 * onCreate. Swipe-to-refresh and successful cancellations reload the list through the host
 * CashWithdrawActivity, whose callback swaps the adapter data. Detail taps go to the TokenAction
 * given to setAction, while cancel taps send an encrypted POST built from the session merchant id
 * and the token. Screenshot save and share check media or storage permission by platform level,
 * ask the user to confirm before requesting it, and otherwise capture the view after half a
 * second.
 */
package com.bm.sc.bebasbayar.ui.fragment.cash.withdrawcash;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.CashWdTokenEntity;
import com.bm.sc.bebasbayar.adapter.list.CashWdTokenAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.CancelCashWithdrawMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.activity.cash.CashWithdrawActivity;
import com.bm.sc.util.android.Imagery;
import com.bm.sc.util.common.Var;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link TokenListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TokenListFragment extends Fragment {

    /**
     * Callbacks for a token row's detail and cancel actions; the adapter gets an inner
     * implementation that forwards detail to the action field and handles cancel here.
     */
    public interface TokenAction {
        void onClickDetail(CashWdTokenEntity entity);
        void onClickCancel(CashWdTokenEntity entity);
    }

    /**
     * Bundle key under which newInstance stores the JSON token array string read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * Raw list of CashWdTokenEntity items shared with the adapter; it stays null if the fragment
     * was created without arguments, since onCreate assigns it only then.
     */
    public ArrayList tokenEntities;

    public AppSession session;
    public Context context;
    public CashWithdrawActivity activity;
    public CashWdTokenAdapter adapter;
    public RecyclerView recyclerView;
    public TextView emptyInfoView;
    public SwipeRefreshLayout refreshLayout;

    /**
     * Filled by saveSsView and shareView just before the delayed capture, which reads
     * screenshotName when it runs half a second later.
     */
    public String screenshotName, timestamp;

    /**
     * Target for detail taps; it must be set through setAction before a row's detail is tapped, as
     * the adapter callback calls it directly.
     */
    public TokenAction action;

    /**
     * Result callback of activity.getListToken: a code below 1 (for example 0) hides the list and
     * shows the empty text without touching the adapter data, while any positive code replaces the
     * adapter data with ol. The refresh spinner is stopped in both cases.
     */
    private void onTokensLoaded(int code, ArrayList ol){
        if (code < 1){
            recyclerView.setVisibility(View.GONE);
            emptyInfoView.setVisibility(View.VISIBLE);
        }else{
            recyclerView.setVisibility(View.VISIBLE);
            emptyInfoView.setVisibility(View.GONE);
            adapter.setCashWdTokenEntities(ol);
        }
        refreshLayout.setRefreshing(false);
    }

    /**
     * Expects a JSON array of objects that each carry all ten keys; null or empty input gives an
     * empty list. getString throws JSONException on a missing key, so the catch ends parsing and
     * the entities read so far are returned, e.g. two entries if the third object lacks "phone".
     */
    private static ArrayList parseTokens(String json){
        ArrayList ol = new ArrayList();
        if (json == null || json.isEmpty()) return ol;
        try{
            JSONArray array = new JSONArray(json);
            for (int ia = 0; ia < array.length(); ia++){
                JSONObject object = (JSONObject) array.get(ia);
                CashWdTokenEntity cashWdTokenEntity = new CashWdTokenEntity();
                cashWdTokenEntity.setToken(Var.toString(object.getString("token"), ""));
                cashWdTokenEntity.setIdProduk(Var.toString(object.getString("id_produk"), ""));
                cashWdTokenEntity.setProduk(Var.toString(object.getString("produk"), ""));
                cashWdTokenEntity.setNominal(Var.toString(object.getString("nominal"), ""));
                cashWdTokenEntity.setTimeExpired(Var.toString(object.getString("time_expired"), ""));
                cashWdTokenEntity.setPhone(Var.toString(object.getString("phone"), ""));
                cashWdTokenEntity.setNominalAdmin(Var.toString(object.getString("nominal_admin"), ""));
                cashWdTokenEntity.setKeterangan(Var.toString(object.getString("keterangan"), ""));
                cashWdTokenEntity.setStatus(Var.toString(object.getString("status"), ""));
                cashWdTokenEntity.setImageUrl(Var.toString(object.getString("image_url"), ""));
                ol.add(cashWdTokenEntity);
            }
        }catch (JSONException je){
            je.printStackTrace();
        }
        return ol;
    }

    public TokenListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment TokenListFragment.
     */
    public static TokenListFragment newInstance(String param1) {
        // param1 is the JSON token array string that onCreate hands to parseTokens.
        TokenListFragment fragment = new TokenListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // context, activity and session are set only when the host is CashWithdrawActivity; other
        // hosts leave them null.
        if (context instanceof CashWithdrawActivity){
            this.context = context;
            activity = (CashWithdrawActivity) context;
            session = new AppSession(context);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String param1 = getArguments().getString(ARG_PARAM1);
            // Parsed once per fragment creation; this same list object is later passed to the
            // adapter.
            tokenEntities = parseTokens(param1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_token_list, container, false);
    }

    @Override
    public void onDestroyView() {
        // The adapter is detached from the RecyclerView before the view hierarchy is torn down.
        adapter = null;
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    public void saveSsView(View view, String filename){
        // Minute precision, so the name is app name + "-TarikTunai-" + filename + timestamp with
        // no separator before the timestamp, and two captures with the same filename in one minute
        // get the same name.
        SimpleDateFormat stf = new SimpleDateFormat("yyyyMMddHHmm");
        timestamp = stf.format(new Date());
        screenshotName = activity.getString(R.string.app_name) + "-TarikTunai-" +
                filename + timestamp;
        // From API 33 only READ_MEDIA_IMAGES is checked; older releases fall back to the legacy
        // storage permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            if (!Affinity.isPermissionGranted(getActivity(), Manifest.permission.READ_MEDIA_IMAGES)){
                // The confirm dialog's callback receives the user's choice; a yes leads to a
                // permission request with code 444.
                Affinity.confirm(getActivity(), getString(R.string.title_confirm), getString(R.string.transaction_storage_permission), (code, ol) -> onSaveMediaPermissionResult(code, ol));
            }else{
                // Half-second delay before capturing the view.
                new Handler().postDelayed(() -> saveScreenshot(view), 500);
            }
        }else if (!Affinity.isPermissionGranted(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) && !Affinity.isPermissionGranted(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            Affinity.confirm(getActivity(), getString(R.string.title_confirm), getString(R.string.transaction_storage_permission), (code, ol) -> onSavePermissionResult(code, ol));
        }else {
            new Handler().postDelayed(() -> saveScreenshotLegacy(view), 500);
        }
    }

    /**
     * Same naming and permission checks as saveSsView, but using the activity field and sharing a
     * cached image; its permission requests use code 445.
     */
    public void shareView(View view, String filename){
        SimpleDateFormat stf = new SimpleDateFormat("yyyyMMddHHmm");
        timestamp = stf.format(new Date());
        screenshotName = activity.getString(R.string.app_name) + "-TarikTunai-" +
                filename + timestamp;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            if (!Affinity.isPermissionGranted(activity, Manifest.permission.READ_MEDIA_IMAGES)){
                Affinity.confirm(activity, getString(R.string.title_confirm), getString(R.string.transaction_storage_permission), (code, ol) -> onShareMediaPermissionResult(code, ol));
            }else{
                new Handler().postDelayed(() -> shareScreenshot(view), 500);
            }
        }else if (!Affinity.isPermissionGranted(activity, Manifest.permission.READ_EXTERNAL_STORAGE) && !Affinity.isPermissionGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            Affinity.confirm(activity, getString(R.string.title_confirm), getString(R.string.transaction_storage_permission), (code, ol) -> onSharePermissionResult(code, ol));
        }else {
            new Handler().postDelayed(() -> shareScreenshotLegacy(view), 500);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = (RecyclerView) view.findViewById(R.id.rv_token);
        emptyInfoView = (TextView) view.findViewById(R.id.tv_info_empty);

        // Only the empty case sets visibility here; with tokens, both views keep their inflated
        // visibility.
        if (tokenEntities.size() < 1){
            recyclerView.setVisibility(View.GONE);
            emptyInfoView.setVisibility(View.VISIBLE);
        }

        adapter = new CashWdTokenAdapter(context, tokenEntities);
        adapter.setTokenAction(new TokenAction() {
            @Override
            public void onClickDetail(CashWdTokenEntity entity) {
                action.onClickDetail(entity);
            }

            @Override
            public void onClickCancel(CashWdTokenEntity entity) {
                // Cancel is handled inside this fragment rather than passed to the host action.
                cancelToken(entity);
            }
        });
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.setCashWdTokenEntities(tokenEntities);

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        // Pull-to-refresh reloads through the activity; onTokensLoaded later clears the spinner.
        refreshLayout.setOnRefreshListener(() -> refreshList());
    }

    public void setAction(TokenAction action) {
        this.action = action;
    }

    /**
     * The spinner is turned on explicitly because this is also called after a cancellation, not
     * only from a swipe.
     */
    private void refreshList(){
        refreshLayout.setRefreshing(true);
        activity.getListToken(false, (code, ol) -> onTokensLoaded(code, ol));
    }

    private void saveScreenshot(View view){
        Imagery.screenShot(view, screenshotName);
    }

    /**
     * is holds the user's answer to the confirm dialog and code is not used; on yes all three
     * permissions are requested so the one granted matches whichever the platform honours.
     */
    private void onSaveMediaPermissionResult(int code, Boolean is){
        if (is){
            requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 444);
        }else{
            Affinity.info(getActivity(), false, getString(R.string.transaction_storage_permission_denied));
        }
    }

    private void onSharePermissionResult(int code, Boolean is){
        if (is){
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 445);
        }else{
            Affinity.info(activity, false, getString(R.string.transaction_storage_permission_denied));
        }
    }

    private void onShareMediaPermissionResult(int code, Boolean is){
        if (is){
            requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 445);
        }else{
            Affinity.info(activity, false, getString(R.string.transaction_storage_permission_denied));
        }
    }

    private void onSavePermissionResult(int code, Boolean is){
        if (is){
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 444);
        }else{
            Affinity.info(getActivity(), false, getString(R.string.transaction_storage_permission_denied));
        }
    }

    /**
     * Identical to saveScreenshot; the two names only mark which permission branch scheduled the
     * capture.
     */
    private void saveScreenshotLegacy(View view){
        Imagery.screenShot(view, screenshotName);
    }

    private void shareScreenshot(View view){
        Imagery.shareImageCache(view, screenshotName);
    }

    /**
     * Identical to shareScreenshot, reached from the legacy storage branch.
     */
    private void shareScreenshotLegacy(View view){
        Imagery.shareImageCache(view, screenshotName);
    }

    /**
     * Builds a cancel message from the merchant id in the session plus the entity's token and
     * product id, then sends it as an encrypted, credentialed JSON POST to the API path the
     * message supplies, with a progress indicator shown.
     */
    public void cancelToken(CashWdTokenEntity entity){
        CancelCashWithdrawMessage message = new CancelCashWithdrawMessage(session.retrieve("prop:app:merchantid"), entity.getToken(), entity.getIdProduk());
        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, message.getPath());
        composer.setRequest_method("POST");
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setIs_credential(true);
        composer.setIs_show_progress(true);
        composer.setIs_encrypted(true);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long bytesWritten, long totalSize, boolean progressUpdate) {

            }

            @Override
            public void afterProcess(BaseMessage rm) {
                // The wrapper decides success; on both outcomes the server's response description
                // is shown to the user.
                APIMessageWrapper aw = new APIMessageWrapper(rm);
                if (aw.isOK()){
                    // The reload is queued on the refresh layout's thread instead of being called
                    // directly from the response callback.
                    refreshLayout.post(() -> refreshList());
                    Affinity.info(activity, true, aw.getResponse_description());
                }else{
                    Affinity.info(activity, false, aw.getResponse_description());
                }
            }
        });
        MessageSender sender = new MessageSender(context, composer);
        sender.setRequestMessage(message);
        sender.execute();
    }

}
