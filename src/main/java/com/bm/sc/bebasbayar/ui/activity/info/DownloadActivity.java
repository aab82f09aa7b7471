/*
 * Lists downloadable promotional files of one tool type for the signed-in merchant and hands a
 * picked file to the system download manager. onCreate settles the type and its title and tint,
 * builds the list, then calls loadDownloads, which sends a GET to the merchants/toolpromosi API
 * and turns the reply into list entries whose code is the file URL. A tap on an entry reaches
 * adapterResult, which first fetches the URL with OkHttp and, on a successful status, queues the
 * same URL in DownloadManager. A reply with code 02 for feature 1017 leads to a testimony dialog
 * whose closing reloads the list.
 */
package com.bm.sc.bebasbayar.ui.activity.info;

import android.app.Activity;
import android.app.DownloadManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.list.ProdukListAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.TestimonyFragment;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.android.ViewAnimator;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadActivity extends BaseActivity implements AdapterInvoker<ProdukListEntity>, BaseDialogFragment.OnDialogClosingListener {

    /**
     * Key for the tool type, used both in the starting intent's extras and in the saved instance
     * state.
     */
    public static final String TOOL_TYPE_TAG = "tool:type:tag";

    public DownloadListAdapter listAdapter;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Tool type sent as the tipe request item; onCreate replaces this 0 with one of the
     * download_type resource integers before the first request.
     */
    public int downloadType = 0;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_download;
    }

    @Override
    public String getClassSimpleName() {
        return "download";
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    /**
     * Pull-to-refresh handler: the spinner is hidden at once and swiping stays disabled until
     * afterProcess re-enables it, so a second pull cannot start another request while one is
     * pending.
     */
    private void onRefreshRequested() {
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setEnabled(false);
        loadDownloads();
    }

    /**
     * Builds and sends the tool-list request; the reply is handled asynchronously in afterProcess,
     * so callers get nothing back. The merchant id comes from the app session and the type from
     * downloadType, so downloadType must be set before this is called.
     */
    public final void loadDownloads() {
        BaseMessage requestMessage = new APIMessageWrapper();
        requestMessage.setItem("id", appSession.retrieve("prop:app:merchantid"));
        requestMessage.setItem("tipe", String.valueOf(downloadType));
        requestMessage.setItem("via", "BBVIUITUBP");
        requestMessage.setItem("appid", "lorneto");
        requestMessage.setItem("app_id", "SPEEDCASH");
        requestMessage.setItem("uuid", Device.getDeviceUUID(this));
        requestMessage.setItem("version_code", 291);
        requestMessage.setItem("version_name", "2.0.6");

        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_API, "merchants/toolpromosi");
        messageComposer.setRequest_method("GET");
        messageComposer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        messageComposer.setIs_credential(true);
        messageComposer.setIs_show_progress(false);
        messageComposer.setIs_cancelable(false);
        messageComposer.setIs_encrypted(false);
        // The refresh button is hidden while the request runs and shown again when any reply
        // arrives, whether it succeeded or not.
        messageComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
                listAdapter.setLoadingState(true);
                findViewById(R.id.download_refresh).setVisibility(View.INVISIBLE);
            }

            @Override
            public void backgroundProcess(long l, long l1, boolean b) {

            }

            @Override
            public void afterProcess(BaseMessage baseMessage) {
                swipeRefresh.setEnabled(true);
                findViewById(R.id.download_refresh).setVisibility(View.VISIBLE);
                APIMessageWrapper response = new APIMessageWrapper(baseMessage);
                // The expected shape is data.result[0].list_tools, a list of maps carrying
                // file_name, file_desc and url_download.
                if (response.isOK()) {
                    ArrayList<HashMap> toolEntities = new ArrayList<>();
                    // Any failure here, such as a missing key, a wrong cast or an empty result
                    // list, leaves toolEntities as the empty list, so the adapter receives no
                    // entries.
                    try {
                        Object data = response.getItem("data");
                        HashMap<String, Object> dataHashMaps = (HashMap<String, Object>) data;
                        dataHashMaps = Objects.requireNonNull(dataHashMaps);
                        Object result = dataHashMaps.get("result");
                        ArrayList<HashMap<String, Object>> resultDataHashMaps = (ArrayList<HashMap<String, Object>>) result;
                        toolEntities = Objects.requireNonNull((ArrayList<HashMap>) resultDataHashMaps.get(0).get("list_tools"));
                    } catch (Exception e) {
                        // Malformed response: keep the list empty
                    }

                    ArrayList<ProdukListEntity> inputEntities = new ArrayList<>();
                    for (HashMap hashMap : Objects.requireNonNull(toolEntities)) {
                        String desc = (String) hashMap.get("file_desc");
                        // Both {{break}} and ##break## act as separators. For example, file_desc
                        // "Panduan agen{{break}}2048" splits into "Panduan agen" as the subtitle
                        // and 2048.0 as the price value.
                        desc = Objects.requireNonNull(desc).replace("{{break}}", "##break##");
                        String[] descs = desc.split("##break##");
                        String title = (String) hashMap.get("file_name");
                        String url = (String) hashMap.get("url_download");
                        String subtitle = Var.getIgnoreBound(descs, 0, "");
                        // A missing or non-numeric second part gives 0.0; the adapter shows this
                        // value as a byte count, not as money.
                        double price = Var.toDouble(Var.getIgnoreBound(descs, 1, ""), 0.0);

                        // The URL goes in as the entity code, which adapterResult reads back to
                        // start the download.
                        ProdukListEntity entity = new ProdukListEntity(url, title);
                        entity.setSubname(subtitle);
                        entity.setPrice(price);
                        entity.setDrawable_res(R.drawable.ic_file_download_white_36dp);
                        inputEntities.add(entity);
                    }
                    listAdapter.updateList(inputEntities);
                } else {
                    // A failed reply clears the loading state here so the list stops showing
                    // progress.
                    listAdapter.setLoadingState(false);
                    String response_code = Var.toString(response.getResponse_code(), "");
                    String fitur = Var.toString(response.getItem("idfitur"), "");
                    // Code 02 for feature 1017 gets a warning whose callback opens the testimony
                    // dialog; every other failure shows only the message description.
                    if (response_code.equals("02") && fitur.equals("1017")) {
                        Affinity.info(DownloadActivity.this, 2, getString(R.string.title_warning), response.getMessageDescription(), (status, userConfirmation) -> showTestimonyDialog(status, userConfirmation));
                    } else {
                        Affinity.info(DownloadActivity.this, false, response.getMessageDescription());
                    }
                }
            }

            // The activity is registered as the closing listener, so onDialogClosing reloads the
            // list once the dialog goes away.
            private void showTestimonyDialog(int status, Boolean userConfirmation){
                BaseDialogFragment fragment = new TestimonyFragment();
                fragment.setOnDialogClosingListener(DownloadActivity.this);
                fragment.show(getSupportFragmentManager(), "need_testimoni");
            }
        });
        MessageSender messageSender = new MessageSender(this, messageComposer);
        messageSender.setRequestMessage(requestMessage);
        messageSender.execute();
    }


    @Override
    public void onClick(View v) {
        // The refresh button reloads directly, without changing the swipe state.
        if (v.getId() == R.id.download_refresh) {
            loadDownloads();
        } else {
            super.onClick(v);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keeps the type so that a recreated activity started without extras shows the same list.
        outState.putInt(TOOL_TYPE_TAG, downloadType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int toolType = 0;
        int typeEbook = getResources().getInteger(R.integer.download_type_ebook);
        int typePanduan = getResources().getInteger(R.integer.download_type_panduan);
        int typeBrosur = getResources().getInteger(R.integer.download_type_brosur);

        // Intent extras win over saved state. A missing key falls back to the ebook type, and so
        // does having neither bundle.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            toolType = bundle.getInt(TOOL_TYPE_TAG, typeEbook);
        } else if (savedInstanceState != null) {
            toolType = savedInstanceState.getInt(TOOL_TYPE_TAG, typeEbook);
        } else {
            toolType = typeEbook;
        }
        downloadType = toolType;

        // The ebook title and success color are the defaults; any type other than panduan or
        // brosur keeps them.
        int titleRes = R.string.app_promosi_ebook;
        int titleColor = ResourcesCompat.getColor(getResources(), R.color.colorButtonSuccess, null);
        if (downloadType == typePanduan) {
            titleRes = R.string.app_promosi_panduan;
            titleColor = ResourcesCompat.getColor(getResources(), R.color.colorButtonDanger, null);
        } else if (downloadType == typeBrosur) {
            titleRes = R.string.app_promosi_brosur;
            titleColor = ResourcesCompat.getColor(getResources(), R.color.colorButtonPrimary, null);
        }

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.download_recycler);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The title color is also handed to the adapter, which uses it to tint each row's icon.
        listAdapter = new DownloadListAdapter(this, titleColor);
        listAdapter.setViewAnimator(ViewAnimator.createAnimator(recyclerView));
        recyclerView.setAdapter(listAdapter);

        swipeRefresh = findViewById(R.id.download_swipe_refresh);
        // Swiping starts disabled and is only enabled by afterProcess, once the first reply has
        // arrived.
        swipeRefresh.setEnabled(false);
        swipeRefresh.setOnRefreshListener(() -> onRefreshRequested());

        findViewById(R.id.download_refresh).setOnClickListener(this);

        TextView downloadTitle = (TextView) findViewById(R.id.download_title);
        downloadTitle.setText(titleRes);
        loadDownloads();
    }

    @Override
    public void onDialogClosing(BaseDialogFragment fragment, Object userObject) {
        loadDownloads();
    }

    @Override
    public void onDialogClosed(BaseDialogFragment fragment) {

    }

    /**
     * Handles a tapped entry. The GET here only checks that the URL answers successfully;
     * DownloadManager then fetches the file again.
     */
    @Override
    public void adapterResult(BaseAdapter adapter, ProdukListEntity outputEntity, int pos) {
        String url = outputEntity.getCode();
        final String fileName = outputEntity.getName();
        final String fileDescription = outputEntity.getSubname();

        Request downloadRequest = new Request.Builder().url(url).method("GET", null).build();
        // A new client is built for each tap, with 60-second connect and read timeouts and a
        // 300-second write timeout.
        OkHttpClient downloadClient = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(300, TimeUnit.SECONDS)
                .build();
        FirebasePerfOkHttpClient.enqueue(downloadClient.newCall(downloadRequest), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // This fires only for network failures; an unsuccessful HTTP status reaches
                // onResponse and is dropped without a message.
                Affinity.info(DownloadActivity.this, false, getString(R.string.error_download_file, fileName));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is closed unread. The status code can still be read afterwards, and it
                // is all this check needs.
                response.close();
                if (response.isSuccessful()) {
                    DownloadManager.Request reqdownload_manager = new DownloadManager.Request(Uri.parse(url));
                    reqdownload_manager.setDescription(fileDescription);
                    reqdownload_manager.setTitle(fileName);
                    reqdownload_manager.allowScanningByMediaScanner();
                    reqdownload_manager.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    // The file is saved under the public Downloads folder with the entry's title
                    // as its file name, and its notification stays visible after completion.
                    reqdownload_manager.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                    DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                    if (manager != null) {
                        manager.enqueue(reqdownload_manager);
                    }
                }
            }
        });
    }

    @Override
    public Activity getInvokerActivity() {
        return this;
    }

    /**
     * Product-list adapter that swaps the row image for a tinted cursor icon and shows the price
     * value as a byte count.
     */
    public static class DownloadListAdapter extends ProdukListAdapter {
        public final int color;

        public DownloadListAdapter(AdapterInvoker invoker, int color) {
            super(invoker);
            this.color = color;
        }

        @Override
        public int getLayoutEmpty() {
            return R.layout.component_download_list_empty;
        }

        @Override
        public void bindLayoutInflated(ViewHolder viewHolder, int position) {
            super.bindLayoutInflated(viewHolder, position);
            viewHolder.clp_drawable.setVisibility(View.GONE);
            viewHolder.clp_cursor.setVisibility(View.VISIBLE);
            // Tints the cursor with the activity's title color, so the icon matches the tool type.
            viewHolder.clp_cursor.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            viewHolder.clp_cursor.setImageResource(collection.get(position).getDrawable_res());

            viewHolder.clp_price.setVisibility(View.VISIBLE);
            // The price double is truncated to int before formatting; for example 2048.0 becomes
            // 2048 bytes, and values above Integer.MAX_VALUE saturate to it.
            viewHolder.clp_price.setText(Locales.humanReadableByteCount(collection.get(position).getPrice().intValue(), true));
        }
    }
}
