/*
 * Shows either one news item in a detail panel or a list of promos fetched from the API, inside a
 * dialog fragment. onViewCreated sizes the thumbnail and sets up the WebView and list adapter. It
 * then reads title, image and content from the arguments that setupDefaultBundle builds: if both
 * title and image are present it shows that item, and otherwise it shows the list. showPromoList
 * fetches news only while the adapter is empty, turning each NewsEntity into a row that keeps the
 * entity as its data. Tapping a row calls adapterResult, which shows that entity through showNews,
 * and onDestroy tears the WebView down.
 */
package com.bm.sc.bebasbayar.ui.fragment.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.NewsEntity;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.list.ProdukListAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.BroadcastNewsMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.util.android.ViewAnimator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class ListBeritaFragment extends BaseDialogFragment implements AdapterInvoker<ProdukListEntity> {

    public ImageView thumbnailImage;
    public WebView contentWebView;
    public TextView titleView;
    public View detailView;
    public ProdukListAdapter listAdapter;

    /**
     * Static accessor that the anonymous MessageProcess in showPromoList uses to reach this
     * fragment's adapter.
     */
    public static ProdukListAdapter getListAdapter(ListBeritaFragment fragment) {
        return fragment.listAdapter;
    }

    @Override
    public String getFragmentName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_list_berita;
    }

    @Override
    public Activity getInvokerActivity() {
        return this.getActivity();
    }

    @Override
    public void onClick(View v) {
        // Only flp_show_list is handled here; clicks on every other id go to BaseDialogFragment.
        if (v.getId() == R.id.flp_show_list) {
            this.showPromoList();
        } else {
            super.onClick(v);
        }
    }

    public final void resetWebState() {
    }

    public final void configureWebView() {
        // Allows resources of any scheme to load inside the article HTML, whatever the scheme of
        // the page itself.
        this.contentWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }

    public final void showNews(String title, String image, String content) {
        // Glide resizes the image to the thumbnail's current width and height, with placeholder
        // and error drawables. Newlines in the content become br tags, so plain-text line breaks
        // survive as HTML, and the detail panel is made visible last.
        Glide.with(this.requireContext()).load(image).apply(new RequestOptions().placeholder(R.drawable.bb_info_loading_image).error(R.drawable.bb_info_error_image).override(this.thumbnailImage.getWidth(), this.thumbnailImage.getHeight())).into(this.thumbnailImage);
        this.titleView.setText(title);
        this.contentWebView.loadDataWithBaseURL("", content.replace("\n", "<br/>"), "text/html", "UTF-8", "");
        this.detailView.setVisibility(View.VISIBLE);
    }

    public final void showPromoList() {
        // Hides the detail panel and retitles the frame before any network work, so the list shows
        // right away.
        this.detailView.setVisibility(View.GONE);
        this.titleView.setText("Daftar Promo");
        // The request runs only while the adapter is empty, so returning to the list after viewing
        // an item reuses the rows already loaded.
        if (this.listAdapter.getCollection().isEmpty()) {
            // The request carries the merchant id stored in AppSession under prop:app:merchantid.
            BroadcastNewsMessage formMessage = new BroadcastNewsMessage((new AppSession(this.getActivity())).retrieve("prop:app:merchantid"));
            MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_API, formMessage.getPath());
            // Plain GET with a form-encoded body, no credentials and no progress dialog; the
            // adapter's loading state set in preProcess acts as the indicator.
            messageComposer.setRequest_method("GET");
            messageComposer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
            messageComposer.setIs_credential(false);
            messageComposer.setIs_show_progress(false);
            messageComposer.setMessageProcess(new MessageProcess() {
                @Override
                public void preProcess() {
                    getListAdapter(ListBeritaFragment.this).setLoadingState(true);
                }

                @Override
                public void backgroundProcess(long progress, long total, boolean isUpload) {

                }

                @Override
                public void afterProcess(BaseMessage responseMessage) {
                    BroadcastNewsMessage formResponse = new BroadcastNewsMessage(responseMessage);
                    ArrayList<ProdukListEntity> newsList = new ArrayList<>();
                    if (formResponse.isOK()) {
                        for (NewsEntity newsItem : formResponse.getPackedData()) {
                            // The title fills both constructor arguments and the image URL becomes
                            // the row drawable. The whole NewsEntity is stored as the row's data
                            // so that adapterResult can show its full content later.
                            ProdukListEntity produkListEntity = new ProdukListEntity(newsItem.getTitle(), newsItem.getTitle());
                            produkListEntity.setDrawable_url(newsItem.getImage());
                            produkListEntity.setAria_data(newsItem);
                            newsList.add(produkListEntity);
                        }
                    } else {
                        // On failure the server's message description is shown, and updateList
                        // still runs below with an empty list.
                        Affinity.info(getActivity(), false, formResponse.getMessageDescription());
                    }
                    getListAdapter(ListBeritaFragment.this).updateList(newsList);
                }
            });
            MessageSender messageSender = new MessageSender(this.getActivity(), messageComposer);
            messageSender.setRequestMessage(formMessage);
            messageSender.execute();
        }
    }

    @Override
    public void onViewCreated(@NotNull View v, Bundle savedInstanceState) {
        DisplayMetrics metrics = new DisplayMetrics();
        this.requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // -1 is MATCH_PARENT, and the height is two fifths of the screen width; for example, 1080
        // px wide gives 2 * 1080 / 5 = 432 px high.
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(-1, 2 * metrics.widthPixels / 5);
        this.thumbnailImage = v.findViewById(R.id.flp_image);
        this.thumbnailImage.setLayoutParams(param);
        this.contentWebView = v.findViewById(R.id.flp_content);
        this.contentWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.configureWebView();
        this.titleView = v.findViewById(R.id.frame_title);
        this.detailView = v.findViewById(R.id.flp_detail);
        RecyclerView vListId = v.findViewById(R.id.flp_list);
        vListId.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        this.listAdapter = new ProdukListAdapter(this);
        this.listAdapter.setViewAnimator(ViewAnimator.createAnimator(vListId));
        vListId.setAdapter(this.listAdapter);
        v.findViewById(R.id.flp_show_list).setOnClickListener(this);
        String title = "";
        String image = "";
        String content = "";
        if (this.getArguments() != null) {
            title = this.getArguments().getString("title:tag", "");
            image = this.getArguments().getString("k:image", "");
            content = this.getArguments().getString("k:content", "");
        }
        // Content may be empty, but title and image must both be non-empty to open straight on an
        // item.
        if (!title.isEmpty() && !image.isEmpty()) {
            this.showNews(title, image, content);
        } else {
            this.showPromoList();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is torn down in order: child views removed, history and cache cleared,
        // about:blank loaded, loading stopped, clients detached, then destroyed. The field is then
        // nulled so later calls find no WebView.
        if (this.contentWebView != null) {
            this.contentWebView.removeAllViews();
            if (this.contentWebView != null) {
                this.contentWebView.clearHistory();
                this.contentWebView.clearCache(true);
                this.contentWebView.loadUrl("about:blank");
                this.resetWebState();
                this.contentWebView.stopLoading();
                this.contentWebView.setWebChromeClient(null);
                this.contentWebView.setWebViewClient(null);
                this.contentWebView.destroy();
                this.contentWebView = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public Bundle setupDefaultBundle(Object... params) {
        Bundle defParam = new Bundle();
        if (params.length > 0) {
            Object itemTitleParam = params[0];
            if (itemTitleParam instanceof String) {
                defParam.putString("title:tag", itemTitleParam.toString());
            }
        }
        if (params.length > 1) {
            Object itemContentParam = params[1];
            if (itemContentParam instanceof String) {
                defParam.putString("k:content", itemContentParam.toString());
            }
        }
        if (params.length > 2) {
            Object itemImageParam = params[2];
            if (itemImageParam instanceof String) {
                defParam.putString("k:image", itemImageParam.toString());
            }
        }
        return defParam;
    }

    @Override
    public void adapterResult(BaseAdapter adapter, ProdukListEntity item, int position) {
        // Rows whose data is not a NewsEntity are ignored.
        if (item.getAria_data() instanceof NewsEntity) {
            NewsEntity newsItem = (NewsEntity) item.getAria_data();
            this.showNews(newsItem.getTitle(), newsItem.getImage(), newsItem.getContent());
        }
    }

}
