/*
 * Shows a list of blog posts and opens a post's full text in a dialog. loadNewsFeed makes an empty
 * adapter and asks ApiConfig for the blog URL, and onBlogConfigFetched then calls loadPosts.
 * loadPosts fills the adapter from the posts JSON and then starts one request per item for its
 * images and one for its content. Each reply updates the matching item and calls cacheNews, so the
 * stored JSON and request time in dataSession are rewritten after every reply. A tap on an item
 * fetches its content if it is still missing, then shows the dialog.
 */
package com.bm.sc.bebasbayar.ui.activity.info;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.NewsEntity;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.iface.BBCallback;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.NewsFeedDialogFragment;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Mapper;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;
import eu.davidea.flexibleadapter.helpers.EmptyViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class NewsFeedActivity extends BaseActivity implements FlexibleAdapter.OnItemClickListener {
    /**
     * Created in loadNewsFeed before the blog config request, since loadPosts and every later
     * reply add or update items on it. It is attached to recyclerView only when the posts reply
     * arrives.
     */
    public FlexibleAdapter adapter;
    public RecyclerView recyclerView;

    /**
     * Requests the given URL without credentials or encryption and reads the post array under
     * "result".
     */
    public final void loadPosts(String blog_url) {
        MessageComposer msgComposer = new MessageComposer(MessageComposer.TO_CUSTOM, blog_url);
        msgComposer.setIs_credential(false);
        msgComposer.setIs_encrypted(false);
        msgComposer.setIs_show_progress(false);
        MessageProcess messageProcess = new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage response) {
                ArrayList<HashMap<String, Object>> posts = (ArrayList<HashMap<String, Object>>) response.getItem("result");

                // The loading view is hidden whatever the reply. recyclerView is shown with the
                // adapter on both the empty and the filled path.
                findViewById(R.id.flp_list_loading).setVisibility(View.GONE);
                if (posts == null || posts.isEmpty()) {
                    // For an empty or missing result, the empty view is made visible but fully
                    // transparent and handed to EmptyViewHelper together with the adapter.
                    findViewById(R.id.flp_list_empty).setVisibility(View.VISIBLE);
                    findViewById(R.id.flp_list_empty).setAlpha(0);
                    EmptyViewHelper.create(adapter, findViewById(R.id.flp_list_empty));
                } else {
                    for (HashMap<String, Object> no : posts) {
                        HashMap<String, Object> title = (HashMap<String, Object>) no.get("title");
                        HashMap<String, Object> excerpt = (HashMap<String, Object>) no.get("excerpt");
                        HashMap<String, Object> links = (HashMap<String, Object>) no.get("_links");

                        // Each post must carry title, excerpt and _links maps; a missing one
                        // throws here and stops the loop.
                        Objects.requireNonNull(title);
                        NewsEntity news = new NewsEntity(Var.toString(title.get("rendered"), ""));
                        Objects.requireNonNull(excerpt);
                        news.setExcerpt(Var.toString(excerpt.get("rendered"), ""));
                        news.setUrl_link(Var.toString(no.get("link"), ""));
                        String str_date = Var.toString(no.get("date"), "");
                        // Every T and Z in the date is replaced by a space so the text fits the
                        // yyyy-MM-dd HH:mm:ss pattern. It is then reformatted to day, month name,
                        // year and time.
                        news.setPublished(DateTime.parse(str_date.replaceAll("[TZ]", " "), "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy HH:mm"));

                        Objects.requireNonNull(links);
                        // Only the first href of wp:attachment and of self is kept. The attachment
                        // link feeds loadAllImages and the self link feeds fetchContent.
                        ArrayList<HashMap<String, Object>> arr_url = (ArrayList<HashMap<String, Object>>) links.get("wp:attachment");
                        if (arr_url != null && !arr_url.isEmpty()) {
                            news.setLink_attachment(Var.toString(arr_url.get(0).get("href"), ""));
                        }
                        arr_url = (ArrayList<HashMap<String, Object>>) links.get("self");
                        if (arr_url != null && !arr_url.isEmpty()) {
                            news.setLink_self(Var.toString(arr_url.get(0).get("href"), ""));
                        }

                        adapter.addItem(news);
                    }
                    // The list is cached first, then image and content requests go out for every
                    // item. The content callback here does nothing; it only satisfies
                    // fetchContent's contract.
                    cacheNews();
                    loadAllImages();
                    fetchAllContents(false, (BBCallback<Boolean>) (index, response1) -> {

                    });
                }
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void backgroundProcess(long progress, long total, boolean is_sending) {

            }
        };
        msgComposer.setMessageProcess(messageProcess);
        MessageSender msgSender = new MessageSender(this, msgComposer);
        msgSender.execute();
    }

    public final void loadNewsFeed() {
        long savedTime = Var.toLong(dataSession.retrieve("prop:temp:broadcast:news:last:request"), 0);
        long currentTime = System.currentTimeMillis() / 1000;
        int cacheDuration = getResources().getInteger(R.integer.broadcast_news_cache_duration);

        ArrayList<HashMap<String, Object>> res_cache = Mapper.jsonToList(dataSession.retrieve("prop:temp:broadcast:news:data"));
        adapter = new FlexibleAdapter<>(new ArrayList<>(), this);
        // The blog URL is resolved asynchronously; the posts are loaded only once it arrives.
        ApiConfig.fetchBlogConfig(this, (index, response) -> {
            onBlogConfigFetched(index, response);
        });
    }
    public final void onBlogConfigFetched(int index, String blog_url) {
        // A null URL, or the literal text "null", falls back to the URL stored in dataSession
        // under prop:conf:api:blog, with "" if that is absent too.
        if (!Var.toString(blog_url, "null").equals("null")) {
            loadPosts(blog_url);
        } else {
            loadPosts(Var.toString(dataSession.retrieve("prop:conf:api:blog"), ""));
        }
    }
    /**
     * Sends one request per item that has an attachment link. Replies update items independently
     * and in any order, each followed by a full re-cache.
     */
    public final void loadAllImages() {
        List<NewsEntity> list = adapter.getCurrentItems();
        for (NewsEntity no : list) {
            if (no.getLink_attachment() != null && !no.getLink_attachment().isEmpty()) {
                final NewsEntity news_j = no;
                MessageComposer msgComposer = new MessageComposer(MessageComposer.TO_CUSTOM, news_j.getLink_attachment());
                msgComposer.setIs_credential(false);
                msgComposer.setIs_encrypted(false);
                msgComposer.setIs_show_progress(false);
                MessageProcess messageProcess = new MessageProcess() {
                    @Override
                    public void preProcess() {

                    }

                    @Override
                    public void afterProcess(BaseMessage response) {
                        ArrayList<HashMap<String, Object>> attachments = (ArrayList<HashMap<String, Object>>) response.getItem("result");
                        if (attachments != null && !attachments.isEmpty()) {
                            HashMap<String, Object> attachment = attachments.get(0);
                            HashMap<String, Object> media_details = (HashMap<String, Object>) attachment.get("media_details");
                            // An attachment without media_details or sizes throws here; an empty
                            // result list is simply ignored.
                            Objects.requireNonNull(media_details);
                            HashMap<String, Object> sizes = (HashMap<String, Object>) media_details.get("sizes");
                            Objects.requireNonNull(sizes);

                            HashMap<String, Object> thumbnail = (HashMap<String, Object>) sizes.get("thumbnail");
                            // fall back to the medium size when no medium_large rendition exists
                            HashMap<String, Object> large = (HashMap<String, Object>) sizes.get("medium_large") != null ? (HashMap<String, Object>) sizes.get("medium_large") : (HashMap<String, Object>) sizes.get("medium");
                            // Either image is set only when its size entry exists, so a missing
                            // size leaves the earlier value in place.
                            if (thumbnail != null) news_j.setImage_thumb(Var.toString(thumbnail.get("source_url"), ""));
                            if (large != null) news_j.setImage(Var.toString(large.get("source_url"), ""));
                            adapter.updateItem(news_j);
                            cacheNews();
                        }
                    }

                    @Override
                    public void backgroundProcess(long progress, long total, boolean is_sending) {

                    }
                };
                msgComposer.setMessageProcess(messageProcess);
                MessageSender msgSender = new MessageSender(this, msgComposer);
                msgSender.execute();
            }
        }
    }

    /**
     * The index passed on is the item's position in the current list. fetchContent uses it to
     * update that adapter slot and report back to the callback.
     */
    public final void fetchAllContents(boolean is_show_progress, BBCallback callback) {
        List<NewsEntity> list = adapter.getCurrentItems();
        int index = 0;
        for (NewsEntity no : list) {
            fetchContent(no, index, is_show_progress, callback);
            index++;
        }
    }

    /**
     * Requests the post's self link only when it has no content yet; otherwise the callback fires
     * at once with TRUE. When the reply lacks a content map, nothing is updated and the callback
     * never runs.
     */
    public final void fetchContent(final NewsEntity news, final int index, boolean is_show_progress, final BBCallback callback) {
        if (news.getContent() == null || news.getContent().isEmpty()) {
            MessageComposer msgComposer = new MessageComposer(MessageComposer.TO_CUSTOM, news.getLink_self());
            msgComposer.setIs_credential(false);
            msgComposer.setIs_encrypted(false);
            msgComposer.setIs_show_progress(is_show_progress);
            MessageProcess messageProcess = new MessageProcess() {
                @Override
                public void preProcess() {

                }

                @Override
                public void afterProcess(BaseMessage response) {
                    final HashMap<String, Object> content = (HashMap<String, Object>) response.getItem("content");
                    if (content != null) {
                        news.setContent(Var.toString(content.get("rendered"), ""));
                        // The item is updated before the callback runs, so a dialog opened from
                        // the callback sees the new content. The cache is written afterwards.
                        adapter.updateItem(index, news, null);
                        callback.do_callback(index, Boolean.TRUE);
                        cacheNews();
                    }

                }

                @Override
                public void backgroundProcess(long progress, long total, boolean is_sending) {

                }
            };
            msgComposer.setMessageProcess(messageProcess);
            MessageSender msgSender = new MessageSender(this, msgComposer);
            msgSender.execute();
        } else {
            callback.do_callback(index, Boolean.TRUE);
        }
    }

    /**
     * index and result come from the BBCallback signature; only the news item is used to fill the
     * dialog's bundle.
     */
    public final void showDetailDialog(NewsEntity news, int index, Boolean result) {
        NewsFeedDialogFragment dialog = new NewsFeedDialogFragment();
        Bundle bundle = dialog.setupDefaultBundle(news);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "NewsFeedDialog");
    }

    @Override
    public boolean onItemClick(View view, int position) {
        NewsEntity news = (NewsEntity) adapter.getItem(position);
        Objects.requireNonNull(news);
        // Shows a progress indicator only for a fetch started by a tap; fetchAllContents passes
        // false. Content fetched once is reused on later taps without a request.
        fetchContent(news, position, true, (BBCallback<Boolean>) (index, response) -> {
            showDetailDialog(news, index, response);
        });
        return false;
    }
    @Override
    public int getLayoutResource() {
        return R.layout.fragment_list_promo;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.app_newsfeed);
        recyclerView = findViewById(R.id.flp_list);
        recyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        loadNewsFeed();
    }
    /**
     * Each item's map is turned into a JSON string, and the strings are stored as one JSON array.
     * The current time in seconds is stored beside it as the last-request stamp.
     */
    public void cacheNews() {
        ArrayList datas = new ArrayList<>();
        for (NewsEntity no : (List<NewsEntity>) adapter.getCurrentItems())
            datas.add(Var.toString(Mapper.mapToJSON(no.getMap()).toString(), ""));

        dataSession.store("prop:temp:broadcast:news:data", Mapper.collectionToJSON(datas).toString());
        dataSession.store("prop:temp:broadcast:news:last:request", String.valueOf(System.currentTimeMillis() / 1000));
    }
}
